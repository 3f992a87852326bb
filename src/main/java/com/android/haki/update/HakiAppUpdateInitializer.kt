/*
 * Schedules a daily update check when the app starts, through App Startup: create builds a
 * periodic request for HakiAppUpdateWorker that runs only with a network connection and enqueues
 * it under a fixed unique name.
 */
package com.android.haki.update

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import java.util.concurrent.TimeUnit

class HakiAppUpdateInitializer : Initializer<Unit> {

    /**
     * WorkManager has to be initialized before create calls WorkManager.getInstance.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(WorkManagerInitializer::class.java)
    }

    override fun create(context: Context) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The period is one day; because the request uses a fixed name with UPDATE, each launch
        // updates the single existing request instead of adding a duplicate.
        val workRequest = PeriodicWorkRequestBuilder<HakiAppUpdateWorker>(1, TimeUnit.DAYS)
            // Set the constraints to the work request.
            .setConstraints(constraints)
            .build()

        // Then enqueue the recurring task:
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "HakiAppUpdateWorker",
                ExistingPeriodicWorkPolicy.UPDATE,
                workRequest
            )
    }
}
