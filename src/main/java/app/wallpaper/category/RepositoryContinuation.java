/*
 * The continuation for WallpaperRepository.fetch. When resumed, it stores the result, sets the top
 * bit of stateFlags and calls fetch again with a null first argument and itself.
 */
package app.wallpaper.category;

import coroutines.ContinuationImpl;

import continuations.Continuation;

import repository.WallpaperRepository;

public final class RepositoryContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public final WallpaperRepository repository;

   public RepositoryContinuation(WallpaperRepository wallpaperRepository, Continuation continuation) {
       super(continuation);
       this.repository = wallpaperRepository;
   }

   @Override
   public final Object invokeSuspend(Object object) {
       this.result = object;
       this.stateFlags |= Integer.MIN_VALUE;
       // The repository is fixed at construction, so every resumption goes back to the same
       // instance.
       return this.repository.fetch(null, this);
   }
}
