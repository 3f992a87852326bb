/*
 * Coroutine body that loads one URL through Glide using the view model's context, blocks until the
 * load completes, and swallows any failure. invoke builds a fresh instance and runs it to
 * completion before returning Unit.
 */
package app.wallpaper.work;

public final class PreloadWallpaperJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DoubleWallpaperViewModel viewModel;
    public final String url;

    public PreloadWallpaperJob(DoubleWallpaperViewModel doubleWallpaperViewModel, String str, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = doubleWallpaperViewModel;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The scope argument is ignored; only the view model, URL and continuation carry over.
        return new PreloadWallpaperJob(this.viewModel, this.url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PreloadWallpaperJob job = (PreloadWallpaperJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this.viewModel.context).load(this.url);
            requestBuilder.getClass();
            // submit() with no size loads the image at its original dimensions.
            com.bumptech.glide.request.FutureTarget target = requestBuilder.submit();
            // Callbacks run on the thread that completes the load, so get() does not wait on
            // another thread's queue.
            // Blocks the current thread until the load succeeds or fails.
            target.get();
        } catch (Exception e) {
            // Any failure, including interruption or a failed load reported by get, is only
            // printed, so the coroutine still returns Unit.
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
