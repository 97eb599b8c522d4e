/*
 * Maps LocalPhotoParams objects to rows of a 23-column SQLite table through greenDAO's
 * AbstractDao, keyed by the autoincremented "_id" column. createTable and dropTable manage the
 * table and its two indexes. The bindValues overloads write an entity's fields into statement
 * parameters 1 to 23. The readEntity overloads read cursor columns offset+0 to offset+22 back in
 * the same order. Property ordinals, CREATE TABLE column order, bind indexes and cursor offsets
 * form one shared sequence, so adding or moving a column means changing all four in step.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.LocalPhotoParams;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_PHOTO_PARAMS".
*/
public class LocalPhotoParamsDao extends AbstractDao<LocalPhotoParams, Long> {

    /**
     * The SQL in createTable and dropTable spells out this name in quotes instead of using the
     * constant, so a rename has to touch those strings too.
     */
    public static final String TABLENAME = "LOCAL_PHOTO_PARAMS";

    /**
     * Properties of entity LocalPhotoParams.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal given to each Property is its cursor offset in readEntity and one less than
         * its bind index in bindValues; here ordinal 0, offset+0 and bind index 1 all mean the
         * "_id" primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LocalSaveFolder = new Property(1, String.class, "localSaveFolder", false, "LOCAL_SAVE_FOLDER");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property ModelName = new Property(3, String.class, "modelName", false, "MODEL_NAME");
        public final static Property TagId = new Property(4, Integer.class, "tagId", false, "TAG_ID");
        public final static Property CurrentStatus = new Property(5, Integer.class, "currentStatus", false, "CURRENT_STATUS");
        public final static Property Serialize = new Property(6, String.class, "serialize", false, "SERIALIZE");
        /**
         * A primitive boolean.class property becomes an INTEGER NOT NULL column: it is always
         * bound as 1 or 0 and read without a null check. The Boolean.class properties such as
         * IsCreateCoverImage can hold NULL instead.
         */
        public final static Property IsFromLocalChoose = new Property(7, boolean.class, "isFromLocalChoose", false, "IS_FROM_LOCAL_CHOOSE");
        public final static Property FileList = new Property(8, String.class, "fileList", false, "FILE_LIST");
        public final static Property ModelQualitySelectedName = new Property(9, String.class, "modelQualitySelectedName", false, "MODEL_QUALITY_SELECTED_NAME");
        public final static Property FileFormatSelectedId = new Property(10, Integer.class, "fileFormatSelectedId", false, "FILE_FORMAT_SELECTED_ID");
        public final static Property ModelTextureQualitySelectedName = new Property(11, String.class, "modelTextureQualitySelectedName", false, "MODEL_TEXTURE_QUALITY_SELECTED_NAME");
        public final static Property IsAgreeReprocess = new Property(12, boolean.class, "isAgreeReprocess", false, "IS_AGREE_REPROCESS");
        public final static Property PathMD5 = new Property(13, String.class, "pathMD5", false, "PATH_MD5");
        /**
         * Long.class makes createTime nullable: it is bound only when set and read as null when
         * the column is NULL.
         */
        public final static Property CreateTime = new Property(14, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsCreateCoverImage = new Property(15, Boolean.class, "isCreateCoverImage", false, "IS_CREATE_COVER_IMAGE");
        public final static Property IsReprocessed = new Property(16, boolean.class, "isReprocessed", false, "IS_REPROCESSED");
        public final static Property OriginalLocalSaveFolder = new Property(17, String.class, "originalLocalSaveFolder", false, "ORIGINAL_LOCAL_SAVE_FOLDER");
        public final static Property OriginSerialize = new Property(18, String.class, "originSerialize", false, "ORIGIN_SERIALIZE");
        public final static Property IsUploadTakePhotoEvent = new Property(19, Boolean.class, "isUploadTakePhotoEvent", false, "IS_UPLOAD_TAKE_PHOTO_EVENT");
        public final static Property IsSaved = new Property(20, Boolean.class, "isSaved", false, "IS_SAVED");
        /**
         * Primitive int, so CREATE_VERSION is declared NOT NULL and is always bound, with no null
         * check.
         */
        public final static Property CreateVersion = new Property(21, int.class, "createVersion", false, "CREATE_VERSION");
        public final static Property IsUseMModeTakeShoot = new Property(22, Boolean.class, "isUseMModeTakeShoot", false, "IS_USE_MMODE_TAKE_SHOOT");
    }


    /**
     * Builds a DAO without a session; the second constructor also passes the DaoSession to the
     * base class.
     */
    public LocalPhotoParamsDao(DaoConfig config) {
        super(config);
    }
    
    public LocalPhotoParamsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and both index statements, so with
        // ifNotExists true the whole method can run again on an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. The unique index created
        // next means a second row with the same LOCAL_SAVE_FOLDER fails its insert with a
        // constraint error, while rows whose folder is NULL do not conflict with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_PHOTO_PARAMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCAL_SAVE_FOLDER\" TEXT," + // 1: localSaveFolder
                "\"USERNAME\" TEXT," + // 2: username
                "\"MODEL_NAME\" TEXT," + // 3: modelName
                "\"TAG_ID\" INTEGER," + // 4: tagId
                "\"CURRENT_STATUS\" INTEGER," + // 5: currentStatus
                "\"SERIALIZE\" TEXT," + // 6: serialize
                "\"IS_FROM_LOCAL_CHOOSE\" INTEGER NOT NULL ," + // 7: isFromLocalChoose
                "\"FILE_LIST\" TEXT," + // 8: fileList
                "\"MODEL_QUALITY_SELECTED_NAME\" TEXT," + // 9: modelQualitySelectedName
                "\"FILE_FORMAT_SELECTED_ID\" INTEGER," + // 10: fileFormatSelectedId
                "\"MODEL_TEXTURE_QUALITY_SELECTED_NAME\" TEXT," + // 11: modelTextureQualitySelectedName
                "\"IS_AGREE_REPROCESS\" INTEGER NOT NULL ," + // 12: isAgreeReprocess
                "\"PATH_MD5\" TEXT," + // 13: pathMD5
                "\"CREATE_TIME\" INTEGER," + // 14: createTime
                "\"IS_CREATE_COVER_IMAGE\" INTEGER," + // 15: isCreateCoverImage
                "\"IS_REPROCESSED\" INTEGER NOT NULL ," + // 16: isReprocessed
                "\"ORIGINAL_LOCAL_SAVE_FOLDER\" TEXT," + // 17: originalLocalSaveFolder
                "\"ORIGIN_SERIALIZE\" TEXT," + // 18: originSerialize
                "\"IS_UPLOAD_TAKE_PHOTO_EVENT\" INTEGER," + // 19: isUploadTakePhotoEvent
                "\"IS_SAVED\" INTEGER," + // 20: isSaved
                "\"CREATE_VERSION\" INTEGER NOT NULL ," + // 21: createVersion
                "\"IS_USE_MMODE_TAKE_SHOOT\" INTEGER);"); // 22: isUseMModeTakeShoot
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_PHOTO_PARAMS_LOCAL_SAVE_FOLDER " +
                "ON \"LOCAL_PHOTO_PARAMS\"" +
                " (\"LOCAL_SAVE_FOLDER\" ASC);");
        // This plain index on USERNAME permits duplicates and is stored in descending order.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LOCAL_PHOTO_PARAMS_USERNAME_DESC " +
                "ON \"LOCAL_PHOTO_PARAMS\"" +
                " (\"USERNAME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws from execSQL. SQLite removes
        // the table's indexes along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_PHOTO_PARAMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalPhotoParams entity) {
        // The statement is reused between entities and null fields are skipped below rather than
        // bound, so clearing first is what turns a skipped field into SQL NULL. Without it, if
        // entity A bound "x" to USERNAME and entity B has a null username, B would be written with
        // "x".
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so on insert SQLite picks the next AUTOINCREMENT
        // value; a set id is written as is.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localSaveFolder = entity.getLocalSaveFolder();
        if (localSaveFolder != null) {
            stmt.bindString(2, localSaveFolder);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(4, modelName);
        }
 
        // Integer fields are widened to long for bindLong; reading them back with getInt restores
        // the same value.
        Integer tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(5, tagId);
        }
 
        Integer currentStatus = entity.getCurrentStatus();
        if (currentStatus != null) {
            stmt.bindLong(6, currentStatus);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(7, serialize);
        }
        // Primitive boolean columns are always bound: true becomes 1 and false becomes 0, matching
        // the NOT NULL declaration.
        stmt.bindLong(8, entity.getIsFromLocalChoose() ? 1L: 0L);
 
        String fileList = entity.getFileList();
        if (fileList != null) {
            stmt.bindString(9, fileList);
        }
 
        String modelQualitySelectedName = entity.getModelQualitySelectedName();
        if (modelQualitySelectedName != null) {
            stmt.bindString(10, modelQualitySelectedName);
        }
 
        Integer fileFormatSelectedId = entity.getFileFormatSelectedId();
        if (fileFormatSelectedId != null) {
            stmt.bindLong(11, fileFormatSelectedId);
        }
 
        String modelTextureQualitySelectedName = entity.getModelTextureQualitySelectedName();
        if (modelTextureQualitySelectedName != null) {
            stmt.bindString(12, modelTextureQualitySelectedName);
        }
        stmt.bindLong(13, entity.getIsAgreeReprocess() ? 1L: 0L);
 
        String pathMD5 = entity.getPathMD5();
        if (pathMD5 != null) {
            stmt.bindString(14, pathMD5);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(15, createTime);
        }
 
        // Nullable Boolean gives three stored states: null leaves the column NULL, true is 1,
        // false is 0. readEntity maps them back the same way.
        Boolean isCreateCoverImage = entity.getIsCreateCoverImage();
        if (isCreateCoverImage != null) {
            stmt.bindLong(16, isCreateCoverImage ? 1L: 0L);
        }
        stmt.bindLong(17, entity.getIsReprocessed() ? 1L: 0L);
 
        String originalLocalSaveFolder = entity.getOriginalLocalSaveFolder();
        if (originalLocalSaveFolder != null) {
            stmt.bindString(18, originalLocalSaveFolder);
        }
 
        String originSerialize = entity.getOriginSerialize();
        if (originSerialize != null) {
            stmt.bindString(19, originSerialize);
        }
 
        Boolean isUploadTakePhotoEvent = entity.getIsUploadTakePhotoEvent();
        if (isUploadTakePhotoEvent != null) {
            stmt.bindLong(20, isUploadTakePhotoEvent ? 1L: 0L);
        }
 
        Boolean isSaved = entity.getIsSaved();
        if (isSaved != null) {
            stmt.bindLong(21, isSaved ? 1L: 0L);
        }
        // The int createVersion is bound at index 22 with no null check, matching ordinal 21 and
        // the NOT NULL column.
        stmt.bindLong(22, entity.getCreateVersion());
 
        Boolean isUseMModeTakeShoot = entity.getIsUseMModeTakeShoot();
        if (isUseMModeTakeShoot != null) {
            stmt.bindLong(23, isUseMModeTakeShoot ? 1L: 0L);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload index for index against the plain Android
     * SQLiteStatement. A column change must be made in both overloads, or the two write paths will
     * store different layouts.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalPhotoParams entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localSaveFolder = entity.getLocalSaveFolder();
        if (localSaveFolder != null) {
            stmt.bindString(2, localSaveFolder);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(4, modelName);
        }
 
        Integer tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(5, tagId);
        }
 
        Integer currentStatus = entity.getCurrentStatus();
        if (currentStatus != null) {
            stmt.bindLong(6, currentStatus);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(7, serialize);
        }
        stmt.bindLong(8, entity.getIsFromLocalChoose() ? 1L: 0L);
 
        String fileList = entity.getFileList();
        if (fileList != null) {
            stmt.bindString(9, fileList);
        }
 
        String modelQualitySelectedName = entity.getModelQualitySelectedName();
        if (modelQualitySelectedName != null) {
            stmt.bindString(10, modelQualitySelectedName);
        }
 
        Integer fileFormatSelectedId = entity.getFileFormatSelectedId();
        if (fileFormatSelectedId != null) {
            stmt.bindLong(11, fileFormatSelectedId);
        }
 
        String modelTextureQualitySelectedName = entity.getModelTextureQualitySelectedName();
        if (modelTextureQualitySelectedName != null) {
            stmt.bindString(12, modelTextureQualitySelectedName);
        }
        stmt.bindLong(13, entity.getIsAgreeReprocess() ? 1L: 0L);
 
        String pathMD5 = entity.getPathMD5();
        if (pathMD5 != null) {
            stmt.bindString(14, pathMD5);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(15, createTime);
        }
 
        Boolean isCreateCoverImage = entity.getIsCreateCoverImage();
        if (isCreateCoverImage != null) {
            stmt.bindLong(16, isCreateCoverImage ? 1L: 0L);
        }
        stmt.bindLong(17, entity.getIsReprocessed() ? 1L: 0L);
 
        String originalLocalSaveFolder = entity.getOriginalLocalSaveFolder();
        if (originalLocalSaveFolder != null) {
            stmt.bindString(18, originalLocalSaveFolder);
        }
 
        String originSerialize = entity.getOriginSerialize();
        if (originSerialize != null) {
            stmt.bindString(19, originSerialize);
        }
 
        Boolean isUploadTakePhotoEvent = entity.getIsUploadTakePhotoEvent();
        if (isUploadTakePhotoEvent != null) {
            stmt.bindLong(20, isUploadTakePhotoEvent ? 1L: 0L);
        }
 
        Boolean isSaved = entity.getIsSaved();
        if (isSaved != null) {
            stmt.bindLong(21, isSaved ? 1L: 0L);
        }
        stmt.bindLong(22, entity.getCreateVersion());
 
        Boolean isUseMModeTakeShoot = entity.getIsUseMModeTakeShoot();
        if (isUseMModeTakeShoot != null) {
            stmt.bindLong(23, isUseMModeTakeShoot ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column within the cursor row, so a row
        // starting at column 5 has its key at column 5. A NULL "_id" yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalPhotoParams readEntity(Cursor cursor, int offset) {
        // Arguments must follow the LocalPhotoParams constructor's parameter order, which here
        // equals column order. NOT NULL boolean columns are decoded as getShort(...) != 0, so any
        // nonzero value such as 2 reads as true. Nullable Boolean columns check isNull first so
        // that NULL stays null instead of becoming false.
        LocalPhotoParams entity = new LocalPhotoParams( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // localSaveFolder
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tagId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // currentStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // serialize
            cursor.getShort(offset + 7) != 0, // isFromLocalChoose
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fileList
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // modelQualitySelectedName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // fileFormatSelectedId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // modelTextureQualitySelectedName
            cursor.getShort(offset + 12) != 0, // isAgreeReprocess
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pathMD5
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // createTime
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // isCreateCoverImage
            cursor.getShort(offset + 16) != 0, // isReprocessed
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // originalLocalSaveFolder
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // originSerialize
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isUploadTakePhotoEvent
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // isSaved
            cursor.getInt(offset + 21), // createVersion
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0 // isUseMModeTakeShoot
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalPhotoParams entity, int offset) {
        // Overwrites every field of an existing object from the row, including the id, so nothing
        // set before the call survives; the nullable and NOT NULL handling matches the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalSaveFolder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCurrentStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSerialize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // No isNull check: the column is NOT NULL, and a 0 read from it gives false.
        entity.setIsFromLocalChoose(cursor.getShort(offset + 7) != 0);
        entity.setFileList(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModelQualitySelectedName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileFormatSelectedId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setModelTextureQualitySelectedName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsAgreeReprocess(cursor.getShort(offset + 12) != 0);
        entity.setPathMD5(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setIsCreateCoverImage(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setIsReprocessed(cursor.getShort(offset + 16) != 0);
        entity.setOriginalLocalSaveFolder(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOriginSerialize(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsUploadTakePhotoEvent(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setIsSaved(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        // getInt on a NOT NULL column; no null branch is needed for the primitive field.
        entity.setCreateVersion(cursor.getInt(offset + 21));
        entity.setIsUseMModeTakeShoot(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalPhotoParams entity, long rowId) {
        // Writes the row id from the insert back into the entity so later getKey, update and
        // delete calls find the row. For example, inserting an entity whose id is null, when
        // SQLite assigns 7, leaves the entity with id 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalPhotoParams entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalPhotoParams entity) {
        // Unlike getKey there is no null guard, so the entity passed here must not be null. A true
        // result means the id was set by a caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns a constant true. The entity's setters are what let updateKeyAfterInsert and the
        // in-place readEntity change an existing object.
        return true;
    }
    
}
