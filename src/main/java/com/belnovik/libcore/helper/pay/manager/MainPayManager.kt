/*
 * Decides how a payment should proceed by checking the user's previous order before any purchase
 * starts. dispatch queries Play Store purchases through a GooglePayStoreHelper that is created on
 * first use, then fetches the last order from the server. It reports either a failure or a
 * DropType through the stored PatchListener, delivered on the main dispatcher. The caller then
 * picks noDropPay, exSubPay or dropPay, which forward to sub-managers that exist only between init
 * and destroy. patchListener and googlePayStoreHelper are mutable fields shared across calls.
 */
package com.belnovik.libcore.helper.pay.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.bean.GooglePayParamBase
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.LastSubOrderInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.exception.EmptyDataNotDealException
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.EventPoster

class MainPayManager {
    companion object {
        const val TAG = "paylog MainPayManager"
    }

    /**
     * These stay null until init runs and become null again after destroy. In either state the pay
     * methods call them with ?. and so do nothing and report nothing.
     */
    private var exSubManager: ExSubManager? = null
    private var normalCustomManager: NormalCustomManager? = null
    private var replenishmentManager: ReplenishmentManager? = null
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)
    var patchListener: PatchListener? = null
    /**
     * Listener callbacks are launched here, so they run on the main dispatcher whichever thread
     * the store or network result arrived on.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private val ioScope = CoroutineScope(Dispatchers.IO)
    var googlePayStoreHelper: GooglePayStoreHelper? = null


    /**
     * These are the Int codes passed to PatchListener.onType. dispatch in this file produces only
     * NoDrop and ExSub.
     */
    object DropType {
        //没有掉单
        val NoDrop = 0

        //是切换订阅,专门作为标识
        val ExSub = 1

        //有掉单
        val Drop = 2
    }

    /**
     * When the user already has a pending plan switch, dispatch calls neither method and only
     * shows a dialog.
     */
    interface PatchListener {
        /**
         *  存在掉单的情况
         *  [DropType.NoDrop]
         *  [DropType.ExSub]
         *  [DropType.Drop]
         */
        fun onType(dropType: Int, info: LastSubOrderInfo?)

        fun onFailed(code: Int, msg: String, failed: PaySdk.PayFailed)
    }


    //--------------------------------- new publicalt interface-------------------------------------
    fun init() {
        // init must run before any pay method, or that method silently has no manager to forward
        // to.
        exSubManager = ExSubManager().apply { init() }
        normalCustomManager = NormalCustomManager().apply { init() }
        replenishmentManager = ReplenishmentManager().apply { init() }
    }

    fun destroy() {
        // The listener is cleared first, so callbacks already queued on mainScope find null and
        // deliver nothing.
        patchListener = null
        exSubManager?.destroy()
        normalCustomManager?.destroy()
        replenishmentManager?.destroy()
        exSubManager = null
        normalCustomManager = null
        replenishmentManager = null
        googlePayStoreHelper?.destroy()
        googlePayStoreHelper = null
    }

    // 先查询store中的购买记录,再查询kiri服务器上的上笔订单,通过patchListener回调掉单类型
    @SuppressLint("SuspiciousIndentation")
    fun dispatch(payParamBase: GooglePayParamBase, patchListenerTmp: PatchListener) {
        // Each dispatch overwrites the field. Queued callbacks read the field when they run, so a
        // later dispatch or destroy redirects or drops earlier results.
        patchListener = patchListenerTmp
        val payType = payParamBase.googleStorePayType
        Log.i("支付逻辑分发入口paylog", "startPay: 连接store成功,开始查询上一笔成功的单")
        // The helper is created once and reused by later dispatches until destroy releases it.
        if (googlePayStoreHelper == null) {
            googlePayStoreHelper = GooglePayStoreHelper()
        }
        googlePayStoreHelper?.queryPurchasesAsync(payType.toString(), onConnectFailedTmp = { code, msg ->
            //查询上一笔订单有问题
            val failed = PaySdk.PayFailed()
            failed.step = SubscriptionDealStep.CheckLastOrderInfo
            failed.failReason = "查询play store中上笔订单失败"
            failed.storeError = true
            failed.storeCode = code
            failed.storeMsg = msg
            failed.paymentSource = payParamBase.sourcePage
            mainScope.launch {
                // Store query failures pass the store's own code and message through unchanged.
                patchListener?.onFailed(code, msg, failed = failed)
            }

        }) { purchases ->
            var latestPurchase: Purchase? = null
            if (purchases.isNotEmpty()) {
                latestPurchase = purchases[purchases.lastIndex]
            }
            getLastKiriOrder(onFailed = {
                //获取上次订单失败--网络异常等 就不让成功支付,避免出现多次扣费等问题
                Log.i("paylog", "获取上次订单失败--网络异常等 就不让成功支付,避免出现多次扣费等问题")
                val failed = PaySdk.PayFailed()
                failed.step = SubscriptionDealStep.CheckLastOrderInfo
                failed.failReason = "查询kiri服务器中的上笔订单失败,避免出现多次扣费等问题"
                failed.storeError = true
                failed.storeCode = -10087
                failed.storeMsg = ""
                failed.paymentSource = payParamBase.sourcePage
                mainScope.launch {
                    // Unlike the store failure above, msg here is the failReason text rather than
                    // a store message.
                    patchListener?.onFailed(failed.storeCode, failed.failReason, failed)
                }
            }, onSuccess = { lastOrderInfo ->
                //拿到上一笔订单的信息
                if (lastOrderInfo == null) {
                    //    没有上笔订单,是新订阅
                    Log.i("paylog", "dispatch: 没有上笔订单,是新订阅")
                    // A null order means the server has no previous order for this user, so the
                    // purchase is treated as a new subscription.
                    mainScope.launch {
                        patchListener?.onType(dropType = DropType.NoDrop, lastOrderInfo)
                    }
                } else {
                    //    有上笔订单
                    Log.i("paylog", "dispatch:有上笔订单-获取里面的token等值:${GsonUtils.toJson(lastOrderInfo)}")
                    Log.i("paylog", "dispatch:有上笔订单-需要拿到token ")
                    val subInfo = UserInfoHelper.userInfo.nowSubInfo
                    val nextSubInfo = UserInfoHelper.userInfo.nextSubInfo
                    Log.i("paylog", "dispatch:有上笔订单-当前订阅的商品:${subInfo?.productId}")
                    Log.i("paylog", "dispatch:有上笔订单-下次订阅的商品:${nextSubInfo?.productId}")
                    // A switch counts as pending only when both product ids are non-empty and
                    // differ. For example, now "a" and next "b" shows the dialog and stops. Now
                    // "a" with next "a", or with next empty, falls through to ExSub.
                    if (!TextUtils.isEmpty(subInfo?.productId) &&
                        !TextUtils.equals(
                            subInfo?.productId,
                            nextSubInfo?.productId
                        ) && !TextUtils.isEmpty(nextSubInfo?.productId)
                    ) {
                        Log.i(
                            "paylog",
                            "dispatch:下次订阅的信息:${GsonUtils.toJson(UserInfoHelper.userInfo.nextSubInfo)}"
                        )
                        //代表用户有订阅和切换
                        ActivityUtils.getTopActivity().runOnUiThread {
                            // The dialog has an empty title and a confirm action that does
                            // nothing, so the flow ends here with no listener callback.
                            CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                "",
                                ActivityUtils.getTopActivity().getString(R.string.googleplay_switch_tips),
                                confirmText = ActivityUtils.getTopActivity().getString(R.string.ok)
                            ) {

                            }
                        }
                    } else {
                        // Any existing last order that does not match the pending-switch condition
                        // is reported as ExSub.
                        Log.i("paylog", "dispatch: 当前为切换订阅---")
                        mainScope.launch {
                            patchListener?.onType(dropType = DropType.ExSub, lastOrderInfo)
                        }
                    }
                }
            })
        }
    }

    /**
     * 换订阅的逻辑[ExSubManager]
     * 掉单的逻辑[ReplenishmentManager]
     * 正常订阅/充值内购等等的逻辑[NormalCustomManager]
     */
    fun noDropPay(
        payParamBase: GooglePayParamBase,
        onPayListener: PaySdk.OnPayListener,
        info: LastSubOrderInfo?
    ) {
        Log.i("paylog", "没有掉单,无需补单:${GsonUtils.toJson(payParamBase)},lastOrder:${GsonUtils.toJson(info)}")
        // The last order info is forwarded unchanged, even when it is null.
        normalCustomManager?.pay(payParamBase, onPayListener, info)
    }

    fun exSubPay(
        payParamBase: GooglePayParamBase,
        onPayListener: PaySdk.OnPayListener,
        info: LastSubOrderInfo?
    ) {
        exSubManager?.pay(payParamBase, onPayListener, info)
    }

    fun dropPay(
        payParamBase: GooglePayParamBase,
        onPayListener: PaySdk.OnPayListener,
        info: LastSubOrderInfo?
    ) {
        replenishmentManager?.pay(payParamBase, onPayListener, info)
    }

    //---------------------------------
    private fun getLastKiriOrder(onFailed: () -> Unit, onSuccess: (LastSubOrderInfo?) -> Unit) {
        // This returns a result through one of the callbacks instead of a return value. A loaded
        // order goes to onSuccess, a missing order goes to onSuccess(null), and other errors go to
        // onFailed.
        requestData(apiNew.fetchLastOrderInfo(), onDataSuccessLoaded = { lastOrderInfo: LastSubOrderInfo ->
            Log.i("paylog", "paylog 获取到的上次订阅的订单信息:${GsonUtils.toJson(lastOrderInfo)}")

            onSuccess.invoke(lastOrderInfo)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return { error ->
                    val isNotFound = error is EmptyDataNotDealException
                    Log.i("paylog", "onErrorAll:${!isNotFound},异常 :$error")
                    if (!isNotFound) {
                        onFailed.invoke()
                    }
                    true
                }
            }

            override fun emptyData(): () -> Boolean {
                Log.i("paylog", "emptyData:切换 从服务器获取上笔订单 没有数据")
                // onSuccess(null) fires as soon as emptyData() is called to obtain the handler,
                // before the returned default handler runs.
                onSuccess.invoke(null)
                return super.emptyData()
            }
        })
    }


    // 拉取当前用户信息并刷新本地登录状态
    private fun requestCurrentUserInfo(onFailed: () -> Unit, onSuccess: () -> Unit) {
        // On success this reports the login event and refreshes the stored user. It then saves the
        // email, asks the guide screen to finish, and marks the welcome video as seen.
        requestData(apiNew.fetchUserInfo(), onDataSuccessLoaded = { userInfo ->
            SensorsHelper.eventLoginOK(userInfo.id.toString())
            UserInfoHelper.loginOrRefresh(userInfo)
            SafeSPUtils.putValue("email", userInfo.email)
            // 引导页的处理逻辑
            EventPoster.post("EVENT_FINISH_GUIDE_ACTIVITY")
            // 优先更新缓存中的值
            SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.userInfo.id, true)
            onSuccess.invoke()
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    // Every error, of any type, is reported to onFailed and marked handled by
                    // returning true.
                    onFailed.invoke()
                    true
                }
            }
        })
    }
}
