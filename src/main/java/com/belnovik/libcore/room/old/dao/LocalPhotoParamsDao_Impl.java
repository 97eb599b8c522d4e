/*
 * Gives blocking Room access to the LocalPhotoParams table. An INSERT OR REPLACE adapter writes
 * all 37 columns, a deletion adapter and two shared DELETE statements remove rows, and a set of
 * SELECTs filter by username, localSaveFolder, serialize or currentStatus. Every method runs on
 * the calling thread and first asserts that it is not inside a suspending Room transaction. Each
 * write opens its own transaction. Each read acquires a pooled query, turns the rows into entities
 * through the one converter at the end, and releases the cursor and the query in finally.
 * Single-row reads return null when nothing matches; list reads return an empty list.
 */
package com.belnovik.libcore.room.old.dao;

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
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalPhotoParamsDao_Impl implements LocalPhotoParamsDao {
  // Database that every method here runs on synchronously; it also provides the transactions that
  // the write methods open.
  private final RoomDatabase __db;

  // Upsert adapter covering every column; on a primary-key or unique conflict it replaces the
  // existing row instead of failing.
  private final EntityInsertionAdapter<LocalPhotoParamsEntity> __insertionAdapterOfLocalPhotoParamsEntity;

  // Reusable compiled DELETE by username; deleteUserData acquires it per call and must release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserData;

  // Adapter that deletes by primary key only. All other fields of the entity passed in are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<LocalPhotoParamsEntity> __deletionAdapterOfLocalPhotoParamsEntity;

  // Reusable compiled DELETE by a raw id value, used when the caller has the key but no entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public LocalPhotoParamsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalPhotoParamsEntity = new EntityInsertionAdapter<LocalPhotoParamsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The order of the 37 columns fixes bind indexes 1 to 37 below. A new column has to be
        // added here, in bind, and in the converter in matching positions.
        return "INSERT OR REPLACE INTO `LocalPhotoParams` (`id`,`localSaveFolder`,`username`,`modelName`,`tagId`,`currentStatus`,`serialize`,`isFromLocalChoose`,`fileList`,`timeIntervalCount`,`timeIntervalSec`,`modelQualitySelectedName`,`fileFormatSelectedId`,`modelTextureQualitySelectedName`,`isAgreeReprocess`,`pathMD5`,`createTime`,`isCreateCoverImage`,`isReprocessed`,`originalLocalSaveFolder`,`originSerialize`,`isUploadTakePhotoEvent`,`isSaved`,`createVersion`,`isUseMModeTakeShoot`,`switchAi`,`one`,`two`,`three`,`four`,`five`,`isMask`,`isMesh`,`isRemoveBack`,`rawData`,`isVisible`,`arMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalPhotoParamsEntity entity) {
        // A null id binds NULL. If id is an INTEGER PRIMARY KEY, SQLite assigns a new rowid, so
        // saveData then inserts instead of replacing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getLocalSaveFolder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLocalSaveFolder());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getModelName());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTagId());
        }
        if (entity.getCurrentStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCurrentStatus());
        }
        if (entity.getSerialize() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSerialize());
        }
        // isFromLocalChoose is a primitive boolean, so index 8 always gets 0 or 1 and never NULL.
        // The same holds for indexes 15 and 19 and for the int createVersion at 24.
        final int _tmp_8 = entity.isFromLocalChoose() ? 1 : 0;
        statement.bindLong(8, _tmp_8);
        if (entity.getFileList() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFileList());
        }
        if (entity.getTimeIntervalCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTimeIntervalCount());
        }
        if (entity.getTimeIntervalSec() == null) {
          statement.bindNull(11);
        } else {
          // The float value is widened to double for storage, and the converter reads it back with
          // getFloat, so a stored Float returns unchanged.
          statement.bindDouble(11, entity.getTimeIntervalSec());
        }
        if (entity.getModelQualitySelectedName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getModelQualitySelectedName());
        }
        if (entity.getFileFormatSelectedId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getFileFormatSelectedId());
        }
        if (entity.getModelTextureQualitySelectedName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getModelTextureQualitySelectedName());
        }
        final int _tmp_15 = entity.isAgreeReprocess() ? 1 : 0;
        statement.bindLong(15, _tmp_15);
        if (entity.getPathMD5() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getPathMD5());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCreateTime());
        }
        // The nullable Boolean stays three-valued: null becomes NULL, true becomes 1, false
        // becomes 0. Indexes 22, 23, 25, 26 and 32 to 37 follow the same pattern.
        final Integer _tmp_18 = entity.isCreateCoverImage() == null ? null : (entity.isCreateCoverImage() ? 1 : 0);
        if (_tmp_18 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_18);
        }
        final int _tmp_19 = entity.isReprocessed() ? 1 : 0;
        statement.bindLong(19, _tmp_19);
        if (entity.getOriginalLocalSaveFolder() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOriginalLocalSaveFolder());
        }
        if (entity.getOriginSerialize() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getOriginSerialize());
        }
        final Integer _tmp_22 = entity.isUploadTakePhotoEvent() == null ? null : (entity.isUploadTakePhotoEvent() ? 1 : 0);
        if (_tmp_22 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_22);
        }
        final Integer _tmp_23 = entity.isSaved() == null ? null : (entity.isSaved() ? 1 : 0);
        if (_tmp_23 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_23);
        }
        // createVersion is a primitive int and is bound as-is, with no null branch.
        statement.bindLong(24, entity.getCreateVersion());
        final Integer _tmp_25 = entity.isUseMModeTakeShoot() == null ? null : (entity.isUseMModeTakeShoot() ? 1 : 0);
        if (_tmp_25 == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, _tmp_25);
        }
        final Integer _tmp_26 = entity.getSwitchAi() == null ? null : (entity.getSwitchAi() ? 1 : 0);
        if (_tmp_26 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_26);
        }
        // The five text columns one to five are each bound as a string or NULL, like the other
        // nullable strings.
        if (entity.getOne() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getOne());
        }
        if (entity.getTwo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getTwo());
        }
        if (entity.getThree() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getThree());
        }
        if (entity.getFour() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getFour());
        }
        if (entity.getFive() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getFive());
        }
        final Integer _tmp_32 = entity.isMask() == null ? null : (entity.isMask() ? 1 : 0);
        if (_tmp_32 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_32);
        }
        final Integer _tmp_33 = entity.isMesh() == null ? null : (entity.isMesh() ? 1 : 0);
        if (_tmp_33 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_33);
        }
        final Integer _tmp_34 = entity.isRemoveBack() == null ? null : (entity.isRemoveBack() ? 1 : 0);
        if (_tmp_34 == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, _tmp_34);
        }
        final Integer _tmp_35 = entity.getRawData() == null ? null : (entity.getRawData() ? 1 : 0);
        if (_tmp_35 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_35);
        }
        final Integer _tmp_36 = entity.isVisible() == null ? null : (entity.isVisible() ? 1 : 0);
        if (_tmp_36 == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, _tmp_36);
        }
        final Integer _tmp_37 = entity.getArMode() == null ? null : (entity.getArMode() ? 1 : 0);
        if (_tmp_37 == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, _tmp_37);
        }
      }
    };
    // Deletes every row whose username equals the bound value, whatever its status or folder.
    this.__preparedStmtOfDeleteUserData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LocalPhotoParams WHERE username = ?";
        return _query;
      }
    };
    // Binds only the entity's id. A null id binds NULL, and since id = NULL is never true in SQL,
    // no row is deleted.
    this.__deletionAdapterOfLocalPhotoParamsEntity = new EntityDeletionOrUpdateAdapter<LocalPhotoParamsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LocalPhotoParams` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LocalPhotoParamsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM LocalPhotoParams WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveData(final LocalPhotoParamsEntity data) {
    // Throws if called from inside a suspending Room transaction, because this blocking method
    // cannot be used there. Every method in this class checks this before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any row with the same primary key. If id is null, a new row is added as described
      // in bind.
      __insertionAdapterOfLocalPhotoParamsEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalPhotoParamsEntity> loadAll() {
    final String _sql = "SELECT * FROM LocalPhotoParams";
    // A query with zero arguments; it is released together with the cursor in finally, so the pool
    // gets it back even if the mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list; an empty table gives an empty list.
      final List<LocalPhotoParamsEntity> _result = new ArrayList<LocalPhotoParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalPhotoParamsEntity> loadCurrentUserData(final String email) {
    // Runs the same SQL as loadUserDataAll. Both return every row for one username, in no set
    // order.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, email);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalPhotoParamsEntity> _result = new ArrayList<LocalPhotoParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalPhotoParamsEntity> loadCurrentWithDraft(final String email) {
    // Status 3 is fixed in the SQL, unlike loadCurrentWithUploaded, which binds its status. Rows
    // come back with the highest id first: ids 4 and 9 return as 9, 4.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE currentStatus = 3 And username = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, email);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalPhotoParamsEntity> _result = new ArrayList<LocalPhotoParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalPhotoParamsEntity> loadCurrentWithUploaded(final String email, final int STATUS_UPLOADED) {
    // Two placeholders: the status fills the first and the email the second. Swapping the bind
    // indexes would compare the status column with the username text.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE currentStatus = ? AND username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, STATUS_UPLOADED);
    _statement.bindString(2, email);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalPhotoParamsEntity> _result = new ArrayList<LocalPhotoParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalPhotoParamsEntity getCurrentWithDraft(final String path) {
    // There is no LIMIT or ORDER BY. When several rows share the folder, only the first row the
    // cursor yields is returned, and SQLite decides which row that is.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, path);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalPhotoParamsEntity _result;
      // moveToFirst returns false on an empty result, which makes the method return null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor);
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
  public List<LocalPhotoParamsEntity> loadUserDataAll(final String user) {
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, user);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalPhotoParamsEntity> _result = new ArrayList<LocalPhotoParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteUserData(final String user) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins; the outer finally
    // releases it even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserData.acquire();
    _stmt.bindString(1, user);
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is not returned, so an unknown user deletes nothing and the
        // call still succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteUserData.release(_stmt);
    }
  }

  @Override
  public LocalPhotoParamsEntity queryByModelSerialize(final String serialize) {
    // LIMIT 1 stops after one row. With duplicate serialize values, one of them is returned with
    // no defined choice among them.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE serialize = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, serialize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalPhotoParamsEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor);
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
  public List<LocalPhotoParamsEntity> queryByLocalSaveFolderName(final String localSavedPath) {
    // Same filter as getCurrentWithDraft, but returns every matching row instead of only the
    // first.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, localSavedPath);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<LocalPhotoParamsEntity> _result = new ArrayList<LocalPhotoParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final LocalPhotoParamsEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE by id for this one entity inside the transaction opened above; on
      // an exception, the transaction rolls back.
      __deletionAdapterOfLocalPhotoParamsEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // id is a primitive long, so NULL cannot be bound here. An id with no row simply deletes
    // nothing.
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public boolean hasLastModifiedData(final String localSavedPath, final String username) {
    // EXISTS always yields exactly one row holding 0 or 1, and the inner LIMIT 1 lets SQLite stop
    // at the first match.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM LocalPhotoParams WHERE localSaveFolder = ? AND username = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, localSavedPath);
    _statement.bindString(2, username);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // getInt(0) reads the EXISTS value: 1 gives true and 0 gives false. The else branch only
      // applies if no row comes back at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalPhotoParamsEntity loadLastModifiedData(final String localSavedPath, final String username) {
    // LIMIT 1 without ORDER BY: if several rows match both folder and username, which one is
    // returned is not defined.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ? AND username = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, localSavedPath);
    _statement.bindString(2, username);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalPhotoParamsEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor);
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
  public LocalPhotoParamsEntity loadLastModifiedDataNoEmail(final String localSavedPath) {
    // Matches on the folder alone, so a row belonging to any username can be returned.
    final String _sql = "SELECT * FROM LocalPhotoParams WHERE localSaveFolder = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, localSavedPath);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final LocalPhotoParamsEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row to an entity. Every column is looked up by name, so
  // getColumnIndexOrThrow throws if a SELECT leaves any of the 37 out. Nullable columns are tested
  // with isNull before being read.
  private LocalPhotoParamsEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_LocalPhotoParamsEntity(final Cursor cursor) {
    final LocalPhotoParamsEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfLocalSaveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "localSaveFolder");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
    final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(cursor, "modelName");
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(cursor, "tagId");
    final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
    final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "serialize");
    final int _cursorIndexOfIsFromLocalChoose = CursorUtil.getColumnIndexOrThrow(cursor, "isFromLocalChoose");
    final int _cursorIndexOfFileList = CursorUtil.getColumnIndexOrThrow(cursor, "fileList");
    final int _cursorIndexOfTimeIntervalCount = CursorUtil.getColumnIndexOrThrow(cursor, "timeIntervalCount");
    final int _cursorIndexOfTimeIntervalSec = CursorUtil.getColumnIndexOrThrow(cursor, "timeIntervalSec");
    final int _cursorIndexOfModelQualitySelectedName = CursorUtil.getColumnIndexOrThrow(cursor, "modelQualitySelectedName");
    final int _cursorIndexOfFileFormatSelectedId = CursorUtil.getColumnIndexOrThrow(cursor, "fileFormatSelectedId");
    final int _cursorIndexOfModelTextureQualitySelectedName = CursorUtil.getColumnIndexOrThrow(cursor, "modelTextureQualitySelectedName");
    final int _cursorIndexOfIsAgreeReprocess = CursorUtil.getColumnIndexOrThrow(cursor, "isAgreeReprocess");
    final int _cursorIndexOfPathMD5 = CursorUtil.getColumnIndexOrThrow(cursor, "pathMD5");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final int _cursorIndexOfIsCreateCoverImage = CursorUtil.getColumnIndexOrThrow(cursor, "isCreateCoverImage");
    final int _cursorIndexOfIsReprocessed = CursorUtil.getColumnIndexOrThrow(cursor, "isReprocessed");
    final int _cursorIndexOfOriginalLocalSaveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "originalLocalSaveFolder");
    final int _cursorIndexOfOriginSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "originSerialize");
    final int _cursorIndexOfIsUploadTakePhotoEvent = CursorUtil.getColumnIndexOrThrow(cursor, "isUploadTakePhotoEvent");
    final int _cursorIndexOfIsSaved = CursorUtil.getColumnIndexOrThrow(cursor, "isSaved");
    final int _cursorIndexOfCreateVersion = CursorUtil.getColumnIndexOrThrow(cursor, "createVersion");
    final int _cursorIndexOfIsUseMModeTakeShoot = CursorUtil.getColumnIndexOrThrow(cursor, "isUseMModeTakeShoot");
    final int _cursorIndexOfSwitchAi = CursorUtil.getColumnIndexOrThrow(cursor, "switchAi");
    final int _cursorIndexOfOne = CursorUtil.getColumnIndexOrThrow(cursor, "one");
    final int _cursorIndexOfTwo = CursorUtil.getColumnIndexOrThrow(cursor, "two");
    final int _cursorIndexOfThree = CursorUtil.getColumnIndexOrThrow(cursor, "three");
    final int _cursorIndexOfFour = CursorUtil.getColumnIndexOrThrow(cursor, "four");
    final int _cursorIndexOfFive = CursorUtil.getColumnIndexOrThrow(cursor, "five");
    final int _cursorIndexOfIsMask = CursorUtil.getColumnIndexOrThrow(cursor, "isMask");
    final int _cursorIndexOfIsMesh = CursorUtil.getColumnIndexOrThrow(cursor, "isMesh");
    final int _cursorIndexOfIsRemoveBack = CursorUtil.getColumnIndexOrThrow(cursor, "isRemoveBack");
    final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(cursor, "rawData");
    final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(cursor, "isVisible");
    final int _cursorIndexOfArMode = CursorUtil.getColumnIndexOrThrow(cursor, "arMode");
    final Long _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpLocalSaveFolder;
    if (cursor.isNull(_cursorIndexOfLocalSaveFolder)) {
      _tmpLocalSaveFolder = null;
    } else {
      _tmpLocalSaveFolder = cursor.getString(_cursorIndexOfLocalSaveFolder);
    }
    final String _tmpUsername;
    if (cursor.isNull(_cursorIndexOfUsername)) {
      _tmpUsername = null;
    } else {
      _tmpUsername = cursor.getString(_cursorIndexOfUsername);
    }
    final String _tmpModelName;
    if (cursor.isNull(_cursorIndexOfModelName)) {
      _tmpModelName = null;
    } else {
      _tmpModelName = cursor.getString(_cursorIndexOfModelName);
    }
    final Integer _tmpTagId;
    if (cursor.isNull(_cursorIndexOfTagId)) {
      _tmpTagId = null;
    } else {
      _tmpTagId = cursor.getInt(_cursorIndexOfTagId);
    }
    final Integer _tmpCurrentStatus;
    if (cursor.isNull(_cursorIndexOfCurrentStatus)) {
      _tmpCurrentStatus = null;
    } else {
      _tmpCurrentStatus = cursor.getInt(_cursorIndexOfCurrentStatus);
    }
    final String _tmpSerialize;
    if (cursor.isNull(_cursorIndexOfSerialize)) {
      _tmpSerialize = null;
    } else {
      _tmpSerialize = cursor.getString(_cursorIndexOfSerialize);
    }
    // This column and isAgreeReprocess, isReprocessed and createVersion are read without an isNull
    // check because their fields are primitives.
    final boolean _tmpIsFromLocalChoose = cursor.getInt(_cursorIndexOfIsFromLocalChoose) != 0;
    final String _tmpFileList;
    if (cursor.isNull(_cursorIndexOfFileList)) {
      _tmpFileList = null;
    } else {
      _tmpFileList = cursor.getString(_cursorIndexOfFileList);
    }
    final Integer _tmpTimeIntervalCount;
    if (cursor.isNull(_cursorIndexOfTimeIntervalCount)) {
      _tmpTimeIntervalCount = null;
    } else {
      _tmpTimeIntervalCount = cursor.getInt(_cursorIndexOfTimeIntervalCount);
    }
    final Float _tmpTimeIntervalSec;
    if (cursor.isNull(_cursorIndexOfTimeIntervalSec)) {
      _tmpTimeIntervalSec = null;
    } else {
      // This value is written with bindDouble and read here with getFloat, which matches the Float
      // field.
      _tmpTimeIntervalSec = cursor.getFloat(_cursorIndexOfTimeIntervalSec);
    }
    final String _tmpModelQualitySelectedName;
    if (cursor.isNull(_cursorIndexOfModelQualitySelectedName)) {
      _tmpModelQualitySelectedName = null;
    } else {
      _tmpModelQualitySelectedName = cursor.getString(_cursorIndexOfModelQualitySelectedName);
    }
    final Integer _tmpFileFormatSelectedId;
    if (cursor.isNull(_cursorIndexOfFileFormatSelectedId)) {
      _tmpFileFormatSelectedId = null;
    } else {
      _tmpFileFormatSelectedId = cursor.getInt(_cursorIndexOfFileFormatSelectedId);
    }
    final String _tmpModelTextureQualitySelectedName;
    if (cursor.isNull(_cursorIndexOfModelTextureQualitySelectedName)) {
      _tmpModelTextureQualitySelectedName = null;
    } else {
      _tmpModelTextureQualitySelectedName = cursor.getString(_cursorIndexOfModelTextureQualitySelectedName);
    }
    final boolean _tmpIsAgreeReprocess = cursor.getInt(_cursorIndexOfIsAgreeReprocess) != 0;
    final String _tmpPathMD5;
    if (cursor.isNull(_cursorIndexOfPathMD5)) {
      _tmpPathMD5 = null;
    } else {
      _tmpPathMD5 = cursor.getString(_cursorIndexOfPathMD5);
    }
    final Long _tmpCreateTime;
    if (cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    final Boolean _tmpIsCreateCoverImage;
    if (cursor.isNull(_cursorIndexOfIsCreateCoverImage)) {
      _tmpIsCreateCoverImage = null;
    } else {
      // Any non-zero stored value reads as true (2 gives true); only 0 gives false. The other
      // nullable Boolean columns below work the same way.
      _tmpIsCreateCoverImage = cursor.getInt(_cursorIndexOfIsCreateCoverImage) != 0;
    }
    final boolean _tmpIsReprocessed = cursor.getInt(_cursorIndexOfIsReprocessed) != 0;
    final String _tmpOriginalLocalSaveFolder;
    if (cursor.isNull(_cursorIndexOfOriginalLocalSaveFolder)) {
      _tmpOriginalLocalSaveFolder = null;
    } else {
      _tmpOriginalLocalSaveFolder = cursor.getString(_cursorIndexOfOriginalLocalSaveFolder);
    }
    final String _tmpOriginSerialize;
    if (cursor.isNull(_cursorIndexOfOriginSerialize)) {
      _tmpOriginSerialize = null;
    } else {
      _tmpOriginSerialize = cursor.getString(_cursorIndexOfOriginSerialize);
    }
    final Boolean _tmpIsUploadTakePhotoEvent;
    if (cursor.isNull(_cursorIndexOfIsUploadTakePhotoEvent)) {
      _tmpIsUploadTakePhotoEvent = null;
    } else {
      _tmpIsUploadTakePhotoEvent = cursor.getInt(_cursorIndexOfIsUploadTakePhotoEvent) != 0;
    }
    final Boolean _tmpIsSaved;
    if (cursor.isNull(_cursorIndexOfIsSaved)) {
      _tmpIsSaved = null;
    } else {
      _tmpIsSaved = cursor.getInt(_cursorIndexOfIsSaved) != 0;
    }
    final int _tmpCreateVersion = cursor.getInt(_cursorIndexOfCreateVersion);
    final Boolean _tmpIsUseMModeTakeShoot;
    if (cursor.isNull(_cursorIndexOfIsUseMModeTakeShoot)) {
      _tmpIsUseMModeTakeShoot = null;
    } else {
      _tmpIsUseMModeTakeShoot = cursor.getInt(_cursorIndexOfIsUseMModeTakeShoot) != 0;
    }
    final Boolean _tmpSwitchAi;
    if (cursor.isNull(_cursorIndexOfSwitchAi)) {
      _tmpSwitchAi = null;
    } else {
      _tmpSwitchAi = cursor.getInt(_cursorIndexOfSwitchAi) != 0;
    }
    final String _tmpOne;
    if (cursor.isNull(_cursorIndexOfOne)) {
      _tmpOne = null;
    } else {
      _tmpOne = cursor.getString(_cursorIndexOfOne);
    }
    final String _tmpTwo;
    if (cursor.isNull(_cursorIndexOfTwo)) {
      _tmpTwo = null;
    } else {
      _tmpTwo = cursor.getString(_cursorIndexOfTwo);
    }
    final String _tmpThree;
    if (cursor.isNull(_cursorIndexOfThree)) {
      _tmpThree = null;
    } else {
      _tmpThree = cursor.getString(_cursorIndexOfThree);
    }
    final String _tmpFour;
    if (cursor.isNull(_cursorIndexOfFour)) {
      _tmpFour = null;
    } else {
      _tmpFour = cursor.getString(_cursorIndexOfFour);
    }
    final String _tmpFive;
    if (cursor.isNull(_cursorIndexOfFive)) {
      _tmpFive = null;
    } else {
      _tmpFive = cursor.getString(_cursorIndexOfFive);
    }
    final Boolean _tmpIsMask;
    if (cursor.isNull(_cursorIndexOfIsMask)) {
      _tmpIsMask = null;
    } else {
      _tmpIsMask = cursor.getInt(_cursorIndexOfIsMask) != 0;
    }
    final Boolean _tmpIsMesh;
    if (cursor.isNull(_cursorIndexOfIsMesh)) {
      _tmpIsMesh = null;
    } else {
      _tmpIsMesh = cursor.getInt(_cursorIndexOfIsMesh) != 0;
    }
    final Boolean _tmpIsRemoveBack;
    if (cursor.isNull(_cursorIndexOfIsRemoveBack)) {
      _tmpIsRemoveBack = null;
    } else {
      _tmpIsRemoveBack = cursor.getInt(_cursorIndexOfIsRemoveBack) != 0;
    }
    final Boolean _tmpRawData;
    if (cursor.isNull(_cursorIndexOfRawData)) {
      _tmpRawData = null;
    } else {
      _tmpRawData = cursor.getInt(_cursorIndexOfRawData) != 0;
    }
    final Boolean _tmpIsVisible;
    if (cursor.isNull(_cursorIndexOfIsVisible)) {
      _tmpIsVisible = null;
    } else {
      _tmpIsVisible = cursor.getInt(_cursorIndexOfIsVisible) != 0;
    }
    final Boolean _tmpArMode;
    if (cursor.isNull(_cursorIndexOfArMode)) {
      _tmpArMode = null;
    } else {
      _tmpArMode = cursor.getInt(_cursorIndexOfArMode) != 0;
    }
    // The entity is built with its no-argument constructor and filled through setters. All 37
    // fields are set, so none keeps its constructor default.
    _entity = new LocalPhotoParamsEntity();
    _entity.setId(_tmpId);
    _entity.setLocalSaveFolder(_tmpLocalSaveFolder);
    _entity.setUsername(_tmpUsername);
    _entity.setModelName(_tmpModelName);
    _entity.setTagId(_tmpTagId);
    _entity.setCurrentStatus(_tmpCurrentStatus);
    _entity.setSerialize(_tmpSerialize);
    _entity.setFromLocalChoose(_tmpIsFromLocalChoose);
    _entity.setFileList(_tmpFileList);
    _entity.setTimeIntervalCount(_tmpTimeIntervalCount);
    _entity.setTimeIntervalSec(_tmpTimeIntervalSec);
    _entity.setModelQualitySelectedName(_tmpModelQualitySelectedName);
    _entity.setFileFormatSelectedId(_tmpFileFormatSelectedId);
    _entity.setModelTextureQualitySelectedName(_tmpModelTextureQualitySelectedName);
    _entity.setAgreeReprocess(_tmpIsAgreeReprocess);
    _entity.setPathMD5(_tmpPathMD5);
    _entity.setCreateTime(_tmpCreateTime);
    _entity.setCreateCoverImage(_tmpIsCreateCoverImage);
    _entity.setReprocessed(_tmpIsReprocessed);
    _entity.setOriginalLocalSaveFolder(_tmpOriginalLocalSaveFolder);
    _entity.setOriginSerialize(_tmpOriginSerialize);
    _entity.setUploadTakePhotoEvent(_tmpIsUploadTakePhotoEvent);
    _entity.setSaved(_tmpIsSaved);
    _entity.setCreateVersion(_tmpCreateVersion);
    _entity.setUseMModeTakeShoot(_tmpIsUseMModeTakeShoot);
    _entity.setSwitchAi(_tmpSwitchAi);
    _entity.setOne(_tmpOne);
    _entity.setTwo(_tmpTwo);
    _entity.setThree(_tmpThree);
    _entity.setFour(_tmpFour);
    _entity.setFive(_tmpFive);
    _entity.setMask(_tmpIsMask);
    _entity.setMesh(_tmpIsMesh);
    _entity.setRemoveBack(_tmpIsRemoveBack);
    _entity.setRawData(_tmpRawData);
    _entity.setVisible(_tmpIsVisible);
    _entity.setArMode(_tmpArMode);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
