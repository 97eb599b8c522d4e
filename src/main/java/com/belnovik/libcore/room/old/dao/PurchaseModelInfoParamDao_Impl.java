/*
 * Stores PurchaseModelInfoParamEntity objects as rows of the PurchaseModelInfoParam table in a
 * Room database and reads them back, over eight columns. The constructor builds, on one shared
 * RoomDatabase, an insert adapter, update and delete adapters matched on id, and four reusable
 * DELETE statements. Each write method runs exactly one of these inside a transaction it opens and
 * ends itself. Each read method acquires a pooled RoomSQLiteQuery, walks the cursor, maps every
 * row through the private cursor converter, and closes the cursor and releases the query in a
 * finally block. The column order in each binder must match the column list in its SQL string.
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
import com.belnovik.libcore.room.old.entity.PurchaseModelInfoParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseModelInfoParamDao_Impl implements PurchaseModelInfoParamDao {
  // Every adapter and shared statement below is bound to this database, and each public method
  // opens and ends its transaction on it.
  private final RoomDatabase __db;

  // Binds positions 1 to 8 in the order of the INSERT column list. A field added to the entity
  // must be added to both the SQL and the binder, at the same position.
  private final EntityInsertionAdapter<PurchaseModelInfoParamEntity> __insertionAdapterOfPurchaseModelInfoParamEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes by primary key only. Its binder reads nothing but getId, so the other fields of the
  // passed entity do not affect which row goes.
  private final EntityDeletionOrUpdateAdapter<PurchaseModelInfoParamEntity> __deletionAdapterOfPurchaseModelInfoParamEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PurchaseModelInfoParamEntity> __updateAdapterOfPurchaseModelInfoParamEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndSerialize;

  public PurchaseModelInfoParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseModelInfoParamEntity = new EntityInsertionAdapter<PurchaseModelInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate id, throw from this
        // statement. The exception leaves insert before setTransactionSuccessful, so the
        // transaction rolls back.
        return "INSERT OR ABORT INTO `PurchaseModelInfoParam` (`id`,`user`,`topId`,`serialize`,`content`,`signature`,`orderId`,`createTime`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchaseModelInfoParamEntity entity) {
        // A null id is bound as SQL NULL rather than skipped, which keeps positions 2 to 8 lined
        // up with their columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUser());
        }
        // topId is a primitive long on the entity, so it is always bound as a number and never as
        // NULL.
        statement.bindLong(3, entity.getTopId());
        if (entity.getSerialize() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSerialize());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSignature());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrderId());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreateTime());
        }
      }
    };
    // Has no WHERE clause, so it removes every row of the table. deleteAll discards the row count
    // it produces.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseModelInfoParam";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseModelInfoParam WHERE id = ?";
        return _query;
      }
    };
    this.__deletionAdapterOfPurchaseModelInfoParamEntity = new EntityDeletionOrUpdateAdapter<PurchaseModelInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only position 1 is bound. With a null id the clause compares against NULL, which is
        // never true in SQL, so no row is deleted and handle returns 0.
        return "DELETE FROM `PurchaseModelInfoParam` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchaseModelInfoParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfPurchaseModelInfoParamEntity = new EntityDeletionOrUpdateAdapter<PurchaseModelInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id appears twice: position 1 sets the column and position 9 selects the row, both from
        // getId, so the row keeps its id. An id that matches no row updates nothing and handle
        // returns 0.
        return "UPDATE OR ABORT `PurchaseModelInfoParam` SET `id` = ?,`user` = ?,`topId` = ?,`serialize` = ?,`content` = ?,`signature` = ?,`orderId` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchaseModelInfoParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUser() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUser());
        }
        statement.bindLong(3, entity.getTopId());
        if (entity.getSerialize() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSerialize());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSignature());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOrderId());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getCreateTime());
        }
        // Position 9 feeds the WHERE clause; a null id here matches no row.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getId());
        }
      }
    };
    // Used by deleteAllByUser, which binds the user value after each acquire.
    this.__preparedStmtOfDeleteAllByUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseModelInfoParam WHERE user = ?";
        return _query;
      }
    };
    // Removes only the rows where both user and serialize match exactly; used by
    // deleteByUserAndSerialize.
    this.__preparedStmtOfDeleteByUserAndSerialize = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseModelInfoParam WHERE user = ? AND serialize = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PurchaseModelInfoParamEntity param) {
    // Throws if called from inside a suspending, coroutine-based transaction, where this blocking
    // path is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row. If the insert aborts, the exception skips
      // setTransactionSuccessful.
      final long _result = __insertionAdapterOfPurchaseModelInfoParamEntity.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise the insert is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // handed back even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns how many rows were removed, but the method is void and drops
        // that count.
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
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The id fills the single WHERE placeholder. An id with no row deletes nothing and raises no
    // error.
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
  public int delete(final PurchaseModelInfoParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity and returns how many rows it removed.
      final int _result = __deletionAdapterOfPurchaseModelInfoParamEntity.handle(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PurchaseModelInfoParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, where 0 means no row had the entity's id. A constraint
      // clash under OR ABORT throws instead and the transaction rolls back.
      final int _result = __updateAdapterOfPurchaseModelInfoParamEntity.handle(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PurchaseModelInfoParamEntity> getAll() {
    final String _sql = "SELECT * FROM PurchaseModelInfoParam";
    // The second argument is the number of bind placeholders, here 0. The pooled query must be
    // released only after the cursor is closed, which is the order the finally block uses.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. Reads run without an explicit transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list. An empty table gives an empty list, never null.
      final List<PurchaseModelInfoParamEntity> _result = new ArrayList<PurchaseModelInfoParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseModelInfoParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PurchaseModelInfoParamEntity getById(final long id) {
    // LIMIT 1 stops at the first match, so at most one entity is built.
    final String _sql = "SELECT * FROM PurchaseModelInfoParam WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PurchaseModelInfoParamEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseModelInfoParamEntity(_cursor);
      } else {
        // A missing id yields null rather than an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PurchaseModelInfoParamEntity> getByUser(final String user) {
    final String _sql = "SELECT * FROM PurchaseModelInfoParam WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The comparison is an exact text match, which is case-sensitive under SQLite's default BINARY
    // collation.
    _statement.bindString(1, user);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PurchaseModelInfoParamEntity> _result = new ArrayList<PurchaseModelInfoParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseModelInfoParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllByUser(final String user) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUser.acquire();
    _stmt.bindString(1, user);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllByUser.release(_stmt);
    }
  }

  @Override
  public List<PurchaseModelInfoParamEntity> getByUserAndSerialize(final String user, final String serialize) {
    // Two placeholders are reserved and bound in the order they appear in the SQL: user at 1,
    // serialize at 2.
    final String _sql = "SELECT * FROM PurchaseModelInfoParam WHERE user = ? AND serialize = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, user);
    _statement.bindString(2, serialize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PurchaseModelInfoParamEntity> _result = new ArrayList<PurchaseModelInfoParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseModelInfoParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByUserAndSerialize(final String user, final String serialize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndSerialize.acquire();
    // The binding order must follow the SQL: user at position 1 and serialize at position 2.
    _stmt.bindString(1, user);
    _stmt.bindString(2, serialize);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUserAndSerialize.release(_stmt);
    }
  }

  // Builds one entity from the cursor's current row, so callers position the cursor first with
  // moveToNext or moveToFirst. Column indexes are looked up by name on every call, so the column
  // order of SELECT * does not matter. A missing column throws from getColumnIndexOrThrow.
  private PurchaseModelInfoParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseModelInfoParamEntity(final Cursor cursor) {
    final PurchaseModelInfoParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
    final int _cursorIndexOfTopId = CursorUtil.getColumnIndexOrThrow(cursor, "topId");
    final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(cursor, "serialize");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final Long _tmpId;
    // Nullable columns are checked with isNull first, so an SQL NULL becomes a Java null instead
    // of a default value.
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpUser;
    if (cursor.isNull(_cursorIndexOfUser)) {
      _tmpUser = null;
    } else {
      _tmpUser = cursor.getString(_cursorIndexOfUser);
    }
    // topId is the one column read with no NULL check; it goes straight into a primitive long.
    final long _tmpTopId = cursor.getLong(_cursorIndexOfTopId);
    final String _tmpSerialize;
    if (cursor.isNull(_cursorIndexOfSerialize)) {
      _tmpSerialize = null;
    } else {
      _tmpSerialize = cursor.getString(_cursorIndexOfSerialize);
    }
    final String _tmpContent;
    if (cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpSignature;
    if (cursor.isNull(_cursorIndexOfSignature)) {
      _tmpSignature = null;
    } else {
      _tmpSignature = cursor.getString(_cursorIndexOfSignature);
    }
    final String _tmpOrderId;
    if (cursor.isNull(_cursorIndexOfOrderId)) {
      _tmpOrderId = null;
    } else {
      _tmpOrderId = cursor.getString(_cursorIndexOfOrderId);
    }
    final Long _tmpCreateTime;
    if (cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    // The arguments follow the table's column order: id, user, topId, serialize, content,
    // signature, orderId, createTime.
    _entity = new PurchaseModelInfoParamEntity(_tmpId, _tmpUser, _tmpTopId, _tmpSerialize, _tmpContent, _tmpSignature, _tmpOrderId, _tmpCreateTime);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
