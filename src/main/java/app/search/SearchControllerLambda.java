/*
 * Callbacks for the search screen's Epoxy list, header binding and ad results, chosen by index and
 * run against one SearchFragment. Index 1 builds the top of the list: the header item, top
 * padding, a tag carousel from searchState, and a title. Its header item gets an index 3 instance,
 * which wires the text field and buttons once the binding exists. Index 0 adds a full-width
 * loading item while the view model's UI event is LoadingState. Index 2 navigates up and any other
 * index refreshes the view model; both expect an AdSession argument.
 */
package app.search;

import kotlin.Unit;

import app.wallpaper.category.LoadingState;
import app.wallpaper.category.ViewState;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyModel;
import com.wp3.databinding.LayoutSearchHeaderBinding;
import com.wp3.design.PaddingView;
import com.wp3.screens.home.item.HomeHashtagItem;
import com.wp3.screens.search.SearchFragment;
import com.wp3.screens.search.SearchHeaderItem;

import app.wallpaper.listeners.AdSession;

import java.util.ArrayList;

import app.home.collections.EmptyItemCallback;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import titles.SearchResultTitleItem;

import app.ads.AppContextHolder;
import com.wp3.R;

// The index selects which of the search screen's callbacks this instance runs.
public final class SearchControllerLambda implements Function1<Object, Unit> {

    /**
     * Fixed per instance; invoke casts obj by it, so callers pass an EpoxyController for 0 and 1,
     * a LayoutSearchHeaderBinding for 3, and an AdSession otherwise.
     */
    public final int index;

    public final SearchFragment fragment;

    public SearchControllerLambda(SearchFragment searchFragment, int index) {
        this.index = index;
        this.fragment = searchFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Object valueOf;
        Unit coroutineUnit = Unit.INSTANCE;
        int action = this.index;
        SearchFragment searchFragment = this.fragment;
        switch (action) {
            case 0: {
                com.airbnb.epoxy.EpoxyController epoxyController = (com.airbnb.epoxy.EpoxyController) obj;
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(epoxyController, "<this>");
                // Any ViewState equal to LoadingState.INSTANCE adds the loading item; for any
                // other state this branch adds nothing.
                if (Intrinsics.areEqual((ViewState) searchFragment.getViewModel().getUiEvents().getValue(), LoadingState.INSTANCE)) {
                    EpoxyModel<?> emptyItemCallback = new EmptyItemCallback(2);
                    // Returning totalSpanCount makes the item fill a whole row whatever the grid's
                    // span count, for example all 3 spans of a 3-column grid.
                    emptyItemCallback.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
                    epoxyController.add(emptyItemCallback);
                }
                return coroutineUnit;
            }
            case 1: {
                com.airbnb.epoxy.EpoxyController epoxyController = (com.airbnb.epoxy.EpoxyController) obj;
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(epoxyController, "<this>");
                // This index 3 instance is what attaches the field and button listeners once the
                // header's binding is available.
                SearchControllerLambda headerBinder = new SearchControllerLambda(searchFragment, 3);
                EpoxyModel<?> searchHeaderItem = new SearchHeaderItem(headerBinder);
                searchHeaderItem.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
                epoxyController.add(searchHeaderItem);
                // 12dp converted to pixels; at density 2.0 this gives 24.0f.
                float topPadding = 12.0f * searchFragment.getResources().getDisplayMetrics().density;
                EpoxyModel<?> paddingView = new PaddingView(topPadding, 0.0f);
                // Fixed ids let Epoxy match these models across rebuilds instead of treating them
                // as new items.
                paddingView.id("padding_top_search");
                epoxyController.add(paddingView);
                com.airbnb.epoxy.CarouselModel_ carouselModel = new com.airbnb.epoxy.CarouselModel_();
                carouselModel.id("tags");
                Iterable iterable = ((SearchState) searchFragment.getViewModel().searchState.getValue()).tags;
                // The initial capacity is the tag count when the source is a Collection, and 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SearchTagState searchTagState : (Iterable<SearchTagState>) iterable) {
                    // Each chip's click goes to onTagClick with that chip's tag and its selected
                    // flag.
                    arrayList.add(new HomeHashtagItem(searchTagState.tag, searchTagState.selected, (tag, selected) -> { searchFragment.onTagClick(tag, selected); return Unit.INSTANCE; }));
                }
                carouselModel.models(arrayList);
                epoxyController.add(carouselModel);
                // The title reads as a suggestion while both the query and the tag are empty, and
                // as a search result otherwise.
                if (searchFragment.getViewModel().isEmptyQuery()) {
                    Context context = searchFragment.getContext();
                    valueOf = context != null ? context.getString(R.string.suggestion) : null;
                    // A detached fragment has no context and gives null here; the empty string
                    // keeps the title item buildable.
                    if (valueOf == null) {
                        valueOf = "";
                    }
                } else {
                    Context context2 = searchFragment.getContext();
                    valueOf = context2 != null ? context2.getString(R.string.search_result) : null;
                    if (valueOf == null) {
                        valueOf = "";
                    }
                }
                SearchResultTitleItem searchResultTitleItem = new SearchResultTitleItem((String) valueOf, Integer.valueOf(R.drawable.ic_section_header));
                searchResultTitleItem.id("search result title");
                epoxyController.add(searchResultTitleItem);
                return coroutineUnit;
            }
            case 2: {
                AdSession wallpaperListener = (AdSession) obj;
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(wallpaperListener, "it");
                NavController navigator = searchFragment.getNavigator();
                // A null navigator makes this callback do nothing.
                if (navigator == null) {
                    return coroutineUnit;
                }
                navigator.navigateUp();
                return coroutineUnit;
            }
            case 3: {
                LayoutSearchHeaderBinding layoutSearchHeaderBinding = (LayoutSearchHeaderBinding) obj;
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(layoutSearchHeaderBinding, "$this$SearchHeaderItem");
                // The editor action commits the typed query, text changes restart the search job,
                // back dismisses the screen, clear empties the field, and the search icon reports
                // a submit and refreshes.
                layoutSearchHeaderBinding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(searchFragment, layoutSearchHeaderBinding));
                TextView textView = layoutSearchHeaderBinding.etSearch;
                Intrinsics.checkNotNullExpressionValue(textView, "etSearch");
                textView.addTextChangedListener(new SearchTextWatcher(searchFragment, layoutSearchHeaderBinding));
                layoutSearchHeaderBinding.flBack.setOnClickListener(new SearchClickListener(searchFragment, 0));
                // Clearing the text fires the text watcher, which then hides the clear icon and
                // shows the search icon again.
                layoutSearchHeaderBinding.ivClear.setOnClickListener(v -> layoutSearchHeaderBinding.etSearch.getText().clear());
                layoutSearchHeaderBinding.ivSearch.setOnClickListener(new SearchClickListener(searchFragment, 1));
                return coroutineUnit;
            }
            default: {
                AdSession wallpaperListener = (AdSession) obj;
                int stability = SearchFragment.stability;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                Intrinsics.checkNotNullParameter(wallpaperListener, "it");
                SearchViewModel viewModel = searchFragment.getViewModel();
                viewModel.refresh();
                return coroutineUnit;
            }
        }
    }
}
