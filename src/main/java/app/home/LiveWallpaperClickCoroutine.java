/*
 * Coroutine body for a tap on a live wallpaper. It registers the click as "sctabLive_Item_CLICK"
 * with an interstitial, and from the ad callback it opens the preview of the wallpaper for owner.
 * It never suspends: invoke creates a fresh instance and runs invokeSuspend at once.
 */
package app.home;

import app.ads.AppContextHolder;
import app.ui.base.BaseViewBindingFragment;
import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.home.LiveWallpaperFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class LiveWallpaperClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveWallpaperFragment fragment;
    public final BaseViewBindingFragment owner;
    public final Wallpaper wallpaper;

    public LiveWallpaperClickCoroutine(LiveWallpaperFragment liveWallpaperFragment, BaseViewBindingFragment baseViewBindingFragment, Wallpaper wallpaper, Continuation continuation) {
        super(2, continuation);
        this.fragment = liveWallpaperFragment;
        this.owner = baseViewBindingFragment;
        this.wallpaper = wallpaper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same fragment, owner and wallpaper; the
        // scope argument is dropped.
        return new LiveWallpaperClickCoroutine(this.fragment, this.owner, this.wallpaper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LiveWallpaperClickCoroutine liveWallpaperClickCoroutine = (LiveWallpaperClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        liveWallpaperClickCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdType adType = AdType.INTERSTITIAL;
        // UiActionHandler(5) written inline: the preview opens once the ad is done.
        AppContextHolder.handleClick("sctabLive_Item_CLICK", adType, session -> { WallpaperPreviewActions.showPreview(this.owner, this.wallpaper); return Unit.INSTANCE; }); // new UiActionHandler(this.fragment, this.owner, this.wallpaper, 5), 4
        return Unit.INSTANCE;
    }
}
