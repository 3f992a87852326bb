package app.language;

import androidx.lifecycle.ViewModel;

import app.collections.EmptyListValue;
import app.core.LanguageRegistry;
import app.core.WallpaperPreferences;
import app.flow.MutableLanguageState;
import app.flow.MutableStates;
import app.lang.ObjectChecks;

import ba.u_2;

import com.wp3.utils.LanguageUtils$Language;
import com.wp3.utils.LanguageUtils$LanguageModel;

import java.util.Iterator;
import java.util.List;

/**
 * View model for managing language state and selection in the UI.
 */
public final class LanguageViewModel extends ViewModel {
    /**
     * Starts as an empty list until LoadLanguagesCoroutine fills it.
     */
    public final MutableLanguageState languages;
    public String selectedLocale;

    public LanguageViewModel() {
        this.languages = MutableStates.create(EmptyListValue.INSTANCE);
        WallpaperPreferences wallpaperPreferences = WallpaperPreferences.INSTANCE;
        u_2[] kPropertyArr = WallpaperPreferences.delegatedProperties;
        // The initial selection is the saved language preference.
        this.selectedLocale = (String) WallpaperPreferences.languagePref.getValue(wallpaperPreferences, kPropertyArr[11]);
    }

    /**
     * Lookup order: the current model list by selectedLocale, then the registry by the saved
     * locale, then the first registry entry.
     */
    public final LanguageUtils$Language getSelectedLanguage() {
        Object languageModel = null;
        for (Object obj : (Iterable) this.languages.getValue()) {
            if (ObjectChecks.areEqual(((LanguageUtils$LanguageModel) obj).getLanguage().getLocale(), this.selectedLocale)) {
                languageModel = obj;
                break;
            }
        }
        LanguageUtils$LanguageModel languageUtils$LanguageModel = (LanguageUtils$LanguageModel) languageModel;
        if (languageUtils$LanguageModel != null && languageUtils$LanguageModel.getLanguage() != null) {
            return languageUtils$LanguageModel.getLanguage();
        }
        List allLanguages = LanguageRegistry.languages;
        WallpaperPreferences wallpaperPreferences = WallpaperPreferences.INSTANCE;
        u_2[] kPropertyArr = WallpaperPreferences.delegatedProperties;
        String locale = (String) WallpaperPreferences.languagePref.getValue(wallpaperPreferences, kPropertyArr[11]);
        ObjectChecks.checkParameter(locale, "locale");
        Object matchingLanguage = null;
        Iterator it = allLanguages.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (ObjectChecks.areEqual(((LanguageUtils$Language) next).getLocale(), locale)) {
                    matchingLanguage = next;
                    break;
                }
            } else {
                break;
            }
        }
        LanguageUtils$Language language = (LanguageUtils$Language) matchingLanguage;
        if (language == null) {
            // An empty registry makes get(0) throw IndexOutOfBoundsException.
            language = (LanguageUtils$Language) allLanguages.get(0);
        }
        return language;
    }
}
