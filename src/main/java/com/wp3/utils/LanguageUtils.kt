/*
 * Keep-annotated holders that pair a language's names, flag image id and locale with a selection
 * flag.
 */
package com.wp3.utils

import androidx.annotation.Keep

@Keep
class LanguageUtils {
    @Keep
    data class LanguageModel(val language: Language, val isSelected: Boolean = false)

    @Keep
    data class Language(val name: String, val nameLocale: String,val flagImg: Int, val locale: String)
}
