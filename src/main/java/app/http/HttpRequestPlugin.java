/*
 * Empty subclass of ConfigBlock that declares no members or behavior of its own.
 */
package app.http;

import engine.ConfigBlock;

public final class HttpRequestPlugin extends ConfigBlock {}
