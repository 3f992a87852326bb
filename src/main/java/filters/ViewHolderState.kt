package filters

/** Filter of the wallpaper list screen (argument "filter_type"); the order matches its titles. */
enum class ViewHolderState {
    /**
     * Ordinals line up with titles, so new constants belong at the end.
     */
    NEWEST, RANDOM, MOST_FAVORITE, VIP, MY_FAVORITE, MY_DOWNLOADS, LIVE, TRENDING
}
