/*
 * Shows a full-screen offer to a returning user for one discounted subscription product described
 * by goods, with a live countdown to the offer's end time. show() sets up the window and buttons,
 * starts a once-per-second timer and asks Google Play for product details. When the details
 * arrive, refreshCardProductUIV2 builds a single CardInfo, picks prices, fills payParam and
 * renders them. The confirm button runs pay(), which does nothing until payParam.productId has
 * been filled by that step. On success it shows a success dialog, posts a LiveEventBus event and
 * records the activity purchase on the server unless the user was already VIP.
 */
package com.belnovik.libcore.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.bean.GooglePayParamSub
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.helper.pay.util.GooglePayFailedCodeParserUtil
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.belnovik.libcore.databinding.LayoutOldUserDiscountBinding
import xyz.doikki.videoplayer.player.BaseVideoView
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.pay.priceAmountStr

/**
 * Each show() call adds listeners to the same lazily created Dialog, restarts the countdown and
 * sends a new product query.
 */
class OldUserDiscountDialog(
    private val mContext: Activity,
    private val goods: SubscriptionGoods,
    private val source: GooglePayConstant.SourcePage,
) {
    /**
     * Created in countDown(), and cancelled by the dismiss listener, by onFinish, or when
     * mDialog.show() throws.
     */
    var countDownTimer: CountDownTimer? = null

    var TAG = "dbg老用户打折弹窗"

    private val mainScope = CoroutineScope(Dispatchers.Main)

    private var typeface: Typeface? = null
    private var bitmap: Bitmap? = null

    /**
     * LOAD_CURRENT holds the last state passed to showLoad and is -1 until the first call; the
     * other three are the state codes that showLoad compares against.
     */
    var LOAD_CURRENT = -1
    var LOAD_ING = 0
    var LOAD_FAILED = 1
    var LOAD_SUCCESS = 2

    /**
     * Filled by refreshCardProductUIV2 (payType, offerId, productId, remarks) and by pay()
     * (sourcePage); pay() returns early while productId is still empty.
     */
    var payParam = GooglePayParamSub()

    private var myOnStateChangeListener: MyOnStateChangeListener? = null

    /**
     * Resolved once, when the object is constructed, through DynamicDomainSupportHelper.
     */
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * actionClose runs before the dialog is dismissed; actionConfirm runs on every accepted
     * confirm tap, before pay(), even when pay() returns early.
     */
    fun show(
        actionClose: () -> Unit = {},
        actionConfirm: () -> Unit,
    ) {
        mDialog.apply {
            // Android requires requestWindowFeature before any content is set, so this must stay
            // ahead of setContentView below.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.ReturningPopUp)
            window?.apply {
                // The system-bar-backgrounds flag, with translucent status cleared, is what lets
                // statusBarColor take effect; MATCH_PARENT width and height make the dialog fill
                // the screen.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                statusBarColor = ContextCompat.getColor(mDialog.context, android.R.color.black)
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = lp
            }
            setContentView(mBinding.root)
            mBinding.closeBtn.setOnClickListener {
                actionClose.invoke()
                mDialog.dismiss()
            }
            // Global debouncing ignores further taps for 2000 ms, so a quick double tap starts
            // only one purchase flow.
            ClickUtils.applyGlobalDebouncing(mBinding.confirmBtn, 2000L) {
                actionConfirm.invoke()
                pay()
            }
            // The retry button is made visible only in the failed state; it switches back to
            // loading and repeats the same query.
            ClickUtils.applyGlobalDebouncing(mBinding.oldUserDiscountLoadBtn, 2000L) {
                showLoad(LOAD_ING)
                pullProductInfoFromGoogleV2(listOf(goods))
            }
        }
        // initListener sets the loading state and installs the dismiss listener before the timer
        // starts and the query is sent.
        initListener()
        countDown()
        pullProductInfoFromGoogleV2(listOf(goods))
        // If show() throws, the dismiss listener never fires, so the timer is cancelled here to
        // stop onTick from updating an unseen dialog.
        runCatching {
            mDialog.show()
        }.onFailure {
            countDownTimer?.cancel()
        }
    }

    /**
     * Returns the text before the first '@'; a string without '@' comes back unchanged, and
     * "a@b@c" gives "a".
     */
    private fun extractBeforeAt(email: String): String {
        return if (email.contains("@") && !TextUtils.isEmpty(email)) {
            email.substringBefore("@")
        } else {
            email
        }
    }


    private fun initListener() {
        // Back presses and outside taps cannot close the dialog. It closes only through the close
        // button, the countdown reaching zero, the success dialog's callback, or dismiss().
        mDialog.setCancelable(false)
        typeface =
            Typeface.createFromAsset(mContext.assets, "font/Avenir-Black-03.ttf")
        mBinding.titleText.typeface = typeface
        val info = UserInfoHelper.getUserInfo()
        mBinding.userNameText.text = extractBeforeAt(info.username)
        // The underline bit is OR-ed in so the paint's existing flags are kept.
        mBinding.learnMoreText.paint.flags = mBinding.learnMoreText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        // Cancelling the timer here stops the per-second UI updates once the dialog is gone,
        // whatever path closed it.
        mDialog.setOnDismissListener {
            Log.i("dbg", "监听到弹窗消失")
            runCatching {
                countDownTimer?.cancel()
            }
            runCatching {
                bitmap?.recycle()
            }
        }
        mBinding.learnMoreText.setOnClickListener {
            RouterModuleVip.naviToUpgradePremiumActivity(
                mContext,
                "ReturningLearnMore"
            )
        }

        showLoad(LOAD_ING)

    }


    /**
     * Cleared at the start of each refreshCardProductUIV2 call; afterwards it holds either no card
     * or the one card added by addOldUserDiscount.
     */
    private var cardList = arrayListOf<CardInfo>()


    /**
     * Needs a completed product load, since productId comes only from refreshCardProductUIV2.
     */
    private fun pay() {
        //点击支付按钮时 进一步包装 支付需要的参数
        if (TextUtils.isEmpty(payParam.productId)) {
            Log.i(TAG, "pay: 参数为空,直接返回")
            return
        }

        payParam.sourcePage = "ReturningPopUp"

        // VIP status is read before paying, so a purchase that itself makes the user VIP is still
        // recorded; only users who were already VIP are skipped.
        val bool = UserInfoHelper.getUserInfo().isVip

        Log.i(TAG, "支付入口pay: 老用户打折")
        PayLog.i(TAG, "支付入口pay: 老用户打折")
        PaySdk().pay(payParam,
            object : PaySdk.OnPayListener {
                override fun onSuccess(paySuccess: PaySdk.PaySuccess) {
                    Log.i(TAG, "onSuccess: dbg 购买成功")
                    // The success dialog's callback is what dismisses this dialog. On failure the
                    // offer stays open, so the user can try again.
                    NewUserDiscountPaySuccessDialog(mContext) {
                        mDialog.dismiss()
                    }.show()
                    LiveEventBus.get(
                        "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java
                    ).post(true)
                    GooglePayEventUtil.paySuccessEvent(paySuccess)

                    // runCatching keeps an exception from the record request from escaping the
                    // billing success callback.
                    runCatching {
                        // 已是会员时不记录活动购买
                        if (bool) return@runCatching
                        saveActivityBuyRecord(paySuccess.orderId, goods.activityId)
                    }

                }

                // Only parses and reports the failure; payParam and the UI are left as they were.
                override fun onFailed(
                    i: Int, msg: String, failed: PaySdk.PayFailed,
                ) {
                    Log.i(TAG, "dbg onFailed: 购买失败:$i,$msg")
                    GooglePayFailedCodeParserUtil.parser(failed)
                    //统计
                    GooglePayEventUtil.payFailedEvent(failed)
                }
            })
    }


    /**
     * Collects ids per goods: first the origin product's id (empty string when it has none), then
     * the goods' own id. For example, origin "p0" and goods "p1" give ["p0", "p1"].
     */
    private fun pullProductInfoFromGoogleV2(goodsList: List<SubscriptionGoods>) {
        Log.i(TAG, "dbg获取数据前:" + JSON.toJSONString(goodsList))
        val productIdList: ArrayList<String> = arrayListOf()
        for (goods in goodsList) {
            goods.originGoods?.let {
                val originProductId = it.projectId ?: ""
                productIdList.add(originProductId)
            }
            goods.projectId?.let {
                productIdList.add(it)
            }
        }
        val payStore = GooglePayStoreHelper()
        payStore.getProductInfo(productIdList, object : GooglePayStoreHelper.ProductLoadedListener {


            override fun dataLoaded(googleList: List<ProductDetails>) {
                if (googleList.isNotEmpty()) {
                    Log.i(TAG, "dbg 获取到的谷歌数据:" + JSON.toJSONString(googleList))
                }
                refreshCardProductUIV2(googleList)
            }

            // Shows the retry button and a network toast. lastFailedTime is overwritten only when
            // more than 300,000 ms (five minutes) have passed since the stored value.
            override fun dataLoadFailed(message: String) {
                Log.i(TAG, "dbg 获取谷歌商品信息失败:$message")
                showLoad(LOAD_FAILED)
                runCatching {
                    JSON.toJSONString(productIdList)
                }
                val time = System.currentTimeMillis()
                if (time - DiscountDialogState.lastFailedTime > 1000 * 60 * 5) {
                    DiscountDialogState.lastFailedTime = time
                }
            }
        })
    }

    /**
     * A card is built only when goods.styleType equals OLD_USER_BACK_FLOW; any other or null style
     * leaves cardList empty and ends in the failed state.
     */
    private fun refreshCardProductUIV2(googleList: List<ProductDetails>) {

        Log.i(TAG, "dbg 服务器大小:" + googleList.size + " ,商品:" + JSON.toJSONString(googleList))
        cardList.clear()
        goods.styleType?.let { styleType ->
            if (styleType == DiscountDialogState.OLD_USER_BACK_FLOW) {
                addOldUserDiscount()
                payParam.remarks = DiscountDialogState.OLD_USER_BACK_FLOW
            }
        }

        if (cardList.isEmpty()) {
            Log.i(TAG, "dbg 没有活动直接返回")
            showLoad(LOAD_FAILED)
            return
        }
        // Copies the configured product, offer and origin ids onto the single card, which the
        // price lookup below matches against.
        cardList[0].productId = goods.projectId ?: ""
        cardList[0].offerId = goods.offerId ?: ""
        goods.originGoods?.let {
            cardList[0].originProductId = it.projectId ?: ""
        }
        cardList[0].loading = false
        var dataPriceModel: ProductDetails? = null
        var originPriceModel: ProductDetails? = null
        var flagIsvalid = false
        // dataPriceModel and originPriceModel keep the last product whose id matches. flagIsvalid
        // becomes true if any returned product, not only dataPriceModel, has an offer with the
        // configured offerId.
        googleList.apply {
            //验证该offerId是否有价格
            for (itemData in this) {
                if (itemData.productId == cardList[0].productId) {
                    dataPriceModel = itemData
                }
                if (itemData.productId == cardList[0].originProductId) {
                    originPriceModel = itemData
                }

                itemData.subscriptionOfferDetails?.forEach { offerItem ->
                    if (TextUtils.equals(cardList[0].offerId, offerItem.offerId)) {
                        flagIsvalid = true
                    }
                }
            }
        }

        // Fallback: price and currency come from the first offer's first pricing phase. When no
        // product matched, they become empty strings.
        if (!flagIsvalid) {//没有有效的 Offer 时取第一个 Offer 的价格
            cardList[0].currency =
                dataPriceModel?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
            cardList[0].price =
                dataPriceModel?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountStr ?: ""
            if (originPriceModel != null) {
                cardList[0].originPrice =
                    originPriceModel?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountStr ?: ""
            }
        } else {//后台配置的 Offer 有效
            // The configured offer supplies price and currency. In Play Billing the base plan has
            // a null offerId, so the entry with an empty offerId supplies the undiscounted
            // originPrice.
            dataPriceModel?.subscriptionOfferDetails?.forEach { item ->
                //购买有效 Offer
                if (item.offerId == cardList[0].offerId) {
                    cardList[0].currency = item.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                    cardList[0].price = item.pricingPhases.pricingPhaseList[0].priceAmountStr
                }

                //赋值 显示原有价格
                if (TextUtils.isEmpty(item.offerId)) {
                    cardList[0].originPrice = item.pricingPhases.pricingPhaseList[0].priceAmountStr
                }
            }
        }


        Log.i(TAG, "当前卡片类型 $")
        // 年卡类型按月折算价格
        when (cardList[0].cardType) {
            3, 4, 7 -> {
                Log.i(TAG, "当前为年,计算前")
                (cardList[0].price.toFloat() / 12).runCatching {
                    val pricePerMonth =
                        formatNumber(this.toDouble(), MKMultiLanguageHelper.getInstance().languageLocale)
                    cardList[0].pricePerMonth = pricePerMonth
                    Log.i(TAG, "当前为年,计算后:$pricePerMonth")
                }
            }
        }


        Log.i(TAG, "遍历后size:${cardList.size}")

        //最终整理好支付参数
        runCatching {
            cardList[0].run {
                this@OldUserDiscountDialog.payParam.payType = 3
                this@OldUserDiscountDialog.payParam.offerId = this.offerId
                this@OldUserDiscountDialog.payParam.productId = this.productId
                this@OldUserDiscountDialog.payParam.remarks = DiscountDialogState.OLD_USER_BACK_FLOW
                Log.i(TAG, " 从服务器获取到数据 处理为支付参数后222:" + JSON.toJSONString(payParam))
            }
        }

        //放到主线程渲染
        mainScope.launch {
            runCatching {
                Log.i(TAG, "dbg 更新后数据00-")
            }
            runCatching {
                Log.i(TAG, "dbg 更新后数据:" + cardList[0].currency)
            }
            runCatching {
                Log.i(TAG, "dbg 更新后数据:" + cardList[0].price)

            }
            runCatching {
                mBinding.oldPriceLy.visible()
                // The full card price is formatted for the old-price field, while the month field
                // shows pricePerMonth as computed earlier.
                val pricePerMonth = formatNumber(
                    cardList[0].price.toDouble(),
                    MKMultiLanguageHelper.getInstance().languageLocale
                )
                Log.i(TAG, "当前为年,计算后:$pricePerMonth")
                mBinding.oldPriceCurrencyText.text = cardList[0].currency
                mBinding.oldPriceText.text = pricePerMonth
                mBinding.monthCurrencyText.text = cardList[0].currency
                mBinding.monthPriceText.text = cardList[0].pricePerMonth
            }
            runCatching {
                Log.i(
                    TAG,
                    "dbg 更新后数据:" + cardList[0].currency + " " + cardList[0].originPrice
                )
            }
            showLoad(LOAD_SUCCESS)
        }
    }

    private fun addYearUserDiscount() {
        //年
        cardList.add(
            CardInfo(
                4,
            )
        )
    }

    private fun addOldUserDiscount() {
        //年
        cardList.add(
            CardInfo(
                7,
            )
        )
    }

    /**
     * Created on first access, which is inside show().
     */
    private val mDialog: Dialog by lazy {
        Dialog(mContext, R.style.oldUserDiscountStyle)
    }

    /**
     * Inflated without a parent; the root is attached through setContentView in show().
     */
    private val mBinding: LayoutOldUserDiscountBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_old_user_discount,
            null,
            false
        )
    }

    /**
     * Work is posted to mainScope, so callers on billing callback threads can use it. Every
     * LOAD_FAILED call also shows a long toast; values other than the three handled states only
     * update LOAD_CURRENT.
     */
    private fun showLoad(type: Int) {
        Log.i(TAG, "showLoad: 当前是否加载中:$type")
        mainScope.launch {
            LOAD_CURRENT = type
            if (type == LOAD_ING) {
                showLoadSuccess(false)
                showLoading(true)
                showLoadFailed(false)
            } else if (type == LOAD_FAILED) {
                showLoadSuccess(false)
                showLoading(false)
                showLoadFailed(true)
                Log.i(TAG, "showLoad: dbgerror:加载失败000")
                ToastUtils.showLong(R.string.network_unavailable)
            } else if (type == LOAD_SUCCESS) {
                showLoadSuccess(true)
                showLoading(false)
                showLoadFailed(false)
            }
        }
    }

    private fun showLoadSuccess(show: Boolean) {

    }

    /**
     * The retry button is visible only in the failed state.
     */
    private fun showLoadFailed(show: Boolean) {
        if (show) {
            mBinding.oldUserDiscountLoadBtn.visible()
        } else {
            mBinding.oldUserDiscountLoadBtn.gone()
        }
    }


    private fun showLoading(show: Boolean) {
        if (show) {
            mBinding.oldUserDiscountLoadingAnim.visible()
        } else {
            mBinding.oldUserDiscountLoadingAnim.gone()
        }
    }


    /**
     * The "#,##0.00" pattern gives grouping and exactly two decimals using the locale's symbols:
     * 1234.5 becomes "1,234.50" for Locale.US and "1.234,50" for Locale.GERMANY.
     */
    private fun formatNumber(number: Double, locale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        val decimalFormat = DecimalFormat("#,##0.00", symbols)
        decimalFormat.positiveSuffix = ""
        decimalFormat.negativeSuffix = ""
        return decimalFormat.format(number)
    }


    /**
     * Goes through the dismiss listener, which cancels the countdown timer.
     */
    fun dismiss() {
        mDialog.dismiss()
    }


    fun onResume() {
    }


    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("dbg", "dbg 播放器状态:$playState")
            when (playState) {
                3 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(50)
                    }
                }

                5 -> {
                    Log.i("dbg", "onPlayStateChanged: 播放结束")
                }
            }
        }
    }

    /**
     * Any previous timer is cancelled first, so repeated calls never leave two timers ticking. The
     * 999,999,000 ms duration only bounds the ticking; the displayed time comes from
     * goods.endTime.
     */
    private fun countDown() {
        runCatching {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(999999000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTime(goods)
            }

            override fun onFinish() {
                runCatching {
                    countDownTimer?.cancel()
                }

            }
        }
        countDownTimer?.start()

    }

    @SuppressLint("SuspiciousIndentation")
    private fun updateTime(newTimer: SubscriptionGoods) {

        var time: Long = 0
        runCatching {
            // A null endTime is treated as 0, which makes remaining a large negative number.
            time = newTimer.endTime ?: 0L
        }

        val remaining: Long = time - Calendar.getInstance().getTime().time
        val day: Long = remaining / 1000 / 60 / 60 / 24
        val hour: Long = (remaining / 1000 / 60 / 60 % 24) + day * 24
        val minute: Long = (remaining / 1000 / 60) % 60
        val second: Long = (remaining / 1000) % 60

        // "%02d" pads single digits, so 5 becomes "05", while 25 stays "25".
        val currentH: String = "%02d".format(hour)
        val currentM: String = "%02d".format(minute)
        val currentS: String = "%02d".format(second)


        // 倒计时结束时关闭弹窗
        mainScope.launch {
            // Dismissal happens on a tick where hour, minute and second all truncate to zero,
            // which means less than one whole second is left.
            if (0L == hour && 0L == minute && 0L == second) {
                mDialog.dismiss()
            }
            mBinding.hourText.text = currentH
            mBinding.minuteText.text = currentM
            mBinding.secondText.text = currentS
        }
    }

    /**
     * Delivers the result through callbacks; onFailed runs for both general errors and network
     * errors.
     */
    fun getReviewParams(
        onSuccess: (ReviewParams) -> Unit,
        onFailed: () -> Unit = {},
    ) {
        requestData(apiNew.getScoreParams(), onDataSuccessLoaded = {
            onSuccess.invoke(it)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean = {
                onFailed.invoke()
                true
            }

            override fun onNetworkError(): (Throwable) -> Boolean = {
                onFailed.invoke()
                true
            }
        })
    }


    /**
     * Sends orderId and goodsActivityId as a JSON body; goodsActivityId may be null. The response
     * and any errors are not passed on to the caller.
     */
    fun saveActivityBuyRecord(orderId: String, goodsActivityId: String?) {
        val param = arrayOf(
            "orderId" to orderId,
            "goodsActivityId" to goodsActivityId
        )
        requestData(
            apiNew.saveActivityBuyRecord(param.buildToRequestBody(RequestBodyType.JsonData)),
            onDataSuccessLoaded = {

            }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    true
                }

                override fun onNetworkError(): (Throwable) -> Boolean = {
                    true
                }
            })
    }

    //保存用户的好评状态
    fun saveReviewState() {
        // Runs without a progress indicator. The empty-data and error handlers only return true
        // and take no further action.
        requestData(apiNew.saveReviewState(), isShowProgressIndicator = false, onDataSuccessLoaded = {

        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun emptyData(): () -> Boolean = {
                true
            }

            override fun onErrorAll(): (Throwable) -> Boolean = {
                true
            }
        })
    }
}
