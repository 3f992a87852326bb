/*
 * Carries the state of one repository.loadWallpapers call across suspension: resuming stores the
 * result in lastResult and calls loadWallpapers again with this same object.
 */
package app.wallpaper.work;

import java.util.List;

public final class WallpaperStateContinuation extends P9.c_2 {

    public final DoubleWallpaperViewModel repository;

    public WallpaperStateContinuation(DoubleWallpaperViewModel ssthemeRepository, N9.e_2 continuation) {
        super(continuation);
        repository = ssthemeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        lastResult = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, e.g. 1 becomes
        // -2147483647.
        labelState |= Integer.MIN_VALUE;
        return repository.loadWallpapers(this);
    }

    public Object lastResult;
    public int labelState;
    public List wallpapers;
    public List selected;
    public DoubleWallpaperViewModel cachedRepo;

}
