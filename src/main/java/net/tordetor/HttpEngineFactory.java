package net.tordetor;

import app.engine.ClientEngineFactory;

/**
 * Found through ServiceLoader, and only the first provider listed is ever used.
 */
public interface HttpEngineFactory {

    ClientEngineFactory createEngine();
}
