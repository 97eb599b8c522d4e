/*
 * Encrypted counterpart of the plain database manager. It uses the same lazy chain, from session
 * to DaoMaster to writable database, but the database is opened with a password. The password is
 * kept as a field so the deferred open can use it later. init is @Synchronized, so concurrent
 * calls run one after another and the last one sets instance. Reads of instance are not
 * synchronized, and reading it before init throws.
 */
package com.belnovik.libcore.dbcenter.utils

import android.content.Context
import com.belnovik.libcore.dbcenter.DaoMaster
import com.belnovik.libcore.dbcenter.DaoSession
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.identityscope.IdentityScopeType

/**
 * 加密数据库
 */
class EncryptedDatabaseManager private constructor(
    context: Context,
    databaseName: String,
    private val databasePassword: String
) {

    companion object {
        lateinit var instance: EncryptedDatabaseManager

        /**
         * 加密数据库初始化
         */
        @Synchronized
        fun init(context: Context, databaseName: String, databasePassword: String) {
            // A new call creates a separate manager. Sessions already obtained from the old one
            // stay bound to its database.
            instance = EncryptedDatabaseManager(context, databaseName, databasePassword)
        }
    }

    /**
     * The helper is created on first access to daoMaster or daoSession, not in init.
     */
    private val encDbOpenHelper: DBOpenHelp by lazy { DBOpenHelp(context, databaseName) }


    /**
     * 数据库整体初始化与管理
     */
    val daoMaster: DaoMaster by lazy { DaoMaster(writeableDatabase) }


    /**
     * Session is an independent scope for all data-access operations.
     */
    val daoSession: DaoSession by lazy { daoMaster.newSession(IdentityScopeType.None) }


    /**
     * Sqlite生成的数据库对象
     */
    private val writeableDatabase: Database by lazy {
        // The password is applied once, on the first open. A different password needs a new
        // instance created through init.
        encDbOpenHelper.getEncryptedWritableDb(databasePassword)
    }

}
