/*
 * Stores, finds and removes subscription purchase records in a greenDAO table through the
 * inherited mDaoSession, matching rows by user and product id. The delete path looks up the
 * matching record, removes its row by primary key, and then detaches the entity from the session.
 * Each of these two steps runs in its own safeRun block.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.PurchaseVIPInfoParamDao
import com.belnovik.libcore.dbcenter.param.PurchaseVIPInfoParam
import top.quanotra.mkbaselib.base.ktx.safeRun

/**
 * 订阅凭据仓库
 */
class QuickPurchaseVipOperator private constructor() : BaseQuickOperator() {

    companion object {
        val instance: QuickPurchaseVipOperator by lazy { QuickPurchaseVipOperator() }
    }

    /**
     * 获取用户当前订阅凭据
     */
    fun getOldPurchaseInfo(user:String,productId:String) : PurchaseVIPInfoParam?{
        val params = mDaoSession.purchaseVIPInfoParamDao.queryBuilder().where(
            mDaoSession.purchaseVIPInfoParamDao.queryBuilder().and(
                PurchaseVIPInfoParamDao.Properties.User.eq(user),PurchaseVIPInfoParamDao.Properties.ProductId.eq(productId)
            )
        ).list()
        // If several rows match, the first one in query order is returned. An empty or null result
        // gives null.
        return if(params!=null && params.size>0) params[0] else null
    }

    /**
     * 新增凭据
     * @param purchaseVIPInfoParam 凭据数据实体
     */
    fun addRecords(purchaseVIPInfoParam: PurchaseVIPInfoParam) {
        mDaoSession.purchaseVIPInfoParamDao.saveInTx(purchaseVIPInfoParam)
    }

    /**
     * 检测或删除当前凭据
     */
    fun delete(user:String,productId:String){
        // Only the first matching record is removed, so any other rows for the same user and
        // product remain.
        val its = getOldPurchaseInfo(user, productId)
        its?.apply {
            deleteByEntity(this)
        }
    }

    fun deleteById(id:Long){
        safeRun {
            mDaoSession.purchaseVIPInfoParamDao.deleteByKey(id)
        }
    }

    fun deleteByEntity(purchaseVIPInfoParam: PurchaseVIPInfoParam){
        safeRun {
            // A record whose id is null, such as one that was never saved, makes the !! throw
            // here.
            deleteById(purchaseVIPInfoParam.id!!)
        }

        // Detaching runs in a separate block placed after the key deletion.
        safeRun {
            mDaoSession.purchaseVIPInfoParamDao.detach(purchaseVIPInfoParam)
        }

    }
}
