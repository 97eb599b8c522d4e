/*
 * Keeps greenDAO records of a model's last upload or edit, keyed by serialize and owner.
 * hasLastModifiedData and loadLastModifiedData run the same two-field query. deleteModifiedData
 * runs the check before the load, so the load's blank fallback is never handed to delete.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.ModelUploadOrEditParamDao
import com.belnovik.libcore.dbcenter.param.ModelUploadOrEditParam

class QuickModelUploadOrEditOperator private constructor() : BaseQuickOperator() {

    fun loadAllData():MutableList<ModelUploadOrEditParam> {
        val modelUploadOrEditParams = mDaoSession.modelUploadOrEditParamDao.loadAll()
        return modelUploadOrEditParams
    }

    fun saveData(data: ModelUploadOrEditParam) {
        // saveInTx inserts or updates depending on whether the entity already has a key.
        mDaoSession.modelUploadOrEditParamDao.saveInTx(data)
    }

    fun hasLastModifiedData(serialize: String, username: String): Boolean {
        val queryBuilder = mDaoSession.modelUploadOrEditParamDao
            .queryBuilder()
            .where(
                mDaoSession.modelUploadOrEditParamDao.queryBuilder().and(
                    ModelUploadOrEditParamDao.Properties.Serialize.eq(serialize),
                    ModelUploadOrEditParamDao.Properties.Owner.eq(username)
                )
            )
        val list = queryBuilder.list()
        // True when at least one row matches both serialize and owner.
        return null != list && list.size > 0
    }

    fun loadLastModifiedData(serialize: String, username: String): ModelUploadOrEditParam {
        val queryBuilder = mDaoSession.modelUploadOrEditParamDao
            .queryBuilder()
            .where(
                mDaoSession.modelUploadOrEditParamDao.queryBuilder().and(
                    ModelUploadOrEditParamDao.Properties.Serialize.eq(serialize),
                    ModelUploadOrEditParamDao.Properties.Owner.eq(username)
                )
            )
        val list = queryBuilder.list()
        val modelEditHistoryParam: ModelUploadOrEditParam =
            if (list.size > 0) list[0] else {
                ModelUploadOrEditParam()
            }
        return modelEditHistoryParam
    }

    /**
     * 删除上次模型编辑记录
     */
    fun deleteModifiedData(serialize: String, username: String) {
        if (!hasLastModifiedData(serialize, username)) return
        val modelEditHistoryParam = loadLastModifiedData(serialize, username)
        // Only that first match is deleted, so with duplicate rows the others stay stored and
        // hasLastModifiedData still returns true.
        mDaoSession.modelUploadOrEditParamDao.delete(modelEditHistoryParam)
    }

    companion object {
        val instance: QuickModelUploadOrEditOperator by lazy {
            QuickModelUploadOrEditOperator()
        }
    }
}
