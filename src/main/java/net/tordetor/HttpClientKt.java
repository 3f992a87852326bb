/*
 * Finds an HTTP client engine factory on the classpath once at class load and builds configured
 * clients in createClient. createClient runs the caller's block on a fresh HttpClientConfig, runs
 * that config's engine block on a new EngineConfig, and wraps the resulting ClientEngine in a
 * ContentNegotiationConfig. It then registers a completion handler on the client's job.
 */
package net.tordetor;

import app.async.DispatchLambda;

import app.callbacks.ActionCallback;

import app.checks.NullSafetyChecks;

import app.collections.CollectionsKt;

import app.coroutines.ContextElement;

import app.engine.ClientEngineFactory;

import app.engine.impl.ClientEngine;
import app.engine.impl.EngineConfig;

import app.jobs.JobHandle;
import app.jobs.JobKey;

import java.util.List;
import java.util.ServiceLoader;

public abstract class HttpClientKt {

    public static final List engineFactories;

    public static final ClientEngineFactory engineFactory;

    static {
        // Implementations are looked up with the interface's own class loader, and only the first
        // one found is used.
        ServiceLoader serviceLoaderLoad = ServiceLoader.load(HttpEngineFactory.class, HttpEngineFactory.class.getClassLoader());
        NullSafetyChecks.checkExpressionNotNull(serviceLoaderLoad, "load(it, it.classLoader)");
        engineFactories = CollectionsKt.toList(serviceLoaderLoad);
        HttpEngineFactory httpEngineFactory = (HttpEngineFactory) CollectionsKt.firstOrNull(engineFactories);
        ClientEngineFactory factory;
        // With no implementation, or one whose createEngine returns null, class initialisation
        // fails, so every later access to this class fails as well.
        if (httpEngineFactory == null || (factory = httpEngineFactory.createEngine()) == null) {
            throw new IllegalStateException("Failed to find HTTP client engine implementation in the classpath: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html".toString());
        }
        engineFactory = factory;
    }

    public static final ContentNegotiationConfig createClient(ActionCallback block) {
        NullSafetyChecks.checkParameterNotNull(block, "block");
        NullSafetyChecks.checkParameterNotNull(engineFactory, "engineFactory");
        HttpClientConfig config = new HttpClientConfig();
        block.invoke(config);
        ContentNegotiationInstaller engineBlock = config.engineConfig;
        NullSafetyChecks.checkParameterNotNull(engineBlock, "block");
        // read for its side effect of initialising the engine class
        Object defaultEngine = ClientEngine.DEFAULT;
        EngineConfig engineConfig = new EngineConfig();
        engineBlock.invoke(engineConfig);
        ClientEngine engine = new ClientEngine(engineConfig);
        ContentNegotiationConfig client = new ContentNegotiationConfig(engine, config, true);
        JobKey jobKey = JobKey.INSTANCE;
        // checkNotNull fails if the client's coroutine context holds no job element.
        ContextElement element = client.coroutineContext.get(jobKey);
        NullSafetyChecks.checkNotNull(element);
        // releases the engine once the client's job completes
        ((JobHandle) element).onCompletion(new DispatchLambda(engine, 7));
        return client;
    }
}
