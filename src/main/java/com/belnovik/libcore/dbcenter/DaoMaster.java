/*
 * Ties the nine DAO classes to one database at schema version 1. Constructing it registers each
 * DAO class so its configuration lands in daoConfigMap; newSession then builds a DaoSession from
 * that map. createAllTables issues each DAO's CREATE TABLE in a fixed order, and OpenHelper opens
 * the named database at the same version and creates the tables when the file is new.
 */
package com.belnovik.libcore.dbcenter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to OpenHelper; raising it makes Android's open helper
     * treat existing database files as needing an upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE throw, and the
        // tables after it in this list are not created.
        LocalPhotoParamsDao.createTable(db, ifNotExists);
        ModelCroppedSerializeParamDao.createTable(db, ifNotExists);
        ModelDownloadUrlInfoParamDao.createTable(db, ifNotExists);
        ModelSerializeNameParamDao.createTable(db, ifNotExists);
        ModelUploadImageParamDao.createTable(db, ifNotExists);
        ModelUploadOrEditParamDao.createTable(db, ifNotExists);
        PurchaseModelInfoParamDao.createTable(db, ifNotExists);
        PurchaseVIPInfoParamDao.createTable(db, ifNotExists);
        SearchHistoryParamDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface, so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class must be registered here, because sessions only get DAOs for entries in
        // daoConfigMap.
        registerDaoClass(LocalPhotoParamsDao.class);
        registerDaoClass(ModelCroppedSerializeParamDao.class);
        registerDaoClass(ModelDownloadUrlInfoParamDao.class);
        registerDaoClass(ModelSerializeNameParamDao.class);
        registerDaoClass(ModelUploadImageParamDao.class);
        registerDaoClass(ModelUploadOrEditParamDao.class);
        registerDaoClass(PurchaseModelInfoParamDao.class);
        registerDaoClass(PurchaseVIPInfoParamDao.class);
        registerDaoClass(SearchHistoryParamDao.class);
    }

    public DaoSession newSession() {
        // The default scope is Session, so within one session, loading the same key twice returns
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is first created, so passing false expects an empty
            // schema.
            createAllTables(db, false);
        }
    }
}
