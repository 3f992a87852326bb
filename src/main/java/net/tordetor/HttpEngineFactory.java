/*
 * Service interface that HttpClientKt locates through ServiceLoader; createEngine supplies the
 * client engine factory.
 */
package net.tordetor;

import io.ktor.client.engine.HttpClientEngineFactory;

public interface HttpEngineFactory {

    HttpClientEngineFactory<?> createEngine();
}
