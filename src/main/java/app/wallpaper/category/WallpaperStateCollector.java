/*
 * Coroutine body run for each emitted wallpaper list. It replaces the wallpapers part of the view
 * model's DataState and keeps the otherWallpapers map. create stores the emitted list in the
 * wallpapers field, which invokeSuspend then reads.
 */
package app.wallpaper.category;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WallpaperStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object wallpapers;
    public final CategoryWallpaperViewModel viewModel;

    @Override
    public final Object invoke(Object p1, Object p2) {
        WallpaperStateCollector collector = (WallpaperStateCollector) create((List) p1, (Continuation) p2);
        Unit p22 = Unit.INSTANCE;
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
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        List wallpapers = (List) this.wallpapers;
        MutableStateFlow mutableState = this.viewModel.state;
        // Mask 2 keeps the current otherWallpapers and takes the new list, so passing null for the
        // map is fine. For example, state (A, M) with emission B becomes (B, M). A new state equal
        // to the old one does not notify collectors, since StateFlow compares values with equals.
        mutableState.setValue(DataState.copy((DataState) mutableState.getValue(), wallpapers, null, 2));
        return Unit.INSTANCE;
    }
}
