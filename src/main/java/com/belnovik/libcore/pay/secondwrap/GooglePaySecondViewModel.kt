/*
 * Fetches the data a payment screen needs from the server, refreshes the stored user profile, and
 * reports billing failures to SensorsHelper. Each server call goes through requestData with a
 * success lambda and an InnerExceptionDealProcessor whose overridden handlers run the caller's
 * failure callback and return true. Results are handed to callbacks or posted to the LiveData
 * fields. The failure-reporting methods check serverOrderId.value before reporting, so when that
 * value is set decides which failures get sent.
 */
package com.belnovik.libcore.pay.secondwrap

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.network.bean.SubscriptionProductInfo


import java.text.SimpleDateFormat


import com.belnovik.libcore.network.ResponseCode
import net.DealStateCode

import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.util.EventPoster

/*
    负责：拉取谷歌支付需要的信息，更新用户信息。暂不管理Google SDK
*/
class GooglePaySecondViewModel(app: Application) : KiriBaseViewModel<GooglePaySecondRepository>(app) {

    // 新的域名
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(
        JalsaLixAppNewApi::class.java
    )

    // 服务器返回的orderId
    val serverOrderId = MutableLiveData<String>()

    // 服务器返回的商品信息
    val serverProductInfo = MutableLiveData<SubscriptionProductInfo>()

    // v2接口 服务器返回的商品信息
    var serverProductInfoV2 = MutableLiveData<List<SubscriptionGoods>>()

    // 支持订阅的商品（从Google获取的）
    val productDetailsList = MutableLiveData<List<ProductDetails>>()

    /**
     * Starts no request by itself; every call below runs only when a caller invokes it.
     */
    override fun autoLoadData() {

    }

    /**
     * The server result goes straight to onSuccess, and both the general-error and network-error
     * handlers end in onFailed, so a failure of either kind reaches the caller the same way.
     */
    fun getReviewParams(onSuccess: (ReviewParams) -> Unit, onFailed: () -> Unit = {}) {
        requestData(mModel.getReviewParams(), false, {
            onSuccess(it)
        }, object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    onFailed()
                    true
                }
            }

            override fun onNetworkError(): (Throwable) -> Boolean {
                return {
                    onFailed()
                    true
                }
            }
        })
    }

    /**
     * 从服务器获取订阅的商品id
     */
    fun loadProductIdFromServer(onFailed: () -> Unit) {
        // postValue is used rather than setValue, so the result can be delivered from whatever
        // thread requestData calls back on. Only onErrorAll is overridden here, so other error
        // kinds fall to the processor's defaults.
        requestData(mModel.getSubscriptionProductInfo(), false, {
            serverProductInfo.postValue(it)
        }, object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    onFailed()
                    true
                }
            }
        })
    }

    /**
     * 从服务器获取订阅的商品id
     */
    fun loadProductIdFromServerV2(onFailed: () -> Unit) {
        requestData(mModel.getActivityGoodsInfo(), false, {
            val sdfDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
            // The list is cast to MutableList so its iterator can remove entries, and the posted
            // list is the same object, filtered in place.
            val listIterator = (it as MutableList<SubscriptionGoods>).iterator()
            val date = System.currentTimeMillis()
            while (listIterator.hasNext()) {
                val t = listIterator.next()
                if (TextUtils.isEmpty(t.endTime.toString()) || TextUtils.isEmpty(t.startTime.toString()) || TextUtils.isEmpty(t.endTime.toString())) {
                    // continue skips the removal below, so an entry that reaches this line stays
                    // in the list.
                    continue
                }
                //过滤掉开始时间比现在晚，或者结束时间比现在早的
                if (date > t.startTime!!
                    && t.endTime!! > date
                ) {
                    // The comparisons are strict. With now = 1000, an entry with start 500 and end
                    // 2000 is kept. Start 1500 or end 900 falls through to removal, as does start
                    // exactly 1000.
                    continue
                }
                // Only entries whose time window does not contain the current moment get here.
                listIterator.remove()
            }
            serverProductInfoV2.postValue(it)
            // Logs the count, the first entry's activity id and type, and the whole list as JSON,
            // after filtering.
            Log.i(
                TAG,
                "jdoe 加载v2接口成功 ${it.size} ,actid:${it.firstOrNull()?.activityId},actType:${it.firstOrNull()?.activityType},数组:${
                    GsonUtils.toJson(it)
                }"
            )
        }, object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return { it ->
                    onFailed()
                    // Runs after onFailed, so the caller's failure handling happens before the log
                    // line.
                    Log.i(TAG, "jdoe 加载v2接口失败:$it")
                    true
                }
            }
        })
    }

    /*
        服务器请求区域
    */

    fun requestCurrentUserInfo(onFailed: () -> Unit, onSuccess: () -> Unit) {
        requestData(
            apiNew.getUserInfo(),
            false,
            {
                // The steps run in order: report the login, refresh UserInfoHelper, store the
                // email, and post the event that finishes the guide screen.
                SensorsHelper.eventLoginOK(it.id.toString())
                UserInfoHelper.loginOrRefresh(it)

                SafeSPUtils.putValue("email", it.email)

                EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")

                // The flag key appends the id from UserInfoHelper.getUserInfo(), which is read
                // after loginOrRefresh(it) has been called with the fresh data. onSuccess fires
                // only after all of these steps.
                SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.getUserInfo().id, true)
                onSuccess()
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        onFailed()
                        true
                    }
                }
            })
    }

    // 用于后端处理用户购买结果
    fun saveActivityBuyRecord(orderId: String, goodsActivityId: String?) {
        // The two pairs become a JSON request body, and goodsActivityId may be null. The success
        // lambda is empty, and both error handlers only return true, so the caller gets no result
        // either way.
        requestData(
            apiNew.saveActivityBuyRecord(
                arrayOf("orderId" to orderId, "goodsActivityId" to goodsActivityId).buildToRequestBody(RequestBodyType.JsonData)
            ),
            false,
            {
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }
            })
    }

    fun saveReviewState() {
        // Empty data and any error are both absorbed by handlers that return true, so this call
        // produces nothing the caller can observe.
        requestData(
            mModel.saveReviewState(),
            false,
            {
            },
            object : InnerExceptionDealProcessor {
                override fun emptyData(): () -> Boolean {
                    return {
                        true
                    }
                }

                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        true
                    }
                }
            })
    }

    fun sendFailedChangeResultToServer(failedStep: SubscriptionDealStep, failedReason: String, paySource: String) {
        // 只有已拿到服务器orderId时，才上报初始化阶段的错误
        if (serverOrderId.value != null) {
            // When serverOrderId has no value, nothing is reported. Only the three listed steps
            // are reported, and every other step does nothing.
            when (failedStep) {

                SubscriptionDealStep.GetProductDetailsFromGoogle -> {
                    SensorsHelper.eventBillingSDKState(failedStep, failedReason)
                }

                SubscriptionDealStep.GetProductIdFromServer -> {
                    SensorsHelper.eventBillingSDKState(failedStep, failedReason)
                }

                SubscriptionDealStep.InitClient -> {
                    SensorsHelper.eventBillingSDKState(failedStep, failedReason)
                }
                else -> {
                }
            }
        }
    }

    fun sendFailedResultToServer(failedStep: SubscriptionDealStep, failedReason: String, paySource: String) {

        // Unlike the method above, the three listed steps are reported whether or not
        // serverOrderId has a value.
        when (failedStep) {

            SubscriptionDealStep.GetProductDetailsFromGoogle -> {
                SensorsHelper.eventBillingSDKState(failedStep, failedReason)
            }

            SubscriptionDealStep.GetProductIdFromServer -> {
                SensorsHelper.eventBillingSDKState(failedStep, failedReason)
            }

            SubscriptionDealStep.InitClient -> {
                SensorsHelper.eventBillingSDKState(failedStep, failedReason)
            }
            else -> {
                // For any other step, this returns early when no server order id is known.
                if (serverOrderId.value == null) {
                    return
                }
                serverProductInfo.value
            }
        }
    }

    fun sendSuccessChangeResultEventToSensorServer(
        activity: AppCompatActivity,
        selectedProduct: ProductDetails,
        googleOrderId: String,
        paySource: String
    ) {
    }

    fun sendSuccessResultEventToSensorServer(
        activity: AppCompatActivity,
        selectedProduct: ProductDetails,
        googleOrderId: String,
        paySource: String
    ) {
    }
    /*
        小的承接流程
    */

    // 保存下一个subOrderId
    private fun saveNextSubInfo(
        orderId: String,
        purchaseToken: String,
        onFailed: () -> Unit,
        onSuccess: (orderId: String) -> Unit
    ) {
        // The value the server returns for this order id and purchase token is passed unchanged to
        // onSuccess. Any error calls onFailed instead.
        requestData(
            mModel.saveNextSubInfo(orderId, purchaseToken), false,
            {
                onSuccess(it)
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        onFailed()
                        true
                    }
                }
            })
    }

    private fun verifyAndConsumeSubscription(
        orderId: String, purchaseToken: String,
        productId: String, packageName: String,
        onError: (failedReason: String) -> Unit, onServerFailed: () -> Unit, onSuccess: () -> Unit) {

        // There are four outcomes. A true result calls onSuccess, and a false result calls onError
        // with a fixed message. A failed request dismisses the loading dialog, then calls onError
        // with the throwable's message. The SuccessPart response code calls onServerFailed.
        requestData(
            mModel.verifySubOrderStatus(orderId, purchaseToken, productId, packageName), false,
            {
                if (it) {
                    onSuccess()
                } else {
                    onError("请求服务器成功，服务器返回的isPurchased为false")
                }
            }, object : InnerExceptionDealProcessor {
                // Dismissing the loading dialog happens only on this path, before onError sees the
                // failure text.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        dismissLoadingDialog()
                        onError("请求服务器失败：${it.message}")
                        true
                    }
                }
            },
            // 服务器返回该错误码时交给onServerFailed处理
            object : SelfDealExceptionProcessor() {
                override fun codeProcessor(): (Int) -> Boolean {
                    return {
                        // codeRange below registers only SuccessPart, so this check matches the
                        // one code this processor is given. The lambda returns true even when the
                        // code does not match.
                        if (it == ResponseCode.Subscription.SuccessPart.code) {
                            onServerFailed()
                        }
                        true
                    }
                }

                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(ResultApiCode(ResponseCode.Subscription.SuccessPart.code))
                }
            })
    }

    /*
        通用的错误定义
    */
    // 设置为密封类，不可以再扩展了
    sealed class DealErrorCode(val code: Int) {

        /**
         * Network, server, timeout and unknown errors share GeneralFailure, while client and parse
         * errors share DataFailure, so the code value alone cannot tell members of the same group
         * apart.
         */
        object NetworkDealError : DealErrorCode(DealStateCode.GeneralFailure.code)

        object ServerDealError : DealErrorCode(DealStateCode.GeneralFailure.code)

        object ClientDealError : DealErrorCode(DealStateCode.DataFailure.code)

        object ParseDealError : DealErrorCode(DealStateCode.DataFailure.code)

        object TimeoutDealError : DealErrorCode(DealStateCode.GeneralFailure.code)

        object UnknownDealError : DealErrorCode(DealStateCode.GeneralFailure.code)

    }
}
