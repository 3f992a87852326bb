/*
 * A search header list item with the fixed id "search_header". Its bind hands the inflated layout
 * binding to the onBind lambda supplied when the item is created.
 */
package com.wp3.screens.search

import app.search.SearchHeaderBindFunction
import androidx.annotation.Keep
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.LayoutSearchHeaderBinding

@Keep
data class SearchHeaderItem(
    val onBind: (LayoutSearchHeaderBinding) -> Unit
) : ViewItem<LayoutSearchHeaderBinding>() {
    init {
        id("search_header")
    }

    override val bindMethod = SearchHeaderBindFunction.instance

    override fun getDefaultLayout(): Int = R.layout.layout_search_header
    override fun LayoutSearchHeaderBinding.bind() {
        onBind.invoke(this)
    }


}
