/*
 * Maps ModelUploadImageParam objects to a nine-column table keyed by an auto-increment id.
 * greenDAO fills insert and update statements through bindValues, builds or refreshes entities
 * from cursor rows through the two readEntity methods, and stores the generated row id back
 * through updateKeyAfterInsert. Every column except the key and CURRENT_STATUS may be NULL.
 * CURRENT_STATUS is a primitive int on the entity and NOT NULL in the table, so it is always
 * written and read without a null check.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_UPLOAD_IMAGE_PARAM".
*/
public class ModelUploadImageParamDao extends AbstractDao<ModelUploadImageParam, Long> {

    /**
     * The same name also appears as a literal in createTable and dropTable, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "MODEL_UPLOAD_IMAGE_PARAM";

    /**
     * Properties of entity ModelUploadImageParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 are the column positions, matching createTable and the offset+n reads
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property LocalSaveFolder = new Property(2, String.class, "localSaveFolder", false, "LOCAL_SAVE_FOLDER");
        /**
         * Typed int.class rather than a boxed class, because the entity holds the status as a
         * primitive; this is the only such property here.
         */
        public final static Property CurrentStatus = new Property(3, int.class, "currentStatus", false, "CURRENT_STATUS");
        public final static Property UploadBytes = new Property(4, Long.class, "uploadBytes", false, "UPLOAD_BYTES");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileMD5 = new Property(6, String.class, "fileMD5", false, "FILE_MD5");
        public final static Property GravityVectorInfo = new Property(7, String.class, "gravityVectorInfo", false, "GRAVITY_VECTOR_INFO");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
    }


    public ModelUploadImageParamDao(DaoConfig config) {
        super(config);
    }

    public ModelUploadImageParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table gets IF NOT EXISTS, since this table has no index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CURRENT_STATUS is NOT NULL with no default, so every insert must bind it, and bindValues
        // always does.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_UPLOAD_IMAGE_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"LOCAL_SAVE_FOLDER\" TEXT," + // 2: localSaveFolder
                "\"CURRENT_STATUS\" INTEGER NOT NULL ," + // 3: currentStatus
                "\"UPLOAD_BYTES\" INTEGER," + // 4: uploadBytes
                "\"FILE_PATH\" TEXT," + // 5: filePath
                "\"FILE_MD5\" TEXT," + // 6: fileMD5
                "\"GRAVITY_VECTOR_INFO\" TEXT," + // 7: gravityVectorInfo
                "\"CREATE_TIME\" INTEGER);"); // 8: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns a missing table into a no-op; false makes DROP throw when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_UPLOAD_IMAGE_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelUploadImageParam entity) {
        // Resets all nine parameters, so a null field leaves its column NULL instead of carrying a
        // value from the last entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT value
            // on insert.
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String localSaveFolder = entity.getLocalSaveFolder();
        if (localSaveFolder != null) {
            stmt.bindString(3, localSaveFolder);
        }
        // getCurrentStatus returns a primitive, so parameter 4 is set on every call, unlike the
        // nullable fields around it.
        stmt.bindLong(4, entity.getCurrentStatus());

        Long uploadBytes = entity.getUploadBytes();
        if (uploadBytes != null) {
            stmt.bindLong(5, uploadBytes);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }

        String fileMD5 = entity.getFileMD5();
        if (fileMD5 != null) {
            stmt.bindString(7, fileMD5);
        }

        String gravityVectorInfo = entity.getGravityVectorInfo();
        if (gravityVectorInfo != null) {
            stmt.bindString(8, gravityVectorInfo);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // Parameter indexes run 1 to 9 in column order, each one above its Properties ordinal;
            // for example, CreateTime has ordinal 8 and binds at 9.
            stmt.bindLong(9, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelUploadImageParam entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. When a column is
        // added, both overloads need the same change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String localSaveFolder = entity.getLocalSaveFolder();
        if (localSaveFolder != null) {
            stmt.bindString(3, localSaveFolder);
        }
        // Same primitive binding as in the other overload: a status is always written.
        stmt.bindLong(4, entity.getCurrentStatus());

        Long uploadBytes = entity.getUploadBytes();
        if (uploadBytes != null) {
            stmt.bindLong(5, uploadBytes);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }

        String fileMD5 = entity.getFileMD5();
        if (fileMD5 != null) {
            stmt.bindString(7, fileMD5);
        }

        String gravityVectorInfo = entity.getGravityVectorInfo();
        if (gravityVectorInfo != null) {
            stmt.bindString(8, gravityVectorInfo);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block. offset shifts where the
        // block starts, for example to 3 when three columns come before it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ModelUploadImageParam readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor in column order, and offset
        // shifts every read: with offset 2, id comes from column 2 and createTime from column 10.
        // currentStatus uses getInt with no isNull check, because its column is NOT NULL.
        ModelUploadImageParam entity = new ModelUploadImageParam( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localSaveFolder
                cursor.getInt(offset + 3), // currentStatus
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // uploadBytes
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileMD5
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gravityVectorInfo
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // createTime
        );
        // The new entity is not yet tied to a session; greenDAO attaches it after this returns.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ModelUploadImageParam entity, int offset) {
        // Refreshes an existing object in place, setting each nullable field back to null when its
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalSaveFolder(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No null check is needed, because the NOT NULL column always holds a value.
        entity.setCurrentStatus(cursor.getInt(offset + 3));
        entity.setUploadBytes(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileMD5(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGravityVectorInfo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ModelUploadImageParam entity, long rowId) {
        // Stores the generated row id on the entity, so hasKey becomes true and later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ModelUploadImageParam entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelUploadImageParam entity) {
        // Decides from the id alone, so an entity whose id was never set counts as new.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO build update statements for this entity type.
        return true;
    }

}
