package com.wp3.base.epoxy

/** Margins in px of a list item; one value given alone applies to the left only. */
data class Margin(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
