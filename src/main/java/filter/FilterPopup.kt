/*
 * Builds a focusable popup menu of four list filters from popup_filter. Each tap passes its
 * ViewHolderState to the caller's action and then dismisses the popup. A lifecycle observer also
 * dismisses the popup when the owner is destroyed.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.wp3.databinding.PopupFilterBinding

import filters.ViewHolderState

/**
 * The app bar's filter menu (popup_filter): a choice runs [action] with its filter and closes the
 * popup. The popup closes with its [owner] too.
 */
class FilterPopup(context: Context, owner: LifecycleOwner, val action: (ViewHolderState) -> Unit) {
    lateinit var popupWindow: PopupWindow

    init {
        val binding = PopupFilterBinding.inflate(LayoutInflater.from(context))
        // The last argument makes the popup focusable, so a touch outside dismisses it; its size
        // follows its content.
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        binding.tvNewest.setOnClickListener { choose(ViewHolderState.NEWEST) }
        binding.tvRandom.setOnClickListener { choose(ViewHolderState.RANDOM) }
        binding.tvMostFavorite.setOnClickListener { choose(ViewHolderState.MOST_FAVORITE) }
        binding.tvVip.setOnClickListener { choose(ViewHolderState.VIP) }
        // Dismissing on the owner's destroy keeps the popup window from outliving the screen that
        // showed it.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                popupWindow.dismiss()
            }
        })
    }

    /**
     * The action runs before the dismiss, so it sees the popup still showing.
     */
    private fun choose(filter: ViewHolderState) {
        action(filter)
        popupWindow.dismiss()
    }
}
