/*
 * Shows a wallpaper preview fragment with a lock-screen overlay that can be switched on and off.
 * createBinding puts the views from loadWallpapers into flWallpaper. onViewReady reads the
 * "wallpaper" argument, sets up touch and back handling, starts a looping hint animation, and
 * collects view-model state. Each SelectWallpaperToLock state flips the overlay and copies its
 * background from the first wallpaper view. The view is released in onDestroyView before the base
 * class tears the view down.
 */
package app.wallpaper

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AppContextHolder
import app.ui.base.BackPressHandler
import app.ui.base.BaseViewBindingFragment
import androidx.core.view.isVisible
import app.util.dpToPx
import app.wallpaper.preview.TouchHandler
import app.wallpaper.preview.WallpaperController
import com.android.haki.ads.base.AdType
import com.wp3.databinding.FragmentZoomWallpaperBinding
import com.wp3.features.wallpaper.Wallpaper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class LiveWallpaperPreview :
    BaseViewBindingFragment<FragmentZoomWallpaperBinding>(),
    WallpaperController, BackPressHandler {
    @JvmField
    var hasAnimated = false

    val viewModel3: WallpaperViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentZoomWallpaperBinding {
        val binding = FragmentZoomWallpaperBinding.inflate(inflater, container, false)
        // Views are added in the order returned, so the first one becomes flWallpaper[0], which
        // the overlay later reads its background from.
        for (view in loadWallpapers(this)) {
            binding.flWallpaper.addView(view as android.view.View)
        }
        return binding
    }

    override fun onViewReady() {
        (arguments?.getSerializable("wallpaper"))?.let{
            // makes sure the view model exists before the wallpaper is bound
            viewModel3
            // A non-null argument that is not a Wallpaper makes this cast throw. With no argument,
            // nothing is bound, but the animation and the lock button are still set up.
            val wallpaper = it as Wallpaper
            binding?.let { binding ->
                binding.clLockScreen.setOnTouchListener(TouchHandler(this, binding, 1))
                bindWallpaper(this, wallpaper)
                binding.flBack.setOnClickListener { onBackPressed() }
            }
        }

        // This moves the icon between -20dp and +20dp, a 40dp travel, taking one second each way
        // and reversing forever.
        ObjectAnimator.ofFloat(
            binding?.ivSwipeUp,
            "translationY",
            dpToPx(-20f),
            dpToPx(+20f)
        ).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }

        binding?.ivGoToLock?.setOnClickListener {
            viewModel3.handleEvent(WallpaperIntent.SelectWallpaperToLock)
        }

        binding?.let { binding ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel3.state.collectLatest {
                     // States other than SelectWallpaperToLock are ignored.
                     if (it !is WallpaperState.SelectWallpaperToLock) return@collectLatest
                     binding.flLockScreenLoading.isGone = true
                     binding.clLockScreen.apply {
                         // This toggles instead of showing, so a second SelectWallpaperToLock
                         // emission hides the overlay again.
                         isVisible = !isVisible
                         // flWallpaper needs at least one child here, or the index lookup throws.
                         background = binding.flWallpaper[0].background
                     }
                 }
            }
        }
    }

    override fun onDestroyView() {
        // The view is released first so it still exists while releasePlayer runs.
        releasePlayer(this)
        super.onDestroyView()
    }

    override fun getScreenView(): String = "scZoomIn"

    override fun onBackPressed() {
        // Popping the back stack happens only inside the callback given to handleClick, and does
        // nothing if getNavigator returns null.
        AppContextHolder.handleClick("scZoomIn_BACK", AdType.INTERSTITIAL) { getNavigator()?.popBackStack() }
    }

    companion object
}
