/*
 * Implements AppDatabase for its single table, WallpaperRoomEntity. createOpenHelper builds the
 * SQLite open helper, whose delegate creates, drops and validates that table at schema version 1.
 * createInvalidationTracker registers the table for change tracking, and wallpaperDao lazily
 * builds the one DAO instance. Room calls the two create methods while the database is being
 * built. onOpen then keeps the opened connection and starts the tracker before queries run.
 * clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.wp3.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.wp3.features.wallpaper.WallpaperRoomDao;
import com.wp3.features.wallpaper.WallpaperRoomDao_Impl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Written in the shape of what Room 2.6's compiler generates for AppDatabase. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a thread reading it outside the lock in wallpaperDao sees the fully built
     * instance once another thread has set it.
     */
    private volatile WallpaperRoomDao _wallpaperRoomDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 given to the Delegate is the schema version. The first hash string after the
        // delegate must equal the one createAllTables writes into room_master_table, or the open
        // is treated as a schema mismatch.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Column types and NOT NULL flags here must match the TableInfo built in
                // onValidateSchema, or validation fails on open. Counters and flags are INTEGER
                // NOT NULL, and the text columns are nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WallpaperRoomEntity` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `primaryUrl` TEXT, `secondaryUrl` TEXT, `thumbnailUrl` TEXT, `downloads` INTEGER NOT NULL, `views` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `isDouble` INTEGER NOT NULL, `category` TEXT, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the same identity hash that is passed to RoomOpenHelper, so later opens
                // of this file see a matching schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0f0d4a3e2a1f6b7c8d9e0f1a2b3c4d5')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs on a destructive migration, such as the builder's
                // fallbackToDestructiveMigration, before the tables are recreated. Every cached
                // wallpaper, favorites included, is lost, and each registered callback is then
                // told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `WallpaperRoomEntity`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Keeps the opened connection for the base class before the tracker and callbacks
                // run.
                mDatabase = db;
                // Starts change tracking on this connection, so observers of WallpaperRoomEntity
                // learn of writes.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Expected shape of the table; the initial capacity of 14 equals the column count.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(14);
                // Arguments: name, SQL type, NOT NULL, primary-key position (1 only for id, 0
                // elsewhere), default value and origin.
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("primaryUrl", new TableInfo.Column("primaryUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("secondaryUrl", new TableInfo.Column("secondaryUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("downloads", new TableInfo.Column("downloads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isDouble", new TableInfo.Column("isDouble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected, matching the CREATE statement.
                final TableInfo _info = new TableInfo("WallpaperRoomEntity", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the table as it actually exists in the opened file.
                final TableInfo _existing = TableInfo.read(db, "WallpaperRoomEntity");
                // Any difference in columns, types, nullability or keys fails validation, and the
                // message lists both the expected and the found shape.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "WallpaperRoomEntity(com.wp3.features.wallpaper.WallpaperRoomEntity).\n"
                            + " Expected:\n" + _info + "\n"
                            + " Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c0f0d4a3e2a1f6b7c8d9e0f1a2b3c4d5", "9d1f6a0c2b3e4d5f6a7b8c9d0e1f2a3b");
        // The file name comes from the builder's configuration; the helper created by the
        // configured factory does the SQLite work.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps stay empty and only
        // WallpaperRoomEntity is tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WallpaperRoomEntity");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete
        // and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so a failure leaves the rows in place.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `WallpaperRoomEntity`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // delete rolls back.
            super.endTransaction();
            // A full checkpoint moves the write-ahead log into the main file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO interface to the converter classes its implementation reports as required.
        _typeConvertersMap.put(WallpaperRoomDao.class, WallpaperRoomDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both this spec set and the migration list below are
        // empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    /**
     * Double-checked lazy creation: the unlocked read serves the common case, and the second check
     * under the lock stops two threads from each building a DAO.
     */
    @Override
    public WallpaperRoomDao wallpaperDao() {
        if (_wallpaperRoomDao != null) {
            return _wallpaperRoomDao;
        } else {
            synchronized (this) {
                if (_wallpaperRoomDao == null) {
                    // The DAO is handed this database and runs its queries through it.
                    _wallpaperRoomDao = new WallpaperRoomDao_Impl(this);
                }
                return _wallpaperRoomDao;
            }
        }
    }
}
