/*
 * Hosts the home tabs: a pager whose pages come from HomePagerAdapter, a tab strip linked to it,
 * and one page-change callback. onViewReady wires them in that order, and onDestroyView removes
 * the adapter and callback before the view goes.
 */
package com.wp3.screens.homepager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.wp3.databinding.FragmentHomePagerBinding
import app.homepager.HomePagerAdapter
import app.homepager.PageChangeCallback

class HomePagerFragment : BaseViewBindingFragment<FragmentHomePagerBinding>() {
    private var pagerAdapter: HomePagerAdapter? = null
    override fun getScreenView(): String? = null
    override fun getPageId(): Int = DEFAULT_PAGE
    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Kept as one instance so onDestroyView can unregister the same object it registered.
     */
    private val pageChangeCallback = PageChangeCallback()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomePagerBinding = FragmentHomePagerBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.run {
            setupViewPager()
            // The adapter is set first because TabLayoutMediator.attach fails on a pager with no
            // adapter.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                HomePagerAdapter.configureTab(tab, position)
            }.attach()
            setupViewPagerScroll()
        }
    }

    private fun FragmentHomePagerBinding.setupViewPager() = viewPager.apply {
        // onDestroyView nulls pagerAdapter, so each new view gets a fresh adapter.
        if (pagerAdapter == null) {
            pagerAdapter = HomePagerAdapter(this@HomePagerFragment)
        }
        adapter = pagerAdapter
    }

    private fun FragmentHomePagerBinding.setupViewPagerScroll() {
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        pagerAdapter = null
        binding?.viewPager?.adapter = null
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }
}
