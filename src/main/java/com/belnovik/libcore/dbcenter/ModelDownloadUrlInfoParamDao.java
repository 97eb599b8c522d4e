/*
 * Maps ModelDownloadUrlInfoParam objects to rows of a three-column table: an auto-increment id, a
 * local path and a size. greenDAO calls bindValues to fill insert and update statements, readKey
 * and readEntity to turn cursor rows back into objects, and updateKeyAfterInsert to copy the new
 * row id into the entity. A unique index on LOCAL_PATH allows at most one row per non-null path.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.ModelDownloadUrlInfoParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MODEL_DOWNLOAD_URL_INFO_PARAM".
*/
public class ModelDownloadUrlInfoParamDao extends AbstractDao<ModelDownloadUrlInfoParam, Long> {

    public static final String TABLENAME = "MODEL_DOWNLOAD_URL_INFO_PARAM";

    /**
     * Properties of entity ModelDownloadUrlInfoParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the offset+n reads below; Id
         * is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LocalPath = new Property(1, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Size = new Property(2, Long.class, "size", false, "SIZE");
    }


    public ModelDownloadUrlInfoParamDao(DaoConfig config) {
        super(config);
    }
    
    public ModelDownloadUrlInfoParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // constraint puts IF NOT EXISTS into both the table and index statements. A repeat call
        // with true therefore does nothing, while a repeat with false throws on the existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Runs two statements: the table, then a unique ascending index on LOCAL_PATH. Inserting a
        // second row with a path that already exists fails with a constraint error, while rows
        // whose path is NULL do not collide in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_DOWNLOAD_URL_INFO_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCAL_PATH\" TEXT," + // 1: localPath
                "\"SIZE\" INTEGER);"); // 2: size
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MODEL_DOWNLOAD_URL_INFO_PARAM_LOCAL_PATH " +
                "ON \"MODEL_DOWNLOAD_URL_INFO_PARAM\"" +
                " (\"LOCAL_PATH\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops only the table; SQLite removes its index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_DOWNLOAD_URL_INFO_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelDownloadUrlInfoParam entity) {
        // Clears earlier values because greenDAO reuses this statement. A null field then stays
        // unbound, which SQLite treats as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based and follow column order: 1 is id, 2 is local path, 3 is
            // size. With a null id nothing is bound at 1, so AUTOINCREMENT assigns a value on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(2, localPath);
        }
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(3, size);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelDownloadUrlInfoParam entity) {
        // Binds the same three parameters as the DatabaseStatement overload, for Android's
        // SQLiteStatement; the two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(2, localPath);
        }
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(3, size);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: 0 for a plain select, and larger
        // when other columns come first. The key is at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelDownloadUrlInfoParam readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+2 in Properties order. The isNull checks keep SQL NULL as
        // null rather than the 0 that getLong would give.
        ModelDownloadUrlInfoParam entity = new ModelDownloadUrlInfoParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // localPath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // size
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelDownloadUrlInfoParam entity, int offset) {
        // Overwrites all three fields of the given entity in place, resetting a field to null
        // where the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSize(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ModelDownloadUrlInfoParam entity, long rowId) {
        // Copies the row id SQLite returned into the entity, so afterwards hasKey is true and
        // getKey returns that id, for example 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelDownloadUrlInfoParam entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelDownloadUrlInfoParam entity) {
        // Decides from the id alone, so an entity built with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update statements to be built for entities of this type.
        return true;
    }
    
}
