/*
 * Reads and deletes greenDAO records of model purchases, keyed by user and serialize.
 * getOldPurchaseModelInfo returns the first match or null. delete looks a record up that way and
 * hands it to deleteByEntity, and deleteUserData passes all of a user's rows to deleteByEntity on
 * a background thread. deleteByEntity removes the row by id, then detaches the object from the
 * session, each step in its own safeRun block.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.PurchaseModelInfoParamDao
import com.belnovik.libcore.dbcenter.param.PurchaseModelInfoParam
import top.quanotra.mkbaselib.base.ktx.safeRun

class QuickPurchaseModelOperator private constructor() : BaseQuickOperator() {

    fun deleteUserData(user:String) {
        // Returns before anything is deleted, because the query and deletions run on a new thread.
        Thread {
            val purchaseModelInfoParams = mDaoSession.purchaseModelInfoParamDao.queryBuilder().where(
                PurchaseModelInfoParamDao.Properties.User.eq(user)
            ).list()
            for (v in purchaseModelInfoParams) {
                deleteByEntity(v)
            }
        }.start()
    }


    /**
     * 获取之前的模型购买信息
     */
    fun getOldPurchaseModelInfo(user: String, serialize: String): PurchaseModelInfoParam? {
        val queryBuilder = mDaoSession.purchaseModelInfoParamDao
            .queryBuilder()
            .where(
                mDaoSession.purchaseModelInfoParamDao.queryBuilder().and(
                    PurchaseModelInfoParamDao.Properties.User.eq(user),
                    PurchaseModelInfoParamDao.Properties.Serialize.eq(serialize)
                )
            )
        val list = queryBuilder.list()

        // With several matches only the first is returned, and no match gives null rather than a
        // blank object.
        if (list != null && list.size > 0) {
            return list[0]
        }
        return null
    }

    /**
     * 新增模型购买记录
     */
    fun addRecords(purchaseModelInfoParam: PurchaseModelInfoParam) {
        mDaoSession.purchaseModelInfoParamDao.saveInTx(purchaseModelInfoParam)
    }


    fun delete(user: String, productId: String) {
        // productId is passed as the serialize argument, so it must hold the value stored in
        // Serialize.
        val oldPurchaseVIPInfo = getOldPurchaseModelInfo(user, productId)
        oldPurchaseVIPInfo?.let { deleteByEntity(oldPurchaseVIPInfo) }
    }

    fun deleteById(id: Long) {
        safeRun {
            mDaoSession.purchaseModelInfoParamDao.deleteByKey(id)
        }
    }

    fun deleteByEntity(purchaseVIPInfoParam: PurchaseModelInfoParam) {
        safeRun {
            deleteById(purchaseVIPInfoParam.id)
        }
        safeRun {
            // detach drops the object from the session's identity scope, so later queries do not
            // return this cached instance.
            mDaoSession.purchaseModelInfoParamDao.detach(purchaseVIPInfoParam)
        }
    }

    companion object{
        val instance: QuickPurchaseModelOperator by lazy {
            QuickPurchaseModelOperator()
        }
    }
}
