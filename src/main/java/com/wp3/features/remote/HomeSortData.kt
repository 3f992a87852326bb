/*
 * Gson holder of banner strings and category ids; absent keys keep empty lists.
 */
package com.wp3.features.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeSortData(
    @SerializedName("banner") val banner: List<String> = emptyList(),
    @SerializedName("category") val category: List<Long> = emptyList()
)
