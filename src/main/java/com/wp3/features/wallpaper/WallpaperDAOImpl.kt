/*
 * Serves wallpaper lists from the Supabase "wallpapers" table, joined with its categories, and
 * from a local Room store, then marks each wallpaper as locked or favorite using id sets held in
 * preferences. A remote search folds every given search type into one query and reorders the rows
 * in memory. It then writes the mapped results into the local store before returning them.
 * Failures on the remote paths yield an empty list or are only printed, so callers never see an
 * exception from them.
 */
package com.wp3.features.wallpaper

import app.core.WallpaperPreferences
import com.wp3.features.categories.CategoryDTO
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.exceptions.HttpRequestException
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import io.github.jan.supabase.postgrest.rpc

class WallpaperDAOImpl(
    private val localDao: WallpaperRoomDao,
    private val supabaseClient: SupabaseClient,
    private val preferences: WallpaperPreferences
) : WallpaperDao {

    override suspend fun getLocalWallpapers(): List<Wallpaper> {
        // Ids are compared as strings against the preference sets. A row is locked only when it is
        // premium and its id is absent from the unlocked set.
        return localDao.getWallpapers().map { roomEntity ->
            roomEntity.toWallpaper().copy(
                isLocked = roomEntity.isPremium && roomEntity.id.toString() !in preferences.unlockedWallpapers,
                isFavorite = roomEntity.id.toString() in preferences.favoriteWallpapers
            )
        }
    }


    override suspend fun getWallpapers(vararg searchType: SearchType): List<Wallpaper> {

        return try {
            var wallpapers = supabaseClient.from("wallpapers").select(columns = Columns.raw("*,categories(*)")) {
                // Trending results are later shuffled, so any server-side order is lost for them.
                if (searchType.any { it is SearchType.TRENDING }) {
                    filter { eq("isTrending", true) }
                }
                // Sorts by createdAt with the newest first; without NEWEST no order is requested.
                if (searchType.any { it is SearchType.NEWEST }) {
                    order(
                        column = "createdAt",
                        order = Order.DESCENDING
                    )
                }

                // All criteria sit in one AND group. Types that add nothing here, such as TRENDING
                // and NEWEST, fall into the empty else branch.
                filter {
                    // Every search criterion has to match
                    and {
                        searchType.forEach { type ->
                            when (type) {
                                is SearchType.IS_LIVE -> eq("isLive", true)
                                is SearchType.IS_PREMIUM -> eq("isPremium", true)
                                is SearchType.IS_DOUBLE -> eq("isDouble", true)
                                is SearchType.TAG -> and {
                                    // Every tag must appear as a case-insensitive substring of the
                                    // tags column; for example, tags "sky" and "blue" both have to
                                    // match.
                                    type.tags.forEach { tag ->
                                        ilike("tags", "%${tag.name}%")
                                    }
                                }

                                is SearchType.CATEGORY -> {
                                    // An explicit categoryId takes precedence over the category
                                    // object's id. If both are null, no category filter is added.
                                    val id = type.categoryId ?: type.category?.id
                                    id?.let { eq("categoryId", it.toLong()) }
                                }

                                is SearchType.SEARCH -> {
                                    // A blank query adds no condition. Words are split on single
                                    // spaces and each must match, so "red car" needs both "red"
                                    // and "car" in tags.
                                    if (type.query.trim().isNotEmpty()) {
                                        and {
                                            type.query.trim().split(" ").forEach { word ->
                                                ilike("tags", "%$word%")
                                            }
                                        }
                                    }
                                }

                                // 4K is expressed as wallpapers that are neither live nor double.
                                SearchType._4K -> and {
                                    eq("isLive", false)
                                    eq("isDouble", false)
                                }

                                is SearchType.COLLECTION -> eq("categoryId", type.collection.id)

                                else -> {}
                            }
                        }
                    }
                }
            }.decodeList<WallpaperDTO>()

            (searchType.firstOrNull { it is SearchType.IS_DOUBLE } as? SearchType.IS_DOUBLE)?.wallpaper?.let { initialWallpaper ->
                wallpapers = wallpapers.sortedByDescending { it.id == initialWallpaper.id }
            }

            // This runs after the double-wallpaper reordering, so when TRENDING is also present,
            // shuffling discards the initial-wallpaper-first order.
            if (searchType.any { it is SearchType.TRENDING }) {
                wallpapers = wallpapers.shuffled()
            }

            // Map to domain model
            val domainWallpapers = wallpapers.map { dto ->

                println("wallpper mapper: $dto")
                // Flags come from preferences at call time, overriding whatever the DTO mapping
                // produced.
                dto.toWallpaper().copy(
                    isFavorite = preferences.favoriteWallpapers.contains(dto.id.toString()),
                    isLocked = dto.isPremium && dto.id.toString() !in (preferences.unlockedWallpapers)
                )

            }

            // Caching errors are printed and swallowed so the fetched list is still returned.
            try {
                // Cache into the local DB
                val localEntities = localDao.getWallpapers() // get existing local data
                // The local snapshot is read once before the loop. A favorite is written only if
                // its id was already stored, while non-favorites are always written.
                domainWallpapers.forEach { wallpaper ->
                    // Store non-favorites, and favorites that are already stored locally
                    if (!wallpaper.isFavorite || localEntities.any { it.id == wallpaper.id }) {
                        localDao.insertWallpaper(wallpaper.toRoomEntity()) // insert
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            domainWallpapers

        } catch (e: HttpRequestException) {
            // HTTP failures return an empty list without logging; other exceptions are printed
            // first.
            emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

    }

    /**
     * Unlike getWallpapers, this neither orders, shuffles nor caches the result.
     */
    override suspend fun getWallpapersByCategory(categoryId: Long): List<Wallpaper> {
        return try {
            // Fetch wallpapers for the specific category from Supabase
            val wallpapers = supabaseClient.from("wallpapers").select(columns = Columns.raw("*,categories(*)")) {
                filter {
                    eq("categoryId", categoryId)
                }
            }.decodeList<WallpaperDTO>()


            // Map to domain model
            wallpapers.map { dto ->
                dto.toWallpaper().copy(
                    isFavorite = dto.id.toString() in preferences.favoriteWallpapers,
                    isLocked = dto.isPremium && dto.id.toString() !in (preferences.unlockedWallpapers)
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Writes only to the local store; nothing is sent to Supabase.
     */
    override suspend fun insertWallpaper(wallpapers: Wallpaper) {
        localDao.insertWallpaper(wallpapers.toRoomEntity())
    }

    /**
     * Calls the database function with the wallpaper id. Errors are printed and dropped, so
     * callers cannot tell whether the count was increased.
     */
    override suspend fun updateCount(wallpaper: Wallpaper) {
        try {
            supabaseClient.postgrest.rpc(
                function = "increase_wallpapers_count",
                parameters = mapOf("wallpaper_id" to wallpaper.id)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

}
