/*
 * Room-backed SQLite access for DropOrderCheck rows. The constructor builds one insert, delete and
 * update adapter and two shared statements once. Each write method runs one of them inside a
 * database transaction that commits only if nothing throws. Each read acquires a pooled query,
 * runs it on the caller's thread and turns rows into entities through one private converter. The
 * delete and update adapters identify a row by serverOrderId, and the insert replaces any row it
 * clashes with.
 */
package com.belnovik.libcore.room.dao;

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
import com.belnovik.libcore.room.bean.DropOrderCheck;

/**
 * Apart from the reused statements, the instance keeps no state between calls; every shared
 * statement taken with acquire is handed back with release after each use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DropOrderCheckDao_Impl implements DropOrderCheckDao {
  // Database that every adapter and statement below is bound to; its begin, success and end calls
  // frame each write method.
  private final RoomDatabase __db;

  // Writes all 18 columns with INSERT OR REPLACE, so inserting an entity whose serverOrderId, the
  // column the delete and update adapters match on, already exists overwrites that row instead of
  // failing.
  private final EntityInsertionAdapter<DropOrderCheck> __insertionAdapterOfDropOrderCheck;

  // Deletes by serverOrderId alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<DropOrderCheck> __deletionAdapterOfDropOrderCheck;

  // Rewrites every column of the row whose serverOrderId matches the entity's; OR ABORT makes a
  // constraint clash fail the statement rather than replace a row.
  private final EntityDeletionOrUpdateAdapter<DropOrderCheck> __updateAdapterOfDropOrderCheck;

  // Reused compiled statement with no parameters that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused statement that deletes by serverOrderId; its one parameter is bound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public DropOrderCheckDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDropOrderCheck = new EntityInsertionAdapter<DropOrderCheck>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the 1-based parameter indices used in bind below, so adding
        // or moving a column means renumbering both this list and the bind method.
        return "INSERT OR REPLACE INTO `DropOrderCheck` (`serverOrderId`,`promoCode`,`productId`,`offerId`,`gpaId`,`gpaToken`,`payStatus`,`payType`,`createTime`,`sourcePage`,`googlePayType`,`currencyCode`,`currency`,`priceAmount`,`sync2ServerResult`,`remarks`,`backup`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DropOrderCheck entity) {
        // serverOrderId, googlePayType, remarks, backup and userId are bound without a null check,
        // so the entity must hold a value in each of them; the other string fields bind SQL NULL
        // when empty of a value.
        statement.bindString(1, entity.getServerOrderId());
        if (entity.getPromoCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoCode());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getOfferId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOfferId());
        }
        if (entity.getGpaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGpaId());
        }
        if (entity.getGpaToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGpaToken());
        }
        // payStatus and payType are ints widened to the long the statement takes; createTime is
        // bound as it is.
        statement.bindLong(7, entity.getPayStatus());
        statement.bindLong(8, entity.getPayType());
        statement.bindLong(9, entity.getCreateTime());
        if (entity.getSourcePage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourcePage());
        }
        statement.bindString(11, entity.getGooglePayType());
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCurrencyCode());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        // priceAmount is a boxed Float: null binds NULL, otherwise it is unboxed and widened to
        // double, so 0.1f is stored as 0.10000000149011612 and reads back as 0.1f through getFloat
        // in the converter.
        if (entity.getPriceAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getPriceAmount());
        }
        // The flag is stored as 1 or 0; the converter turns any nonzero value back into true.
        final int _tmp_15 = entity.getSync2ServerResult() ? 1 : 0;
        statement.bindLong(15, _tmp_15);
        statement.bindString(16, entity.getRemarks());
        statement.bindString(17, entity.getBackup());
        statement.bindString(18, entity.getUserId());
      }
    };
    this.__deletionAdapterOfDropOrderCheck = new EntityDeletionOrUpdateAdapter<DropOrderCheck>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DropOrderCheck` WHERE `serverOrderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DropOrderCheck entity) {
        // Only the key is bound, matching the single placeholder in the DELETE.
        statement.bindString(1, entity.getServerOrderId());
      }
    };
    this.__updateAdapterOfDropOrderCheck = new EntityDeletionOrUpdateAdapter<DropOrderCheck>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nineteen placeholders: the 18 SET columns followed by the WHERE key.
        return "UPDATE OR ABORT `DropOrderCheck` SET `serverOrderId` = ?,`promoCode` = ?,`productId` = ?,`offerId` = ?,`gpaId` = ?,`gpaToken` = ?,`payStatus` = ?,`payType` = ?,`createTime` = ?,`sourcePage` = ?,`googlePayType` = ?,`currencyCode` = ?,`currency` = ?,`priceAmount` = ?,`sync2ServerResult` = ?,`remarks` = ?,`backup` = ?,`userId` = ? WHERE `serverOrderId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DropOrderCheck entity) {
        // Indices 1 to 18 mirror the insert bind exactly; only index 19 is new.
        statement.bindString(1, entity.getServerOrderId());
        if (entity.getPromoCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPromoCode());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductId());
        }
        if (entity.getOfferId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOfferId());
        }
        if (entity.getGpaId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGpaId());
        }
        if (entity.getGpaToken() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGpaToken());
        }
        statement.bindLong(7, entity.getPayStatus());
        statement.bindLong(8, entity.getPayType());
        statement.bindLong(9, entity.getCreateTime());
        if (entity.getSourcePage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourcePage());
        }
        statement.bindString(11, entity.getGooglePayType());
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCurrencyCode());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCurrency());
        }
        if (entity.getPriceAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getPriceAmount());
        }
        final int _tmp_15 = entity.getSync2ServerResult() ? 1 : 0;
        statement.bindLong(15, _tmp_15);
        statement.bindString(16, entity.getRemarks());
        statement.bindString(17, entity.getBackup());
        statement.bindString(18, entity.getUserId());
        // The WHERE key comes from the same getter as index 1, so an update rewrites a row in
        // place and can never move it to another serverOrderId; if no row has that id, nothing
        // changes and no error is raised.
        statement.bindString(19, entity.getServerOrderId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "delete from DropOrderCheck";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from DropOrderCheck where serverOrderId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DropOrderCheck dropOrderCheck) {
    // Room's guard for blocking calls: it throws when the call is made from a suspending
    // transaction's context outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __insertionAdapterOfDropOrderCheck.insert(dropOrderCheck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<DropOrderCheck> dropOrderChecks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the third of five entities fails, the first two
      // are rolled back as well and none are saved; an empty list commits an empty transaction.
      __insertionAdapterOfDropOrderCheck.insert(dropOrderChecks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DropOrderCheck dropOrderCheck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here; an entity with no
      // matching row deletes nothing.
      __deletionAdapterOfDropOrderCheck.handle(dropOrderCheck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DropOrderCheck dropOrderCheck) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose serverOrderId has no row updates nothing, and the returned count is
      // discarded.
      __updateAdapterOfDropOrderCheck.handle(dropOrderCheck);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<DropOrderCheck> dropOrderChecks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own key inside one shared transaction, so a failure on any
      // one of them undoes all the others.
      __updateAdapterOfDropOrderCheck.handleMultiple(dropOrderChecks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DropOrderCheck getFirst() {
    // Newest row by createTime; on an empty table moveToFirst fails and null is returned, and rows
    // tied on createTime come back in no defined order.
    final String _sql = "select * from DropOrderCheck ORDER BY createTime DESC LIMIT 1";
    // Pooled query object with zero bind arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DropOrderCheck _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_DropOrderCheck(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DropOrderCheck> getAll() {
    // No ORDER BY, so the list order is whatever SQLite returns; an empty table gives an empty
    // list, not null.
    final String _sql = "select * from DropOrderCheck";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity is preset to the row count, so adding rows never grows the list.
      final List<DropOrderCheck> _result = new ArrayList<DropOrderCheck>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_bean_DropOrderCheck(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it returns to the cache even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used.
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
  public DropOrderCheck queryWithGpa(final String gpaId) {
    // gpaId is not the key, so several rows can match; with no ORDER BY only the first row the
    // cursor yields is returned, and null when none match.
    final String _sql = "SELECT * FROM DropOrderCheck WHERE gpaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, gpaId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DropOrderCheck _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_DropOrderCheck(_cursor);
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
  public DropOrderCheck query(final String orderId) {
    // Lookup by the column the delete and update adapters use as key, so at most one row comes
    // back; null when absent.
    final String _sql = "SELECT * FROM DropOrderCheck WHERE serverOrderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DropOrderCheck _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_DropOrderCheck(_cursor);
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
  public void deleteFromId(final String serverOrderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    // Deleting an id that has no row affects nothing and raises no error.
    _stmt.bindString(1, serverOrderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  // Maps the cursor's current row to an entity, so callers must position the cursor first. Each
  // column is found by name, nullable columns are checked with isNull so they stay null, and the
  // rest are read directly.
  private DropOrderCheck __entityCursorConverter_com_belnovik_libcore_room_bean_DropOrderCheck(final Cursor cursor) {
    final DropOrderCheck _entity;
    // getColumnIndexOrThrow throws if the query did not select this column; the indices are looked
    // up again for every row, since the method receives only the cursor.
    final int _cursorIndexOfServerOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "serverOrderId");
    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(cursor, "promoCode");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(cursor, "offerId");
    final int _cursorIndexOfGpaId = CursorUtil.getColumnIndexOrThrow(cursor, "gpaId");
    final int _cursorIndexOfGpaToken = CursorUtil.getColumnIndexOrThrow(cursor, "gpaToken");
    final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(cursor, "payStatus");
    final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(cursor, "payType");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final int _cursorIndexOfSourcePage = CursorUtil.getColumnIndexOrThrow(cursor, "sourcePage");
    final int _cursorIndexOfGooglePayType = CursorUtil.getColumnIndexOrThrow(cursor, "googlePayType");
    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(cursor, "currencyCode");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
    final int _cursorIndexOfPriceAmount = CursorUtil.getColumnIndexOrThrow(cursor, "priceAmount");
    final int _cursorIndexOfSync2ServerResult = CursorUtil.getColumnIndexOrThrow(cursor, "sync2ServerResult");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(cursor, "remarks");
    final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(cursor, "backup");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpServerOrderId = cursor.getString(_cursorIndexOfServerOrderId);
    final String _tmpPromoCode;
    if (cursor.isNull(_cursorIndexOfPromoCode)) {
      _tmpPromoCode = null;
    } else {
      _tmpPromoCode = cursor.getString(_cursorIndexOfPromoCode);
    }
    final String _tmpProductId;
    if (cursor.isNull(_cursorIndexOfProductId)) {
      _tmpProductId = null;
    } else {
      _tmpProductId = cursor.getString(_cursorIndexOfProductId);
    }
    final String _tmpOfferId;
    if (cursor.isNull(_cursorIndexOfOfferId)) {
      _tmpOfferId = null;
    } else {
      _tmpOfferId = cursor.getString(_cursorIndexOfOfferId);
    }
    final String _tmpGpaId;
    if (cursor.isNull(_cursorIndexOfGpaId)) {
      _tmpGpaId = null;
    } else {
      _tmpGpaId = cursor.getString(_cursorIndexOfGpaId);
    }
    final String _tmpGpaToken;
    if (cursor.isNull(_cursorIndexOfGpaToken)) {
      _tmpGpaToken = null;
    } else {
      _tmpGpaToken = cursor.getString(_cursorIndexOfGpaToken);
    }
    final int _tmpPayStatus = cursor.getInt(_cursorIndexOfPayStatus);
    final int _tmpPayType = cursor.getInt(_cursorIndexOfPayType);
    final long _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    final String _tmpSourcePage;
    if (cursor.isNull(_cursorIndexOfSourcePage)) {
      _tmpSourcePage = null;
    } else {
      _tmpSourcePage = cursor.getString(_cursorIndexOfSourcePage);
    }
    final String _tmpGooglePayType = cursor.getString(_cursorIndexOfGooglePayType);
    final String _tmpCurrencyCode;
    if (cursor.isNull(_cursorIndexOfCurrencyCode)) {
      _tmpCurrencyCode = null;
    } else {
      _tmpCurrencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
    }
    final String _tmpCurrency;
    if (cursor.isNull(_cursorIndexOfCurrency)) {
      _tmpCurrency = null;
    } else {
      _tmpCurrency = cursor.getString(_cursorIndexOfCurrency);
    }
    // Read back as float, narrowing the double written by bind; a NULL cell stays null rather than
    // becoming 0.
    final Float _tmpPriceAmount;
    if (cursor.isNull(_cursorIndexOfPriceAmount)) {
      _tmpPriceAmount = null;
    } else {
      _tmpPriceAmount = cursor.getFloat(_cursorIndexOfPriceAmount);
    }
    // Any nonzero integer reads as true, so a stored 2 would also come back as true.
    final boolean _tmpSync2ServerResult = cursor.getInt(_cursorIndexOfSync2ServerResult) != 0;
    final String _tmpRemarks = cursor.getString(_cursorIndexOfRemarks);
    final String _tmpBackup = cursor.getString(_cursorIndexOfBackup);
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    // A new entity is built with its no-argument constructor and filled through setters.
    _entity = new DropOrderCheck();
    _entity.setServerOrderId(_tmpServerOrderId);
    _entity.setPromoCode(_tmpPromoCode);
    _entity.setProductId(_tmpProductId);
    _entity.setOfferId(_tmpOfferId);
    _entity.setGpaId(_tmpGpaId);
    _entity.setGpaToken(_tmpGpaToken);
    _entity.setPayStatus(_tmpPayStatus);
    _entity.setPayType(_tmpPayType);
    _entity.setCreateTime(_tmpCreateTime);
    _entity.setSourcePage(_tmpSourcePage);
    _entity.setGooglePayType(_tmpGooglePayType);
    _entity.setCurrencyCode(_tmpCurrencyCode);
    _entity.setCurrency(_tmpCurrency);
    _entity.setPriceAmount(_tmpPriceAmount);
    _entity.setSync2ServerResult(_tmpSync2ServerResult);
    _entity.setRemarks(_tmpRemarks);
    _entity.setBackup(_tmpBackup);
    _entity.setUserId(_tmpUserId);
    return _entity;
  }

  // Empty, since every column here maps to a type SQLite stores without a type converter.
  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
