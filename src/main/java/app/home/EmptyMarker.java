/*
 * Marker interface that declares no methods, constants or nested types.
 */
package app.home;

public interface EmptyMarker {}
