package app.wallpaper.work;

import android.widget.LinearLayout;

import checks.NullSafetyChecks;
import layout.AdSizeUtils;
import results.ResultUtil;

import com.wp3.R;
import com.wp3.databinding.FragmentDoubleWallpaperBinding;
import com.wp3.features.wallpaper.Wallpaper;

/**
 * Updates the set-wallpaper button for the current wallpaper. A null wallpaper hides it. Otherwise
 * the button is selected only when unlocked, and shows a lock icon only when locked.
 */
public final class WallpaperLockUiCoroutine extends P9.i_2 implements V9.c_2 {
    public Object wallpaper;

    @Override
    public final Object invoke(Object wallpaper, Object obj) {
        Wallpaper wallpaper2 = (Wallpaper) wallpaper;
        N9.e_2 continuation = (N9.e_2) obj;

        // Each invoke gets its own instance, so one call's wallpaper never leaks into another.
        WallpaperLockUiCoroutine coroutine = new WallpaperLockUiCoroutine(this.binding, continuation);
        coroutine.wallpaper = wallpaper2;

        return coroutine.invokeSuspend(J9.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O9.a_2 state = O9.a_2.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(obj);
        Wallpaper wallpaper = (Wallpaper) this.wallpaper;
        LinearLayout llSetWallpaper = binding.llSetWallpaper;
        NullSafetyChecks.checkNotNullExpressionValue(llSetWallpaper, "llSetWallpaper");
        AdSizeUtils.setVisible(llSetWallpaper, wallpaper != null);
        if (wallpaper != null) {
            boolean locked = wallpaper.isLocked();
            binding.llSetWallpaper.setSelected(!locked);
            // A drawable id of 0 leaves that side empty, so an unlocked wallpaper clears a lock
            // icon left from before.
            binding.tvSetWallpaper.setCompoundDrawablesWithIntrinsicBounds(locked ? R.drawable.ic_lock_24px : 0, 0, 0, 0);
            binding.tvSetWallpaper.invalidate();
        }
        return J9.x_2.a;
    }

    public final FragmentDoubleWallpaperBinding binding;

    public WallpaperLockUiCoroutine(FragmentDoubleWallpaperBinding fragmentDoubleWallpaperBinding, N9.e_2 continuation) {
        super(2, continuation);
        binding = fragmentDoubleWallpaperBinding;
    }

    @Override
    public final N9.e_2 create(Object obj, N9.e_2 continuation) {
        WallpaperLockUiCoroutine coroutine = new WallpaperLockUiCoroutine(binding, continuation);
        coroutine.wallpaper = obj;
        return coroutine;
    }
}
