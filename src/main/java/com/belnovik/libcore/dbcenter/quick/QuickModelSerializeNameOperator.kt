/*
 * Keeps a lookup from a model's serialize string to its name and cover image in the serialize-name
 * table, reached through a single lazily created instance. The companion's fastSave and
 * fastSaveOfficial map network beans into ModelSerializeNameParam rows. They write those rows one
 * by one on a newly started thread, so callers return before the writes finish. queryInfo reads
 * the first row matching a serialize, and the remove methods delete rows that are either found by
 * query or passed in.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.ModelSerializeNameParamDao
import com.belnovik.libcore.dbcenter.param.ModelSerializeNameParam
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import top.quanotra.mkbaselib.base.ktx.safeRun

class QuickModelSerializeNameOperator private constructor() : BaseQuickOperator() {

    companion object {
        val instance: QuickModelSerializeNameOperator
            @Synchronized
            get() = instanceHolder

        private val instanceHolder: QuickModelSerializeNameOperator by lazy { QuickModelSerializeNameOperator() }

        fun fastSave(data: ModelTaskInfo) {
            // Wraps the single item in a list so that both overloads share the same threaded write
            // path.
            fastSave(arrayListOf(data))
        }

        fun fastSaveOfficial(data: List<OfficialRecommendModelInfo>?) {
            // A null list returns at once without starting a thread, while an empty list still
            // starts a thread that writes nothing.
            if (data == null) return

            Thread {
                if (data.isNotEmpty()) {
                    data.forEach { modelData ->
                        instance.saveSerializeAndName(ModelSerializeNameParam().apply {
                            modelName = modelData.name
                            // The id is stored in its string form, so queryInfo must be given that
                            // same text to find this row.
                            serialize = modelData.id.toString()
                            imageCoverUrl = modelData.imgPath
                        })
                    }
                }
            }.start()
        }

        fun fastSave(data: List<ModelTaskInfo>) {
            Thread {
                if (data.isNotEmpty()) {
                    data.forEach { modelData ->
                        instance.saveSerializeAndName(ModelSerializeNameParam().apply {
                            modelName = modelData.calculateName
                            serialize = modelData.serialize
                            imageCoverUrl = modelData.coverUrl
                        })
                    }
                }
            }.start()
        }
    }

    private fun saveSerializeAndName(data: ModelSerializeNameParam) {
        mDaoSession.modelSerializeNameParamDao.insertOrReplace(data)
    }

    fun queryInfo(serialize: String): ModelSerializeNameParam? {
        val query = mDaoSession.modelSerializeNameParamDao.queryBuilder()
            .where(ModelSerializeNameParamDao.Properties.Serialize.eq(serialize))
            .list()
        // When several rows share a serialize, only the first match is returned, and no match
        // gives null.
        if (query.size > 0) {
            return query[0]
        }

        return null
    }

    fun saveSerializeAndName(data: List<ModelSerializeNameParam>) {
        // Unlike the private overload, which writes one row at a time, this writes the whole list
        // through saveInTx in a single transaction.
        mDaoSession.modelSerializeNameParamDao.saveInTx(data)
    }

    fun removeSerialize(serialize: String) {
        val param =
            mDaoSession.modelSerializeNameParamDao.queryBuilder().where(ModelSerializeNameParamDao.Properties.Serialize.eq(serialize))
                .list()

        param?.forEach { item ->
            safeRun { mDaoSession.modelSerializeNameParamDao.deleteByKey(item.id) }
            safeRun { mDaoSession.modelSerializeNameParamDao.delete(item) }
        }
    }

    fun removeByList(data: List<ModelSerializeNameParam>) {
        data.forEach { item ->
            safeRun { mDaoSession.modelSerializeNameParamDao.deleteByKey(item.id) }
            safeRun { mDaoSession.modelSerializeNameParamDao.delete(item) }
        }
    }

    fun removeByData(it: ModelSerializeNameParam) {
        safeRun { mDaoSession.modelSerializeNameParamDao.deleteByKey(it.id) }
        safeRun { mDaoSession.modelSerializeNameParamDao.delete(it) }
    }

}
