/*
 * Coroutine body run with each new wallpaper state, deciding whether a live-wallpaper preview page
 * shows video. When the state says this page's own wallpaper is playing, it attaches the parent
 * list fragment's player to the page's PlayerView and makes the view visible. Otherwise it
 * detaches the player and hides the view. The state reaches the body through the state field set
 * in create, and the body never suspends.
 */
package app.wallpaper.preview;

import androidx.media3.ui.PlayerView;

import com.wp3.databinding.FragmentPreviewItemLiveBinding;
import com.wp3.features.wallpaper.Wallpaper;
import com.wp3.screens.preview.PreviewWallpaperListFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.ResultKt;

public final class PreviewPlayerSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the WallpaperState passed to create; invokeSuspend reads it once.
     */
    public Object state;
    public final LivePreviewFragment owner;

    public PreviewPlayerSync(LivePreviewFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PreviewPlayerSync sync = new PreviewPlayerSync(owner, continuation);
        // Stores the emitted value so invokeSuspend can read it; it must be a WallpaperState or
        // the cast there fails.
        sync.state = value;
        return sync;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PreviewPlayerSync sync = (PreviewPlayerSync) create((WallpaperState) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        WallpaperState wallpaperState = (WallpaperState) this.state;
        LivePreviewFragment owner = this.owner;
        Wallpaper wallpaper = owner.getWallpaper();
        // Stays null, so a page whose parent fragment is gone gets no player even in the playing
        // case.
        ExoPlayer player = null;
        // Attach the shared player only while this page's wallpaper is the one playing
        if (wallpaper != null && wallpaperState.videoState.wallpaperId == wallpaper.getId() && wallpaperState.videoState.isPlaying) {
            // Example: if the state has wallpaperId 7 and is playing and the page's wallpaper id
            // is 7, the player is attached and the view shown; a page id of 8, or playing false,
            // falls to the else branch.
            FragmentPreviewItemLiveBinding binding = (FragmentPreviewItemLiveBinding) owner.getBinding();
            if (binding != null) {
                PlayerView pView = binding.pView;
                if (pView != null) {
                    PreviewWallpaperListFragment fragment = (PreviewWallpaperListFragment) owner.getParentBaseFragment();
                    pView.setPlayer(fragment != null ? fragment.getPlayer() : player);
                }
            }
            // The binding is read again and null-checked on its own, so a view torn down between
            // the two steps is skipped rather than dereferenced.
            FragmentPreviewItemLiveBinding binding2 = (FragmentPreviewItemLiveBinding) owner.getBinding();
            if (binding2 != null) {
                PlayerView pView = binding2.pView;
                if (pView != null) {
                    // 0 is View.VISIBLE.
                    pView.setVisibility(0);
                }
            }
        } else {
            // Detaching keeps a page that is not playing from staying bound to the player.
            FragmentPreviewItemLiveBinding binding = (FragmentPreviewItemLiveBinding) owner.getBinding();
            if (binding != null) {
                PlayerView pView = binding.pView;
                if (pView != null) {
                    pView.setPlayer(null);
                }
            }
            FragmentPreviewItemLiveBinding binding2 = (FragmentPreviewItemLiveBinding) owner.getBinding();
            if (binding2 != null) {
                PlayerView pView = binding2.pView;
                if (pView != null) {
                    // 8 is View.GONE, so the hidden view also takes no layout space.
                    pView.setVisibility(8);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
