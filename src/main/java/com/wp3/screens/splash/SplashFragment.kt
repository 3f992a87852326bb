/*
 * A splash screen that plays a looping asset video behind a 30-second progress animation while it
 * asks the ad SDK for consent through SplashAdCallback. The player is created in onViewReady,
 * paused in onPause, resumed in onResume and released in onDestroyView. If the consent request
 * cannot be made, navigateToNext is called directly. It goes to home or onboarding, removing the
 * splash from the back stack, and reports any navigation failure to Crashlytics, Timber and
 * LogRegistry listeners.
 */
package com.wp3.screens.splash

import app.ads.HakiAdManager
import app.ads.AppContextHolder
import haki.config.HakiEnvironment
import splashui.SplashAdCallback
import app.core.WallpaperPreferences
import app.ui.base.BackPressHandler as ListScreen
import app.ui.base.BaseViewBindingFragment as BaseScreenFragment
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem.Builder as MediaSourceBuilder
import androidx.media3.exoplayer.ExoPlayer as VideoPlayer
import androidx.media3.exoplayer.ExoPlayer.Builder as VideoPlayerBuilder
import androidx.navigation.NavOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import com.wp3.MainApplication
import com.wp3.R
import com.wp3.databinding.FragmentSplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.analytics.LogRegistry

class SplashFragment : BaseScreenFragment<FragmentSplashBinding>(), ListScreen {
    companion object {
        private const val defaultIndex = 0

    }

    /**
     * Set to null after release, so pause and resume calls after the view is gone do nothing.
     */
    private var player: VideoPlayer? = null
    val preferences: WallpaperPreferences = WallpaperPreferences

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun getScreenView(): String = "scSplash"

    override fun onBackPressed() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        binding?.let { binding ->
            val progressBar = binding.progress

            // Animates from the bar's current progress to its max over 30 s, slowing toward the
            // end.
            val animation = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                progressBar.progress,
                binding.progress.max
            ).apply {
                duration = 30000L
                interpolator = DecelerateInterpolator()
            }

            animation.start()

            // Cancels the animation at the same 30 s mark. Launched in the view's lifecycle scope,
            // this job ends with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(30000L)
                animation.cancel()
            }
        }

        binding?.let { binding ->
            context?.let { context ->
                val player = VideoPlayerBuilder(context).build()
                // The asset URI scheme reads the clip bundled in the app's assets.
                val uri = Uri.parse("asset:///video/video_splash.mp4")
                val videoSource = MediaSourceBuilder()
                videoSource.setUri(uri)
                player.setMediaItem(videoSource.build())
                // 2 is the player's repeat-all mode, so the clip loops.
                player.setRepeatMode(2)
                player.prepare()
                player.setPlayWhenReady(true) // Start playing
                player.play()

                // Kept so the lifecycle callbacks can pause, resume and release this instance.
                this.player = player
                binding.videoView.player = player
            }

        }

        // With no activity, error throws an IllegalStateException. That exception, like any
        // exception from requestConsent, is caught and leads straight to navigation.
        try {
            (getMainActivity() ?: MainApplication.mainActivity ?: error("Activity is null")).let { activity ->
                HakiAdManager.ads
                    .sdkManager.requestConsent(activity, SplashAdCallback(this, 0))
            }

        } catch (e: Exception) {
            navigateToNext()
        }

    }

    fun navigateToNext() {
        try {
            // popUpTo the splash destination, inclusive, removes the splash from the back stack,
            // and the bundle flags the target as opened from the splash.
            getNavigator()?.navigate(
                if (preferences.hasSeenOnboardingPref)
                    R.id.action_splashFragment_to_homeFragment
                else
                    R.id.action_splashFragment_to_onboardingFragment,
                Bundle().apply { putBoolean("isFromSplash", true) },
                NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
            )
            // Set only when navigate does not throw, and also when getNavigator returns null. The
            // first successful run therefore goes to onboarding and later runs go to home.
            WallpaperPreferences.hasSeenOnboardingPref = true
        } catch (e: Throwable) {
            // report the failure and hand it to every registered listener
            if (HakiEnvironment.isDebugEnabled.get()) {
                // The toast with the exception message is shown only when debug mode is enabled.
                Toast.makeText(AppContextHolder.getAppContext(), e.message, Toast.LENGTH_SHORT).show()
            }
            val message = "runFaulty $this"
            val bundle = Bundle()
            // The same message and bundle feed the Crashlytics log, Timber and every listener.
            val logLine = LogRegistry.formatReport(bundle, message)
            CrashReporter.getInstance().log(logLine)
            Timber.v(logLine)
            Timber.e(e, message)
            CrashReporter.getInstance().recordException(e)
            for (listener in LogRegistry.listeners) {
                listener.onError(message, e, bundle)
            }
        }
    }

}
