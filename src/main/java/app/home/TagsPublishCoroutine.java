/*
 * Coroutine body that writes a given tag list into the home view model's tagsFlow.
 * TagsUpdateCoroutine launches it in the view model's scope on the IO dispatcher. It never
 * suspends: invoke builds a fresh instance through create, runs invokeSuspend at once and returns
 * Unit.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TagsPublishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final List tags;

    public TagsPublishCoroutine(HomeViewModel homeViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.tags = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TagsPublishCoroutine(this.viewModel, this.tags, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagsPublishCoroutine tagsPublishCoroutine = (TagsPublishCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        tagsPublishCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before tagsFlow is touched.
        ResultKt.throwOnFailure(obj);
        // The new value makes combinedState emit a UiState with these tags; a list equal to the
        // current value causes no emission.
        this.viewModel.tagsFlow.setValue(this.tags);
        return Unit.INSTANCE;
    }
}
