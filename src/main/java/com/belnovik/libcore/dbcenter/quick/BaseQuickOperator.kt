/*
 * Gives subclasses a log tag from their runtime class name and the DaoSession fetched at
 * construction.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.DaoSession
import com.belnovik.libcore.dbcenter.utils.DatabaseManager

/**
 * 状态保存基类
 */
abstract class BaseQuickOperator {
    protected val TAG: String = this.javaClass.simpleName
    protected val mDaoSession: DaoSession = DatabaseManager.instance.daoSession
}
