/*
 * Records serialize strings in the cropped-serialize table through a single lazily created
 * instance. croppedNew inserts a row, hasSerialize checks whether any row holds a given serialize,
 * and clickedNew deletes every row holding it. All three use the DAO session inherited from
 * BaseQuickOperator, so calls through the shared instance reach the same table.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.ModelCroppedSerializeParamDao
import com.belnovik.libcore.dbcenter.param.ModelCroppedSerializeParam
import top.quanotra.mkbaselib.base.ktx.safeRun

class QuickModelCroppedSerializeOperator private constructor() : BaseQuickOperator() {

    companion object {
        val instance: QuickModelCroppedSerializeOperator
            @Synchronized
            get() = instanceHolder

        private val instanceHolder: QuickModelCroppedSerializeOperator by lazy { QuickModelCroppedSerializeOperator() }
    }

    fun croppedNew(serializeString: String) {
        val data = ModelCroppedSerializeParam().apply {
            serialize = serializeString
        }
        mDaoSession.modelCroppedSerializeParamDao.insertOrReplace(data)
    }

    fun hasSerialize(serialize: String): Boolean {
        val list = mDaoSession.modelCroppedSerializeParamDao.queryBuilder()
            .where(
                ModelCroppedSerializeParamDao.Properties.Serialize.eq(serialize)
            ).list()

        return list.size > 0
    }

    fun clickedNew(serialize: String) {
        val list = mDaoSession.modelCroppedSerializeParamDao.queryBuilder()
            .where(
                ModelCroppedSerializeParamDao.Properties.Serialize.eq(serialize)
            ).list()

        // The query returns every row with an equal serialize, so any duplicates are all removed,
        // and an empty result deletes nothing.
        list?.forEach { item ->
            safeRun { mDaoSession.modelCroppedSerializeParamDao.deleteByKey(item.id) }
            safeRun { mDaoSession.modelCroppedSerializeParamDao.delete(item) }
        }
    }

}
