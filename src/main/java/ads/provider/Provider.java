/*
 * Single-method supplier whose get() returns a value of unspecified type.
 */
package ads.provider;

public interface Provider {
    Object get();
}
