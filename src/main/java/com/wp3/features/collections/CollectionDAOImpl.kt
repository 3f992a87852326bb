/*
 * Reads all "collections" rows sorted by their "order" column, decodes them and maps each to
 * Collection; given a collection, it drops that one and reorders the rest, and any failure yields
 * an empty list.
 */
package com.wp3.features.collections

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Order

class CollectionDAOImpl(val supabaseClient: SupabaseClient) : CollectionDAO {
    override suspend fun getCollection(collection: Collection?): List<Collection> {
        try {
            return supabaseClient.from("collections")
                .select { order("order", Order.ASCENDING) }
                .decodeList<CollectionDTO>()
                .filter { collection==null || it.id != collection.id }
                .let { list ->
                    if (collection == null) {
                        // With null, the filter keeps every row and the database order is kept.
                        list
                    } else {
                        // Random order first, then up to three random priority entries, then must-have entries on top
                        val priority = collection.seeMorePriority.shuffled().take(3)
                        // sortedByDescending is stable, so must-have ids come first, picked
                        // priority ids next within each group, shuffled order otherwise; e.g.
                        // must-have [5], priority [7] gives 5, 7, rest.
                        list.shuffled()
                            .sortedByDescending { priority.contains(it.id) }
                            .sortedByDescending { collection.seeMoreMustHave.contains(it.id) }
                    }
                }
                .map { it.toCollection() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception.
        return listOf()
    }
}
