/*
 * Asks the fragment's view model to refresh, as a two-argument suspend lambda that never suspends.
 */
package app.wallpaper.work;

import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefreshDoubleWallpaperCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * invoke ignores obj, runs the body on a new instance and returns Unit whatever invokeSuspend
     * returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshDoubleWallpaperCoroutine coroutine = new RefreshDoubleWallpaperCoroutine(this.fragment, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;

        ((RefreshDoubleWallpaperCoroutine)coroutine).invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RefreshDoubleWallpaperCoroutine coroutine = this;
        // throwOnFailure first rethrows a failed resume result, so refresh only runs on a normal
        // resume.
        coroutine.fragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }

    public final DoubleWallpaperFragment fragment;

    public RefreshDoubleWallpaperCoroutine(DoubleWallpaperFragment ssthemefragment, Continuation continuation) {
        super(2, continuation);
        fragment = ssthemefragment;
    }

    /**
     * create also drops obj; the fragment is the only state carried over.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshDoubleWallpaperCoroutine(this.fragment, continuation);
    }
}
