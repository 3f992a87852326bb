/*
 * A coroutine block that shows a short toast with the wallpaper_downloaded string, using the view
 * model's context. invoke casts its first argument to CoroutineScope, builds a fresh instance
 * through create, which drops that argument, and runs the body directly without suspending.
 */
package app.wallpaper.preview;

import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import com.wp3.R;

public final class ToastCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperViewModel viewModel;

    public ToastCollector(WallpaperViewModel wallpaperViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wallpaperViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure; invoke passes Unit, so this passes.
        ResultKt.throwOnFailure(obj);
        // 0 is Toast.LENGTH_SHORT. Toast.show needs a thread with a Looper, normally the main
        // thread.
        Toast.makeText(this.viewModel.context, this.viewModel.context.getString(R.string.wallpaper_downloaded), 0).show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming argument is not stored, because the body needs only the view model.
        return new ToastCollector(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final ToastCollector toastCollector = (ToastCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        toastCollector.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }
}
