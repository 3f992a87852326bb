package app.search;

import app.core.CoroutineUnit;

import app.ui.base.LoadingState;
import app.ui.base.UiState;

import android.content.Context;
import android.widget.TextView;

import callbacks.ActionCallback;

import collections.CollectionsUtil;

import com.airbnb.epoxy.EpoxyModel;
import com.wp3.databinding.LayoutSearchHeaderBinding;
import com.wp3.design.PaddingView;
import com.wp3.screens.home.item.HomeHashtagItem;
import com.wp3.screens.search.SearchFragment;
import com.wp3.screens.search.SearchHeaderItem;

import events.WallpaperListener;

import java.util.ArrayList;

import listitems.EmptyItemCallback;

import navigation.ScreenNavigator;

import runtime.NullChecks;

import spans.SpanSizeLambda;

import tags.SearchTagCallback;

import titles.SearchResultTitleItem;

import views.ResultUtil;

// The index selects which of the search screen's callbacks this instance runs.
public final class SearchControllerLambda implements ActionCallback {

    public final int index;

    public final SearchFragment fragment;

    public SearchControllerLambda(SearchFragment searchFragment, int index) {
        this.index = index;
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
        int action = this.index;
        SearchFragment searchFragment = this.fragment;
        // Index 0 shows a loading row, 1 builds the header, tags and title, 2 navigates up, 3
        // wires the header views, anything else refreshes.
        switch (action) {
            case 0: {
                com.airbnb.epoxy.x_2 epoxyController = (com.airbnb.epoxy.x_2) obj;
                int stability = SearchFragment.stability;
                NullChecks.checkNotNullParameter(searchFragment, "this$0");
                NullChecks.checkNotNullParameter(epoxyController, "<this>");
                // The loading row is added only while the UI state is exactly the loading
                // singleton.
                if (NullChecks.areEqual((UiState) searchFragment.getViewModel().uiState.getValue(), LoadingState.INSTANCE)) {
                    EpoxyModel<?> emptyItemCallback = new EmptyItemCallback(2);
                    emptyItemCallback.spanSizeOverride(new SpanSizeLambda(24));
                    epoxyController.add(emptyItemCallback);
                }
                return coroutineUnit;
            }
            case 1: {
                com.airbnb.epoxy.x_2 epoxyController = (com.airbnb.epoxy.x_2) obj;
                int stability = SearchFragment.stability;
                NullChecks.checkNotNullParameter(searchFragment, "this$0");
                NullChecks.checkNotNullParameter(epoxyController, "<this>");
                // Index 3 is the header binder, run when the header item binds its views.
                SearchControllerLambda headerBinder = new SearchControllerLambda(searchFragment, 3);
                EpoxyModel<?> searchHeaderItem = new SearchHeaderItem(headerBinder);
                searchHeaderItem.spanSizeOverride(new SpanSizeLambda(23));
                epoxyController.add(searchHeaderItem);
                float topPadding = ResultUtil.dpToPx(12.0f);
                EpoxyModel<?> paddingView = new PaddingView(topPadding, 0.0f, 2, null);
                paddingView.id("padding_top_search");
                epoxyController.add(paddingView);
                com.airbnb.epoxy.m_2 carouselModel = new com.airbnb.epoxy.m_2();
                carouselModel.d("tags");
                Iterable iterable = ((SearchState) searchFragment.getViewModel().searchState.getValue()).tags;
                // Presizes the list to the tag count, or 10 when the size cannot be read.
                ArrayList arrayList = new ArrayList(CollectionsUtil.sizeOrDefault(iterable, 10));
                for (SearchTagState searchTagState : (Iterable<SearchTagState>) iterable) {
                    arrayList.add(new HomeHashtagItem(searchTagState.tag, searchTagState.selected, new SearchTagCallback(searchFragment, 2)));
                }
                carouselModel.e(arrayList);
                epoxyController.add(carouselModel);
                // The title switches between the empty-query and search-result strings; with no
                // context it becomes an empty string.
                if (searchFragment.getViewModel().isEmptyQuery()) {
                    Context context = searchFragment.getContext();
                    valueOf = context != null ? context.getString(2132017579) : null;
                    if (valueOf == null) {
                        valueOf = "";
                    }
                } else {
                    Context context2 = searchFragment.getContext();
                    valueOf = context2 != null ? context2.getString(2132017558) : null;
                    if (valueOf == null) {
                        valueOf = "";
                    }
                }
                SearchResultTitleItem searchResultTitleItem = new SearchResultTitleItem((String) valueOf, Integer.valueOf(2131231168));
                searchResultTitleItem.id("search result title");
                epoxyController.add(searchResultTitleItem);
                return coroutineUnit;
            }
            case 2: {
                WallpaperListener wallpaperListener = (WallpaperListener) obj;
                int stability = SearchFragment.stability;
                NullChecks.checkNotNullParameter(searchFragment, "this$0");
                NullChecks.checkNotNullParameter(wallpaperListener, "it");
                ScreenNavigator navigator = searchFragment.findNavigator();
                if (navigator == null) {
                    return coroutineUnit;
                }
                navigator.navigateUp();
                return coroutineUnit;
            }
            case 3: {
                LayoutSearchHeaderBinding layoutSearchHeaderBinding = (LayoutSearchHeaderBinding) obj;
                int stability = SearchFragment.stability;
                NullChecks.checkNotNullParameter(searchFragment, "this$0");
                NullChecks.checkNotNullParameter(layoutSearchHeaderBinding, "$this$SearchHeaderItem");
                // Submitting from the keyboard and typing each feed the view model separately.
                layoutSearchHeaderBinding.etSearch.setOnEditorActionListener(new SearchEditorActionListener(searchFragment, layoutSearchHeaderBinding));
                TextView textView = layoutSearchHeaderBinding.etSearch;
                NullChecks.checkNotNullExpressionValue(textView, "etSearch");
                textView.addTextChangedListener(new SearchTextWatcher(searchFragment, layoutSearchHeaderBinding));
                layoutSearchHeaderBinding.flBack.setOnClickListener(new SearchClickListener(searchFragment, 0));
                // The clear button only empties the text; the text watcher then triggers the new
                // search.
                layoutSearchHeaderBinding.ivClear.setOnClickListener(new ClickHandler(layoutSearchHeaderBinding, 0));
                // Index 1 of SearchClickListener submits through the ad flow, which then runs the
                // refresh callback.
                layoutSearchHeaderBinding.ivSearch.setOnClickListener(new SearchClickListener(searchFragment, 1));
                return coroutineUnit;
            }
            default: {
                WallpaperListener wallpaperListener = (WallpaperListener) obj;
                int stability = SearchFragment.stability;
                NullChecks.checkNotNullParameter(searchFragment, "this$0");
                NullChecks.checkNotNullParameter(wallpaperListener, "it");
                SearchViewModel viewModel = searchFragment.getViewModel();
                viewModel.refresh();
                return coroutineUnit;
            }
        }
    }
}
