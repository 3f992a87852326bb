/*
 * Screen for choosing wallpapers and an interval, built on a base list fragment that renders
 * viewModel.wallpapers2. Item conversion is overridden so every tile is selectable, and each tick
 * comes from the matching view-model entry. Tapping a downloaded wallpaper toggles its selection,
 * and tapping any other wallpaper starts its download. The interval dropdown is filled on resume,
 * save, back and explore go to AutoChangerClickListener with codes 0, 1 and 2, and each non-null
 * scheduleEnabled value is handled by a collector. An empty list swaps the grid for a no-data
 * panel.
 */
package com.wp3.screens.autochanger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ads2.CallbackAdapter
import app.fragment.AutoChangerCallback
import app.ui.base.visibleIf as setVisible
import app.fragment.AutoChangerClickListener
import app.fragment.AutoChangerIntervalModel
import app.fragment.AutoChangerLifecycleLauncher
import app.fragment.AutoChangerViewModel
import app.fragment.AutoChangerWallpaperAction
import app.wallpaper.category.BaseBindingFragment
import app.fragment.DownloadWallpaperCoroutine
import app.fragment.IntervalItemClickListener
import app.ui.base.BaseViewBindingFragment
import app.wallpaper.category.WallpaperListState
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.android.haki.ads.base.HakiAdView
import com.wp3.R
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.databinding.FragmentAutoChangerBinding
import com.wp3.features.wallpaper.Wallpaper
import com.wp3.features.wallpaper.WallpaperViewItem
import androidx.activity.result.contract.ActivityResultContracts
import app.fragment.SaveWallpaperCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AutoChangerFragment :
    app.fragment.HiltBaseFragment<FragmentAutoChangerBinding, AutoChangerViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModel: AutoChangerViewModel by viewModels()

    /**
     * Set in onCreate and cleared in onDestroy, so any use after destruction finds null. Results
     * go to AutoChangerCallback with code 3.
     */
    var activityLauncher: ActivityResultLauncher<android.content.Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result registration must happen before the fragment reaches STARTED, so it
        // cannot wait until the view is ready.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AutoChangerCallback(this, 3))
    }

    override fun onDestroy() {
        activityLauncher = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.run {
            // The adapter is built only once, so returning to the screen keeps it. Titles follow
            // the declaration order of the AutoChangerIntervalModel entries.
            if (tvSpinner.adapter == null) {
                tvSpinner.setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        R.layout.layout_item_spinner,
                        AutoChangerIntervalModel.entries.map { interval ->
                            interval.title
                        })
                )
            }
            // The false argument stops the dropdown from filtering its entries down to the text.
            // The current interval is shown again on every resume.
            tvSpinner.setText(viewModel.interval.title, false)
        }
    }

    override fun getScreenView(): String = "scAutoChanger"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAutoChangerBinding = FragmentAutoChangerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        super.onViewReady()
        binding?.run {
            // The integer picks which action the shared click listener runs for each view.
            tvSpinner.onItemClickListener = IntervalItemClickListener(this@AutoChangerFragment)
            tvSave.setOnClickListener(AutoChangerClickListener(this@AutoChangerFragment, 0))
            ivBack.setOnClickListener(AutoChangerClickListener(this@AutoChangerFragment, 1))
        }
        binding?.layoutNoData?.run {
            // The no-data panel carries its own bottom ad, loaded once per view creation.
            HakiAdView.loadAd(adsContainerBottom)
            cvExplore.setOnClickListener(AutoChangerClickListener(this@AutoChangerFragment, 2))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed.
            AutoChangerLifecycleLauncher(this@AutoChangerFragment).invokeSuspend()
        }
        // A schedule's outcome: the ad and leaving on success, the message on failure.
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips the null state, and collectLatest cancels the handling of a
            // value still running when a newer one arrives.
            viewModel.scheduleEnabled.filterNotNull().collectLatest(SaveWallpaperCoroutine(this@AutoChangerFragment, null) as suspend (Boolean) -> Unit)
        }
    }

    /**
     * The binding is not used; every footer action is the same AutoChangerWallpaperAction with
     * code 0.
     */
    override fun createFooterHandler(binding: FragmentAutoChangerBinding): (Wallpaper) -> Unit =
        AutoChangerWallpaperAction(this, 0)

    override fun onExtraSetup(state: WallpaperListState) {
        binding?.run {
            // These two calls are complementary, so exactly one of the grid and the no-data panel
            // is shown.
            rvAutoChanger.setVisible(state.items.isNotEmpty())
            clNoData.setVisible(state.items.isEmpty())
        }
    }

    override fun getRecyclerView(): EpoxyRecyclerView? =
        binding?.rvAutoChanger

    override val wallpapersFlow
        get() = viewModel.wallpapers2

    /**
     * Strips the selection wrapper and returns only the wallpapers, in view-model order.
     */
    override fun currentWallpapers(): List<Wallpaper> =
        viewModel.wallpapers2.value.map { it.wallpaper }

    override fun onWallpaperSelected(binding: BaseViewBindingFragment<*>?, wallpaper: Wallpaper) {
        if (wallpaper.isDownloaded(viewModel.context)) {
            // Only downloaded wallpapers can be selected or unselected.
            AutoChangerViewModel.toggleSelection(viewModel, wallpaper)
        } else {
            // The download runs in the view model's scope, which outlives the fragment's view.
            viewModel.viewModelScope.launch {
                DownloadWallpaperCoroutine(viewModel, wallpaper)
            }
        }
    }

    override fun toViewItems(
        wallpapers: List<*>,
        paddingConfiguration: PaddingConfiguration?,
        callbackAdapter: Function1<*, *>?
    ): ArrayList<EpoxyModel<*>> {
        // Each model from the base class is cast to WallpaperViewItem, so any other model type
        // would throw. The tick comes from an equality lookup: if wallpapers2 marks A as selected,
        // A's tile is ticked, and a wallpaper with no entry gets false.
        return super.toViewItems(wallpapers, paddingConfiguration, callbackAdapter).map { viewItem ->
            (viewItem as WallpaperViewItem).copy(
                hide = true,
                selected = viewModel.wallpapers2.value.find { viewItem.wallpaper == it.wallpaper }?.selected == true
            )
        }.toCollection(ArrayList())
    }
}
