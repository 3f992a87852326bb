package app.wallpaper.work;

/**
 * Loads url through Glide and blocks until the load finishes, so the image is ready before it is
 * shown. A failure is printed and dropped, so this job never fails.
 */
public final class PreloadWallpaperJob extends P9.SuspendLambda implements functions.SuspendFunction2 {
    public final DoubleWallpaperViewModel viewModel;
    public final String url;

    public PreloadWallpaperJob(DoubleWallpaperViewModel doubleWallpaperViewModel, String str, continuations.Continuation completion) {
        super(2, completion);
        this.viewModel = doubleWallpaperViewModel;
        this.url = str;
    }

    @Override
    public final continuations.Continuation create(Object value, continuations.Continuation completion) {
        return new PreloadWallpaperJob(this.viewModel, this.url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PreloadWallpaperJob job = (PreloadWallpaperJob) create((coroutines.CoroutineScope) scope, (continuations.Continuation) continuation);
        core.CoroutineUnit unit = core.CoroutineUnit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineState state = intrinsics.CoroutineState.COROUTINE_SUSPENDED;
        preconditions.ResultUtil.throwOnFailure(result);
        try {
            com.bumptech.glide.j_2 requestBuilder = com.bumptech.glide.b_2.e(this.viewModel.context).k(this.url);
            requestBuilder.getClass();
            targets.FutureRequestTarget target = new targets.FutureRequestTarget();
            // Callbacks run on the thread that completes the load, so get() does not wait on
            // another thread's queue.
            requestBuilder.y(target, target, requestBuilder, executors.ExecutorUtil.directExecutor);
            // Blocks the current thread until the load succeeds or fails.
            target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return core.CoroutineUnit.INSTANCE;
    }
}
