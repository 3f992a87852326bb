/*
 * Lets a two-argument function be passed where a BiConsumer is expected, such as Map.forEach, by
 * forwarding both arguments and discarding the function's return value.
 */
package app.ads2;

import kotlin.jvm.functions.Function2;

import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final Function2 function;

    public BiConsumerAdapter(Function2 actionDispatcher) {
        this.function = actionDispatcher;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
       this.function.invoke(obj, obj2);
    }
}
