package app.wallpaper.preview;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;

import adparams.AdParams;
import appcontext.AppContextHolder;
import concurrency.CoroutineScope;
import coroutine.Continuation;
import P9.SuspendLambda;
import coroutinestate.CoroutineState;
import core.CoroutineUnit;
import functions.ActionCallback;
import functions.SuspendFunction2;
import results.ResultUtil;

/**
 * Shows the rewarded ad before a wallpaper is applied. ResultCallback kind 1 takes the outcome.
 */
public final class ApplyAdCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Wallpaper wallpaper;
    public final WallpaperController controller;
    public final ActionCallback callback;

    public ApplyAdCoroutine(Wallpaper wallpaper, WallpaperController controller, Continuation continuation, ActionCallback callback) {
        super(2, continuation);
        this.wallpaper = wallpaper;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WallpaperController controller = this.controller;
        ActionCallback callback = this.callback;
        return new ApplyAdCoroutine(this.wallpaper, controller, continuation, callback);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApplyAdCoroutine coroutine = (ApplyAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        // Never suspends. Unit comes back at once, before any ad result arrives.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        AdType type = AdType.REWARDED;
        Wallpaper wallpaper = this.wallpaper;
        // Unlike the download ad, this call passes ad parameters built from the wallpaper.
        AppContextHolder.showAdWithParams("scPreview_Apply_CLICK_Rewarded", type, AdParams.forWallpaper(wallpaper), new ResultCallback(this.controller, wallpaper, this.callback, 1), 12);
        return CoroutineUnit.INSTANCE;
    }
}
