/*
 * Maps ModelSerializeNameParam objects to and from the MODEL_SERIALIZE_NAME_PARAM table through
 * greenDAO's AbstractDao, with a Long key held in the "_id" column. The column order id,
 * modelName, serialize, imageCoverUrl is fixed in four places that must agree: the Properties
 * ordinals, the createTable statement, the 1-based positions in both bindValues overloads, and the
 * cursor offsets 0 to 3 in readKey and readEntity. createTable also adds a unique index on
 * SERIALIZE. After an insert, updateKeyAfterInsert writes the new row id back into the entity, so
 * hasKey and getKey then see it.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.ModelSerializeNameParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ModelSerializeNameParamDao extends AbstractDao<ModelSerializeNameParam, Long> {

    public static final String TABLENAME = "MODEL_SERIALIZE_NAME_PARAM";

    public static class Properties {
        /**
         * The first argument is the column ordinal, matching the position used in readEntity; the
         * key property maps to "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ModelName = new Property(1, String.class, "modelName", false, "MODEL_NAME");
        public final static Property Serialize = new Property(2, String.class, "serialize", false, "SERIALIZE");
        public final static Property ImageCoverUrl = new Property(3, String.class, "imageCoverUrl", false, "IMAGE_COVER_URL");
    }


    public ModelSerializeNameParamDao(DaoConfig config) {
        super(config);
    }

    public ModelSerializeNameParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements, so passing true makes the table and the index
        // creation both skip existing objects.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODEL_SERIALIZE_NAME_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_NAME\" TEXT," + // 1: modelName
                "\"SERIALIZE\" TEXT," + // 2: serialize
                "\"IMAGE_COVER_URL\" TEXT);"); // 3: imageCoverUrl
        // 添加另一个唯一的约束
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MODEL_SERIALIZE_NAME_PARAM_SERIALIZE ON \"MODEL_SERIALIZE_NAME_PARAM\"" +
                " (\"SERIALIZE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its unique index, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODEL_SERIALIZE_NAME_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelSerializeNameParam entity) {
        // Statements are reused between entities, and null fields are skipped rather than bound.
        // Clearing first makes each skipped column NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so the AUTOINCREMENT column gets a new value
            // from SQLite.
            stmt.bindLong(1, id);
        }

        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }

        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(3, serialize);
        }

        String imageCoverUrl = entity.getImageCoverUrl();
        if (imageCoverUrl != null) {
            stmt.bindString(4, imageCoverUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelSerializeNameParam entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }

        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(3, serialize);
        }

        String imageCoverUrl = entity.getImageCoverUrl();
        if (imageCoverUrl != null) {
            stmt.bindString(4, imageCoverUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. The key is the first of
        // the four columns, so with offset 5 it is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ModelSerializeNameParam readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order, and each NULL column becomes a null
        // field; with offset 2, columns 2 to 5 give id, modelName, serialize and imageCoverUrl.
        ModelSerializeNameParam entity = new ModelSerializeNameParam( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serialize
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imageCoverUrl
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelSerializeNameParam entity, int offset) {
        // Overwrites every field of the given instance, including setting fields to null for NULL
        // columns, so no stale value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialize(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageCoverUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ModelSerializeNameParam entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's row id is the _id value, so it can be stored
        // as the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ModelSerializeNameParam entity) {
        // A null entity yields a null key. hasKey below has no such check and expects a non-null
        // entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModelSerializeNameParam entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated.
        return true;
    }

}
