package app.fragment;

import continuation.SuspendContinuation;

import dispatch.TaskScope;

import functions.SuspendFunction2;

import intrinsics.CoroutineState;

import java.io.File;
import java.io.FileInputStream;

import platform.ResultUtil;

import runtime.CoroutineUnit;

import suspending.SuspendBlock;

/**
 * Same as the lock-screen variant, but flag 1 is WallpaperManager.FLAG_SYSTEM, the home screen.
 */
public final class StreamFileLowCoroutine extends SuspendBlock implements SuspendFunction2 {
  public final File file;
  public final AutoChangerViewModel viewModel;

  public StreamFileLowCoroutine(AutoChangerViewModel autoChangerViewModel, File file, SuspendContinuation continuation) {
    super(2, continuation);
    this.viewModel = autoChangerViewModel;
    this.file = file;
  }

  @Override
  public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
    // The scope argument is ignored. Each run reuses the same file and view model.
    return new StreamFileLowCoroutine(this.viewModel, this.file, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    StreamFileLowCoroutine streamFileAsLowLiveWallpaperCoroutine = (StreamFileLowCoroutine) create((TaskScope) obj, (SuspendContinuation) continuation);
    CoroutineUnit unit = CoroutineUnit.INSTANCE;
    streamFileAsLowLiveWallpaperCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      CoroutineState coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
      ResultUtil.throwOnFailure(obj);
      // A missing or unreadable file throws here. sneakyThrow passes the exception to the caller
      // unchanged.
      this.viewModel.wallpaperManager.setStream(new FileInputStream(this.file), null, true, 1);
      return CoroutineUnit.INSTANCE;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions such as IOException without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast rethrows the original throwable as is. The return type only lets callers
    // write "throw".
    throw (T) thrown;
  }
}
