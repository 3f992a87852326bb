/*
 * Starts the apply-language step and chains navigation after it. It launches
 * ApplyLanguageCoroutine in the view model's scope and registers LanguageClickCallback kind 2 to
 * run when that job finishes. It does no other work and does not suspend.
 */
package app.language;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.wp3.screens.language.LanguageFragment;

public final class ObserveLanguageStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageFragment fragment;

    public ObserveLanguageStateCoroutine(LanguageFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ObserveLanguageStateCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ObserveLanguageStateCoroutine coroutine = (ObserveLanguageStateCoroutine) create((CoroutineScope) p1, (Continuation) p2);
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
        // viewModelScope keeps the apply job alive while the view model lives, even after the view
        // scope that started this coroutine is gone. invokeOnCompletion fires on normal
        // completion, failure or cancellation, so navigation runs in each case.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApplyLanguageCoroutine(viewModel, null)).invokeOnCompletion(new LanguageClickCallback(fragment, 2));
        return Unit.INSTANCE;
    }
}
