/*
 * Reads and writes rows of the ExportModelParam table through Room, using the database passed to
 * the constructor. The constructor sets up three things that are reused across calls: an upsert
 * adapter and two shared DELETE statements. The suspend methods insert, deleteAllByClickedId and
 * deleteByStrId each run one of these inside its own transaction via CoroutinesRoom.execute. The
 * three query methods return Flows: each binds its argument once, re-runs whenever the
 * ExportModelParam table changes, and maps every row through the single cursor converter near the
 * end.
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
import com.belnovik.libcore.room.old.entity.ExportModelParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExportModelParamDao_Impl implements ExportModelParamDao {
  // Database that every adapter, shared statement and query here runs against; it also supplies
  // the transactions and the table-change tracking that the flows depend on.
  private final RoomDatabase __db;

  // Upsert adapter: with INSERT OR REPLACE, an existing row that clashes on the primary key or
  // another unique constraint is removed and the new row is written in its place.
  private final EntityInsertionAdapter<ExportModelParamEntity> __insertionAdapterOfExportModelParamEntity;

  // Holds one compiled DELETE-by-clickedId statement that is handed out by acquire and taken back
  // by release, so repeated calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByClickedId;

  // Same reuse scheme as the clickedId holder, here for deleting by strId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStrId;

  public ExportModelParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExportModelParamEntity = new EntityInsertionAdapter<ExportModelParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes bind indexes 1 to 5 below; a column added to one list must
        // be added to the other and to the converter.
        return "INSERT OR REPLACE INTO `ExportModelParam` (`id`,`clickedId`,`clicked`,`strId`,`createTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ExportModelParamEntity entity) {
        // A null id binds SQL NULL. If id is an INTEGER PRIMARY KEY, SQLite then assigns a fresh
        // rowid, so the call inserts a new row instead of replacing one.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // clickedId is a primitive int, so index 2 is always bound with a number and never NULL.
        statement.bindLong(2, entity.getClickedId());
        // Keeps the nullable Boolean three-valued when stored: null becomes NULL, true becomes 1
        // and false becomes 0.
        final Integer _tmp_3 = entity.getClicked() == null ? null : (entity.getClicked() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_3);
        }
        if (entity.getStrId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrId());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCreateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAllByClickedId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ExportModelParam WHERE clickedId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStrId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ExportModelParam WHERE strId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ExportModelParamEntity model, final Continuation<? super Unit> $completion) {
    // Passing true asks Room to run the callable in a transaction-capable context. Following the
    // Kotlin suspend convention, the method returns either Unit or the coroutine suspension
    // marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfExportModelParamEntity.insert(model);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ExportModelParamEntity>> findByStrId(final String strId) {
    final String _sql = "SELECT * FROM ExportModelParam WHERE strId = ?";
    // The pooled query is acquired and bound once, when the flow is built, and every re-run reuses
    // it. That means strId stays fixed for the life of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, strId);
    // call() runs again after each write to ExportModelParam and emits a fresh list; false means
    // the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ExportModelParam"}, new Callable<List<ExportModelParamEntity>>() {
      @Override
      @Nullable
      public List<ExportModelParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount only sizes the list up front. When no row matches, the flow emits an empty
          // list, never null.
          final List<ExportModelParamEntity> _result = new ArrayList<ExportModelParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ExportModelParamEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may re-query any number of times, so the pooled query is handed back only when
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ExportModelParamEntity>> loadAllByClickedId(final int clickedId) {
    // Newest ids come first. For example, rows with ids 3, 7 and 5 arrive as 7, 5, 3.
    final String _sql = "SELECT * FROM ExportModelParam WHERE clickedId = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, clickedId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ExportModelParam"}, new Callable<List<ExportModelParamEntity>>() {
      @Override
      @Nullable
      public List<ExportModelParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ExportModelParamEntity> _result = new ArrayList<ExportModelParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ExportModelParamEntity(_cursor));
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
  public Object deleteAllByClickedId(final int clickedId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. The outer finally
        // returns it to the holder even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByClickedId.acquire();
        _stmt.bindLong(1, clickedId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded, so a clickedId that matches nothing still
            // completes normally with Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllByClickedId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByStrId(final String strId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStrId.acquire();
        // strId is bound once and used only by this single execution; the holder's statement is
        // reused, not rebuilt, on the next call.
        _stmt.bindString(1, strId);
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
          __preparedStmtOfDeleteByStrId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ExportModelParamEntity>> loadAll() {
    // There is no filter and no ORDER BY, so the rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM ExportModelParam";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ExportModelParam"}, new Callable<List<ExportModelParamEntity>>() {
      @Override
      @Nullable
      public List<ExportModelParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ExportModelParamEntity> _result = new ArrayList<ExportModelParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_ExportModelParamEntity(_cursor));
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

  // Maps the cursor's current row to an entity. Columns are looked up by name, so
  // getColumnIndexOrThrow throws if the SELECT lacks one of them. Nullable columns are checked
  // with isNull before reading; clickedId is read directly as an int.
  private ExportModelParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_ExportModelParamEntity(final Cursor cursor) {
    final ExportModelParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfClickedId = CursorUtil.getColumnIndexOrThrow(cursor, "clickedId");
    final int _cursorIndexOfClicked = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
    final int _cursorIndexOfStrId = CursorUtil.getColumnIndexOrThrow(cursor, "strId");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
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
      // Any non-zero stored value reads back as true (2 gives true); only 0 gives false.
      _tmpClicked = cursor.getInt(_cursorIndexOfClicked) != 0;
    }
    final String _tmpStrId;
    if (cursor.isNull(_cursorIndexOfStrId)) {
      _tmpStrId = null;
    } else {
      _tmpStrId = cursor.getString(_cursorIndexOfStrId);
    }
    final Long _tmpCreateTime;
    if (cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    // The entity is built through its five-argument constructor, in the same order as the insert
    // columns.
    _entity = new ExportModelParamEntity(_tmpId, _tmpClickedId, _tmpClicked, _tmpStrId, _tmpCreateTime);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
