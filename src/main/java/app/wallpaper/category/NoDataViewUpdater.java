/*
 * A suspend function that receives a pair of a filter type and an "empty" flag, the same shape
 * EmptyStateCombiner returns, and updates the fragment's no-data area. When the flag is true, the
 * download and favorite filters get an inflated image-and-text layout in flNoData, and other
 * filters get an empty-state model in the recycler view. When the flag is false, everything in
 * flNoData is removed. invoke builds a fresh instance through create and runs invokeSuspend right
 * away, returning Unit.
 */
package app.wallpaper.category;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.wp3.databinding.FragmentWallpaperListBinding;
import com.wp3.databinding.LayoutNoDataMyFavoriteBinding;
import com.wp3.screens.wallpaper.WallpaperListFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.Pair;

import filters.ViewHolderState;

import items.EmptyStateModel;
import com.wp3.R;

public final class NoDataViewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object state;
   public final WallpaperListFragment fragment;

   public NoDataViewUpdater(WallpaperListFragment wallpaperListFragment, Continuation continuation) {
      super(2, continuation);
      this.fragment = wallpaperListFragment;
   }

   @Override
   public final Continuation create(Object object, Continuation continuation) {
      NoDataViewUpdater lambda = new NoDataViewUpdater(this.fragment, continuation);
      lambda.state = object;
      return lambda;
   }

   @Override
   public final Object invoke(Object o, Object o2) {
      // Casting to Pair here means any other first argument throws ClassCastException before the
      // work starts.
      NoDataViewUpdater lambda = (NoDataViewUpdater)this.create((Pair)o, (Continuation)o2);
      Unit coroutineUnit = Unit.INSTANCE;
      lambda.invokeSuspend(coroutineUnit);
      return coroutineUnit;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(object);
      Pair pair = (Pair)this.state;
      // Unboxing a null second element throws a NullPointerException.
      boolean booleanValue = (Boolean)pair.getSecond();
      WallpaperListFragment wallpaperListFragment = this.fragment;
      if (booleanValue) {
         ViewHolderState viewHolderState = (ViewHolderState)pair.getFirst();
         // A null filter type leaves the view unchanged even when the list is empty.
         if (viewHolderState != null) {
            WallpaperListFragment.Companion companion = WallpaperListFragment.Companion;
            FragmentWallpaperListBinding fragmentWallpaperListBinding = (FragmentWallpaperListBinding)wallpaperListFragment.getBinding();
            // A missing binding skips the update. The child-count guard stops a second no-data
            // layout from stacking on one already shown.
            if (fragmentWallpaperListBinding != null && fragmentWallpaperListBinding.flNoData.getChildCount() <= 0) {
               if (viewHolderState == ViewHolderState.MY_DOWNLOADS || viewHolderState == ViewHolderState.MY_FAVORITE) {
                  // Passing true attaches the inflated layout straight into flNoData, which is
                  // what the child-count guard later sees.
                  LayoutNoDataMyFavoriteBinding layoutNoDataMyFavoriteBinding = LayoutNoDataMyFavoriteBinding.inflate(LayoutInflater.from(wallpaperListFragment.getContext()), fragmentWallpaperListBinding.flNoData, true);
                  // Downloads and favorites share this one layout, and each of image, title and
                  // description is picked per filter.
                  layoutNoDataMyFavoriteBinding.ivNoData.setImageResource(viewHolderState == ViewHolderState.MY_DOWNLOADS ? R.drawable.img_no_download : R.drawable.img_no_favorite);
                  TextView textNoDataTitle = layoutNoDataMyFavoriteBinding.tvNoDataTitle;
                  int titleRes = viewHolderState == ViewHolderState.MY_DOWNLOADS ? R.string.no_downloads_title : R.string.no_favorites_title;
                  textNoDataTitle.setText(wallpaperListFragment.getString(titleRes));
                  int descriptionRes;
                  if (viewHolderState == ViewHolderState.MY_DOWNLOADS) {
                     descriptionRes = R.string.no_downloads_description;
                  } else {
                     descriptionRes = R.string.no_favorites_description;
                  }

                  layoutNoDataMyFavoriteBinding.tvNoDataDescription.setText(wallpaperListFragment.getString(descriptionRes));
               } else {
                  // Any other filter type shows its empty state inside the list. If the recycler
                  // view is absent, nothing is shown.
                  EpoxyRecyclerView view = wallpaperListFragment.getRecyclerView();
                  if (view != null) {
                     EmptyStateModel emptyStateModel = new EmptyStateModel(16);
                     view.withModels(emptyStateModel);
                  }
               }
            }
         }
      } else {
         WallpaperListFragment.Companion companion = WallpaperListFragment.Companion;
         FragmentWallpaperListBinding fragmentWallpaperListBinding = (FragmentWallpaperListBinding)wallpaperListFragment.getBinding();
         if (fragmentWallpaperListBinding != null) {
            FragmentWallpaperListBinding fragmentWallpaperListBinding2 = fragmentWallpaperListBinding;
            if (fragmentWallpaperListBinding2 != null) {
               FragmentWallpaperListBinding fragmentWallpaperListBinding3 = fragmentWallpaperListBinding2;
               // Clearing the container also lets a later true flag inflate the layout again,
               // since inflation only happens while flNoData has no children.
               ViewGroup groupFlNoData = fragmentWallpaperListBinding3.flNoData;
               if (groupFlNoData != null) {
                  groupFlNoData.removeAllViews();
               }
            }
         }
      }
      return Unit.INSTANCE;
   }
}
