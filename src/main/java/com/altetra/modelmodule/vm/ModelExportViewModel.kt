/*
 * Drives the paid and coupon-based export of a model: it loads the product and its store details,
 * creates a server order, runs a one-time in-app purchase, and exports once the server confirms
 * it. processBuy chains buyProduct, verifyOrderStatus, consumeProduct and verifyConsumeStatus, and
 * each step starts the next only from its success callback, so a failed step ends the chain. The
 * steps share state through fields: getProductIdByModel fills product and productInfo, createOrder
 * fills orderId, and buyProduct fills productPurchase, which later steps read with non-null
 * assertions. A local purchase record, keyed by user email and model serialize, lets an earlier
 * unexported purchase be reused. exportModelByPurchase deletes that record after a successful
 * export.
 */
package com.altetra.modelmodule.vm

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.base.KiriBaseViewModel
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.dbcenter.param.PurchaseModelInfoParam
import com.belnovik.libcore.dbcenter.quick.QuickPurchaseModelOperator
import com.belnovik.libcore.appContext
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.bean.ProductInfo
import com.belnovik.libcore.pay.BillingManager
import com.belnovik.libcore.pay.ProductType
import com.belnovik.libcore.pay.PurchaseError
import com.belnovik.libcore.pay.startBilling
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.repository.ModelExportRepository
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.livedata.MKLiveData
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.belnovik.libcore.pay.currencySymbol
import com.belnovik.libcore.pay.priceAmount

class ModelExportViewModel(app: Application) : KiriBaseViewModel<ModelExportRepository>(app) {

    /**
     * Store details for the model's product. getProductIdByModel sets this asynchronously, and it
     * stays null until that query returns. createOrder and the tracking calls assert it non-null,
     * so they must run after the query.
     */
    var productInfo: SkuDetails? = null
        private set
    /**
     * Purchase read by the verify and consume steps. It comes either from the billing success
     * callback in buyProduct or is rebuilt from a stored record's content and signature.
     */
    private var productPurchase: Purchase? = null
    /**
     * Callback set by onRefreshUI. It is invoked after productInfo has been loaded, so the screen
     * can show the price.
     */
    private var onNeedRefreshUI :(()->Unit)? = null
    /**
     * Server product for the model, holding productId and remark. verifyOrderStatus and
     * verifyConsumeStatus do nothing while it is null.
     */
    var product: ProductInfo? = null
        private set
    /**
     * Server order id returned by createOrder and sent in both verify requests and in tracking.
     * buyProduct replaces it with a stored earlier purchase's id when that id is non-empty.
     */
    private var orderId = ""

    /**
     * Exports with coupons instead of payment, so the reported price is always zero in the
     * product's currency symbol. For example, a symbol of "€" gives "€0.00", and without
     * productInfo the price falls back to "USD0.00".
     */
    fun exportSelfModelByCoupons(serialize: String, onSuccess: (String, String) -> Unit) {
        requestData(
            mModel.exportSelfModelByCoupons(serialize), onDataSuccessLoaded = {
                val currency = productInfo?.currencySymbol ?: "USD"
                onSuccess(it, "${currency}0.00")
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {})
    }

    fun createOrder(
        serialize: String,
        onSuccess: () -> Unit
    ) {
        // The dialog is left open on success so processBuy can continue under it. Only the error
        // path below closes it.
        showLoadingDialog()
        // Requires productInfo to be loaded. It sends the sku, currency code, symbol and the price
        // amount as a float, then stores the returned id in orderId before calling onSuccess.
        requestData(
            mModel.createOrder(
                serialize,
                productInfo!!.sku,productInfo!!.priceCurrencyCode,
                productInfo!!.currencySymbol,
                productInfo!!.priceAmount.toFloat()
            ),
            onDataSuccessLoaded = {
                orderId = it
                onSuccess()
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    true
                }
            }
        )
    }

    override fun autoLoadData() {

    }

    fun onRefreshUI(onNeedRefreshUI: (() -> Unit)) {
        this.onNeedRefreshUI = onNeedRefreshUI
    }

    /**
     * Loads the server product for the model, then its store details. A stored purchase for this
     * user and model is first restored into productPurchase, whatever the request returns.
     * onSuccess receives the product before the field is set. productInfo is filled later in a
     * coroutine, after which the refresh callback runs.
     */
    fun getProductIdByModel(
        serialize: String,
        exportModel: (chargeType: Int, price: String, licenseUrl: String) -> Unit,
        onSuccess: ((ProductInfo)->Unit) = {}
    ) {
        //首先检查之前是否存在该模型的购买记录
        val oldPurchase = QuickPurchaseModelOperator.instance.getOldPurchaseModelInfo(
            UserInfoHelper.getUserInfo().email,
            serialize
        )
        oldPurchase?.let {
            productPurchase = Purchase(it.content, it.signature)
            exportModelError()
        }
        requestData(
            mModel.getProductIdByModel(serialize),
            onDataSuccessLoaded = { it ->
                onSuccess(it)
                product = it
                startBilling(ProductType.InApp) { billing ->
                    viewModelScope.launch {
                        // queryInAPPProduct is called inside viewModelScope.launch, so productInfo
                        // may still be null after onSuccess above has already returned.
                        productInfo = billing.queryInAPPProduct(it.productId)
                        onNeedRefreshUI?.invoke()
                    }
                }
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {}
        )
    }

     /**
      * Receives the total number of coupons left, posted by queryCouponInfo.
      */
     val couponLeftLoadEvent = MKLiveData<Int>()

    fun queryCouponInfo() {
        requestData(
            mModel.queryMyCouponDetailsInfo(),
            onDataSuccessLoaded = {
                couponLeftLoadEvent.postValue(it.weekNum + it.answerNum + it.invitationNum)
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {})
    }


    private fun exportModelError() {
        post {
        }
    }

    /**
     * Reports a failed purchase to tracking, then reacts to the error kind. It asserts productInfo
     * non-null, so the product query must have finished first. The store order id falls back to ""
     * when there is no purchase or its id is empty.
     */
    private fun onPurchaseError(serialize: String, error: PurchaseError) {
        SensorsHelper.eventUserPayment(
            "PaymentModel",
            orderId,
            productPurchase?.orderId?.let { if (it.isNotEmpty()) {
                productPurchase!!.orderId
            } else {
              "" }
            } ?: "",
            productInfo!!.priceAmount.toFloat(),
            productInfo!!.priceCurrencyCode,
            false, SubscriptionDealStep.SDKBuyFailed,
            when (error) {
               // This when is used as an expression, so it must cover every PurchaseError case. A
               // new case needs a branch here and in the when below.
               PurchaseError.Failure->"购买模型失败"
                PurchaseError.GooglePayVersionLow->"GooglePlay 的版本过低"
                PurchaseError.NetworkError->"网络异常"
                PurchaseError.UserCancel-> "用户手动取消付款"
                PurchaseError.CheckLastSubscriptionError->"检查上一次订阅出错，无法继续操作"
                PurchaseError.UnavailableError-> "UNAVAILABLE不可用"
            }, serialize,"ExportModelPage"
        )

        when (error) {
           PurchaseError.Failure->{}
            // Only this case opens a dialog. Confirming it opens a tutorial page in the web view,
            // with the user's email added as the email query parameter.
            PurchaseError.GooglePayVersionLow->{
                post {
                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                        title =  appContext.getString(R.string.export_model_google_version_low_title),
                        content =  appContext.getString(R.string.export_model_google_version_low_content),
                        confirmText =  appContext.getString(R.string.ok),
                    ){
                        //打开教程界面
                        WebViewUtils.jump(
                            ActivityUtils.getTopActivity(),
                            Uri.parse("https://www.app.example/share/#/answer").buildUpon()
                                .appendQueryParameter("email", UserInfoHelper.getUserInfo().email)
                                .toString(),
                            "Tutorial"
                        )
                    }
                }
            }
            PurchaseError.NetworkError->{

            }
            PurchaseError.UserCancel->{}
            PurchaseError.CheckLastSubscriptionError->{

            }
            PurchaseError.UnavailableError->{}
        }
        // Runs for every error kind and closes the dialog shown by processBuy.
        dismissLoadingDialog()
    }

    /**
     * First purchase step. If a stored purchase exists for this user and model, it is rebuilt and
     * onSuccess runs without a new payment. Otherwise the result callbacks are registered and
     * buyNow starts the billing flow.
     */
    private fun buyProduct(
        serializeString: String,
        onSuccess: () -> Unit
    ) {


        //首先查看是否存在之前的购买
        val oldPurchase = QuickPurchaseModelOperator.instance.getOldPurchaseModelInfo(
            UserInfoHelper.getUserInfo().email,
            serializeString
        )

        // An old record's non-empty orderId replaces the one from createOrder, so the verify steps
        // send the order stored with that purchase.
        oldPurchase?.let {
            if (it.orderId.isNotEmpty()){
                orderId = it.orderId
            }
        }
        Log.d("LogTag", "oldPurchase: $oldPurchase")
        viewModelScope.launch {
            Log.d("LogTag", "开始购买商品")

            startBilling(ProductType.InApp) { billing ->
                //如果没有买过则 购买
                if (oldPurchase == null) {
                    viewModelScope.launch {
                        // Both callbacks are registered before buyNow is called. On success, the
                        // purchase is saved locally with the current orderId before export, so a
                        // later failed step can reuse it instead of charging again.
                        billing.setOnPurchasesOK {
                            productPurchase = it
                            post {
                                QuickPurchaseModelOperator.instance.addRecords(PurchaseModelInfoParam().apply {
                                    user = UserInfoHelper.getUserInfo().email
                                    serialize = serializeString
                                    content = productPurchase!!.originalJson
                                    signature = productPurchase!!.signature
                                    orderId = this@ModelExportViewModel.orderId
                                })
                            }

                            onSuccess()
                        }
                        billing.setOnPurchasesError {
                            onPurchaseError(serializeString,it)
                        }
                        // When productInfo is still null, buyNow is skipped and the logged result
                        // is null.
                        val result = productInfo?.let {
                            with(billing) { it.buyNow() }
                        }
                        Log.d("LogTag", "初始购买流程结果: $result")
                    }

                } else {
                    productPurchase = Purchase(oldPurchase.content, oldPurchase.signature)
                    onSuccess()
                }
            }
        }
    }


    /**
     * Asks the server to confirm the payment, using orderId, the product id, the purchase token
     * and the store order id. Only a true answer calls onSuccess. A false answer or any error
     * closes the dialog and stops the chain. Because the call is made on product, nothing runs
     * when product is null.
     */
    private fun verifyOrderStatus(serialize: String, onSuccess: () -> Unit) {
        product?.requestData(
            mModel.verifyOrderStatus(
                orderId,
                serialize,
                product!!.productId,
                productPurchase!!.purchaseToken,
                productPurchase!!.orderId
            ),
            onDataSuccessLoaded = {
                if (it) {
                    Log.d("LogTag", "后台确认支付成功!")
                    onSuccess()
                } else {
                    Log.d("LogTag", "后台确认支付失败!")
                    dismissLoadingDialog()
                    exportModelError()
                }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    exportModelError()
                    true
                }
            }
        )
    }

    /**
     * Entry point for a paid export. It shows the loading dialog, then runs purchase, payment
     * verification, consumption and consumption verification, each nested in the previous step's
     * success callback. After the last step it reports the purchase to AppsFlyerHelper and
     * SensorsHelper, then calls onSuccess. If product is null at that point, onSuccess is not
     * called.
     */
    fun processBuy(
        serialize: String,
        onSuccess: () -> Unit
    ) {
        showLoadingDialog()
        buyProduct(serialize, onSuccess = {
            verifyOrderStatus(serialize, onSuccess = {
                consumeProduct(onSuccess = {
                    verifyConsumeStatus(serialize, onSuccess = {
                        product?.let {
                            AppsFlyerHelper.purchaseSuccessEvent(
                                it.remark, productInfo!!.priceAmount.toFloat(), productInfo!!.priceCurrencyCode, productInfo!!.sku
                            )
                            //购买成功
                            SensorsHelper.eventUserPayment(
                                "PaymentModel",
                                orderId,
                                productPurchase?.orderId?.let { if (it.isNotEmpty()) {
                                    productPurchase!!.orderId
                                } else {
                                  ""
                                } } ?: "",
                                productInfo!!.priceAmount.toFloat(),
                                productInfo!!.priceCurrencyCode,
                                true, SubscriptionDealStep.VerifyOrder,"",
                                "",  "ExportModelPage"
                            )
                            onSuccess()
                        }
                    })
                })
            })
        })

    }

    /**
     * In Google Play Billing, consuming a one-time in-app purchase marks it as used, which lets
     * the same product be bought again. This step does nothing when productPurchase is null.
     */
    private fun consumeProduct(onSuccess: () -> Unit) {
        viewModelScope.launch {
            productPurchase?.let {
                with(BillingManager) { it.consumeNow {
                    Log.d("LogTag", "消费成功!")
                    onSuccess()
                } }
            }
        }
    }

    /**
     * Uses the same request fields and outcome handling as verifyOrderStatus, but confirms the
     * consumption on the server.
     */
    private fun verifyConsumeStatus(serialize: String, onSuccess: () -> Unit) {
        product?.requestData(
            mModel.verifyConsumeStatus(
                orderId,
                serialize,
                product!!.productId,
                productPurchase!!.purchaseToken,
                productPurchase!!.orderId
            ),
            onDataSuccessLoaded = {
                if (it) {
                    Log.d("LogTag", "后台确认消耗成功!")
                    onSuccess()
                } else {
                    Log.d("LogTag", "后台确认消耗失败!")
                    dismissLoadingDialog()
                    exportModelError()
                }
            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    dismissLoadingDialog()
                    exportModelError()
                    true
                }
            }
        )
    }


    /**
     * Exports after a completed payment. On success it closes the dialog and deletes the stored
     * purchase record for this user and model, so that record is not reused. It then returns the
     * export result with the store's formatted price, or "" when productInfo is missing.
     */
    fun exportModelByPurchase(serialize: String, onSuccess: (String, String) -> Unit) {
        requestData(mModel.exportModelByPurchase(serialize), onDataSuccessLoaded = {

            dismissLoadingDialog()
            QuickPurchaseModelOperator.instance.delete(
                UserInfoHelper.getUserInfo().email,
                serialize
            )
            onSuccess(it, productInfo?.price ?: "")
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                dismissLoadingDialog()
                exportModelError()
                true
            }

        }, selfDealProcessor = object : SelfDealExceptionProcessor() {
            // The ExportOrderInfoError code is routed to codeProcessor below instead of the
            // generic error handler.
            override fun codeRange(): MutableList<ResultApiCode> {
                return mutableListOf(ResultApiCode(ResponseCode.Model.ExportOrderInfoError.code))
            }

            override fun codeProcessor(): (code: Int) -> Boolean {
                return {
                    exportModelError()
                    true
                }
            }

        })
    }
}
