/*
 * Maps WallpaperRoomEntity objects to and from the WallpaperRoomEntity SQLite table through Room.
 * Writes go through two adapters built once in init. Each adapter pairs a fixed SQL string with a
 * bind method that fills its placeholders from an entity. Each public write wraps its adapter call
 * in a transaction that commits only if the call returns. Reads acquire a pooled query, look up
 * every column index by name, and decode each row field by field: booleans as zero or nonzero
 * integers, and category as text passed through CategoryConverter. They then close the cursor and
 * release the query in a finally block. All methods share the one RoomDatabase and converter held
 * in fields.
 */
package com.wp3.features.wallpaper

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import android.database.Cursor
import com.wp3.features.categories.Category
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow

/**
 * Needs the RoomDatabase that owns the table; the adapters created in init are bound to this same
 * instance.
 */
public class WallpaperRoomDao_Impl(
  __db: RoomDatabase,
) : WallpaperRoomDao {
  /**
   * Shared by every method for transactions and queries; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertWallpaper on each call.
   */
  private val __insertionAdapterOfWallpaperRoomEntity: EntityInsertionAdapter<WallpaperRoomEntity>

  /**
   * The single converter used both to write category as text in the bind methods and to read it
   * back in every query, so both directions go through the same instance.
   */
  private val __categoryConverter: CategoryConverter = CategoryConverter()

  /**
   * Built once in init and used by updateWallpaper; its handle call runs the UPDATE below for the
   * given entity.
   */
  private val __updateAdapterOfWallpaperRoomEntity: EntityDeletionOrUpdateAdapter<WallpaperRoomEntity>
  init {
    this.__db = __db
    // The column list in the query and the placeholder numbers in bind must stay in the same
    // order: placeholder n receives the value for the nth listed column.
    this.__insertionAdapterOfWallpaperRoomEntity = object : EntityInsertionAdapter<WallpaperRoomEntity>(__db) {
      // OR REPLACE means a row whose id already exists is deleted and the new one written in its
      // place, so inserting an entity with id 7 twice leaves one row holding the second entity's
      // values.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `WallpaperRoomEntity` (`id`,`title`,`description`,`primaryUrl`,`secondaryUrl`,`thumbnailUrl`,`downloads`,`views`,`isLive`,`isDouble`,`category`,`isFavorite`,`isLocked`,`isPremium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: WallpaperRoomEntity) {
        // id is bound directly as a long and is never NULL.
        statement.bindLong(1, entity.id)
        val _tmpTitle: String? = entity.title
        // Nullable text fields bind SQL NULL explicitly rather than a string, so a null title
        // reads back as null, not as text.
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpDescription)
        }
        val _tmpPrimaryUrl: String? = entity.primaryUrl
        if (_tmpPrimaryUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPrimaryUrl)
        }
        val _tmpSecondaryUrl: String? = entity.secondaryUrl
        if (_tmpSecondaryUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSecondaryUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpThumbnailUrl)
        }
        statement.bindLong(7, entity.downloads)
        statement.bindLong(8, entity.views)
        // Booleans are stored as integers, 1 for true and 0 for false; the readers below turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDouble) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        // A null category skips the converter and binds NULL; only a non-null Category is passed
        // to fromCategory, and if that returns null the column is still NULL.
        val _tmp_2: String? = if (entity.category == null) null else __categoryConverter.fromCategory(entity.category)
        if (_tmp_2 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_2)
        }
        // isFavorite = true binds 1 here, which is the exact value getFavoriteWallpapers selects
        // on.
        val _tmp_3: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isPremium) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
      }
    }
    // Same binding as the insert adapter plus a 15th placeholder for the WHERE clause, so both
    // bind methods must change together when a column is added.
    this.__updateAdapterOfWallpaperRoomEntity = object : EntityDeletionOrUpdateAdapter<WallpaperRoomEntity>(__db) {
      // Matches the row by id and rewrites every column, id included; OR REPLACE resolves a
      // uniqueness conflict by removing the conflicting row. An entity whose id has no row changes
      // nothing.
      public override fun createQuery(): String =
          "UPDATE OR REPLACE `WallpaperRoomEntity` SET `id` = ?,`title` = ?,`description` = ?,`primaryUrl` = ?,`secondaryUrl` = ?,`thumbnailUrl` = ?,`downloads` = ?,`views` = ?,`isLive` = ?,`isDouble` = ?,`category` = ?,`isFavorite` = ?,`isLocked` = ?,`isPremium` = ? WHERE `id` = ?"

      public override fun bind(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: WallpaperRoomEntity) {
        statement.bindLong(1, entity.id)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpTitle)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpDescription)
        }
        val _tmpPrimaryUrl: String? = entity.primaryUrl
        if (_tmpPrimaryUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPrimaryUrl)
        }
        val _tmpSecondaryUrl: String? = entity.secondaryUrl
        if (_tmpSecondaryUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpSecondaryUrl)
        }
        val _tmpThumbnailUrl: String? = entity.thumbnailUrl
        if (_tmpThumbnailUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpThumbnailUrl)
        }
        statement.bindLong(7, entity.downloads)
        statement.bindLong(8, entity.views)
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDouble) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmp_2: String? = if (entity.category == null) null else __categoryConverter.fromCategory(entity.category)
        if (_tmp_2 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_2)
        }
        val _tmp_3: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isPremium) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        // Placeholder 15 is the WHERE id; with the same value as placeholder 1, an entity with id
        // 7 updates row 7 and leaves its id at 7.
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * Runs the insert inside its own transaction: setTransactionSuccessful is reached only if insert
   * returns, so an exception skips it and endTransaction in finally rolls the write back.
   */
  override fun insertWallpaper(entity: WallpaperRoomEntity): Unit {
    // Checks with Room that no suspending transaction is active before this blocking write starts.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfWallpaperRoomEntity.insert(entity)
      // Must come after insert and before endTransaction; called earlier, a failing insert would
      // still be committed by endTransaction.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insertWallpaper; the count of changed rows that handle reports is
   * discarded, so a missing row goes unnoticed by the caller.
   */
  override fun updateWallpaper(entity: WallpaperRoomEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfWallpaperRoomEntity.handle(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Wraps the interface's default implementation in one transaction so that all writes it makes on
   * this database commit or roll back together; if it calls insertWallpaper or updateWallpaper,
   * their transactions nest inside this one.
   */
  override fun insertOrUpdateWallpaper(entity: WallpaperRoomEntity): Unit {
    __db.beginTransaction()
    try {
      super.insertOrUpdateWallpaper(entity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns every row in whatever order SQLite yields them, since the query has no ordering
   * clause; an empty table gives an empty list.
   */
  override fun getWallpapers(): List<WallpaperRoomEntity> {
    val _sql: String = "SELECT * FROM WallpaperRoomEntity"
    // Acquires a pooled query object with zero arguments; it must be released after the cursor is
    // done, which the finally block does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    // Runs the query without copying the cursor and with no cancellation signal.
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Column indexes are looked up by name once before the loop; a missing column throws here
      // instead of reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfPrimaryUrl: Int = getColumnIndexOrThrow(_cursor, "primaryUrl")
      val _cursorIndexOfSecondaryUrl: Int = getColumnIndexOrThrow(_cursor, "secondaryUrl")
      val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
      val _cursorIndexOfDownloads: Int = getColumnIndexOrThrow(_cursor, "downloads")
      val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
      val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
      val _cursorIndexOfIsDouble: Int = getColumnIndexOrThrow(_cursor, "isDouble")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
      val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "isLocked")
      val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "isPremium")
      // Sized to the cursor's row count so the list does not grow while rows are added.
      val _result: MutableList<WallpaperRoomEntity> = ArrayList<WallpaperRoomEntity>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        val _item: WallpaperRoomEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        // Each nullable text column is checked with isNull before getString so SQL NULL becomes
        // Kotlin null.
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpPrimaryUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrimaryUrl)) {
          _tmpPrimaryUrl = null
        } else {
          _tmpPrimaryUrl = _cursor.getString(_cursorIndexOfPrimaryUrl)
        }
        val _tmpSecondaryUrl: String?
        if (_cursor.isNull(_cursorIndexOfSecondaryUrl)) {
          _tmpSecondaryUrl = null
        } else {
          _tmpSecondaryUrl = _cursor.getString(_cursorIndexOfSecondaryUrl)
        }
        val _tmpThumbnailUrl: String?
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
        }
        val _tmpDownloads: Long
        _tmpDownloads = _cursor.getLong(_cursorIndexOfDownloads)
        val _tmpViews: Long
        _tmpViews = _cursor.getLong(_cursorIndexOfViews)
        val _tmpIsLive: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsLive)
        // Any nonzero integer counts as true, so a stored 1 gives true and 0 gives false.
        _tmpIsLive = _tmp != 0
        val _tmpIsDouble: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDouble)
        _tmpIsDouble = _tmp_1 != 0
        val _tmpCategory: Category?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCategory)
        }
        // NULL stays a null category; only stored non-null text is passed to toCategory.
        _tmpCategory = if (_tmp_2 == null) null else __categoryConverter.toCategory(_tmp_2)
        val _tmpIsFavorite: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite)
        _tmpIsFavorite = _tmp_3 != 0
        val _tmpIsLocked: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked)
        _tmpIsLocked = _tmp_4 != 0
        val _tmpIsPremium: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremium)
        _tmpIsPremium = _tmp_5 != 0
        // Arguments are positional and must follow WallpaperRoomEntity's constructor order, which
        // matches the column order used in the adapters.
        _item = WallpaperRoomEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpPrimaryUrl, _tmpSecondaryUrl,
            _tmpThumbnailUrl, _tmpDownloads, _tmpViews, _tmpIsLive, _tmpIsDouble, _tmpCategory,
            _tmpIsFavorite, _tmpIsLocked, _tmpIsPremium)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing the cursor and releasing the pooled query happen even if decoding throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up one row by primary key; the Int id is widened to Long for binding, and the result is
   * null when no row matches.
   */
  override fun getWallpaperById(id: Int): WallpaperRoomEntity? {
    val _sql: String = "SELECT * FROM WallpaperRoomEntity WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Binds the only placeholder, index 1, before the query runs.
    _statement.bindLong(1, id.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfPrimaryUrl: Int = getColumnIndexOrThrow(_cursor, "primaryUrl")
      val _cursorIndexOfSecondaryUrl: Int = getColumnIndexOrThrow(_cursor, "secondaryUrl")
      val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
      val _cursorIndexOfDownloads: Int = getColumnIndexOrThrow(_cursor, "downloads")
      val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
      val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
      val _cursorIndexOfIsDouble: Int = getColumnIndexOrThrow(_cursor, "isDouble")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
      val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "isLocked")
      val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "isPremium")
      // Since id is the primary key, at most one row can match, so only the first row is read.
      val _result: WallpaperRoomEntity?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpPrimaryUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrimaryUrl)) {
          _tmpPrimaryUrl = null
        } else {
          _tmpPrimaryUrl = _cursor.getString(_cursorIndexOfPrimaryUrl)
        }
        val _tmpSecondaryUrl: String?
        if (_cursor.isNull(_cursorIndexOfSecondaryUrl)) {
          _tmpSecondaryUrl = null
        } else {
          _tmpSecondaryUrl = _cursor.getString(_cursorIndexOfSecondaryUrl)
        }
        val _tmpThumbnailUrl: String?
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
        }
        val _tmpDownloads: Long
        _tmpDownloads = _cursor.getLong(_cursorIndexOfDownloads)
        val _tmpViews: Long
        _tmpViews = _cursor.getLong(_cursorIndexOfViews)
        val _tmpIsLive: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsLive)
        _tmpIsLive = _tmp != 0
        val _tmpIsDouble: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDouble)
        _tmpIsDouble = _tmp_1 != 0
        val _tmpCategory: Category?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCategory)
        }
        _tmpCategory = if (_tmp_2 == null) null else __categoryConverter.toCategory(_tmp_2)
        val _tmpIsFavorite: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite)
        _tmpIsFavorite = _tmp_3 != 0
        val _tmpIsLocked: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked)
        _tmpIsLocked = _tmp_4 != 0
        val _tmpIsPremium: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremium)
        _tmpIsPremium = _tmp_5 != 0
        _result = WallpaperRoomEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpPrimaryUrl, _tmpSecondaryUrl,
            _tmpThumbnailUrl, _tmpDownloads, _tmpViews, _tmpIsLive, _tmpIsDouble, _tmpCategory,
            _tmpIsFavorite, _tmpIsLocked, _tmpIsPremium)
      } else {
        // No matching row: the cursor is empty and moveToFirst returns false.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun getFavoriteWallpapers(): List<WallpaperRoomEntity> {
    // Selects rows whose isFavorite column holds exactly 1, the value bind writes for true; a row
    // holding another nonzero value would decode as favorite yet not be selected here.
    val _sql: String = "SELECT * FROM WallpaperRoomEntity WHERE isFavorite = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfPrimaryUrl: Int = getColumnIndexOrThrow(_cursor, "primaryUrl")
      val _cursorIndexOfSecondaryUrl: Int = getColumnIndexOrThrow(_cursor, "secondaryUrl")
      val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnailUrl")
      val _cursorIndexOfDownloads: Int = getColumnIndexOrThrow(_cursor, "downloads")
      val _cursorIndexOfViews: Int = getColumnIndexOrThrow(_cursor, "views")
      val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
      val _cursorIndexOfIsDouble: Int = getColumnIndexOrThrow(_cursor, "isDouble")
      val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
      val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_cursor, "isFavorite")
      val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_cursor, "isLocked")
      val _cursorIndexOfIsPremium: Int = getColumnIndexOrThrow(_cursor, "isPremium")
      val _result: MutableList<WallpaperRoomEntity> = ArrayList<WallpaperRoomEntity>(_cursor.getCount())
      // Decodes each row the same way as getWallpapers; isFavorite reads as true for every row
      // returned.
      while (_cursor.moveToNext()) {
        val _item: WallpaperRoomEntity
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpDescription: String?
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
        }
        val _tmpPrimaryUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrimaryUrl)) {
          _tmpPrimaryUrl = null
        } else {
          _tmpPrimaryUrl = _cursor.getString(_cursorIndexOfPrimaryUrl)
        }
        val _tmpSecondaryUrl: String?
        if (_cursor.isNull(_cursorIndexOfSecondaryUrl)) {
          _tmpSecondaryUrl = null
        } else {
          _tmpSecondaryUrl = _cursor.getString(_cursorIndexOfSecondaryUrl)
        }
        val _tmpThumbnailUrl: String?
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
        }
        val _tmpDownloads: Long
        _tmpDownloads = _cursor.getLong(_cursorIndexOfDownloads)
        val _tmpViews: Long
        _tmpViews = _cursor.getLong(_cursorIndexOfViews)
        val _tmpIsLive: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsLive)
        _tmpIsLive = _tmp != 0
        val _tmpIsDouble: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDouble)
        _tmpIsDouble = _tmp_1 != 0
        val _tmpCategory: Category?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCategory)
        }
        // Category text is decoded per row through the shared converter.
        _tmpCategory = if (_tmp_2 == null) null else __categoryConverter.toCategory(_tmp_2)
        val _tmpIsFavorite: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite)
        _tmpIsFavorite = _tmp_3 != 0
        val _tmpIsLocked: Boolean
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLocked)
        _tmpIsLocked = _tmp_4 != 0
        val _tmpIsPremium: Boolean
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPremium)
        _tmpIsPremium = _tmp_5 != 0
        _item = WallpaperRoomEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpPrimaryUrl, _tmpSecondaryUrl,
            _tmpThumbnailUrl, _tmpDownloads, _tmpViews, _tmpIsLive, _tmpIsDouble, _tmpCategory,
            _tmpIsFavorite, _tmpIsLocked, _tmpIsPremium)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      // Returns the pooled query after the cursor is closed.
      _statement.release()
    }
  }

  /**
   * Reports no converters that must be supplied from outside; CategoryConverter is instead
   * constructed directly in a field of this class.
   */
  companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
