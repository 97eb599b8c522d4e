/*
 * Gives the coupon screens two server queries, the user's coupon details and the activity time.
 * Each method returns the getApiNew() Observable as it comes, without subscribing, so the caller
 * subscribes and reads the EasyResponse.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class UserCouponsRepository : KiriCoreRepository() {

    /**
     * 查询用户优惠券
     * @return Observable<EasyResponse<MyCouponDetailsInfo>>
     */
    fun queryMyCouponDetailsInfo(): Observable<EasyResponse<MyCouponDetailsInfo>> {
        return getApiNew().queryMyCouponDetailsInfo()
    }

    /**
     * 获取 black friday 2022活动时间
     */
    fun getBlackFriday2022ActivityTime(): Observable<EasyResponse<ActivityTime>> = getApiNew().getActivityTime()
}
