/*
 * Reacts to each change in the search field by restarting a search coroutine and swapping the
 * clear and search icons. The job is kept on the fragment's searchJob field, so each keystroke
 * cancels the previous job before starting the next. Only onTextChanged does any work.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.wp3.databinding.LayoutSearchHeaderBinding;
import com.wp3.screens.search.SearchFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineStart;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchFragment fragment;

    public final LayoutSearchHeaderBinding binding;

    public SearchTextWatcher(SearchFragment searchFragment, LayoutSearchHeaderBinding layoutSearchHeaderBinding) {
        this.fragment = searchFragment;
        this.binding = layoutSearchHeaderBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SearchFragment searchFragment = this.fragment;
        // Without a view there is no view lifecycle owner to launch on, so the change is ignored.
        if (searchFragment.getView() == null) {
            return;
        }
        // Cancel the previous search before starting one for the new text.
        Job searchJob = searchFragment.searchJob;
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        LifecycleOwner viewLifecycleOwner = searchFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launched on the default dispatcher in the view lifecycle scope, so the job is also
        // cancelled when the view is destroyed.
        searchFragment.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> new SearchQueryDebounce(searchFragment, charSequence).invoke((Continuation) cont));
        // A null sequence still restarts the search above but leaves the icons unchanged.
        if (charSequence != null) {
            boolean hasText = false;
            if (charSequence.length() > 0) {
                hasText = true;
            }
            LayoutSearchHeaderBinding layoutSearchHeaderBinding = this.binding;
            AppCompatImageView appCompatImageView = layoutSearchHeaderBinding.ivClear;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivClear");
            // 0 is View.VISIBLE and 8 is View.GONE: typing 'a' shows the clear icon and hides the
            // search icon, and emptying the field reverses that.
            appCompatImageView.setVisibility(hasText ? 0 : 8);
            AppCompatImageView appCompatImageView2 = layoutSearchHeaderBinding.ivSearch;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivSearch");
            appCompatImageView2.setVisibility(hasText ? 8 : 0);
        }
    }
}
