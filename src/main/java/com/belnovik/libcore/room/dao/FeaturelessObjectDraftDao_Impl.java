/*
 * Room-backed SQLite access for FeaturelessObjectDraft rows, which the delete and update adapters
 * identify by the numeric id. The constructor prepares one insert, delete and update adapter plus
 * four shared statements. Write methods run one of them inside a transaction that commits only if
 * nothing throws. Read methods run a pooled query and map rows through a single private converter.
 * Besides the id, rows can be looked up by coverPath or serialize, and deleted or given a new
 * status by coverPath; these columns are not keys, so such calls may touch several rows.
 */
package com.belnovik.libcore.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.belnovik.libcore.room.bean.FeaturelessObjectDraft;

/**
 * Both deleteFromId overloads use the same shared statement, and every shared statement taken with
 * acquire must be released after the call so it returns to the cache.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeaturelessObjectDraftDao_Impl implements FeaturelessObjectDraftDao {
  // Database that all adapters and statements are bound to; its transaction calls frame each
  // write.
  private final RoomDatabase __db;

  // INSERT OR REPLACE over all 37 columns including id, which is bound as given: inserting a draft
  // whose id already exists overwrites that row, so two drafts both left at id 0 would replace
  // each other.
  private final EntityInsertionAdapter<FeaturelessObjectDraft> __insertionAdapterOfFeaturelessObjectDraft;

  // Deletes by id only; the other fields of the entity are ignored.
  private final EntityDeletionOrUpdateAdapter<FeaturelessObjectDraft> __deletionAdapterOfFeaturelessObjectDraft;

  // Rewrites all columns of the row with the entity's id; OR ABORT fails the statement on a
  // constraint clash instead of replacing a row.
  private final EntityDeletionOrUpdateAdapter<FeaturelessObjectDraft> __updateAdapterOfFeaturelessObjectDraft;

  // Parameterless statement that clears the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Delete-by-id statement used by both deleteFromId overloads.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  // Removes every row with the given coverPath, not just one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWithCoverPath;

  // Sets currentStatus on every row with the given coverPath; parameter 1 is the status and
  // parameter 2 the path.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByCoverPath;

  public FeaturelessObjectDraftDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeaturelessObjectDraft = new EntityInsertionAdapter<FeaturelessObjectDraft>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes bind indices 1 to 37; keep it and both bind methods in step when
        // columns change.
        return "INSERT OR REPLACE INTO `FeaturelessObjectDraft` (`id`,`taskId`,`videoPath`,`videoTimeSeconds`,`videoFileMD5`,`videoFileSize`,`coverPath`,`coverFileMD5`,`coverFileSize`,`videoUploadPath`,`coverUploadPath`,`isAgreeReprocess`,`localSaveFolder`,`username`,`email`,`modelName`,`tagId`,`currentStatus`,`serialize`,`modelQualitySelectedName`,`fileFormatSelectedId`,`modelTextureQualitySelectedName`,`createTime`,`isReprocessed`,`isUploadTakePhotoEvent`,`isSaved`,`originalLocalSaveFolder`,`originSerialize`,`trainAi`,`visiable`,`uploadType`,`type`,`one`,`two`,`three`,`four`,`five`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FeaturelessObjectDraft entity) {
        // No field here is null-checked, so none of the String getters may return null; id,
        // videoTimeSeconds and createTime go through bindLong as longs.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTaskId());
        statement.bindString(3, entity.getVideoPath());
        statement.bindLong(4, entity.getVideoTimeSeconds());
        statement.bindString(5, entity.getVideoFileMD5());
        statement.bindString(6, entity.getVideoFileSize());
        statement.bindString(7, entity.getCoverPath());
        statement.bindString(8, entity.getCoverFileMD5());
        statement.bindString(9, entity.getCoverFileSize());
        statement.bindString(10, entity.getVideoUploadPath());
        statement.bindString(11, entity.getCoverUploadPath());
        // Each of the six boolean flags, here and at indices 24, 25, 26, 29 and 30, is written as
        // 1 or 0.
        final int _tmp_12 = entity.isAgreeReprocess() ? 1 : 0;
        statement.bindLong(12, _tmp_12);
        statement.bindString(13, entity.getLocalSaveFolder());
        statement.bindString(14, entity.getUsername());
        statement.bindString(15, entity.getEmail());
        statement.bindString(16, entity.getModelName());
        statement.bindString(17, entity.getTagId());
        statement.bindString(18, entity.getCurrentStatus());
        statement.bindString(19, entity.getSerialize());
        statement.bindString(20, entity.getModelQualitySelectedName());
        // fileFormatSelectedId is an int widened to long.
        statement.bindLong(21, entity.getFileFormatSelectedId());
        statement.bindString(22, entity.getModelTextureQualitySelectedName());
        statement.bindLong(23, entity.getCreateTime());
        final int _tmp_24 = entity.isReprocessed() ? 1 : 0;
        statement.bindLong(24, _tmp_24);
        final int _tmp_25 = entity.isUploadTakePhotoEvent() ? 1 : 0;
        statement.bindLong(25, _tmp_25);
        final int _tmp_26 = entity.isSaved() ? 1 : 0;
        statement.bindLong(26, _tmp_26);
        statement.bindString(27, entity.getOriginalLocalSaveFolder());
        statement.bindString(28, entity.getOriginSerialize());
        final int _tmp_29 = entity.getTrainAi() ? 1 : 0;
        statement.bindLong(29, _tmp_29);
        final int _tmp_30 = entity.getVisiable() ? 1 : 0;
        statement.bindLong(30, _tmp_30);
        statement.bindString(31, entity.getUploadType());
        statement.bindString(32, entity.getType());
        statement.bindString(33, entity.getOne());
        statement.bindString(34, entity.getTwo());
        statement.bindString(35, entity.getThree());
        statement.bindString(36, entity.getFour());
        statement.bindString(37, entity.getFive());
      }
    };
    this.__deletionAdapterOfFeaturelessObjectDraft = new EntityDeletionOrUpdateAdapter<FeaturelessObjectDraft>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FeaturelessObjectDraft` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FeaturelessObjectDraft entity) {
        // Only the id is bound; the rest of the entity plays no part in the delete.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfFeaturelessObjectDraft = new EntityDeletionOrUpdateAdapter<FeaturelessObjectDraft>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Thirty-eight placeholders: the 37 SET columns followed by the id in WHERE.
        return "UPDATE OR ABORT `FeaturelessObjectDraft` SET `id` = ?,`taskId` = ?,`videoPath` = ?,`videoTimeSeconds` = ?,`videoFileMD5` = ?,`videoFileSize` = ?,`coverPath` = ?,`coverFileMD5` = ?,`coverFileSize` = ?,`videoUploadPath` = ?,`coverUploadPath` = ?,`isAgreeReprocess` = ?,`localSaveFolder` = ?,`username` = ?,`email` = ?,`modelName` = ?,`tagId` = ?,`currentStatus` = ?,`serialize` = ?,`modelQualitySelectedName` = ?,`fileFormatSelectedId` = ?,`modelTextureQualitySelectedName` = ?,`createTime` = ?,`isReprocessed` = ?,`isUploadTakePhotoEvent` = ?,`isSaved` = ?,`originalLocalSaveFolder` = ?,`originSerialize` = ?,`trainAi` = ?,`visiable` = ?,`uploadType` = ?,`type` = ?,`one` = ?,`two` = ?,`three` = ?,`four` = ?,`five` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FeaturelessObjectDraft entity) {
        // Indices 1 to 37 follow the insert bind exactly, with the same null-free rule.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTaskId());
        statement.bindString(3, entity.getVideoPath());
        statement.bindLong(4, entity.getVideoTimeSeconds());
        statement.bindString(5, entity.getVideoFileMD5());
        statement.bindString(6, entity.getVideoFileSize());
        statement.bindString(7, entity.getCoverPath());
        statement.bindString(8, entity.getCoverFileMD5());
        statement.bindString(9, entity.getCoverFileSize());
        statement.bindString(10, entity.getVideoUploadPath());
        statement.bindString(11, entity.getCoverUploadPath());
        final int _tmp_12 = entity.isAgreeReprocess() ? 1 : 0;
        statement.bindLong(12, _tmp_12);
        statement.bindString(13, entity.getLocalSaveFolder());
        statement.bindString(14, entity.getUsername());
        statement.bindString(15, entity.getEmail());
        statement.bindString(16, entity.getModelName());
        statement.bindString(17, entity.getTagId());
        statement.bindString(18, entity.getCurrentStatus());
        statement.bindString(19, entity.getSerialize());
        statement.bindString(20, entity.getModelQualitySelectedName());
        statement.bindLong(21, entity.getFileFormatSelectedId());
        statement.bindString(22, entity.getModelTextureQualitySelectedName());
        statement.bindLong(23, entity.getCreateTime());
        final int _tmp_24 = entity.isReprocessed() ? 1 : 0;
        statement.bindLong(24, _tmp_24);
        final int _tmp_25 = entity.isUploadTakePhotoEvent() ? 1 : 0;
        statement.bindLong(25, _tmp_25);
        final int _tmp_26 = entity.isSaved() ? 1 : 0;
        statement.bindLong(26, _tmp_26);
        statement.bindString(27, entity.getOriginalLocalSaveFolder());
        statement.bindString(28, entity.getOriginSerialize());
        final int _tmp_29 = entity.getTrainAi() ? 1 : 0;
        statement.bindLong(29, _tmp_29);
        final int _tmp_30 = entity.getVisiable() ? 1 : 0;
        statement.bindLong(30, _tmp_30);
        statement.bindString(31, entity.getUploadType());
        statement.bindString(32, entity.getType());
        statement.bindString(33, entity.getOne());
        statement.bindString(34, entity.getTwo());
        statement.bindString(35, entity.getThree());
        statement.bindString(36, entity.getFour());
        statement.bindString(37, entity.getFive());
        // The WHERE id comes from the same getter as index 1, so an update rewrites a row in place
        // and cannot change its id; an entity whose id has no row changes nothing and raises no
        // error.
        statement.bindLong(38, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: the whole table is emptied.
        final String _query = "delete from FeaturelessObjectDraft";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, bound as a long or as text depending on which deleteFromId overload
        // runs.
        final String _query = "delete from FeaturelessObjectDraft where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWithCoverPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM FeaturelessObjectDraft WHERE coverPath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByCoverPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is status first, then path; updateByCoverPath binds in the same order.
        final String _query = "UPDATE FeaturelessObjectDraft SET currentStatus = ? WHERE coverPath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FeaturelessObjectDraft drafts) {
    // Throws if called from a suspending transaction's context outside that transaction, since
    // this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls it
      // back.
      __insertionAdapterOfFeaturelessObjectDraft.insert(drafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<FeaturelessObjectDraft> drafts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either every draft is saved or none are; an
      // empty list writes nothing.
      __insertionAdapterOfFeaturelessObjectDraft.insert(drafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FeaturelessObjectDraft drafts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A draft whose id has no row deletes nothing; the count that handle returns is dropped.
      __deletionAdapterOfFeaturelessObjectDraft.handle(drafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<FeaturelessObjectDraft> drafts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each draft is deleted by its id inside one shared transaction, so a failure on any of them
      // keeps every row.
      __deletionAdapterOfFeaturelessObjectDraft.handleMultiple(drafts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FeaturelessObjectDraft result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the row with this draft's id changes; a missing id is a silent no-op.
      __updateAdapterOfFeaturelessObjectDraft.handle(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<FeaturelessObjectDraft> results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction: if the fourth of six fails, the first three are rolled
      // back too.
      __updateAdapterOfFeaturelessObjectDraft.handleMultiple(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FeaturelessObjectDraft getFirst() {
    // The draft with the greatest createTime; null for an empty table, and drafts tied on
    // createTime come back in no defined order.
    final String _sql = "select * from FeaturelessObjectDraft ORDER BY createTime DESC LIMIT 1";
    // Pooled query with no bind arguments, released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FeaturelessObjectDraft _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_FeaturelessObjectDraft(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeaturelessObjectDraft> getEmptyEmailAll() {
    // Matches only rows whose email equals the empty string; a NULL email is not matched, because
    // comparing NULL with = is never true.
    final String _sql = "select * from FeaturelessObjectDraft where email=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is preset to the row count; no matches give an empty list, not null.
      final List<FeaturelessObjectDraft> _result = new ArrayList<FeaturelessObjectDraft>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_bean_FeaturelessObjectDraft(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FeaturelessObjectDraft> getAll() {
    // Returns every row except those whose currentStatus is the text '2'; a NULL currentStatus is
    // skipped as well, because NULL != '2' is not true. There is no ORDER BY, so the list order is
    // up to SQLite.
    final String _sql = "select * from FeaturelessObjectDraft where currentStatus !='2'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FeaturelessObjectDraft> _result = new ArrayList<FeaturelessObjectDraft>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_bean_FeaturelessObjectDraft(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the cached statement
    // is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of rows removed is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Numeric overload; an id with no row deletes nothing.
  @Override
  public void deleteFromId(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    _stmt.bindLong(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  // Text overload of the same delete: the id is bound with bindString into the statement the long
  // overload also uses, so how a value such as '5' compares with a stored 5 follows SQLite's type
  // affinity rules for the id column.
  @Override
  public void deleteFromId(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  @Override
  public FeaturelessObjectDraft query(final String coverPath) {
    // coverPath is not the key, so several drafts may match; only the first row the cursor yields
    // is returned, with no ORDER BY to fix which, and null when none match.
    final String _sql = "SELECT * FROM FeaturelessObjectDraft WHERE coverPath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, coverPath);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FeaturelessObjectDraft _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_FeaturelessObjectDraft(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteWithCoverPath(final String coverPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithCoverPath.acquire();
    // Every row with this coverPath goes in one statement; if none match, nothing happens.
    _stmt.bindString(1, coverPath);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteWithCoverPath.release(_stmt);
    }
  }

  @Override
  public FeaturelessObjectDraft querySerialize(final String serialize) {
    // Same first-match rule as query: the first matching draft, or null if no draft has this
    // serialize value.
    final String _sql = "SELECT * FROM FeaturelessObjectDraft WHERE serialize = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, serialize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FeaturelessObjectDraft _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_FeaturelessObjectDraft(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows executeUpdateDelete changed: 0 when no draft has this coverPath, 2
  // when two drafts share it.
  @Override
  public int updateByCoverPath(final String newStatus, final String coverPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByCoverPath.acquire();
    // The bind order follows the SQL, with the new status for SET at index 1 and the path for
    // WHERE at index 2; swapping them would write the path into currentStatus and match rows by
    // status.
    _stmt.bindString(1, newStatus);
    _stmt.bindString(2, coverPath);
    try {
      __db.beginTransaction();
      try {
        // The count is taken before success is marked. The return value is held while
        // endTransaction commits in the inner finally and the statement is released in the outer
        // one.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateByCoverPath.release(_stmt);
    }
  }

  // Turns the cursor's current row into a draft; the caller must already have moved the cursor
  // onto a row.
  private FeaturelessObjectDraft __entityCursorConverter_com_belnovik_libcore_room_bean_FeaturelessObjectDraft(final Cursor cursor) {
    final FeaturelessObjectDraft _entity;
    // Each column is looked up by name for every row; getColumnIndexOrThrow throws if the query
    // did not select that column.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
    final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
    final int _cursorIndexOfVideoTimeSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "videoTimeSeconds");
    final int _cursorIndexOfVideoFileMD5 = CursorUtil.getColumnIndexOrThrow(cursor, "videoFileMD5");
    final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "videoFileSize");
    final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
    final int _cursorIndexOfCoverFileMD5 = CursorUtil.getColumnIndexOrThrow(cursor, "coverFileMD5");
    final int _cursorIndexOfCoverFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "coverFileSize");
    final int _cursorIndexOfVideoUploadPath = CursorUtil.getColumnIndexOrThrow(cursor, "videoUploadPath");
    final int _cursorIndexOfCoverUploadPath = CursorUtil.getColumnIndexOrThrow(cursor, "coverUploadPath");
    final int _cursorIndexOfIsAgreeReprocess = CursorUtil.getColumnIndexOrThrow(cursor, "isAgreeReprocess");
    final int _cursorIndexOfLocalSaveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "localSaveFolder");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(cursor, "modelName");
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(cursor, "tagId");
    final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
    final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "serialize");
    final int _cursorIndexOfModelQualitySelectedName = CursorUtil.getColumnIndexOrThrow(cursor, "modelQualitySelectedName");
    final int _cursorIndexOfFileFormatSelectedId = CursorUtil.getColumnIndexOrThrow(cursor, "fileFormatSelectedId");
    final int _cursorIndexOfModelTextureQualitySelectedName = CursorUtil.getColumnIndexOrThrow(cursor, "modelTextureQualitySelectedName");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final int _cursorIndexOfIsReprocessed = CursorUtil.getColumnIndexOrThrow(cursor, "isReprocessed");
    final int _cursorIndexOfIsUploadTakePhotoEvent = CursorUtil.getColumnIndexOrThrow(cursor, "isUploadTakePhotoEvent");
    final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(cursor, "isSaved");
    final int _cursorIndexOfOriginalLocalSaveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "originalLocalSaveFolder");
    final int _cursorIndexOfOriginSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "originSerialize");
    final int _cursorIndexOfTrainAi = CursorUtil.getColumnIndexOrThrow(cursor, "trainAi");
    final int _cursorIndexOfVisiable = CursorUtil.getColumnIndexOrThrow(cursor, "visiable");
    final int _cursorIndexOfUploadType = CursorUtil.getColumnIndexOrThrow(cursor, "uploadType");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfOne = CursorUtil.getColumnIndexOrThrow(cursor, "one");
    final int _cursorIndexOfTwo = CursorUtil.getColumnIndexOrThrow(cursor, "two");
    final int _cursorIndexOfThree = CursorUtil.getColumnIndexOrThrow(cursor, "three");
    final int _cursorIndexOfFour = CursorUtil.getColumnIndexOrThrow(cursor, "four");
    final int _cursorIndexOfFive = CursorUtil.getColumnIndexOrThrow(cursor, "five");
    // Every column is read directly with no isNull check, to match the bind side, which never
    // writes NULL.
    final long _tmpId = cursor.getLong(_cursorIndexOfId);
    final String _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
    final String _tmpVideoPath = cursor.getString(_cursorIndexOfVideoPath);
    final long _tmpVideoTimeSeconds = cursor.getLong(_cursorIndexOfVideoTimeSeconds);
    final String _tmpVideoFileMD5 = cursor.getString(_cursorIndexOfVideoFileMD5);
    final String _tmpVideoFileSize = cursor.getString(_cursorIndexOfVideoFileSize);
    final String _tmpCoverPath = cursor.getString(_cursorIndexOfCoverPath);
    final String _tmpCoverFileMD5 = cursor.getString(_cursorIndexOfCoverFileMD5);
    final String _tmpCoverFileSize = cursor.getString(_cursorIndexOfCoverFileSize);
    final String _tmpVideoUploadPath = cursor.getString(_cursorIndexOfVideoUploadPath);
    final String _tmpCoverUploadPath = cursor.getString(_cursorIndexOfCoverUploadPath);
    // A boolean flag comes back true for any nonzero value and false only for 0.
    final boolean _tmpIsAgreeReprocess = cursor.getInt(_cursorIndexOfIsAgreeReprocess) != 0;
    final String _tmpLocalSaveFolder = cursor.getString(_cursorIndexOfLocalSaveFolder);
    final String _tmpUsername = cursor.getString(_cursorIndexOfUsername);
    final String _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    final String _tmpModelName = cursor.getString(_cursorIndexOfModelName);
    final String _tmpTagId = cursor.getString(_cursorIndexOfTagId);
    final String _tmpCurrentStatus = cursor.getString(_cursorIndexOfCurrentStatus);
    final String _tmpSerialize = cursor.getString(_cursorIndexOfSerialize);
    final String _tmpModelQualitySelectedName = cursor.getString(_cursorIndexOfModelQualitySelectedName);
    // Read as int, the width that bindLong widened it from on write.
    final int _tmpFileFormatSelectedId = cursor.getInt(_cursorIndexOfFileFormatSelectedId);
    final String _tmpModelTextureQualitySelectedName = cursor.getString(_cursorIndexOfModelTextureQualitySelectedName);
    final long _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    final boolean _tmpIsReprocessed = cursor.getInt(_cursorIndexOfIsReprocessed) != 0;
    final boolean _tmpIsUploadTakePhotoEvent = cursor.getInt(_cursorIndexOfIsUploadTakePhotoEvent) != 0;
    final boolean _tmpIsSaved = cursor.getInt(_cursorIndexOfIsSaved) != 0;
    final String _tmpOriginalLocalSaveFolder = cursor.getString(_cursorIndexOfOriginalLocalSaveFolder);
    final String _tmpOriginSerialize = cursor.getString(_cursorIndexOfOriginSerialize);
    final boolean _tmpTrainAi = cursor.getInt(_cursorIndexOfTrainAi) != 0;
    final boolean _tmpVisiable = cursor.getInt(_cursorIndexOfVisiable) != 0;
    final String _tmpUploadType = cursor.getString(_cursorIndexOfUploadType);
    final String _tmpType = cursor.getString(_cursorIndexOfType);
    final String _tmpOne = cursor.getString(_cursorIndexOfOne);
    final String _tmpTwo = cursor.getString(_cursorIndexOfTwo);
    final String _tmpThree = cursor.getString(_cursorIndexOfThree);
    final String _tmpFour = cursor.getString(_cursorIndexOfFour);
    final String _tmpFive = cursor.getString(_cursorIndexOfFive);
    // Built with the no-argument constructor and filled through setters; the boolean setters drop
    // the is prefix, so isAgreeReprocess is set through setAgreeReprocess.
    _entity = new FeaturelessObjectDraft();
    _entity.setId(_tmpId);
    _entity.setTaskId(_tmpTaskId);
    _entity.setVideoPath(_tmpVideoPath);
    _entity.setVideoTimeSeconds(_tmpVideoTimeSeconds);
    _entity.setVideoFileMD5(_tmpVideoFileMD5);
    _entity.setVideoFileSize(_tmpVideoFileSize);
    _entity.setCoverPath(_tmpCoverPath);
    _entity.setCoverFileMD5(_tmpCoverFileMD5);
    _entity.setCoverFileSize(_tmpCoverFileSize);
    _entity.setVideoUploadPath(_tmpVideoUploadPath);
    _entity.setCoverUploadPath(_tmpCoverUploadPath);
    _entity.setAgreeReprocess(_tmpIsAgreeReprocess);
    _entity.setLocalSaveFolder(_tmpLocalSaveFolder);
    _entity.setUsername(_tmpUsername);
    _entity.setEmail(_tmpEmail);
    _entity.setModelName(_tmpModelName);
    _entity.setTagId(_tmpTagId);
    _entity.setCurrentStatus(_tmpCurrentStatus);
    _entity.setSerialize(_tmpSerialize);
    _entity.setModelQualitySelectedName(_tmpModelQualitySelectedName);
    _entity.setFileFormatSelectedId(_tmpFileFormatSelectedId);
    _entity.setModelTextureQualitySelectedName(_tmpModelTextureQualitySelectedName);
    _entity.setCreateTime(_tmpCreateTime);
    _entity.setReprocessed(_tmpIsReprocessed);
    _entity.setUploadTakePhotoEvent(_tmpIsUploadTakePhotoEvent);
    _entity.setSaved(_tmpIsSaved);
    _entity.setOriginalLocalSaveFolder(_tmpOriginalLocalSaveFolder);
    _entity.setOriginSerialize(_tmpOriginSerialize);
    _entity.setTrainAi(_tmpTrainAi);
    _entity.setVisiable(_tmpVisiable);
    _entity.setUploadType(_tmpUploadType);
    _entity.setType(_tmpType);
    _entity.setOne(_tmpOne);
    _entity.setTwo(_tmpTwo);
    _entity.setThree(_tmpThree);
    _entity.setFour(_tmpFour);
    _entity.setFive(_tmpFive);
    return _entity;
  }

  // Empty, since every column here is a plain string, number or flag that needs no type converter.
  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
