package Z1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * R8-merged static helpers; o is androidx ViewBindings.findChildViewById with the id first.
 */
public final class M_2 {
    private M_2() {
    }

    /**
     * The id comes first here, the reverse of findChildViewById. The result is null when no child
     * of rootView has that id.
     */
    public static View o(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
