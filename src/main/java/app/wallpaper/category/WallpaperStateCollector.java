package app.wallpaper.category;

import java.util.List;

import continuations.Continuation;
import core.CoroutineUnit;
import P9.SuspendLambda;
import functions.SuspendFunction2;
import stateflow.MutableLanguageState;
import suspension.CoroutineState;
import util.Preconditions;

/**
 * Collects each wallpaper list and writes it into the view model's state.
 */
public final class WallpaperStateCollector extends SuspendLambda implements SuspendFunction2 {
    public Object wallpapers;
    public final CategoryWallpaperViewModel viewModel;

    @Override
    public final Object invoke(Object p1, Object p2) {
        WallpaperStateCollector collector = (WallpaperStateCollector) create((List) p1, (Continuation) p2);
        CoroutineUnit p22 = CoroutineUnit.INSTANCE;
        collector.invokeSuspend(p22);
        return p22;
    }

    public WallpaperStateCollector(CategoryWallpaperViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WallpaperStateCollector wallpaperStateCollector = new WallpaperStateCollector(this.viewModel, continuation);
        wallpaperStateCollector.wallpapers = value;
        return wallpaperStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        Preconditions.throwOnFailure(value);
        List wallpapers = (List) this.wallpapers;
        MutableLanguageState mutableState = this.viewModel.state;
        // Mask 2 keeps the current otherWallpapers and replaces only the wallpapers list. The read
        // and the set are two separate steps, not one atomic update.
        mutableState.setValue(DataState.copy((DataState) mutableState.getValue(), wallpapers, null, 2));
        return CoroutineUnit.INSTANCE;
    }
}
