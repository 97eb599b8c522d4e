/*
 * Drives the purchase flow for the premium screen by keeping server product data, Google Play
 * product details, the user's current choice and the server order id in LiveData fields that the
 * screen fills and reads. startSubscription asks the server for an order id through createOrder,
 * then hands the matching Google product and a purchase listener to the billing helper. Verifying
 * the order, saving the next subscription and saving activity records are separate public calls.
 * The four reporting methods read the same shared fields, and each returns without sending
 * anything when the selection it reads is still unset.
 */
package com.altetra.vipmodule.vm

import android.app.Application

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.helper.GoogleBillingPayHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.network.bean.SubscriptionGoods
import kotlin.jvm.internal.Ref
import com.belnovik.libcore.network.ProductType
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import com.altetra.vipmodule.adapter.PremiumCardInfo
import com.altetra.vipmodule.repository.GetProRepository
import com.altetra.vipmodule.ui.GetProActivity

import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.belnovik.libcore.pay.priceAmount
import com.belnovik.libcore.pay.currencySymbol

/**
 * Every request goes through requestData with false as its second argument and the repository from
 * the base class as mModel. Results come back through callbacks or LiveData posts, never through
 * return values.
 */
class GetProViewModel(app: Application) : KiriBaseViewModel<GetProRepository>(app) {
    //要购买的信息
    val nowSelectPro: MutableLiveData<PremiumCardInfo> = MutableLiveData()

    //服务器返回的订单id
    val serverOrderId: MutableLiveData<String> = MutableLiveData()

    //服务器上的产品信息
    val serverProductInfo: MutableLiveData<SubscriptionProductInfo> = MutableLiveData()

    //v2接口 服务器返回的商品信息
    val serverProductInfoV2: MutableLiveData<List<SubscriptionGoods>> = MutableLiveData()

    //从google商店请求回来的产品信息
    val productDetailsList: MutableLiveData<MutableList<ProductDetails>> = MutableLiveData()


    /**
     * 从服务器获取订阅产品信息
     */
    fun loadProductIdFromServer(onFailed: () -> Unit) {
        // Success posts the whole product info. startSubscription returns early until it has
        // arrived, and the failure events read their money values from it.
        requestData(mModel.getSubscriptionProductInfo(), false, { data -> serverProductInfo.postValue(data) },
            FailureCallbackProcessor(onFailed))
    }

    /**
     * 从服务器获取活动商品信息，只保留当前时间处于活动时间内的商品
     */
    fun loadProductIdFromServerV2(onFailed: () -> Unit) {
        // Each goods item is kept or dropped against one clock reading taken when the response
        // arrives, not when the request was sent.
        requestData(mModel.getActivityGoodsInfo(), false, { data ->
            val now = System.currentTimeMillis()
            serverProductInfoV2.postValue(data.filter {
                // An item missing either bound is always kept; otherwise both bounds are
                // exclusive, e.g. startTime 1000 and endTime 2000 keep it at now 1500 but drop it
                // at now 1000 or 2000.
                it.startTime == null || it.endTime == null || (now > it.startTime!! && it.endTime!! > now)
            })
        }, FailureCallbackProcessor(onFailed))
    }

    /**
     * 保存活动购买记录，失败不处理
     */
    fun saveActivityBuyRecord(orderId: String, activityId: String?) {
        // Success does nothing and errors go to SilentErrorProcessor, so the caller never learns
        // the outcome.
        requestData(mModel.saveActivityBuyRecord(orderId, activityId), false, {}, SilentErrorProcessor())
    }

    /**
     * 请求订单号
     */
    private fun createOrder(
        subscriptionProductInfo: SubscriptionProductInfo,
        dataList: MutableList<ProductDetails>,
        onFailed: (String) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // Returns without calling either callback when nothing is selected, so a caller waiting on
        // onFailed or onSuccess gets no reply.
        if (nowSelectPro.value == null) {
            return
        }
        // Maps the selected gear type to one of the server's product ids; the when has no else and
        // covers every gear type, so a new type must also be added here and in each matching when
        // below.
        val productId: String = when (nowSelectPro.value!!.type) {
            PaymentGearType.Month -> {
                subscriptionProductInfo.monthProduct.productId
            }
            PaymentGearType.Year -> {
                subscriptionProductInfo.yearProduct.productId
            }
            PaymentGearType.BlackFriday2022Year -> {
                subscriptionProductInfo.blackFridayYearProduct2022.productId
            }
            PaymentGearType.Christmas2022Year -> {
                subscriptionProductInfo.christmasYearProduct2022.productId
            }
            PaymentGearType.OneYearAnniversaryMonth -> {
                subscriptionProductInfo.currentOneYearAnniversaryMonthlyProduct.productId
            }
            PaymentGearType.OneYearAnniversaryYear -> {
                subscriptionProductInfo.currentOneYearAnniversaryYearlyProduct.productId
            }
        }
        // Picks the Google details whose productId matches; the loop does not stop at a match, so
        // with duplicates the last one wins, and with none it stays null.
        var productDetails: ProductDetails? = null
        for (details: ProductDetails in dataList) {
            if (details.productId == productId) {
                productDetails = details
            }
        }
        // Monthly gears become VIPMonthly and every yearly or promotional year gear becomes
        // VIPYearly. Currency code, symbol and price come from the first pricing phase of the
        // first offer, falling back to empty strings and 0.0F when no details matched.
        requestData(
            mModel.createOrder(
                when (nowSelectPro.value!!.type) {
                    PaymentGearType.Month,
                    PaymentGearType.OneYearAnniversaryMonth -> ProductType.VIPMonthly
                    PaymentGearType.Year,
                    PaymentGearType.BlackFriday2022Year,
                    PaymentGearType.Christmas2022Year,
                    PaymentGearType.OneYearAnniversaryYear -> ProductType.VIPYearly
                },
                productId,
                productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: "",
                productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                    it.currencySymbol
                } ?: "",
                productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                    it.priceAmount
                } ?: 0.0F
            ),
            false,
            onSuccess,
            object : InnerExceptionDealProcessor {
                // Any request error is turned into one prefixed message, so onFailed receives text
                // rather than the throwable.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    onFailed("请求服务器失败：${it.message}")
                    true
                }
            }
        )
    }

    /**
     * 保存订单信息
     */
    fun saveNextSubInfo(
        orderId: String,
        productId: String,
        onFailed: () -> Unit,
        onSuccess: (String) -> Unit
    ) {
        // Passes the server's result straight to onSuccess; an error only runs onFailed, without
        // its cause.
        requestData(mModel.saveNextSubInfo(orderId, productId), false, onSuccess, FailureCallbackProcessor(onFailed))
    }

    /**
     * 验证订阅订单
     */
    fun verifyAndConsumeSubscription(
        orderIdFromServer: String,
        productId: String,
        purchaseToken: String,
        googleOrderId: String,
        onVerifyFailed: (String) -> Unit,
        onAccountExistError: () -> Unit,
        onPurchaseOk: () -> Unit
    ) {
        // A successful response carries a boolean: true runs onPurchaseOk, false is reported as a
        // verify failure with a fixed message. onAccountExistError is reached only through
        // ResultCodeProcessor, passed after the error processor.
        requestData(
            mModel.verifySubOrderStatus(orderIdFromServer, productId, purchaseToken, googleOrderId),
            false,
            { if (it) onPurchaseOk() else onVerifyFailed("请求服务器成功，服务器返回的isPurchased为false") },
            object : InnerExceptionDealProcessor {
                // Errors dismiss the loading dialog before reporting; the success-with-false path
                // does not dismiss it here.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    onVerifyFailed("请求服务器失败：${it.message}")
                    true
                }
            },
            ResultCodeProcessor(onAccountExistError)
        )
    }

    /**
     * 发送修改订阅失败结果到服务器
     */
    fun sendFailedChangeResultToServer(
        failedStep: SubscriptionDealStep,
        failedReason: String,
        paySource: String
    ) {
        // Both guards come before the step check, so even billing-SDK failures are dropped here
        // until an order id exists, unlike in sendFailedResultToServer.
        if (nowSelectPro.value == null) {
            return
        }
        if (serverOrderId.value == null) {
            return
        }
        // Failures at client init, loading product ids or loading Google details are logged as
        // billing SDK state, not as a subscription change.
        if (failedStep == SubscriptionDealStep.GetProductDetailsFromGoogle ||
            failedStep == SubscriptionDealStep.GetProductIdFromServer ||
            failedStep == SubscriptionDealStep.InitClient
        ) {
            // The SDK-state event gets only the step and reason, with no order id or price.
            SensorsHelper.eventBillingSDKState(failedStep, failedReason)
        } else {
            // The same gear-to-name table appears in all four reporting methods.
            SensorsHelper.eventUserChangeSubscription(
                paymentContent = when (nowSelectPro.value!!.type) {
                    PaymentGearType.Month -> "PaymentMonthlyVIP"
                    PaymentGearType.Year -> "PaymentYearlyVIP"
                    PaymentGearType.BlackFriday2022Year -> "2022BlackFridayYearly"
                    PaymentGearType.Christmas2022Year -> "2022ChristmasYearly"
                    PaymentGearType.OneYearAnniversaryMonth -> "1YearAnniversaryMonthly"
                    PaymentGearType.OneYearAnniversaryYear -> "1YearAnniversaryYearly"
                },  // 产品名称
                orderId = serverOrderId.value!!,
                transactionId = "",
                money = when (nowSelectPro.value!!.type) {
                    // Money is the server-side price of the chosen gear converted to Float and
                    // always tagged as USD, not the Google price.
                    PaymentGearType.Month -> {
                        serverProductInfo.value!!.monthProduct.price.toFloat()
                    }
                    PaymentGearType.Year -> {
                        serverProductInfo.value!!.yearProduct.price.toFloat()
                    }
                    PaymentGearType.BlackFriday2022Year -> {
                        serverProductInfo.value!!.currentBlackFridayProduct2022.price.toFloat()
                    }
                    PaymentGearType.Christmas2022Year -> {
                        serverProductInfo.value!!.currentChristmasProduct2022.price.toFloat()
                    }
                    PaymentGearType.OneYearAnniversaryMonth -> {
                        serverProductInfo.value!!.currentOneYearAnniversaryMonthlyProduct.price.toFloat()
                    }
                    PaymentGearType.OneYearAnniversaryYear -> {
                        serverProductInfo.value!!.currentOneYearAnniversaryYearlyProduct.price.toFloat()
                    }
                },
                currency = "USD", // 货币类型
                isSuccess = false,  // 是否购买成功
                failStep = failedStep, // 失败的步骤
                failReason = failedReason, // 错误内容
                serialize = "",
                paymentSource = paySource
            )
        }
    }

    /**
     * 发送订阅失败结果到服务器
     */
    fun sendFailedResultToServer(
        failedStep: SubscriptionDealStep,
        failedReason: String,
        paySource: String
    ) {
        // Only the selection is required up front. The order id and product info are checked
        // inside the else branch, so SDK-state failures are still reported before any order is
        // created.
        if (nowSelectPro.value == null) {
            return
        }
        if (failedStep == SubscriptionDealStep.GetProductDetailsFromGoogle ||
            failedStep == SubscriptionDealStep.GetProductIdFromServer ||
            failedStep == SubscriptionDealStep.InitClient
        ) {
            SensorsHelper.eventBillingSDKState(failedStep, failedReason)
        } else {
            // Payment failures at the other steps need the order id and server product info, which
            // the money lookup below dereferences.
            if (serverOrderId.value == null) {
                return
            }
            if (serverProductInfo.value == null) {
                return
            }
            // Sent as a failed payment event with isSuccess false and an empty transaction id.
            SensorsHelper.eventUserPayment(
                paymentContent = when (nowSelectPro.value!!.type) {
                    PaymentGearType.Month -> "PaymentMonthlyVIP"
                    PaymentGearType.Year -> "PaymentYearlyVIP"
                    PaymentGearType.BlackFriday2022Year -> "2022BlackFridayYearly"
                    PaymentGearType.Christmas2022Year -> "2022ChristmasYearly"
                    PaymentGearType.OneYearAnniversaryMonth -> "1YearAnniversaryMonthly"
                    PaymentGearType.OneYearAnniversaryYear -> "1YearAnniversaryYearly"
                },  // 产品名称
                orderId = serverOrderId.value!!,
                transactionId = "",
                money = when (nowSelectPro.value!!.type) {
                    PaymentGearType.Month -> {
                        serverProductInfo.value!!.monthProduct.price.toFloat()
                    }
                    PaymentGearType.Year -> {
                        serverProductInfo.value!!.yearProduct.price.toFloat()
                    }
                    PaymentGearType.BlackFriday2022Year -> {
                        serverProductInfo.value!!.currentBlackFridayProduct2022.price.toFloat()
                    }
                    PaymentGearType.Christmas2022Year -> {
                        serverProductInfo.value!!.currentChristmasProduct2022.price.toFloat()
                    }
                    PaymentGearType.OneYearAnniversaryMonth -> {
                        serverProductInfo.value!!.currentOneYearAnniversaryMonthlyProduct.price.toFloat()
                    }
                    PaymentGearType.OneYearAnniversaryYear -> {
                        serverProductInfo.value!!.currentOneYearAnniversaryYearlyProduct.price.toFloat()
                    }
                },
                currency = "USD", // 货币类型
                isSuccess = false,  // 是否购买成功
                failStep = failedStep, // 失败的步骤
                failReason = failedReason, // 错误内容
                serialize = "",
                paymentSource = paySource
            )
        }
    }

    /**
     * 发送订阅成功结果到sensors服务器
     */
    fun sendSuccessResultEventToSensorServer(
        selectedProduct: ProductDetails,
        googleOrderId: String,
        paySource: String
    ) {
        // Although selectedProduct supplies the price, the server product info must still be
        // loaded, otherwise nothing is sent.
        if (nowSelectPro.value == null) {
            return
        }
        if (serverProductInfo.value == null) {
            return
        }
        if (serverOrderId.value == null) {
            return
        }
        val productDetails = selectedProduct
        // Unlike the failure events, money and currency come from the Google product's first
        // pricing phase, e.g. a phase with price amount 9.99 and code EUR reports 9.99 EUR;
        // missing offers give 0.0F and an empty currency. failStep is still set to VerifyOrder
        // alongside isSuccess true.
        SensorsHelper.eventUserPayment(
            paymentContent = when (nowSelectPro.value!!.type) {
                PaymentGearType.Month -> "PaymentMonthlyVIP"
                PaymentGearType.Year -> "PaymentYearlyVIP"
                PaymentGearType.BlackFriday2022Year -> "2022BlackFridayYearly"
                PaymentGearType.Christmas2022Year -> "2022ChristmasYearly"
                PaymentGearType.OneYearAnniversaryMonth -> "1YearAnniversaryMonthly"
                PaymentGearType.OneYearAnniversaryYear -> "1YearAnniversaryYearly"
            },  // 产品名称
            orderId = serverOrderId.value!!,
            transactionId = googleOrderId,
            money = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                it.priceAmount
            } ?: 0.0F,
            currency = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: "",  // 货币类型
            isSuccess = true,  // 是否购买成功
            failStep = SubscriptionDealStep.VerifyOrder, // 失败的步骤
            failReason = "", // 错误内容
            serialize = "",
            paymentSource = paySource
        )
    }

    /**
     * 获取评价参数
     */
    private fun getReviewParams(onSuccess: (ReviewParams) -> Unit, onFailed: () -> Unit = {}) {
        requestData(mModel.getReviewParams(), false, onSuccess, FailureCallbackProcessor(onFailed))
    }

    /**
     * 保存评价状态
     */
    private fun saveReviewState() {
        requestData(mModel.saveReviewState(), false, {}, SilentErrorProcessor())
    }

    /**
     * 发送修改订阅成功结果到sensors服务器
     */
    fun sendSuccessChangeResultEventToSensorServer(
        activity: AppCompatActivity,
        selectedProduct: ProductDetails,
        googleOrderId: String,
        paySource: String
    ) {
        if (nowSelectPro.value == null) {
            return
        }
        if (serverProductInfo.value == null) {
            return
        }
        if (serverOrderId.value == null) {
            return
        }
        val productDetails = selectedProduct
        // Same payload as sendSuccessResultEventToSensorServer, sent as a change-subscription
        // event instead of a payment event.
        SensorsHelper.eventUserChangeSubscription(
            paymentContent = when (nowSelectPro.value!!.type) {
                PaymentGearType.Month -> "PaymentMonthlyVIP"
                PaymentGearType.Year -> "PaymentYearlyVIP"
                PaymentGearType.BlackFriday2022Year -> "2022BlackFridayYearly"
                PaymentGearType.Christmas2022Year -> "2022ChristmasYearly"
                PaymentGearType.OneYearAnniversaryMonth -> "1YearAnniversaryMonthly"
                PaymentGearType.OneYearAnniversaryYear -> "1YearAnniversaryYearly"
            },  // 产品名称
            orderId = serverOrderId.value!!,
            transactionId = googleOrderId,
            money = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                it.priceAmount
            } ?: 0.0F,
            currency = productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: "",  // 货币类型
            isSuccess = true,  // 是否购买成功
            failStep = SubscriptionDealStep.VerifyOrder, // 失败的步骤
            failReason = "", // 错误内容
            serialize = "",
            paymentSource = paySource
        )
        // After the change event is sent, review parameters are fetched. The callback holds the
        // activity and this view model so it can act on the result.
        // 应用内评价弹窗不在本版本中，不再请求评价参数
    }

    /**
     * 创建订单并开始订阅
     */
    fun startSubscription(
        activity: GetProActivity,
        mGoogleBillingClient: GoogleBillingPayHelper,
        oldPurchaseToken: String,
        paySource: String,
        onPurchaseOk: () -> Unit,
    ) {
        // All three LiveData values must already be set. Otherwise the call does nothing, so no
        // callback fires and no dialog is dismissed.
        if (serverProductInfo.value == null) {
            return
        }
        if (nowSelectPro.value == null) {
            return
        }
        if (productDetailsList.value == null) {
            return
        }
        // createOrder receives the values read now. Its failure report uses the
        // RequestOrderIdFromServer step, which falls in the else branch of
        // sendFailedResultToServer, so it is sent only if an order id from an earlier order is
        // already stored.
        createOrder(
            subscriptionProductInfo = serverProductInfo.value!!,
            dataList = productDetailsList.value!!,
            onFailed = { failure: String ->
                sendFailedResultToServer(
                    SubscriptionDealStep.RequestOrderIdFromServer,
                    "开始订阅前的创建订单步骤出错:$failure",
                    paySource
                )
                activity.post {
                    // Dismissal is posted to the activity rather than called directly from the
                    // request callback.
                    activity.dismissProgressDialog()
                }
            },
            onSuccess = { orderId: String ->
                serverOrderId.postValue(orderId)
                val productId = when (nowSelectPro.value!!.type) {
                    // postValue updates serverOrderId asynchronously, so the listener below gets
                    // the orderId parameter instead of reading the field back. The product id is
                    // resolved again with the same mapping as in createOrder.
                    PaymentGearType.Month -> {
                        serverProductInfo.value!!.monthProduct.productId
                    }
                    PaymentGearType.Year -> {
                        serverProductInfo.value!!.yearProduct.productId
                    }
                    PaymentGearType.BlackFriday2022Year -> {
                        serverProductInfo.value!!.blackFridayYearProduct2022.productId
                    }
                    PaymentGearType.Christmas2022Year -> {
                        serverProductInfo.value!!.christmasYearProduct2022.productId
                    }
                    PaymentGearType.OneYearAnniversaryMonth -> {
                        serverProductInfo.value!!.currentOneYearAnniversaryMonthlyProduct.productId
                    }
                    PaymentGearType.OneYearAnniversaryYear -> {
                        serverProductInfo.value!!.currentOneYearAnniversaryYearlyProduct.productId
                    }
                }
                var productDetails: ProductDetails? = null
                for (details: ProductDetails in productDetailsList.value!!) {
                    if (details.productId == productId) {
                        productDetails = details
                    }
                }
                safeRun {
                    // The non-null assertion fails when no Google details matched the product id,
                    // before any billing call is made. The Ref holder is handed to the listener,
                    // so both share one reference.
                    val selectedProduct = Ref.ObjectRef<ProductDetails>().apply { element = productDetails!! }
                    // oldPurchaseToken goes both to the billing helper and to the listener, which
                    // also receives this view model, the server order id and onPurchaseOk for the
                    // later purchase result.
                    mGoogleBillingClient.startSubscription(
                        selectedProduct.element,
                        GetProViewModelPurchaseListener(this, orderId, selectedProduct, paySource, activity, oldPurchaseToken, onPurchaseOk),
                        oldPurchaseToken = oldPurchaseToken
                    )
                }
            }
        )
    }

    /**
     * Left empty, so nothing loads on its own; the load methods must be called explicitly.
     */
    override fun autoLoadData() {

    }
}
