/*
 * Updates the set-wallpaper button in a FragmentDoubleWallpaperBinding from the current wallpaper:
 * the button is hidden when there is none, and otherwise shows a lock icon and loses its selected
 * state when the wallpaper is locked. invoke and create each make a new instance holding the
 * wallpaper, and invokeSuspend does the work without suspending.
 */
package app.wallpaper.work;

import android.widget.LinearLayout;

import androidx.core.view.ViewKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import com.wp3.R;
import com.wp3.databinding.FragmentDoubleWallpaperBinding;
import com.wp3.features.wallpaper.Wallpaper;

public final class WallpaperLockUiCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object wallpaper;

    /**
     * The first argument must be a Wallpaper or null; it is cast before being stored on the new
     * instance.
     */
    @Override
    public final Object invoke(Object wallpaper, Object obj) {
        Wallpaper wallpaper2 = (Wallpaper) wallpaper;
        Continuation continuation = (Continuation) obj;

        WallpaperLockUiCoroutine coroutine = new WallpaperLockUiCoroutine(this.binding, continuation);
        coroutine.wallpaper = wallpaper2;

        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // wallpaper is typed Object because create stores its argument unchecked; a non-Wallpaper
        // value fails this cast.
        Wallpaper wallpaper = (Wallpaper) this.wallpaper;
        LinearLayout llSetWallpaper = binding.llSetWallpaper;
        Intrinsics.checkNotNullExpressionValue(llSetWallpaper, "llSetWallpaper");
        // ViewKt.setVisible makes the view GONE, not INVISIBLE, when the wallpaper is null, so it
        // stops taking layout space.
        ViewKt.setVisible(llSetWallpaper, wallpaper != null);
        if (wallpaper != null) {
            boolean locked = wallpaper.isLocked();
            binding.llSetWallpaper.setSelected(!locked);
            // Resource id 0 sets no drawable, so an unlocked wallpaper shows plain text;
            // invalidate then redraws the label.
            binding.tvSetWallpaper.setCompoundDrawablesWithIntrinsicBounds(locked ? R.drawable.ic_lock_24px : 0, 0, 0, 0);
            binding.tvSetWallpaper.invalidate();
        }
        return Unit.INSTANCE;
    }

    public final FragmentDoubleWallpaperBinding binding;

    public WallpaperLockUiCoroutine(FragmentDoubleWallpaperBinding fragmentDoubleWallpaperBinding, Continuation continuation) {
        super(2, continuation);
        binding = fragmentDoubleWallpaperBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WallpaperLockUiCoroutine coroutine = new WallpaperLockUiCoroutine(binding, continuation);
        coroutine.wallpaper = obj;
        return coroutine;
    }
}
