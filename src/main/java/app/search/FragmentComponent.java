package app.search;

/**
 * Injector the fragment component implements for SearchFragment (Hilt-generated shape); the fragment has
 * nothing injected.
 */
public interface FragmentComponent {
}
