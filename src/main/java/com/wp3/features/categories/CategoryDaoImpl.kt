/*
 * Reads every row of the categories table sorted by its order column and decodes each as
 * CategoryDTO. When a category is given, that category is removed and the rest are reordered for a
 * see-more list.
 */
package com.wp3.features.categories

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

class CategoryDaoImpl(
    val supabaseClient: SupabaseClient
) : CategoryDao {

    override suspend fun getCategory(category: Category?): List<Category> {
        try {
            // 1. 查询 categories 表
            val result = supabaseClient.from("categories").select {
                order("order", order = Order.ASCENDING)
            }

            // 2. 手动解析
            var categories = result.decodeList<CategoryDTO>()
                .filter { category == null || it.id != category.id }

            // The sorts are stable and the must-have sort runs last. Must-have ids come first,
            // then up to three randomly chosen priority ids, then everything else in shuffled
            // order. This replaces the table order.
            if (category != null) {
                // 先按优先项排序，再把必须项排到最前
                val boosted = category.seeMorePriority?.shuffled()?.take(3)
                categories = categories.shuffled()
                    .sortedByDescending { boosted?.contains(it.id) }
                    .sortedByDescending { category.seeMoreMustHave.contains(it.id) }
            }

            return categories.map { it.toCategory() }

        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }
}
