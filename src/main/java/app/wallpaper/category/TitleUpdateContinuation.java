/*
 * A suspend function that takes the current SearchModel, stores it on the fragment, and then sets
 * the fragment's title from it. It writes the category name first, then the collection name, then
 * the filter type's string, and each later write replaces the earlier text. invoke makes a fresh
 * instance through create and runs invokeSuspend at once, returning Unit.
 */
package app.wallpaper.category;

import kotlin.ResultKt;

import android.widget.TextView;

import com.wp3.databinding.FragmentWallpaperListBinding;
import com.wp3.features.categories.Category;
import com.wp3.features.collections.Collection;
import com.wp3.screens.wallpaper.WallpaperListFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.Unit;

import filters.ViewHolderState;
import com.wp3.R;

public final class TitleUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object state;
   public final WallpaperListFragment fragment;

   public TitleUpdateContinuation(WallpaperListFragment wallpaperListFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = wallpaperListFragment;
   }

   @Override
   public final Continuation create(Object object, Continuation continuation) {
      TitleUpdateContinuation lambda = new TitleUpdateContinuation(this.fragment, continuation);
      lambda.state = object;
      return lambda;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      // The cast means a non-SearchModel argument throws before the fragment is touched.
      TitleUpdateContinuation lambda = (TitleUpdateContinuation) this.create((SearchModel)o, (Continuation)o2);
      Unit coroutineUnit = Unit.INSTANCE;
      lambda.invokeSuspend(coroutineUnit);
      return coroutineUnit;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);
      SearchModel filterState = (SearchModel)this.state;
      WallpaperListFragment fragment = this.fragment;
      // The state is saved before the binding check, so the fragment keeps it even when its view
      // is gone and no title is written.
      fragment.setFilterState(filterState);
      FragmentWallpaperListBinding binding = (FragmentWallpaperListBinding)fragment.getBinding();
      if (binding != null) {
         if (filterState != null) {
            Category category = filterState.category;
            if (category != null) {
               TextView tvTitle = binding.tvTitle;
               tvTitle.setText(category.getName());
            }

            // When both category and collection are set, the collection's name is the one left
            // showing.
            Collection collection = filterState.collection;
            if (collection != null) {
               TextView tvTitle = binding.tvTitle;
               tvTitle.setText(collection.getName());
            }

            ViewHolderState filterType = filterState.filterType;
            // A non-null filter type overrides any category or collection name written above.
            if (filterType != null) {
               int titleRes;
               // The title is chosen by the constant's position, so reordering the filter type's
               // constants changes which title shows. For example, ordinal 4 gives
               // R.string.my_favorites. Any ordinal above 7 throws NoWhenBranchMatchedException.
               switch (filterType.ordinal()) {
                  case 0: {
                     titleRes = R.string.newest;
                     break;
                  }
                  case 1: {
                     titleRes = R.string.random;
                     break;
                  }
                  case 2: {
                     titleRes = R.string.most_favorite;
                     break;
                  }
                  case 3: {
                     titleRes = R.string.vip;
                     break;
                  }
                  case 4: {
                     titleRes = R.string.my_favorites;
                     break;
                  }
                  case 5: {
                     titleRes = R.string.my_download;
                     break;
                  }
                  case 6: {
                     titleRes = R.string.live;
                     break;
                  }
                  case 7: {
                     titleRes = R.string.trending;
                     break;
                  }
                  default: {
                     throw new NoWhenBranchMatchedException();
                  }
               }

               binding.tvTitle.setText(fragment.getString(titleRes));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
