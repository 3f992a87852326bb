/*
 * Fetches all rows of the Supabase "tags" table through Postgrest, highest zOrder first, and
 * decodes them as Tag. Any exception is printed and turned into an empty list.
 */
package com.wp3.features.tags

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

class TagDaoImpl(
    private val supabaseClient: SupabaseClient
) : TagDao {

    override suspend fun getTags(): List<Tag> {
        return try {
            supabaseClient
                .from("tags")
                .select {
                    order("zOrder", Order.DESCENDING)
                }
                .decodeList<Tag>()
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
}
