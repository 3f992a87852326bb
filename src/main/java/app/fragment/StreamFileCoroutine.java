/*
 * Sets a file as the lock screen wallpaper through WallpaperManager.setStream, using the view
 * model's manager. The work runs inside invokeSuspend, which never suspends. Any failure, such as
 * a missing file, is rethrown unchanged to the caller.
 */
package app.fragment;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.io.FileInputStream;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StreamFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final File file;
  public final AutoChangerViewModel viewModel;

  public StreamFileCoroutine(AutoChangerViewModel autoChangerViewModel, File file, Continuation continuation) {
    super(2, continuation);
    this.viewModel = autoChangerViewModel;
    this.file = file;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The scope passed in is not stored, and each created instance reuses the same view model and
    // file.
    return new StreamFileCoroutine(this.viewModel, this.file, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    StreamFileCoroutine streamFileAsLiveWallpaperCoroutine = (StreamFileCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    streamFileAsLiveWallpaperCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(obj);
      // A null crop hint uses the whole image, true allows backup, and flag 2 is
      // WallpaperManager.FLAG_LOCK, the lock screen.
      this.viewModel.wallpaperManager.setStream(new FileInputStream(this.file), null, true, 2);
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions such as IOException without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original throwable propagates as is, while the
    // declared return type lets callers write throw.
    throw (T) thrown;
  }
}
