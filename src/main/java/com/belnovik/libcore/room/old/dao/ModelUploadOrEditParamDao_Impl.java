/*
 * Blocking create, read, update and delete access for the ModelUploadOrEditParam table,
 * implementing ModelUploadOrEditParamDao over a Room database. An insert adapter, a delete adapter
 * and an update adapter are each built once in the constructor, along with a shared statement that
 * clears the table. Every write method wraps one operation in its own transaction and returns the
 * id or row count the adapter reports. Reads fetch all rows, one row by id or every row with a
 * serialize value, and each goes through the same cursor converter.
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
import com.belnovik.libcore.room.old.entity.ModelUploadOrEditParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelUploadOrEditParamDao_Impl implements ModelUploadOrEditParamDao {
  private final RoomDatabase __db;

  // Writes entities with INSERT OR ABORT and reports the new row id back to insert.
  private final EntityInsertionAdapter<ModelUploadOrEditParamEntity> __insertionAdapterOfModelUploadOrEditParamEntity;

  // Deletes by id and reports how many rows went.
  private final EntityDeletionOrUpdateAdapter<ModelUploadOrEditParamEntity> __deletionAdapterOfModelUploadOrEditParamEntity;

  // Rewrites all columns of the row matching the entity's id.
  private final EntityDeletionOrUpdateAdapter<ModelUploadOrEditParamEntity> __updateAdapterOfModelUploadOrEditParamEntity;

  // The table-wide DELETE has no placeholders, so nothing is bound before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ModelUploadOrEditParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelUploadOrEditParamEntity = new EntityInsertionAdapter<ModelUploadOrEditParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a key collision throw, which rolls back insert's transaction instead of
        // overwriting the existing row.
        return "INSERT OR ABORT INTO `ModelUploadOrEditParam` (`id`,`serialize`,`owner`,`taskName`,`tagId`,`fileFormatId`,`modelQualityId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelUploadOrEditParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSerialize() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSerialize());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOwner());
        }
        if (entity.getTaskName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTaskName());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTagId());
        }
        if (entity.getFileFormatId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getFileFormatId());
        }
        if (entity.getModelQualityId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getModelQualityId());
        }
      }
    };
    this.__deletionAdapterOfModelUploadOrEditParamEntity = new EntityDeletionOrUpdateAdapter<ModelUploadOrEditParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only, so a delete ignores differences in every other field of the passed
        // entity.
        return "DELETE FROM `ModelUploadOrEditParam` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelUploadOrEditParamEntity entity) {
        // A null id binds NULL, which matches no row, so handle then reports 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfModelUploadOrEditParamEntity = new EntityDeletionOrUpdateAdapter<ModelUploadOrEditParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list rewrites every column including id, and the WHERE clause uses the same id,
        // so the row keeps its key. An entity whose id has no row updates nothing and handle
        // returns 0.
        return "UPDATE OR ABORT `ModelUploadOrEditParam` SET `id` = ?,`serialize` = ?,`owner` = ?,`taskName` = ?,`tagId` = ?,`fileFormatId` = ?,`modelQualityId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelUploadOrEditParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getSerialize() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSerialize());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOwner());
        }
        if (entity.getTaskName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTaskName());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTagId());
        }
        if (entity.getFileFormatId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getFileFormatId());
        }
        if (entity.getModelQualityId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getModelQualityId());
        }
        // Position 8 binds the id a second time, this time for the WHERE clause. A null id binds
        // NULL, matches no row and leaves the table unchanged.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE FROM ModelUploadOrEditParam";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ModelUploadOrEditParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite gave the new row. If the insert throws, nothing is committed.
      final long _result = __insertionAdapterOfModelUploadOrEditParamEntity.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final ModelUploadOrEditParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted: 1 when a row has the entity's id, otherwise 0.
      final int _result = __deletionAdapterOfModelUploadOrEditParamEntity.handle(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ModelUploadOrEditParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows updated, with the same result rule as delete: 1 if the id
      // exists, 0 if not.
      final int _result = __updateAdapterOfModelUploadOrEditParamEntity.handle(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of rows removed is dropped, so deleteAll reports nothing, even for an already
        // empty table.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ModelUploadOrEditParamEntity> getAll() {
    final String _sql = "SELECT * FROM ModelUploadOrEditParam";
    // 0 arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // There is no ORDER BY, so the order of the list is whatever SQLite returns. An empty table
      // gives an empty list.
      final List<ModelUploadOrEditParamEntity> _result = new ArrayList<ModelUploadOrEditParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelUploadOrEditParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModelUploadOrEditParamEntity getById(final long id) {
    // LIMIT 1 stops after the first row with this id.
    final String _sql = "SELECT * FROM ModelUploadOrEditParam WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ModelUploadOrEditParamEntity _result;
      // Returns null when no row has the id.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelUploadOrEditParamEntity(_cursor);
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
  public List<ModelUploadOrEditParamEntity> getBySerialize(final String serialize) {
    // Unlike getById, this returns every row with a matching serialize value, in no fixed order.
    final String _sql = "SELECT * FROM ModelUploadOrEditParam WHERE serialize = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, serialize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ModelUploadOrEditParamEntity> _result = new ArrayList<ModelUploadOrEditParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelUploadOrEditParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up column indices by name for every row and checks isNull first. tagId, fileFormatId and
  // modelQualityId come back as null Integers when NULL is stored, and as getInt values otherwise.
  private ModelUploadOrEditParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelUploadOrEditParamEntity(final Cursor cursor) {
    final ModelUploadOrEditParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "serialize");
    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(cursor, "taskName");
    final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(cursor, "tagId");
    final int _cursorIndexOfFileFormatId = CursorUtil.getColumnIndexOrThrow(cursor, "fileFormatId");
    final int _cursorIndexOfModelQualityId = CursorUtil.getColumnIndexOrThrow(cursor, "modelQualityId");
    final Long _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpSerialize;
    if (cursor.isNull(_cursorIndexOfSerialize)) {
      _tmpSerialize = null;
    } else {
      _tmpSerialize = cursor.getString(_cursorIndexOfSerialize);
    }
    final String _tmpOwner;
    if (cursor.isNull(_cursorIndexOfOwner)) {
      _tmpOwner = null;
    } else {
      _tmpOwner = cursor.getString(_cursorIndexOfOwner);
    }
    final String _tmpTaskName;
    if (cursor.isNull(_cursorIndexOfTaskName)) {
      _tmpTaskName = null;
    } else {
      _tmpTaskName = cursor.getString(_cursorIndexOfTaskName);
    }
    final Integer _tmpTagId;
    if (cursor.isNull(_cursorIndexOfTagId)) {
      _tmpTagId = null;
    } else {
      _tmpTagId = cursor.getInt(_cursorIndexOfTagId);
    }
    final Integer _tmpFileFormatId;
    if (cursor.isNull(_cursorIndexOfFileFormatId)) {
      _tmpFileFormatId = null;
    } else {
      _tmpFileFormatId = cursor.getInt(_cursorIndexOfFileFormatId);
    }
    final Integer _tmpModelQualityId;
    if (cursor.isNull(_cursorIndexOfModelQualityId)) {
      _tmpModelQualityId = null;
    } else {
      _tmpModelQualityId = cursor.getInt(_cursorIndexOfModelQualityId);
    }
    // The seven values go to the entity constructor in the table's column order.
    _entity = new ModelUploadOrEditParamEntity(_tmpId, _tmpSerialize, _tmpOwner, _tmpTaskName, _tmpTagId, _tmpFileFormatId, _tmpModelQualityId);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because every column maps straight to a Long, an Integer or a String.
    return Collections.emptyList();
  }
}
