package app.wallpaper.work;

import results.ResultUtil;
import support.AppContextHolder;
import templates.TemplateNames;
import ads.nativead.WallpaperActionHandler;

import com.android.haki.ads.base.AdType;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.doublewallpaper.DoubleWallpaperFragment;

public final class SetWallpaperRewardedCoroutine extends P9.i_2 implements V9.b_2 {
    public final DoubleWallpaperFragment fragment;
    public final Wallpaper wallpaper;

    @Override
    public final Object invoke(Object p1) {
        // A fresh instance is built through create, so each call runs with its own continuation.
        SetWallpaperRewardedCoroutine coroutine = (SetWallpaperRewardedCoroutine) create((N9.e_2) p1);
        J9.x_2 unit = J9.x_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O9.a_2 state = O9.a_2.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        // Completes without suspending. The ad request carries the wallpaper's template name, and
        // WallpaperActionHandler receives both the fragment and the wallpaper.
        AppContextHolder.showAd("scDoubleWP_SetWP_Rewarded0", AdType.REWARDED, TemplateNames.translateToTemplateName(this.wallpaper), new WallpaperActionHandler(8, this.fragment, wallpaper), 12);
        return J9.x_2.a;
    }

    public SetWallpaperRewardedCoroutine(Wallpaper wallpaper, DoubleWallpaperFragment subsFragment, N9.e_2 continuation) {
        super(1, continuation);
        this.wallpaper = wallpaper;
        fragment = subsFragment;
    }

    @Override
    public final N9.e_2 create(N9.e_2 continuation) {
        return new SetWallpaperRewardedCoroutine(this.wallpaper, this.fragment, continuation);
    }
}
