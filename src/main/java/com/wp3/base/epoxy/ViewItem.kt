package com.wp3.base.epoxy

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModel

/** An Epoxy model bound through a ViewBinding: [bindMethod] makes the binding from the item view. */
abstract class ViewItem<VB : ViewBinding> : EpoxyModel<View>() {
    /**
     * Called on every bind and unbind, so each call makes a new binding from the same item view.
     */
    abstract val bindMethod: (View) -> VB

    abstract fun VB.bind()

    open fun VB.unbind() {}

    override fun bind(view: View) {
        bindMethod(view).bind()
    }

    override fun unbind(view: View) {
        bindMethod(view).unbind()
    }
}
