package app.fragment;

/**
 * Injector the fragment component implements for AutoChangerFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface FragmentInjector {
}
