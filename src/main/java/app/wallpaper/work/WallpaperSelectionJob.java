/*
 * Coroutine body that records the wallpaper id as unlocked and as downloaded and bumps the apply
 * counter. It starts ReadWallpaperStreamCoroutine and SecondaryStreamLoader on the IO dispatcher
 * in the caller's scope and starts insertWallpaperCoroutine in the view model's scope. It then
 * sets a SuccessState without waiting for any of those jobs.
 */
package app.wallpaper.work;


import com.wp3.features.wallpaper.Wallpaper;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import app.core.WallpaperPreferences;

public final class WallpaperSelectionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DoubleWallpaperViewModel viewModel;
    public final Wallpaper wallpaper;
    public final boolean isCurrentItem;

    public WallpaperSelectionJob(DoubleWallpaperViewModel doubleWallpaperViewModel, Wallpaper wallpaper, boolean b, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = doubleWallpaperViewModel;
        this.wallpaper = wallpaper;
        this.isCurrentItem = b;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        final WallpaperSelectionJob job = new WallpaperSelectionJob(this.viewModel, this.wallpaper, isCurrentItem, completion);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // invoke runs the body synchronously on the calling thread and returns Unit.
        WallpaperSelectionJob job = (WallpaperSelectionJob) create((CoroutineScope) o1, (kotlin.coroutines.Continuation) o2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        final CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        DoubleWallpaperViewModel viewModel = this.viewModel;
        WallpaperPreferences preferences = viewModel.getPreferences();
        Set unlockedWallpapers = preferences.getUnlockedWallpapers();
        // SetsKt.plus returns a new set with the id as a string, so {"3"} plus id 7 gives {"3",
        // "7"}; an id already present leaves the set unchanged.
        preferences.setUnlockedWallpapers(
                kotlin.collections.SetsKt.plus(unlockedWallpapers, String.valueOf(wallpaper.getId())));
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // Both loaders are launched in the receiver scope, so cancelling that scope cancels them
        // too.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReadWallpaperStreamCoroutine(wallpaper, viewModel, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondaryStreamLoader(wallpaper, viewModel, null));
        WallpaperPreferences downloadPreferences = viewModel.getPreferences();
        downloadPreferences.setDownloadedWallpapers(
                kotlin.collections.SetsKt.plus(downloadPreferences.getDownloadedWallpapers(), String.valueOf(wallpaper.getId())));
        // The apply count is a long that goes up by one per run, so 4 becomes 5.
        downloadPreferences.setPref_applyCount(downloadPreferences.getPref_applyCount() + 1L);
        // Unlike the loaders, the insert is launched in the scope of the view
        // model, not in the caller's scope.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> InsertWallpaperCoroutineKt.insertWallpaperCoroutine(wallpaper, viewModel, continuation));
        // Set right after the launches return; the SuccessState flag is this job's isCurrentItem
        // value.
        viewModel.getWallpapers3().setValue(new SuccessState(isCurrentItem));
        return kotlin.Unit.INSTANCE;
    }
}
