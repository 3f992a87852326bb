/*
 * A marker interface with no members, which CorruptionReplacer implements.
 */
package app.wallpaper.preview;

public interface ErrorHandler {
}
