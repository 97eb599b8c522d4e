package com.belnovik.libcore.room.old.operator

import com.belnovik.libcore.room.AppDatabase

/**
 * Room 状态保存基类
 */
abstract class BaseRoomOperator {
    protected val TAG: String = this.javaClass.simpleName
    protected val database: AppDatabase by lazy { AppDatabase.getOrCreateDatabase() }
}
