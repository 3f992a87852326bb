package app.wallpaper.listeners;

import com.android.haki.ads.base.HakiAdView;

public final class VisibilityUpdate extends P9.i_2 implements V9.c_2 {
    public final HakiAdView view;
    public final boolean visible;

    public VisibilityUpdate(HakiAdView hakiAdView, boolean z, N9.e_2 continuation) {
        super(2, continuation);
        this.view = hakiAdView;
        this.visible = z;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        return new VisibilityUpdate(view, visible, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Builds a fresh copy for the given continuation and runs it at once, never suspending.
        VisibilityUpdate continuation = (VisibilityUpdate) create(obj, (N9.e_2) obj1);
        J9.x_2 unit = J9.x_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        O9.a_2 coroutineSuspended = O9.a_2.COROUTINE_SUSPENDED;
        Y1.K_2.D0(result);
        // Mapping is inverted: true sets INVISIBLE (4), false sets VISIBLE (0). INVISIBLE keeps
        // the layout space.
        this.view.setVisibility(visible ? 4 : 0);
        return J9.x_2.a;
    }
}
