/*
 * Flow step that receives each new tag list and passes it to the home view model. create stores
 * the list in tags and invoke runs the body immediately. invokeSuspend then launches a
 * TagsPublishCoroutine in the view model's scope on the IO dispatcher, which does the actual write
 * to tagsFlow.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;
import com.wp3.screens.home.HomeWallpaperFragment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TagsUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object tags;
    public final HomeWallpaperFragment fragment;

    public TagsUpdateCoroutine(HomeWallpaperFragment homeWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TagsUpdateCoroutine tagsUpdateCoroutine = new TagsUpdateCoroutine(this.fragment, continuation);
        // The list arrives as create's first argument and is cast back to List only in
        // invokeSuspend.
        tagsUpdateCoroutine.tags = obj;
        return tagsUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TagsUpdateCoroutine tagsUpdateCoroutine = (TagsUpdateCoroutine) create((List) obj, (Continuation) obj2);
        Unit coroutineUnit = Unit.INSTANCE;
        tagsUpdateCoroutine.invokeSuspend(coroutineUnit);
        return coroutineUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List tags = (List) this.tags;
        HomeViewModel viewModel = this.fragment.getViewModel();
        // A null list fails here, naming "tags", before anything is launched.
        Intrinsics.checkNotNullParameter(tags, "tags");
        // launch returns at once; the write happens later and is cancelled along with the view
        // model's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TagsPublishCoroutine(viewModel, tags, null));
        return Unit.INSTANCE;
    }
}
