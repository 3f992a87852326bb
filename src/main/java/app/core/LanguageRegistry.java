package app.core;

import com.wp3.utils.LanguageUtils;

import java.util.List;

public abstract class LanguageRegistry {
    /**
     * Language codes are not unique. "es" covers Spain, Mexico and Argentina, "pt" covers Portugal
     * and Brazil, and "ar" covers Egypt and the United Arab Emirates, so a code alone cannot pick
     * one entry. The four "India" entries (hi, mr, te, ta) share the same country name and the
     * same third value, 2131231091. Filipino uses the three-letter code "fil". Country names such
     * as "Italia" are used as written. Any lookup by code or by country name should expect several
     * matches.
     */
    public static final List languages = kotlin.collections.CollectionsKt.listOf(new LanguageUtils.Language("Spain", "Español", 2131231106, "es"), new LanguageUtils.Language("United Kingdom", "English", 2131231112, "en"), new LanguageUtils.Language("Egypt", "اللغة المصرية", 2131231087, "ar"), new LanguageUtils.Language("Mexico", "Español de México", 2131231098, "es"), new LanguageUtils.Language("France", "Français", 2131231089, "fr"), new LanguageUtils.Language("Portugal", "Português", 2131231104, "pt"), new LanguageUtils.Language("Indonesia", "Bahasa Indonesia", 2131231092, "id"), new LanguageUtils.Language("Russia", "Русский", 2131231105, "ru"), new LanguageUtils.Language("Turkey", "Türkçe", 2131231109, "tr"), new LanguageUtils.Language("Thailand", "ภาษาไทย", 2131231108, "th"), new LanguageUtils.Language("India", "हिन्दी", 2131231091, "hi"), new LanguageUtils.Language("Vietnam", "Tiếng Việt", 2131231113, "vi"), new LanguageUtils.Language("Philippines", "Filipino", 2131231102, "fil"), new LanguageUtils.Language("Italia", "Italiano", 2131231093, "it"), new LanguageUtils.Language("Malaysia", "Bahasa Malaysia", 2131231097, "ms"), new LanguageUtils.Language("Brazil", "Português do Brasil", 2131231082, "pt"), new LanguageUtils.Language("Argentina", "Español de Argentina", 2131231080, "es"), new LanguageUtils.Language("United Arab Emirates", "العربية", 2131231111, "ar"), new LanguageUtils.Language("Japan", "日本語", 2131231094, "ja"), new LanguageUtils.Language("Korea", "한국어", 2131231096, "ko"), new LanguageUtils.Language("Germany", "Deutsch", 2131231090, "de"), new LanguageUtils.Language("Ukraine", "Українська", 2131231110, "uk"), new LanguageUtils.Language("Myanmar", "မြန်မာ", 2131231099, "my"), new LanguageUtils.Language("China", "中文", 2131231083, "zh"), new LanguageUtils.Language("Bangladesh", "বাংলা", 2131231081, "bn"), new LanguageUtils.Language("Poland", "Polski", 2131231103, "pl"), new LanguageUtils.Language("Pakistan", "اردو", 2131231101, "ur"), new LanguageUtils.Language("Finland", "Suomi", 2131231088, "fi"), new LanguageUtils.Language("Netherlands", "Nederlands", 2131231100, "nl"), new LanguageUtils.Language("Sweden", "Svenska", 2131231107, "sv"), new LanguageUtils.Language("Denmark", "Dansk", 2131231086, "da"), new LanguageUtils.Language("India", "मराठी", 2131231091, "mr"), new LanguageUtils.Language("India", "తెలుగు", 2131231091, "te"), new LanguageUtils.Language("India", "தமிழ்", 2131231091, "ta"), new LanguageUtils.Language("Czech Republic", "Čeština", 2131231085, "cs"), new LanguageUtils.Language("Croatia", "Hrvatski", 2131231084, "hr"), new LanguageUtils.Language("Kenya", "Kiswahili", 2131231095, "sw"));
}
