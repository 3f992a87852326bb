package ui.binding;

/**
 * The home carousel's banners. index keeps the ids of CategoryItemModel apart across loops.
 */
public enum HomeItemEvent {
    DOUBLE_WALLPAPER(0),
    AUTOCHANGER_WALLPAPER(1),
    CLOCK_WALLPAPER(2);

    /**
     * Fixed per constant; changing it changes the model ids.
     */
    public final int index;

    HomeItemEvent(int index) {
        this.index = index;
    }
}
