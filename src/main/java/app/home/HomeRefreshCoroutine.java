/*
 * Coroutine body that asks the fragment's home view model to refresh. Like the other lambdas here,
 * it never suspends: invoke makes a new instance through create, which drops the scope argument,
 * and then runs invokeSuspend immediately and returns Unit.
 */
package app.home;

import kotlin.ResultKt;

import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HomeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        HomeRefreshCoroutine homeRefreshCoroutine = (HomeRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        homeRefreshCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The view model is read from the fragment when the body runs, not when the coroutine is
        // created.
        this.fragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
