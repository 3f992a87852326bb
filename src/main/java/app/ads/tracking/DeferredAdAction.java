/*
 * A no-argument callback that uses variant to choose one of nine deferred actions, casting target
 * and payload to the types that branch expects. Variant 0 launches AdActivityRefreshCoroutine, and
 * 1 sends an AdDecorator event. Variants 2, 6, 7 and the default route screen clicks through
 * AppContextHolder with a WallpaperActionHandler as the follow-up. Variant 3 passes an option's
 * value to its adapter, and 4 and 5 hand a wallpaper to an item handler or to a lifecycle-bound
 * task. Objects that do not match the variant fail with ClassCastException only when call runs.
 */
package app.ads.tracking;

import options.OptionAdapter;
import options.OptionItem;

import runtime.CoroutineUnit;

import clicks.AppContextHolder;

import filters.ViewHolderState;

import functions.ActionCallback;
import functions.NoArgCallback;

import coroutines.Continuation;

import com.android.haki.ads.base.AdType;
import com.wp3.MainActivity;
import com.wp3.features.categories.Category;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;
import com.wp3.screens.home.HomeWallpaperFragment;

import ui.binding.HomeItemEvent;

import ads.nativead.WallpaperActionHandler;

import app.fragment.WallpaperItemHandler;

import app.ui.base.BaseViewBindingFragment;

import app.wallpaper.listeners.AdRequestConfig;
import app.wallpaper.listeners.AdSession;
import app.wallpaper.listeners.EventParamsBuilder;

import app.wallpaper.work.DoubleWallpaperTask;

import events.WallpaperEvents;

import launcher.CoroutineLauncher;

import tasks.DispatcherHolder;

import checks.NullSafetyChecks;

public final class DeferredAdAction implements NoArgCallback {
    /**
     * Picks the action. Any value outside 0 to 7 runs the category-click branch at the end.
     */
    public final /* synthetic */ int variant;
    /**
     * What target and payload hold depends on the variant. In variants 2, 6 and 7 the activity or
     * fragment is the payload, while elsewhere it is the target.
     */
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object payload;

    public /* synthetic */ DeferredAdAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.payload = obj2;
    }

    public final Object call() {
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        int i = this.variant;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Variant 0 is posted from TestAdDetectorVisitor. It starts the view inspection as
                // a coroutine on the dispatcher held by DispatcherHolder instead of running it in
                // the calling runnable.
                CoroutineLauncher.launch(com.bumptech.glide.d_2.a(DispatcherHolder.dispatcher), new AdActivityRefreshCoroutine((AdDecoratorThird) obj2, (AdSession) obj, (Continuation) null));
                return coroutineUnit;
            // Variant 1 uses the placement's own name as the event name, together with the request
            // config's event parameters.
            case 1:
                ((AdDecorator) obj2).sendEvent(((AdDecorator) obj2).placement.name, ((AdRequestConfig) obj).eventParams);
                return coroutineUnit;
            case 2:
                ViewHolderState viewHolderState = (ViewHolderState) obj2;
                MainActivity mainActivity = (MainActivity) obj;
                NullSafetyChecks.checkNotNull(viewHolderState, "$it");
                NullSafetyChecks.checkNotNull(mainActivity, "this$0");
                // The filter click passes no ad type, unlike the home-screen clicks below, which
                // pass INTERSTITIAL.
                AppContextHolder.handleClickWithParams("scMain_Filter_CLICK", (AdType) null, new EventParamsBuilder(viewHolderState, 3), (ActionCallback) new WallpaperActionHandler(6, mainActivity, viewHolderState), 14);
                return coroutineUnit;
            case 3:
                OptionAdapter adapter = (OptionAdapter) obj2;
                OptionItem item = (OptionItem) obj;
                NullSafetyChecks.checkNotNull(adapter, "this$0");
                NullSafetyChecks.checkNotNull(item, "$model");
                Integer num = item.value;
                // The adapter's click callback receives only the option's value, not the whole
                // item.
                adapter.onItemClick.invoke(num);
                return coroutineUnit;
            case 4:
                WallpaperItemHandler.onWallpaperClick((WallpaperItemHandler) obj2, (Wallpaper) obj);
                return coroutineUnit;
            case 5:
                DoubleWallpaperFragment doubleWallpaperFragment = (DoubleWallpaperFragment) obj2;
                NullSafetyChecks.checkNotNull(doubleWallpaperFragment, "this$0");
                NullSafetyChecks.checkNotNull((Wallpaper) obj, "$wallpaper");
                // Variant 5 does not act at once; it starts a DoubleWallpaperTask for the
                // wallpaper, bound to the fragment's lifecycle.
                BaseViewBindingFragment.launchWithLifecycle(doubleWallpaperFragment, new DoubleWallpaperTask((Wallpaper) obj, doubleWallpaperFragment, (Continuation) null));
                return coroutineUnit;
            case 6:
                HomeItemEvent homeItemEvent = (HomeItemEvent) obj2;
                HomeWallpaperFragment homeWallpaperFragment = (HomeWallpaperFragment) obj;
                NullSafetyChecks.checkNotNull(homeItemEvent, "$type");
                NullSafetyChecks.checkNotNull(homeWallpaperFragment, "this$0");
                // The home-screen clicks in variants 6, 7 and the default case all pass
                // AdType.INTERSTITIAL together with the follow-up handler.
                AppContextHolder.handleClick("sctabHome_SlideItem_CLICK", AdType.INTERSTITIAL, new WallpaperActionHandler(10, homeItemEvent, homeWallpaperFragment), 4);
                return coroutineUnit;
            case 7:
                Wallpaper wallpaper = (Wallpaper) obj2;
                HomeWallpaperFragment homeWallpaperFragment2 = (HomeWallpaperFragment) obj;
                NullSafetyChecks.checkNotNull(wallpaper, "$wallpaper");
                NullSafetyChecks.checkNotNull(homeWallpaperFragment2, "this$0");
                // Of the home-screen clicks, only this one attaches event parameters, and they are
                // built from the wallpaper.
                AppContextHolder.handleClickWithParams("sctabHome_ItemTheme_CLICK", AdType.INTERSTITIAL, WallpaperEvents.paramsOf(wallpaper), (ActionCallback) new WallpaperActionHandler(12, homeWallpaperFragment2, wallpaper), 12);
                return coroutineUnit;
            default:
                HomeWallpaperFragment homeWallpaperFragment3 = (HomeWallpaperFragment) obj2;
                Category category = (Category) obj;
                NullSafetyChecks.checkNotNull(homeWallpaperFragment3, "this$0");
                NullSafetyChecks.checkNotNull(category, "$category");
                // The default branch handles a category click, with the fragment as the target and
                // the category as the payload.
                AppContextHolder.handleClick("sctabHome_Categories_CLICK", AdType.INTERSTITIAL, new WallpaperActionHandler(13, homeWallpaperFragment3, category), 4);
                return coroutineUnit;
        }
    }
}
