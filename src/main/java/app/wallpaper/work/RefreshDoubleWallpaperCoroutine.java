package app.wallpaper.work;

import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

import results.ResultUtil;

/**
 * The first argument is ignored. Each run only asks the fragment's view model to refresh, and it
 * finishes without suspending.
 */
public final class RefreshDoubleWallpaperCoroutine extends P9.i_2 implements V9.c_2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is dropped here; only the continuation is carried into the new instance.
        RefreshDoubleWallpaperCoroutine coroutine = new RefreshDoubleWallpaperCoroutine(this.fragment, (N9.e_2) obj2);
        J9.x_2 unit = J9.x_2.a;

        ((RefreshDoubleWallpaperCoroutine)coroutine).invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O9.a_2 state = O9.a_2.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        RefreshDoubleWallpaperCoroutine coroutine = this;
        coroutine.fragment.getViewModel().refresh();
        return J9.x_2.a;
    }

    public final DoubleWallpaperFragment fragment;

    public RefreshDoubleWallpaperCoroutine(DoubleWallpaperFragment ssthemefragment, N9.e_2 continuation) {
        super(2, continuation);
        fragment = ssthemefragment;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        return new RefreshDoubleWallpaperCoroutine(this.fragment, continuation);
    }
}
