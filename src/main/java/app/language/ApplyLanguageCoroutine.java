package app.language;

import android.os.Build;

import app.checks.ResultUtil;
import app.core.WallpaperPreferences;
import app.coroutines.TaskScope;
import app.functions.SuspendFunction2;
import app.lang.ObjectChecks;
import app.locale.LocaleDelegate;
import app.locale.LocaleListApi;
import app.locale.LocaleManagerApi;
import app.locale.SerialExecutor;
import app.locale.compat.LocaleListWrapper;
import app.locale.compat.PlatformLocaleList;
import app.remoteconfig.RemoteConfigProperty;
import app.runtime.CoroutineUnit;
import app.suspension.CoroutineState;

import ba.u_2;

import com.wp3.utils.LanguageUtils$LanguageModel;

import java.util.Iterator;

/**
 * Coroutine that stores and applies the selected language when it differs from the saved one.
 */
public final class ApplyLanguageCoroutine extends P9.i_2 implements SuspendFunction2 {
    public final LanguageViewModel viewModel;

    public ApplyLanguageCoroutine(LanguageViewModel languageViewModel, N9.e_2 continuation) {
        this.viewModel = languageViewModel;
        super(2, continuation);
    }

    @Override
    public final N9.e_2 create(Object value, N9.e_2 continuation) {
        return new ApplyLanguageCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyLanguageCoroutine coroutine = (ApplyLanguageCoroutine) create((TaskScope) p1, (N9.e_2) p2);
        CoroutineUnit unit = CoroutineUnit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtil.throwOnFailure(result);
        LanguageViewModel viewModel = this.viewModel;
        // Finds the first model whose locale equals selectedLocale. obj stays null when none
        // matches.
        Iterator it = ((Iterable) viewModel.languages.getValue()).iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (ObjectChecks.areEqual(((LanguageUtils$LanguageModel) next).getLanguage().getLocale(), viewModel.selectedLocale)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        LanguageUtils$LanguageModel languageModel = (LanguageUtils$LanguageModel) obj;
        // locale is null when no model matched or the model has no language.
        String locale = languageModel != null && languageModel.getLanguage() != null ? languageModel.getLanguage().getLocale() : null;
        WallpaperPreferences wallpaperPreferences = WallpaperPreferences.INSTANCE;
        u_2[] kPropertyArr = WallpaperPreferences.delegatedProperties;
        RemoteConfigProperty languagePref = WallpaperPreferences.languagePref;
        // Writes and applies only when the matched locale differs from the saved one. A null
        // locale differs from any non-null saved value.
        if (!ObjectChecks.areEqual(locale, (String) languagePref.getValue(wallpaperPreferences, kPropertyArr[11]))) {
            // getSelectedLanguage falls back to the saved locale or the first registry entry, so a
            // value is written even when no model matched.
            String selectedLocale = viewModel.getSelectedLanguage().getLocale();
            // Writes through the same property slot that the comparison read.
            languagePref.setValue(selectedLocale, kPropertyArr[11]);
            LocaleListWrapper locales = LocaleListWrapper.forLanguageTags(viewModel.getSelectedLanguage().getLocale());
            SerialExecutor serialExecutor = LocaleDelegate.serialExecutor;
            // On API 33 and above the platform locale manager applies the locales. Nothing is
            // applied when no manager is returned.
            if (Build.VERSION.SDK_INT >= 33) {
                Object localeManager = LocaleDelegate.getLocaleManager();
                if (localeManager != null) {
                    LocaleManagerApi.setApplicationLocales(localeManager, LocaleListApi.forLanguageTags(((PlatformLocaleList) locales.impl).localeList.toLanguageTags()));
                }
            } else if (!locales.equals(LocaleDelegate.requestedLocales)) {
                synchronized (LocaleDelegate.localesLock) {
                    LocaleDelegate.requestedLocales = locales;
                    LocaleDelegate.applyRequestedLocales();
                }
            }
        }
        return CoroutineUnit.INSTANCE;
    }
}
