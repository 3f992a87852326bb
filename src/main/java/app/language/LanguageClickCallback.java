/*
 * One Function1 serves the language screen, and kind chooses its action. Kind 0 closes the screen,
 * and kind 1 starts ObserveLanguageStateCoroutine in the view lifecycle scope. Kind 2 is the
 * completion handler that navigates once the language has been applied. Any other kind handles a
 * tap on a language row.
 */
package app.language;

import com.android.haki.ads.base.HakiAdView;
import com.wp3.databinding.FragmentLanguageBinding;

import androidx.lifecycle.LifecycleOwner;

import app.ads.AppContextHolder;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import app.wallpaper.listeners.AdSession;

import kotlin.reflect.KProperty;

import com.wp3.screens.language.LanguageFragment;
import com.wp3.utils.LanguageUtils;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;
import com.wp3.R;

public final class LanguageClickCallback implements Function1 {
    /**
     * Fixed per instance. UpdateSaveButtonCoroutine passes 3 for each row, which lands in the
     * default branch.
     */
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
                // checkNotNullParameter throws if the fragment or the session is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(session, "it");
                NavController navController = fragment.findNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                // Runs after the pop even when no NavController was found.
                fragment.onScreenClosed();
                return unit;
            }
            case 1: {
                AdSession session = (AdSession) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(session, "it");
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Scoped to the view lifecycle; the coroutine started here hands the actual apply
                // work to the view model's scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveLanguageStateCoroutine(fragment, null));
                return unit;
            }
            case 2: {
                // Runs whether the job completed, failed or was cancelled; the throwable is never
                // inspected.
                Throwable error = (Throwable) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                if (fragment.isFirstLaunch()) {
                    NavController navController = fragment.findNavController();
                    if (navController != null) {
                        // On a first launch this goes to onboarding and pops up to and including
                        // the language destination, with no animations, so Back does not return
                        // here.
                        navController.navigate(R.id.onboardingFragment, null, new NavOptions(false, false, R.id.languageFragment, true, false, -1, -1, -1, -1));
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
                LanguageUtils.LanguageModel model = (LanguageUtils.LanguageModel) parameter;
                KProperty[] properties = LanguageFragment.delegatedProperties;
                fragment.getClass();
                // The lambda passed here does the selection update. The save-button reveal below
                // is launched from this call, not from the lambda.
                AppContextHolder.logEvent("scLanguage_Choose_CLICK", null, session -> {
                    // selectedLocale takes the tapped row's locale, while the row flags compare
                    // nameLocale, so the two are matched by different keys.
                    LanguageViewModel vm = (LanguageViewModel) fragment.viewModel4.getValue();
                    // Selection is matched by nameLocale; the list is published as a new copy.
                    vm.selectedLocale = model.getLanguage().getLocale();
                    java.util.ArrayList list = new java.util.ArrayList();
                    for (Object item : (Iterable) vm.languages.getValue()) {
                        LanguageUtils.LanguageModel row = (LanguageUtils.LanguageModel) item;
                        list.add(row.copy(row.getLanguage(), Intrinsics.areEqual(row.getLanguage().getNameLocale(), model.getLanguage().getNameLocale())));
                    }
                    vm.languages.setValue(list);
                    // The bottom ad is reloaded for the first two picks only.
                    if (fragment.adReloadCount++ < 2) {
                        // Reached only while the count was 0 or 1 before the increment; after two
                        // picks it is 2 and no further reloads happen, though it keeps rising.
                        // getBinding may return null, and then nothing loads.
                        FragmentLanguageBinding binding = fragment.getBinding();
                        if (binding != null && binding.adsContainerBottom != null) {
                            HakiAdView.loadAd(binding.adsContainerBottom);
                        }
                    }
                    return Unit.INSTANCE;
                });
                Job job = fragment.controller;
                // Cancelling the previous reveal job first leaves only the latest tap's
                // SaveButtonRevealer running.
                if (job != null) {
                    job.cancel(null);
                }
                // Launched in the fragment's own lifecycle scope, not the view's.
                fragment.controller = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveButtonRevealer(fragment));
                return unit;
            }
        }
    }
}
