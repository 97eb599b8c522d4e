/*
 * Gives suspending and observable access to the same ModelCroppedSerializeParam table as the
 * blocking DAO above. insert, deleteById and deleteBySerialize each wrap their work in a Callable
 * that CoroutinesRoom.execute runs as a transaction, resuming the caller's continuation with Unit.
 * getBySerialize returns a Flow that re-queries the table whenever Room sees it change. The Flow
 * keeps one bound query for its whole life. The insertion adapter and the two shared delete
 * statements are built once in the constructor and reused by every call.
 */
package com.belnovik.libcore.room.old.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.Flow;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import com.belnovik.libcore.room.old.entity.ModelCroppedSerializeParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelCroppedSerializeParamDao_Impl implements ModelCroppedSerializeParamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModelCroppedSerializeParamEntity> __insertionAdapterOfModelCroppedSerializeParamEntity;

  // Reused by every deleteById call; acquire and release must stay paired, or later callers get a
  // fresh compiled statement each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBySerialize;

  public ModelCroppedSerializeParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes with INSERT OR REPLACE, so a conflicting row on a key or unique column is overwritten
    // rather than raising a constraint error.
    this.__insertionAdapterOfModelCroppedSerializeParamEntity = new EntityInsertionAdapter<ModelCroppedSerializeParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ModelCroppedSerializeParam` (`id`,`serialize`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelCroppedSerializeParamEntity entity) {
        // A null id or serialize is bound as SQL NULL; bindLong on a null Long would throw while
        // unboxing.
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
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelCroppedSerializeParam WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySerialize = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelCroppedSerializeParam WHERE serialize = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ModelCroppedSerializeParamEntity param, final Continuation<? super Unit> $completion) {
    // With inTransaction set to true, the Callable runs away from the caller on Room's executor,
    // and the returned Object is either the result or Kotlin's suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Nesting begin/end inside the Callable commits only when setTransactionSuccessful is
        // reached; any exception rolls the insert back before it reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfModelCroppedSerializeParamEntity.insert(param);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ModelCroppedSerializeParamEntity>> getBySerialize(final String serialize) {
    // There is no LIMIT, so every matching row is emitted, in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM ModelCroppedSerializeParam WHERE serialize = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once here, so a given Flow always filters on the serialize value
    // passed to this call.
    _statement.bindString(1, serialize);
    // The Flow watches only the ModelCroppedSerializeParam table and runs the Callable again each
    // time a write through this database invalidates that table, even if the matching rows did not
    // change.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ModelCroppedSerializeParam"}, new Callable<List<ModelCroppedSerializeParamEntity>>() {
      @Override
      @Nullable
      public List<ModelCroppedSerializeParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the row count up front; when no row matches, the result is
          // an empty list, not null.
          final List<ModelCroppedSerializeParamEntity> _result = new ArrayList<ModelCroppedSerializeParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelCroppedSerializeParamEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-query reuses this same bound statement, so it can only go back to the pool once
        // the Callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired inside the Callable so that it is held only while the
        // transaction runs on Room's executor.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        try {
          __db.beginTransaction();
          try {
            // An id with no matching row is not an error; the statement simply affects zero rows.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the statement returns even if the transaction fails.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBySerialize(final String serialize, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySerialize.acquire();
        // Any row whose serialize equals this value is removed, which can be zero, one or several
        // rows.
        _stmt.bindString(1, serialize);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBySerialize.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up both column indexes by name on every row and throws if either column is absent; a
  // NULL column becomes a null field on the entity.
  private ModelCroppedSerializeParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelCroppedSerializeParamEntity(final Cursor cursor) {
    final ModelCroppedSerializeParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "serialize");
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
    _entity = new ModelCroppedSerializeParamEntity(_tmpId, _tmpSerialize);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
