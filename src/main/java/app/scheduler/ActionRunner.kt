/*
 * Dispatches on an integer kind to run one of fifteen actions on an untyped target, casting the
 * target to the type that branch expects, so a mismatched target throws ClassCastException. Kinds
 * 0 and 1 drive work scheduling: one enqueues a continuation, the other cancels system jobs,
 * resets scheduled state in the work database and schedules again. The other kinds handle screens:
 * looking up navigation, routing dialog and button clicks through AppContextHolder.handleClick,
 * starting lazy view items, forwarding list clicks and fetching a shared view model.
 */
package app.scheduler

import android.app.job.JobScheduler
import android.os.Build

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.android.haki.ads.base.AdType
import com.android.haki.update.HakiAppUpdateActivity
import com.wp3.features.categories.Category
import com.wp3.features.wallpaper.WallpaperViewItem
import com.wp3.screens.introduce_wallpaper.IntroduceWallpaperFragment
import com.wp3.screens.language.LanguageFragment
import com.wp3.screens.preview.PreviewWallpaperViewItem
import com.wp3.screens.success.SuccessFragment

import adapters.ClickableItem
import callbacks.ViewCallbacks
import categorylist.CategoryItem
import common.AppContextHolder
import dialogs.ExitDialog
import dialogs.ExitDialogAction
import dialogs.InfoDialog
import dialogs.NoInternetDialog
import dialogs.NoInternetDialogAction
import intro.IntroduceActions
import items.DoubleWallpaperItem
import pages.PageFragment
import pages.PagesViewModel
import successflow.SuccessActions
import systemjob.JobSchedulerCompat
import systemjob.SystemJobScheduler
import workutils.EnqueueRunnable

// kind selects which action runs on target
class ActionRunner(
    val target: Any,
    val kind: Int
) : () -> Any? {

    /**
     * Side-effect branches return Unit; kinds 2, 6, 7, 12 and 13 return the value of their last
     * expression, such as the NavController or the PagesViewModel.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val continuation = target as WorkContinuationImpl
                EnqueueRunnable.enqueue(continuation)
                Unit
            }
            1 -> {
                val workManager = target as WorkManagerImpl
                val context = workManager.context
                // On API 34 and later, the namespaced scheduler's jobs are cancelled as a whole;
                // the loop below cancels each pending job found through the plain jobscheduler
                // service.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerCompat.namespacedScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                // A null or empty job list skips per-job cancellation and goes straight to the
                // database reset.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, info.id)
                    }
                }
                val database = workManager.workDatabase
                val dao = database.workSpecDao()
                val roomDatabase = dao.database
                roomDatabase.assertNotSuspendingTransaction()
                val resetStatement = dao.resetScheduledStateStatement
                // The statement is released in the outer finally, so it goes back to its owner
                // even when the update or transaction throws.
                val statement = resetStatement.acquire()
                try {
                    // endTransaction without setTransactionSuccessful rolls back, so a failed
                    // update leaves the scheduled state unchanged.
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        roomDatabase.endTransaction()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Scheduling runs only after the reset has committed, so the schedulers see work
                // specs with their scheduled state cleared.
                Schedulers.schedule(workManager.configuration, database, workManager.schedulers)
                Unit
            }
            2 -> {
                val activity = target as HakiAppUpdateActivity
                // If no fragment has this id, the non-null cast below throws instead of returning
                // null.
                val fragment = activity.supportFragmentManager.findFragmentById(2131362392)
                (fragment as NavHostFragment).navController
            }
            3 -> {
                val dialog = target as ExitDialog
                // Kinds 3, 4 and 10 and the else branch pass an event name, an optional AdType, an
                // action bound to the target and a trailing integer to handleClick; only kind 10
                // and else pass AdType.INTERSTITIAL.
                AppContextHolder.handleClick("scDialogExit_Exit_CLICK", null, ExitDialogAction(dialog, 0), 6)
                Unit
            }
            4 -> {
                val dialog = target as NoInternetDialog
                AppContextHolder.handleClick("scDialogInternet_Cancel_CLICK", null, NoInternetDialogAction(dialog, 1), 6)
                Unit
            }
            5 -> {
                val dialog = target as InfoDialog
                dialog.dismissAllowingStateLoss()
                Unit
            }
            6 -> WallpaperViewItem.initLazyValue(target as WallpaperViewItem)
            7 -> {
                val item = target as DoubleWallpaperItem
                val binding = item.binding
                val cvWallpaperFirst = binding.cvWallpaperFirst
                val cvWallpaperSecond = binding.cvWallpaperSecond
                // Both card views from the binding are paired, each with its own ViewCallbacks,
                // built with 9 and 10.
                item.setupPair(cvWallpaperFirst, cvWallpaperSecond, ViewCallbacks(9), ViewCallbacks(10))
            }
            8 -> {
                val holder = target as ClickableItem
                // The click is forwarded with the holder's own data, so no outside argument is
                // needed.
                holder.onClick(holder.data)
                Unit
            }
            9 -> {
                val item = target as CategoryItem
                // The model must be a Category, or the cast throws before onClick runs.
                val category = item.model as Category
                item.onClick(category)
                Unit
            }
            10 -> {
                val fragment = target as IntroduceWallpaperFragment
                AppContextHolder.handleClick("scDiscover_ButtonHome_CLICK", AdType.INTERSTITIAL, IntroduceActions(fragment, 2), 4)
                Unit
            }
            11 -> {
                val fragment = target as LanguageFragment
                fragment.dispatchBackPress()
                Unit
            }
            12 -> {
                // the view model is shared with the parent fragment
                val fragment = target as PageFragment
                // requireParentFragment throws IllegalStateException when the fragment is not
                // nested in a parent.
                val parent = fragment.requireParentFragment()
                val viewModelStore = parent.viewModelStore
                val defaultViewModelProviderFactory = parent.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = parent.defaultViewModelCreationExtras
                // Because the parent's store is used, every page doing the same gets the one
                // PagesViewModel instance the parent holds.
                ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                    .get(PagesViewModel::class)
            }
            13 -> PreviewWallpaperViewItem.initLazyValue(target as PreviewWallpaperViewItem)
            else -> {
                // Any kind outside 0 to 13 lands here and expects a SuccessFragment.
                val fragment = target as SuccessFragment
                AppContextHolder.handleClick("scSuccess_SeeAll_CLICK", AdType.INTERSTITIAL, SuccessActions(fragment, 1), 4)
                Unit
            }
        }
    }
}
