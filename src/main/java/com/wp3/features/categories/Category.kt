/*
 * Holds one category's id, name, thumbnail URL and two optional id lists, and opens a screen for
 * that category by passing itself as a navigation argument.
 */
package com.wp3.features.categories

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlinx.serialization.Serializable
import com.wp3.R

@Serializable
data class Category(
    val id: Long,
    val name: String?,
    val thumbnailUrl: String?,
    val seeMorePriority: List<Long>? = emptyList(),
    val seeMoreMustHave: List<Long> = emptyList(),
) : java.io.Serializable {
    /**
     * The bundle stores this object under the key "category", which works because Category is
     * java.io.Serializable; the receiving screen must read that same key.
     */
    fun navigate(navController: NavController) {
        // The category list destination (CategoryWallpaperFragment), as the other callers reach it.
        navController.navigate(R.id.categoryWallpaperFragment, bundleOf("category" to this))
    }
}
