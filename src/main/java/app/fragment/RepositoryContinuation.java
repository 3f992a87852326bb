/*
 * Carries the result and label of a suspended AdSource.fetchWallpapers call and re-enters that
 * call when resumed.
 */
package app.fragment;

import continuation.SuspendContinuation;

import source.AdSource;

import suspending.ContinuationBase;

// Holds the state for resuming a suspended AdSource.fetchWallpapers call.
public final class RepositoryContinuation extends ContinuationBase {
  public Object result;
  public int label;
  public final AdSource repository;

  public RepositoryContinuation(AdSource category, SuspendContinuation continuation) {
    super(continuation);
    this.repository = category;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit set here flags a resumed call to fetchWallpapers, which receives this object as
    // its continuation.
    this.label |= Integer.MIN_VALUE;
    return this.repository.fetchWallpapers(null, this);
  }
}
