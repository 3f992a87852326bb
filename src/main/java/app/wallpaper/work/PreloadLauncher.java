/*
 * Coroutine body that, when run with a CoroutineScope receiver, launches a PreloadWallpaperJob for
 * the given URL in that scope. It returns the launched Job without waiting for it.
 */
package app.wallpaper.work;

public final class PreloadLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    public final DoubleWallpaperViewModel viewModel;
    public final String url;

    public PreloadLauncher(DoubleWallpaperViewModel doubleWallpaperViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = doubleWallpaperViewModel;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance holding the same view model and URL, with the scope saved
        // for invokeSuspend to read.
        PreloadLauncher preloadLauncher = new PreloadLauncher(this.viewModel, this.url, continuation);
        preloadLauncher.scope = obj;
        return preloadLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadLauncher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; otherwise the value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        String url = this.url;
        DoubleWallpaperViewModel viewModel = this.viewModel;
        // The empty context adds nothing, so the job inherits the dispatcher and parent of the
        // scope.
        return kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PreloadWallpaperJob(viewModel, url, null));
    }
}
