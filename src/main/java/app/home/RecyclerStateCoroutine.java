/*
 * Coroutine body that rebuilds the home screen's Epoxy list from one UiState. In order, withModels
 * adds a full-width banner carousel of three slides, a 12 dp PaddingView, a hashtag carousel, a
 * categories title and carousel, a trending title and, when there are wallpapers, the trending
 * wallpaper items. Saved home preferences decide the order of the slides, the categories and the
 * pinned trending wallpapers. Slide and category taps go through HomeEventHandler, hashtag taps
 * open the search after an interstitial, and wallpaper taps go to the fragment's onClick.
 */
package app.home;

import kotlin.ResultKt;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavController;
import app.ads.AppContextHolder;
import app.ads2.CallbackAdapter;
import app.core.WallpaperPreferences;
import app.home.collections.CollectionItemCallback;
import app.home.collections.EmptyItemCallback;
import app.state.HomeStateSource;
import app.util.ViewActionsKt;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.android.haki.ads.base.AdType;
import com.wp3.base.epoxy.EpoxyExtensionsKt;
import com.wp3.base.epoxy.PaddingConfiguration;
import com.wp3.design.PaddingView;
import com.wp3.features.categories.Category;
import com.wp3.features.remote.HomeSortData;
import com.wp3.features.tags.Tag;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.features.wallpaper.WallpaperViewItemKt;
import com.wp3.screens.home.item.HomeHashtagItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import titles.SearchResultTitleItem;
import ui.binding.CategoryItemModel;
import ui.binding.HomeItemEvent;
import kotlin.jvm.internal.Intrinsics;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentHomeWallpaperBinding;
import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.wp3.R;

public final class RecyclerStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeWallpaperFragment fragment;
    public final FragmentHomeWallpaperBinding binding;
    public final UiState state;

    public RecyclerStateCoroutine(HomeWallpaperFragment homeWallpaperFragment, FragmentHomeWallpaperBinding fragmentHomeWallpaperBinding, UiState uiState, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
        this.binding = fragmentHomeWallpaperBinding;
        this.state = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecyclerStateCoroutine(this.fragment, this.binding, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecyclerStateCoroutine recyclerStateCoroutine = (RecyclerStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        recyclerStateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EpoxyRecyclerView epoxyRecyclerView = this.binding.epoxyRecyclerView;
        // Fails at once if the binding has no recycler view, before any model is built.
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "epoxyRecyclerView");
        this.fragment.getClass();
        // Mode 4 picks the handler's behaviour for this recycler view.
        // UiActionHandler(4) written inline: banner carousel, hashtags, categories, trending wallpapers.
        HomeWallpaperFragment fragment = this.fragment;
        UiState state = this.state;
        // The lambda can run again on each model rebuild; it uses the state captured at
        // construction but reads the preferences anew on every run.
        epoxyRecyclerView.withModels(controller -> {
            // The three slides (CategoryNavigator.buildNavigationItems(0, ...)), in the saved banner order when there is one.
            HomeEventHandler slideClick = new HomeEventHandler(fragment, 0);
            List<CategoryItemModel> slides = new ArrayList<>(Arrays.asList(
                    new CategoryItemModel(HomeItemEvent.DOUBLE_WALLPAPER, R.drawable.banner_double_wallpaper, 0, new CallbackAdapter(3, slideClick)),
                    new CategoryItemModel(HomeItemEvent.AUTOCHANGER_WALLPAPER, R.drawable.banner_auto_changer, 0, new CallbackAdapter(4, slideClick)),
                    new CategoryItemModel(HomeItemEvent.CLOCK_WALLPAPER, R.drawable.banner_clock, 0, new CallbackAdapter(5, slideClick))));
            HomeSortData sort = WallpaperPreferences.INSTANCE.getHomeSortPref();
            // Sorting only when a banner order is saved keeps the default order of double, auto
            // changer, clock. For example, with the order [CLOCK_WALLPAPER, DOUBLE_WALLPAPER], the
            // unlisted auto changer gets index -1 and goes first, followed by clock and then
            // double.
            if (!sort.getBanner().isEmpty()) slides.sort(new IndexComparator(sort.getBanner(), 0));
            CarouselModel_ banner = new CarouselModel_();
            banner.id("bannerItem");
            // Returning the total span count makes the carousel fill a whole row when the list
            // uses a grid.
            banner.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
            // Shows one slide fully plus part of the next, which hints that the row scrolls.
            banner.numViewsToShowOnScreen(1.1f);
            banner.models((List) slides);
            banner.onBind(new HomeStateSource(fragment, 4));
            controller.add(banner);
            controller.add(new PaddingView(ViewActionsKt.dpToPx(12.0f), 0f));
            // A hashtag opens the search with its tag after the interstitial (ActionDispatcher 1, WallpaperActionHandler 11).
            List<HomeHashtagItem> hashtags = new ArrayList<>();
            // state.getTags() is untyped, hence the cast for each element.
            for (Object tag : state.getTags()) {
                // The click uses the tag handed to the callback, not the loop variable, and
                // ignores the selected flag.
                hashtags.add(new HomeHashtagItem((Tag) tag, false, (clicked, selected) -> {
                    AppContextHolder.handleClick("sctabHome_ListHashtag_CLICK", AdType.INTERSTITIAL, session -> {
                        NavController navController = fragment.getNavigator();
                        if (navController != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("tag", clicked);
                            // The tag travels under the key "tag" to the search screen, with no
                            // nav options.
                            navController.navigate(R.id.searchFragment, bundle, null);
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }));
            }
            CarouselModel_ hashtagCarousel = new CarouselModel_();
            hashtagCarousel.id("hashtag");
            hashtagCarousel.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
            hashtagCarousel.models(hashtags);
            // With no tags, the hashtag carousel is still added, just without items.
            controller.add(hashtagCarousel);
            Context context = epoxyRecyclerView.getContext();
            // Without a context, the title falls back to an empty string instead of failing.
            controller.add(new SearchResultTitleItem(context != null ? context.getString(R.string.categories) : "", R.drawable.ic_section_header).id("categoriesTitle"));
            // Categories named in the saved order go after the others, in that order; six placeholders while none are loaded.
            List<Long> order = sort.getCategory();
            List<Category> categories = new ArrayList<>();
            List<Category> ordered = new ArrayList<>();
            // Splits categories into those whose id appears in the saved order and the rest, and
            // the rest keep their state order. For example, with the order [7, 3] and ids 1, 3, 5,
            // 7, the result is 1, 5, 7, 3.
            for (Object category : state.getCategories()) (order.contains(((Category) category).getId()) ? ordered : categories).add((Category) category);
            // Only listed categories are sorted, so the -1 index for missing ids never arises
            // here.
            ordered.sort(new IndexComparator(order, 1));
            categories.addAll(ordered);
            List<EpoxyModel<?>> categoryItems = new ArrayList<>();
            for (Category category : categories) categoryItems.add(new CollectionItemCallback(category, new HomeEventHandler(fragment, 1)));
            // Six EmptyItemCallback placeholders fill the carousel when the category list is
            // empty.
            if (categories.isEmpty()) for (int index = 0; index < 6; index++) categoryItems.add(new EmptyItemCallback(1));
            CarouselModel_ categoryCarousel = new CarouselModel_();
            // Two category items fit across the screen width.
            categoryCarousel.numViewsToShowOnScreen(2.0f);
            categoryCarousel.id("categories");
            categoryCarousel.models(categoryItems);
            controller.add(categoryCarousel);
            controller.add(new SearchResultTitleItem(context != null ? context.getString(R.string.trending) : "", R.drawable.ic_section_trending).id("trendingTitle"));
            // With no wallpapers, only the trending title is shown and no placeholders are added.
            if (!state.wallpapers.isEmpty()) {
                // The ids pinned in pref_wallpaperTrendingId go last, in their saved order.
                List<Long> pinnedIds = new ArrayList<>();
                // The saved ids are Integers and are widened to Long so that contains compares
                // like with like; a boxed Integer never equals a boxed Long.
                for (Integer id : WallpaperPreferences.INSTANCE.getWallpaperTrendingId()) pinnedIds.add(id.longValue());
                List<Wallpaper> wallpapers = new ArrayList<>();
                List<Wallpaper> pinned = new ArrayList<>();
                // Same split as for the categories: unpinned wallpapers keep their state order and
                // pinned ones follow in saved order. For example, with pinned ids [20, 10] and
                // wallpaper ids 10, 15, 20, the result is 15, 20, 10.
                for (Object wallpaper : state.wallpapers) (pinnedIds.contains(((Wallpaper) wallpaper).getId()) ? pinned : wallpapers).add((Wallpaper) wallpaper);
                pinned.sort(new IndexComparator(pinnedIds, 2));
                wallpapers.addAll(pinned);
                PaddingConfiguration padding = PaddingConfiguration.Companion.create(null, (int) ViewActionsKt.dpToPx(1.0f), -218103808, (int) ViewActionsKt.dpToPx(8.0f));
                // A wallpaper tap goes straight to fragment.onClick; this step adds no ad.
                EpoxyExtensionsKt.addAll(controller, (List) WallpaperViewItemKt.toViewItem(wallpapers, padding, "", false, wallpaper -> { fragment.onClick(wallpaper); return Unit.INSTANCE; }));
            }
            return Unit.INSTANCE;
        }); // new UiActionHandler(epoxyRecyclerView, this.fragment, this.state, 4)
        return Unit.INSTANCE;
    }
}
