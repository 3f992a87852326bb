/*
 * Shared singleton Attributes that declares no members of its own.
 */
package app.http;

import engine.Attributes;

public final class EmptyAttributes implements Attributes {
    public static final EmptyAttributes INSTANCE = new EmptyAttributes();
}
