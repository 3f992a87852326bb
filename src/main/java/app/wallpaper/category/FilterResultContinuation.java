/*
 * The continuation for WallpaperListViewModel.queryWallpapers. When resumed, it records the
 * result, sets the top bit of stateFlags and calls queryWallpapers again with itself.
 */
package app.wallpaper.category;

import coroutines.ContinuationImpl;

import continuations.Continuation;

import filters.ViewHolderState;

public final class FilterResultContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public ViewHolderState filterType;
   public WallpaperListViewModel owner;
   public final WallpaperListViewModel repository;

   public FilterResultContinuation(WallpaperListViewModel wallpaperListViewModel, Continuation continuation) {
       super(continuation);
       this.repository = wallpaperListViewModel;
   }

   @Override
   public final Object invokeSuspend(Object object) {
       this.result = object;
       this.stateFlags |= Integer.MIN_VALUE;
       // The same object is passed back, so state kept in its fields carries over into the resumed
       // call.
       return WallpaperListViewModel.queryWallpapers(this.repository, this);
   }
}
