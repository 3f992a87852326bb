/*
 * A suspend function of three inputs (search model, tag list and view state) that reduces them to
 * a pair of the model's filter type and an "empty" flag. invoke copies its arguments into a fresh
 * instance's fields and runs invokeSuspend at once. That body never suspends, so the Pair is
 * returned directly.
 */
package app.wallpaper.category;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.Pair;

public final class EmptyStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
   public SearchModel state;
   public List tagList;
   public ViewState sourceType;

   public EmptyStateCombiner(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3, Object object4) {
      SearchModel searchModel = (SearchModel)object;
      List list = (List)object2;
      ViewState sourceType = (ViewState)object3;
      Continuation continuation = (Continuation)object4;
      // A new instance per call keeps each call's arguments in its own fields, so calls made at
      // the same time don't overwrite each other's inputs.
      EmptyStateCombiner lambda = new EmptyStateCombiner(4, continuation);
      lambda.state = searchModel;
      lambda.tagList = list;
      lambda.sourceType = sourceType;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result passed in is rethrown before any field is read.
      ResultKt.throwOnFailure(object);
      SearchModel searchModel = this.state;
      List tags = this.tagList;
      ViewState sourceType = this.sourceType;
      // The flag is true only when there are no tags and the source is LoadedState. A null
      // search model or tag list throws here.
      return new Pair(searchModel.filterType, tags.isEmpty() && sourceType instanceof LoadedState);
   }
}
