/*
 * Maps VideoEntity objects to and from the `VideoEntity` SQLite table through Room. The
 * constructor builds three reusable statement adapters around one RoomDatabase: insert-or-replace,
 * delete by roomId and update by roomId. Each write method wraps its adapter call in a transaction
 * on that database. The two read methods run plain SELECT queries and turn each cursor row into a
 * VideoEntity through the one private row converter, so the columns the adapters write and the
 * columns the converter reads must stay in step. Every method blocks the calling thread and
 * refuses to run inside a suspending transaction.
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
import com.belnovik.libcore.room.bean.VideoEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoEntityDao_Impl implements VideoEntityDao {
  // Database shared by all three adapters and both queries; every transaction begun here is ended
  // on this same instance.
  private final RoomDatabase __db;

  // Writes rows with INSERT OR REPLACE, so an entity that clashes with an existing row on a unique
  // constraint overwrites that row instead of failing.
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  // Matches rows on roomId alone; the other fields of the passed entity play no part in a delete.
  private final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;

  // Rewrites every column of the row whose roomId equals the entity's roomId.
  private final EntityDeletionOrUpdateAdapter<VideoEntity> __updateAdapterOfVideoEntity;

  // No statement is run here; the adapters only hold their SQL text and binding rules until a DAO
  // method calls them.
  public VideoEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a roomId of 0 into NULL, while any other value, e.g. 7, is stored as
        // given; the 27 placeholders match the 27 listed columns in the order bind() fills them.
        return "INSERT OR REPLACE INTO `VideoEntity` (`roomId`,`taskId`,`videoPath`,`videoFileSize`,`coverFileSize`,`coverPath`,`email`,`videoTimeSeconds`,`modelName`,`currentStatus`,`modelType`,`scanType`,`localType`,`fileFormat`,`qualityIndex`,`textureQualityIndex`,`trainAi`,`visibility`,`createTime`,`saved`,`masking`,`smoothing`,`t3dgs2mesh`,`localSaveFolder`,`coverFileMd5`,`videoFileMd5`,`rotation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VideoEntity entity) {
        // Parameter positions here must mirror the column list in createQuery(); shifting one bind
        // would store every later field in the wrong column.
        statement.bindLong(1, entity.getRoomId());
        statement.bindString(2, entity.getTaskId());
        statement.bindString(3, entity.getVideoPath());
        statement.bindString(4, entity.getVideoFileSize());
        statement.bindString(5, entity.getCoverFileSize());
        statement.bindString(6, entity.getCoverPath());
        statement.bindString(7, entity.getEmail());
        statement.bindLong(8, entity.getVideoTimeSeconds());
        statement.bindString(9, entity.getModelName());
        statement.bindLong(10, entity.getCurrentStatus());
        statement.bindLong(11, entity.getModelType());
        statement.bindLong(12, entity.getScanType());
        statement.bindLong(13, entity.getLocalType());
        statement.bindLong(14, entity.getFileFormat());
        statement.bindLong(15, entity.getQualityIndex());
        statement.bindLong(16, entity.getTextureQualityIndex());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // cursor converter reads any non-zero value back as true.
        final int _tmp_17 = entity.getTrainAi() ? 1 : 0;
        statement.bindLong(17, _tmp_17);
        final int _tmp_18 = entity.getVisibility() ? 1 : 0;
        statement.bindLong(18, _tmp_18);
        statement.bindLong(19, entity.getCreateTime());
        final int _tmp_20 = entity.getSaved() ? 1 : 0;
        statement.bindLong(20, _tmp_20);
        final int _tmp_21 = entity.getMasking() ? 1 : 0;
        statement.bindLong(21, _tmp_21);
        final int _tmp_22 = entity.getSmoothing() ? 1 : 0;
        statement.bindLong(22, _tmp_22);
        final int _tmp_23 = entity.getT3dgs2mesh() ? 1 : 0;
        statement.bindLong(23, _tmp_23);
        statement.bindString(24, entity.getLocalSaveFolder());
        statement.bindString(25, entity.getCoverFileMd5());
        statement.bindString(26, entity.getVideoFileMd5());
        statement.bindString(27, entity.getRotation());
      }
    };
    this.__deletionAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A roomId that matches no row deletes nothing and is not treated as an error.
        return "DELETE FROM `VideoEntity` WHERE `roomId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VideoEntity entity) {
        statement.bindLong(1, entity.getRoomId());
      }
    };
    this.__updateAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint clash fail this one statement and undo its own changes; the
        // trailing WHERE placeholder is the 28th parameter.
        return "UPDATE OR ABORT `VideoEntity` SET `roomId` = ?,`taskId` = ?,`videoPath` = ?,`videoFileSize` = ?,`coverFileSize` = ?,`coverPath` = ?,`email` = ?,`videoTimeSeconds` = ?,`modelName` = ?,`currentStatus` = ?,`modelType` = ?,`scanType` = ?,`localType` = ?,`fileFormat` = ?,`qualityIndex` = ?,`textureQualityIndex` = ?,`trainAi` = ?,`visibility` = ?,`createTime` = ?,`saved` = ?,`masking` = ?,`smoothing` = ?,`t3dgs2mesh` = ?,`localSaveFolder` = ?,`coverFileMd5` = ?,`videoFileMd5` = ?,`rotation` = ? WHERE `roomId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VideoEntity entity) {
        // Positions 1 to 27 repeat the insert binding, and roomId is set to its own value, so an
        // update never moves a row to a new key.
        statement.bindLong(1, entity.getRoomId());
        statement.bindString(2, entity.getTaskId());
        statement.bindString(3, entity.getVideoPath());
        statement.bindString(4, entity.getVideoFileSize());
        statement.bindString(5, entity.getCoverFileSize());
        statement.bindString(6, entity.getCoverPath());
        statement.bindString(7, entity.getEmail());
        statement.bindLong(8, entity.getVideoTimeSeconds());
        statement.bindString(9, entity.getModelName());
        statement.bindLong(10, entity.getCurrentStatus());
        statement.bindLong(11, entity.getModelType());
        statement.bindLong(12, entity.getScanType());
        statement.bindLong(13, entity.getLocalType());
        statement.bindLong(14, entity.getFileFormat());
        statement.bindLong(15, entity.getQualityIndex());
        statement.bindLong(16, entity.getTextureQualityIndex());
        final int _tmp_17 = entity.getTrainAi() ? 1 : 0;
        statement.bindLong(17, _tmp_17);
        final int _tmp_18 = entity.getVisibility() ? 1 : 0;
        statement.bindLong(18, _tmp_18);
        statement.bindLong(19, entity.getCreateTime());
        final int _tmp_20 = entity.getSaved() ? 1 : 0;
        statement.bindLong(20, _tmp_20);
        final int _tmp_21 = entity.getMasking() ? 1 : 0;
        statement.bindLong(21, _tmp_21);
        final int _tmp_22 = entity.getSmoothing() ? 1 : 0;
        statement.bindLong(22, _tmp_22);
        final int _tmp_23 = entity.getT3dgs2mesh() ? 1 : 0;
        statement.bindLong(23, _tmp_23);
        statement.bindString(24, entity.getLocalSaveFolder());
        statement.bindString(25, entity.getCoverFileMd5());
        statement.bindString(26, entity.getVideoFileMd5());
        statement.bindString(27, entity.getRotation());
        // Binds roomId again for the WHERE clause; if no row has this roomId the update changes
        // nothing.
        statement.bindLong(28, entity.getRoomId());
      }
    };
  }

  // Inserts all given entities in one transaction and returns their row ids in argument order,
  // e.g. two entities give an array of length two.
  @Override
  public long[] insert(final VideoEntity... videoEntities) {
    // Throws if the caller is already inside a coroutine-based transaction on this database, which
    // this blocking path cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfVideoEntity.insertAndReturnIdsArray(videoEntities);
      // Success is marked only after every row is written; if an insert throws first,
      // endTransaction rolls all of them back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<VideoEntity> videoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoEntity.insert(videoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VideoEntity videoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideoEntity.handle(videoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<VideoEntity> tips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each entity by its roomId inside this one transaction, so a failure part way
      // through leaves none of them deleted.
      __deletionAdapterOfVideoEntity.handleMultiple(tips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VideoEntity videoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns nothing, so callers cannot tell from here whether a row actually matched the
      // roomId.
      __updateAdapterOfVideoEntity.handle(videoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<VideoEntity> videoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity in turn; all updates commit together or not at all.
      __updateAdapterOfVideoEntity.handleMultiple(videoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoEntity> getAll() {
    final String _sql = "select * from VideoEntity";
    // acquire takes a pooled query object sized for zero arguments; it must be released, which the
    // finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than an in-memory copy, which is why it
    // has to be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sizes the list to the row count; an empty table returns an empty list, never null.
      final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_com_belnovik_libcore_room_bean_VideoEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoEntity query(final String taskId) {
    final String _sql = "SELECT * FROM VideoEntity WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, taskId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final VideoEntity _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_com_belnovik_libcore_room_bean_VideoEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a VideoEntity from the cursor's current row, so callers must position the cursor first.
  // Column positions are looked up by name on every call and a missing column throws, so the
  // SELECT must return all 27 columns, in any order.
  private VideoEntity __entityCursorConverter_com_belnovik_libcore_room_bean_VideoEntity(final Cursor cursor) {
    final VideoEntity _entity;
    final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
    final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
    final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "videoFileSize");
    final int _cursorIndexOfCoverFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "coverFileSize");
    final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(cursor, "coverPath");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfVideoTimeSeconds = CursorUtil.getColumnIndexOrThrow(cursor, "videoTimeSeconds");
    final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(cursor, "modelName");
    final int _cursorIndexOfCurrentStatus = CursorUtil.getColumnIndexOrThrow(cursor, "currentStatus");
    final int _cursorIndexOfModelType = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
    final int _cursorIndexOfScanType = CursorUtil.getColumnIndexOrThrow(cursor, "scanType");
    final int _cursorIndexOfLocalType = CursorUtil.getColumnIndexOrThrow(cursor, "localType");
    final int _cursorIndexOfFileFormat = CursorUtil.getColumnIndexOrThrow(cursor, "fileFormat");
    final int _cursorIndexOfQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qualityIndex");
    final int _cursorIndexOfTextureQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textureQualityIndex");
    final int _cursorIndexOfTrainAi = CursorUtil.getColumnIndexOrThrow(cursor, "trainAi");
    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
    final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(cursor, "saved");
    final int _cursorIndexOfMasking = CursorUtil.getColumnIndexOrThrow(cursor, "masking");
    final int _cursorIndexOfSmoothing = CursorUtil.getColumnIndexOrThrow(cursor, "smoothing");
    final int _cursorIndexOfT3dgs2mesh = CursorUtil.getColumnIndexOrThrow(cursor, "t3dgs2mesh");
    final int _cursorIndexOfLocalSaveFolder = CursorUtil.getColumnIndexOrThrow(cursor, "localSaveFolder");
    final int _cursorIndexOfCoverFileMd5 = CursorUtil.getColumnIndexOrThrow(cursor, "coverFileMd5");
    final int _cursorIndexOfVideoFileMd5 = CursorUtil.getColumnIndexOrThrow(cursor, "videoFileMd5");
    final int _cursorIndexOfRotation = CursorUtil.getColumnIndexOrThrow(cursor, "rotation");
    // roomId and createTime are read with getLong to keep their full 64-bit range; the other
    // numeric columns use getInt to match the entity's int fields.
    final long _tmpRoomId = cursor.getLong(_cursorIndexOfRoomId);
    final String _tmpTaskId = cursor.getString(_cursorIndexOfTaskId);
    final String _tmpVideoPath = cursor.getString(_cursorIndexOfVideoPath);
    final String _tmpVideoFileSize = cursor.getString(_cursorIndexOfVideoFileSize);
    final String _tmpCoverFileSize = cursor.getString(_cursorIndexOfCoverFileSize);
    final String _tmpCoverPath = cursor.getString(_cursorIndexOfCoverPath);
    final String _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    final int _tmpVideoTimeSeconds = cursor.getInt(_cursorIndexOfVideoTimeSeconds);
    final String _tmpModelName = cursor.getString(_cursorIndexOfModelName);
    final int _tmpCurrentStatus = cursor.getInt(_cursorIndexOfCurrentStatus);
    final int _tmpModelType = cursor.getInt(_cursorIndexOfModelType);
    final int _tmpScanType = cursor.getInt(_cursorIndexOfScanType);
    final int _tmpLocalType = cursor.getInt(_cursorIndexOfLocalType);
    final int _tmpFileFormat = cursor.getInt(_cursorIndexOfFileFormat);
    final int _tmpQualityIndex = cursor.getInt(_cursorIndexOfQualityIndex);
    final int _tmpTextureQualityIndex = cursor.getInt(_cursorIndexOfTextureQualityIndex);
    // Any non-zero stored value, e.g. 2, reads back as true; only 0 reads as false.
    final boolean _tmpTrainAi = cursor.getInt(_cursorIndexOfTrainAi) != 0;
    final boolean _tmpVisibility = cursor.getInt(_cursorIndexOfVisibility) != 0;
    final long _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
    final boolean _tmpSaved = cursor.getInt(_cursorIndexOfSaved) != 0;
    final boolean _tmpMasking = cursor.getInt(_cursorIndexOfMasking) != 0;
    final boolean _tmpSmoothing = cursor.getInt(_cursorIndexOfSmoothing) != 0;
    final boolean _tmpT3dgs2mesh = cursor.getInt(_cursorIndexOfT3dgs2mesh) != 0;
    final String _tmpLocalSaveFolder = cursor.getString(_cursorIndexOfLocalSaveFolder);
    final String _tmpCoverFileMd5 = cursor.getString(_cursorIndexOfCoverFileMd5);
    final String _tmpVideoFileMd5 = cursor.getString(_cursorIndexOfVideoFileMd5);
    final String _tmpRotation = cursor.getString(_cursorIndexOfRotation);
    // The entity is built with its no-argument constructor and then filled through one setter per
    // column.
    _entity = new VideoEntity();
    _entity.setRoomId(_tmpRoomId);
    _entity.setTaskId(_tmpTaskId);
    _entity.setVideoPath(_tmpVideoPath);
    _entity.setVideoFileSize(_tmpVideoFileSize);
    _entity.setCoverFileSize(_tmpCoverFileSize);
    _entity.setCoverPath(_tmpCoverPath);
    _entity.setEmail(_tmpEmail);
    _entity.setVideoTimeSeconds(_tmpVideoTimeSeconds);
    _entity.setModelName(_tmpModelName);
    _entity.setCurrentStatus(_tmpCurrentStatus);
    _entity.setModelType(_tmpModelType);
    _entity.setScanType(_tmpScanType);
    _entity.setLocalType(_tmpLocalType);
    _entity.setFileFormat(_tmpFileFormat);
    _entity.setQualityIndex(_tmpQualityIndex);
    _entity.setTextureQualityIndex(_tmpTextureQualityIndex);
    _entity.setTrainAi(_tmpTrainAi);
    _entity.setVisibility(_tmpVisibility);
    _entity.setCreateTime(_tmpCreateTime);
    _entity.setSaved(_tmpSaved);
    _entity.setMasking(_tmpMasking);
    _entity.setSmoothing(_tmpSmoothing);
    _entity.setT3dgs2mesh(_tmpT3dgs2mesh);
    _entity.setLocalSaveFolder(_tmpLocalSaveFolder);
    _entity.setCoverFileMd5(_tmpCoverFileMd5);
    _entity.setVideoFileMd5(_tmpVideoFileMd5);
    _entity.setRotation(_tmpRotation);
    return _entity;
  }

  @NonNull
  public static List<KClass<?>> getRequiredConverters() {
    // Empty because every field maps directly to a SQLite integer or text column without a type
    // converter.
    return Collections.emptyList();
  }
}
