/*
 * Builds coroutine dispatchers from executors held in a component container, with one shared
 * instance for each executor qualifier. The container calls create, which hands off to
 * createDispatcher. createDispatcher looks up an Executor under the qualifier chosen by kind,
 * checks the result for null and wraps it with kotlinx.coroutines' from. Nothing is cached, so
 * every call does a fresh container lookup.
 */
package app.dispatchers;

import container.ComponentContainer;

import coroutines.Dispatcher;

import java.util.concurrent.Executor;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiThreadQualifier;

import registry.ComponentFactory;
import registry.QualifiedType;

import runtime.NullChecks;

// Each instance turns the executor registered under one qualifier into a coroutine dispatcher.
public final class DispatcherProvider implements ComponentFactory {
    public static final DispatcherProvider BACKGROUND = new DispatcherProvider(0);
    public static final DispatcherProvider LIGHTWEIGHT = new DispatcherProvider(1);
    public static final DispatcherProvider BLOCKING = new DispatcherProvider(2);
    public static final DispatcherProvider UI_THREAD = new DispatcherProvider(3);
    /**
     * Selects the qualifier: 0 is background, 1 lightweight, 2 blocking, and any other value,
     * negatives included, is the UI-thread executor.
     */
    public final int kind;

    public DispatcherProvider(int kind) {
        this.kind = kind;
    }

    /**
     * The result depends only on kind and on what the container returns for the chosen key at the
     * moment of the call.
     */
    public final Dispatcher createDispatcher(ComponentContainer container) {
        switch (this.kind) {
            case 0: {
                // The key pairs the qualifier annotation class with Executor, so only a binding
                // made under BackgroundQualifier matches; the cast assumes the container returns
                // an Executor for that key.
                Object executor = container.get(new QualifiedType(BackgroundQualifier.class, Executor.class));
                NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return kotlinx.coroutines.ExecutorsKt.from((Executor) executor);
            }
            case 1: {
                Object executor = container.get(new QualifiedType(LightweightQualifier.class, Executor.class));
                NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return kotlinx.coroutines.ExecutorsKt.from((Executor) executor);
            }
            case 2: {
                Object executor = container.get(new QualifiedType(BlockingQualifier.class, Executor.class));
                NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return kotlinx.coroutines.ExecutorsKt.from((Executor) executor);
            }
            // This is a default rather than case 3, so a kind outside 0 to 3 still resolves to the
            // UI-thread executor; for example, new DispatcherProvider(7) behaves like UI_THREAD.
            default: {
                Object executor = container.get(new QualifiedType(UiThreadQualifier.class, Executor.class));
                NullChecks.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return kotlinx.coroutines.ExecutorsKt.from((Executor) executor);
            }
        }
    }

    /**
     * Entry point reached through ComponentFactory; every branch delegates to createDispatcher,
     * which does its own switch on kind.
     */
    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return createDispatcher(container);
            case 1:
                return createDispatcher(container);
            case 2:
                return createDispatcher(container);
            default:
                return createDispatcher(container);
        }
    }
}
