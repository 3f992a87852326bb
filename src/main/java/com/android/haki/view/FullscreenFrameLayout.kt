package com.android.haki.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of the app update screen (layout fragment_host, FragmentHostBinding): a FrameLayout that
 * holds the update navigation host.
 */
class FullscreenFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
