/*
 * Fetches the user's coupon details and an activity time through the repository held in mModel.
 * Coupon details reach observers through a live-data event, while the activity time goes to
 * callbacks supplied by the caller.
 */
package com.altetra.usermodule.vm

import android.app.Application
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.MyCouponDetailsInfo
import com.altetra.usermodule.repository.UserCouponsRepository
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class UserCouponsViewModel(app: Application) : KiriBaseViewModel<UserCouponsRepository>(app) {

  val myCountInfoLoadedEvent = MKLiveData<MyCouponDetailsInfo>()

  override fun autoLoadData() {
  }

  fun queryCouponInfo() {
    // The exception processor overrides nothing, so only its default error handling applies to
    // this request.
    requestData(mModel.queryMyCouponDetailsInfo(), onDataSuccessLoaded = {
      myCountInfoLoadedEvent.postValue(it)
    }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {})
  }

  fun getBlackFriday2022ActivityTime(onFailed: () -> Unit, onSuccess: (ActivityTime) -> Unit) {
    requestData(mModel.getBlackFriday2022ActivityTime(), onDataSuccessLoaded = {
      onSuccess(it)
    }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
      // Every error goes to onFailed, so callers learn of a failure through their callback rather
      // than through live data.
      override fun onErrorAll(): (Throwable) -> Boolean = {
        onFailed()
        true
      }
    })
  }

}
