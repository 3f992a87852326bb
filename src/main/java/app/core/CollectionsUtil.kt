package app.core

/** List helpers of the double wallpaper screen. */
object CollectionsUtil {
    /** The URLs that are set. */
    fun urlList(urls: Array<String?>): List<String> = urls.filterNotNull()
}
