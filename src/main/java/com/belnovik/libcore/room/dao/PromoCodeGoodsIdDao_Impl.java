/*
 * Stores and reads PromoCodeGoodsId rows in SQLite through Room, with promoCode as the column that
 * identifies a row. The constructor builds three statement adapters on the shared RoomDatabase:
 * insert-or-replace, delete and update. Every write method runs its adapter inside its own
 * transaction on that database. The two read methods run a pooled RoomSQLiteQuery, turn each
 * cursor row into an entity through the private cursor converter, and then close the cursor and
 * release the query.
 */
package com.belnovik.libcore.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.reflect.KClass;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.belnovik.libcore.room.bean.PromoCodeGoodsId;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoCodeGoodsIdDao_Impl implements PromoCodeGoodsIdDao {
  // Database supplied by the caller. Each adapter below is built on this same instance, and every
  // method opens its transactions and queries on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PromoCodeGoodsId> __insertionAdapterOfPromoCodeGoodsId;

  private final EntityDeletionOrUpdateAdapter<PromoCodeGoodsId> __deletionAdapterOfPromoCodeGoodsId;

  private final EntityDeletionOrUpdateAdapter<PromoCodeGoodsId> __updateAdapterOfPromoCodeGoodsId;

  public PromoCodeGoodsIdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromoCodeGoodsId = new EntityInsertionAdapter<PromoCodeGoodsId>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a key with one already stored replaces that row
        // instead of failing, so insert also works as an overwrite.
        return "INSERT OR REPLACE INTO `PromoCodeGoodsId` (`promoCode`,`productId`,`offerId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoCodeGoodsId entity) {
        // promoCode is bound with no null check, unlike the two columns after it, so every entity
        // passed to insert or update needs a non-null promo code.
        statement.bindString(1, entity.getPromoCode());
        // productId and offerId may be null; they are stored as SQL NULL and the converter reads
        // them back as null.
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getOfferId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOfferId());
        }
      }
    };
    this.__deletionAdapterOfPromoCodeGoodsId = new EntityDeletionOrUpdateAdapter<PromoCodeGoodsId>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on promoCode alone, so delete removes the row with that code even when
        // the entity's productId or offerId differ from what is stored.
        return "DELETE FROM `PromoCodeGoodsId` WHERE `promoCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoCodeGoodsId entity) {
        statement.bindString(1, entity.getPromoCode());
      }
    };
    this.__updateAdapterOfPromoCodeGoodsId = new EntityDeletionOrUpdateAdapter<PromoCodeGoodsId>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE placeholder takes the same promoCode as the SET list, so an update can change
        // productId and offerId but never gives a row a new code. An entity whose code is not in
        // the table updates nothing and raises no error.
        return "UPDATE OR ABORT `PromoCodeGoodsId` SET `promoCode` = ?,`productId` = ?,`offerId` = ? WHERE `promoCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PromoCodeGoodsId entity) {
        statement.bindString(1, entity.getPromoCode());
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getOfferId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getOfferId());
        }
        statement.bindString(4, entity.getPromoCode());
      }
    };
  }

  @Override
  public void insert(final PromoCodeGoodsId... goodsIds) {
    // Fails fast if this blocking method is called on a coroutine context inherited from a
    // suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromoCodeGoodsId.insert(goodsIds);
      // Reached only after every entity is written. If the adapter throws, this is skipped and
      // endTransaction rolls back, so for three codes where the third fails, none are stored.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<PromoCodeGoodsId> goodsIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insert, taking a List instead of varargs. An empty list opens
      // and commits a transaction that writes nothing.
      __insertionAdapterOfPromoCodeGoodsId.insert(goodsIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PromoCodeGoodsId goodsId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPromoCodeGoodsId.handle(goodsId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PromoCodeGoodsId goodsId) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPromoCodeGoodsId.handle(goodsId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<PromoCodeGoodsId> goodsIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own promoCode inside the one transaction, and the
      // affected-row count that handleMultiple yields is dropped.
      __updateAdapterOfPromoCodeGoodsId.handleMultiple(goodsIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PromoCodeGoodsId> getAll() {
    final String _sql = "select * from PromoCodeGoodsId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without a copy and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count. An empty table gives an empty list, never null.
      final List<PromoCodeGoodsId> _result = new ArrayList<PromoCodeGoodsId>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_bean_PromoCodeGoodsId(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object is released for reuse, and both steps
      // run even if conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PromoCodeGoodsId query(final String promoCode) {
    final String _sql = "SELECT * FROM PromoCodeGoodsId WHERE promoCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, promoCode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PromoCodeGoodsId _result;
      // Only the first matching row is used; with no match the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_PromoCodeGoodsId(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private PromoCodeGoodsId __entityCursorConverter_com_belnovik_libcore_room_bean_PromoCodeGoodsId(final Cursor cursor) {
    final PromoCodeGoodsId _entity;
    // Column positions are looked up by name on every call, so getAll repeats the lookup for each
    // row. A missing column throws instead of reading a wrong index.
    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(cursor, "promoCode");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
    final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(cursor, "offerId");
    final String _tmpPromoCode = cursor.getString(_cursorIndexOfPromoCode);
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
    _entity = new PromoCodeGoodsId();
    _entity.setPromoCode(_tmpPromoCode);
    _entity.setProductId(_tmpProductId);
    _entity.setOfferId(_tmpOfferId);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because every column here is a plain String that needs no type converter.
    return Collections.emptyList();
  }
}
