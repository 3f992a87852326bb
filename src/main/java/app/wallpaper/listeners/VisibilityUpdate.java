/*
 * Coroutine body that sets a HakiAdView's visibility once when run. invoke builds a fresh instance
 * through create and calls invokeSuspend directly with Unit; the body never suspends, so it
 * completes within that call.
 */
package app.wallpaper.listeners;

import com.android.haki.ads.base.HakiAdView;

public final class VisibilityUpdate extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HakiAdView view;
    public final boolean visible;

    public VisibilityUpdate(HakiAdView hakiAdView, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = hakiAdView;
        this.visible = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VisibilityUpdate(view, visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        VisibilityUpdate continuation = (VisibilityUpdate) create(obj, (kotlin.coroutines.Continuation) obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so visible == true hides the view while it
        // keeps its layout space.
        this.view.setVisibility(visible ? 4 : 0);
        return kotlin.Unit.INSTANCE;
    }
}
