/*
 * Finds the first NavHostFragment under an activity, checking each fragment before its children,
 * in the order the fragment managers list them. Returns null when the activity is not a
 * FragmentActivity or no fragment matches.
 */
package app.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import java.util.LinkedHashSet;

public final class NavHostFinder {
    public final LinkedHashSet listeners = new LinkedHashSet<>();

    // Depth-first search of the fragment tree for the first NavHostFragment.
    public static NavHostFragment findNavHostFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return null;

        Iterable iterable = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (Fragment fragment : (Iterable<Fragment>) iterable) {
            if (fragment instanceof NavHostFragment) {
                return (NavHostFragment) fragment;
            }
            NavHostFragment fragment1 = findNavHostInChildren(fragment);
            if (fragment1 != null) return fragment1;
        }
        return null;
    }

    /**
     * Recurses into each child's own child fragments; a match at any depth is returned at once and
     * ends the search.
     */
    public static NavHostFragment findNavHostInChildren(Fragment fragment) {
        Iterable iterable = fragment.getChildFragmentManager().getFragments();
        for (Fragment fragment1 : (Iterable<Fragment>) iterable) {
            if (fragment1 instanceof NavHostFragment) {
                return (NavHostFragment) fragment1;
            }
            NavHostFragment fragment2 = findNavHostInChildren(fragment1);
            if (fragment2 != null) return fragment2;
        }
        return null;
    }
}
