package app.ads2;

import functions.BiActionCallback;

import java.util.function.BiConsumer;

/**
 * Lets a BiActionCallback serve as a java.util.function.BiConsumer, such as for Map.forEach. The
 * callback's result is discarded.
 */
public final class BiConsumerAdapter implements BiConsumer {
    public final BiActionCallback function;

    public BiConsumerAdapter(ActionDispatcher actionDispatcher) {
        this.function = actionDispatcher;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
       this.function.invoke(obj, obj2);
    }
}
