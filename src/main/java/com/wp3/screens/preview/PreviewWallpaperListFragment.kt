package com.wp3.screens.preview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.android.haki.ads.base.AdType
import com.wp3.databinding.FragmentPreviewWallpaperListBinding
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import app.wallpaper.listeners.AdRequestConfig
import app.ads.tracking.ClickHandler
import app.core.WallpaperPreferences
import app.scheduler.Scheduler
import app.ui.base.ScreenContract
import app.ui.base.visibleIf
import app.wallpaper.preview.ApplyState
import app.wallpaper.preview.HiltPreviewFragment
import app.wallpaper.preview.LoadingState
import app.wallpaper.preview.PreviewLoadingCallback
import app.wallpaper.preview.PreviewPagerAdapter
import app.wallpaper.preview.WallpaperController
import app.wallpaper.preview.WallpaperState
import app.wallpaper.preview.WallpaperViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreviewWallpaperListFragment :
    HiltPreviewFragment<FragmentPreviewWallpaperListBinding>(),
    WallpaperController,
    ScreenContract {
    companion object

    private val viewModel: WallpaperViewModel by viewModels()
    private var pagerAdapter: PreviewPagerAdapter? = null
    private var player: ExoPlayer? = null

    @Inject
    lateinit var preferences: WallpaperPreferences

    @Inject
    lateinit var viewScheduler: Scheduler

    /**
     * Set in onCreate, because result launchers must be registered before the fragment starts.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    var pendingArgument: String? = null
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageChanged()
            }
        }

    fun startApply(
        applyState: ApplyState,
        wallpaper: Wallpaper,
        showAd: Boolean,
    ) {
        binding?.let { b ->
            b.ivDownload.isSelected = wallpaper.isDownloaded()
            // Live wallpapers use a call that takes no ApplyState. Static ones are applied to the
            // chosen target.
            val action: () -> Unit =
                if (wallpaper.isLive) {
                    { viewModel.setLiveWallpaper(requireContext(), wallpaper) }
                } else {
                    { viewModel.setWallpaper(requireContext(), applyState, wallpaper) }
                }
            // With an ad, the apply action runs only from inside the tracked interstitial click
            // callback.
            if (showAd) {
                ClickHandler.trackClick("scPreview_Apply_CLICK", AdType.INTERSTITIAL, AdRequestConfig()) {
                    action()
                }
            } else {
                action()
            }
        }
    }

    val isLastPage: Boolean
        get() = binding?.vpWallpaper?.currentItem == binding?.vpWallpaper?.adapter?.itemCount

    /**
     * Passed true while a download is loading, so apply, buttons and ad slots stay hidden until it
     * ends.
     */
    fun hideControls(hide: Boolean) {
        binding?.apply {
            val show = !hide
            cvApply.visibleIf(show)
            llButton.visibleIf(show)
            adsContainerTop.visibleIf(show)
            adsContainerBottom.visibleIf(show)
        }
    }

    fun setApplyText(text: String) {
        binding?.tvApply?.text = text
    }

    override fun Fragment.releasePlayer() {
        // The finally block clears the reference even if release throws, so onViewReady builds a
        // fresh player next time.
        try {
            player?.release()
        } finally {
            player = null
        }
    }

    override fun onWallpaperSelected(wallpaper: Wallpaper) {
        val current = viewModel.uiState.value.wallpaper
        if (current != null) {
            // Saves the wallpaper currently held in the UI state, not the argument, and does so
            // off the main thread.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateWallpaper(current)
            }
        }
    }

    override fun onApply(
        type: WallpaperType,
        showAd: Boolean,
        wallpaper: Wallpaper?,
    ) {
        val current = viewModel.uiState.value.wallpaper
        // A live wallpaper returns early in every case, so it never reaches the static apply
        // below. Without a launcher, nothing happens.
        if (current != null && current.isLive) {
            if (resultLauncher != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.applyLiveWallpaper(wallpaper, showAd)
                }
            }
            return
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.applyWallpaper(wallpaper, type, showAd)
        }
    }

    override fun onDownload(
        type: WallpaperType?,
        wallpaper: Wallpaper?,
        quality: DownloadQuality,
        showAd: Boolean,
    ) {
        val current = viewModel.uiState.value.wallpaper
        if (current != null && current.isLive) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.applyLiveWallpaper(current, showAd)
            }
            return
        }
        // Ignored while a download is loading, so repeated taps do not start a second one.
        if (viewModel.downloadState.value !is LoadingState) {
            val state = viewModel.uiState
            if (state.value.wallpaper != null) {
                val selected = state.value.wallpaper!!
                if (selected.isDownloaded(viewModel.appContext)) {
                    // Already on disk, so it is applied directly. A null type means download only,
                    // and the user is notified on the main thread.
                    viewModel.applyDownloaded(type, quality, showAd, selected)
                    if (type == null) {
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            viewModel.notifyDownloaded()
                        }
                    }
                } else {
                    // Not on disk yet: download first, then apply, off the main thread.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.downloadAndApply(quality, selected, type, showAd)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        ClickHandler.trackClick("scPreview_BACK", AdType.INTERSTITIAL) {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                viewModel.onLiveWallpaperResult(result.resultCode)
            }
    }

    override fun onDestroyView() {
        binding?.vpWallpaper?.unregisterOnPageChangeCallback(pageChangeCallback)
        // The player lives with the view. Once released here, it is rebuilt in onViewReady because
        // the field is null.
        this.releasePlayer()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override val screenView: String?
        get() = "scPreview"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding =
        FragmentPreviewWallpaperListBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // An existing player is reused rather than replaced.
        if (player ==
            null
        ) {
            player =
                ExoPlayer
                    .Builder(requireContext())
                    .setRenderersFactory(
                        DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true),
                    ).setLoadControl(DefaultLoadControl())
                    .build()
                    .apply {
                        playWhenReady = true
                        // A preview loops the single item and starts as soon as it is ready.
                        repeatMode = Player.REPEAT_MODE_ONE
                        prepare()
                        addListener(PreviewLoadingCallback(this@PreviewWallpaperListFragment))
                    }
        }
        pagerAdapter = PreviewPagerAdapter(this)
        binding?.vpWallpaper?.apply {
            // Two pages on each side stay alive, which keeps swipes between nearby previews
            // smooth.
            offscreenPageLimit = 2
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                pagerAdapter?.setItems(state.wallpapers)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.downloadState.collect { state ->
                hideControls(state is LoadingState)
            }
        }

        val passed = arguments?.getSerializable("wallpaper") as? Wallpaper
        passed?.let {
            // The state is seeded with a one-item list so the pager shows the passed wallpaper
            // before the fetch returns.
            viewModel.uiState.value =
                WallpaperState(
                    wallpaper = it,
                    wallpapers = listOf(it),
                )

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchWallpapers(it)
            }

            // The argument is cleared after use, so a recreated view does not reset the state to
            // the single passed wallpaper again.
            arguments?.clear()
        }

        binding?.cvSwipeUp?.let { cvSwipeUp ->
            cvSwipeUp.visibleIf(!preferences.hasSeenPreviewPref)

            // The swipe hint is dismissed for good on the first touch.
            cvSwipeUp.setOnTouchListener { _, _ ->
                preferences.hasSeenPreviewPref = true
                cvSwipeUp.visibleIf(false)
                // Returning false leaves the touch unconsumed, so it still reaches the views
                // underneath.
                false
            }
        }
    }
}
