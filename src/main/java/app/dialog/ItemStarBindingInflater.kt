/*
 * Wraps ItemStarBinding.inflate as a singleton three-argument function, so code that takes an
 * (inflater, parent, attachToRoot) lambda can be given this object.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.wp3.databinding.ItemStarBinding

object ItemStarBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemStarBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): ItemStarBinding {
        return ItemStarBinding.inflate(inflater, viewGroup, attachToRoot)
    }
}
