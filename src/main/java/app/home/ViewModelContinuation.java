package app.home;

import continuation.Continuation;
import lambdas.SuspendContinuation;

/**
 * Holds a suspended load call's result and state so the owner can resume it.
 */
public final class ViewModelContinuation extends SuspendContinuation {
    public Object result;
    public int signedState;
    public final HomeStateSource owner;

    public ViewModelContinuation(HomeStateSource homeStateSource, Continuation continuation) {
        super(continuation);
        this.owner = homeStateSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it is continuing, not starting.
        this.signedState |= Integer.MIN_VALUE;
        // Re-enters load with this continuation so it picks up from the saved state.
        return this.owner.load(this);
    }
}
