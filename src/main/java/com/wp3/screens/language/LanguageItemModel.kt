/*
 * Shows one language row with name, flag and selection, handing the whole model to onClick on tap.
 */
package com.wp3.screens.language

import android.view.View
import androidx.annotation.Keep
import com.wp3.R
import com.wp3.base.epoxy.ViewItem
import com.wp3.databinding.ViewItemLanguageBinding
import com.wp3.utils.LanguageUtils

@Keep
data class LanguageItemModel(
    val language: LanguageUtils.LanguageModel,
    val onClick: (LanguageUtils.LanguageModel) -> Unit,
) : ViewItem<ViewItemLanguageBinding>() {
    override fun getDefaultLayout(): Int = R.layout.view_item_language
    override val bindMethod = { view: View -> ViewItemLanguageBinding.bind(view) }

    /**
     * Keyed by nameLocale, so two languages sharing that name would share an id.
     */
    init { id(language.language.nameLocale) }

    override fun ViewItemLanguageBinding.bind() {
        tvLanguage.text = language.language.nameLocale
        root.setOnClickListener { onClick(language) }
        ivLanguage.setImageResource(language.language.flagImg)
        // Both follow the model only; a tap changes nothing until a new model is bound.
        cbSelected.isChecked = language.isSelected
        root.isSelected = language.isSelected
    }
}
