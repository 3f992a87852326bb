/*
 * Coroutine body captured with a wallpaper and two fragments. When run, it reports a click event
 * to AppContextHolder with an interstitial ad type and the wallpaper's analytics params, and its
 * callback opens the preview through WallpaperPreviewActions.showPreview on the captured fragment.
 */
package app.home;

import kotlin.coroutines.Continuation;

import app.ads.AppContextHolder;

import kotlin.ResultKt;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.home.UltraHDWallpaperFragment;

import app.ui.base.BaseViewBindingFragment;

public final class TrackWallpaperClickContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Wallpaper $wallpaper;
    public final UltraHDWallpaperFragment this$0;
    public final BaseViewBindingFragment $fragment;

    public TrackWallpaperClickContinuation(Wallpaper wallpaper, UltraHDWallpaperFragment ultraHDWallpaperFragment, BaseViewBindingFragment baseViewBindingFragment, Continuation continuation) {
        super(2, continuation);
        this.$wallpaper = wallpaper;
        this.this$0 = ultraHDWallpaperFragment;
        this.$fragment = baseViewBindingFragment;
    }

    /**
     * Returns a fresh copy carrying the same wallpaper and fragments, bound to the new
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackWallpaperClickContinuation(this.$wallpaper, this.this$0, this.$fragment, continuation);
    }

    /**
     * Builds a new instance, runs its body once and returns Unit whatever the body produced. obj
     * must be a CoroutineScope, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        TrackWallpaperClickContinuation lambda = (TrackWallpaperClickContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered in obj is rethrown before any click is reported.
        ResultKt.throwOnFailure(obj);
        // The handler runs the click action once the ad flow ends; the last argument, 12, is
        // passed through as is.
        // UiActionHandler(6) written inline: the preview opens once the ad is done.
        AppContextHolder.handleClickWithParams("sctab4K_Item_CLICK", AdType.INTERSTITIAL, analytics.AnalyticsParams.wallpaperParams(this.$wallpaper), session -> { WallpaperPreviewActions.showPreview(this.$fragment, this.$wallpaper); return kotlin.Unit.INSTANCE; }); // new UiActionHandler(this.this$0, this.$fragment, this.$wallpaper, 6), 12
        return kotlin.Unit.INSTANCE;
    }
}
