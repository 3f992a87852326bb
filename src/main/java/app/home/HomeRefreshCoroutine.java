package app.home;

import com.wp3.screens.home.HomeWallpaperFragment;
import continuation.Continuation;
import dispatch.LaunchScope;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Two-argument suspend lambda that asks the fragment's view model to reload; it never suspends.
 */
public final class HomeRefreshCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final HomeWallpaperFragment fragment;

    public HomeRefreshCoroutine(HomeWallpaperFragment homeWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeRefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The launch scope argument is only used to build a fresh instance; each run gets its own
        // copy.
        HomeRefreshCoroutine homeRefreshCoroutine = (HomeRefreshCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        homeRefreshCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before doing any work.
        ResultUtil.throwOnFailure(obj);
        this.fragment.getViewModel().reload();
        return CoroutineUnit.INSTANCE;
    }
}
