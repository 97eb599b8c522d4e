/*
 * Saves and loads PosterBean rows in one SQLite table through Room. The constructor builds three
 * statement adapters: insert-or-replace, delete by id, and update by id. Each write method runs
 * one of these adapters inside its own transaction, which commits only if the adapter returns
 * without throwing. The two read methods run a SELECT, look up each column's position by name
 * once, and rebuild beans field by field, turning 1/0 integers back into booleans and stored
 * strings back into lists. The single Converters instance is the state shared by the binding and
 * reading paths, so each from... method's output must be accepted by the matching to... method.
 */
package com.belnovik.libcore.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnovik.libcore.room.bean.PosterBean;
import com.belnovik.libcore.room.util.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

/**
 * Room DAO for PosterBean that maps each bean field to one of nineteen table columns for insert,
 * update, delete and the two queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PosterDao_Impl implements PosterDao {
  // Database every statement runs against; it also owns the transactions opened by the write
  // methods.
  private final RoomDatabase __db;

  // Binds a whole bean into the INSERT OR REPLACE statement; used by both insert methods.
  private final EntityInsertionAdapter<PosterBean> __insertionAdapterOfPosterBean;

  // Binds only the id, because delete matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<PosterBean> __deletionAdapterOfPosterBean;

  // Binds all nineteen columns plus the id again for the WHERE clause; used by both update
  // methods.
  private final EntityDeletionOrUpdateAdapter<PosterBean> __updateAdapterOfPosterBean;

  // One converter instance shared by every adapter and both readers, so writing and reading a list
  // column always go through the same object.
  private final Converters __converters = new Converters();

  // Creating the adapters here only records their SQL and binding logic; no statement is run until
  // a write method uses an adapter.
  public PosterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosterBean = new EntityInsertionAdapter<PosterBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, so a fresh bean with id 0 does not
        // reuse key 0. OR REPLACE means a row that clashes on a unique key is replaced rather than
        // causing an error.
        return "INSERT OR REPLACE INTO `PosterBean` (`id`,`activityPath`,`createTime`,`imgPath`,`is_Click`,`is_Del`,`is_New`,`download`,`filePath`,`is_Up`,`name`,`remarks`,`sum`,`type`,`updateTime`,`shouldDisplay`,`textMultiLanguage`,`imgMultiLanguage`,`videoMultiLanguage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosterBean value) {
        // Bind indexes must follow the column list above in order: id is 1, activityPath is 2, and
        // so on up to videoMultiLanguage at 19.
        stmt.bindLong(1, value.getId());
        // bindString is never given null here; a null field is written as SQL NULL instead.
        if (value.getActivityPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityPath());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgPath());
        }
        final int _tmp;
        // Booleans are stored as integers, so isClick true binds 1 and false binds 0.
        _tmp = value.isClick ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // isDel is an int and is bound unchanged, so any value it holds is stored as is, not
        // collapsed to 0 or 1.
        stmt.bindLong(6, value.isDel);
        final int _tmp_1;
        _tmp_1 = value.isNew ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDownload() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        final int _tmp_3;
        _tmp_3 = value.isUp ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemarks());
        }
        // sum is a boxed Long, and bindLong would unbox it, so the null check must come first or a
        // null sum would throw a NullPointerException.
        if (value.getSum() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSum());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        final int _tmp_4;
        _tmp_4 = value.getShouldDisplay() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final String _tmp_5;
        // The converter turns the list into a single string for storage; if it returns null, the
        // column gets SQL NULL.
        _tmp_5 = __converters.fromTextMultiLanguageList(value.getTextMultiLanguage());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.fromImgMultiLanguageList(value.getImgMultiLanguage());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __converters.fromVideoMultiLanguageList(value.getVideoMultiLanguage());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
      }
    };
    this.__deletionAdapterOfPosterBean = new EntityDeletionOrUpdateAdapter<PosterBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is deleted; all other fields of the bean are ignored, and
        // an id with no matching row deletes nothing without error.
        return "DELETE FROM `PosterBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosterBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPosterBean = new EntityDeletionOrUpdateAdapter<PosterBean>(__db) {
      @Override
      public String createQuery() {
        // Twenty placeholders: the first nineteen set the columns in insert order, and the last
        // one selects the row by id. OR ABORT makes a constraint violation throw instead of
        // skipping the row.
        return "UPDATE OR ABORT `PosterBean` SET `id` = ?,`activityPath` = ?,`createTime` = ?,`imgPath` = ?,`is_Click` = ?,`is_Del` = ?,`is_New` = ?,`download` = ?,`filePath` = ?,`is_Up` = ?,`name` = ?,`remarks` = ?,`sum` = ?,`type` = ?,`updateTime` = ?,`shouldDisplay` = ?,`textMultiLanguage` = ?,`imgMultiLanguage` = ?,`videoMultiLanguage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosterBean value) {
        // Positions 1 to 19 use the same bindings as the insert adapter, so any change to the
        // column list must be made in both places.
        stmt.bindLong(1, value.getId());
        if (value.getActivityPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityPath());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreateTime());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgPath());
        }
        final int _tmp;
        _tmp = value.isClick ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.isDel);
        final int _tmp_1;
        _tmp_1 = value.isNew ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getDownload() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getFilePath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFilePath());
        }
        final int _tmp_3;
        _tmp_3 = value.isUp ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemarks());
        }
        if (value.getSum() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSum());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdateTime());
        }
        final int _tmp_4;
        _tmp_4 = value.getShouldDisplay() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        final String _tmp_5;
        _tmp_5 = __converters.fromTextMultiLanguageList(value.getTextMultiLanguage());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __converters.fromImgMultiLanguageList(value.getImgMultiLanguage());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __converters.fromVideoMultiLanguageList(value.getVideoMultiLanguage());
        if (_tmp_7 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_7);
        }
        // The id is bound again for the WHERE clause. Because id is also set to this same value,
        // an update never changes a row's key, and a bean whose id has no row updates nothing.
        stmt.bindLong(20, value.getId());
      }
    };
  }

  // Inserts or replaces every given bean in one transaction.
  @Override
  public void insertTip(final PosterBean... users) {
    // Throws if called from inside a suspending (coroutine) transaction of this database, which
    // these blocking calls must not join.
    __db.assertNotSuspendingTransaction();
    // All rows from this call commit together or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosterBean.insert(users);
      // Reached only if every insert succeeded; if one throws, this step is skipped and
      // endTransaction rolls back the rows already inserted in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure, committing if the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Same as insertTip but takes a List; an empty list inserts nothing and commits an empty
  // transaction.
  @Override
  public void insertTipList(final List<PosterBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosterBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the bean's id; the returned row count is discarded, so a
  // missing row is not reported.
  @Override
  public void deleteTip(final PosterBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPosterBean.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row with the bean's id; the count of changed rows is dropped, so the caller cannot
  // tell whether a row matched.
  @Override
  public void updateTip(final PosterBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPosterBean.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The update statement runs once per item inside one transaction, so a single failure rolls back
  // every update from this call.
  @Override
  public void updateTipList(final List<PosterBean> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPosterBean.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of the table as a new list; an empty table gives an empty list, not null.
  @Override
  public List<PosterBean> getAllTips() {
    final String _sql = "select * from PosterBean";
    // Takes a query object from Room's pool with zero arguments; it must be released in the
    // finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, so the order of columns returned
      // by SELECT * does not matter; a missing column throws here instead of giving wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityPath = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Click");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Del");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_New");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Up");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfShouldDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldDisplay");
      final int _cursorIndexOfTextMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "textMultiLanguage");
      final int _cursorIndexOfImgMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMultiLanguage");
      final int _cursorIndexOfVideoMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMultiLanguage");
      // Capacity is set to the row count so the list does not grow while rows are added.
      final List<PosterBean> _result = new ArrayList<PosterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosterBean _item;
        _item = new PosterBean();
        final int _tmpId;
        // The id is read as an int, matching the int setter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActivityPath;
        // The isNull check keeps a NULL column as a null field rather than reading it as a string.
        if (_cursor.isNull(_cursorIndexOfActivityPath)) {
          _tmpActivityPath = null;
        } else {
          _tmpActivityPath = _cursor.getString(_cursorIndexOfActivityPath);
        }
        _item.setActivityPath(_tmpActivityPath);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        final boolean _tmpIsClick;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClick);
        // Any nonzero value counts as true: a stored 1 gives true and a stored 0 gives false.
        _tmpIsClick = _tmp != 0;
        _item.isClick = _tmpIsClick;
        final int _tmpIsDel;
        // isDel is copied as an int, the reverse of how it is bound.
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        _item.isDel = _tmpIsDel;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.isNew = _tmpIsNew;
        final boolean _tmpDownload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp_2 != 0;
        _item.setDownload(_tmpDownload);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final boolean _tmpIsUp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUp);
        _tmpIsUp = _tmp_3 != 0;
        _item.isUp = _tmpIsUp;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _item.setRemarks(_tmpRemarks);
        final Long _tmpSum;
        // The isNull check lets a NULL sum come back as null rather than as a number.
        if (_cursor.isNull(_cursorIndexOfSum)) {
          _tmpSum = null;
        } else {
          _tmpSum = _cursor.getLong(_cursorIndexOfSum);
        }
        _item.setSum(_tmpSum);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final boolean _tmpShouldDisplay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShouldDisplay);
        _tmpShouldDisplay = _tmp_4 != 0;
        _item.setShouldDisplay(_tmpShouldDisplay);
        // The raw string, or null for a NULL column, is passed to the converter to rebuild the
        // list.
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTextMultiLanguage)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTextMultiLanguage);
        }
        final List<PosterBean.TextMultiLanguage> _tmpTextMultiLanguage;
        _tmpTextMultiLanguage = __converters.toTextMultiLanguageList(_tmp_5);
        _item.setTextMultiLanguage(_tmpTextMultiLanguage);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImgMultiLanguage)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfImgMultiLanguage);
        }
        final List<PosterBean.ImgMultiLanguage> _tmpImgMultiLanguage;
        _tmpImgMultiLanguage = __converters.toImgMultiLanguageList(_tmp_6);
        _item.setImgMultiLanguage(_tmpImgMultiLanguage);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVideoMultiLanguage)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVideoMultiLanguage);
        }
        final List<PosterBean.VideoMultiLanguage> _tmpVideoMultiLanguage;
        _tmpVideoMultiLanguage = __converters.toVideoMultiLanguageList(_tmp_7);
        _item.setVideoMultiLanguage(_tmpVideoMultiLanguage);
        // Rows are added in cursor order; with no ORDER BY, that order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its query object goes back to the pool; both steps are in
      // finally, so they run even if building a bean throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the poster whose imgPath equals the given string, or returns null if there is none.
  @Override
  public PosterBean query(final String url) {
    final String _sql = "SELECT * FROM PosterBean WHERE imgPath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and in SQL imgPath = NULL is never true, so a null url returns null
    // even if some rows have a NULL imgPath.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActivityPath = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPath");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final int _cursorIndexOfIsClick = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Click");
      final int _cursorIndexOfIsDel = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Del");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_New");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Up");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfShouldDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldDisplay");
      final int _cursorIndexOfTextMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "textMultiLanguage");
      final int _cursorIndexOfImgMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMultiLanguage");
      final int _cursorIndexOfVideoMultiLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "videoMultiLanguage");
      final PosterBean _result;
      // Only the first matching row is read. With no ORDER BY, which of several rows sharing an
      // imgPath is returned is not defined.
      if (_cursor.moveToFirst()) {
        _result = new PosterBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpActivityPath;
        if (_cursor.isNull(_cursorIndexOfActivityPath)) {
          _tmpActivityPath = null;
        } else {
          _tmpActivityPath = _cursor.getString(_cursorIndexOfActivityPath);
        }
        _result.setActivityPath(_tmpActivityPath);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
        final boolean _tmpIsClick;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsClick);
        _tmpIsClick = _tmp != 0;
        _result.isClick = _tmpIsClick;
        final int _tmpIsDel;
        _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
        _result.isDel = _tmpIsDel;
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _result.isNew = _tmpIsNew;
        final boolean _tmpDownload;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp_2 != 0;
        _result.setDownload(_tmpDownload);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final boolean _tmpIsUp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUp);
        _tmpIsUp = _tmp_3 != 0;
        _result.isUp = _tmpIsUp;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        _result.setRemarks(_tmpRemarks);
        final Long _tmpSum;
        if (_cursor.isNull(_cursorIndexOfSum)) {
          _tmpSum = null;
        } else {
          _tmpSum = _cursor.getLong(_cursorIndexOfSum);
        }
        _result.setSum(_tmpSum);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final boolean _tmpShouldDisplay;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfShouldDisplay);
        _tmpShouldDisplay = _tmp_4 != 0;
        _result.setShouldDisplay(_tmpShouldDisplay);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTextMultiLanguage)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTextMultiLanguage);
        }
        final List<PosterBean.TextMultiLanguage> _tmpTextMultiLanguage;
        _tmpTextMultiLanguage = __converters.toTextMultiLanguageList(_tmp_5);
        _result.setTextMultiLanguage(_tmpTextMultiLanguage);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfImgMultiLanguage)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfImgMultiLanguage);
        }
        final List<PosterBean.ImgMultiLanguage> _tmpImgMultiLanguage;
        _tmpImgMultiLanguage = __converters.toImgMultiLanguageList(_tmp_6);
        _result.setImgMultiLanguage(_tmpImgMultiLanguage);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVideoMultiLanguage)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVideoMultiLanguage);
        }
        final List<PosterBean.VideoMultiLanguage> _tmpVideoMultiLanguage;
        _tmpVideoMultiLanguage = __converters.toVideoMultiLanguageList(_tmp_7);
        _result.setVideoMultiLanguage(_tmpVideoMultiLanguage);
      } else {
        // No matching row yields null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter has to be supplied from outside; Converters is
  // created directly in this class.
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
