/*
 * Download sizes, each given as height then width in pixels.
 */
package com.wp3.features.wallpaper

enum class DownloadQuality constructor(val height: Int, val width: Int) {
    FULL_HD(1920, 1080),
    _4K(3840, 2160)
}
