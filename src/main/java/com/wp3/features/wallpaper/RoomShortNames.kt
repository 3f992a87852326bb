package com.wp3.features.wallpaper

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteProgram

// R8's short names for the Room members WallpaperRoomDao_Impl calls, each the real member.

internal fun RoomDatabase.b() = assertNotSuspendingTransaction()

internal fun RoomDatabase.c() = beginTransaction()

internal fun RoomDatabase.o() = setTransactionSuccessful()

internal fun RoomDatabase.j() = endTransaction()

/**
 * The arguments are swapped: the count comes first here, but the SQL comes first in acquire.
 */
internal fun RoomSQLiteQuery.Companion.a(argumentCount: Int, sql: String) = acquire(sql, argumentCount)

/**
 * Bind indexes start at 1, as in SQLite.
 */
internal fun SupportSQLiteProgram.q(index: Int, value: Long) = bindLong(index, value)

internal fun SupportSQLiteProgram.n(index: Int, value: String) = bindString(index, value)

internal fun SupportSQLiteProgram.k0(index: Int) = bindNull(index)

/** CursorUtil. */
internal object l_2 {
    // Throws IllegalArgumentException when the cursor lacks the column.
    fun q(cursor: Cursor, name: String) = getColumnIndexOrThrow(cursor, name)
}
