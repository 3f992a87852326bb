package app.fragment

/**
 * Fetches the media link for the current quality into the wallpaper's local path.
 */
suspend fun downloadWallpaperCoroutine(viewModel: WallpaperViewModel, wallpaper: com.wp3.features.wallpaper.Wallpaper) {
    viewModel.downloader.download(wallpaper.getMediaLink(viewModel.quality), wallpaper.getLocalPath(), animatedBg = { downloadWallpaper(viewModel, wallpaper, it) }, onProgress = DownloadLogLambda, onFailure = DownloadErrorLambda)
}
