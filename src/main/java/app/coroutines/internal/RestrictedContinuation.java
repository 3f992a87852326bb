package app.coroutines.internal;

import N9.j_2;
import N9.k_2;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(N9.e_2 continuation) {
        super(continuation);
        // Any completion whose context is not k_2.a is rejected. A null completion is accepted.
        if (continuation != null && continuation.getContext() != k_2.a) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final j_2 getContext() {
        return k_2.a;
    }
}
