package com.belnovik.libcore.dbcenter.utils

import android.content.Context
import com.belnovik.libcore.dbcenter.DaoMaster
import org.greenrobot.greendao.database.Database

/**
 * Opens the greenDAO database; an upgrade adds the tables that are missing and keeps the rows.
 */
class DBOpenHelp(context: Context, name: String) : DaoMaster.OpenHelper(context, name) {

    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        DaoMaster.createAllTables(db, true)
    }
}
