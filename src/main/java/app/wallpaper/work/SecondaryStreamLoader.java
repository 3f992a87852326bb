package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;

import java.io.File;
import java.io.FileInputStream;

/**
 * Coroutine body that writes the wallpaper's secondary image file to the wallpaper manager. Any
 * failure, including an I/O error, propagates to the launching scope.
 */
public final class SecondaryStreamLoader extends P9.SuspendLambda implements functions.SuspendFunction2 {
    public final Wallpaper wallpaper;
    public final DoubleWallpaperViewModel viewModel;

    public SecondaryStreamLoader(Wallpaper wallpaper, DoubleWallpaperViewModel viewModel, continuations.Continuation completion) {
        super(2, completion);
        this.wallpaper = wallpaper;
        this.viewModel = viewModel;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        return new SecondaryStreamLoader(wallpaper, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SecondaryStreamLoader loader = (SecondaryStreamLoader) create((coroutines.CoroutineScope) scope, (continuations.Continuation) continuation);
        core.CoroutineUnit unit = core.CoroutineUnit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            intrinsics.CoroutineState state = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
            preconditions.ResultUtil.throwOnFailure(result);
            // A missing file fails here, before the manager is called, with FileNotFoundException.
            FileInputStream stream = new FileInputStream(new File(wallpaper.getSecondaryUrlFilePath()));
            DoubleWallpaperViewModel viewModel = this.viewModel;
            try {
                // The stream is closed on both paths: with the error attached on failure, with
                // null on success.
                viewModel.wallpaperManager.setStream(stream, null, true, 1);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Passing the original error keeps a failure in close from replacing it.
                    resources.Closeables.closeFinally(stream, e);
                }
            }
            resources.Closeables.closeFinally(stream, null);
            return core.CoroutineUnit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Lets checked exceptions such as IOException leave invokeSuspend unwrapped, although the
     * method declares none.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
