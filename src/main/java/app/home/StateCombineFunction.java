/*
 * Transform that HomeViewModel passes to combine; it turns the latest page index, wallpapers,
 * categories and tags into one UiState. invoke unpacks its five arguments, the fifth being the
 * continuation, into a fresh instance's fields. It then runs invokeSuspend at once, which builds
 * the state without suspending.
 */
package app.home;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Combines the page index, wallpapers, categories and tags into one UI state. */
public final class StateCombineFunction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public int mode;
    public List wallpapers;
    public List categories;
    public List tags;

    public StateCombineFunction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // UiState takes categories before wallpapers, the reverse of invoke's argument order, so
        // swapping these would mix the two lists.
        return new UiState(this.mode, this.categories, this.wallpapers, this.tags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The page index arrives boxed, so it is unboxed through Number.
        int page = ((Number) obj).intValue();
        List list = (List) obj2;
        List list2 = (List) obj3;
        List list3 = (List) obj4;
        Continuation continuation = (Continuation) obj5;
        // A new instance per call keeps each emission's lists in its own fields.
        StateCombineFunction stateCombineFunction = new StateCombineFunction(5, continuation);
        stateCombineFunction.mode = page;
        stateCombineFunction.wallpapers = list;
        stateCombineFunction.categories = list2;
        stateCombineFunction.tags = list3;
        return stateCombineFunction.invokeSuspend(Unit.INSTANCE);
    }
}
