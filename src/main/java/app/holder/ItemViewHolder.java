/*
 * RecyclerView holder that only passes its item view to the base class.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;

    public ItemViewHolder(View view) {
        super(view);
    }
}
