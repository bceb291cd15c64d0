/*
 * Stores, changes, removes and reads video rows in the SQLite table videoList through a Room
 * database. Inserting binds every field of a VideoData to a single INSERT OR IGNORE statement.
 * Updating and deleting bind user, course and video keys into two shared statements that are
 * compiled once and reused. The three readers run SELECT queries and turn each cursor row into a
 * new VideoData. All methods share the one RoomDatabase, and each write runs in its own
 * transaction that commits only if the statement finishes without throwing.
 */
package com.melnovio.medsynapse.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnovio.medsynapse.player.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VideoListDao against one RoomDatabase. The insertion adapter and the two shared
 * statements are built once in the constructor, so repeated calls reuse the same SQL objects
 * instead of creating new ones on every call.
 */
public final class VideoListDao_Impl implements VideoListDao {
  /**
   * Database used by every method here for transactions, queries and compiling the shared
   * statements.
   */
  private final RoomDatabase __db;

  /**
   * Turns one VideoData into a bound INSERT statement. Only insert uses it.
   */
  private final EntityInsertionAdapter<VideoData> __insertionAdapterOfVideoData;

  /**
   * Reusable UPDATE statement. Each acquire must be matched by a release, or later callers cannot
   * reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoStatus;

  /**
   * Reusable DELETE statement, with the same acquire and release pairing as the update statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the three statement helpers up front. Only their SQL text is fixed here; values are
   * bound on each call.
   */
  public VideoListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoData = new EntityInsertionAdapter<VideoData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a table constraint, with no error, so a
        // conflicting insert leaves the existing row unchanged. nullif(?, 0) stores an id of 0 as
        // NULL. A new VideoData with id 0 therefore leaves the id to the column's key handling,
        // while an id of 5 is written as 5.
        return "INSERT OR IGNORE INTO `videoList` (`id`,`video_name`,`video_id`,`video_url`,`user_id`,`video_courseid`,`Instructor_name`,`video_course_name`,`video_course_category`,`video_download_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VideoData value) {
        // Placeholder 1 is the value passed to nullif. A getId() of 0 becomes NULL in the row, and
        // any other value is stored as given.
        statement.bindLong(1, value.getId());
        // Each nullable String is bound with bindNull when it is null, so the column gets SQL
        // NULL. Positions 2 to 10 must follow the column order written in createQuery.
        if (value.getVideoName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVideoName());
        }
        if (value.getVideoid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getVideoid());
        }
        if (value.getVideourl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getVideourl());
        }
        if (value.getUserid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserid());
        }
        if (value.getVideocourseid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getVideocourseid());
        }
        if (value.getInstructorname() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getInstructorname());
        }
        if (value.getVideocoursename() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getVideocoursename());
        }
        if (value.getVideocoursecategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getVideocoursecategory());
        }
        if (value.getDownloadstatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDownloadstatus());
        }
      }
    };
    this.__preparedStmtOfUpdateVideoStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is status first (the SET clause), then user, course and video.
        // updateVideoStatus binds in this order, not in the order of its own parameters.
        final String _query = "Update videoList SET video_download_status = ? WHERE user_id = ?  and video_courseid = ? and video_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when all three of user, course and video match.
        final String _query = "DELETE FROM videoList WHERE user_id = ? and video_courseid = ? and video_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VideoData video) {
    // Throws if called from inside a suspending Room transaction, so this blocking write cannot
    // run on that path.
    __db.assertNotSuspendingTransaction();
    // The insert runs in a transaction. It commits only if setTransactionSuccessful is reached
    // before endTransaction; if the insert throws, endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoData.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVideoStatus(final String userId, final String videoCourseId,
      final String videoId, final String downloadStatus) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. The finally block releases it so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoStatus.acquire();
    // Slot 1 holds the new download status because the SET placeholder comes before the WHERE
    // placeholders.
    int _argIndex = 1;
    // A null status writes SQL NULL into video_download_status.
    if (downloadStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadStatus);
    }
    // For the WHERE keys, a null argument is bound as NULL. In SQL, "column = NULL" is never true,
    // so a null userId, videoCourseId or videoId updates no rows.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (videoCourseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoCourseId);
    }
    _argIndex = 4;
    if (videoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, but the count is ignored. When nothing matches, the
      // call does nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even if the update threw.
      __preparedStmtOfUpdateVideoStatus.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String userId, final String videoCourseId, final String videoId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared delete statement. It is released in the finally block, as in
    // updateVideoStatus.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The binding order here (user, course, video) follows the WHERE clause. As with the update, a
    // null key binds NULL and deletes nothing.
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (videoCourseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoCourseId);
    }
    _argIndex = 3;
    if (videoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoId);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded. Deleting a video that is not stored is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<VideoData> getVideos(final String userId, final String videoCourseId) {
    // Selects every row for one user within one course. The two placeholders are bound below.
    final String _sql = "SELECT * FROM videoList WHERE user_id = ?  and video_courseid = ?";
    // Gets a pooled query object with two argument slots. The finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key binds NULL, which matches no row, so the method then returns an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (videoCourseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoCourseId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without opening a transaction. The cursor must be closed in finally whatever
    // happens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a name is absent from the result, so a renamed column must also be renamed here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideocourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_courseid");
      final int _cursorIndexOfInstructorname = CursorUtil.getColumnIndexOrThrow(_cursor, "Instructor_name");
      final int _cursorIndexOfVideocoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "video_course_name");
      final int _cursorIndexOfVideocoursecategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video_course_category");
      final int _cursorIndexOfDownloadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "video_download_status");
      // The list is presized to the cursor's row count, so a query with no match yields an empty
      // list, never null.
      final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoData _item;
        _item = new VideoData();
        final int _tmpId;
        // id is read with getInt to match setId, although insert binds it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVideoName;
        // Each text column is checked with isNull first, so SQL NULL becomes a Java null field on
        // the VideoData.
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpVideoid;
        if (_cursor.isNull(_cursorIndexOfVideoid)) {
          _tmpVideoid = null;
        } else {
          _tmpVideoid = _cursor.getString(_cursorIndexOfVideoid);
        }
        _item.setVideoid(_tmpVideoid);
        final String _tmpVideourl;
        if (_cursor.isNull(_cursorIndexOfVideourl)) {
          _tmpVideourl = null;
        } else {
          _tmpVideourl = _cursor.getString(_cursorIndexOfVideourl);
        }
        _item.setVideourl(_tmpVideourl);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpVideocourseid;
        if (_cursor.isNull(_cursorIndexOfVideocourseid)) {
          _tmpVideocourseid = null;
        } else {
          _tmpVideocourseid = _cursor.getString(_cursorIndexOfVideocourseid);
        }
        _item.setVideocourseid(_tmpVideocourseid);
        final String _tmpInstructorname;
        if (_cursor.isNull(_cursorIndexOfInstructorname)) {
          _tmpInstructorname = null;
        } else {
          _tmpInstructorname = _cursor.getString(_cursorIndexOfInstructorname);
        }
        _item.setInstructorname(_tmpInstructorname);
        final String _tmpVideocoursename;
        if (_cursor.isNull(_cursorIndexOfVideocoursename)) {
          _tmpVideocoursename = null;
        } else {
          _tmpVideocoursename = _cursor.getString(_cursorIndexOfVideocoursename);
        }
        _item.setVideocoursename(_tmpVideocoursename);
        final String _tmpVideocoursecategory;
        if (_cursor.isNull(_cursorIndexOfVideocoursecategory)) {
          _tmpVideocoursecategory = null;
        } else {
          _tmpVideocoursecategory = _cursor.getString(_cursorIndexOfVideocoursecategory);
        }
        _item.setVideocoursecategory(_tmpVideocoursecategory);
        final String _tmpDownloadstatus;
        if (_cursor.isNull(_cursorIndexOfDownloadstatus)) {
          _tmpDownloadstatus = null;
        } else {
          _tmpDownloadstatus = _cursor.getString(_cursorIndexOfDownloadstatus);
        }
        _item.setDownloadstatus(_tmpDownloadstatus);
        // One new VideoData is added per row, in the order the cursor returns the rows. The query
        // has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoData> specificVideo(final String userId, final String videoCourseId,
      final String videoId) {
    // Matches on user, course and video together. The result is still a list: the caller gets
    // every matching row, or an empty list when the video is not stored.
    final String _sql = "SELECT * FROM videoList WHERE user_id = ?  and video_courseid = ? and video_id = ?";
    // Three argument slots, filled in WHERE-clause order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in getVideos, a null key binds NULL and yields an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (videoCourseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoCourseId);
    }
    _argIndex = 3;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    // The query and row mapping below are the same as in getVideos. Only the filter differs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if the table lacks one of the ten expected columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideocourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_courseid");
      final int _cursorIndexOfInstructorname = CursorUtil.getColumnIndexOrThrow(_cursor, "Instructor_name");
      final int _cursorIndexOfVideocoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "video_course_name");
      final int _cursorIndexOfVideocoursecategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video_course_category");
      final int _cursorIndexOfDownloadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "video_download_status");
      // Presized to the match count, which is zero when nothing matches.
      final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoData _item;
        _item = new VideoData();
        final int _tmpId;
        // The id column is read as an int for setId.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVideoName;
        // NULL columns map to null fields, as in the other readers.
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpVideoid;
        if (_cursor.isNull(_cursorIndexOfVideoid)) {
          _tmpVideoid = null;
        } else {
          _tmpVideoid = _cursor.getString(_cursorIndexOfVideoid);
        }
        _item.setVideoid(_tmpVideoid);
        final String _tmpVideourl;
        if (_cursor.isNull(_cursorIndexOfVideourl)) {
          _tmpVideourl = null;
        } else {
          _tmpVideourl = _cursor.getString(_cursorIndexOfVideourl);
        }
        _item.setVideourl(_tmpVideourl);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpVideocourseid;
        if (_cursor.isNull(_cursorIndexOfVideocourseid)) {
          _tmpVideocourseid = null;
        } else {
          _tmpVideocourseid = _cursor.getString(_cursorIndexOfVideocourseid);
        }
        _item.setVideocourseid(_tmpVideocourseid);
        final String _tmpInstructorname;
        if (_cursor.isNull(_cursorIndexOfInstructorname)) {
          _tmpInstructorname = null;
        } else {
          _tmpInstructorname = _cursor.getString(_cursorIndexOfInstructorname);
        }
        _item.setInstructorname(_tmpInstructorname);
        final String _tmpVideocoursename;
        if (_cursor.isNull(_cursorIndexOfVideocoursename)) {
          _tmpVideocoursename = null;
        } else {
          _tmpVideocoursename = _cursor.getString(_cursorIndexOfVideocoursename);
        }
        _item.setVideocoursename(_tmpVideocoursename);
        final String _tmpVideocoursecategory;
        if (_cursor.isNull(_cursorIndexOfVideocoursecategory)) {
          _tmpVideocoursecategory = null;
        } else {
          _tmpVideocoursecategory = _cursor.getString(_cursorIndexOfVideocoursecategory);
        }
        _item.setVideocoursecategory(_tmpVideocoursecategory);
        final String _tmpDownloadstatus;
        if (_cursor.isNull(_cursorIndexOfDownloadstatus)) {
          _tmpDownloadstatus = null;
        } else {
          _tmpDownloadstatus = _cursor.getString(_cursorIndexOfDownloadstatus);
        }
        _item.setDownloadstatus(_tmpDownloadstatus);
        // Rows are added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on both the normal and the failing path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoData> getAllVideos() {
    // Has no filter, so it returns rows for every user and course.
    final String _sql = "SELECT * FROM videoList";
    // Zero argument slots, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the whole table at once into a list, so the memory used grows with the number of
    // stored rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as the filtered readers. A missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideourl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfVideocourseid = CursorUtil.getColumnIndexOrThrow(_cursor, "video_courseid");
      final int _cursorIndexOfInstructorname = CursorUtil.getColumnIndexOrThrow(_cursor, "Instructor_name");
      final int _cursorIndexOfVideocoursename = CursorUtil.getColumnIndexOrThrow(_cursor, "video_course_name");
      final int _cursorIndexOfVideocoursecategory = CursorUtil.getColumnIndexOrThrow(_cursor, "video_course_category");
      final int _cursorIndexOfDownloadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "video_download_status");
      // An empty table yields an empty list.
      final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoData _item;
        _item = new VideoData();
        final int _tmpId;
        // The id is read as an int, as in the other readers.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVideoName;
        // SQL NULL becomes a null field.
        if (_cursor.isNull(_cursorIndexOfVideoName)) {
          _tmpVideoName = null;
        } else {
          _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        }
        _item.setVideoName(_tmpVideoName);
        final String _tmpVideoid;
        if (_cursor.isNull(_cursorIndexOfVideoid)) {
          _tmpVideoid = null;
        } else {
          _tmpVideoid = _cursor.getString(_cursorIndexOfVideoid);
        }
        _item.setVideoid(_tmpVideoid);
        final String _tmpVideourl;
        if (_cursor.isNull(_cursorIndexOfVideourl)) {
          _tmpVideourl = null;
        } else {
          _tmpVideourl = _cursor.getString(_cursorIndexOfVideourl);
        }
        _item.setVideourl(_tmpVideourl);
        final String _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpVideocourseid;
        if (_cursor.isNull(_cursorIndexOfVideocourseid)) {
          _tmpVideocourseid = null;
        } else {
          _tmpVideocourseid = _cursor.getString(_cursorIndexOfVideocourseid);
        }
        _item.setVideocourseid(_tmpVideocourseid);
        final String _tmpInstructorname;
        if (_cursor.isNull(_cursorIndexOfInstructorname)) {
          _tmpInstructorname = null;
        } else {
          _tmpInstructorname = _cursor.getString(_cursorIndexOfInstructorname);
        }
        _item.setInstructorname(_tmpInstructorname);
        final String _tmpVideocoursename;
        if (_cursor.isNull(_cursorIndexOfVideocoursename)) {
          _tmpVideocoursename = null;
        } else {
          _tmpVideocoursename = _cursor.getString(_cursorIndexOfVideocoursename);
        }
        _item.setVideocoursename(_tmpVideocoursename);
        final String _tmpVideocoursecategory;
        if (_cursor.isNull(_cursorIndexOfVideocoursecategory)) {
          _tmpVideocoursecategory = null;
        } else {
          _tmpVideocoursecategory = _cursor.getString(_cursorIndexOfVideocoursecategory);
        }
        _item.setVideocoursecategory(_tmpVideocoursecategory);
        final String _tmpDownloadstatus;
        if (_cursor.isNull(_cursorIndexOfDownloadstatus)) {
          _tmpDownloadstatus = null;
        } else {
          _tmpDownloadstatus = _cursor.getString(_cursorIndexOfDownloadstatus);
        }
        _item.setDownloadstatus(_tmpDownloadstatus);
        // Each row becomes its own VideoData, and the objects are not shared across calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in every case.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column here is a String or an integer bound directly, so this DAO
   * needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
