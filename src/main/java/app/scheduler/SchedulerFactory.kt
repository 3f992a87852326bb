/*
 * Builds the scheduler list as a six-argument function object. It creates a SystemJobScheduler,
 * enables SystemJobService, then adds a GreedyScheduler that reaches the processor and task
 * executor through a WorkLauncherImpl. INSTANCE is the shared instance, carrying reference
 * metadata for createSchedulers on SchedulerSetup.
 */
package app.scheduler

import android.content.Context

import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService

import greedy.GreedyScheduler
import kotlin.jvm.internal.FunctionReferenceImpl
import systemjob.SystemJobScheduler
import taskexecutor.TaskExecutor
import trackers.Trackers
import workconfig.Configuration
import workconfig.Logger
import workutils.PackageManagerHelper

class SchedulerFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Context, Configuration, TaskExecutor, WorkDatabase, Trackers, Processor) -> List<Scheduler> {

    override fun invoke(
        p0: Context,
        p1: Configuration,
        p2: TaskExecutor,
        p3: WorkDatabase,
        p4: Trackers,
        p5: Processor
    ): List<Scheduler> {
        val systemJobScheduler = SystemJobScheduler(p0, p3, p1)
        // The service is enabled here so the system can start it for jobs this scheduler submits.
        PackageManagerHelper.setComponentEnabled(p0, SystemJobService::class.java, true)
        Logger.get().debug(Schedulers.TAG, "Created SystemJobScheduler and enabled SystemJobService")
        val greedyScheduler = GreedyScheduler(
            p0,
            p1,
            p4,
            p5,
            WorkLauncherImpl(p5, p2),
            p2
        )
        // The system job scheduler comes first and the greedy one second; both receive the same
        // configuration.
        return listOf<Scheduler>(systemJobScheduler, greedyScheduler)
    }

    companion object {
        @JvmField
        val INSTANCE = SchedulerFactory(
            6,
            SchedulerSetup::class.java,
            "createSchedulers",
            "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
            1
        )
    }
}
