/*
 * Stores, removes and watches rows of the ModelDownloadUrlInfoParam table for the
 * ModelDownloadUrlInfoParamDao contract, on top of the Room database passed to the constructor.
 * The write methods insert, deleteById and deleteByLocalPath are suspend functions. Each hands a
 * Callable to CoroutinesRoom.execute, which runs it as transactional work and resumes the given
 * continuation with Unit. getByLocalPath returns a Flow that reruns its query when the table
 * changes, so rows written through the other methods reach its collectors. The SQL lives in an
 * adapter and in shared statements that the constructor builds once and every call reuses.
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
import com.belnovik.libcore.room.old.entity.ModelDownloadUrlInfoParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModelDownloadUrlInfoParamDao_Impl implements ModelDownloadUrlInfoParamDao {
  // Single database shared by the adapter, both shared statements and every query in this class.
  private final RoomDatabase __db;

  // Turns one entity into a bound INSERT OR REPLACE statement; insert is its only user.
  private final EntityInsertionAdapter<ModelDownloadUrlInfoParamEntity> __insertionAdapterOfModelDownloadUrlInfoParamEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLocalPath;

  public ModelDownloadUrlInfoParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelDownloadUrlInfoParamEntity = new EntityInsertionAdapter<ModelDownloadUrlInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any existing row that collides with the new one on a key or unique
        // constraint before writing. Inserting an entity whose id matches an existing row
        // therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `ModelDownloadUrlInfoParam` (`id`,`localPath`,`size`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ModelDownloadUrlInfoParamEntity entity) {
        // A missing value is bound as SQL NULL because bindLong and bindString need a value.
        // Placeholders 1 to 3 follow the column order in the INSERT text.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLocalPath());
        }
        if (entity.getSize() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSize());
        }
      }
    };
    // acquire hands out a shared statement and release returns it, so repeated deletes reuse one
    // compiled statement instead of recompiling the SQL.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelDownloadUrlInfoParam WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ModelDownloadUrlInfoParam WHERE localPath = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ModelDownloadUrlInfoParamEntity param, final Continuation<? super Unit> $completion) {
    // The second argument marks this work as transactional. The suspend call completes once the
    // callable returns Unit or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfModelDownloadUrlInfoParamEntity.insert(param);
          // Only this call makes endTransaction commit. If the adapter throws, this line is
          // skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ModelDownloadUrlInfoParamEntity>> getByLocalPath(final String localPath) {
    final String _sql = "SELECT * FROM ModelDownloadUrlInfoParam WHERE localPath = ?";
    // The query object is sized for one argument. It is released only in finalize below, because
    // the Flow can run the query again long after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, localPath);
    // false runs each query outside a transaction. The table name array tells Room which table's
    // changes make the Flow emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ModelDownloadUrlInfoParam"}, new Callable<List<ModelDownloadUrlInfoParamEntity>>() {
      @Override
      @Nullable
      public List<ModelDownloadUrlInfoParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only sets the list's starting capacity. No matching rows gives an empty list,
          // not null.
          final List<ModelDownloadUrlInfoParamEntity> _result = new ArrayList<ModelDownloadUrlInfoParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelDownloadUrlInfoParamEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this Callable is garbage collected, because
        // every Flow emission reuses the bound statement.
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
        // executeUpdateDelete returns a row count that is dropped here, so deleting an id that has
        // no row completes without error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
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
          // Releasing in the outer finally returns the statement for reuse even when the delete or
          // the transaction throws.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByLocalPath(final String localPath, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalPath.acquire();
        // Unlike deleteById, this binds a String. Every row whose localPath equals it is removed
        // in the same single statement.
        _stmt.bindString(1, localPath);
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
          __preparedStmtOfDeleteByLocalPath.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up each column index by name for every row, so the column order of SELECT * does not
  // matter, and a missing column makes getColumnIndexOrThrow throw. Each column is tested with
  // isNull first, so a stored NULL comes back as a null Long or String rather than 0.
  private ModelDownloadUrlInfoParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ModelDownloadUrlInfoParamEntity(final Cursor cursor) {
    final ModelDownloadUrlInfoParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
    final Long _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpLocalPath;
    if (cursor.isNull(_cursorIndexOfLocalPath)) {
      _tmpLocalPath = null;
    } else {
      _tmpLocalPath = cursor.getString(_cursorIndexOfLocalPath);
    }
    final Long _tmpSize;
    if (cursor.isNull(_cursorIndexOfSize)) {
      _tmpSize = null;
    } else {
      _tmpSize = cursor.getLong(_cursorIndexOfSize);
    }
    // The entity is built through its three-argument constructor, in the order id, localPath,
    // size.
    _entity = new ModelDownloadUrlInfoParamEntity(_tmpId, _tmpLocalPath, _tmpSize);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because every column maps straight to a Long or a String with no custom type
    // converter.
    return Collections.emptyList();
  }
}
