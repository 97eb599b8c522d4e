/*
 * Blocking data access for the ModelSerializeNameParam table, implementing ModelSerializeNameDao
 * over a Room database. Each write first checks that no suspending transaction is in progress,
 * then opens a transaction, runs one adapter or shared statement, and commits. An exception skips
 * the commit, so endTransaction rolls the change back. Inserts replace rows that collide on a key,
 * entity deletes match on id alone, and deleteBySerialize removes every row with a given serialize
 * value. queryBySerialize reads back at most one row through the private cursor converter.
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
import java.util.Collections;
import java.util.List;
import com.belnovik.libcore.room.old.entity.ModelSerializeNameParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelSerializeNameDao_Impl implements ModelSerializeNameDao {
  private final RoomDatabase __db;

  // Writes entities with INSERT OR REPLACE; insert and insertAll share it.
  private final EntityInsertionAdapter<ModelSerializeNameParamEntity> __insertionAdapterOfModelSerializeNameParamEntity;

  // Deletes entities by id; delete and deleteAll share it.
  private final EntityDeletionOrUpdateAdapter<ModelSerializeNameParamEntity> __deletionAdapterOfModelSerializeNameParamEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySerialize;

  public ModelSerializeNameDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelSerializeNameParamEntity = new EntityInsertionAdapter<ModelSerializeNameParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE turns a key collision into an overwrite. Inserting an entity with id 5 while
        // row 5 exists replaces that row with the four new values instead of throwing.
        return "INSERT OR REPLACE INTO `ModelSerializeNameParam` (`id`,`modelName`,`serialize`,`imageCoverUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelSerializeNameParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getModelName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getModelName());
        }
        if (entity.getSerialize() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSerialize());
        }
        if (entity.getImageCoverUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageCoverUrl());
        }
      }
    };
    // Only the id is bound, so the entity's other fields play no part in which row is deleted.
    this.__deletionAdapterOfModelSerializeNameParamEntity = new EntityDeletionOrUpdateAdapter<ModelSerializeNameParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ModelSerializeNameParam` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelSerializeNameParamEntity entity) {
        // A null id binds NULL, and id = NULL never matches in SQL, so deleting such an entity
        // removes nothing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteBySerialize = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelSerializeNameParam WHERE serialize = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ModelSerializeNameParamEntity param) {
    // Room's check that this blocking call is not made while a coroutine-based transaction is open
    // on the database, which would mix the two transaction models.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelSerializeNameParamEntity.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ModelSerializeNameParamEntity> params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once per list element inside this one transaction.
      // Either every element commits or, if one throws, none does.
      __insertionAdapterOfModelSerializeNameParamEntity.insert(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ModelSerializeNameParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModelSerializeNameParamEntity.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<ModelSerializeNameParamEntity> params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id delete once per entity in the same transaction. An empty list
      // runs nothing and commits an empty transaction.
      __deletionAdapterOfModelSerializeNameParamEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySerialize(final String serialize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySerialize.acquire();
    // Every row whose serialize column equals this value is removed in one statement. The affected
    // count is not returned.
    _stmt.bindString(1, serialize);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement in this outer finally keeps it reusable even if binding succeeds
      // but the delete throws.
      __preparedStmtOfDeleteBySerialize.release(_stmt);
    }
  }

  @Override
  public ModelSerializeNameParamEntity queryBySerialize(final String serialize) {
    // LIMIT 1 stops after the first match. With several rows sharing one serialize value, which
    // row comes back is not fixed because there is no ORDER BY.
    final String _sql = "SELECT * FROM ModelSerializeNameParam WHERE serialize = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, serialize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ModelSerializeNameParamEntity _result;
      // moveToFirst is false when nothing matched, and then the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelSerializeNameParamEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool only after the cursor that used it is closed.
      _statement.release();
    }
  }

  // Resolves each column index by name on every call and checks isNull before reading, so NULL
  // columns map to null fields. The four values go to the entity constructor in table order.
  private ModelSerializeNameParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelSerializeNameParamEntity(final Cursor cursor) {
    final ModelSerializeNameParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(cursor, "modelName");
    final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "serialize");
    final int _cursorIndexOfImageCoverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageCoverUrl");
    final Long _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpModelName;
    if (cursor.isNull(_cursorIndexOfModelName)) {
      _tmpModelName = null;
    } else {
      _tmpModelName = cursor.getString(_cursorIndexOfModelName);
    }
    final String _tmpSerialize;
    if (cursor.isNull(_cursorIndexOfSerialize)) {
      _tmpSerialize = null;
    } else {
      _tmpSerialize = cursor.getString(_cursorIndexOfSerialize);
    }
    final String _tmpImageCoverUrl;
    if (cursor.isNull(_cursorIndexOfImageCoverUrl)) {
      _tmpImageCoverUrl = null;
    } else {
      _tmpImageCoverUrl = cursor.getString(_cursorIndexOfImageCoverUrl);
    }
    _entity = new ModelSerializeNameParamEntity(_tmpId, _tmpModelName, _tmpSerialize, _tmpImageCoverUrl);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because the columns map straight to Long and String values.
    return Collections.emptyList();
  }
}
