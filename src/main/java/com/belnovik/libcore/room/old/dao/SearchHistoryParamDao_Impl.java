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
import com.belnovik.libcore.room.old.entity.SearchHistoryParamEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryParamDao_Impl implements SearchHistoryParamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistoryParamEntity> __insertionAdapterOfSearchHistoryParamEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByContent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public SearchHistoryParamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryParamEntity = new EntityInsertionAdapter<SearchHistoryParamEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SearchHistoryParam` (`id`,`user`,`content`,`createTime`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SearchHistoryParamEntity entity) {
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
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCreateTime());
        }
      }
    };
    this.__preparedStmtOfDeleteByContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistoryParam WHERE user = ? AND content = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistoryParam WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SearchHistoryParam WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final SearchHistoryParamEntity searchHistoryParam, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistoryParamEntity.insert(searchHistoryParam);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SearchHistoryParamEntity>> loadAll() {
    final String _sql = "SELECT * FROM SearchHistoryParam";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchHistoryParam"}, new Callable<List<SearchHistoryParamEntity>>() {
      @Override
      @Nullable
      public List<SearchHistoryParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchHistoryParamEntity> _result = new ArrayList<SearchHistoryParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_SearchHistoryParamEntity(_cursor));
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
  public Flow<List<SearchHistoryParamEntity>> loadAllByUser(final String username) {
    final String _sql = "SELECT * FROM SearchHistoryParam WHERE user = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, username);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SearchHistoryParam"}, new Callable<List<SearchHistoryParamEntity>>() {
      @Override
      @Nullable
      public List<SearchHistoryParamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchHistoryParamEntity> _result = new ArrayList<SearchHistoryParamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_com_belnovik_libcore_room_old_entity_SearchHistoryParamEntity(_cursor));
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
  public Object deleteByContent(final String username, final String content, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContent.acquire();
        _stmt.bindString(1, username);
        _stmt.bindString(2, content);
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
          __preparedStmtOfDeleteByContent.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllByUser(final String username, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByUser.acquire();
        _stmt.bindString(1, username);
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
          __preparedStmtOfDeleteAllByUser.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  private SearchHistoryParamEntity __entityCursorConverter_com_belnovik_libcore_room_old_entity_SearchHistoryParamEntity(final Cursor cursor) {
    final SearchHistoryParamEntity _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final Long _tmpId;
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
    final String _tmpContent;
    if (cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final Long _tmpCreateTime;
    if (cursor.isNull(_cursorIndexOfCreateTime)) {
      _tmpCreateTime = null;
    } else {
      _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    }
    _entity = new SearchHistoryParamEntity(_tmpId, _tmpUser, _tmpContent, _tmpCreateTime);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
