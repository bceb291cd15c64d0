/*
 * Builds the SQLite helper that Room opens MainDatabase with, creates the videoList table on first
 * open, and hands out a single VideoListDao_Impl per database instance. Room calls
 * createOpenHelper while building the database. On each open, the delegate stores the database and
 * starts invalidation tracking before any registered callback runs. clearAllTables empties the
 * table, checkpoints the log and compacts the file, and it refuses to run on the main thread.
 */
package com.melnovio.medsynapse.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Room's implementation of MainDatabase, written in the style room-compiler generates, since
 * VideoListDao_Impl is committed and the compiler would generate it a second time. Schema version
 * 1: the videoList table.
 */
public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Stored in Room's master table when the database is created and compared on every later open. A
   * file created under a different value fails Room's integrity check.
   */
  private static final String IDENTITY_HASH = "3f1b6e2a9c4d5e7f8a0b1c2d3e4f5a6b";

  /**
   * Volatile so the unsynchronized first check in videoListDao sees a fully built DAO.
   */
  private volatile VideoListDao _videoListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Schema version 1. Opening a file with a different version sends RoomOpenHelper down its
    // migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is assigned by SQLite. Every other column is nullable text, so a row can lack any of
        // its values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `videoList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_name` TEXT, `video_id` TEXT, `video_url` TEXT, `user_id` TEXT, `video_courseid` TEXT, `Instructor_name` TEXT, `video_course_name` TEXT, `video_course_category` TEXT, `video_download_status` TEXT)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `videoList`");
        // Callbacks added on the Room builder. The field is null when none were added, which is
        // why each loop is guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database has to be stored before the tracker starts, because the tracker works
        // through it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before a migration changes tables. videoList has
        // none, so this has no effect here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // Uses the name that was given to Room's builder, main_database, so each build reopens the
    // same file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    // Only videoList is watched for changes; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "videoList");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check: calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `videoList`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even if the delete fails. The checkpoint then folds the write-ahead
      // log into the file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If an outer transaction is still open, the file
      // is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks this map at build time for any type converters the DAO needs.
    _typeConvertersMap.put(VideoListDao.class, VideoListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public VideoListDao videoListDao() {
    // Double-checked: after the first call the lock is skipped, and under the lock only one
    // VideoListDao_Impl is ever created.
    if (_videoListDao != null) {
      return _videoListDao;
    } else {
      synchronized (this) {
        if (_videoListDao == null) {
          _videoListDao = new VideoListDao_Impl(this);
        }
        return _videoListDao;
      }
    }
  }
}
