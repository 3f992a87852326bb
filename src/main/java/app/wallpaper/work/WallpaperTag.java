/*
 * Declares an empty interface; implementers gain no methods to provide.
 */
package app.wallpaper.work;

public interface WallpaperTag {

}
