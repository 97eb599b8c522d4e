/*
 * Stores ModelCroppedSerializeParam objects, each an autoincremented "_id" plus one SERIALIZE
 * text, in a two-column SQLite table through greenDAO's AbstractDao. A unique index on SERIALIZE
 * allows only one row per distinct non-null text. bindValues writes parameters 1 and 2, and
 * readEntity reads offsets +0 and +1 in that same order.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.ModelCroppedSerializeParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODEL_CROPPED_SERIALIZE_PARAM".
*/
public class ModelCroppedSerializeParamDao extends AbstractDao<ModelCroppedSerializeParam, Long> {

    /**
     * The SQL strings below repeat this name literally rather than referencing the constant.
     */
    public static final String TABLENAME = "MODEL_CROPPED_SERIALIZE_PARAM";

    /**
     * Properties of entity ModelCroppedSerializeParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is "_id", cursor offset +0 and bind index 1; Serialize follows as ordinal 1,
         * offset +1 and index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Serialize = new Property(1, String.class, "serialize", false, "SERIALIZE");
    }


    public ModelCroppedSerializeParamDao(DaoConfig config) {
        super(config);
    }
    
    public ModelCroppedSerializeParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and the unique index, so ifNotExists true makes a
        // repeat call a no-op on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because of the unique index created below, inserting a second row with equal SERIALIZE
        // text fails with a constraint error, while NULL values never conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_CROPPED_SERIALIZE_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERIALIZE\" TEXT);"); // 1: serialize
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MODEL_CROPPED_SERIALIZE_PARAM_SERIALIZE " +
                "ON \"MODEL_CROPPED_SERIALIZE_PARAM\"" +
                " (\"SERIALIZE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_CROPPED_SERIALIZE_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelCroppedSerializeParam entity) {
        // Clearing first makes a null field skipped below end up as SQL NULL instead of keeping
        // the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(2, serialize);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android SQLiteStatement path; change
     * both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelCroppedSerializeParam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(2, serialize);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelCroppedSerializeParam readEntity(Cursor cursor, int offset) {
        // A NULL serialize column stays null in the new object rather than becoming an empty
        // string.
        ModelCroppedSerializeParam entity = new ModelCroppedSerializeParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // serialize
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelCroppedSerializeParam entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialize(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ModelCroppedSerializeParam entity, long rowId) {
        // Stores the SQLite-assigned row id in the entity, so an entity inserted with a null id,
        // say given row 3, then reports id 3.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ModelCroppedSerializeParam entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ModelCroppedSerializeParam entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
