/*
 * Shows a promotional subscription offer for one goods item in a dialog and lets the user buy it
 * through Google Play. Opening the dialog inflates the layout, wires the click and dismiss
 * listeners and asks Google Play for the details of the goods' product and its origin product. The
 * returned details fill a single CardInfo with currency, offer price and original price. That card
 * becomes the GooglePayParamSub the pay button sends to PaySdk. Load state lives in LOAD_CURRENT
 * and is switched on the main scope by showLoad, which shows one of three view groups. A
 * successful purchase opens a success dialog, posts LiveEventBus events and, for users who were
 * not VIP, records the purchase on the server.
 */
package com.belnovik.libcore.widget.dialog.plan

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.bean.GooglePayParamSub
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.helper.pay.util.GooglePayFailedCodeParserUtil
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.OriginGoods
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods


import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.belnovik.libcore.pay.priceAmountStr

import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

import com.belnovik.libcore.widget.dialog.DiscountDialogState

import com.belnovik.libcore.databinding.LayoutChristmas2023Binding as Christmas2023Binding
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 * mContext hosts the dialog and is the start point for every navigation. goods supplies the
 * product id, offer id, origin goods, style type and activity fields. source gives the page name
 * used for analytics and for the pay parameters.
 */
class Christmas2023Dialog(
    private val mContext: Activity,
    private val goods: SubscriptionGoods,
    private val source: GooglePayConstant.SourcePage
) {

    var TAG = "kdev活动-黑五弹窗"
    /**
     * Created on first access and reused by show, dismiss, destroy and resume, so every call acts
     * on the same window.
     */
    private val mDialog: Dialog by lazy {
        Dialog(mContext, R.style.TransparentDialogBlackFriday)
    }

    /**
     * State codes compared by showLoad and by the retry button. LOAD_CURRENT starts at -1, which
     * matches none of them, and is only written inside showLoad's coroutine.
     */
    var LOAD_ING = 0
    var LOAD_FAILED = 1
    var LOAD_SUCCESS = 2

    var LOAD_CURRENT = -1

    /**
     * Inflated without a parent, so the root joins a window only when show passes it to
     * setContentView.
     */
    private val mBinding: Christmas2023Binding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_christmas2023,
            null,
            false
        )
    }

    /**
     * Main-dispatcher scope through which the Play callback's view updates and resume's delayed
     * hide run.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Cleared and rebuilt on every refresh; only index 0 is ever read.
     */
    private var cardList: ArrayList<CardInfo> = ArrayList()
    /**
     * Filled by refreshCardProductUIV2. Until then productId is empty and pay() returns at once,
     * so the pay button does nothing before product data arrives.
     */
    var payParam: GooglePayParamSub = GooglePayParamSub()

    val apiNew: JalsaLixAppNewApi =
        DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Called only for the "Christmas2024" style type and is the only place cardList gains an
     * entry. With any other style the list stays empty and refresh takes the failure path.
     */
    private fun addYearUserDiscount() {
        cardList.add(CardInfo(6))
    }

    /**
     * Formats with two fixed decimals and grouping using the locale's symbols. For example, 1234.5
     * gives "1,234.50" for an English locale and "1.234,50" for German.
     */
    private fun formatNumber(c: Double, currentLocale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(currentLocale)
        val f = DecimalFormat("#,##0.00", symbols)
        f.positiveSuffix = "" //正数的后缀 取消正负数的标示
        f.negativeSuffix = "" //负数的后缀
        return f.format(c)
    }

    /**
     * Fetches score parameters and hands the result to onSuccess. Both general errors and network
     * errors call onFailed and return true from the processor.
     */
    fun getReviewParams(
        onSuccess: ((ReviewParams) -> Unit),
        onFailed: () -> Unit = { }
    ) {
        requestData(
            apiNew.getScoreParams(),
            onDataSuccessLoaded = {
                onSuccess.invoke(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return {
                        // apply runs onFailed and still yields true, matching the network-error
                        // branch below.
                        true.apply {
                            onFailed.invoke()
                        }
                    }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    return {
                        onFailed.invoke()
                        true
                    }
                }
            }
        )
    }

    /**
     * With show true, this hides the navigation bar and installs a listener that reapplies
     * immersive-sticky fullscreen flags on every system UI change, so the bars hide again after
     * the user swipes them in. With show false, only the stable-layout flag is set.
     */
    fun hideNavigationBar(window: Window, show: Boolean) {
        if (show) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.decorView.setOnSystemUiVisibilityChangeListener {
                val flags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                window.decorView.systemUiVisibility = flags
            }
        } else {
            val decorView = window.decorView
            // 恢复为稳定布局
            val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

            decorView?.systemUiVisibility = uiOptions
        }
    }

    /**
     * Registers the retry, dismiss, learn-more, close and pay handlers. It then enters the loading
     * state and starts the first Play query, so the spinner shows before any result can arrive.
     */
    private fun initListener() {
        // Acts only when the last state set through showLoad is LOAD_FAILED. The 2000 ms global
        // debounce drops repeated taps.
        ClickUtils.applyGlobalDebouncing(mBinding.userDiscountLoadBtn, 2000) {
            Log.i(TAG, "点击事件")
            if (LOAD_CURRENT == LOAD_FAILED) {
                showLoad(loading = LOAD_ING)
                pullProductInfoFromGoogleV2(listOf(goods))
            }
        }

        // Every way of closing the dialog passes through here: the close button, a successful
        // purchase, dismiss and destroy. Each one posts the already-showed event and resets the
        // system UI flags.
        mDialog.setOnDismissListener {
            Log.i("kdev", "监听到弹窗消失")
            LiveEventBus.get(
                "EVENT_CHRISTMAS_ALREADY_SHOWED",
                Boolean::class.java
            ).post(true)

            hideNavigationBar(mDialog.window!!, false)

        }

        // The flag is OR-ed in so the other paint flags stay set.
        mBinding.learnMoreTv.paint.flags = mBinding.learnMoreTv.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        ClickUtils.applyGlobalDebouncing(mBinding.learnMoreTv, 2000) {
            RouterModuleVip.naviToUpgradePremiumActivity(
                mContext,
                "Christmas2024LearnMore"
            )

        }
        ClickUtils.applyGlobalDebouncing(mBinding.closeBtn, 2000) {
            mDialog.dismiss()
        }
        // Uses a longer 3000 ms debounce than the other buttons, which limits repeated purchase
        // starts.
        ClickUtils.applyGlobalDebouncing(mBinding.payBtn, 3000) {
            payParam.sourcePage = source.sourcePageName
            pay()
        }
        showLoad(loading = LOAD_ING)
        pullProductInfoFromGoogleV2(listOf(goods))
    }

    /**
     * Returns without paying while no product is loaded. Guest users are sent to registration
     * instead. isUserVip is read before the purchase, so the later record call depends on the
     * status the user had when they tapped pay.
     */
    private fun pay() {
        if (TextUtils.isEmpty(payParam.productId)) {
            Log.i(TAG, "pay: 参数为空,直接返回")
            return
        }
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, source.sourcePageName)
            return
        }
        payParam.remarks = goods.activityType.toString()
        payParam.sourcePage = source.sourcePageName
        val isUserVip = UserInfoHelper.getUserInfo().isVip
        PayLog.i(TAG, "支付入口pay: 圣诞活动")
        PaySdk().pay(payParam, object : PaySdk.OnPayListener {
            // Only logs, splits the failure code and reports the failure event; the dialog stays
            // open so the user can retry.
            override fun onFailed(code: Int, message: String, payFailed: PaySdk.PayFailed) {
                Log.i(
                    TAG,
                    "kdev onFailed: 购买失败:$code,$message"
                )
                //对失败的code进行拆分
                GooglePayFailedCodeParserUtil.parser(payFailed)

                //上报失败事件
                GooglePayEventUtil.payFailedEvent(payFailed)

            }

            override fun onSuccess(paySuccess: PaySdk.PaySuccess) {
                Log.i(
                    TAG,
                    "onSuccess: kdev 购买成功"
                )
                // The success dialog's callback posts its event and dismisses this dialog, which
                // in turn fires the dismiss listener set in initListener.
                Christmas2023PaySuccessDialog(mContext) {
                    LiveEventBus.get(
                        "EVENT_BLACK_FRIDAY_2025_SHOWED",
                        Boolean::class.java
                    ).post(true)

                    mDialog.dismiss()
                }.show()

                LiveEventBus.get(
                    "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING",
                    Boolean::class.java
                )
                    .post(true)

                //上报支付成功的事件
                GooglePayEventUtil.paySuccessEvent(paySuccess)

                //活动成功后上报
                kotlin.runCatching {
                    // Only buyers who were not VIP at tap time get an activity record. runCatching
                    // swallows any exception thrown while building or sending that request.
                    if (!(isUserVip)) {
                        saveActivityBuyRecord(
                            goodsActivityId = goods.activityId,
                            orderId = paySuccess.orderId
                        )
                    }
                }
            }
        })
    }

    /**
     * Builds the id list with each goods' origin id first and its own id second. For example,
     * origin "A" and project "B" give ["A","B"]. An origin with a null projectId adds an empty
     * string, and a null projectId on the goods adds nothing.
     */
    private fun pullProductInfoFromGoogleV2(chosedGoodsList: List<SubscriptionGoods>) {
        Log.i(TAG, "kdev获取数据前:${JSON.toJSONString(chosedGoodsList)}")
        //这里获取所有产品，包含多个产品id
        //构建请求集合
        val productIds: MutableList<String> = ArrayList()
        chosedGoodsList.forEach { subscriptionGoods ->
            //先放入原商品的产品id
            val oldGoods: OriginGoods? = subscriptionGoods.originGoods
            oldGoods?.let {
                productIds.add(it.projectId ?: "")
            }
            //把产品正常放入
            subscriptionGoods.projectId?.let {
                productIds.add(it)
            }
        }
        GooglePayStoreHelper().getProductInfo(
            productIds,
            object : GooglePayStoreHelper.ProductLoadedListener {
                // Every result is passed to the refresh step, an empty list included. With an
                // empty list no product matches and the prices stay as empty strings.
                override fun dataLoaded(dataList: List<ProductDetails>) {
                    if (dataList.isNotEmpty()) {
                        Log.i(TAG, "kdev 获取到的谷歌数据:${JSON.toJSONString(dataList)}")
                    }
                    refreshCardProductUIV2(dataList)
                }

                // Updates the shared DiscountDialogState.lastFailedTime only when more than 5
                // minutes (300000 ms) have passed since it was last set. Failures at 0, 2 and 6
                // minutes therefore set it at 0 and at 6.
                override fun dataLoadFailed(message: String) {
                    Log.i(TAG, "kdev 获取谷歌商品信息失败:$message")
                    try {
                        JSON.toJSONString(productIds)
                    } catch (e: Throwable) {
                    }
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - DiscountDialogState.lastFailedTime > 1000 * 60 * 5) {
                        //大于5分钟后，就设置新的起始加载时间
                        DiscountDialogState.lastFailedTime = System.currentTimeMillis()
                    }
                }
            })
    }

    /**
     * Rebuilds the single card from the goods and the Play details, derives the pay parameters,
     * then renders the prices on the main scope.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshCardProductUIV2(productDetailList: List<ProductDetails>) {
        Log.i(
            TAG,
            "kdev 服务器大小:${productDetailList.size} ,商品:${JSON.toJSONString(productDetailList)}"
        )
        cardList.clear()

        val styleType = goods.styleType
        if (styleType == "Christmas2024") {
            addYearUserDiscount()
            payParam.remarks = goods.activityType.toString()
        }


        if (cardList.isEmpty()) {
            Log.i(TAG, "kdev 没有活动直接返回")
            showLoadFailed(b = true)
            return
        }
        // Ids come from the goods, not from Play. A null becomes "", which then matches no
        // product.
        cardList[0].productId = goods.projectId ?: ""
        cardList[0].offerId = goods.offerId ?: ""
        goods.originGoods?.let {
            cardList[0].originProductId = it.projectId ?: ""
        }

        cardList.forEach {
            it.loading = false
        }

        // Scans every returned product. findProduct and findProductOrigin take the last product
        // whose id matches. containDefaultOfferId becomes true if any offer of any product carries
        // the card's offerId.
        var containDefaultOfferId = false
        var findProductOrigin: ProductDetails? = null
        var findProduct: ProductDetails? = null
        productDetailList.forEach { productDetail ->
            if (productDetail.productId == cardList[0].productId) {
                findProduct = productDetail
            }
            if (productDetail.productId == cardList[0].originProductId) {
                findProductOrigin = productDetail
            }
            productDetail.subscriptionOfferDetails?.forEach {
                if (TextUtils.equals(cardList[0].offerId, it.offerId)) {
                    containDefaultOfferId = true
                }
            }
        }
        // If the configured offer is absent, the price and currency come from the first pricing
        // phase of the product's first offer. The original price comes the same way from the
        // origin product, when one was returned.
        if (!containDefaultOfferId) {
            cardList[0].currency =
                findProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                    ?: ""
            cardList[0].price =
                findProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                    ?.let { it1 -> it1.priceAmountStr } ?: ""
            if (findProductOrigin != null) {
                cardList[0].originPrice =
                    findProductOrigin?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
                        ?.let { it1 -> it1.priceAmountStr } ?: ""

            }
        } else {
            // If the offer exists, the matching offer gives the price and currency, and an offer
            // with an empty offerId (the base plan) gives the original price. For example, offers
            // [base, "promo"] with offerId "promo" give price from "promo" and originPrice from
            // base.
            findProduct?.subscriptionOfferDetails?.forEachIndexed { _, prodOffer ->
                if (prodOffer.offerId == cardList[0].offerId) {
                    cardList[0].currency = prodOffer.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                    cardList[0].price =
                        prodOffer.pricingPhases.pricingPhaseList[0].priceAmountStr
                }
                if (TextUtils.isEmpty(prodOffer.offerId)) {
                    cardList[0].originPrice =
                        prodOffer.pricingPhases.pricingPhaseList[0].priceAmountStr
                }
            }
        }
        Log.i(TAG, "当前卡片类型 $")
        //年卡按月计算每月价格
        if (cardList[0].cardType == 3
            || cardList[0].cardType == 4
            || cardList[0].cardType == 6
            || cardList[0].cardType == 5
        ) {
            Log.i(TAG, "当前为年,计算前")
            cardList[0].price.toFloatOrNull()?.let { yearPrice ->
                cardList[0].pricePerMonth =
                    String.format("%.2f", (yearPrice / 12))
            }
            Log.i(TAG, "当前为年,计算后:${cardList[0].pricePerMonth}")
        }

        Log.i(TAG, "遍历后size:${cardList.size}")
        // Turns the card into payment parameters with payType 3. Setting productId here is what
        // lets pay() proceed.
        try {
            //把获得的数据直接处理成可以支付的参数
            val onlyOneCardInfo = cardList[0]
            payParam.payType = 3
            payParam.offerId = onlyOneCardInfo.offerId
            payParam.productId = onlyOneCardInfo.productId
            payParam.remarks = goods.activityType.toString()
            Log.i(TAG, " 从服务器获取到数据 处理为支付参数后222:${JSON.toJSONString(payParam)}")
        } catch (t: Throwable) {
        }


        // Each view update has its own try, so one failing step does not skip the rest. The state
        // becomes LOAD_SUCCESS at the end in every case.
        mainScope.launch {
            try {
                Log.i(TAG, "kdev 更新后数据00-")
            } catch (t: Throwable) {
            }
            try {
                Log.i(TAG, "kdev 更新后数据:${cardList[0].currency}")
            } catch (t: Throwable) {
            }
            try {
                mBinding.currencyTv.text = cardList[0].currency
            } catch (t: Throwable) {
            }
            try {
                mBinding.originCurrencyTv.text = cardList[0].currency
            } catch (t: Throwable) {

            }
            try {
                Log.i(TAG, "kdev 更新后数据:${cardList[0].price}")
            } catch (t: Throwable) {

            }
            try {
                try {
                    // Rounds half-up to two decimals, so "4.995" shows "5.00". A string BigDecimal
                    // cannot parse, "" included, is shown unchanged.
                    val bigDecimal1 = BigDecimal(cardList[0].price) //保留2位小数
                    var value = bigDecimal1.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    mBinding.priceTv.text = value
                } catch (e: Throwable) {
                    mBinding.priceTv.text = cardList[0].price
                }
            } catch (t: Throwable) {

            }
            try {
                Log.i(
                    TAG,
                    "kdev 更新后数据:${cardList[0].currency} ${cardList[0].originPrice}"
                )
            } catch (t: Throwable) {

            }
            try {
                try {
                    val bigDecimal = BigDecimal(cardList[0].originPrice) //保留2位小数
                    var value1 = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    mBinding.originPriceTv.text = value1
                } catch (e: Throwable) {
                    mBinding.originPriceTv.text =
                        "${cardList[0].currency} ${formatNumber(
                            cardList[0].originPrice.toDouble(),
                            MKMultiLanguageHelper.getInstance().languageLocale
                        )}"

                }
            } catch (t: Throwable) {

            }
            try {
                // The strike-through is added to the existing paint flags.
                mBinding.originPriceTv.paint.flags = mBinding.originPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线
            } catch (t: Throwable) {

            }
            showLoad(loading = LOAD_SUCCESS)
        }
    }

    /**
     * Sends orderId and goodsActivityId as a JSON body; goodsActivityId may be null. The response
     * is ignored, and every error returns true without a callback.
     */
    fun saveActivityBuyRecord(orderId: String, goodsActivityId: String?) {
        val jsonData = arrayOf(
                "orderId" to orderId,
                "goodsActivityId" to goodsActivityId
            ).buildToRequestBody(RequestBodyType.JsonData);
        requestData(apiNew.saveActivityBuyRecord(jsonData),
            onDataSuccessLoaded = {
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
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

    /**
     * Sent without a progress indicator. Empty data and every error return true with no callback.
     */
    fun saveReviewState() {
        requestData(
            apiNew.saveReviewState(),
            isShowProgressIndicator = false,
            onDataSuccessLoaded = {

            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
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

    /**
     * Logs the page view, sets the content and wires listeners, which starts a Play query, then
     * starts another query. show() exceptions are swallowed. The status-bar styling and resume run
     * after the dialog is shown, so resume normally takes its showing branch.
     */
    fun show(actionClose: (() -> Unit) = {}, actionConfirm: () -> Unit) {
        SensorsHelper.eventPageView(source.sourcePageName)
        mDialog.setContentView(mBinding.root)
        initListener()
        pullProductInfoFromGoogleV2(listOf(goods))
        try {
            mDialog.show()
        } catch (t: Throwable) {
        }

        ImmersionBar.with(mContext, mDialog)
            .statusBarDarkFont(false)
            .init()

        resume()
    }

    /**
     * LOAD_CURRENT changes only when the coroutine runs, not when showLoad returns. Each known
     * state shows exactly one of the price group, the spinner or the retry button. The failed
     * state also shows a network toast, and an unknown code updates LOAD_CURRENT without touching
     * any view.
     */
    private fun showLoad(loading: Int) {
        Log.i(TAG, "showLoad: 当前是否加载中:$loading")

        mainScope.launch {
            LOAD_CURRENT = loading

            if (loading == LOAD_ING) {
                showLoadSuccess(b = false)
                showLoading(b = true)
                showLoadFailed(b = false)
            } else if (loading == LOAD_FAILED) {
                showLoadSuccess(b = false)
                showLoading(b = false)
                showLoadFailed(b = true)
                Log.i(TAG, "showLoad: kdeverror:加载失败002")
                ToastUtils.showLong(R.string.network_unavailable)
            } else if (loading == LOAD_SUCCESS) {
                showLoadSuccess(b = true)
                showLoading(b = false)
                showLoadFailed(b = false)
            }
        }
    }

    /**
     * The retry button is visible only in the failed state.
     */
    private fun showLoadFailed(b: Boolean) {
        if (b) {
            mBinding.userDiscountLoadBtn.visible()
        } else {
            mBinding.userDiscountLoadBtn.gone()
        }
    }

    /**
     * Shows or hides both price layouts together so the original and current prices never appear
     * apart.
     */
    private fun showLoadSuccess(b: Boolean) {
        if (b) {
            mBinding.blackfriday2023OriginLy.visible()
            mBinding.blackfriday2023TxtLy.visible()
        } else {
            mBinding.blackfriday2023OriginLy.gone()
            mBinding.blackfriday2023TxtLy.gone()
        }
    }

    /**
     * Spinner shown only while loading.
     */
    private fun showLoading(b: Boolean) {
        if (b) {
            mBinding.userDiscountLoadingAnim.visible()
        } else {
            mBinding.userDiscountLoadingAnim.gone()
        }
    }

    /**
     * Undoes focusNotAle so the window can take focus and key input again.
     */
    fun clearFocusNotAle(window: Window) {
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    /**
     * dismiss fires the dismiss listener. cancel then runs on a dialog that is already dismissed.
     */
    fun destroy() {
        dismiss()
        mDialog.cancel()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Makes the window non-focusable so it does not take focus or key input; clearFocusNotAle
     * reverses this.
     */
    fun focusNotAle(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    /**
     * While the dialog is showing, the image is hidden 200 ms later on the main scope. Otherwise
     * video playback is stopped, with any exception swallowed.
     */
    fun resume() {
        if (mDialog.isShowing) {
            Log.i(TAG, "resume: 当前弹窗正在显示,重新播放")
            mainScope.launch {
                delay(200)
                mBinding.christmas2023Img.gone()
            }
        } else {
            Log.i(TAG, "resume: 当前弹窗没有显示,停止播放 释放资源")
            kotlin.runCatching {
                mBinding.videoView.stopPlayback()
            }
        }
    }
}
