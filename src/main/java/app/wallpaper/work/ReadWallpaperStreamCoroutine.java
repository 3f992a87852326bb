package app.wallpaper.work;

import com.wp3.features.wallpaper.Wallpaper;

import java.io.File;
import java.io.FileInputStream;

import errors.ExceptionUtils;
import kotlin.ResultKt;

/**
 * Feeds the wallpaper's primary file to the view model's wallpaperManager. Each invoke builds a
 * fresh instance through create.
 */
public final class ReadWallpaperStreamCoroutine extends P9.i_2 implements V9.c_2 {

    public final DoubleWallpaperViewModel repository;
    public final Wallpaper wallpaper;

    public ReadWallpaperStreamCoroutine(Wallpaper wallpaper, DoubleWallpaperViewModel ssthemeRepository, N9.e_2 continuation) {
        super(2, continuation);
        this.wallpaper = wallpaper;
        this.repository = ssthemeRepository;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        ReadWallpaperStreamCoroutine coroutine = new ReadWallpaperStreamCoroutine(this.wallpaper, this.repository, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadWallpaperStreamCoroutine) create(obj, (N9.e_2) obj2)).invokeSuspend(J9.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            O9.a_2 state = O9.a_2.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // A missing or unreadable file fails here, before the wallpaper manager is touched.
            FileInputStream fileInputStream = new FileInputStream(new File(wallpaper.getPrimaryUrlFilePath()));
            try {
                repository.wallpaperManager.setStream(fileInputStream, null, true, 2);
            } catch (Throwable e) {
                // The stream is closed on both paths. On failure closeFinally is given the cause,
                // and the original throwable is still the one rethrown.
                try {
                    throw e;
                } finally {
                    ExceptionUtils.closeFinally(fileInputStream, e);
                }
            }
            ExceptionUtils.closeFinally(fileInputStream, null);
            return J9.x_2.a;
        } catch (Throwable thrown) {
            // Checked exceptions such as FileNotFoundException leave unwrapped, even though
            // invokeSuspend declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
