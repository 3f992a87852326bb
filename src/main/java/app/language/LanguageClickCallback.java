package app.language;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ads.nativead.WallpaperActionHandler;

import androidx.lifecycle.LifecycleOwner;

import app.analytics.AppContextHolder;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.wallpaper.listeners.AdSession;

import kotlin.reflect.KProperty;

import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils$LanguageModel;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;

/**
 * One callback type serves four actions chosen by kind. Kinds 0 and 1 receive an AdSession and
 * kind 2 receives a Throwable. Any other kind receives a LanguageModel.
 */
public final class LanguageClickCallback implements Function1 {
    public final int kind;
    public final LanguageFragment fragment;

    public LanguageClickCallback(LanguageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object parameter) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        LanguageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AdSession session = (AdSession) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(session, "it");
                // With no nav controller, only onScreenClosed runs.
                NavController navController = fragment.findNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                fragment.onScreenClosed();
                return unit;
            }
            case 1: {
                AdSession session = (AdSession) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(session, "it");
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Starts the apply-language flow. That flow calls back with kind 2 when it
                // finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveLanguageStateCoroutine(fragment, null));
                return unit;
            }
            case 2: {
                Throwable error = (Throwable) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                // Runs on job completion whether error is null or not, and error is never read. A
                // first launch navigates forward; otherwise the screen pops back.
                if (fragment.isFirstLaunch()) {
                    NavController navController = fragment.findNavController();
                    if (navController != null) {
                        navController.navigate(2131362418, null, new NavOptions(false, false, 2131362280, true, false, -1, -1, -1, -1));
                    }
                } else {
                    NavController navController = fragment.findNavController();
                    if (navController != null) {
                        navController.popBackStack();
                    }
                }
                return unit;
            }
            default: {
                LanguageUtils$LanguageModel model = (LanguageUtils$LanguageModel) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                fragment.getClass();
                AppContextHolder.logEvent("scLanguage_Choose_CLICK", null, new WallpaperActionHandler(18, fragment, model), 6);
                // Cancels the previous job before launching so only the latest click's
                // SaveButtonRevealer runs. The new job is kept in controller for the next click.
                Job job = fragment.controller;
                if (job != null) {
                    job.cancel(null);
                }
                fragment.controller = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveButtonRevealer(fragment, null));
                return unit;
            }
        }
    }
}
