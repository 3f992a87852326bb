package com.wp3.base.epoxy

/** Spacing and card outline (px, ARGB) of a wallpaper tile. */
data class PaddingConfiguration(
    val margin: Margin? = null,
    val strokeWidth: Int = 0,
    val strokeColor: Int = 0,
    val cornerRadius: Int = 0,
) {
    /**
     * Unlike the constructor, only the margin has a default here. The stroke and corner values
     * must be given.
     */
    companion object {
        fun create(margin: Margin? = null, strokeWidth: Int, strokeColor: Int, cornerRadius: Int) =
            PaddingConfiguration(margin, strokeWidth, strokeColor, cornerRadius)
    }
}
