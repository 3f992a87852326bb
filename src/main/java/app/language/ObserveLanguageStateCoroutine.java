package app.language;

import androidx.lifecycle.ViewModelKt;

import app.checks.ResultUtil;
import app.coroutines.TaskScope;
import app.functions.SuspendFunction2;
import app.launch.CoroutineLauncher;
import app.runtime.CoroutineUnit;
import app.suspension.CoroutineState;

import com.wp3.screens.language.LanguageFragment;

/**
 * Starts ApplyLanguageCoroutine and runs LanguageClickCallback kind 2 when that job ends.
 */
public final class ObserveLanguageStateCoroutine extends P9.i_2 implements SuspendFunction2 {
    public final LanguageFragment fragment;

    public ObserveLanguageStateCoroutine(LanguageFragment fragment, N9.e_2 continuation) {
        this.fragment = fragment;
        super(2, continuation);
    }

    @Override
    public final N9.e_2 create(Object value, N9.e_2 continuation) {
        return new ObserveLanguageStateCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs a fresh copy built by create, with Unit as input.
        ObserveLanguageStateCoroutine coroutine = (ObserveLanguageStateCoroutine) create((TaskScope) p1, (N9.e_2) p2);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        LanguageFragment fragment = this.fragment;
        LanguageViewModel viewModel = (LanguageViewModel) fragment.viewModel4.getValue();
        // The apply job runs in the view model scope, not this coroutine's scope. The completion
        // handler fires on success, failure or cancellation.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ApplyLanguageCoroutine(viewModel, null), 3).invokeOnCompletion(new LanguageClickCallback(fragment, 2));
        return CoroutineUnit.INSTANCE;
    }
}
