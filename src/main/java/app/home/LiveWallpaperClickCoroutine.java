package app.home;

import ads.AppContextHolder;
import app.ui.base.BaseViewBindingFragment;
import app.wallpaper.listeners.UiActionHandler;
import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.home.LiveWallpaperFragment;
import continuation.Continuation;
import dispatch.LaunchScope;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Handles a live wallpaper tap by showing an interstitial ad first; the handler in mode 5 runs
 * after it.
 */
public final class LiveWallpaperClickCoroutine extends SuspendLambda implements SuspendFunction2 {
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
        return new LiveWallpaperClickCoroutine(this.fragment, this.owner, this.wallpaper, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LiveWallpaperClickCoroutine liveWallpaperClickCoroutine = (LiveWallpaperClickCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        liveWallpaperClickCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        AdType adType = AdType.INTERSTITIAL;
        AppContextHolder.showAd("sctabLive_Item_CLICK", adType, new UiActionHandler(this.fragment, this.owner, this.wallpaper, 5), 4);
        return CoroutineUnit.INSTANCE;
    }
}
