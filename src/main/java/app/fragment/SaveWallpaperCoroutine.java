package app.fragment;

import ads.AppContextHolder;

import checks.NullSafetyChecks;

import com.android.haki.ads.base.AdType;
import com.wp3.MainActivity;
import com.wp3.screens.autochanger.AutoChangerFragment;

import continuation.SuspendContinuation;

import functions.SuspendFunction2;

import intrinsics.CoroutineState;

import platform.ResultUtil;

import runtime.CoroutineUnit;

import state.MutableLanguageState;

import suspending.SuspendBlock;

/**
 * Takes a Boolean argument. True shows an interstitial ad and then runs AutoChangerCallback's
 * non-zero branch. False shows a message and resets scheduleEnabled to null.
 */
public final class SaveWallpaperCoroutine extends SuspendBlock implements SuspendFunction2 {
  public Object continuation;
  public final AutoChangerFragment fragment;

  public SaveWallpaperCoroutine(AutoChangerFragment fragment, SuspendContinuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
    SaveWallpaperCoroutine saveWallpaperCoroutine = new SaveWallpaperCoroutine(this.fragment, continuation);
    // The argument is kept in this field and read back by invokeSuspend, so every call gets a
    // fresh instance.
    saveWallpaperCoroutine.continuation = obj;
    return saveWallpaperCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    // Any argument other than a Boolean throws ClassCastException here.
    SaveWallpaperCoroutine saveWallpaperCoroutine = (SaveWallpaperCoroutine) create((Boolean) obj, (SuspendContinuation) continuation);
    CoroutineUnit unit = CoroutineUnit.INSTANCE;
    saveWallpaperCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineState coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
    ResultUtil.throwOnFailure(obj);
    Boolean isAgreed = (Boolean) this.continuation;
    // A null argument fails here, before any ad or message.
    NullSafetyChecks.checkNotNull(isAgreed);
    AutoChangerFragment fragment = this.fragment;
    if (isAgreed) {
      AppContextHolder.showAd("scAutoChanger_Save_CLICK", AdType.INTERSTITIAL, new AutoChangerCallback(fragment, 1), 4);
    } else {
      MainActivity mainActivity = fragment.getMainActivity();
      if (mainActivity != null) {
        MainActivity.showMessage(mainActivity, 2132017574, 2);
      }
      AutoChangerViewModel viewModel = fragment.getViewModel();
      MutableLanguageState mutableLanguageState;
      Object value;
      // Retries until no concurrent write slips in. The state ends as null, the same value it
      // holds before any schedule attempt.
      do {
        mutableLanguageState = viewModel.scheduleEnabled;
        value = mutableLanguageState.getValue();
      } while (!mutableLanguageState.compareAndSet(value, null));
    }
    return CoroutineUnit.INSTANCE;
  }
}
