/*
 * Saves and applies the language the user picked in LanguageViewModel when it differs from the
 * stored preference. It finds the row whose locale equals the view model's selectedLocale and
 * compares that locale with WallpaperPreferences. Only on a mismatch does it write the new locale
 * and hand it to AppCompat. The whole body runs in one invokeSuspend call with no suspension
 * point.
 */
package app.language;

import android.os.Build;

import kotlin.ResultKt;
import app.core.WallpaperPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


import com.wp3.utils.LanguageUtils;

import java.util.Iterator;

/**
 * Coroutine that stores and applies the selected language when it differs from the saved one.
 */
public final class ApplyLanguageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageViewModel viewModel;

    public ApplyLanguageCoroutine(LanguageViewModel languageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = languageViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each coroutine start gets a fresh instance bound to the same view model, and the scope
        // argument is not kept.
        return new ApplyLanguageCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyLanguageCoroutine coroutine = (ApplyLanguageCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LanguageViewModel viewModel = this.viewModel;
        Iterator it = ((Iterable) viewModel.languages.getValue()).iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((LanguageUtils.LanguageModel) next).getLanguage().getLocale(), viewModel.selectedLocale)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        LanguageUtils.LanguageModel languageModel = (LanguageUtils.LanguageModel) obj;
        // If no row matches, or the row has no language, locale is null, so any non-null saved
        // preference counts as a change.
        String locale = languageModel != null && languageModel.getLanguage() != null ? languageModel.getLanguage().getLocale() : null;
        WallpaperPreferences wallpaperPreferences = WallpaperPreferences.INSTANCE;
        // Example: selectedLocale "fr" with saved "en" writes "fr" and applies it. If both are
        // "fr", nothing is written or applied.
        if (!Intrinsics.areEqual(locale, wallpaperPreferences.getLanguagePref())) {
            // The stored locale comes from getSelectedLanguage, which falls back to the saved or
            // first registry language when no row matches.
            String selectedLocale = viewModel.getSelectedLanguage().getLocale();
            wallpaperPreferences.setLanguagePref(selectedLocale);
            LocaleListCompat locales = LocaleListCompat.forLanguageTags(viewModel.getSelectedLanguage().getLocale());
            // AppCompat stores the locales and applies them (the platform locale manager from API 33).
            AppCompatDelegate.setApplicationLocales(locales);
        }
        return Unit.INSTANCE;
    }
}
