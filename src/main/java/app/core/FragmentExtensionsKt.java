/*
 * Helpers for fragments and lists: closing a dialog fragment found by its tag, and taking a
 * bounded prefix of a list.
 */
package app.core;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public abstract class FragmentExtensionsKt {
    public static final void dismissDialogSafely(FragmentManager fragmentManager, String tag) {
        try {
            // Only a DialogFragment that is still added is dismissed, allowing state loss so the
            // call also works after state is saved; any exception is printed, not thrown.
            if (fragmentManager.findFragmentByTag(tag) != null) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                DialogFragment dialog = fragment instanceof DialogFragment ? (DialogFragment) fragment : null;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final List take(int count, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        // The count is capped at the list size, so a count of 10 on a three-item list returns all
        // three items.
        return kotlin.collections.CollectionsKt.take(list, count > list.size() ? list.size() : count);
    }
}
