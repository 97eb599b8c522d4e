/*
 * Drives the premium upgrade screen by wrapping each repository call on mModel in requestData,
 * pairing a success callback with one of this package's error processors. The selected plan is
 * held in buyType, set through changeSelectBuyType. createOrder reads buyType to choose both the
 * product id and the billing period, so the selection must be made before an order is created.
 * During purchase verification the server's different-account result code is routed to a separate
 * callback instead of onFailed.
 */
package com.altetra.vipmodule.vm

import android.app.Application
import com.android.billingclient.api.ProductDetails
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.network.bean.ActivityTime
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionProductInfo
import com.altetra.vipmodule.repository.UpgradePremiumRepository
import com.belnovik.libcore.network.ProductType
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.belnovik.libcore.pay.priceAmount

class UpgradePremiumViewModel(app: Application) : KiriBaseViewModel<UpgradePremiumRepository>(app) {
    /**
     * Read only by createOrder; starts as Month until changeSelectBuyType replaces it.
     */
    var buyType: PaymentGearType = PaymentGearType.Month

    override fun autoLoadData() {
    }

    fun verifyAndConsumeSubscription(
        orderIdFromServer: String,
        productId: String,
        purchaseToken: String,
        googleOrderId: String,
        onFailed: (String) -> Unit,
        otherAccountBuy: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        // Three outcomes are possible: the server boolean picks success or failure, a thrown error
        // fails with its message, and the different-account code calls otherAccountBuy.
        requestData(
            mModel.verifySubOrderStatus(orderIdFromServer, productId, purchaseToken, googleOrderId),
            onDataSuccessLoaded = {
                if (it) {
                    onSuccess.invoke()
                } else {
                    // A completed request whose boolean is false still counts as a failure, with a
                    // fixed message.
                    onFailed.invoke("请求服务器成功，服务器返回的isPurchased为false")
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // The dialog is hidden before onFailed runs, so the callback sees the dialog
                // already dismissed.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    onFailed.invoke("请求服务器失败：${it.message}")
                    true
                }
            },
            selfDealProcessor = ResultCodeProcessor(otherAccountBuy)
        )
    }

    /**
     * 保存下一次的订阅的信息
     */
    fun saveNextSubInfo(
        orderId: String,
        productId: String,
        onFailed: () -> Unit,
        onSuccess: (orderId: String) -> Unit,
    ) {
        // The order id returned by the server, not the one passed in, is what reaches onSuccess.
        requestData(mModel.saveNextSubInfo(orderId, productId), onDataSuccessLoaded = {
            onSuccess.invoke(it)
        }, innerDealExceptionProcessor = CallbackOnErrorProcessor(onFailed))
    }

    fun saveReviewState() {
        // No progress indicator and an empty success block, so the result is ignored by this
        // method.
        requestData(mModel.saveReviewState(), isShowProgressIndicator = false, onDataSuccessLoaded = {
        }, innerDealExceptionProcessor = SilentErrorProcessor())
    }

    /**
     * 从服务器加载订阅商品信息
     */
    fun loadProductIdFromServer(
        onFailed: () -> Unit,
        onSuccess: (SubscriptionProductInfo) -> Unit,
    ) {
        requestData(mModel.getSubscriptionProductInfo(),
            onDataSuccessLoaded = {
                onSuccess.invoke(it)
            }, innerDealExceptionProcessor = DismissOnErrorProcessor(onFailed))
    }

    /**
     * 获取黑五活动时间段
     */
    fun getBlackFriday2022ActivityTime(onFailed: () -> Unit, onSuccess: (ActivityTime) -> Unit) {
        requestData(mModel.getBlackFriday2022ActivityTime(),
            onDataSuccessLoaded = {
                onSuccess.invoke(it)
            }, innerDealExceptionProcessor = FailureCallbackProcessor(onFailed))
    }


    /** 切换选择的购买类型 */
    fun changeSelectBuyType(selectBuyType: PaymentGearType) {
        // Takes effect only for the next createOrder call; nothing else here reacts to the change.
        buyType = selectBuyType
    }

    /**
     * 创建订单
     */
    fun createOrder(
        subscriptionProductInfo: SubscriptionProductInfo,
        dataList: List<ProductDetails>,
        onFailed: (String) -> Unit,
        onSuccess: (orderId: String) -> Unit,
    ) {
        // Both when blocks cover every PaymentGearType with no else branch, so a new one needs an
        // entry in each.
        val productId = when (buyType) {
            PaymentGearType.Month -> subscriptionProductInfo.monthProduct.productId
            PaymentGearType.Year -> subscriptionProductInfo.yearProduct.productId
            PaymentGearType.BlackFriday2022Year -> subscriptionProductInfo.blackFridayYearProduct2022.productId
            PaymentGearType.Christmas2022Year -> subscriptionProductInfo.christmasYearProduct2022.productId
            PaymentGearType.OneYearAnniversaryMonth -> subscriptionProductInfo.currentOneYearAnniversaryMonthlyProduct.productId
            PaymentGearType.OneYearAnniversaryYear -> subscriptionProductInfo.currentOneYearAnniversaryYearlyProduct.productId
        }
        // If several details share the id, the last one wins; if none match, the price fields
        // below fall back to defaults.
        val tempProductDetail = dataList.lastOrNull { it.productId == productId }
        // Month and OneYearAnniversaryMonth map to VIPMonthly; every other type maps to VIPYearly.
        val period = when (buyType) {
            PaymentGearType.Month -> ProductType.VIPMonthly
            PaymentGearType.OneYearAnniversaryMonth -> ProductType.VIPMonthly
            PaymentGearType.Year -> ProductType.VIPYearly
            PaymentGearType.BlackFriday2022Year -> ProductType.VIPYearly
            PaymentGearType.Christmas2022Year -> ProductType.VIPYearly
            PaymentGearType.OneYearAnniversaryYear -> ProductType.VIPYearly
        }

        // 获取第一个报价的第一个价格阶段
        val offerDetailsTags = tempProductDetail?.subscriptionOfferDetails?.get(0)
        // Only the first offer and its first pricing phase are read; other offers and phases are
        // ignored.
        val tempPricingPhase = offerDetailsTags?.pricingPhases?.pricingPhaseList?.get(0)

        // With no matching product detail, price becomes "", currency "" and priceAmount 0f, and
        // the order is still requested with those values.
        val price = tempPricingPhase?.e() ?: ""
        val currency = tempPricingPhase?.let { it.priceCurrencyCode } ?: ""
        val priceAmount = tempPricingPhase?.let { it.priceAmount } ?: 0f


        // On error, ErrorToastProcessor receives this view model so it can hide the loading dialog
        // after reporting the message.
        requestData(mModel.createOrder(period, productId, price, currency, priceAmount),
            onDataSuccessLoaded = {
                onSuccess.invoke(it)
            }, innerDealExceptionProcessor = ErrorToastProcessor(onFailed, this))
    }

    /**
     * onFailed defaults to a no-op, so callers may pass only the success handler; it runs for both
     * network errors and other errors.
     */
    fun getReviewParams(onSuccess: (ReviewParams) -> Unit, onFailed: () -> Unit = {}) {
        requestData(mModel.getReviewParams(), onDataSuccessLoaded = {
            onSuccess.invoke(it)
        }, innerDealExceptionProcessor = NetworkErrorCallbackProcessor(onFailed))
    }
}
