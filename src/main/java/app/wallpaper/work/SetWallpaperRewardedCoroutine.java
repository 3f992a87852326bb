/*
 * Hands a wallpaper and fragment to AppContextHolder.handleClickWithParams as a rewarded click, as
 * a one-argument suspend function whose only argument is its continuation.
 */
package app.wallpaper.work;

import adparams.AdParams;
import app.ads.AppContextHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

public final class SetWallpaperRewardedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final DoubleWallpaperFragment fragment;
    public final Wallpaper wallpaper;

    /**
     * invoke builds a fresh instance through create, runs its body at once and returns Unit
     * regardless of what invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object p1) {
        SetWallpaperRewardedCoroutine coroutine = (SetWallpaperRewardedCoroutine) create((Continuation) p1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The key string, AdType.REWARDED, the wallpaper's AdParams and the callback from
        // DoubleWallpaperTaskKt.onSetWallpaperRewarded are all built before the call, so the
        // callback is created on every run.
        AppContextHolder.handleClickWithParams("scDoubleWP_SetWP_Rewarded0", AdType.REWARDED, AdParams.forWallpaper(this.wallpaper), DoubleWallpaperTaskKt.onSetWallpaperRewarded(this.fragment, wallpaper));
        return Unit.INSTANCE;
    }

    public SetWallpaperRewardedCoroutine(Wallpaper wallpaper, DoubleWallpaperFragment subsFragment, Continuation continuation) {
        super(1, continuation);
        this.wallpaper = wallpaper;
        fragment = subsFragment;
    }

    /**
     * The copy keeps the same wallpaper and fragment, so repeated runs act on the same pair.
     */
    @Override
    public final Continuation create(Continuation continuation) {
        return new SetWallpaperRewardedCoroutine(this.wallpaper, this.fragment, continuation);
    }
}
