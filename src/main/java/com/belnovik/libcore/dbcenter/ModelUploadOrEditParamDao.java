/*
 * Stores ModelUploadOrEditParam objects as rows of one SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads turn an
 * entity into statement parameters, and readKey and the readEntity methods turn a cursor row back
 * into an object. All of them share one column order: Properties ordinal n is cursor column offset
 * + n and bind parameter n + 1. The SERIALIZE column has a unique index, so two stored rows cannot
 * share one non-null serialize value.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.ModelUploadOrEditParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_UPLOAD_OR_EDIT_PARAM".
*/
public class ModelUploadOrEditParamDao extends AbstractDao<ModelUploadOrEditParam, Long> {

    /**
     * Must match the quoted table name in createTable, dropTable and the index statement, which
     * spell the name out instead of using this constant.
     */
    public static final String TABLENAME = "MODEL_UPLOAD_OR_EDIT_PARAM";

    /**
     * Properties of entity ModelUploadOrEditParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix the column order that both bindValues and both readEntity methods
         * rely on. A new column must take the same position in createTable and in all four of
         * those methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Serialize = new Property(1, String.class, "serialize", false, "SERIALIZE");
        public final static Property Owner = new Property(2, String.class, "owner", false, "OWNER");
        public final static Property TaskName = new Property(3, String.class, "taskName", false, "TASK_NAME");
        /**
         * The three Integer properties are stored as SQLite INTEGER, bound with bindLong and read
         * back with getInt.
         */
        public final static Property TagId = new Property(4, Integer.class, "tagId", false, "TAG_ID");
        public final static Property FileFormatId = new Property(5, Integer.class, "fileFormatId", false, "FILE_FORMAT_ID");
        public final static Property ModelQualityId = new Property(6, Integer.class, "modelQualityId", false, "MODEL_QUALITY_ID");
    }


    public ModelUploadOrEditParamDao(DaoConfig config) {
        super(config);
    }
    
    public ModelUploadOrEditParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, constraint is "IF NOT EXISTS ", and both the table and the index
        // statement do nothing on a database that already has them. With false, a second call
        // fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a null id gets a new
        // rowid that SQLite does not reuse, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_UPLOAD_OR_EDIT_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERIALIZE\" TEXT," + // 1: serialize
                "\"OWNER\" TEXT," + // 2: owner
                "\"TASK_NAME\" TEXT," + // 3: taskName
                "\"TAG_ID\" INTEGER," + // 4: tagId
                "\"FILE_FORMAT_ID\" INTEGER," + // 5: fileFormatId
                "\"MODEL_QUALITY_ID\" INTEGER);"); // 6: modelQualityId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MODEL_UPLOAD_OR_EDIT_PARAM_SERIALIZE " +
                "ON \"MODEL_UPLOAD_OR_EDIT_PARAM\"" +
                " (\"SERIALIZE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique SERIALIZE index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_UPLOAD_OR_EDIT_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelUploadOrEditParam entity) {
        // A statement may be reused for many entities, so the old bindings are cleared first. A
        // null field is then left unbound, and SQLite stores NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        // Parameter n + 1 carries Properties ordinal n: id is 1, serialize is 2, and so on up to
        // modelQualityId at 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(2, serialize);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }
 
        Integer tagId = entity.getTagId();
        if (tagId != null) {
            // The Integer is unboxed and widened to long, so a tagId of 5 binds as 5L.
            stmt.bindLong(5, tagId);
        }
 
        Integer fileFormatId = entity.getFileFormatId();
        if (fileFormatId != null) {
            stmt.bindLong(6, fileFormatId);
        }
 
        Integer modelQualityId = entity.getModelQualityId();
        if (modelQualityId != null) {
            stmt.bindLong(7, modelQualityId);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but to Android's own
     * SQLiteStatement. The two overloads must stay identical in parameter order and in how they
     * handle null.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelUploadOrEditParam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(2, serialize);
        }
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(3, owner);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(4, taskName);
        }
 
        Integer tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(5, tagId);
        }
 
        Integer fileFormatId = entity.getFileFormatId();
        if (fileFormatId != null) {
            stmt.bindLong(6, fileFormatId);
        }
 
        Integer modelQualityId = entity.getModelQualityId();
        if (modelQualityId != null) {
            stmt.bindLong(7, modelQualityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. Offset is where this entity's columns start in the cursor, so
        // with offset 3 the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelUploadOrEditParam readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the primitive getters cannot return
        // null. Without the check, a NULL tagId would come back as a number.
        ModelUploadOrEditParam entity = new ModelUploadOrEditParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serialize
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // owner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // taskName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tagId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // fileFormatId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // modelQualityId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelUploadOrEditParam entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets as the constructor
        // above. Change the two readEntity methods together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialize(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOwner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFileFormatId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setModelQualityId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ModelUploadOrEditParam entity, long rowId) {
        // Receives the rowid that SQLite assigned on insert and writes it into the entity, so that
        // hasKey then returns true and later updates or deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelUploadOrEditParam entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelUploadOrEditParam entity) {
        // This is true once an id exists, whether the caller set it or updateKeyAfterInsert wrote
        // it back. The entity itself is dereferenced, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares that instances may be changed in place, as the setter-based
        // readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
