/*
 * The continuation for WallpaperListViewModel.refreshWallpapers. When resumed, it records the
 * result, sets the top bit of stateFlags and re-enters refreshWallpapers with itself, so the
 * values in its fields carry over.
 */
package app.wallpaper.category;

import coroutines.ContinuationImpl;

import continuations.Continuation;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public WallpaperListViewModel owner;
   public final WallpaperListViewModel repository;

   public ResultContinuation(WallpaperListViewModel wallpaperListViewModel, Continuation continuation) {
       super(continuation);
       this.repository = wallpaperListViewModel;
   }

   @Override
   public final Object invokeSuspend(Object object) {
       this.result = object;
       this.stateFlags |= Integer.MIN_VALUE;
       // The view model comes from the constructor, not from the owner field, which this method
       // never sets.
       return WallpaperListViewModel.refreshWallpapers(this.repository, this);
   }
}
