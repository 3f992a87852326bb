package app.di2;

/**
 * Marker type for the activity graph, as AppGraph is for the application; it declares no members.
 */
public interface ActivityGraph {
}
