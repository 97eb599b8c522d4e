/*
 * Recovers a Google Play purchase that the server never credited. check() reads the first cached
 * DropOrderCheck row on the IO scope, and if it belongs to the current non-VIP user with payStatus
 * 1, connect() queries Play for purchases of that row's type. When the latest purchase qualifies,
 * startPayCreateOrder creates a new server order and verifyLastStepInServer asks the server to
 * verify it. A negative answer or a failed request goes through restartVerify, which waits and
 * retries before it reports a failure event, while a positive answer posts a LiveEventBus event.
 * The testStep counter and both coroutine scopes are shared state, and check() resets them.
 */
package com.belnovik.libcore.helper.pay.manager

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.helper.ReplenishmentHelper
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.DropOrderCheck
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.PayMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.blankj.utilcode.util.GsonUtils

/**
 * Looks for a Google Play purchase whose order was not completed on the server
 * and finishes creating and verifying it.
 */
class DropManager private constructor() {
    /**
     * Used by verifyLastStepInServer; startPayCreateOrder looks up its own local copy of the same
     * API.
     */
    private val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    private var dropHelper: ReplenishmentHelper? = null
    /**
     * Runs on every check(), so each check run gets a new ReplenishmentHelper.
     */
    private fun init(): DropManager {
        dropHelper = ReplenishmentHelper()
        return instance
    }
    /**
     * Counts verification failures since the last check(). With retries at values 1, 2 and 3, the
     * fourth failure makes it 4 and reports the order as failed instead of retrying.
     */
    private var testStep = 0
    /**
     * Holds database work and retry delays; check() cancels its children first, so a retry still
     * waiting in delay from an earlier run never fires.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * Asks GooglePayStoreHelper for purchases of the row's googlePayType; a connection failure is
     * only logged and the cached row stays for the next check.
     */
    private fun queryLastStore(dropOrderCheck: DropOrderCheck){
        GooglePayStoreHelper().queryPurchasesAsync(
            payType = dropOrderCheck.googlePayType,
            onConnectFailedTmp = { _, s ->
                PayLog.i(TAG, "check: 查询上一单失败")
            },
            onConnectSuccessTmp = { res ->
                if (res.isEmpty()) {
                    // No purchases means nothing to recover, so the row is left in the database
                    // untouched.
                    return@queryPurchasesAsync
                }
                runCatching {
                    // The last element of the result list is treated as the most recent purchase;
                    // the surrounding runCatching swallows any exception, including a failed cast.
                    val currLastPurchasesDetails: Purchase = res[res.lastIndex] as Purchase
                    PayLog.i(TAG, "dispatch:查询play store中上笔订单: size:${res.size}," + currLastPurchasesDetails.n())
                    // An empty or null userId on the row never counts as the same user, even if
                    // the current id string is also empty.
                    val isSameUser = TextUtils.equals(UserInfoHelper.getUserInfo().id.toString(), dropOrderCheck.userId) && !TextUtils.isEmpty(dropOrderCheck.userId)
                    // Recovery starts only when all five conditions hold: n() is false, the user
                    // is not VIP, the user is not a guest, the row belongs to this user and
                    // payStatus is 1.
                    if (!currLastPurchasesDetails.n() && !UserInfoHelper.getUserInfo().isVip && !UserInfoHelper.isGuestUser() && isSameUser && dropOrderCheck.payStatus == 1) {
                        PayLog.i(TAG, "queryLastStore: 有掉单,需要处理")
                        startPayCreateOrder(dropOrderCheck, currLastPurchasesDetails)
                    }
                    // A same-user VIP means the purchase is already credited, so every cached row
                    // is deleted; isVip is read again inside the coroutine because it can change
                    // before the launch runs.
                    if (UserInfoHelper.getUserInfo().isVip && isSameUser) {
                        runCatching {
                            ioScope.launch {
                                if (UserInfoHelper.getUserInfo().isVip) {
                                    val appDatabase = AppDatabase.getOrCreateDatabase()
                                    appDatabase.getDropOrderCheckDao().deleteAll()
                                }
                            }
                        }
                    }
                }
            })

    }
    /**
     * Called by verifyLastStepInServer after a negative or failed verification. It reuses the
     * existing orderId instead of creating a new order, and purchase may be null.
     */
    internal fun restartVerify(
        orderId: String,
        dropOrderCheck: DropOrderCheck,
        currLastPurchasesDetails: Purchase?,reason:String
    ) {
        this.testStep++
        if (this.testStep > 3) {
            // Past the retry limit the cached row becomes a PayFailed event with step VerifyOrder.
            // A null priceAmount gives money -1.0f but paymentPrice the string "null", since
            // toString on a null value yields that text.
            val payFailed = PaySdk.PayFailed()
            payFailed.step = SubscriptionDealStep.VerifyOrder
            payFailed.orderId = dropOrderCheck.serverOrderId
            payFailed.type = dropOrderCheck.payType.toString()
            payFailed.money = dropOrderCheck.priceAmount ?: -1.0f
            payFailed.transactionId = dropOrderCheck.gpaId.toString()
            payFailed.offerId = dropOrderCheck.offerId.toString()
            payFailed.currency = dropOrderCheck.currency.toString()
            payFailed.currencyCode = dropOrderCheck.currencyCode.toString()
            payFailed.serialize = dropOrderCheck.serverOrderId
            payFailed.productId = dropOrderCheck.productId.toString()
            payFailed.failReason = reason
            payFailed.paymentSource =dropOrderCheck.sourcePage.toString()
            payFailed.paymentPrice =dropOrderCheck.priceAmount.toString()
            // The failure is only reported; the row is not deleted, so the next check() can try
            // the same purchase again.
            GooglePayEventUtil.eventUserSupplement(payFailed, currLastPurchasesDetails)
        } else {
            //delay
            ioScope.launch {
                // The user conditions are checked again inside the coroutine, because the user may
                // have become VIP or changed account since the failure.
                val isSameUser = TextUtils.equals(UserInfoHelper.getUserInfo().id.toString(), dropOrderCheck.userId) && !TextUtils.isEmpty(dropOrderCheck.userId)
                if (!UserInfoHelper.getUserInfo().isVip && isSameUser&&dropOrderCheck.payStatus==1) {
                    // Five seconds pass between attempts, so three retries add at least fifteen
                    // seconds before the failure is reported.
                    delay(5000)
                    verifyLastStepInServer(orderId, dropOrderCheck, currLastPurchasesDetails)
                }
                // The cleanup runs whether or not a retry was scheduled, and it only deletes rows
                // when the same user is VIP by then.
                runCatching {
                    ioScope.launch {
                        if (UserInfoHelper.getUserInfo().isVip&& isSameUser) {
                            val appDatabase = AppDatabase.getOrCreateDatabase()
                            appDatabase.getDropOrderCheckDao().deleteAll()
                        }
                    }
                }
            }
        }
    }
    /**
     * Creates a server order for the recovered purchase and, on success, verifies it against the
     * new order id.
     */
    private fun startPayCreateOrder(
        dropOrderCheck: DropOrderCheck,
        currLastPurchasesDetails: Purchase
    ) {

        Log.d(TAG, " 准备创建订单和处理掉单。需要处理掉单的productId -> ${dropOrderCheck.productId}")
        Log.d(TAG, " 准备创建订单和处理掉单。需要处理掉单的productDetails -> $currLastPurchasesDetails。开始创建订单 ....")
        val apiNew = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
        // The two bodies differ only in the offerId entry: it is sent only when offerId is
        // non-empty, and in that case isOffer is true. A null or empty serverOrderId is sent as an
        // empty serialize string.
        val params = (if (!TextUtils.isEmpty(dropOrderCheck.offerId)) {
                    arrayOf(
                        "payType" to PayMethod.GooglePay.value,
                        "type" to dropOrderCheck.payType,
                        "projectId" to dropOrderCheck.productId,
                        "serialize" to if(TextUtils.isEmpty(dropOrderCheck.serverOrderId)) "" else dropOrderCheck.serverOrderId,
                        "currencyCode" to (dropOrderCheck.currencyCode ?: ""),
                        "currency" to (dropOrderCheck.currency ?: ""),
                        "isOffer" to !TextUtils.isEmpty(dropOrderCheck.offerId),
                        "isOfferCode" to !TextUtils.isEmpty(dropOrderCheck.promoCode),
                        "offerId" to dropOrderCheck.offerId,
                        "remarks" to dropOrderCheck.remarks
                    )
                }else{
                     arrayOf(
                         "payType" to PayMethod.GooglePay.value,
                         "type" to dropOrderCheck.payType,
                         "projectId" to dropOrderCheck.productId,
                         "serialize" to if(TextUtils.isEmpty(dropOrderCheck.serverOrderId)) "" else dropOrderCheck.serverOrderId,
                         "currencyCode" to (dropOrderCheck.currencyCode ?: ""),
                         "currency" to (dropOrderCheck.currency ?: ""),
                         "isOfferCode" to !TextUtils.isEmpty(dropOrderCheck.promoCode),
                         "isOffer" to !TextUtils.isEmpty(dropOrderCheck.offerId),
                         "remarks" to dropOrderCheck.remarks
                     )
                 }).buildToRequestBody(RequestBodyType.JsonData)
        // On success the returned order id is passed straight to verification. Any error is only
        // logged and returns true, with no retry at this step and the row kept.
        requestData(
            apiNew.requestCreateOrder(
                params
            ),
            onDataSuccessLoaded = { orderId ->
                Log.d(
                    TAG,
                    " 准备创建订单。 -> 开始创建订单 .... 成功！订单号 -> $orderId。准备唤起支付！！"
                )
                verifyLastStepInServer(orderId, dropOrderCheck, currLastPurchasesDetails)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll() = { it: Throwable ->
                    Log.d(
                        TAG,
                        " 准备创建订单的productDetails -> $dropOrderCheck。开始创建订单 .... 失败！"
                    )
                    true
                }
            }
        )
    }

    /**
     * Sends the order id, the product id as subscriptionId, and two values from the purchase; both
     * purchase values are null when no purchase is given.
     */
    internal fun verifyLastStepInServer(
        orderId: String,
        dropOrderCheck: DropOrderCheck,
        currLastPurchasesDetails: Purchase?
    ) {
        requestData(
            apiNew.verifySubOrderStatus(
                arrayOf(
                        "orderId" to orderId,
                        "subscriptionId" to dropOrderCheck.productId,
                        "purchaseToken" to currLastPurchasesDetails?.j(),
                        "transactionId" to currLastPurchasesDetails?.c(),
                    ).buildToRequestBody(RequestBodyType.JsonData)
            ),
            onDataSuccessLoaded = { isPurchased ->
                val isSameUser = TextUtils.equals(UserInfoHelper.getUserInfo().id.toString(), dropOrderCheck.userId) && !TextUtils.isEmpty(dropOrderCheck.userId)
                if (isPurchased) {
                    // The server confirmed the purchase for this order.
                    Log.d(TAG, "掉单处理结果 -> 成功！ 已升级为VIP")
                    // Rows are deleted only if local user info already shows VIP; if it does not
                    // yet, the row stays and a later check() sees it again.
                    runCatching {
                        ioScope.launch {
                            if (UserInfoHelper.getUserInfo().isVip&& isSameUser) {
                                val appDatabase = AppDatabase.getOrCreateDatabase()
                                appDatabase.getDropOrderCheckDao().deleteAll()
                            }
                        }
                    }
                    // The analytics upload is wrapped on its own, so a failure there cannot stop
                    // the VIP event posted below.
                    runCatching {
                        PayLog.i(TAG, "掉单处理成功 开始上传埋点")
                        val paySuccess = PaySdk.PaySuccess()
                        paySuccess.orderId = dropOrderCheck.serverOrderId
                        paySuccess.type = dropOrderCheck.payType.toString()
                        paySuccess.money = dropOrderCheck.priceAmount ?: -1.0f
                        paySuccess.paymentSource = dropOrderCheck.sourcePage.toString()
                        paySuccess.transactionId = dropOrderCheck.gpaId.toString()
                        paySuccess.offerId = dropOrderCheck.offerId.toString()
                        paySuccess.currency = dropOrderCheck.currency.toString()
                        paySuccess.currencyCode = dropOrderCheck.currencyCode.toString()
                        paySuccess.productId = dropOrderCheck.productId.toString()
                        paySuccess.paymentPrice = dropOrderCheck.priceAmount.toString()

                        GooglePayEventUtil.eventUserSupplement(
                            paySuccess,
                            currLastPurchasesDetails
                        )
                        PayLog.i(TAG, "掉单处理成功 开始上传埋点 参数:${GsonUtils.toJson(paySuccess)}")
                    }

                        PayLog.i(TAG, "发送成为vip消息 更新用户信息")
                        // Posts true under this key after every confirmed verification, even when
                        // the analytics step failed.
                        LiveEventBus.get(
                            "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING",
                            Boolean::class.java
                        ).post(true)
                } else {
                    // Verification returned false, meaning the server has not credited the
                    // purchase.
                    PayLog.d(TAG, "掉单处理结果 -> 失败！ isPurchased 为false")

                    // A retry is scheduled only while the user is still a non-VIP owner of a row
                    // with payStatus 1, so a user switch stops the retry chain.
                    if (!UserInfoHelper.getUserInfo().isVip && isSameUser&&dropOrderCheck.payStatus==1) {
                        restartVerify(orderId, dropOrderCheck, currLastPurchasesDetails,"掉单处理结果 -> 失败！ isPurchased 为false")
                    }
                    runCatching {
                        ioScope.launch {
                            if (UserInfoHelper.getUserInfo().isVip&& isSameUser) {
                                val appDatabase = AppDatabase.getOrCreateDatabase()
                                appDatabase.getDropOrderCheckDao().deleteAll()
                            }
                        }
                    }
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {

                // A failed request takes the same retry-then-cleanup path as a negative answer,
                // but records a different failure reason.
                override fun onErrorAll() = { it: Throwable ->
                    Log.d(
                        TAG,
                        "掉单处理最后一步请求失败！"
                    )
                    val isSameUser = TextUtils.equals(UserInfoHelper.getUserInfo().id.toString(), dropOrderCheck.userId) && !TextUtils.isEmpty(dropOrderCheck.userId)
                    if (!UserInfoHelper.getUserInfo().isVip && isSameUser&&dropOrderCheck.payStatus==1) {
                        restartVerify(orderId, dropOrderCheck, currLastPurchasesDetails,"掉单处理最后一步请求失败。VerifyOrder失败咯")
                    }
                    runCatching {
                        ioScope.launch {
                            if (UserInfoHelper.getUserInfo().isVip&& isSameUser) {
                                val appDatabase = AppDatabase.getOrCreateDatabase()
                                appDatabase.getDropOrderCheckDao().deleteAll()
                            }
                        }
                    }
                    true
                }
            },
            selfDealProcessor = object : SelfDealExceptionProcessor() {
                // Lists the single result code this processor claims:
                // GooglePurchaseDifferentAccount.
                override fun codeRange(): MutableList<ResultApiCode> {
                    return mutableListOf(ResultApiCode(ResponseCode.User.GooglePurchaseDifferentAccount.code))
                }

                // For that code a PayFailed event is reported at once with no retry and no row
                // deletion, so the same row can come up again on the next check().
                override fun codeProcessor() = { resultCode: Int ->
                    if (resultCode == ResponseCode.User.GooglePurchaseDifferentAccount.code) {
                        Log.d(TAG, "掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况")
                        val payFailed = PaySdk.PayFailed()
                        payFailed.step = SubscriptionDealStep.VerifyOrder
                        payFailed.orderId = dropOrderCheck.serverOrderId
                        payFailed.type = dropOrderCheck.payType.toString()
                        payFailed.money = dropOrderCheck.priceAmount ?: -1.0f
                        payFailed.transactionId = dropOrderCheck.gpaId.toString()
                        payFailed.offerId = dropOrderCheck.offerId.toString()
                        payFailed.currency = dropOrderCheck.currency.toString()
                        payFailed.currencyCode = dropOrderCheck.currencyCode.toString()
                        payFailed.serialize = dropOrderCheck.serverOrderId
                        payFailed.productId = dropOrderCheck.productId.toString()
                        payFailed.paymentPrice = dropOrderCheck.priceAmount.toString()
                        payFailed.paymentSource = dropOrderCheck.sourcePage.toString()
                        payFailed.failReason = "掉单处理最后一步请求失败： 当前谷歌账号已帮其他平台账号购买了 VIP 的情况"

                        GooglePayEventUtil.eventUserSupplement(payFailed, currLastPurchasesDetails)
                    }
                    true
                }
            }
        )
    }

    companion object {
        /**
         * There is one shared instance, created lazily under a lock; the private constructor
         * prevents any other.
         */
        val instance: DropManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DropManager() }
        const val TAG = "jdoe 掉单检查工具类"
        var HomePage = "APP 首页"
        var Subscription = "会员页面初始化"
    }
    /**
     * Entry point for each check: it cancels pending scope work, re-initialises the helper, and
     * resets testStep so the new run gets a full set of retries.
     */
    fun check() {
        ioScope.coroutineContext.cancelChildren()
        mainScope.coroutineContext.cancelChildren()
        init()
        testStep = 0
        runCatching {
            ioScope.launch {
                if (!UserInfoHelper.getUserInfo().isVip) {
                    //查询DB是否有缓存的上笔订单
                    val appDatabase = AppDatabase.getOrCreateDatabase()
                    val dropOrderCheckDao = appDatabase.getDropOrderCheckDao()
                    // Only the first cached row is examined; any other rows wait until it is
                    // removed.
                    val first = dropOrderCheckDao.getFirst()
                    PayLog.i(TAG, "check:本地是否有掉单的:${GsonUtils.toJson(first)}")
                    if (first != null) {
                        val sameUserId = TextUtils.equals(UserInfoHelper.getUserInfo().id.toString(), first.userId) && !TextUtils.isEmpty(first.userId)
                        // Rows of another user, or rows with a payStatus other than 1, are left in
                        // place and never trigger a Play query.
                        if ((sameUserId && first.payStatus == 1)) {
                            connect(first)
                        }
                    }
                }else{
                    // For a VIP user all rows are cleared, but only when the first row belongs to
                    // that user; rows from other accounts are kept.
                    runCatching {
                        ioScope.launch {
                            if (UserInfoHelper.getUserInfo().isVip){
                                val appDatabase = AppDatabase.getOrCreateDatabase()
                                val dropOrderCheckDao = appDatabase.getDropOrderCheckDao()
                                val first = dropOrderCheckDao.getFirst()
                                PayLog.i(TAG, "check:本地是否有掉单的:${GsonUtils.toJson(first)}")
                                val sameUserId = first != null && TextUtils.equals(UserInfoHelper.getUserInfo().id.toString(), first.userId) && !TextUtils.isEmpty(first.userId)
                                if ((sameUserId)) {
                                    appDatabase.getDropOrderCheckDao().deleteAll()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Skips the database lookup and the testStep reset, so a caller must pass a row it has already
     * checked.
     */
    fun connect(dropOrderCheck:DropOrderCheck) {
        queryLastStore(dropOrderCheck)
    }

}
