/*
 * Suspending source of tags, implemented by TagDaoImpl over a Supabase table.
 */
package com.wp3.features.tags

interface TagDao {
    suspend fun getTags(): List<Tag>
}
