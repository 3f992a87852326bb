/*
 * Shows the home menu screen. onViewReady wires the back button and fills the rvMenu list by
 * letting MenuItemsBuilder add its entries inside withModels. Back navigation, from the button or
 * the ScreenContract callback, goes through onBackPressed, which passes the back-stack pop to
 * ClickHandler.trackClick along with the click name.
 */
package com.wp3.screens.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.wp3.databinding.FragmentMenuBinding
import app.ads.AppContextHolder as ClickHandler
import app.menu.MenuItemsBuilder
import app.ui.base.BaseViewBindingFragment
import app.ui.base.BackPressHandler as ScreenContract

class MenuFragment : BaseViewBindingFragment<FragmentMenuBinding>(), ScreenContract {
    override fun getScreenView(): String? = "scHomeMenu"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMenuBinding =
        FragmentMenuBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // binding is nullable; when it is null nothing is wired.
        binding?.let { b ->
            b.flBack.setOnClickListener { onBackPressed() }
            b.rvMenu.withModels {
                MenuItemsBuilder(this@MenuFragment, 0).invoke(this)
            }
        }
    }

    override fun onBackPressed() {
        ClickHandler.trackClick("scHomeMenu_BACK") { findNavController().popBackStack() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
