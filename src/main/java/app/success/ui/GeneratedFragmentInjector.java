package app.success.ui;

/**
 * Injector the fragment component implements for SuccessFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface GeneratedFragmentInjector {
}
