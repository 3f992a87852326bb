/*
 * Reacts to a yes-or-no outcome delivered as a Boolean. On true it reports a click on the save
 * action with an interstitial ad type. It passes an AutoChangerCallback in mode 1, whose default
 * branch closes the screen with a success message when a wallpaper is selected. On false it shows
 * the generic error and puts the view model's scheduleEnabled back to null.
 */
package app.fragment;

import app.ads.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import com.android.haki.ads.base.AdType;
import com.wp3.MainActivity;
import com.wp3.screens.autochanger.AutoChangerFragment;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.wp3.R;

public final class SaveWallpaperCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object continuation;
  public final AutoChangerFragment fragment;

  public SaveWallpaperCoroutine(AutoChangerFragment fragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    SaveWallpaperCoroutine saveWallpaperCoroutine = new SaveWallpaperCoroutine(this.fragment, continuation);
    // The Boolean passed to invoke is kept in this field despite its name.
    saveWallpaperCoroutine.continuation = obj;
    return saveWallpaperCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    SaveWallpaperCoroutine saveWallpaperCoroutine = (SaveWallpaperCoroutine) create((Boolean) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    saveWallpaperCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    Boolean isAgreed = (Boolean) this.continuation;
    // A null value fails here with NullPointerException, so the collected value must be TRUE or
    // FALSE.
    Intrinsics.checkNotNull(isAgreed);
    AutoChangerFragment fragment = this.fragment;
    if (isAgreed) {
      AppContextHolder.handleClick("scAutoChanger_Save_CLICK", AdType.INTERSTITIAL, new AutoChangerCallback(fragment, 1));
    } else {
      MainActivity mainActivity = fragment.getMainActivity();
      if (mainActivity != null) {
        MainActivity.showMessage(mainActivity, R.string.something_went_wrong, 2);
      }
      AutoChangerViewModel viewModel = fragment.getViewModel();
      MutableStateFlow mutableLanguageState;
      Object value;
      // null is the value the view model starts with, and the loop retries until no concurrent
      // write intervenes.
      do {
        mutableLanguageState = viewModel.scheduleEnabled;
        value = mutableLanguageState.getValue();
      } while (!mutableLanguageState.compareAndSet(value, null));
    }
    return Unit.INSTANCE;
  }
}
