/*
 * Implements ModelUploadImageParamDao with blocking calls on a Room database. It inserts
 * upload-image rows, lists them per username and folder in ascending id order, and deletes them
 * per folder or per file path. Insert goes through an adapter that reports the new row id. The two
 * deletes reuse shared compiled statements and return how many rows they removed. Every method
 * asserts that no suspending transaction is in progress before touching the database, and reads
 * turn cursor rows back into entities through a private converter.
 */
package com.belnovik.libcore.room.old.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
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
import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelUploadImageParamDao_Impl implements ModelUploadImageParamDao {
  private final RoomDatabase __db;

  // Writes entities with INSERT OR ABORT; insert is its only user.
  private final EntityInsertionAdapter<ModelUploadImageParamEntity> __insertionAdapterOfModelUploadImageParamEntity;

  // Statement for deleteByFolder, holding two placeholders: username, then localSaveFolder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolder;

  // Statement for deleteImage, holding three placeholders: username, localSaveFolder, filePath.
  private final SharedSQLiteStatement __preparedStmtOfDeleteImage;

  public ModelUploadImageParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelUploadImageParamEntity = new EntityInsertionAdapter<ModelUploadImageParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a key collision throw instead of replacing the row. Because insert never
        // reaches setTransactionSuccessful in that case, the transaction rolls back and the table
        // is left unchanged.
        return "INSERT OR ABORT INTO `ModelUploadImageParam` (`id`,`username`,`localSaveFolder`,`currentStatus`,`uploadBytes`,`filePath`,`fileMD5`,`gravityVectorInfo`,`createTime`,`takePhotoType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelUploadImageParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUsername());
        }
        if (entity.getLocalSaveFolder() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocalSaveFolder());
        }
        // currentStatus is a primitive int with no null branch, so it is bound as a number on
        // every insert. The same holds for takePhotoType at position 10.
        statement.bindLong(4, entity.getCurrentStatus());
        if (entity.getUploadBytes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getUploadBytes());
        }
        if (entity.getFilePath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFilePath());
        }
        if (entity.getFileMD5() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileMD5());
        }
        if (entity.getGravityVectorInfo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGravityVectorInfo());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCreateTime());
        }
        statement.bindLong(10, entity.getTakePhotoType());
      }
    };
    this.__preparedStmtOfDeleteByFolder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelUploadImageParam WHERE username = ? AND localSaveFolder = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelUploadImageParam WHERE username = ? AND localSaveFolder = ? AND filePath = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ModelUploadImageParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid SQLite gave the new row. If the table already holds ids
      // 1 to 3 and the entity's id is null, the result is typically 4.
      final long _result = __insertionAdapterOfModelUploadImageParamEntity.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModelUploadImageParamEntity> getByFolder(final String username, final String localSaveFolder) {
    final String _sql = "SELECT * FROM ModelUploadImageParam WHERE username = ? AND localSaveFolder = ? ORDER BY id ASC";
    // The 2 is the placeholder count, and it must match the two bindString calls that follow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, username);
    _statement.bindString(2, localSaveFolder);
    __db.assertNotSuspendingTransaction();
    // false means the read runs outside a transaction. The null argument means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows arrive in ascending id order because of the ORDER BY. No match gives an empty list.
      final List<ModelUploadImageParamEntity> _result = new ArrayList<ModelUploadImageParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelUploadImageParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByFolder(final String username, final String localSaveFolder) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the try, in the same order as the placeholders in the shared
    // statement's WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolder.acquire();
    _stmt.bindString(1, username);
    _stmt.bindString(2, localSaveFolder);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows it removed. That count is the return value,
        // and it is 0 when the folder has no rows.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByFolder.release(_stmt);
    }
  }

  @Override
  public int deleteImage(final String username, final String localSaveFolder, final String filePath) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as deleteByFolder, with filePath bound at position 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImage.acquire();
    _stmt.bindString(1, username);
    _stmt.bindString(2, localSaveFolder);
    _stmt.bindString(3, filePath);
    try {
      __db.beginTransaction();
      try {
        // The count is kept through the commit and returned only after setTransactionSuccessful
        // runs.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteImage.release(_stmt);
    }
  }

  // Reads all ten columns by name for every row. Nullable columns are tested with isNull and
  // become null objects. currentStatus and takePhotoType are read directly with getInt into
  // primitive ints.
  private ModelUploadImageParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelUploadImageParamEntity(final Cursor cursor) {
    final ModelUploadImageParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
    final int _cursorIndexOfLocalSaveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "localSaveFolder");
    final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
    final int _cursorIndexOfUploadBytes = CursorUtil.getColumnIndexOrThrow(cursor, "uploadBytes");
    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
    final int _cursorIndexOfFileMD5 = CursorUtil.getColumnIndexOrThrow(cursor, "fileMD5");
    final int _cursorIndexOfGravityVectorInfo = CursorUtil.getColumnIndexOrThrow(cursor, "gravityVectorInfo");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final int _cursorIndexOfTakePhotoType = CursorUtil.getColumnIndexOrThrow(cursor, "takePhotoType");
    final Long _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpUsername;
    if (cursor.isNull(_cursorIndexOfUsername)) {
      _tmpUsername = null;
    } else {
      _tmpUsername = cursor.getString(_cursorIndexOfUsername);
    }
    final String _tmpLocalSaveFolder;
    if (cursor.isNull(_cursorIndexOfLocalSaveFolder)) {
      _tmpLocalSaveFolder = null;
    } else {
      _tmpLocalSaveFolder = cursor.getString(_cursorIndexOfLocalSaveFolder);
    }
    final int _tmpCurrentStatus = cursor.getInt(_cursorIndexOfCurrentStatus);
    final Long _tmpUploadBytes;
    if (cursor.isNull(_cursorIndexOfUploadBytes)) {
      _tmpUploadBytes = null;
    } else {
      _tmpUploadBytes = cursor.getLong(_cursorIndexOfUploadBytes);
    }
    final String _tmpFilePath;
    if (cursor.isNull(_cursorIndexOfFilePath)) {
      _tmpFilePath = null;
    } else {
      _tmpFilePath = cursor.getString(_cursorIndexOfFilePath);
    }
    final String _tmpFileMD5;
    if (cursor.isNull(_cursorIndexOfFileMD5)) {
      _tmpFileMD5 = null;
    } else {
      _tmpFileMD5 = cursor.getString(_cursorIndexOfFileMD5);
    }
    final String _tmpGravityVectorInfo;
    if (cursor.isNull(_cursorIndexOfGravityVectorInfo)) {
      _tmpGravityVectorInfo = null;
    } else {
      _tmpGravityVectorInfo = cursor.getString(_cursorIndexOfGravityVectorInfo);
    }
    final Long _tmpCreateTime;
    if (cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    final int _tmpTakePhotoType = cursor.getInt(_cursorIndexOfTakePhotoType);
    // This entity has no all-fields constructor call here. It is created empty and then filled
    // through one setter per column.
    _entity = new ModelUploadImageParamEntity();
    _entity.setId(_tmpId);
    _entity.setUsername(_tmpUsername);
    _entity.setLocalSaveFolder(_tmpLocalSaveFolder);
    _entity.setCurrentStatus(_tmpCurrentStatus);
    _entity.setUploadBytes(_tmpUploadBytes);
    _entity.setFilePath(_tmpFilePath);
    _entity.setFileMD5(_tmpFileMD5);
    _entity.setGravityVectorInfo(_tmpGravityVectorInfo);
    _entity.setCreateTime(_tmpCreateTime);
    _entity.setTakePhotoType(_tmpTakePhotoType);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because every column maps straight to a Long, an int or a String.
    return Collections.emptyList();
  }
}
