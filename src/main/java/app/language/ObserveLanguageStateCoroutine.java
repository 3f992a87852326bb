package app.language;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.wp3.screens.language.LanguageFragment;

/**
 * Starts ApplyLanguageCoroutine and runs LanguageClickCallback kind 2 when that job ends.
 */
public final class ObserveLanguageStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final LanguageFragment fragment;

    public ObserveLanguageStateCoroutine(LanguageFragment fragment, kotlin.coroutines.Continuation continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ObserveLanguageStateCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs a fresh copy built by create, with Unit as input.
        ObserveLanguageStateCoroutine coroutine = (ObserveLanguageStateCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LanguageFragment fragment = this.fragment;
        LanguageViewModel viewModel = (LanguageViewModel) fragment.viewModel4.getValue();
        // The apply job runs in the view model scope, not this coroutine's scope. The completion
        // handler fires on success, failure or cancellation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyLanguageCoroutine(viewModel, null)).invokeOnCompletion(new LanguageClickCallback(fragment, 2));
        return Unit.INSTANCE;
    }
}
