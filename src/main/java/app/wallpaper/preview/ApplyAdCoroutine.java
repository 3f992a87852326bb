/*
 * Runs as a coroutine body that, on its first and only resume, asks the ad layer to show a
 * rewarded ad before a wallpaper is applied, passing wallpaper-specific ad parameters. The ad
 * result goes to a ResultCallback of kind 1, which hands control back to the stored callback. The
 * body never suspends, so one invokeSuspend call finishes the work and returns Unit.
 */
package app.wallpaper.preview;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;

import adparams.AdParams;
import app.ads.AppContextHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ApplyAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Wallpaper wallpaper;
    public final WallpaperController controller;
    public final Function1 callback;

    public ApplyAdCoroutine(Wallpaper wallpaper, WallpaperController controller, Continuation continuation, Function1 callback) {
        super(2, continuation);
        this.wallpaper = wallpaper;
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * Builds a fresh instance bound to the given continuation and carries over the three captured
     * values; the incoming value is not used.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WallpaperController controller = this.controller;
        Function1 callback = this.callback;
        return new ApplyAdCoroutine(this.wallpaper, controller, continuation, callback);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates the bound copy and runs its body directly, so the caller gets Unit back instead
        // of a suspension marker.
        ApplyAdCoroutine coroutine = (ApplyAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no ad is requested after an
        // error.
        ResultKt.throwOnFailure(result);
        AdType type = AdType.REWARDED;
        Wallpaper wallpaper = this.wallpaper;
        AppContextHolder.handleClickWithParams("scPreview_Apply_CLICK_Rewarded", type, AdParams.forWallpaper(wallpaper), new ResultCallback(this.controller, wallpaper, this.callback, 1));
        return Unit.INSTANCE;
    }
}
