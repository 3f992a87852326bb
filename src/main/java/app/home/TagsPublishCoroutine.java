package app.home;

import continuation.Continuation;
import dispatch.LaunchScope;
import functions.SuspendFunction2;
import java.util.List;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Writes a tag list into the view model's tag flow; it never suspends.
 */
public final class TagsPublishCoroutine extends SuspendLambda implements SuspendFunction2 {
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
        TagsPublishCoroutine tagsPublishCoroutine = (TagsPublishCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        tagsPublishCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        // This value becomes the tags input of the combined home state.
        this.viewModel.tagsFlow.setValue(this.tags);
        return CoroutineUnit.INSTANCE;
    }
}
