/*
 * Previews wallpapers in a swipeable pager and applies or downloads the selected one. onViewReady
 * builds an ExoPlayer once, sets a PreviewPagerAdapter on vpWallpaper and starts collectors tied
 * to the view. viewModel.uiState holds the selected wallpaper, and pageChangeCallback rewrites it
 * on each swipe. The WallpaperController methods send live wallpapers to LiveWallpaperApplier and
 * static ones to the view model or a download coroutine. handleApplyClick passes actions that have
 * a target to startApply, which applies the image, optionally behind an interstitial.
 */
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
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.android.haki.ads.base.AdType
import com.wp3.databinding.FragmentPreviewWallpaperListBinding
import com.wp3.features.wallpaper.DownloadQuality
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperType
import app.ads.AppContextHolder as ClickHandler
import app.core.WallpaperPreferences
import app.ui.base.BackPressHandler
import app.wallpaper.preview.LiveWallpaperApplier
import app.wallpaper.preview.LoadingState
import app.wallpaper.preview.PreviewClickHandler
import app.wallpaper.preview.PreviewFragmentLoader
import app.wallpaper.preview.PreviewRetryCoroutine
import app.wallpaper.preview.ToastCollector
import app.wallpaper.preview.WallpaperAction
import app.wallpaper.preview.downloadAndApplyCoroutine
import app.wallpaper.preview.loadBitmap
import app.wallpaper.preview.loadSimilarWallpapersCoroutine
import app.wallpaper.preview.updateWallpaperState
import app.wallpaper.preview.HiltPreviewFragment
import app.wallpaper.preview.PreviewLoadingCallback
import app.wallpaper.preview.PreviewPagerAdapter
import app.wallpaper.preview.WallpaperController
import app.wallpaper.preview.VideoState
import app.wallpaper.preview.WallpaperState
import app.wallpaper.preview.WallpaperViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PreviewWallpaperListFragment :
    HiltPreviewFragment<FragmentPreviewWallpaperListBinding>(),
    WallpaperController,
    BackPressHandler {
    companion object {
        /**
         * Stores the wallpaper under the "wallpaper" key, which onViewReady reads once and then
         * clears; putSerializable needs Wallpaper to be Serializable.
         */
        fun createArgs(wallpaper: Wallpaper): Bundle = Bundle().apply { putSerializable("wallpaper", wallpaper) }

        /** A finished download or apply: a target means the image is set now (after an ad when asked). */
        @JvmStatic
        fun handleApplyClick(fragment: PreviewWallpaperListFragment, action: WallpaperAction, wallpaper: Wallpaper, showAd: Boolean) {
            // An action without a target is dropped, which also keeps the non-null assertion on
            // target in startApply from failing.
            if (action.target != null) {
                fragment.startApply(action, wallpaper, showAd)
            }
        }
    }

    val viewModel: WallpaperViewModel by viewModels()
    var pagerAdapter: PreviewPagerAdapter? = null
    /**
     * Null before onViewReady builds it and after releasePlayer; onViewReady creates a new one
     * only while it is null.
     */
    var player: ExoPlayer? = null

    @Inject
    lateinit var preferences: WallpaperPreferences

    @Inject
    lateinit var cacheDataSource: CacheDataSource.Factory

    var resultLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    var pendingArgument: String? = null
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The last ("see all") page holds no wallpaper and keeps the current one.
                val wallpaper = pagerAdapter?.differ?.currentList?.getOrNull(position)?.wallpaper ?: return
                // The new page's video is not playing yet; PreviewLoadingCallback flips isPlaying.
                val video = VideoState(wallpaper.id, false, wallpaper.isLive, false)
                viewModel.uiState.value = WallpaperState.copy(viewModel.uiState.value, wallpaper, null, video, 2)
                PreviewClickHandler(this@PreviewWallpaperListFragment, 4).invoke(wallpaper)
            }
        }

    fun startApply(
        applyState: WallpaperAction,
        wallpaper: Wallpaper,
        showAd: Boolean,
    ) {
        // With no binding nothing happens, not even the apply itself.
        binding?.let { b ->
            b.ivDownload.isSelected = wallpaper.isDownloaded()
            // The work is built as a lambda first so the same step can run behind the interstitial
            // or straight away. For a static wallpaper target must be non-null; a LOCK target, for
            // example, gives which = 2, and loadBitmap runs on the IO dispatcher in
            // viewModelScope, which outlives this view.
            val action: () -> Unit =
                if (wallpaper.isLive) {
                    { LiveWallpaperApplier(this, wallpaper, 0).invoke() }
                } else {
                    // WallpaperManager flags: 1 home, 2 lock, 3 both.
                    val which = when (applyState.target!!) {
                        WallpaperType.HOME -> 1
                        WallpaperType.LOCK -> 2
                        WallpaperType.BOTH -> 3
                    }
                    { viewModel.viewModelScope.launch(Dispatchers.IO) { loadBitmap(viewModel, wallpaper, which) } }
                }
            // showAd only decides whether the action is handed to ClickHandler.trackClick with an
            // interstitial or run here at once.
            if (showAd) {
                ClickHandler.trackClick("scPreview_Apply_CLICK", AdType.INTERSTITIAL) {
                    action()
                }
            } else {
                action()
            }
        }
    }

    /**
     * With five pages, currentItem 4 is the last. With no binding the left side is null and the
     * right is -1, so the result is false.
     */
    val isLastPage: Boolean
        get() = binding?.vpWallpaper?.currentItem == (binding?.vpWallpaper?.adapter?.itemCount ?: 0) - 1

    /**
     * Hides or shows the apply card, the button row and both ad containers together; the
     * applyRequests collector calls it with true while a LoadingState is held.
     */
    fun hideControls(hide: Boolean) {
        binding?.apply {
            val show = !hide
            cvApply.isVisible = show
            llButton.isVisible = show
            adsContainerTop.isVisible = show
            adsContainerBottom.isVisible = show
        }
    }

    fun setApplyText(text: String) {
        binding?.tvApply?.text = text
    }

    override fun releasePlayer(fragment: Fragment) {
        // The finally clears the field even if release throws, so onViewReady will build a fresh
        // player.
        try {
            player?.release()
        } finally {
            player = null
        }
    }

    override fun resetWallpaper(wallpaper: Wallpaper) {
        // Unlocks the wallpaper the rewarded ad was watched for, off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            updateWallpaperState(viewModel, wallpaper)
        }
    }

    override fun applyWallpaper(
        type: WallpaperType,
        showAd: Boolean,
        wallpaper: Wallpaper,
    ) {
        val current = viewModel.uiState.value.wallpaper
        // Liveness is read from the wallpaper selected in uiState. If it is live, the wallpaper
        // argument goes to LiveWallpaperApplier once resultLauncher exists (from onCreate on), and
        // the static path below is skipped either way.
        if (current != null && current.isLive) {
            if (resultLauncher != null) {
                LiveWallpaperApplier(this, wallpaper, 0).invoke()
            }
            return
        }
        // Already on disk: applied at once (the quality of a stored file is its download's).
        viewModel.applyWallpaper(type, DownloadQuality._4K, showAd, wallpaper)
    }

    override fun downloadWallpaper(
        type: WallpaperType?,
        wallpaper: Wallpaper,
        quality: DownloadQuality,
        showAd: Boolean,
    ) {
        val current = viewModel.uiState.value.wallpaper
        if (current != null && current.isLive) {
            LiveWallpaperApplier(this, current, 0).invoke()
            return
        }
        // Requests that arrive while applyRequests holds a LoadingState are ignored, so a second
        // tap does not start a parallel job. The work below acts on the wallpaper selected in
        // uiState.
        if (viewModel.applyRequests.value !is LoadingState) {
            val state = viewModel.uiState
            if (state.value.wallpaper != null) {
                val selected = state.value.wallpaper!!
                // A file already on disk is applied at once; otherwise downloadAndApplyCoroutine
                // fetches it at the chosen quality on the IO dispatcher. A null type additionally
                // launches ToastCollector on the main thread after the apply request.
                if (selected.isDownloaded(viewModel.context)) {
                    viewModel.applyWallpaper(type, quality, showAd, selected)
                    if (type == null) {
                        @Suppress("UNCHECKED_CAST")
                        viewModel.viewModelScope.launch(Dispatchers.Main, block = ToastCollector(viewModel, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        downloadAndApplyCoroutine(this, viewModel, type, selected, quality, showAd)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Leaving the preview also goes through an interstitial; the pop is the callback given to
        // trackClick.
        ClickHandler.trackClick("scPreview_BACK", AdType.INTERSTITIAL) {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started; the result code goes to viewModel.onLiveWallpaperResult.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                viewModel.onLiveWallpaperResult(result.resultCode)
            }
    }

    override fun onDestroyView() {
        // The callback is removed and the player released before the base class tears the view
        // down, so each new view builds its own player.
        binding?.vpWallpaper?.unregisterOnPageChangeCallback(pageChangeCallback)
        releasePlayer(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun getScreenView(): String? = "scPreview"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPreviewWallpaperListBinding =
        FragmentPreviewWallpaperListBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        if (player ==
            null
        ) {
            // Decoder fallback lets playback try another decoder when the first fails to
            // initialise. playWhenReady with REPEAT_MODE_ONE starts each loaded item as soon as it
            // can and loops it.
            player =
                ExoPlayer
                    .Builder(requireContext())
                    .setRenderersFactory(
                        DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true),
                    ).setLoadControl(DefaultLoadControl())
                    .build()
                    .apply {
                        playWhenReady = true
                        repeatMode = Player.REPEAT_MODE_ONE
                        prepare()
                        addListener(PreviewLoadingCallback(this@PreviewWallpaperListFragment))
                    }
        }
        // A new adapter is made for each view, and two pages on each side of the current one are
        // kept built.
        pagerAdapter = PreviewPagerAdapter(this)
        binding?.vpWallpaper?.apply {
            offscreenPageLimit = 2
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed.
        // The UI state draws the buttons and the pager list; apply requests drive the download
        // dialogs and the final apply.
        viewLifecycleOwner.lifecycleScope.launch(block = PreviewFragmentLoader(this))
        viewLifecycleOwner.lifecycleScope.launch(block = PreviewRetryCoroutine(this))
        // Shows the controls again as soon as applyRequests leaves the LoadingState.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.applyRequests.collect { state ->
                hideControls(state is LoadingState)
            }
        }

        // A wallpaper passed through createArgs seeds uiState as the only list entry, and similar
        // wallpapers are then loaded on the IO dispatcher.
        val passed = arguments?.getSerializable("wallpaper") as? Wallpaper
        passed?.let {
            viewModel.uiState.value =
                WallpaperState(it, listOf(it), 0)

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                loadSimilarWallpapersCoroutine(viewModel, it)
            }

            // Clearing the arguments keeps a later view of this fragment from resetting uiState to
            // the single wallpaper and loading the similar list again.
            arguments?.clear()
        }

        binding?.cvSwipeUp?.let { cvSwipeUp ->
            cvSwipeUp.isVisible = !preferences.pref_hasSeenPreview

            // The swipe hint is dismissed for good on the first touch.
            cvSwipeUp.setOnTouchListener { _, _ ->
                preferences.pref_hasSeenPreview = true
                cvSwipeUp.isVisible = false
                // Returning false leaves the touch unconsumed, so the gesture still reaches the
                // views below.
                false
            }
        }
    }
}
