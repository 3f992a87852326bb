package app.language;

/**
 * Injector the fragment component implements for LanguageFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface LanguageFragment_GeneratedInjector {
}
