/*
 * Empty final class with no fields or methods.
 */
package app.wallpaper.listeners;

public final class AdPlaceholder {
}
