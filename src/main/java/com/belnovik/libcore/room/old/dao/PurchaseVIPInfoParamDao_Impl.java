/*
 * Stores PurchaseVIPInfoParamEntity objects as rows of the PurchaseVIPInfoParam table and reads
 * them back, over seven columns. The constructor prepares an insert adapter, update and delete
 * adapters matched on id, and one shared statement that empties the table. insert, update, delete
 * and deleteAll each run one of these inside a transaction they begin and end themselves. getAll,
 * getById and getByUser each acquire a pooled query, map every cursor row through the private
 * converter, and release the cursor and query in finally. Lookups are only by id or by user.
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
import com.belnovik.libcore.room.old.entity.PurchaseVIPInfoParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseVIPInfoParamDao_Impl implements PurchaseVIPInfoParamDao {
  // All adapters share this database, and every write method wraps its work in a transaction on
  // it.
  private final RoomDatabase __db;

  // Binds seven positions in the order of the INSERT column list. Null fields, productId included,
  // become SQL NULL.
  private final EntityInsertionAdapter<PurchaseVIPInfoParamEntity> __insertionAdapterOfPurchaseVIPInfoParamEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityDeletionOrUpdateAdapter<PurchaseVIPInfoParamEntity> __deletionAdapterOfPurchaseVIPInfoParamEntity;

  private final EntityDeletionOrUpdateAdapter<PurchaseVIPInfoParamEntity> __updateAdapterOfPurchaseVIPInfoParamEntity;

  public PurchaseVIPInfoParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPurchaseVIPInfoParamEntity = new EntityInsertionAdapter<PurchaseVIPInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT turns a constraint violation into an exception. The exception leaves insert
        // before setTransactionSuccessful, so the row is rolled back.
        return "INSERT OR ABORT INTO `PurchaseVIPInfoParam` (`id`,`user`,`productId`,`content`,`signature`,`orderId`,`createTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchaseVIPInfoParamEntity entity) {
        // A null id is still bound, as NULL, so that the later positions stay aligned with their
        // columns.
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
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSignature());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOrderId());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCreateTime());
        }
      }
    };
    // Empties the whole table. deleteAll acquires this statement, runs it in a transaction and
    // releases it afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PurchaseVIPInfoParam";
        return _query;
      }
    };
    this.__deletionAdapterOfPurchaseVIPInfoParamEntity = new EntityDeletionOrUpdateAdapter<PurchaseVIPInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only getId is bound. An entity with a null id matches nothing, since a comparison with
        // NULL is never true in SQL.
        return "DELETE FROM `PurchaseVIPInfoParam` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchaseVIPInfoParamEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfPurchaseVIPInfoParamEntity = new EntityDeletionOrUpdateAdapter<PurchaseVIPInfoParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eight placeholders: the first seven set every column and the eighth picks the row by id.
        return "UPDATE OR ABORT `PurchaseVIPInfoParam` SET `id` = ?,`user` = ?,`productId` = ?,`content` = ?,`signature` = ?,`orderId` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchaseVIPInfoParamEntity entity) {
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
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getContent());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSignature());
        }
        if (entity.getOrderId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOrderId());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCreateTime());
        }
        // getId is bound a second time, for the WHERE clause. Both positions carry the same value,
        // so the row's id is rewritten with itself.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final PurchaseVIPInfoParamEntity param) {
    // Throws if reached from inside a suspending transaction, where this blocking call is not
    // permitted.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the rowid SQLite assigned to the new row.
      final long _result = __insertionAdapterOfPurchaseVIPInfoParamEntity.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // This rolls the insert back unless setTransactionSuccessful above ran, and an exception
      // skips that call.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction so the outer finally can release it
    // whatever happens inside.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public int delete(final PurchaseVIPInfoParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows deleted, which is 0 when no row has the entity's id.
      final int _result = __deletionAdapterOfPurchaseVIPInfoParamEntity.handle(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PurchaseVIPInfoParamEntity param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows rewritten, which is 0 when the entity's id is absent from the table.
      final int _result = __updateAdapterOfPurchaseVIPInfoParamEntity.handle(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PurchaseVIPInfoParamEntity> getAll() {
    final String _sql = "SELECT * FROM PurchaseVIPInfoParam";
    // Zero bind arguments. The query object comes from a pool and goes back to it through release
    // in finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from getCount. No rows gives an empty list.
      final List<PurchaseVIPInfoParamEntity> _result = new ArrayList<PurchaseVIPInfoParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseVIPInfoParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PurchaseVIPInfoParamEntity getById(final long id) {
    final String _sql = "SELECT * FROM PurchaseVIPInfoParam WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PurchaseVIPInfoParamEntity _result;
      // moveToFirst is false on an empty result, which becomes a null return.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseVIPInfoParamEntity(_cursor);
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
  public List<PurchaseVIPInfoParamEntity> getByUser(final String user) {
    final String _sql = "SELECT * FROM PurchaseVIPInfoParam WHERE user = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A user that matches no row yields an empty list, not null.
    _statement.bindString(1, user);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<PurchaseVIPInfoParamEntity> _result = new ArrayList<PurchaseVIPInfoParamEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseVIPInfoParamEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps the cursor's current row to an entity. Indexes are resolved by column name on each call,
  // and getColumnIndexOrThrow throws if a column is missing from the result.
  private PurchaseVIPInfoParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_PurchaseVIPInfoParamEntity(final Cursor cursor) {
    final PurchaseVIPInfoParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(cursor, "signature");
    final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final Long _tmpId;
    // All seven columns are checked for NULL first, so each entity field receives null rather than
    // a default value.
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
    final String _tmpProductId;
    if (cursor.isNull(_cursorIndexOfProductId)) {
      _tmpProductId = null;
    } else {
      _tmpProductId = cursor.getString(_cursorIndexOfProductId);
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
    // The argument order must match the entity constructor: id, user, productId, content,
    // signature, orderId, createTime.
    _entity = new PurchaseVIPInfoParamEntity(_tmpId, _tmpUser, _tmpProductId, _tmpContent, _tmpSignature, _tmpOrderId, _tmpCreateTime);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
