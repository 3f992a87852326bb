package app.home;

import I2.UiActionHandler;

import N5.AppContextHolder;

import Y1.K_2;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.home.UltraHDWallpaperFragment;

import app.ui.base.BaseViewBindingFragment;

/**
 * Coroutine body that shows an interstitial ad before the wallpaper click action runs.
 */
public final class TrackWallpaperClickContinuation extends P9.i_2 implements V9.c_2 {
    public final Wallpaper $wallpaper;
    public final UltraHDWallpaperFragment this$0;
    public final BaseViewBindingFragment $fragment;

    public TrackWallpaperClickContinuation(Wallpaper wallpaper, UltraHDWallpaperFragment ultraHDWallpaperFragment, BaseViewBindingFragment baseViewBindingFragment, N9.e_2 continuation) {
        super(2, continuation);
        this.$wallpaper = wallpaper;
        this.this$0 = ultraHDWallpaperFragment;
        this.$fragment = baseViewBindingFragment;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        return new TrackWallpaperClickContinuation(this.$wallpaper, this.this$0, this.$fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh copy for each call, runs it at once and always returns Unit; its result
        // is ignored.
        TrackWallpaperClickContinuation lambda = (TrackWallpaperClickContinuation) create((lb.E_2) obj, (N9.e_2) continuation);
        J9.x_2 unit = J9.x_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O9.a_2 coroutineState = O9.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed value before any work is done.
        K_2.D0(obj);
        // The handler runs the click action once the ad flow ends; the last argument, 12, is
        // passed through as is.
        AppContextHolder.showAdThen("sctab4K_Item_CLICK", AdType.INTERSTITIAL, x6.WallpaperExtensions.toAdExtra(this.$wallpaper), new UiActionHandler(this.this$0, this.$fragment, this.$wallpaper, 6), 12);
        return J9.x_2.a;
    }
}
