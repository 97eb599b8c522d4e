/*
 * Maps PurchaseVIPInfoParam objects to a three-column SQLite table with greenDAO: an autoincrement
 * key plus user and productId text. bindValues writes fields as parameters 1 to 3, and readEntity
 * reads them from cursor columns offset to offset + 2. The ordinals in Properties keep the two
 * directions aligned.
 */
package com.belnovik.libcore.dbcenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belnovik.libcore.dbcenter.param.PurchaseVIPInfoParam;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PURCHASE_VIPINFO_PARAM".
*/
public class PurchaseVIPInfoParamDao extends AbstractDao<PurchaseVIPInfoParam, Long> {

    /**
     * The class and table names differ in spelling, and createTable and dropTable repeat this
     * literal. Keep all three in step.
     */
    public static final String TABLENAME = "PURCHASE_VIPINFO_PARAM";

    /**
     * Properties of entity PurchaseVIPInfoParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n means cursor column offset + n and bind parameter n + 1, so id is at 0 and 1,
         * user at 1 and 2, and productId at 2 and 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User = new Property(1, String.class, "user", false, "USER");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
    }


    public PurchaseVIPInfoParamDao(DaoConfig config) {
        super(config);
    }
    
    public PurchaseVIPInfoParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes a repeated call fail on the existing table, while "IF NOT
        // EXISTS " turns the repeat into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No unique constraint exists apart from the key, so one user may have several rows with
        // the same productId.
        db.execSQL("CREATE TABLE " + constraint + "\"PURCHASE_VIPINFO_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER\" TEXT," + // 1: user
                "\"PRODUCT_ID\" TEXT);"); // 2: productId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_VIPINFO_PARAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseVIPInfoParam entity) {
        // Bindings left over from a previous use are cleared so that a null user or productId is
        // stored as NULL and not as the earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }
    }

    /**
     * Same parameter order and null skipping as the DatabaseStatement overload, applied to
     * Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseVIPInfoParam entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(2, user);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which begin at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PurchaseVIPInfoParam readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column as a null field instead of a default value from
        // the getter.
        PurchaseVIPInfoParam entity = new PurchaseVIPInfoParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // productId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PurchaseVIPInfoParam entity, int offset) {
        // Updates the given instance in place with the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PurchaseVIPInfoParam entity, long rowId) {
        // Copies the assigned rowid into the entity, so hasKey then reports true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PurchaseVIPInfoParam entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PurchaseVIPInfoParam entity) {
        // Dereferences the entity, so it must be non-null. The result is true only when an id is
        // set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because instances are modified through setters in readEntity and
        // updateKeyAfterInsert.
        return true;
    }
    
}
