package app.wallpaper.work;

import androidx.lifecycle.h0_2;

import com.wp3.features.wallpaper.Wallpaper;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import app.core.WallpaperPreferences;

/**
 * Runs when a wallpaper is chosen. It marks the wallpaper unlocked and downloaded, counts the
 * apply, starts both stream writes and the insert, then posts success.
 */
public final class WallpaperSelectionJob extends P9.SuspendLambda implements functions.SuspendFunction2 {
    public Object scope;
    public final DoubleWallpaperViewModel viewModel;
    public final Wallpaper wallpaper;
    public final boolean isCurrentItem;

    public WallpaperSelectionJob(DoubleWallpaperViewModel doubleWallpaperViewModel, Wallpaper wallpaper, boolean b, continuations.Continuation completion) {
        super(2, completion);
        this.viewModel = doubleWallpaperViewModel;
        this.wallpaper = wallpaper;
        this.isCurrentItem = b;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        final WallpaperSelectionJob job = new WallpaperSelectionJob(this.viewModel, this.wallpaper, isCurrentItem, completion);
        // Must be kept: invokeSuspend reads it as the scope for the two stream loaders.
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        WallpaperSelectionJob job = (WallpaperSelectionJob) create((CoroutineScope) o1, (continuations.Continuation) o2);
        core.CoroutineUnit unit = core.CoroutineUnit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineState state = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        preconditions.ResultUtil.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DoubleWallpaperViewModel viewModel = this.viewModel;
        WallpaperPreferences preferences = viewModel.preferences;
        Set unlockedWallpapers = preferences.getUnlockedWallpapers();
        preferences.setUnlockedWallpapers(
                collections.ListUtils.addElement(unlockedWallpapers, String.valueOf(wallpaper.getId())));
        scheduling.IoDispatcher dispatcher = coroutines.Dispatchers.io;
        // Both loaders run concurrently on the I/O dispatcher in the caller's scope, so either may
        // finish first.
        builders.CoroutineLauncher.launch(coroutineScope, dispatcher, null, new ReadWallpaperStreamCoroutine(wallpaper, viewModel, null), 2);
        builders.CoroutineLauncher.launch(coroutineScope, dispatcher, null, new SecondaryStreamLoader(wallpaper, viewModel, null), 2);
        WallpaperPreferences downloadPreferences = viewModel.preferences;
        downloadPreferences.setDownloadedWallpapers(
                collections.ListUtils.addElement(downloadPreferences.getDownloadedWallpapers(), String.valueOf(wallpaper.getId())));
        // Counts every selection, including repeats of the same wallpaper.
        downloadPreferences.setApplyCount(downloadPreferences.getApplyCount() + 1L);
        // Unlike the loaders, the insert is launched in the scope that h0_2.f gives for the view
        // model, not in the caller's scope.
        builders.CoroutineLauncher.launch(h0_2.f(viewModel), dispatcher, null, new InsertWallpaperCoroutine(wallpaper, viewModel, null), 2);
        // Posted right after launching, before any of the launched jobs complete. isCurrentItem
        // becomes shouldShowAds.
        viewModel.uiState.i(new SuccessState(isCurrentItem));
        return core.CoroutineUnit.INSTANCE;
    }
}
