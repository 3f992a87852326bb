package app.language;

import ads.nativead.WallpaperActionHandler;

import androidx.lifecycle.LifecycleOwner;

import app.analytics.AppContextHolder;
import app.coroutines.CoroutineJob;
import app.functions.ActionCallback;
import app.lang.ObjectChecks;
import app.launch.CoroutineLauncher;
import app.runtime.CoroutineUnit;
import app.view.NativeViewUtil;
import app.wallpaper.listeners.AdSession;

import ba.u_2;

import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils$LanguageModel;

import v1.L_2;
import v1.v_2;

/**
 * One callback type serves four actions chosen by kind. Kinds 0 and 1 receive an AdSession and
 * kind 2 receives a Throwable. Any other kind receives a LanguageModel.
 */
public final class LanguageClickCallback implements ActionCallback {
    public final int kind;
    public final LanguageFragment fragment;

    public LanguageClickCallback(LanguageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object parameter) {
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        int kind = this.kind;
        LanguageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AdSession session = (AdSession) parameter;
                u_2[] properties = LanguageFragment.delegatedProperties;
                ObjectChecks.checkParameter(fragment, "this$0");
                ObjectChecks.checkParameter(session, "it");
                // With no nav controller, only onScreenClosed runs.
                v_2 navController = fragment.findNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                fragment.onScreenClosed();
                return unit;
            }
            case 1: {
                AdSession session = (AdSession) parameter;
                u_2[] properties = LanguageFragment.delegatedProperties;
                ObjectChecks.checkParameter(fragment, "this$0");
                ObjectChecks.checkParameter(session, "it");
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Starts the apply-language flow. That flow calls back with kind 2 when it
                // finishes.
                CoroutineLauncher.launch(NativeViewUtil.getLifecycleScope(viewLifecycleOwner), null, null, new ObserveLanguageStateCoroutine(fragment, null), 3);
                return unit;
            }
            case 2: {
                Throwable error = (Throwable) parameter;
                u_2[] properties = LanguageFragment.delegatedProperties;
                // Runs on job completion whether error is null or not, and error is never read. A
                // first launch navigates forward; otherwise the screen pops back.
                if (fragment.isFirstLaunch()) {
                    v_2 navController = fragment.findNavController();
                    if (navController != null) {
                        navController.navigate(2131362418, null, new L_2(false, false, 2131362280, true, false, -1, -1, -1, -1));
                    }
                } else {
                    v_2 navController = fragment.findNavController();
                    if (navController != null) {
                        navController.popBackStack();
                    }
                }
                return unit;
            }
            default: {
                LanguageUtils$LanguageModel model = (LanguageUtils$LanguageModel) parameter;
                u_2[] properties = LanguageFragment.delegatedProperties;
                fragment.getClass();
                AppContextHolder.logEvent("scLanguage_Choose_CLICK", null, new WallpaperActionHandler(18, fragment, model), 6);
                // Cancels the previous job before launching so only the latest click's
                // SaveButtonRevealer runs. The new job is kept in controller for the next click.
                CoroutineJob job = fragment.controller;
                if (job != null) {
                    job.cancel(null);
                }
                fragment.controller = CoroutineLauncher.launch(NativeViewUtil.getLifecycleScope(fragment), null, null, new SaveButtonRevealer(fragment, null), 3);
                return unit;
            }
        }
    }
}
