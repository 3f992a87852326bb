package app.wallpaper.listeners;

/**
 * Coroutine body that re-runs a slot's load with the request it was created with.
 */
public final class LoadAdContinuation extends P9.i_2 implements V9.c_2 {
    public final AdSlot slot;
    public final AdRequestConfig $adRequest;

    public LoadAdContinuation(AdSlot adSlot, AdRequestConfig adRequestConfig, N9.e_2 continuation) {
        super(2, continuation);
        this.slot = adSlot;
        this.$adRequest = adRequestConfig;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        return new LoadAdContinuation(slot, $adRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Builds a fresh copy for the given continuation and runs it at once, so invoke never
        // suspends.
        LoadAdContinuation continuation = (LoadAdContinuation) create(obj, (N9.e_2) obj1);
        J9.x_2 unit = J9.x_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O9.a_2 coroutineSuspended = O9.a_2.COROUTINE_SUSPENDED;
        Y1.K_2.D0(obj);
        AdSlot slot = this.slot;
        // Cleared first because load only starts a request when it can flip isLoading from false
        // to true.
        slot.isLoading.set(false);
        slot.load($adRequest);
        return J9.x_2.a;
    }
}
