/*
 * Maps PurchaseModelInfoParam objects to one SQLite table with greenDAO: a key column plus five
 * text columns. Writes go through bindValues, which numbers parameters from 1. Reads go through
 * readEntity, which counts cursor columns from a caller-given offset. Both follow the ordinals in
 * Properties. The table has no unique index, so several rows may hold the same user, serialize or
 * orderId.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.PurchaseModelInfoParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PURCHASE_MODEL_INFO_PARAM".
*/
public class PurchaseModelInfoParamDao extends AbstractDao<PurchaseModelInfoParam, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing it in all three places.
     */
    public static final String TABLENAME = "PURCHASE_MODEL_INFO_PARAM";

    /**
     * Properties of entity PurchaseModelInfoParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal order id, user, serialize, content, signature, orderId must be followed
         * exactly by createTable, both bindValues and both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property Serialize = new Property(2, String.class, "serialize", false, "SERIALIZE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Signature = new Property(4, String.class, "signature", false, "SIGNATURE");
        public final static Property OrderId = new Property(5, String.class, "orderId", false, "ORDER_ID");
    }


    public PurchaseModelInfoParamDao(DaoConfig config) {
        super(config);
    }
    
    public PurchaseModelInfoParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to false, calling this twice fails on the existing table. With
        // true, the second call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets an insert with a null id receive a fresh rowid, which
        // updateKeyAfterInsert copies back to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_MODEL_INFO_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER\" TEXT," + // 1: user
                "\"SERIALIZE\" TEXT," + // 2: serialize
                "\"CONTENT\" TEXT," + // 3: content
                "\"SIGNATURE\" TEXT," + // 4: signature
                "\"ORDER_ID\" TEXT);"); // 5: orderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_MODEL_INFO_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseModelInfoParam entity) {
        // Clearing first matters because skipped null fields stay unbound and so become NULL,
        // instead of keeping values left over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind index = ordinal + 1: id 1, user 2, serialize 3, content 4, signature 5, orderId
            // 6.
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(3, serialize);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(5, signature);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(6, orderId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to one
     * overload must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseModelInfoParam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String serialize = entity.getSerialize();
        if (serialize != null) {
            stmt.bindString(3, serialize);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(5, signature);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(6, orderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset points at this entity's first column in the cursor, so the key is read from
        // column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PurchaseModelInfoParam readEntity(Cursor cursor, int offset) {
        // isNull is tested before each getter so that NULL columns come back as null fields, not
        // as 0 or an empty value.
        PurchaseModelInfoParam entity = new PurchaseModelInfoParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serialize
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signature
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // orderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PurchaseModelInfoParam entity, int offset) {
        // Fills a caller's existing instance in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSerialize(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignature(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrderId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PurchaseModelInfoParam entity, long rowId) {
        // Stores the rowid from the insert as the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PurchaseModelInfoParam entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseModelInfoParam entity) {
        // The entity must be non-null. The result is true once an id is present.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place changes to instances, which the setter-based readEntity and
        // updateKeyAfterInsert need.
        return true;
    }
    
}
