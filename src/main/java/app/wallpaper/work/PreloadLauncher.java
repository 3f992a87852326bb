package app.wallpaper.work;

/**
 * Starts a PreloadWallpaperJob as a child of the scope it runs in. It returns without waiting for
 * the load.
 */
public final class PreloadLauncher extends P9.SuspendLambda implements functions.SuspendFunction2 {
    public Object scope;
    public final DoubleWallpaperViewModel viewModel;
    public final String url;

    public PreloadLauncher(DoubleWallpaperViewModel doubleWallpaperViewModel, String str, continuations.Continuation continuation) {
        super(2, continuation);
        this.viewModel = doubleWallpaperViewModel;
        this.url = str;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        PreloadLauncher preloadLauncher = new PreloadLauncher(this.viewModel, this.url, continuation);
        // invokeSuspend launches into this scope, so it must be set before running.
        preloadLauncher.scope = obj;
        return preloadLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the sibling jobs, this returns what invokeSuspend returns, the launched job, not
        // Unit.
        return ((PreloadLauncher) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(core.CoroutineUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineState state = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        preconditions.ResultUtil.throwOnFailure(obj);
        coroutines.CoroutineScope coroutineScope = (coroutines.CoroutineScope) this.scope;
        String url = this.url;
        DoubleWallpaperViewModel viewModel = this.viewModel;
        // A null context leaves the dispatcher to the scope, so get() blocks whatever thread that
        // scope uses.
        return builders.CoroutineLauncher.launch(coroutineScope, null, null, new PreloadWallpaperJob(viewModel, url, null), 3);
    }
}
