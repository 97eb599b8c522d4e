/*
 * Runs the subscription purchase screen: a swipeable deck of plan cards, a grid of feature entries
 * and a start button whose look and enabled state follow the focused card and the user's
 * subscription. On start the view model is asked for the server goods list; each non-null list the
 * activity observes is turned into product ids and sent to GooglePayStoreHelper, and refreshCards
 * then merges the returned ProductDetails into the cards. The cards list, cardIndex and payParam
 * are shared by the card listener, the button refresh and the purchase path, and payParam is
 * filled from the focused card before getPro hands it to PaySdk. A one-second CountDownTimer
 * redraws the remaining activity time once refreshCards stores an end time. Event-bus messages
 * rebuild the deck or refresh the button.
 */
package com.altetra.vipmodule.ui

import com.altetra.vipmodule.adapter.AdapterProFeatures
import com.altetra.vipmodule.adapter.ProFeatureInfo
import com.altetra.vipmodule.adapter.CardAdapter

import android.annotation.SuppressLint
import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R as CoreR
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.ActivityTimeHelper
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.pay.GooglePayStoreHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.helper.pay.manager.DropManager
import com.belnovik.libcore.helper.pay.bean.GooglePayParamSub
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.helper.pay.util.GooglePayFailedCodeParserUtil
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonNoteDialog
import com.belnovik.libcore.widget.dialog.NewUserDiscountDialog
import com.altetra.vipmodule.R
import com.altetra.vipmodule.vm.GetProViewModel

import com.belnovik.libcore.network.PayMethod
import com.belnovik.libcore.network.VIPType

import com.altetra.vipmodule.databinding.ActivityGetProBinding

import com.altetra.vipmodule.dialog.PremiumFeatureInfoDialog


import java.util.Calendar

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.ClickUtils
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration

import com.belnovik.libcore.base.activity.WebViewUtils
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.pay.priceAmountStr

// 商品信息加载失败的上次上报时间, 5分钟内只上报一次
private var lastProductFailedReportTime = 0L

@Route(path = "/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_UPGRADE_PREMIUM_ACTIVITY")
class GetProActivity : KiriBaseMvvmActivity<GetProViewModel, ActivityGetProBinding>() {
    /**
     * Set back to 0 on each exit path of the purchase flow (guest redirect, toasts, dialog
     * buttons, pay callbacks).
     */
    private var lastActionTime = 0L
    var scrolling = false
    /**
     * Becomes true on the first scroll-state change and is never set back to false here. Once the
     * user has touched the deck, the nudge animation stays off for the rest of this activity.
     */
    private var isUserScrolling = false
    /**
     * Server-list index of the last activity goods whose end time refreshCards tried to read. It
     * is written before the end time itself, so it changes even when that read throws.
     */
    var selectedPosition: Int = -1
    // -2147483648 表示没有倒计时
    var endTimeMillis = -2147483648L
    /**
     * Only one timer is kept: startCountDown cancels the previous one before it stores a new one,
     * and onDestroy cancels the last.
     */
    var countDownTimer: CountDownTimer? = null
    var newUserDiscountDialog: NewUserDiscountDialog? = null
    var loaded = false
    /**
     * Position of the focused card. The same index is used on cards and on the view model's server
     * goods list, so the two lists must stay in the same order.
     */
    var cardIndex = 0
    /**
     * Replaced by a fresh helper on every connectToGoogleStore call; onDestroy destroys the one
     * held at that time.
     */
    var googlePayHelper: GooglePayStoreHelper? = null
    var productLoadedListener: GooglePayStoreHelper.ProductLoadedListener? = null
    // 支付相关变量
    var paySdk: PaySdk? = null
    /**
     * A single mutable request reused for every purchase: the card listener and refreshCards
     * overwrite payType, offerId and productId, and startBuyAction2 sets remarks and sourcePage
     * just before paying.
     */
    var payParam = GooglePayParamSub()
    /**
     * Created on the first purchase and kept, so later purchases reuse the same callbacks.
     */
    var payListener: PaySdk.OnPayListener? = null

    /**
     * Empty when the launching intent has no KEY_PAY_SOURCE extra. It is passed to analytics, the
     * registration route, failure reports and payParam.
     */
    val sourcePage: String by lazy {
        intent.getStringExtra("KEY_PAY_SOURCE") ?: ""
    }

    /**
     * Order matters: setupBenefitGrid treats position 5, the sixth entry, as the "view all" entry,
     * and positions 0 to 4 open the feature dialog on their own page.
     */
    private val benefitItems: MutableList<ProFeatureInfo> by lazy {
        mutableListOf(
            ProFeatureInfo(R.mipmap.pro_feature_ai, getString(CoreR.string.common_featureless_scan)),
            ProFeatureInfo(R.mipmap.pro_feature_quadmesh, getString(CoreR.string.pro_features_retopo)),
            ProFeatureInfo(R.drawable.pro_features_faster_process_icon, getString(CoreR.string.pro_features_faster_processing)),
            ProFeatureInfo(R.drawable.pro_features_pbr_icon, getString(CoreR.string.common_pbr_materials)),
            ProFeatureInfo(R.drawable.pro_features_unlimited_exports_icon, getString(CoreR.string.pro_features_unlimited_exports)),
            ProFeatureInfo(R.drawable.pro_features_faster_process_icon, getString(CoreR.string.get_pro_and_more))
        )
    }

    /**
     * One shared Animation instance, restarted again and again by the listener set in
     * startSlideAnimation.
     */
    private val slideAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.anim_premium_card_slide) }
    private val blinkAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_get_pro_blink).apply {
            repeatMode = Animation.INFINITE
        }
    }

    /**
     * Assigned only in setupCardList. onResume reads it, so setupCardList must have run before the
     * first onResume, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var cardAdapter: CardAdapter
    /**
     * The list handed to CardAdapter. refreshCards clears and refills this same list in place so
     * the adapter sees the new items, while createCardAdapter swaps in a new default list when it
     * is empty.
     */
    var cards: ArrayList<CardInfo> = arrayListOf()

    override fun isKeepAliveOnGuestLogin(): Boolean = true

    override val layoutResourceId: Int = R.layout.activity_get_pro

    override val enableMultiLayoutStatus: Boolean = false

    override fun initDataAfterPrepareLayoutView() {
        // not used
    }

    override fun initToolbar() {
        // android 11(SDK30)以上通过WindowInsets 获取底部导航栏高度；否则用默认的值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the spacer height follows the navigation-bar insets each time
            // they are dispatched. Returning the insets unchanged leaves them for the rest of the
            // view tree.
            window?.decorView?.setOnApplyWindowInsetsListener { v, windowInsets ->
                val bottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                mBinding.vNavigationBar.layoutParams.height = bottom
                mBinding.vNavigationBar.requestLayout()
                windowInsets
            }
        } else {
            // Below API 30 the height is read once, when the toolbar is set up.
            mBinding.vNavigationBar.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.vNavigationBar.requestLayout()
        }

        // 初始化状态栏（沉浸式）
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).removeSupportAllView().navigationBarDarkIcon(false).init()
        // A second ImmersionBar setup. Its calls are applied in the order written, so the fixed
        // settings after the full-screen branch (title bar, light status font, no auto dark mode)
        // win over it.
        val immersionBar = ImmersionBar.with(this)
        if (enableFullScreenMode) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
            immersionBar.transparentBar()
            immersionBar.fullScreen(true)
            immersionBar.fitsSystemWindows(false)
            immersionBar.navigationBarDarkIcon(false)
        }
        immersionBar.titleBar(mBinding.toolBar)
        immersionBar.statusBarDarkFont(false)
        immersionBar.autoDarkModeEnable(false)
        immersionBar.navigationBarDarkIcon(false)
        immersionBar.keyboardEnable(keyBoardEnable)
        immersionBar.init()

        mBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // 启动倒计时
        startCountDown(endTimeMillis)

        // Guests do not get the order entry.
        if (UserInfoHelper.isGuestUser()) mBinding.mineOrder.gone() else mBinding.mineOrder.visible()
        // The listener is set for guests as well, but the view stays hidden for them.
        mBinding.mineOrder.setOnClickListener {
            RouterModuleVip.naviToProCenterActivity(this)
        }

        // 注册活动时间刷新事件监听
        LiveEventBus.get("EVENT_REFRESH_ACTIVITY_TIME", Boolean::class.java).observe(this) {
            // Rebuilds the adapter over the current cards whenever the activity time changes.
            setupCardList()
        }

        // 注册老用户支付成功事件监听
        LiveEventBus.get("EVENT_REFRESH_OLD_PAYMENT_STATE", Boolean::class.java).observe(this) {
            refreshButtonState()
        }

        // After a purchase grants VIP, the button is refreshed first. Then the server goods are
        // reloaded, which sends a new list through the serverProductInfoV2 observer and so a new
        // store query and refreshCards.
        LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java).observe(this) {
            mainScope.launch {
                refreshAfterVipComing()
                loadProductIdsFromServer()
            }
        }

        Log.i(TAG, "dev进入订阅界面的用户信息:${UserInfoHelper.getUserInfo()}")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterPrepareLayoutView() {
        // Sets the deck's fling threshold to 20.
        mBinding.premiumCards.setSlideOnFlingThreshold(20)
        //监听卡片是否滑动手势
        mBinding.premiumCards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Any state change marks the user as scrolling. Only the first one clears the nudge
            // animation, because the flag is already true for every later call.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                Log.i(TAG, "onScrollStateChanged: 滑动状态改变:$newState")
                if (!isUserScrolling){
                    post {
                        mBinding.premiumCards.clearAnimation()
                        slideAnimation.cancel()
                        slideAnimation.reset()
                    }
                }
                isUserScrolling =true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.i(TAG, "onScrolled: 滑动的距离x:$dx,y:$dy")
            }
        })

        // 延迟启动左右抖动动画
        post(2000L) {
            // The nudge starts 2000 ms after setup, and only if no scroll state change has
            // happened by then.
            if (!isUserScrolling) {
                startSlideAnimation()
            }
        }

        // 启动闪烁动画
        startBlinkAnimation()

        SensorsHelper.eventPageView(SensorsEventPageViewEnum.VIPSubscriptionPage, sourcePage)
        // Kept disabled until refreshButtonState decides from the card type and VIP state.
        mBinding.btnStartNow.isEnabled = false
        // setupCardList must run before the observer below can fire, because refreshCards and
        // refreshButtonState read cardAdapter and cards.
        setupCardList()
        setupBenefitGrid()
        setupPriceLinks()

        // ClickUtils global debouncing: once a tap is handled, further taps are ignored for 8000
        // ms, which keeps a second pay request from starting while the first is under way.
        ClickUtils.applyGlobalDebouncing(mBinding.btnStartNow, 8000L) {
            getPro()
        }
        Log.i(TAG, "dev --- 订阅列表检查掉单")
        DropManager.instance.check()
        // A null list is skipped. Each non-null list first refreshes the button from the current
        // cards, then starts a new store query for its ids.
        mViewModel.serverProductInfoV2.observe(this) { datas ->
            if (datas == null) return@observe
            Log.i(TAG, "dev解析后的订阅数据:" + JSON.toJSONString(datas))
            refreshButtonState()
            connectToGoogleStore(datas)
        }
        // 加载商品ID列表
        loadProductIdsFromServer()
    }

    @SuppressLint("DefaultLocale")
    private fun setupCardList() {
        // Sets the deck's item transition time to 100 ms.
        mBinding.premiumCards.setItemTransitionTimeMillis(100)

        // With an empty cards list this installs the two default cards, yearly then monthly, so
        // the deck is never empty at first draw.
        cardAdapter = createCardAdapter()
        // The listener only reads its position argument. cardIndex is set first because the
        // indicator, payParam and refreshButtonState all read it.
        mBinding.premiumCards.addOnItemChangedListener { holder, position ->
            cardIndex = position
            if (cards.isNotEmpty()) {
                setSelectedCardButtonImage(cards[position].cardType)
            }
            // Shows a 1-based position: the second of three cards reads "2/3".
            mBinding.tvCardIndicator.text = String.format("%d/%d", position + 1, cards.size)
            // Every activity card type (4, 5, 6, 7, made by the add*Card helpers) pays with
            // payType 3, the type addYearlyCard uses; monthly and yearly cards pay with their own
            // type. Example: focusing a card from addBlackFridayCard sets payType 3 and copies
            // that card's offerId and productId.
            val currentCard = cards[cardIndex]
            // 活动卡片按年度订阅类型支付
            if (currentCard.cardType != 4 && currentCard.cardType != 5 && currentCard.cardType != 6 && currentCard.cardType != 7) {
                payParam.payType = currentCard.cardType
            } else {
                payParam.payType = 3
            }
            payParam.offerId = currentCard.offerId
            payParam.productId = currentCard.productId
            refreshButtonState()
        }
        // The focused card starts as loading. refreshCards sets loading back to false on each card
        // once its prices are merged.
        cardAdapter.data[cardIndex].loading = true

        mBinding.premiumCards.adapter = cardAdapter
        cardAdapter.notifyItemChanged(cardIndex)

        // Sets the indicator to "1/N" when the list has cards.
        if (cards.isNotEmpty()) {
            mBinding.tvCardIndicator.text = String.format("%d/%d", 1, cards.size)
        }
    }

    private fun setupBenefitGrid() {
        // The adapter gets the benefitItems list itself, so the item names read in the click
        // listener match what is drawn.
        val adapter = AdapterProFeatures()
        adapter.setNewInstance(benefitItems)
        adapter.setOnItemClickListener { _, _, position ->
            // 最后一项为查看全部
            if (position == 5) {
                // The "view all" entry opens the feature dialog at page 0 and reports the fixed
                // label "View All" instead of an item name.
                PremiumFeatureInfoDialog(this).show(0)
                SensorsHelper.proFeaturesAreaClick("View All")
                return@setOnItemClickListener
            }
            Log.i(TAG, "dev 点击的item名字:" + benefitItems[position].name)
            SensorsHelper.proFeaturesAreaClick(benefitItems[position].name)
            PremiumFeatureInfoDialog(this).show(position)
        }
        // Lays the features out in three columns with 8 dp spacing.
        mBinding.rvProFeatures.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvProFeatures.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0f), false))
        mBinding.rvProFeatures.adapter = adapter
    }

    private fun setupPriceLinks() {
        // 9 = 下划线 | 抗锯齿
        mBinding.tvNote.paint.flags = 9
        // Opens a dialog with the notes title, the note text and an OK button.
        mBinding.tvNote.setOnClickListener {
            CommonNoteDialog(this).show(
                getString(CoreR.string.common_notes) + ":",
                getString(CoreR.string.upgrade_premium_note_content),
                getString(CoreR.string.ok)
            )
        }
        mBinding.tvTermOfService.paint.flags = 9
        // Opens the terms page in the in-app web view, with the terms string as its title.
        mBinding.tvTermOfService.setOnClickListener {
            WebViewUtils.jump(
                this,
                "https://www.app.example/share/#/service-agreement",
                getString(CoreR.string.upgrade_premium_term_of_service)
            )
        }
    }

    private fun loadProductIdsFromServer() {
        // The callback only refreshes the button on mainScope. The goods list itself is handled by
        // the serverProductInfoV2 observer.
        mViewModel.loadProductIdFromServerV2 {
            mainScope.launch {
                refreshButtonAfterDelay()
            }
        }
    }

    /**
     * Called from the store listener's dataLoaded with the ProductDetails that Google returned. It
     * returns at once when the view model holds no server goods.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCards(datas: List<ProductDetails>) {
        if (mViewModel.serverProductInfoV2.value == null) return
        val serverGoods = mViewModel.serverProductInfoV2.value!!
        Log.i(
            TAG,
            "dev 刷新卡片前 获取到的谷歌商品大小:${datas.size},服务器商品大小:${serverGoods.size}"
        )
        // 刷新数据之前,清空之前的卡片,防止数据错乱
        cards.clear()
        // Builds one card per server goods entry in the same order, so cards[index] is written
        // right after the entry at index adds its card. Example: goods [type 3 with no style, type
        // 3 styled "Returning User Offer" with endTime E] give [CardInfo(3), CardInfo(7)],
        // selectedPosition 1 and endTimeMillis E.
        serverGoods.forEachIndexed { index, sub ->
            when(sub.type){
                2 ->{
                    // Plain goods (no styleType) map by type: 2 to a monthly card, 3 to a yearly
                    // card.
                    if (sub.styleType == null) {
                        addMonthlyCard()
                    }
                }
                3 ->{
                    if (sub.styleType == null) {
                        addYearlyCard()
                    }
                }
            }
            // Goods with a styleType are handled only here. Unknown style names fall back to the
            // plain type mapping in the else branch.
            sub.styleType?.let { styleType ->
                when(styleType){
                    "Biggest Sale2025"->{
                        // A null Long turns into the string "null", so this check passes even
                        // without an end time. The !! inside runCatching then throws and is
                        // swallowed, leaving endTimeMillis unchanged after selectedPosition was
                        // already set.
                        if (!TextUtils.isEmpty(sub.endTime.toString())) {
                            Log.i(TAG,"dev活动,开始定时前"+sub.endTime+",posi:"+index)
                            runCatching {
                                selectedPosition = index
                                endTimeMillis = sub.endTime!!
                            }
                        }
                        // Always added, with or without an end time, so the card count keeps step
                        // with the goods count.
                        addBlackFridayCard(sub.activityId)
                    }
                    "Christmas2024"->{
                        if (!TextUtils.isEmpty(sub.endTime.toString())) {
                            Log.i(TAG,"dev活动,开始定时前"+sub.endTime+",posi:"+index)
                            runCatching {
                                selectedPosition = index
                                endTimeMillis = sub.endTime!!
                            }
                        }
                        addChristmasCard(sub.activityId)
                    }
                    "Returning User Offer"->{//老用户打折活动
                        // Same end-time handling as the sale styles above. With several styled
                        // goods, the last one read sets endTimeMillis.
                        if (!TextUtils.isEmpty(sub.endTime.toString())) {
                            Log.i(TAG,"dev老用户打折活动,开始定时前"+sub.endTime+",posi:"+index)
                            runCatching {
                                selectedPosition = index
                                endTimeMillis = sub.endTime!!
                            }
                        }
                        addOldUserCard(sub.activityId)
                    }
                    "NewbieEvent","ExtendNewbieEvent"->{//新用户打折/延期活动
                        // Both newbie styles build the same card from addNewUserCard.
                        if (!TextUtils.isEmpty(sub.endTime.toString())) {
                            Log.i(TAG,"dev新用户打折/延期活动,开始定时前"+sub.endTime+",posi:"+index)
                            runCatching {
                                selectedPosition = index
                                endTimeMillis = sub.endTime!!
                            }
                        }
                        addNewUserCard(sub.activityId)
                    }
                    else ->{
                        when(sub.type){
                            2 ->{
                                addMonthlyCard()
                            }
                            3 ->{
                                addYearlyCard()
                            }
                        }
                    }
                }
            }

            //写入服务器商品信息
            cards[index].productId = sub.projectId ?: ""
            // Missing ids become empty strings, which never match a store product id below.
            cards[index].offerId = sub.offerId ?: ""
            //写入原商品信息
            sub.originGoods?.let {
                // The origin product id is used below to look up the struck-through original
                // price.
                cards[index].originProductId = it.projectId?:""
            }
            cards[index].loading = false
            // True when any returned product, not only this card's product, has an offer whose id
            // equals this card's offerId.
            var isOfferIdInGoogle = false
            //查找这个订阅码id是不是在谷歌后台配置过
            var googleproductinfo: ProductDetails? = null
            // Filled only when a returned product's id equals this card's originProductId.
            var googleproductinfo2: ProductDetails? = null
            // A single pass over all returned products. If ids repeat, the last match wins.
            datas.forEach {
                if (it.productId == cards[index].productId) {
                    googleproductinfo = it
                }
                if (it.productId == cards[index].originProductId) {
                    googleproductinfo2 = it
                }
                it.subscriptionOfferDetails?.forEach {
                    if (TextUtils.equals(cards[index].offerId, it.offerId)) {
                        isOfferIdInGoogle = true
                    }
                }
            }
            // When the offer is not configured, price and currency come from the first offer's
            // first pricing phase of the matching product, and the original price from the origin
            // product's first phase. With no matching product both stay empty strings.
            if (!isOfferIdInGoogle) {
                cards[index].currency = googleproductinfo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                cards[index].price = googleproductinfo?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountStr ?: ""
                googleproductinfo2?.let {
                    cards[index].originPrice = it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountStr ?: ""
                }
            } else {//offer id里面有 需要特殊设置一下
                // When the offer exists, its first phase gives the sale price. The offer with a
                // null or empty id (the base plan) gives the original price, whatever order the
                // offers come in.
                googleproductinfo?.let { product ->
                    product.subscriptionOfferDetails?.forEach { it2 ->
                        // 匹配 offer id
                        if (it2.offerId == cards[index].offerId) {
                            cards[index].currency = it2.pricingPhases.pricingPhaseList[0].priceCurrencyCode
                            cards[index].price = it2.pricingPhases.pricingPhaseList[0].priceAmountStr
                        }
                        // 处理年度的原价
                        if (TextUtils.isEmpty(it2.offerId)){
                            cards[index].originPrice = it2.pricingPhases.pricingPhaseList[0].priceAmountStr
                        }
                    }
                }
            }

            Log.i(TAG, "当前卡片类型 \$")
            //年度及活动卡片,计算月均价格
            if (cards[index].cardType == 3 || cards[index].cardType == 4 || cards[index].cardType == 5 || cards[index].cardType == 6 || cards[index].cardType == 7) {
                // Cards built by addYearlyCard and the activity helpers show a per-month price:
                // the price string divided by 12 as a Float, so "120.0" becomes "10.0". The price
                // must parse as a number here, and toFloat throws on an empty string.
                Log.i(TAG, "当前为年,计算前")
                val m = (cards[index].price.toFloat() / 12).toFloat()
                cards[index].pricePerMonth = m.toString()
                Log.i(TAG, "当前为年,计算后:$m")
            }

            // Each card is redrawn as soon as its prices are set. runOnUiThread keeps the adapter
            // call on the main thread whatever thread delivers the store data.
            runOnUiThread {
                cardAdapter.notifyItemChanged(index)
            }

        }
        Log.i(TAG, "dev 遍历完成--")

        //做完数据之后，这里再刷新一遍，避免卡片丢失数据
        runCatching {
            // If nowSelectPro has no value, the !! throws inside runCatching, and the loop that
            // clears loading is skipped along with it.
            if (serverGoods.isNotEmpty() && cards.isNotEmpty()) {
                mViewModel.nowSelectPro.value!!.isLoad = false
                cards.forEach {
                    it.loading = false
                }
            }
        }

        Log.i(TAG, "dev 遍历后:$cardIndex,size:${cards.size}")
        // Puts payParam back in step with the focused card after the rebuild, using the same
        // activity-to-type-3 rule as the card listener. If cardIndex is past the new end,
        // runCatching leaves payParam as it was.
        runCatching {
            val currentCard = cards[cardIndex]
            // 活动卡片按年度订阅类型支付
            if (currentCard.cardType != 4 && currentCard.cardType != 5 && currentCard.cardType != 6 && currentCard.cardType != 7) {
                payParam.payType = currentCard.cardType
            }else{
                payParam.payType = 3
            }
            payParam.offerId = currentCard.offerId
            payParam.productId = currentCard.productId
        }

        // The button state and the "1/N" indicator are updated on the main thread after all cards
        // are built.
        runOnUiThread {
            refreshButtonState()
            if (cards.isNotEmpty()) {
                mBinding.tvCardIndicator.text = String.format("%d/%d", 1, cards.size)
            }
        }

    }

    private fun addYearlyCard(){
        cards.add(
            CardInfo(
                3
            )
        )
    }

    private fun addMonthlyCard(){
        cards.add(
            CardInfo(
                2
            )
        )
    }

    /**
     * The fallback deck: a yearly card first, then a monthly card.
     */
    private fun addAnnualCardsDefault(): ArrayList<CardInfo> {
        val defaults = arrayListOf<CardInfo>()
        defaults.add(CardInfo(3))
        defaults.add(CardInfo(2))
        return defaults
    }

    /**
     * The activityId is copied only when non-null; otherwise CardInfo keeps its own default. The
     * three helpers below work the same way with their own card types.
     */
    private fun addNewUserCard(activityId: String?) {
        cards.add(
            CardInfo(
                4
            ).apply {
                activityId?.let {
                    this.activityId = it
                }
            }
        )
    }

    private fun addOldUserCard(activityId: String?) {
        cards.add(
            CardInfo(
                7
            ).apply {
                activityId?.let {
                    this.activityId = it
                }
            }
        )
    }

    private fun addBlackFridayCard(activityId: String?){
        cards.add(
            CardInfo(
                5
            ).apply {
                activityId?.let {
                    this.activityId = it
                }
            }
        )
    }
    private fun addChristmasCard(activityId: String?){
        cards.add(
            CardInfo(
                6
            ).apply {
                activityId?.let {
                    this.activityId = it
                }
            }
        )
    }

    private fun createCardAdapter(): CardAdapter {
        // When empty, the field is replaced by a new default list, and the adapter is built over
        // that same list object.
        if (cards.isEmpty()) {
            cards = addAnnualCardsDefault()
        }
        return CardAdapter(cards)
    }

    // 根据本地缓存的活动商品信息,判断首个有时间的活动是否正在进行
    private fun isInActivityTime(): Boolean {
        // The JSON is stored per user id. A missing value or a parse error leaves the list null,
        // which returns false.
        val activityGoodsInfoJson = SPUtils.getInstance().getString("ActivityGoodsInfo" + UserInfoHelper.getUserInfo().id, "")
        var activityGoodsInfo: List<SubscriptionGoods>? = null
        if (!TextUtils.isEmpty(activityGoodsInfoJson)) {
            runCatching {
                activityGoodsInfo = JSON.parseArray(activityGoodsInfoJson, SubscriptionGoods::class.java)
            }
        }
        SimpleDateFormat("yyyy:MM:dd HH:mm:ss")

        val goodsList = activityGoodsInfo
        // In effect the first entry decides: toString never yields an empty string here, so the
        // loop returns at i = 0. The check is strict on both ends: start 1000 and end 5000 give
        // true at now 3000 and false at now 5000. An empty list returns false.
        if (goodsList != null) {
            val currentTime = System.currentTimeMillis()
            for (i in 0..goodsList.lastIndex) {
                if (!TextUtils.isEmpty(goodsList[i]?.startTime.toString()) &&
                    !TextUtils.isEmpty(goodsList[i]?.endTime.toString())) {
                    var isInActivity = false
                    if (currentTime > goodsList[i]?.startTime!! && goodsList[i]?.endTime!! > currentTime) {
                        isInActivity = true
                    }
                    return isInActivity
                }
            }
        }
        return false
    }

    private fun startSlideAnimation() {
        // Runs as a loop: each end schedules a restart 4000 ms later while the user has not
        // scrolled. Both the delayed restart and onAnimationStart check the flag again, because
        // the user may scroll during the wait.
        slideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                if (!isUserScrolling) {
                    post(4000L) {
                        slideAnimation.cancel()
                        if (!isUserScrolling) {
                            mBinding.premiumCards.startAnimation(slideAnimation)
                        }
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                if (isUserScrolling) {
                    animation?.cancel()
                    animation?.reset()
                }
            }
        })
        mBinding.premiumCards.startAnimation(slideAnimation)
    }

    private fun startBlinkAnimation() {
        // Clears any running blink first, so calling this again restarts the blink rather than
        // layering it.
        resetBlinkAnimation()
        mBinding.vGetProBlink.startAnimation(blinkAnimation)
    }

    fun showConnectionFailedDialog() {
        // Confirming the dialog closes the screen, since no prices can be shown without the store
        // connection.
        CommonHintDialog(this).show(
            title = getString(CoreR.string.m_vip_g_google_connection_failed_dialog_title),
            content = getString(CoreR.string.m_vip_g_google_connection_failed_dialog_content),
            confirmText = getString(CoreR.string.ok),
            actionConfirm = {
                finishCurrentActivity()
            }
        )
    }

    private fun connectToGoogleStore(datas: List<SubscriptionGoods>) {
        Log.i(TAG, "dev谷歌: 开始连接谷歌 ")
        // For each goods entry the origin id comes first (empty when originGoods has no
        // projectId), then the entry's own id. Duplicates are kept: two goods sharing origin P
        // give [P, A, P, B].
        val iapKeyList = mutableListOf<String>()
        for (i in 0..datas.lastIndex) {
            val goods = datas[i]
            goods.originGoods?.let {
                iapKeyList.add(it.projectId ?: "") // 原订阅
            }
            goods.projectId?.let { id ->
                iapKeyList.add(id) // 会员订阅
            }
        }
        productLoadedListener = null

        // A new listener and a new helper are made on each call, and the fields then point at the
        // newest ones.
        productLoadedListener = object : GooglePayStoreHelper.ProductLoadedListener {
            override fun dataLoaded(datas: List<ProductDetails>) {
                // postValue may be called from any thread. refreshCards runs right after, without
                // waiting for the view model to see the list.
                mViewModel.productDetailsList.postValue(datas.toMutableList())
                refreshCards(datas)
            }

            override fun dataLoadFailed(error: String) {
                // Serialising the ids is best effort; on failure the report carries an empty id
                // string.
                var productIds = ""
                runCatching { productIds = JSON.toJSONString(iapKeyList) }
                // 5分钟内只上报一次
                if (System.currentTimeMillis() - lastProductFailedReportTime > 5 * 60 * 1000) {
                    // The throttle time is a file-level variable, so it spans activity instances
                    // in the process. A failure 4 minutes after a reported one is not sent again,
                    // but the dialog below is still shown.
                    mViewModel.sendFailedResultToServer(
                        SubscriptionDealStep.GetProductDetailsFromGoogle,
                        "初始化会员页面加载商品信息时，获取商品信息失败:$error,商品id:$productIds",
                        sourcePage
                    )
                    lastProductFailedReportTime = System.currentTimeMillis()
                }
                // 显示连接失败对话框
                showConnectionFailedDialog()
            }
        }
        googlePayHelper = null
        val helper = GooglePayStoreHelper()
        googlePayHelper = helper
        productLoadedListener?.let { helper.getProductInfo(iapKeyList, it) }
    }

    private fun refreshButtonState() {
        // Nothing to show until at least one card exists.
        if (cards.isEmpty()) return
        // Clamps only one case: the focused card was the second and the rebuilt list has a single
        // card, so the index goes back to 0.
        if (cards.size == cardIndex && cardIndex == 1 && cards.size == 1){
            cardIndex=0
        }
        val currentCard = cards[cardIndex]
        val isVip = UserInfoHelper.getUserInfo().isVip

        // 根据用户订阅状态设置订阅按钮的启用状态和透明度
        if (isVip) {
            // A default for VIP users only. The show* helpers called through updateCardButtonState
            // set enabled and alpha again, so a VIP on a different product's monthly card ends up
            // enabled.
            mBinding.btnStartNow.isEnabled = false
            mBinding.btnStartNow.alpha = 0.6f
        } else {
            mBinding.btnStartNow.isEnabled = true
            mBinding.btnStartNow.alpha = 1.0f
        }

        // setCardButtonImage is used here and setSelectedCardButtonImage on card change. They
        // differ only for cards from addOldUserCard (type 7): this one uses that card's own
        // background.
        setCardButtonImage(currentCard.cardType)
        updateCardButtonState(currentCard.cardType, isVip)
    }

    /**
     * Both helpers below only call refreshButtonState.
     */
    private fun refreshButtonAfterDelay() {
        refreshButtonState()
    }

    private fun refreshAfterVipComing() {
        refreshButtonState()
    }

    /**
     * States that show tvStartNowWithExpiry use 56 dp, and the others use 47 dp.
     */
    private fun setButtonHeight(heightDp: Int) {
        // Also forces the width to MATCH_PARENT. Setting layoutParams again makes the view lay
        // itself out with the new height.
        val layoutParams = mBinding.btnStartNow.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = SizeUtils.dp2px(heightDp.toFloat())
        mBinding.btnStartNow.layoutParams = layoutParams
    }

    private fun startCountDown(endTime: Long) {
        // Stores the end time the ticks will read. Any later write to endTimeMillis, such as in
        // refreshCards, is picked up on the next tick without restarting the timer.
        runCatching {
            endTimeMillis = endTime
        }
        Log.i(TAG, "dev开始定时前--$endTimeMillis")
        runCatching {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Ticks every 1000 ms for 259200000 ms (72 hours). After that no more ticks arrive,
        // however far away endTimeMillis is.
        countDownTimer = object : CountDownTimer(259200000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                runCatching {
                    // While endTimeMillis is still the sentinel, ticks do nothing, and the
                    // countdown views keep whatever the layout shows.
                    if (endTimeMillis != -2147483648L) {
                        updateCountdown(endTimeMillis)
                    }
                }
            }

            override fun onFinish() {
                runCatching {
                    countDownTimer?.cancel()
                }
            }
        }.start()
    }

    /**
     * Splits the time left into hours, minutes and seconds. Hours are not wrapped at a day, so a
     * multi-day wait shows as more than 24 hours.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun updateCountdown(endTime: Long) {
        if (endTime == -2147483648L) return

        val diff: Long = endTime - Calendar.getInstance().time.time
        // Example: diff 90061000 ms gives day 1; hour 90061000/3600000 = 25, then 25 % 24 = 1,
        // plus 1*24 = 25; min 1501 % 60 = 1; second 90061 % 60 = 1. The view shows "25", "01",
        // "01".
        val day = diff / (24 * 60 * 60 * 1000)
        val hour = diff / (60 * 60 * 1000) % 24 + day * 24
        val min = diff / (60 * 1000) % 60
        val second = diff / 1000 % 60

        val restHour = String.format("%02d", hour)
        val restMinute = String.format("%02d", min)
        val restSecond = String.format("%02d", second)

        // The text is set on mainScope, since this is reached from the timer callback.
        mainScope.launch {
            // Once the end time has passed, diff is negative and the truncating divisions give
            // zero or negative parts, so the countdown is hidden. A diff under 1000 ms also hides it, because
            // all three parts round to zero.
            if (hour <= 0 && min <= 0 && second <= 0) {
                mBinding.llCountdown.gone()
            } else {
                mBinding.tvCountdownHour.text = restHour
                mBinding.tvCountdownMinute.text = restMinute
                mBinding.tvCountdownSecond.text = restSecond
            }
        }
    }


    /**
     * Checks run in a fixed order: a guest goes to registration; a VIP is stopped by the KOL
     * toast, then the duplicate-purchase toast, then a dialog when their benefits came from a
     * platform other than Google Pay, then a confirm dialog for old-payment users. Anyone else
     * goes on to startBuyAction2.
     */
    private fun getPro() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                this,
                sourcePage
            )
            lastActionTime =0L
            return
        }
        Log.i(TAG, "startBuyAction: 当前source:$sourcePage")
        if (UserInfoHelper.getUserInfo().isVip) {
            // KOL accounts are the closed-beta accounts.
            if (UserInfoHelper.getUserInfo().vipType == VIPType.KOL.value){
                // The toast and the reset are launched on mainScope, so getPro returns before they
                // run.
                mainScope.launch {
                    ToastUtils.showLong(CoreR.string.closed_beta_account_hint)
                    lastActionTime = 0L
                }
                return
            }
            if (UserInfoHelper.getUserInfo().vipType == VIPType.DuplicatePurchase.value){
                mainScope.launch {
                    ToastUtils.showLong(CoreR.string.duplicate_purchase_toast_content)
                    lastActionTime = 0L
                }
                return
            }
            if (UserInfoHelper.getUserInfo().isVip && UserInfoHelper.getUserInfo().lastGetBenefitsPlatform != PayMethod.GooglePay.value) {
                // Only the OK action is given; the dialog ends the flow without paying.
                CommonHintDialog(this).show(
                    title = getString(CoreR.string.subscription_unable_change),
                    confirmText = getString(CoreR.string.ok),
                    actionConfirm = {
                        lastActionTime = 0L
                    }
                )
                return
            }
            if (ActivityTimeHelper.isOldPaymentUser) {
                // Cancel ends the flow. Continue pays through startBuyAction2, skipping none of
                // the checks above.
                CommonHintDialog(this).show(
                    title = getString(CoreR.string.title_overlapped_subscription),
                    content = getString(CoreR.string.content_overlapped_subscription),
                    cancelText = getString(CoreR.string.cancel),
                    confirmText = getString(CoreR.string.text_continue),
                    actionCancel = {
                        lastActionTime = 0L
                    },
                    actionConfirm = {
                        // 继续购买逻辑
                        startBuyAction2()
                    }
                )
                return
            }

            startBuyAction2()
            return
        }
        startBuyAction2()
    }

    private fun startBuyAction2() {
        PayLog.i(TAG,"支付:vip页 startBuyAction()函数")
        // Indexes cards with cardIndex, so a card must be focused. Remarks stay empty for monthly
        // and yearly cards and are filled for activity cards, which is what onSuccess uses to
        // decide whether to save an activity purchase record.
        when (cards[cardIndex].cardType) {
            2 -> {
                payParam.remarks = ""
            }
            3 -> {
                payParam.remarks = ""
            }
            // As in the activity dialogs: the activity type, or the style for the returning-user offer.
            4, 5, 6 -> {
                // Reads the server goods at the same index as the card, relying on the two lists
                // sharing order. Example: focused card 1 from addNewUserCard takes
                // serverProductInfoV2[1].activityType, or an empty string when there is no such
                // entry.
                payParam.remarks = mViewModel.serverProductInfoV2.value?.getOrNull(cardIndex)?.activityType ?: ""
            }
            7 -> {
                payParam.remarks = mViewModel.serverProductInfoV2.value?.getOrNull(cardIndex)?.styleType ?: ""
            }

        }
        payParam.sourcePage = sourcePage
        UserInfoHelper.getUserInfo().isVip
        Log.i("dev", "支付入口pay: vip页面")
        if (payListener == null) {
            // Made once and reused by every later purchase in this activity.
            payListener = object : PaySdk.OnPayListener {
                override fun onSuccess(information: PaySdk.PaySuccess) {
                    lastActionTime = 0L
                    PayLog.i(TAG,"支付:我的页面 onpaylistener支付成功的onsuccess回调函数")
                    Log.i(TAG, "onSuccess 支付成功:${mViewModel.nowSelectPro.value}")
                    runBlocking {
                        showProgressDialog()
                    }
                    // Records the purchase against the focused card's activityId only for activity
                    // cards, those with non-empty remarks. runCatching keeps a failure here from
                    // stopping the success event below.
                    runCatching {
                        if (!TextUtils.isEmpty(payParam.remarks)) {
                            mViewModel.saveActivityBuyRecord(information.orderId, cards[cardIndex].activityId)
                        }
                    }
                    GooglePayEventUtil.paySuccessEvent(information)
                }

                override fun onFailed(code: Int, msg: String, data: PaySdk.PayFailed) {
                    lastActionTime = 0L
                    Log.i(TAG, "onFailed: 支付失败:${JSON.toJSONString(data)}")
                    // The progress dialog is dismissed through post, unlike onSuccess, which shows
                    // it and leaves it up.
                    post { dismissProgressDialog() }
                    GooglePayFailedCodeParserUtil.parser(data)
                    GooglePayEventUtil.payFailedEvent(data)
                }
            }
        }
        // Created lazily, reused for later purchases, and released in onDestroy.
        if (paySdk == null) {
            PayLog.i(TAG,"支付:我的页面act 调用paysdk为空,重新创建个paysdk")
            paySdk = PaySdk()
        }
        this.payListener?.let {
            PayLog.i(TAG,"支付:我的页面act 调用paysdk.pay()函数:$this")
            // Runs only when a listener exists, which the block above makes sure of.
            this.paySdk?.pay(payParam, it)
        }
    }

    /**
     * The taller 56 dp button shows the already-subscribed label with the countdown row, disabled
     * and dimmed.
     */
    private fun showSubscribedDiscountState() {
        setButtonHeight(56)
        mBinding.tvStartNowWithExpiry.visible()
        mBinding.llCountdown.visible()
        mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.m_vip_g_subscribed_already)
        mBinding.tvStartNow.gone()
        mBinding.btnStartNow.isEnabled = false
        mBinding.btnStartNow.alpha = 0.6f
    }

    /**
     * The plain 47 dp button: countdown hidden, normal label, enabled.
     */
    private fun showStartNowButton() {
        setButtonHeight(47)
        mBinding.tvStartNowWithExpiry.gone()
        mBinding.llCountdown.gone()
        mBinding.tvStartNow.visible()
        mBinding.btnStartNow.isEnabled = true
        mBinding.btnStartNow.alpha = 1.0f
    }

    /**
     * The 56 dp button with the expiry label and countdown visible, enabled. The callers set the
     * label text afterwards.
     */
    private fun showSubscribedAndExpiry() {
        setButtonHeight(56)
        mBinding.tvStartNowWithExpiry.visible()
        mBinding.llCountdown.visible()
        mBinding.llCountdown.visible()
        mBinding.tvStartNow.gone()
        mBinding.btnStartNow.isEnabled = true
        mBinding.btnStartNow.alpha = 1.0f
    }

    /**
     * Same layout as showSubscribedAndExpiry; the callers give it the switch-plan label.
     */
    private fun showSwitchAndExpiry() {
        setButtonHeight(56)
        mBinding.tvStartNowWithExpiry.visible()
        mBinding.llCountdown.visible()
        mBinding.tvStartNow.gone()
        mBinding.btnStartNow.isEnabled = true
        mBinding.btnStartNow.alpha = 1.0f
    }

    /**
     * The 47 dp button showing the already-subscribed text, disabled and dimmed. The countdown row
     * is left as it is, so callers hide it when needed.
     */
    private fun showSwitchToAnnual() {
        setButtonHeight(47)
        mBinding.tvStartNowWithExpiry.gone()
        mBinding.tvStartNow.visible()
        mBinding.tvStartNow.text = StringUtils.getString(CoreR.string.m_vip_g_subscribed_already)
        mBinding.btnStartNow.isEnabled = false
        mBinding.btnStartNow.alpha = 0.6f
    }

    /**
     * The 47 dp button, enabled. The callers set the label and hide the countdown themselves.
     */
    private fun showSwitchToMonthly() {
        setButtonHeight(47)
        mBinding.tvStartNowWithExpiry.gone()
        mBinding.tvStartNow.visible()
        mBinding.btnStartNow.isEnabled = true
        mBinding.btnStartNow.alpha = 1.0f
    }

    // 根据卡片类型设置按钮背景
    private fun setCardButtonImage(cardType: Int) {
        // Unknown card types leave the current background and text color as they are.
        when(cardType) {
            2 -> {
                mBinding.ivStartNowBg.setImageResource(R.drawable.premium_monthly_start_now_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
            3 -> {
                mBinding.ivStartNowBg.setImageResource(R.drawable.card_premium_yearly_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
            }
            4 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.color.vip_year_user_discount_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
            }
            5 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.drawable.blackfriday_bottom_startnow_btn_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
            6 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.drawable.christmas2023vip_btn_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
            7 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.drawable.old_user_btn_start_now_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
        }
    }

    // 切换卡片时设置按钮背景
    private fun setSelectedCardButtonImage(cardType: Int) {
        // Used when the user swipes. Cards from addOldUserCard (type 7) share the new-user
        // background here.
        when(cardType) {
            2 -> {
                mBinding.ivStartNowBg.setImageResource(R.drawable.premium_monthly_start_now_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
            3 -> {
                mBinding.ivStartNowBg.setImageResource(R.drawable.card_premium_yearly_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
            }
            4, 7 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.color.vip_year_user_discount_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
            }
            5 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.drawable.blackfriday_bottom_startnow_btn_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
            6 -> {
                mBinding.ivStartNowBg.setImageResource(CoreR.drawable.christmas2023vip_btn_bg)
                mBinding.tvStartNow.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
            }
        }
    }

    /**
     * VIP users get the subscribed or switch states; everyone else gets the purchase states.
     */
    private fun updateCardButtonState(cardType: Int, isVip: Boolean) {
        if (isVip) {
            updateSubscriptionCard(cardType)
            return
        }
        updateAnnualCardButton(cardType)
    }

    private fun updateSubscriptionCard(cardType: Int) {
        // Uses cardIndex on a non-empty list, so the index must already be in range;
        // refreshButtonState's clamp runs first.
        if (cards.isNotEmpty()) {
            val currentCard = cards[cardIndex]
            val userInfo = UserInfoHelper.getUserInfo()
            val currentUserSubProductId = userInfo.nowSubInfo?.productId ?: ""
            // With no current subscription the id is empty, so it matches only a card whose
            // productId is also empty.
            val isSameProduct = currentUserSubProductId == currentCard.productId

            Log.i(TAG, "卡片商品id:${currentCard.productId},当前订阅商品:${userInfo.nowSubInfo?.productId},same:$isSameProduct")

            if (isSameProduct) {
                // 相同产品：根据卡片类型显示不同的已订阅状态
                updateSubscribedButtonState(cardType)
            } else {
                // 不同产品：显示切换订阅按钮
                updateSwitchButtonState(cardType)
            }

            // 根据接口返回的时间判断是否在活动时间内
            val isInActivityTime = isInActivityTime()
            Log.i(TAG, "dev是否在活动时间内:$isInActivityTime")
            // Applied after the state helpers, so outside the activity window it hides the
            // countdown even when a helper has just shown it.
            if (!isInActivityTime){
                //没在活动时间内,不再展示剩余时间
                mBinding.llCountdown.gone()
            }
        }
    }

    private fun updateSubscribedButtonState(cardType: Int) {
        // For a product the user already has, monthly, yearly and Christmas cards show the
        // subscribed text, disabled, with no countdown.
        when(cardType) {
            2, 3, 6 -> {
                showSwitchToAnnual()
                mBinding.llCountdown.gone()
            }
            // A new-user card shows the 56 dp subscribed state only inside the activity window;
            // otherwise it shows the plain subscribed button.
            4 -> {
                if (isInActivityTime()) {
                    showSubscribedDiscountState()
                } else {
                    showSwitchToAnnual()
                }
                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.m_vip_g_subscribed_already)
            }
            5 -> {
                showSwitchToAnnual()
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.m_vip_g_subscribed_already)
                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
            }
            7 -> {
                // The calls after this if/else always disable the button, so a subscribed
                // returning-user card ends up disabled either way; the branch only picks the
                // layout.
                val isInActivity = isInActivityTime()
                Log.i(TAG, "dev是否在活动时间内00:$isInActivity")
                if (isInActivity) {
                    showSubscribedAndExpiry()
                } else {
                    showStartNowButton()
                }
                // This card's countdown digits, colons, label and alarm icon are switched to
                // white.
                mBinding.tvCountdownHour.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownColonFirst.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownMinute.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownColonSecond.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownSecond.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownEndsIn.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.ivCountdownAlarm.setImageResource(CoreR.drawable.userdiscount_alarm_white)

                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.m_vip_g_subscribed_already)
                mBinding.btnStartNow.isEnabled = false
                mBinding.btnStartNow.alpha = 0.6f
            }
        }
    }

    private fun updateSwitchButtonState(cardType: Int) {
        // For a different product: monthly cards offer the switch to monthly, while yearly, Black
        // Friday and Christmas cards offer the switch to annual, all with no countdown.
        when(cardType) {
            2 -> {
                showSwitchToMonthly()
                mBinding.tvStartNow.text = StringUtils.getString(CoreR.string.get_pro_switch_to_monthly)
                mBinding.llCountdown.gone()
            }
            3, 5, 6 ->{
                showSwitchToMonthly()
                mBinding.tvStartNow.text = StringUtils.getString(CoreR.string.get_pro_switch_to_annual)
                mBinding.llCountdown.gone()
            }
            // New-user and returning-user cards keep the countdown and put the switch text in the
            // expiry label, in different text colors.
            4 -> {
                showSwitchAndExpiry()
                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.get_pro_switch_to_annual)
            }
            7 -> {
                showSwitchAndExpiry()
                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.get_pro_switch_to_annual)
            }
        }
    }

    private fun updateAnnualCardButton(cardType: Int) {
        // For non-VIP users, monthly, yearly, Black Friday and Christmas cards show the plain
        // start button with no countdown.
        when(cardType) {
            2, 3, 5, 6 ->{
                showStartNowButton()
                mBinding.tvStartNow.text = StringUtils.getString(CoreR.string.upgrade_premium_start_now)
            }
            // A new-user card shows the countdown state only inside the activity window, with the
            // start text on the expiry label.
            4 -> {
                if (isInActivityTime()) {
                    showSubscribedAndExpiry()
                } else {
                    showStartNowButton()
                }
                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.vip_year_text))
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.upgrade_premium_start_now)
            }
            // Same as the subscribed returning-user branch, but the button stays as the chosen
            // state helper left it, so it is enabled.
            7 -> {
                val isInActivity = isInActivityTime()
                Log.i(TAG, "dev是否在活动时间内00:$isInActivity")
                if (isInActivity) {
                    showSubscribedAndExpiry()
                } else {
                    showStartNowButton()
                }
                mBinding.tvCountdownHour.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownColonFirst.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownMinute.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownColonSecond.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownSecond.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvCountdownEndsIn.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.ivCountdownAlarm.setImageResource(CoreR.drawable.userdiscount_alarm_white)

                mBinding.tvStartNowWithExpiry.setTextColor(ColorUtils.getColor(CoreR.color.ps_color_white))
                mBinding.tvStartNowWithExpiry.text = StringUtils.getString(CoreR.string.upgrade_premium_start_now)
            }
        }
    }


    private fun resetBlinkAnimation() {
        // Clears the view's animation and resets the shared instance, so the next start plays from
        // the beginning.
        mBinding.vGetProBlink.clearAnimation()
        blinkAnimation.cancel()
        blinkAnimation.reset()
    }

    override fun onDestroy() {
        // The scopes are cancelled first, so pending launches from the countdown or event
        // callbacks do not touch views after destruction.
        mainScope.cancel()
        ioScope.cancel()
        productLoadedListener = null
        // Releases the last store helper and the pay SDK. The timer is cancelled at the end,
        // inside runCatching.
        googlePayHelper?.destroy()
        paySdk?.onDestroy()
        super.onDestroy()
        ToastUtils.cancel()
        PayLog.i(TAG, "支付:我的页面act 生命周期函数onDestroy():$this")
        runCatching {
            countDownTimer?.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        PayLog.i(TAG, "支付:我的页面act 生命周期函数onPause():$this")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        PayLog.i(TAG, "支付:我的页面act 生命周期函数onResume():$this")
        // Applies the light status and navigation bar style again on each resume.
        ImmersionBar.with(mContext).statusBarDarkFont(false).navigationBarDarkIcon(false).init()
        // Redraws only the focused card. cardAdapter must already be set up by this point.
        cardAdapter.notifyItemChanged(cardIndex)
    }


}
