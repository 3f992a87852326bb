/*
 * Coroutine body that asks the ad layer for a rewarded ad before a wallpaper download. When the ad
 * flow reports back, a ResultCallback of kind 0 passes control to the stored callback. Unlike the
 * apply variant, it calls handleClick without wallpaper ad parameters. The body never suspends, so
 * a single invokeSuspend call does the whole job.
 */
package app.wallpaper.preview;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;

import app.ads.AppContextHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DownloadAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperController controller;
    public final Wallpaper wallpaper;
    public final Function1 callback;

    public DownloadAdCoroutine(Wallpaper wallpaper, WallpaperController controller, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.controller = controller;
        this.wallpaper = wallpaper;
        this.callback = callback;
    }

    /**
     * Returns a fresh instance bound to the supplied continuation, with the same wallpaper,
     * controller and callback; the value argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Wallpaper wallpaper = this.wallpaper;
        Function1 callback = this.callback;
        return new DownloadAdCoroutine(wallpaper, this.controller, continuation, callback);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds the bound copy and runs it straight away, so callers always get Unit back.
        DownloadAdCoroutine coroutine = (DownloadAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any ad is requested.
        ResultKt.throwOnFailure(result);
        AdType type = AdType.REWARDED;
        Wallpaper wallpaper = this.wallpaper;
        Function1 callback = this.callback;
        WallpaperController controller = this.controller;
        AppContextHolder.handleClick("scPreview_Download_CLICK_Rewarded", type, new ResultCallback(controller, wallpaper, callback, 0));
        return Unit.INSTANCE;
    }
}
