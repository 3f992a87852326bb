/*
 * Holds the language rows as a StateFlow, starting empty, together with the selected locale, which
 * is seeded from the saved preference. getSelectedLanguage turns that locale into a language and
 * falls back when the list has no match.
 */
package app.language;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import app.core.LanguageRegistry;
import app.core.WallpaperPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;


import com.wp3.utils.LanguageUtils;

import java.util.Iterator;
import java.util.List;

/**
 * View model for managing language state and selection in the UI.
 */
public final class LanguageViewModel extends ViewModel {
    public final MutableStateFlow languages;
    /**
     * Set directly by the row click handler; changing it does not republish languages.
     */
    public String selectedLocale;

    public LanguageViewModel() {
        // Stays empty until LoadLanguagesCoroutine publishes the rows.
        this.languages = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        WallpaperPreferences wallpaperPreferences = WallpaperPreferences.INSTANCE;
        this.selectedLocale = wallpaperPreferences.getLanguagePref();
    }

    /**
     * Lookup order: the first row whose locale equals selectedLocale, then the registry language
     * whose locale equals the saved preference, then the first registry entry. Example: before
     * loading, the list is empty, so the result always comes from the registry.
     */
    public final LanguageUtils.Language getSelectedLanguage() {
        Object languageModel = null;
        for (Object obj : (Iterable) this.languages.getValue()) {
            if (Intrinsics.areEqual(((LanguageUtils.LanguageModel) obj).getLanguage().getLocale(), this.selectedLocale)) {
                languageModel = obj;
                break;
            }
        }
        LanguageUtils.LanguageModel languageUtils$LanguageModel = (LanguageUtils.LanguageModel) languageModel;
        if (languageUtils$LanguageModel != null && languageUtils$LanguageModel.getLanguage() != null) {
            return languageUtils$LanguageModel.getLanguage();
        }
        List allLanguages = LanguageRegistry.languages;
        WallpaperPreferences wallpaperPreferences = WallpaperPreferences.INSTANCE;
        String locale = wallpaperPreferences.getLanguagePref();
        // Throws if the saved preference is null.
        Intrinsics.checkNotNullParameter(locale, "locale");
        Object matchingLanguage = null;
        Iterator it = allLanguages.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((LanguageUtils.Language) next).getLocale(), locale)) {
                    matchingLanguage = next;
                    break;
                }
            } else {
                break;
            }
        }
        LanguageUtils.Language language = (LanguageUtils.Language) matchingLanguage;
        if (language == null) {
            // An empty registry makes get(0) throw.
            language = (LanguageUtils.Language) allLanguages.get(0);
        }
        return language;
    }
}
