/*
 * Records finished downloads as rows holding a local path and size, looks them up by path and
 * removes them. It is a singleton on the shared session, and each query filters on the LocalPath
 * column.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.ModelDownloadUrlInfoParamDao
import com.belnovik.libcore.dbcenter.param.ModelDownloadUrlInfoParam

import top.quanotra.mkbaselib.base.ktx.safeRun

class QuickModeDownloadUrlInfoOperator private constructor() : BaseQuickOperator() {

    fun downloadDone(path: String, size: Long) {
        // Only the path and size are set on the new row; every other field keeps its default.
        mDaoSession.modelDownloadUrlInfoParamDao.insertOrReplace(
            ModelDownloadUrlInfoParam().apply {
                this.localPath = path
                this.size = size
            }
        )
    }

    fun getDownloadInfo(localPath: String): ModelDownloadUrlInfoParam? {
        val queryList =
            mDaoSession.modelDownloadUrlInfoParamDao.queryBuilder().where(
                ModelDownloadUrlInfoParamDao.Properties.LocalPath.eq(
                    localPath
                )
            ).list()
        // Returns the first row for the path, or null when none exists.
        return if (queryList.size > 0) queryList.get(0) else null
    }

    fun removeDownload(localPath: String) {
        val queryList =
            mDaoSession.modelDownloadUrlInfoParamDao.queryBuilder().where(
                ModelDownloadUrlInfoParamDao.Properties.LocalPath.eq(
                    localPath
                )
            ).list()
        // Each row matching the path is deleted twice, by key and as an entity, with each call
        // wrapped separately in safeRun.
        queryList?.forEach {
            safeRun { mDaoSession.modelDownloadUrlInfoParamDao.deleteByKey(it.id) }
            safeRun { mDaoSession.modelDownloadUrlInfoParamDao.delete(it) }
        }
    }

    companion object {
        @get:Synchronized
        val instance: QuickModeDownloadUrlInfoOperator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { QuickModeDownloadUrlInfoOperator() }
    }
}
