/*
 * Same logic as RewardSuspendAction in a separate class: a non-null captured result sends the ad
 * session to onSuccess, and a null one shows a failure toast on the activity. create copies the
 * captured values into a new instance tied to the given continuation, and invoke builds that copy
 * and runs invokeSuspend directly.
 */
package app.ads;

import app.wallpaper.listeners.AdSession;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import util.ContextUtils;
import util.ResultUtil;

public final class RewardSuspendAltAction extends SuspendLambda implements Function2 {
   public final Activity $activity;
   public final AdSession $item;
   public final Function1 $onSuccess;
   public final Object $result;

   public RewardSuspendAltAction(Object $result, Function1 $onSuccess, AdSession $item, Activity $activity, Continuation completion) {
      super(2, completion);
      this.$result = $result;
      this.$onSuccess = $onSuccess;
      this.$item = $item;
      this.$activity = $activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RewardSuspendAltAction(this.$result, this.$onSuccess, this.$item, this.$activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is not used; the body runs synchronously on the fresh copy, and Unit is
      // returned whatever it produces.
      RewardSuspendAltAction action = (RewardSuspendAltAction) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtil.throwOnFailure(result);
      if (this.$result != null) {
         this.$onSuccess.invoke(this.$item);
      } else {
         ContextUtils.showToast(this.$activity, "Failed to get Reward");
      }

      return Unit.INSTANCE;
   }
}
