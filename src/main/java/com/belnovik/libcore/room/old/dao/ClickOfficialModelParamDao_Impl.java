/*
 * Stores and reads ClickOfficialModelParamEntity rows in the `click_official_model_param` table
 * through Room's coroutine support. The constructor prepares insert, update and delete adapters
 * plus two reusable DELETE statements, all tied to one RoomDatabase. Write methods are suspend
 * functions that run their work in a transaction through CoroutinesRoom.execute, and getById is a
 * one-shot suspending read. getByClickedId and getAll instead return Flows that re-run their query
 * whenever the table changes. Every read goes through one private converter that maps nullable
 * columns to nullable fields.
 */
package com.belnovik.libcore.room.old.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import com.belnovik.libcore.room.old.entity.ClickOfficialModelParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClickOfficialModelParamDao_Impl implements ClickOfficialModelParamDao {
  // The one database that every adapter, shared statement and flow in this class is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClickOfficialModelParamEntity> __insertionAdapterOfClickOfficialModelParamEntity;

  private final EntityDeletionOrUpdateAdapter<ClickOfficialModelParamEntity> __updateAdapterOfClickOfficialModelParamEntity;

  private final EntityDeletionOrUpdateAdapter<ClickOfficialModelParamEntity> __deletionAdapterOfClickOfficialModelParamEntity;

  // Compiled once and reused across calls; each use must acquire, bind, run and release it, in
  // that order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClickedId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClickOfficialModelParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClickOfficialModelParamEntity = new EntityInsertionAdapter<ClickOfficialModelParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id, clicked and create_time may be bound as NULL; a row clashing on a unique constraint
        // is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `click_official_model_param` (`id`,`clicked_id`,`clicked`,`create_time`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ClickOfficialModelParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getClickedId());
        // The nullable Boolean becomes a three-state column value: null stays NULL, true becomes 1
        // and false becomes 0.
        final Integer _tmp_3 = entity.getClicked() == null ? null : (entity.getClicked() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_3);
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreateTime());
        }
      }
    };
    this.__updateAdapterOfClickOfficialModelParamEntity = new EntityDeletionOrUpdateAdapter<ClickOfficialModelParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fifth placeholder selects the row by the entity's id, so id is only rewritten to its
        // own value.
        return "UPDATE OR ABORT `click_official_model_param` SET `id` = ?,`clicked_id` = ?,`clicked` = ?,`create_time` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ClickOfficialModelParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getClickedId());
        final Integer _tmp_3 = entity.getClicked() == null ? null : (entity.getClicked() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_3);
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreateTime());
        }
        // With a null id the WHERE clause becomes `id = NULL`, which in SQL matches no row, so
        // nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
    this.__deletionAdapterOfClickOfficialModelParamEntity = new EntityDeletionOrUpdateAdapter<ClickOfficialModelParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `click_official_model_param` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ClickOfficialModelParamEntity entity) {
        // The same SQL rule applies here: a null id compares equal to no row, so nothing is
        // deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByClickedId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM click_official_model_param WHERE clicked_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so deleteAll removes every row in the table.
        final String _query = "DELETE FROM click_official_model_param";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ClickOfficialModelParamEntity param, final Continuation<? super Unit> $completion) {
    // The true flag has Room run the callable as a transaction; the caller suspends until it
    // returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The adapter call sits inside an explicit transaction, so a failed insert is rolled back
        // by endTransaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfClickOfficialModelParamEntity.insert(param);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ClickOfficialModelParamEntity param, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfClickOfficialModelParamEntity.handle(param);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ClickOfficialModelParamEntity param, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfClickOfficialModelParamEntity.handle(param);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<ClickOfficialModelParamEntity> getByClickedId(final int clickedId) {
    final String _sql = "SELECT * FROM click_official_model_param WHERE clicked_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once here, so every re-run of the flow queries the same clickedId.
    _statement.bindLong(1, clickedId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"click_official_model_param"}, new Callable<ClickOfficialModelParamEntity>() {
      @Override
      @Nullable
      public ClickOfficialModelParamEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ClickOfficialModelParamEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_ClickOfficialModelParamEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission; the query object must outlive it because the
          // flow runs it again on each table change.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is finalized, after which the flow can
      // no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ClickOfficialModelParamEntity>> getAll() {
    final String _sql = "SELECT * FROM click_official_model_param";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"click_official_model_param"}, new Callable<List<ClickOfficialModelParamEntity>>() {
      @Override
      @Nullable
      public List<ClickOfficialModelParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each emission is a fresh list sized to the row count; an empty table emits an empty
          // list.
          final List<ClickOfficialModelParamEntity> _result = new ArrayList<ClickOfficialModelParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ClickOfficialModelParamEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getById(final long id, final Continuation<? super ClickOfficialModelParamEntity> $completion) {
    final String _sql = "SELECT * FROM click_official_model_param WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The cancellation signal lets Room stop the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ClickOfficialModelParamEntity>() {
      @Override
      @Nullable
      public ClickOfficialModelParamEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ClickOfficialModelParamEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_ClickOfficialModelParamEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByClickedId(final int clickedId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken and bound before the transaction begins; the outer finally
        // returns it to Room even if the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClickedId.acquire();
        _stmt.bindLong(1, clickedId);
        try {
          __db.beginTransaction();
          try {
            // The number of removed rows is discarded, so zero matches completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByClickedId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire, transaction, release order as deleteByClickedId, but nothing to bind
        // because the statement has no parameter.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds an entity from the cursor's current row through its four-argument constructor. Each
  // nullable column is checked with isNull first, so a stored NULL becomes a null Long or Boolean
  // rather than 0 or false, while clicked_id has no such check and is read as a plain int.
  private ClickOfficialModelParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ClickOfficialModelParamEntity(final Cursor cursor) {
    final ClickOfficialModelParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfClickedId = CursorUtil.getColumnIndexOrThrow(cursor, "clicked_id");
    final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
    final Long _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final int _tmpClickedId = cursor.getInt(_cursorIndexOfClickedId);
    final Boolean _tmpClicked;
    if (cursor.isNull(_cursorIndexOfClicked)) {
      _tmpClicked = null;
    } else {
      // Any non-zero value, e.g. 3, becomes true; 0 becomes false.
      _tmpClicked = cursor.getInt(_cursorIndexOfClicked) != 0;
    }
    final Long _tmpCreateTime;
    if (cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    _entity = new ClickOfficialModelParamEntity(_tmpId, _tmpClickedId, _tmpClicked, _tmpCreateTime);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because all four columns are plain integers that need no type converter.
    return Collections.emptyList();
  }
}
