/*
 * Runs one of three preview actions as a no-argument function, picked by kind. Kind 0 sends the
 * user to the system live wallpaper preview for GLWallpaperService. Kind 1 passes the wallpaper to
 * an ActionRunnable through the main activity. Any other kind starts playback through a
 * PlayerCallback, behind a dialog when the wallpaper is locked. PreviewClickListener2 builds kind
 * 1 for the download button and kind 2 for the apply button. Kind 0 returns null only when the
 * fragment has no result launcher, and every other path returns Unit.
 */
package app.wallpaper.preview

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.ads.HakiAdManager
import app.dialog.DialogClickHandler
import app.wallpaper.tasks.ActionRunnable
import com.tech.wallpaper.video.GLWallpaperService
import com.wp3.MainApplication
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.screens.preview.PreviewWallpaperListFragment
import com.wp3.R

internal class LiveWallpaperApplier(
    private val fragment: PreviewWallpaperListFragment,
    private val wallpaper: Wallpaper,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val j = fragment.resultLauncher ?: return null
                val viewModel = fragment.viewModel
                val i = Build.VERSION.SDK_INT
                val f1 = viewModel.context
                // Android 10 only: refuse on devices with at most 2 GB of RAM
                if (i == 29) {
                    val f2 = MainApplication.appContext
                    val systemService = f2!!.getSystemService("activity")
                    val manager = systemService as? ActivityManager
                    if (manager == null) {
                        Toast.makeText(f1, f1.getString(R.string.not_support_live_wallpaper), 0).show()
                        viewModel.applyRequests.value = IdleState.INSTANCE
                        return Unit
                    }
                    val info = ActivityManager.MemoryInfo()
                    manager.getMemoryInfo(info)
                    // Integer division by 1073741824 gives whole GiB rounded down, so 2.9 GiB of
                    // total memory counts as 2 and is refused, while 3.0 GiB passes. Both refusals
                    // reset applyRequests to IdleState before returning.
                    if (info.totalMem / 1073741824L <= 2L) {
                        Toast.makeText(f1, f1.getString(R.string.not_support_live_wallpaper), 0).show()
                        viewModel.applyRequests.value = IdleState.INSTANCE
                        return Unit
                    }
                }
                val s = wallpaper.getMediaLink()
                // The media link and the "EXTERNAL" source type go into CLEAN_PREFERENCES before
                // the intent is launched. apply() writes them asynchronously.
                val editor = f1.getSharedPreferences("CLEAN_PREFERENCES", 0).edit()
                editor.putString("path_video_path", s)
                editor.apply()
                val editor2 = f1.getSharedPreferences("CLEAN_PREFERENCES", 0).edit()
                editor2.putString("video_type_save", "EXTERNAL")
                editor2.apply()
                // Any exception from building or launching the intent is only printed, and the
                // method still returns Unit.
                try {
                    HakiAdManager.ads.appOpenManager.skipNextOpen = true
                    val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                    intent.putExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        ComponentName(f1, GLWallpaperService::class.java),
                    )
                    j.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return Unit
            }
            1 -> {
                val activity = fragment.getMainActivity()
                if (activity != null) {
                    activity.runAction(ActionRunnable(fragment, wallpaper, fragment, 3))
                }
                return Unit
            }
            else -> {
                val controller = fragment
                val callback = PlayerCallback(wallpaper, fragment, controller)
                // An unlocked wallpaper calls the callback with true at once. A locked one waits
                // on a dialog, and nothing happens when the activity is gone.
                if (wallpaper.isLocked) {
                    val handler = DialogClickHandler(
                        ViewLifecycleAction(
                            fragment,
                            wallpaper,
                            controller,
                            callback,
                        ),
                    )
                    val activity = fragment.getMainActivity()
                    if (activity != null) {
                        activity.showDialog(handler)
                    }
                } else {
                    callback(true)
                }
                return Unit
            }
        }
    }
}
