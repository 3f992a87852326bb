package app.language;

import kotlin.ResultKt;

import android.os.Build;

import app.core.WallpaperPreferences;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.locale.LocaleDelegate;
import app.locale.LocaleListApi;
import app.locale.LocaleManagerApi;
import app.locale.SerialExecutor;
import app.locale.compat.LocaleListWrapper;
import app.locale.compat.PlatformLocaleList;
import app.remoteconfig.RemoteConfigProperty;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.reflect.KProperty;

import com.wp3.utils.LanguageUtils$LanguageModel;

import java.util.Iterator;

/**
 * Coroutine that stores and applies the selected language when it differs from the saved one.
 */
public final class ApplyLanguageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final LanguageViewModel viewModel;

    public ApplyLanguageCoroutine(LanguageViewModel languageViewModel, kotlin.coroutines.Continuation continuation) {
        this.viewModel = languageViewModel;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ApplyLanguageCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ApplyLanguageCoroutine coroutine = (ApplyLanguageCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LanguageViewModel viewModel = this.viewModel;
        // Finds the first model whose locale equals selectedLocale. obj stays null when none
        // matches.
        Iterator it = ((Iterable) viewModel.languages.getValue()).iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((LanguageUtils$LanguageModel) next).getLanguage().getLocale(), viewModel.selectedLocale)) {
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
        KProperty[] kPropertyArr = WallpaperPreferences.delegatedProperties;
        RemoteConfigProperty languagePref = WallpaperPreferences.languagePref;
        // Writes and applies only when the matched locale differs from the saved one. A null
        // locale differs from any non-null saved value.
        if (!Intrinsics.areEqual(locale, (String) languagePref.getValue(wallpaperPreferences, kPropertyArr[11]))) {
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
        return Unit.INSTANCE;
    }
}
