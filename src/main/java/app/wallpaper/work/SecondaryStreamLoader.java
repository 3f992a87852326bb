/*
 * Coroutine body that opens the wallpaper's secondary image from its local file path and passes
 * the stream to the view model's wallpaperManager through setStream. The stream is closed whether
 * the call succeeds or fails. Any failure, including a missing file, escapes to the caller
 * unchanged.
 */
package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;

import java.io.File;
import java.io.FileInputStream;

public final class SecondaryStreamLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Wallpaper wallpaper;
    public final DoubleWallpaperViewModel viewModel;

    public SecondaryStreamLoader(Wallpaper wallpaper, DoubleWallpaperViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.wallpaper = wallpaper;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SecondaryStreamLoader(wallpaper, viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SecondaryStreamLoader loader = (SecondaryStreamLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body synchronously and returns Unit; an exception thrown inside propagates out
        // of invoke.
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            FileInputStream stream = new FileInputStream(new File(wallpaper.getSecondaryUrlFilePath()));
            DoubleWallpaperViewModel viewModel = this.viewModel;
            try {
                viewModel.wallpaperManager.setStream(stream, null, true, 1);
            } catch (Throwable e) {
                try {
                    // closeFinally closes the stream, and if closing also fails it adds that
                    // failure to e as suppressed, so the original error is the one rethrown.
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            // Rethrows checked exceptions such as FileNotFoundException without wrapping them,
            // since invokeSuspend cannot declare them.
            throw sneakyThrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
