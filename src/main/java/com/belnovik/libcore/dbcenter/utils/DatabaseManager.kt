/*
 * Opens an unencrypted database through greenDAO and exposes a DaoMaster and a DaoSession. These
 * are built lazily as a chain: the first access to daoSession creates daoMaster, which opens the
 * writable database through DBOpenHelp. init must run before instance is read, or the lateinit
 * access throws.
 */
package com.belnovik.libcore.dbcenter.utils

import android.content.Context
import com.belnovik.libcore.dbcenter.DaoMaster
import com.belnovik.libcore.dbcenter.DaoSession
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.identityscope.IdentityScopeType

/**
 * 非加密数据库
 */
class DatabaseManager private constructor(context: Context, databaseName: String) {

    companion object {
        lateinit var instance: DatabaseManager


        /**
         * A repeated call replaces instance. Objects taken from the previous instance keep using
         * its database.
         */
        fun init(context: Context, databaseName: String = "DataBaseDefault") {
            instance = DatabaseManager(context, databaseName)
        }

    }


    /**
     * Nothing is opened in init; the helper is only created on first use.
     */
    private val dbOpenHelper by lazy { DBOpenHelp(context, databaseName) }


    val daoMaster: DaoMaster by lazy { DaoMaster(writableDatabase) }

    /**
     * Session is an independent scope for all data-access operations.
     */
    val daoSession: DaoSession by lazy { daoMaster.newSession(IdentityScopeType.None) }


    /**
     * Sqlite生成的数据库对象
     */
    private val writableDatabase: Database by lazy {
        dbOpenHelper.writableDb
    }

}
