package app.home;

import androidx.lifecycle.h0_2;
import checks.NullSafetyChecks;
import com.wp3.screens.home.HomeWallpaperFragment;
import continuation.Continuation;
import dispatch.DispatcherHolder;
import functions.SuspendFunction2;
import java.util.List;
import lambdas.SuspendLambda;
import lang.CoroutineUnit;
import launch.CoroutineLauncher;
import suspension.CoroutineState;
import util.ResultUtil;

/**
 * Same shape as the category updater, but for tags; a null list fails before anything is launched.
 */
public final class TagsUpdateCoroutine extends SuspendLambda implements SuspendFunction2 {
    public Object tags;
    public final HomeWallpaperFragment fragment;

    public TagsUpdateCoroutine(HomeWallpaperFragment homeWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TagsUpdateCoroutine tagsUpdateCoroutine = new TagsUpdateCoroutine(this.fragment, continuation);
        tagsUpdateCoroutine.tags = obj;
        return tagsUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagsUpdateCoroutine tagsUpdateCoroutine = (TagsUpdateCoroutine) create((List) obj, (Continuation) obj2);
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        tagsUpdateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        List tags = (List) this.tags;
        HomeViewModel viewModel = this.fragment.getViewModel();
        NullSafetyChecks.checkNotNullParameter(tags, "tags");
        // The tag flow is written from a separate coroutine in the view model's scope on the
        // background dispatcher, so this lambda returns before the value is set.
        CoroutineLauncher.launch(h0_2.f(viewModel), DispatcherHolder.background, null, new TagsPublishCoroutine(viewModel, tags, null), 2);
        return CoroutineUnit.INSTANCE;
    }
}
