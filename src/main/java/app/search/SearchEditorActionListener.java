/*
 * Commits the search field's current text to the view model's query flow when an editor action
 * fires. The action id and key event are ignored, so every editor action does this, not only a
 * search key.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.wp3.databinding.LayoutSearchHeaderBinding;
import com.wp3.screens.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchFragment fragment;

    public final LayoutSearchHeaderBinding binding;

    public SearchEditorActionListener(SearchFragment searchFragment, LayoutSearchHeaderBinding layoutSearchHeaderBinding) {
        this.fragment = searchFragment;
        this.binding = layoutSearchHeaderBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int stability = SearchFragment.stability;
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        LayoutSearchHeaderBinding layoutSearchHeaderBinding = this.binding;
        Intrinsics.checkNotNullParameter(layoutSearchHeaderBinding, "$this_SearchHeaderItem");
        SearchViewModel viewModel = searchFragment.getViewModel();
        String query = layoutSearchHeaderBinding.etSearch.getText().toString();
        Intrinsics.checkNotNullParameter(query, "query");
        // StateFlow skips values equal to the current one, so submitting the same query again
        // emits nothing new through this flow.
        viewModel.queryState.setValue(query);
        // Returning true marks the action as handled, so the keyboard's default handling for it
        // does not run.
        return true;
    }
}
