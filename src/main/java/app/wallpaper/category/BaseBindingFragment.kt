package app.wallpaper.category

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.navigation.NavOptions
import com.airbnb.epoxy.EpoxyModel
import com.wp3.R
import com.wp3.base.epoxy.PaddingConfiguration
import com.wp3.features.wallpaper.WallpaperType
import com.airbnb.epoxy.EpoxyRecyclerView
import com.wp3.features.wallpaper.Wallpaper
import app.home.WallpaperPreviewActions
import app.ui.base.BaseViewBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Base fragment for EpoxyRecyclerView-based wallpaper screens.
 *
 * - onViewReady starts the collectors on the view lifecycle scope.
 * - onDestroyView clears the cache.
 */
@Suppress("unused")
abstract class BaseBindingFragment<VB : ViewBinding, VM : BaseViewModel> : 
    BaseViewBindingFragment<VB>(),
    WallpaperPreviewActions 
{

    abstract val viewModel: VM
    open fun getRecyclerView(): EpoxyRecyclerView? = findEpoxyRecyclerView()

    /** The list's view model, as screens that widen its type name it. */
    open fun getBaseViewModel(): BaseViewModel = viewModel

    /** The list, for screens that name it so; see [getRecyclerView]. */
    open fun findEpoxyRecyclerView(): EpoxyRecyclerView? = null

    /**
     * A lightweight cache for transient UI state.
     * Cleared in onDestroyView().
     */
    val cache = HashMap<Any, Any>()

    /**
     * Set up collectors after view creation.
     */
    override fun onViewReady() {

        // Hook for subclasses before the collectors start
        prepareViews()

        // With no binding, no collectors start, but prepareViews has already run.
        val b = binding ?: return

        // Uses the view lifecycle scope, so collection stops when the view is destroyed even if
        // the fragment instance survives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnResumed()
        }

        // Renders the latest wallpapers on the main thread, at once, so the list has its models
        // before any screen asks it to rebuild them
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // collectLatest cancels an unfinished render when a newer list arrives. The header and
            // footer handlers are rebuilt for every emission.
            wallpapersFlow.collectLatest {
                renderWallpapers(
                    binding = b,
                    wallpapers = currentWallpapers(),
                    headerActionHandler = createHeaderHandler(b),
                    footerActionHandler = createFooterHandler(b)
                )
            }
        }

    }

    /** Hook: the screen's wallpapers as last loaded (e.g. to show an empty state); nothing by default. */
    open fun onExtraSetup(state: WallpaperListState) {
    }

    /** Hook called first in onViewReady. */
    open fun prepareViews() {
        // no-op by default
    }

    /** Current wallpapers of the view model. */
    @Suppress("UNCHECKED_CAST")
    open fun currentWallpapers(): List<Wallpaper> = viewModel.wallpapers.value as List<Wallpaper>

    /** Flow of wallpapers that is rendered. */
    open val wallpapersFlow: StateFlow<*> get() = viewModel.wallpapers

    /** Override to provide custom handlers. */
    open fun createHeaderHandler(binding: VB): Function<Unit> = { /* no-op */ }
    open fun createFooterHandler(binding: VB): Function<Unit> = { /* no-op */ }

    /** Shows the wallpapers as tiles, each preceded by the decoration its position asks for. */
    open fun renderWallpapers(
        binding: VB,
        wallpapers: List<Wallpaper>,
        headerActionHandler: Function<Unit>,
        footerActionHandler: Function<Unit>,
    ) {
        getRecyclerView()?.withModels {
            createWallpaperList(wallpapers, null, null).forEachIndexed { index, item ->
                createItemDecoration(index)?.let { add(it) }
                add(item)
            }
        }
    }

    /** The tiles of [wallpapers]; a tap opens the wallpaper through [onWallpaperSelected]. */
    @Suppress("UNCHECKED_CAST")
    open fun createWallpaperList(wallpapers: List<Wallpaper>, spacing: PaddingConfiguration?, index: WallpaperType?): ArrayList<EpoxyModel<*>> =
        toViewItems(wallpapers, spacing) { onWallpaperSelected(this@BaseBindingFragment, it as Wallpaper) } as ArrayList<EpoxyModel<*>>

    /** Leaves the screen: back, or home in place of a filtered list when [toHome]. */
    open fun dismiss(toHome: Boolean = false) {
        if (toHome) {
            getNavigator()?.navigate(R.id.homeFragment, null, NavOptions.Builder().setPopUpTo(R.id.wallpaperListFragment, true).build())
        } else {
            getNavigator()?.popBackStack()
        }
    }

    /** Runs [block] in the background while the view exists. */
    fun launchWhenViewCreated(block: suspend () -> Unit) =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { block() }

    /** Opens the wallpaper's preview. */
    open fun openWallpaper(fragment: BaseViewBindingFragment<*>?, wallpaper: Wallpaper) {
        WallpaperPreviewActions.showPreview(fragment ?: this, wallpaper)
    }

    /** Clears the cache before the view is destroyed. */
    override fun onDestroyView() {
        // The fragment can outlive its view, so entries are dropped here rather than kept for the
        // next view.
        cache.clear()
        super.onDestroyView()
    }
}
