/*
 * Shows a full-screen promotional subscription dialog for one SubscriptionGoods item, with a
 * looping background video and a price block filled from Google Play product details. show()
 * inflates the lazy binding into the lazy Dialog, then initListener() wires clicks and starts
 * loading. pullProductInfoFromGoogleV2 queries the store, and refreshCardProductUIV2 builds a
 * single card and fills payParam. showLoad then switches between spinner, retry button and price
 * views, and records the state in LOAD_CURRENT. pay() only proceeds once that refresh has set
 * payParam.productId; on success it opens a follow-up dialog and posts bus events. resume, dismiss
 * and destroy are for the host to call as its own state changes.
 */
package com.belnovik.libcore.widget.dialog.plan

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.BarUtils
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
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.network.bean.SubscriptionGoods


import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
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

import com.belnovik.libcore.databinding.LayoutBlackfriday2025Binding as BlackFriday2025Binding

import com.belnovik.libcore.helper.VideoBackgroundHelper
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType

/**
 * 黑五活动弹窗
 */
class BlackFriday2025Dialog(
    private val mContext: Activity,
    private val goods:SubscriptionGoods,
    private val source:GooglePayConstant.SourcePage){

    var TAG = "dev活动-黑五弹窗"

    /**
     * Current load state, written only inside showLoad's coroutine; the retry button compares it
     * with LOAD_FAILED, and -1 means no state has been set yet.
     */
    var LOAD_CURRENT = -1
    /**
     * Values passed to showLoad; they are vars but are only read as fixed codes.
     */
    var LOAD_ING = 0
    var LOAD_FAILED = 1
    var LOAD_SUCCESS = 2

    private var typeface: Typeface? = null

    /**
     * Main-dispatcher scope used to move work from store and payment callbacks onto the UI thread.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * 卡片列表
     */
    private var cardList: ArrayList<CardInfo> = arrayListOf()

    /**
     * The only place a card is added, so refreshCardProductUIV2 has a card at index 0 only after
     * this runs.
     */
    private fun addYearUserDiscount() {
        cardList.add( CardInfo( 4))
    }

    /**
     * Shared between refreshCardProductUIV2, which sets productId, offerId and payType, and pay(),
     * which returns early while productId is still empty.
     */
    var payParam: GooglePayParamSub = GooglePayParamSub()

    /**
     * Fetched once at construction; used by the activity record, review parameter and review state
     * requests.
     */
    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)


    /**
     * Wires every click, the dismiss cleanup and the background video, then starts the first
     * product load; reading mBinding and mDialog here creates them if show() has not already.
     */
    private fun initListener() {

        // The 2-second debounce is global, so it also blocks the other globally debounced views; a
        // reload happens only when the last state was LOAD_FAILED.
        ClickUtils.applyGlobalDebouncing(mBinding.userDiscountLoadBtn, 2000L) {
            Log.i(TAG, "点击事件")
            if (LOAD_CURRENT == LOAD_FAILED) {
                //刷新接口
                showLoad(LOAD_ING)
                pullProductInfoFromGoogleV2(listOf(goods))
            }

        }

        //弹窗消失时发送事件
        mDialog.setOnDismissListener {
            Log.i("dev", "监听到弹窗消失")
            // Posted on every dismiss, whether from close, the success dialog or destroy, so
            // listeners learn the dialog has gone.
            LiveEventBus.get("EVENT_BLACK_FRIDAY_2025_SHOWED", Boolean::class.java).post(true)
            //还原全面屏
            val window = mDialog.window!!
            // Passing false resets the decor view flags to LAYOUT_STABLE only.
            hideNavigationBar(window, false)
            //取消视频播放
            VideoBackgroundHelper.getInstance().release()
        }

        // The underline is added to the existing paint flags.
        mBinding.learnMoreTv.paint.flags = mBinding.learnMoreTv.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        //了解更多
        ClickUtils.applyGlobalDebouncing(mBinding.learnMoreTv, 2000L) {
            // Navigation to the upgrade screen runs inside the main scope with a fixed source tag.
            mainScope.launch {
                RouterModuleVip.naviToUpgradePremiumActivity(mContext,"BlackFriday2025LearnMore")
            }
        }
        ClickUtils.applyGlobalDebouncing(mBinding.closeBtn, 2000L) {
            mDialog.dismiss()
        }


        //启动视频播放
        VideoBackgroundHelper.getInstance().play(R.raw.blackfriday_dialog_videoview_bg,mBinding.blackfridayVideoviewBg,mBinding.imageview,true)


        //延时隐藏bg
        mainScope.launch {
            // show() sets the image view VISIBLE right after initListener returns, which is within
            // this 200 ms, so the cover is still hidden at the end of the delay.
            delay(200)
            mBinding.imageview.gone()
        }

        // A longer 3-second debounce guards the purchase; sourcePage is stamped again in pay() as
        // well.
        ClickUtils.applyGlobalDebouncing(mBinding.buyBtn, 3000L) {
            payParam.sourcePage = source.sourcePageName
            pay()
        }

        // show() also calls pullProductInfoFromGoogleV2 right after this, so two queries run; each
        // result rebuilds cardList from empty, so a late result replaces the earlier one rather
        // than adding a second card.
        showLoad(LOAD_ING)
        pullProductInfoFromGoogleV2(listOf(goods))


    }


    /**
     * Runs only when a product is resolved and the user is not a guest; guests are sent to
     * registration with this source page, and no purchase is started.
     */
    private fun pay() {
        if(TextUtils.isEmpty(payParam.productId)){
            Log.i(TAG, "pay: 参数为空,直接返回")
            return
        }

        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext,source.sourcePageName)
            return
        }
        payParam.remarks = goods.activityType.toString()
        payParam.sourcePage = source.sourcePageName
        //首次保存会员情况
        val vip = UserInfoHelper.getUserInfo().isVip
        PayLog.i(TAG, "支付入口pay: 2025黑五活动")
        PaySdk().pay(payParam,object :PaySdk.OnPayListener{
            override fun onFailed(
                code: Int,
                msg: String,
                payFailed: PaySdk.PayFailed
            ) {
                Log.i(TAG, "dev onFailed: 购买失败:$code,$msg")
                // Failure parsing and event reporting are posted to the main scope, because the
                // callback thread is not fixed by this code.
                mainScope.launch {
                    GooglePayFailedCodeParserUtil.parser(payFailed)
                    GooglePayEventUtil.payFailedEvent(payFailed)
                }
            }

            override fun onSuccess(paySuccess: PaySdk.PaySuccess) {
                Log.i(TAG, "onSuccess: dev 购买成功")
                mainScope.launch {
                    // The follow-up dialog's callback posts the same shown-event and closes this
                    // dialog, so this dialog stays open under it until then.
                    BlackFriday2023PaySuccessDialog(mContext) {
                        LiveEventBus.get("EVENT_BLACK_FRIDAY_2025_SHOWED", Boolean::class.java).post(true)
                        mDialog.dismiss()
                    }.show()
                    LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java).post(true)

                    GooglePayEventUtil.paySuccessEvent(paySuccess)
                    //保存数据
                    try {
                        if(!vip){
                            // Any exception from building or sending the record is swallowed, so
                            // the success flow above is not affected.
                            saveActivityBuyRecord(paySuccess.orderId,goods.activityId)
                        }
                    }catch (e:Throwable){}
                }
            }
        })
    }

    /**
     * Sends orderId and goodsActivityId as a JSON body; the success callback is empty and both
     * error handlers only return true, so the caller gets no result either way.
     */
    fun saveActivityBuyRecord(orderId:String,activityId:String?){
        requestData(apiNew.saveActivityBuyRecord(
            arrayOf(
                    "orderId" to orderId,
                    "goodsActivityId" to activityId).buildToRequestBody(RequestBodyType.JsonData)),
            onDataSuccessLoaded = {

            }, innerDealExceptionProcessor = object :InnerExceptionDealProcessor{
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return { true }
                }

                override fun onNetworkError(): (Throwable) -> Boolean {
                    return { true }
                }
            })
    }


    /**
     * 从谷歌获取商品信息
     */
    private fun pullProductInfoFromGoogleV2(list:List<SubscriptionGoods>) {
        Log.i(TAG, "dev获取数据前:${JSON.toJSONString(list)}")
        // Ids are gathered in order, the origin product first and then the goods' own id. For
        // example, origin "a" and own "b" give ["a", "b"]; an origin with no projectId adds ""
        // instead.
        val productList = arrayListOf<String>()

        //服务器商品
        for (subscriptionGoods in list) {
            val originGoods = subscriptionGoods.originGoods
            if(originGoods != null){
                val originProductId = originGoods.projectId ?: ""
                productList.add(originProductId)
            }
            val realProductId = subscriptionGoods.projectId
            if(realProductId != null){
                productList.add(realProductId)
            }
        }
        GooglePayStoreHelper().getProductInfo(productList, object : GooglePayStoreHelper.ProductLoadedListener {
            override fun dataLoadFailed(message: String) {
                Log.i(TAG, "dev 获取谷歌商品信息失败:$message")
                // Shows the retry button and a network toast through showLoad.
                showLoad(LOAD_FAILED)

                try {
                    JSON.toJSONString(productList)
                }catch (e:Throwable){}

                val currentTimeMillis = System.currentTimeMillis()
                val lastShowTime = DiscountDialogState.lastFailedTime
                //时间间隔大于5分钟
                if (currentTimeMillis - lastShowTime > 5 * 60 * 1000){
                    DiscountDialogState.lastFailedTime = System.currentTimeMillis()
                }
            }

            override fun dataLoaded(dataList: List<ProductDetails>) {
                if(dataList.isNotEmpty()) Log.i(TAG, "dev 获取到的谷歌数据:${JSON.toJSONString(dataList)}")
                // Called even for an empty list; the refresh then finds no matching products and
                // leaves prices as empty strings.
                refreshCardProductUIV2(dataList)
            }

        })
    }


    /**
     * 刷新商品列表UI
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun refreshCardProductUIV2(googleList:List<ProductDetails>){
        Log.i(TAG, "dev 服务器大小:${googleList.size} ,商品:${JSON.toJSONString(googleList)}")
        // Cleared first, so each store result rebuilds the single card from scratch.
        cardList.clear()
        //黑五活动添加年度优惠卡片
        val styleType = goods.styleType
        // Only this exact styleType creates the card; any other value leaves the list empty and
        // takes the early return below.
        if(styleType != null && styleType == "Biggest Sale2025"){
            addYearUserDiscount()
            payParam.remarks = goods.activityType.toString()
        }

        var isOfferMode = false


        // The early return leaves payParam.productId unset, so the buy button stays inert.
        if(cardList.isEmpty()){
            Log.i(TAG, "dev 没有活动直接返回")
            showLoadFailed(true)
            showLoading(false)
            return
        }

        //商品id
        cardList[0].productId =  goods.projectId ?: ""
        //商品Offer
        cardList[0].offerId =  goods.offerId ?: ""
        //原价商品id
        goods.originGoods?.let {
            cardList[0].originProductId =  it.projectId ?: ""
        }

        cardList[0].loading = false

        //商品数据
        var offerMainGoods:ProductDetails? = null
        var offerOriginGoods:ProductDetails? = null

        //找到正确的 商品 和原价
        for (i in googleList) {
            //主商品
            if(i.productId == cardList[0].productId){
                offerMainGoods = i
            }
            //原商品
            if(i.productId == cardList[0].originProductId){
                offerOriginGoods = i
            }
            //判断 是否支持 offer 优惠
            i.subscriptionOfferDetails?.forEach { offerDetails ->
                if(TextUtils.equals(cardList[0].offerId,offerDetails.offerId)){
                    isOfferMode = true
                }
            }
        }

        if(!isOfferMode){
            // Without a matching offer, currency and price come from the first pricing phase of
            // the main product's first offer; any missing link gives "".
            cardList[0].currency =  offerMainGoods?.subscriptionOfferDetails
                ?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
            //优惠后价格
            cardList[0].price =  offerMainGoods?.subscriptionOfferDetails
                ?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                    it.priceAmountStr
                } ?: ""
            //没有促销价 直接写原价
            offerOriginGoods?.let {
                cardList[0].originPrice =  it.subscriptionOfferDetails
                    ?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.let {
                        it1 -> it1.priceAmountStr
                    } ?: ""
            }
        }else if(offerMainGoods != null){
            //匹配 offer 商品
            val offerDetails: MutableList<ProductDetails.SubscriptionOfferDetails>? = offerMainGoods.subscriptionOfferDetails
            if(offerDetails != null){
                for (i in offerDetails) {
                    //匹配到 商品ID
                    if(i.offerId ==  cardList[0].offerId ){
                        cardList[0].currency =  i.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                        //优惠后价格
                        cardList[0].price =  i.pricingPhases.pricingPhaseList[0].priceAmountStr
                    }
                    //没有促销价 直接写原价
                    if(TextUtils.isEmpty(i.offerId)){
                        //原始促销商品价格app
                        cardList[0].originPrice =  i.pricingPhases.pricingPhaseList[0].priceAmountStr
                    }
                }
            }
        }


        Log.i(TAG, "当前卡片类型 $")

        // Card types 3 to 6 get a monthly figure from price divided by 12. "59.99" gives 4.99916…,
        // which formats as "5.00".
        if(cardList[0].cardType == 3 || cardList[0].cardType == 4
            || cardList[0].cardType  == 6
            || cardList[0].cardType  == 5
        ){
            Log.i(TAG, "当前为年,计算前")
            //单月价格
            val pricePerMonth = formatNumber((cardList[0].price.toFloat() / 12).toDouble(),
                MKMultiLanguageHelper.getInstance().getLanguageLocale())
            cardList[0].pricePerMonth = pricePerMonth
            Log.i(TAG, "当前为年,计算后:$pricePerMonth")
        }



        Log.i(TAG, "遍历后size:${cardList.size}")


        try {
            val cardInfo = cardList[0]
            //取当前的卡片数据 设置 目标支付 商品
            payParam.payType = 3
            payParam.offerId = cardInfo.offerId
            payParam.productId = cardInfo.productId
            payParam.remarks = goods.activityType.toString()
            Log.i(
                TAG,
                " 从服务器获取到数据 处理为支付参数后222:${JSON.toJSONString(payParam)}"
            )
        }catch (e:Throwable){

        }

        // Each view update has its own try, so a value that fails to parse, such as an empty
        // price, leaves the other views set before the state switches to success.
        mainScope.launch {

            try {
                Log.i(TAG, "dev 更新后数据00-")
            } catch (e: Throwable) {
            }
            try {
                Log.i(TAG, "dev 更新后数据:${cardList[0].currency}")
                mBinding.currencyTv.text = cardList[0].currency
            } catch (e: Throwable) {
            }

            try {
                Log.i(TAG, "dev 更新后数据:${cardList[0].price}")
                // The store price string is formatted again in the app's language locale, so
                // "4.99" in a German locale shows as "4,99".
                val fPrice = formatNumber(cardList[0].price.toDouble(),
                    MKMultiLanguageHelper.getInstance().getLanguageLocale())
                mBinding.priceTv.text = fPrice
            } catch (e: Throwable) {
            }
            try {
                Log.i(TAG, "dev 更新后数据:${cardList[0].currency} ${cardList[0].originPrice}")
                mBinding.originPriceTv.text =
                    "${cardList[0].currency} ${formatNumber(cardList[0].originPrice.toDouble(),
                        MKMultiLanguageHelper.getInstance().getLanguageLocale())}"
            } catch (e: Throwable) {
            }
            // OR-ing keeps the existing flags, so repeated refreshes leave the strike-through in
            // place without clearing other flags.
            try {
                // The strike-through is added to the existing paint flags. The same
                // applies to the underline above.
                mBinding.originPriceTv.paint.flags = mBinding.originPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } catch (e: Throwable) {
            }
            showLoad(LOAD_SUCCESS)
        }

    }

    /**
     * The state is recorded inside the coroutine, so LOAD_CURRENT changes after this call returns.
     * Each known state leaves exactly one of spinner, retry button and price content visible, and
     * any other value only records the state.
     */
    private fun showLoad(loading:Int){
        Log.i(TAG, "showLoad: 当前是否加载中:$loading")
        mainScope.launch {
            LOAD_CURRENT = loading
            if(loading == LOAD_ING){
                //加载中
                showLoadSuccess(false)
                showLoading(true)
                showLoadFailed(false)
            }else if(loading == LOAD_FAILED){
                //加载失败
                showLoadSuccess(false)
                showLoading(false)
                showLoadFailed(true)
                Log.i(TAG, "showLoad: deverror:加载失败001")
                //toast 错误信息
                ToastUtils.showLong(R.string.network_unavailable)
            }else if(loading == LOAD_SUCCESS){
                //显示成功
                showLoadSuccess(true)
                showLoading(false)
                showLoadFailed(false)
            }
        }
    }

    private fun showLoading(show:Boolean){
        val loadingAnim = mBinding.userDiscountLoadingAnim
        if(show){
            loadingAnim.visible()
        }else{
            loadingAnim.gone()
        }
    }

    private fun showLoadFailed(show:Boolean){
        val failedLy = mBinding.userDiscountLoadBtn
        if(show){
            failedLy.visible()
        }else{
            failedLy.gone()
        }
    }

    /**
     * The price content is two layouts, the original-price row and the text block, which are shown
     * and hidden together.
     */
    private fun showLoadSuccess(show:Boolean){
        val originLy = mBinding.blackfriday2023OriginLy
        val txtLy = mBinding.blackfriday2023TxtLy
        if(show){
            originLy.visible()
            txtLy.visible()
        }else{
            originLy.gone()
            txtLy.gone()
        }
    }

    /**
     * Gives two fixed decimals with grouping and the locale's symbols. 1234.5 gives "1,234.50" in
     * an English locale and "1.234,50" in a German one.
     */
    private fun formatNumber(number: Double,languageLocale: Locale): String {
        val symbols = DecimalFormatSymbols.getInstance(languageLocale)
        val decimalFormat = DecimalFormat("#,##0.00", symbols)
        decimalFormat.positiveSuffix = ""
        decimalFormat.negativeSuffix = ""
        return decimalFormat.format(number)
    }

    /**
     * Inflated without a parent; the first access creates it, and show() attaches its root to the
     * dialog.
     */
    private val mBinding : BlackFriday2025Binding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_blackfriday2025,
            null,
            false)
    }

    /**
     * 隐藏底部导航栏
     */

    fun hideNavigationBar(window: Window, hide: Boolean) {
        // With hide true, the navigation bar is hidden, and the full immersive flag set is applied
        // again whenever the system UI visibility changes. Within this class only the dismiss
        // listener calls it, with false.
        if (hide) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            window.decorView.setOnSystemUiVisibilityChangeListener {
                window.decorView.setSystemUiVisibility(
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                );
            }
        } else {
            window.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Created on first access with a transparent theme; every method here that touches the dialog
     * shares this one instance.
     */
    private val mDialog: Dialog by lazy {
        Dialog(mContext, R.style.TransparentDialogBlackFriday)
    }

    /**
     * FLAG_NOT_FOCUSABLE stops the window from taking input focus; clearFocusNotAle below removes
     * the same flag.
     */
    fun focusNotAle(window: Window) {
        // 设置不可聚焦
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    fun clearFocusNotAle(window: Window) {
        // 设置可聚焦
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * 显示弹窗
     */
    fun show(
        actionClose: () -> Unit = {

        },actionConfirm: () -> Unit
    ) {

        // The font is loaded from assets on each show() and applied only to the title.
        typeface = Typeface.createFromAsset(mContext.assets, "font/Avenir-Black-03.ttf");
        mBinding.titleTv.typeface = typeface

        SensorsHelper.eventPageView(source.sourcePageName)

        // The content view is set before initListener, so the dialog's window and views exist when
        // the listeners and video are attached.
        mDialog.setContentView(mBinding.root)

        //添加点击事件
        initListener()

        mBinding.imageview.visibility = View.VISIBLE
        //加载数据
        pullProductInfoFromGoogleV2(listOf(goods))

        try {
            // Exceptions from showing are swallowed, so setup continues even when the host window
            // cannot show the dialog.
            mDialog.show()
        } catch (e: Throwable) {
        }
        // On API 30 and above, the spacer view takes the system bars' bottom inset whenever insets
        // are applied and the content padding is cleared. Below 30, both the spacer height and the
        // bottom padding use BarUtils' navigation bar height once.
        if (Build.VERSION.SDK_INT >= 30) {
            mDialog.window?.decorView?.setOnApplyWindowInsetsListener { v, insets ->
                val bottom1 = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                val bottom2 = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                val bottom3 = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                val bottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                val statusBarTop = insets.getInsets(WindowInsets.Type.statusBars()).top

                // 设置 getInsets 开头的参数
                mBinding.navigationBarView.layoutParams.height = bottom
                mBinding.navigationBarView.requestLayout()

                mBinding.contentLy.setPadding(0, 0, 0, 0)
                mBinding.contentLy.requestLayout()
                insets
            }
        } else {
            BarUtils.getStatusBarHeight()
            // 设置 getInsets 开头的参数
            mBinding.navigationBarView.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.navigationBarView.requestLayout()
            mBinding.contentLy.setPadding(0, 0, 0, BarUtils.getNavBarHeight())
            mBinding.contentLy.requestLayout()
        }

        // The status bar view serves as ImmersionBar's title bar spacer, and both bars are made
        // transparent with light icons.
        ImmersionBar.with(mContext, mDialog).titleBar(mBinding.statusBarView).statusBarDarkFont(false).navigationBarDarkIcon(false)
            .statusBarColorInt(mContext.resources.getColor(R.color.black_99))
            .navigationBarColorInt(mContext.resources.getColor(R.color.ps_color_transparent))
            .transparentNavigationBar().transparentStatusBar().transparentBar().init()
    }


    /**
     * 获取评分参数
     */
    fun getReviewParams(onSuccess: (ReviewParams) -> Unit,onFailed: () -> Unit = {}) {
        // Any error or network failure calls onFailed, whose default does nothing, so callers that
        // pass only onSuccess hear nothing on failure.
        requestData(apiNew.getScoreParams(), onDataSuccessLoaded = { params: ReviewParams ->
            onSuccess.invoke(params)
        }, innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
            override fun onErrorAll(): (Throwable) -> Boolean {
                return {
                    onFailed.invoke()
                    true
                }
            }

            override fun onNetworkError(): (Throwable) -> Boolean {
                return {
                    onFailed.invoke()
                    true
                }
            }
        })
    }
    /**
     * 保存是否完成评论
     */
    fun saveReviewState() {
        // The success callback is empty, and empty data and errors are absorbed by handlers that
        // return true.
        requestData(apiNew.saveReviewState(), false, {

        },object :InnerExceptionDealProcessor{
            override fun emptyData(): () -> Boolean {
                return { true }
            }

            override fun onErrorAll(): (Throwable) -> Boolean {
                return { true }
            }
        })
    }

    /**
     * 弹窗显示时重新播放视频，否则停止播放
     */
    fun resume() {
        // When the dialog is hidden, only the VideoView is stopped and the helper is not released.
        // When it is showing, the video restarts and the cover is hidden again after 200 ms, as in
        // initListener.
        if (!mDialog.isShowing) {
            Log.i(TAG, "resume: 当前弹窗没有显示,停止播放 释放资源")
            try {
                mBinding.blackfridayVideoviewBg.stopPlayback()
            } catch (e: Throwable) {
            }
        }else{
            Log.i(TAG, "resume: 当前弹窗正在显示,重新播放")
            VideoBackgroundHelper.getInstance().play(R.raw.blackfriday_dialog_videoview_bg,mBinding.blackfridayVideoviewBg,mBinding.imageview,true)
            mainScope.launch {
                delay(200)
                mBinding.imageview.gone()
            }
        }
    }

    fun destroy() {
        // Dismissing first runs the dismiss listener from initListener (bus event, system UI
        // reset, video release) if show() has wired it, before the dialog is cancelled.
        dismiss()
        mDialog.cancel()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
