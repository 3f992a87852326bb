/*
 * Member-less type that the Ultra HD fragment's component is cast to.
 */
package app.home;

public interface UltraHDEntryPoint {
}
