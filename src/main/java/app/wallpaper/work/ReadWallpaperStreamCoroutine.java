/*
 * Opens the file at the wallpaper's primary path and passes the stream to
 * repository.wallpaperManager.setStream with the arguments null, true and 2. The stream is closed
 * whether setStream succeeds or throws, and failures, checked ones included, propagate unchanged
 * from invokeSuspend. invoke builds a new instance through create and runs it at once.
 */
package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;

import java.io.File;
import java.io.FileInputStream;

import kotlin.ResultKt;

public final class ReadWallpaperStreamCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final DoubleWallpaperViewModel repository;
    public final Wallpaper wallpaper;

    public ReadWallpaperStreamCoroutine(Wallpaper wallpaper, DoubleWallpaperViewModel ssthemeRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.wallpaper = wallpaper;
        this.repository = ssthemeRepository;
    }

    /**
     * create ignores obj; each instance works only from the wallpaper and repository it was built
     * with.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReadWallpaperStreamCoroutine coroutine = new ReadWallpaperStreamCoroutine(this.wallpaper, this.repository, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadWallpaperStreamCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // If the file cannot be opened, the FileInputStream constructor throws before any
            // stream exists, so there is nothing to close.
            FileInputStream fileInputStream = new FileInputStream(new File(wallpaper.getPrimaryUrlFilePath()));
            try {
                repository.wallpaperManager.setStream(fileInputStream, null, true, 2);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, e);
                }
            }
            // On success the stream is closed normally, and a close failure here propagates.
            kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow lets checked exceptions such as IOException leave
            // invokeSuspend without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
