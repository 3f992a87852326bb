/*
 * Click listener for two buttons in the search header, bound to one SearchFragment. Index 0 closes
 * the screen through dismiss(false). Any other index reports the submit event through
 * AppContextHolder.handleClick, passing a SearchControllerLambda of index 4 whose invoke refreshes
 * the search view model.
 */
package app.search;

import app.ads.AppContextHolder;

import android.view.View;

import com.wp3.screens.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final int index;

    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int index) {
        this.index = index;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        SearchFragment searchFragment = this.fragment;
        switch (action) {
            case 0: {
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                searchFragment.dismiss(false);
                return;
            }
            default: {
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Index 4 falls into SearchControllerLambda's default branch, which casts its
                // argument to AdSession and then calls refresh.
                AppContextHolder.handleClick("scSearch_Search_Submit", null, new SearchControllerLambda(searchFragment, 4)::invoke);
                return;
            }
        }
    }
}
