/*
 * Shows a full-screen promotional purchase dialog for a new-user discount: a looping asset video,
 * a countdown to the offer's end time, and the discounted subscription price loaded from Google
 * Play Billing. show() sets up the layout, listeners, video and timer, then requests product
 * details; refreshCardProductUIV2 turns the returned details into one CardInfo, fills payParam and
 * the price views, and showLoad switches between loading, failed and success views. Paying needs
 * payParam.productId, which is filled only after a load gets that far, so a tap before then does
 * nothing. Dismissing the dialog stops the timer, recycles the poster bitmap and releases the
 * player.
 */
package com.belnovik.libcore.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.RouterModuleUser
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
import com.belnovik.libcore.network.RequestBodyType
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
import com.belnovik.libcore.databinding.LayoutUserDiscountBinding as UserDiscountBinding
import xyz.doikki.videoplayer.player.BaseVideoView
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.network.buildToRequestBody

/**
 * Tied to one Activity and one SubscriptionGoods; source selects the analytics label, the
 * learn-more route name and payParam.sourcePage.
 */
class NewUserDiscountDialog(
    private val mContext: Activity,
    private val goods: SubscriptionGoods,
    private val source: GooglePayConstant.SourcePage,
) {
    var TAG = "新用户打折活动弹窗jdoe"
    /**
     * Main-thread scope used to apply view and state updates, so showLoad and updateTime can be
     * called from timer and billing callbacks.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Holds at most one card; refreshCardProductUIV2 clears it and adds one only for the supported
     * style types, and the rest of the class reads cardList[0].
     */
    private var cardList = ArrayList<CardInfo>()

    private var typeface: Typeface? = null

    /**
     * Created on first use, so mDialog and mBinding both exist once show() calls setContentView.
     */
    private val mDialog by lazy {
        Dialog(mContext, R.style.TransparentDialog)
    }

    /**
     * Inflated with no parent; the root is handed to mDialog in show().
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<UserDiscountBinding>(
            LayoutInflater.from(mContext), R.layout.layout_user_discount, null, false
        )
    }

    /**
     * First video frame shown as a poster until the player reports state 3 or 5; recycled when the
     * dialog is dismissed.
     */
    private var bitmap: Bitmap? = null

    /**
     * Filled in two places: sourcePage on tap, and payType, offerId, productId and remarks when
     * product details arrive.
     */
    var payParam = GooglePayParamSub()

    var countDownTimer: CountDownTimer? = null

    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Current load state, starting at -1 before any showLoad call; the reload button acts only
     * while it equals LOAD_FAILED. The other three fields are the values passed to showLoad.
     */
    var LOAD_CURRENT = -1
    var LOAD_ING = 0
    var LOAD_FAILED = 1
    var LOAD_SUCCESS = 2
    private var myOnStateChangeListener: MyOnStateChangeListener? = null


    /**
     * Stretches the poster ImageView to the full screen size; the video view's layout is left
     * unchanged.
     */
    private fun changeSize() {
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val playView = mBinding.videoView
        val imageView = mBinding.imageview
        val techComLayoutParams = imageView.layoutParams
        techComLayoutParams.width = width
        techComLayoutParams.height = height
        imageView.layoutParams = techComLayoutParams
    }

    /**
     * Adds the single card used for the newbie styles; the argument 4 is passed to the CardInfo
     * constructor as is.
     */
    private fun addYearUserDiscount() {
        cardList.add(CardInfo(4))
    }

    /**
     * Cancels any previous timer first, so calling show() or countDown() again does not leave two
     * timers ticking.
     */
    private fun countDown() {
        runCatching {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Runs for 999,999 s (about 11.6 days) at 1 s steps; the remaining time passed to onTick
        // is ignored and updateTime recomputes from goods.endTime each tick.
        countDownTimer = object : CountDownTimer(999999 * 1000L, 1000L) {

            override fun onTick(p0: Long) {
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

    /**
     * Wires every view callback; show() calls it once after the content view is set.
     */
    private fun initListener() {

        typeface = Typeface.createFromAsset(mContext.assets, "font/Avenir-Black-03.ttf")
        mBinding.userDiscountTitle.typeface = typeface
        mBinding.userDiscountSubtitle.typeface = typeface
        mBinding.userDiscountHour.typeface = typeface
        mBinding.userDiscountMinute.typeface = typeface
        mBinding.userDiscountSecond.typeface = typeface
        mBinding.userdiscountCurrency.typeface = typeface
        mBinding.userdiscountPrice.typeface = typeface
        mBinding.userDiscountOfferText.typeface = typeface
        mBinding.userDiscountLearnMore.typeface = typeface
        mBinding.userDiscountHintText.typeface = typeface

        // The reload button is debounced to one click per 2000 ms and refetches only after a
        // failed load, so taps while loading or after success are ignored.
        ClickUtils.applyGlobalDebouncing(mBinding.userDiscountLoadBtn, 2000) {
            Log.i(TAG, "点击事件")
            if (LOAD_CURRENT == LOAD_FAILED) {
                pullProductInfoFromGoogleV2(listOf(goods))
            }
        }
        // Cleanup on any dismissal (close button, countdown end, pay success); each step is
        // wrapped so one failure does not skip the others.
        mDialog.setOnDismissListener {
            Log.i("jdoe", "监听到弹窗消失")
            runCatching {
                countDownTimer?.cancel()
            }
            runCatching {
                bitmap?.recycle()
            }
            runCatching {
                mBinding.videoView.release()
            }
        }

        // ORs in the underline flag so the existing paint flags are kept.
        mBinding.userDiscountLearnMore.paint.flags = mBinding.userDiscountLearnMore.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        mBinding.userDiscountLearnMore.setOnClickListener {
            if (source == GooglePayConstant.SourcePage.NewbieExtendPopUp) {
                RouterModuleVip.naviToUpgradePremiumActivity(mContext, "NewbieExtendLearnMore")
            } else {
                RouterModuleVip.naviToUpgradePremiumActivity(mContext, "NewbieEventLearnMore")
            }
        }
        mBinding.userDiscountClose.setOnClickListener {
            mDialog.dismiss()
        }
        // The price area and the pay button share the same flow: guests are sent to registration
        // and never reach pay().
        mBinding.userdiscountPriceLy.setOnClickListener {
            payParam.sourcePage = source.sourcePageName
            if (UserInfoHelper.isGuestUser()) {
                RouterModuleUser.naviToUserRegisterActivity(mContext, source.sourcePageName)
                return@setOnClickListener
            }
            pay()
        }
        mBinding.userDiscountPayBtn.setOnClickListener {
            payParam.sourcePage = source.sourcePageName
            if (UserInfoHelper.isGuestUser()) {
                RouterModuleUser.naviToUserRegisterActivity(mContext, source.sourcePageName)
                return@setOnClickListener
            }
            pay()
        }
    }

    /**
     * Starts a purchase through PaySdk with payParam; returns at once while productId is empty,
     * i.e. before refreshCardProductUIV2 has filled it.
     */
    private fun pay() {
        if (TextUtils.isEmpty(payParam.productId)) {
            Log.i(TAG, "pay: 参数为空,直接返回")
            return
        }
        // VIP status is read before paying, so the buy record below is saved only when the user
        // was not VIP when the purchase started.
        val isVipMember = UserInfoHelper.getUserInfo().isVip
        Log.i(TAG, "支付入口pay: 新用户打折")
        PayLog.i(TAG, "支付入口pay: 新用户打折")
        val payTool = PaySdk()
        payTool.pay(payParam, object : PaySdk.OnPayListener {
            override fun onSuccess(paySuccess: PaySdk.PaySuccess) {
                Log.i(TAG, "onSuccess: jdoe 购买成功")
                // The success dialog's callback closes this dialog.
                NewUserDiscountPaySuccessDialog(mContext) {
                    mDialog.dismiss()
                }.show()
                LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java)
                    .post(true)
                GooglePayEventUtil.paySuccessEvent(paySuccess)
                runCatching {
                    if (!isVipMember) {
                        // Reports the order against the goods' activity; any exception here is
                        // swallowed so it cannot break the success handling.
                        saveActivityBuyRecord(
                            paySuccess.orderId,
                            goods.activityId
                        )
                    }
                }
            }

            override fun onFailed(code: Int, msg: String, failed: PaySdk.PayFailed) {
                Log.i(TAG, "jdoe onFailed: 购买失败:$code,$msg")
                GooglePayFailedCodeParserUtil.parser(failed)
                GooglePayEventUtil.payFailedEvent(failed)
            }
        })
    }

    /**
     * Copies the asset video to the cache directory, takes the first sync frame from that copy as
     * a poster, then plays the asset itself on loop; called from show() and onResume().
     */
    private fun play() {
        val curThreadName = Thread.currentThread().name
        val fileName = "newuserdiscount.mp4"
        Log.i("jdoe", "play: 当前的文件:${fileName},当前线程:${curThreadName}")
        val main = CoroutineScope(Dispatchers.Main)
        main.launch {
            val inputStream = mContext.assets.open(fileName)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                val filePath = mContext.cacheDir.toString() + File.separator + fileName
                val file = File(filePath)
                Log.i("jdoe", "play: file path:${file.absoluteFile}")
                // The copy overwrites any earlier file of the same name in cacheDir.
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
                FileInputStream(file).use { fileInputStream ->
                    mediaMetadataRetriever.setDataSource(fileInputStream.fd)
                }
                // The poster is extracted only once per dialog; later calls reuse the stored
                // bitmap.
                if (bitmap == null) {
                    bitmap =
                        mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
                    val kotlinWidth = bitmap?.width
                    val kotlinHeight = bitmap?.height
                    Log.i("jdoe", "play: 图片宽:${kotlinWidth},高:${kotlinHeight}")
                }
                mBinding.imageview.setImageBitmap(bitmap)
                mBinding.imageview.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                inputStream.close()
                mediaMetadataRetriever.release()
            }
            myOnStateChangeListener = MyOnStateChangeListener()
            // Releases any previous playback before attaching the asset again, so onResume can
            // restart it.
            mBinding.videoView.release()
            val afd = mContext.assets.openFd(fileName)
            mBinding.videoView.setAssetFileDescriptor(afd)
            mBinding.videoView.setLooping(true)
            myOnStateChangeListener?.run {
                mBinding.videoView.setOnStateChangeListener(this)
            }
            mBinding.videoView.start()
        }
    }

    /**
     * Formats with grouping and two decimals using the locale's symbols, e.g. 1234.5 gives
     * "1,234.50" under Locale.US and "1.234,50" under Locale.GERMANY.
     */
    private fun formatNumber(number: Double, locale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        val formatter = DecimalFormat("#,##0.00", symbols)
        formatter.positiveSuffix = ""
        formatter.negativeSuffix = ""
        return formatter.format(number)
    }

    /**
     * Asks the billing helper for details of every id in the goods list and routes the result to
     * refreshCardProductUIV2 or to the failed state; the loading view is shown first.
     */
    private fun pullProductInfoFromGoogleV2(listGoogleProduct: List<SubscriptionGoods>) {
        Log.i(TAG, "jdoe获取数据前:${JSON.toJSONString(listGoogleProduct)}")
        showLoad(LOAD_ING)
        val list = mutableListOf<String>()
        // For each goods the origin goods' projectId is added before its own, e.g. own "A" with
        // origin "B" gives ["B", "A"].
        listGoogleProduct.forEach {
            it.originGoods?.run {
                list.add(this.projectId ?: "")
            }
            it.projectId?.run {
                list.add(this)
            }
        }
        GooglePayStoreHelper().getProductInfo(
            list,
            object : GooglePayStoreHelper.ProductLoadedListener {
                override fun dataLoaded(dataList: List<ProductDetails>) {
                    if (dataList.isNotEmpty()) {
                        Log.i(
                            TAG,
                            "jdoe 获取到的谷歌数据:${JSON.toJSONString(dataList)}"
                        )
                    }
                    refreshCardProductUIV2(dataList)
                }

                override fun dataLoadFailed(message: String) {
                    Log.i(TAG, "jdoe 获取谷歌商品信息失败:$message")
                    showLoad(LOAD_FAILED)
                    runCatching {
                        JSON.toJSONString(list)
                    }
                    // lastFailedTime is updated only when more than 300,000 ms (5 minutes) have
                    // passed since the stored value.
                    if ((System.currentTimeMillis() - DiscountDialogState.lastFailedTime) > 5 * 60 * 1000) {
                        DiscountDialogState.lastFailedTime = System.currentTimeMillis()
                    }
                }
            }
        )
    }

    /**
     * Builds the single card from the product details, writes payParam, and either shows the
     * failed state or posts the price to the views; every early return leaves LOAD_FAILED.
     */
    private fun refreshCardProductUIV2(list: List<ProductDetails>) {
        Log.i(TAG, "jdoe 服务器大小:${list.size} ,商品:${JSON.toJSONString(list)}")
        cardList.clear()
        // Only these two style types produce a card; any other style leaves cardList empty and
        // ends in the failed state below.
        when (goods.styleType) {
            "ExtendNewbieEvent", "NewbieEvent" -> {
                addYearUserDiscount()
                payParam.remarks = goods.activityType.toString()
            }

            else -> {}
        }
        // 没有活动直接返回
        if (cardList.isEmpty()) {
            Log.i(TAG, "jdoe 没有活动直接返回")
            showLoad(LOAD_FAILED)
            return
        }
        // Copies the goods ids onto the card so the details can be matched against them.
        cardList[0].productId = goods.projectId ?: ""
        cardList[0].offerId = goods.offerId ?: ""
        goods.originGoods?.run {
            cardList[0].originProductId = this.projectId ?: ""
        }
        cardList[0].loading = false
        var matchedData: ProductDetails? = null
        var matchedDataOrigin: ProductDetails? = null
        var offerFound = false
        // One pass finds the details item whose e() equals the card's productId, the one matching
        // originProductId, and whether any offer anywhere has c() equal to the card's offerId.
        list.forEach { item ->
            if (item.e() == cardList[0].productId) {
                matchedData = item
            }
            if (item.e() == cardList[0].originProductId) {
                matchedDataOrigin = item
            }
            item.g()?.forEach { offer ->
                if (TextUtils.equals(cardList[0].offerId, offer.c())) {
                    offerFound = true
                }
            }
        }
        // With no matching offer, currency and price come from the first entry of the nested lists
        // of matchedData, and the original price from matchedDataOrigin the same way; a missing
        // item or entry leaves an empty string.
        if (!offerFound) {
            cardList[0].currency = matchedData?.g()?.get(0)?.f()?.a()?.get(0)?.e() ?: ""
            cardList[0].price =
                matchedData?.g()?.get(0)?.f()?.a()?.get(0)?.priceAmountStr ?: ""
            if (matchedDataOrigin != null) {
                cardList[0].originPrice =
                    matchedDataOrigin?.g()?.get(0)?.f()?.a()?.get(0)?.priceAmountStr ?: ""
            }
        } else {
            // With a matching offer, that offer sets currency and price, and any offer whose c()
            // is null or empty sets originPrice.
            matchedData?.g()?.forEach { offer ->
                if (offer.c() == cardList[0].offerId) {
                    cardList[0].currency =
                        offer.f().a()[0].e()
                    cardList[0].price =
                        offer.f().a()[0].priceAmountStr
                }
                if (TextUtils.isEmpty(offer.c())) {
                    cardList[0].originPrice =
                        offer.f().a()[0].priceAmountStr
                }
            }
        }
        Log.i(TAG, "当前卡片类型 $")
        // Yearly cards also get a per-month price, e.g. price "59.99" gives 59.99 / 12 ≈ 4.999,
        // shown as "5.00"; a price that does not parse leaves pricePerMonth unchanged because of
        // runCatching.
        if (cardList[0].cardType == 3 || cardList[0].cardType == 4) {
            Log.i(TAG, "当前为年,计算前")
            runCatching {
                val pricePerMonth = (cardList[0].price.toFloat() / 12).toDouble()
                val pricePerMonthStr =
                    formatNumber(pricePerMonth, MKMultiLanguageHelper.getInstance().languageLocale)
                cardList[0].pricePerMonth = pricePerMonthStr
                Log.i(TAG, "当前为年,计算后:$pricePerMonthStr")
            }
        }
        Log.i(TAG, "遍历后size:${cardList.size}")
        runCatching {
            val currentData = cardList[0]
            // Fills the purchase parameters from the card; pay() needs the productId written here.
            payParam.payType = 3
            payParam.offerId = currentData.offerId
            payParam.productId = currentData.productId
            Log.i(TAG, " 从服务器获取到数据 处理为支付参数后222:${JSON.toJSONString(payParam)}")
        }
        // An empty price means no usable details matched, so the dialog shows the failed state and
        // the reload button.
        if (TextUtils.isEmpty(cardList[0].price)) {
            showLoad(LOAD_FAILED)
            return
        }
        // View updates run on the main thread; each step is wrapped so one failure does not stop
        // the rest or the final switch to LOAD_SUCCESS.
        mainScope.launch {
            runCatching {
                Log.i(TAG, "jdoe 更新后数据00-")
            }
            runCatching {
                Log.i(TAG, "jdoe 更新后数据:${cardList[0].currency}")
            }
            runCatching {
                mBinding.userdiscountCurrency.text = cardList[0].currency
            }
            runCatching {
                Log.i(TAG, "jdoe 更新后数据:${cardList[0].price}")
            }

            // The large price shows the full formatted price, while the smaller line shows the
            // per-month value computed earlier.
            runCatching {
                val pricePerMonthStr =
                    formatNumber(
                        (cardList[0].price.toDouble()),
                        MKMultiLanguageHelper.getInstance().languageLocale
                    )
                Log.i(TAG, "当前为年,计算后:$pricePerMonthStr")
                mBinding.userdiscountCurrencySmall.text = cardList[0].currency
                mBinding.userdiscountPricePerMonth.text = cardList[0].pricePerMonth
                mBinding.userdiscountPrice.text = pricePerMonthStr
            }
            runCatching {
                Log.i(
                    TAG,
                    "jdoe 更新后数据:${cardList[0].currency} ${cardList[0].originPrice}"
                )
            }

            showLoad(LOAD_SUCCESS)
        }
    }

    /**
     * Order matters: content must be set before listeners touch views, and the product request
     * runs last; if showing the dialog throws, the timer is cancelled.
     */
    fun show(
        actionClose: () -> Unit = {},
        actionConfirm: () -> Unit
    ) {
        // Page-view label is "AfterRegist" only for the after-register source; every other source
        // reports "NewbieExtendPopUp".
        if (source == GooglePayConstant.SourcePage.AfterRegistNewbieEventPopUp) {
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.NewbieEventPopUp, "AfterRegist")
        } else {
            SensorsHelper.eventPageView(SensorsEventPageViewEnum.NewbieEventPopUp, "NewbieExtendPopUp")
        }
        changeSize()
        mDialog.setContentView(mBinding.root)
        initListener()
        play()
        countDown()
        pullProductInfoFromGoogleV2(listOf(goods))
        runCatching {
            mDialog.show()
        }.onFailure {
            countDownTimer?.cancel()
        }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Posts the state change to the main thread, so LOAD_CURRENT changes only when that block
     * runs; LOAD_ING, LOAD_FAILED and LOAD_SUCCESS each show exactly one of loading, reload or
     * price views, and other values only change LOAD_CURRENT.
     */
    private fun showLoad(current: Int) {
        Log.i(TAG, "showLoad: 当前是否加载中:$current")
        mainScope.launch {
            LOAD_CURRENT = current
            when (current) {
                LOAD_ING -> {
                    showLoadSuccess(false)
                    showLoading(true)
                    showLoadFailed(false)
                }

                LOAD_FAILED -> {
                    showLoadSuccess(false)
                    showLoading(false)
                    showLoadFailed(true)
                    Log.i(TAG, "showLoad: jdoeerror:加载失败000")
                    // Every failed load also shows a long network toast, including retries.
                    ToastUtils.showLong(R.string.network_unavailable)
                }

                LOAD_SUCCESS -> {
                    showLoadSuccess(true)
                    showLoading(false)
                    showLoadFailed(false)
                }
            }
        }
    }

    private fun showLoading(show: Boolean) {
        val lottieLoadingView = mBinding.userDiscountLoadingAnim
        if (show) {
            lottieLoadingView.visible()
        } else {
            lottieLoadingView.gone()
        }
    }

    /**
     * The price button and the small price line are shown or hidden together.
     */
    private fun showLoadSuccess(show: Boolean) {
        val layoutButton = mBinding.userdiscountPriceLy
        val layoutPrice = mBinding.userdiscountPriceSmallLy
        if (show) {
            layoutButton.visible()
            layoutPrice.visible()
        } else {
            layoutButton.gone()
            layoutPrice.gone()
        }
    }

    private fun showLoadFailed(show: Boolean) {
        val imageViewRefresh = mBinding.userDiscountLoadBtn
        if (show) {
            imageViewRefresh.visible()
        } else {
            imageViewRefresh.gone()
        }
    }

    /**
     * Shows the time left until goods.endTime as hours, minutes and seconds, with whole days
     * folded into the hours.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun updateTime(goods: SubscriptionGoods) {
        var endTime = 0L
        runCatching {
            // A null endTime throws inside runCatching, so endTime stays 0.
            endTime = goods.endTime!!
        }
        val time: Long = endTime - Calendar.getInstance().time.time
        val day: Long = time / (24.toLong() * 60 * 60 * 1000)
        // 小时包含天数折算的部分
        val hour: Long = time / (60 * 60 * 1000) % 24 + day * 24
        val min: Long = time / (60 * 1000) % 60
        val s: Long = time / 1000 % 60
        val hourStr = String.format("%02d", hour)
        val minStr = String.format("%02d", min)
        val sStr = String.format("%02d", s)

        mainScope.launch {
            // The dialog closes on the tick where hours, minutes and seconds all come out as zero.
            if (hour == 0L && min == 0L && s == 0L) {
                mDialog.dismiss()
            }
            mBinding.userDiscountHour.text = hourStr
            mBinding.userDiscountMinute.text = minStr
            mBinding.userDiscountSecond.text = sStr
        }
    }

    /**
     * Restarts playback when the host resumes; the host must call it.
     */
    fun onResume() {
        play()
    }

    /**
     * Hides the poster once the player reports state 3 (after a 50 ms delay) or state 5 (at once),
     * so the first frame covers the video until then.
     */
    inner class MyOnStateChangeListener : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            Log.i("jdoe", "jdoe 播放器状态:$playState")
            when (playState) {
                3 -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(50)
                        mBinding.imageview.visibility = View.INVISIBLE
                    }
                }

                5 -> {
                    Log.i("jdoe", "onPlayStateChanged: 播放结束")
                    mBinding.imageview.visibility = View.INVISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Loads review parameters from the API; both error handlers call onFailed and return true.
     */
    fun getReviewParams(onSuccess: (ReviewParams) -> Unit, onFailed: () -> Unit = {}) {
        requestData(
            apiNew.getScoreParams(),
            onDataSuccessLoaded = {
                onSuccess(it)
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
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
            }
        )
    }

    /**
     * Sends the review state with false as the second requestData argument; the success callback
     * is empty and both error handlers only return true.
     */
    fun saveReviewState() {
        requestData(
            apiNew.saveReviewState(),
            false,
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
            }
        )
    }

    /**
     * Posts a JSON body with orderId and goodsActivityId; activityId may be null. The result is
     * ignored and both error handlers only return true.
     */
    fun saveActivityBuyRecord(orderId: String, activityId: String?) {
        val requestBody = arrayOf(
                Pair("orderId", orderId),
                Pair("goodsActivityId", activityId),
            ).buildToRequestBody(RequestBodyType.JsonData)
        requestData(
            apiNew.saveActivityBuyRecord(requestBody),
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
            }
        )
    }
}
