/*
 * Coroutine body run for each SearchModel emission. It stores the model in the fragment as filter
 * state, then shows the category or collection name in the title view. create copies the emitted
 * value into the model field, so each emission is handled by its own instance.
 */
package app.wallpaper.category;

import kotlin.ResultKt;

import com.wp3.databinding.FragmentWallpaperListBinding;
import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;
import com.wp3.screens.wallpaper.CategoryWallpaperFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TitleUpdateContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object model;
    public final CategoryWallpaperFragment fragment;

    @Override
    public final Object invoke(Object p1, Object p2) {
        TitleUpdateContinuation2 titleUpdateContinuation2 = (TitleUpdateContinuation2) create((SearchModel) p1, (Continuation) p2);
        Unit p22 = Unit.INSTANCE;
        titleUpdateContinuation2.invokeSuspend(p22);
        return p22;
    }

    public TitleUpdateContinuation2(CategoryWallpaperFragment categoryWallpaperFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = categoryWallpaperFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TitleUpdateContinuation2 titleUpdateContinuation2 = new TitleUpdateContinuation2(this.fragment, continuation);
        // invokeSuspend reads the emitted SearchModel from here, because invoke passes only the
        // unit value on.
        titleUpdateContinuation2.model = value;
        return titleUpdateContinuation2;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        SearchModel it = (SearchModel) this.model;
        // Filter state is saved before the binding check, so it is kept even when the view is
        // gone.
        this.fragment.setFilterState(it);
        FragmentWallpaperListBinding binding = (FragmentWallpaperListBinding) this.fragment.getBinding();
        if (binding != null) {
            Category category = it.category;
            if (category != null) {
                binding.tvTitle.setText(category.getName());
            }
            Collection collection = it.collection;
            // This is set after the category name, so the collection name wins when both are
            // present. When neither is present, the title keeps its previous text.
            if (collection != null) {
                binding.tvTitle.setText(collection.getName());
            }
        }
        return Unit.INSTANCE;
    }
}
