package app.wallpaper.category;

import java.util.List;

import P9.SuspendLambda;

import functions.SuspendFunction4;

import continuations.Continuation;

import suspension.CoroutineState;

import results.ResultUtil;

import basics.CoroutineUnit;

import basics.Pair;

/**
 * Combines the search model, tag list and source type into the input for the no-data view.
 */
public final class EmptyStateCombiner extends SuspendLambda implements SuspendFunction4 {
   public SearchModel state;
   public List tagList;
   public SourceType sourceType;

   public EmptyStateCombiner(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object object, Object object2, Object object3, Object object4) {
      SearchModel searchModel = (SearchModel)object;
      List list = (List)object2;
      SourceType sourceType = (SourceType)object3;
      Continuation continuation = (Continuation)object4;
      // A fresh instance per call keeps arguments from one emission out of the next.
      EmptyStateCombiner lambda = new EmptyStateCombiner(4, continuation);
      lambda.state = searchModel;
      lambda.tagList = list;
      lambda.sourceType = sourceType;
      return lambda.invokeSuspend(CoroutineUnit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
      ResultUtil.throwOnFailure(object);
      SearchModel searchModel = this.state;
      List tags = this.tagList;
      SourceType sourceType = this.sourceType;
      // The flag is true only when there are no tags and the source is an AdShowHandler. A null
      // search model or tag list throws here.
      return new Pair(searchModel.filterType, tags.isEmpty() && sourceType instanceof AdShowHandler);
   }
}
