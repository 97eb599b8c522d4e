/*
 * Runs the user's own home page: the user header, a VIP or non-VIP plan area, settings and link
 * rows, and, for non-VIP users, a campaign plan card when the server reports a running campaign.
 * Campaign data comes from requestActivityGoods on the IO scope and passes through checkActivity
 * and dispatchActivities on the main scope to the handle methods. These test each time window and
 * call a show banner method, which toggles layouts and calls setupRecyclerViews with that card's
 * option number. setupRecyclerViews binds three looping card rows that a self-reposting runnable
 * on mHandler scrolls together, while scroll listeners copy a manual drag onto the other two rows;
 * syncingScroll and userTouching are the shared guards. A per-second CountDownTimer reads
 * activityEndTime to render the time left.
 */
package com.altetra.usermodule.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmFragment
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.ActivityTimeHelper
import com.belnovik.libcore.helper.CheckVersionUpdateHelper
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.pay.util.PayLog
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.altetra.usermodule.R
import com.altetra.usermodule.adapter.OnProCardClickListener
import com.altetra.usermodule.adapter.ProCardAdapter
import com.altetra.usermodule.vm.UserHomeMainViewModel
import com.altetra.usermodule.wight.horizontal.HorizontalLoopLayoutManager
import com.belnovik.libcore.network.VIPType
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import com.belnovik.libcore.base.ext.toBrowser
import com.belnovik.libcore.config.URLConstant
import com.altetra.usermodule.databinding.FragmentUserMineHomeNewBinding
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.theme.NormalMainTabBarTheme
import com.belnovik.libcore.theme.MainTabBarTheme
import com.belnovik.libcore.theme.Christmas2022MainTabBarTheme
import com.belnovik.libcore.widget.dialog.CustomRatingDialog
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.blankj.utilcode.util.GsonUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.config.USER_AGREEMENT_LINK
import com.belnovik.libcore.config.POLICY_LINK
import com.belnovik.libcore.config.YOUTUBE_LINK

/**
 * 我的首页
 */
class UserHomeMineFragmentNew : KiriBaseMvvmFragment<UserHomeMainViewModel, FragmentUserMineHomeNewBinding>(),
    IPageChangedEvent {
    /**
     * Backing value for enableMultiLayoutStatus; nothing in this class sets it, so the status
     * stays false.
     */
    private var enableMultiLayout: Boolean = false

    /**
     * The single countdown timer for the campaign card; startCountdown cancels any earlier one
     * before storing a new one, and onDestroyView cancels it and sets it to null.
     */
    var countDownTimer: CountDownTimer? = null

    override val enableMultiLayoutStatus: Boolean
        get() = enableMultiLayout

    /**
     * Called on a page switch: it asks DataUpdateHelper to refresh the user info, then repaints
     * the pro card and VIP area from the current user info.
     */
    override fun changePage() {
        DataUpdateHelper.autoRefreshUserInfo()
        onThemeChanged()
    }
    /**
     * Required by IPageChangedEvent; this page does nothing on this event.
     */
    override fun changeSmallAndBig(bigLoboId: Int) {}

    var layoutReady: Boolean = false

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_user_mine_home_new
    }

    override fun initImmersionBar() {
    }

    /**
     * The three card rows currently being auto-scrolled. setupRecyclerViews repoints them at the
     * rows of whichever plan layout is active, so every method that touches them acts on the
     * latest layout only. Until the first assignment, reading them throws, which is why most
     * accesses sit in try blocks.
     */
    lateinit var recyclerview1: RecyclerView
    lateinit var recyclerview2: RecyclerView
    lateinit var recyclerview3: RecyclerView
    /**
     * True while code itself is scrolling rows. Scroll listeners and syncScroll check it so that a
     * programmatic scroll is not mirrored back onto the other rows in a loop.
     */
    private var syncingScroll: Boolean = false
    /**
     * Time in ms of the last mirrored scroll, used by syncScroll for throttling;
     * releaseScrollResources resets it to 0 so the first drag after a rebind always syncs.
     */
    private var lastSyncTime = 0L
    /**
     * Set to true only after the campaign request succeeds. A failed request leaves it false, so
     * the next checkActivity call, such as a tap on bottom icon 3, sends the request again.
     */
    internal var activityChecked: Boolean = false

    // 用户触摸状态标记
    private var userTouching: Boolean = false

    /**
     * Auto-scroll task. A new instance is made on each setupRecyclerViews call and it reposts
     * itself, so it must be removed from mHandler before it is replaced or more than one loop
     * would run.
     */
    private lateinit var scrollRunnable: Runnable
    /**
     * The upgrade popup task that is currently live. upgradeVip destroys the old one before it
     * makes a new one, and onDestroyView destroys it too.
     */
    internal var upgradePopup: VipUpgradeTask? = null

    // 协程作用域
    private var ioScope = CoroutineScope(Dispatchers.IO)
    private var mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Current theme, read from SafeSPUtils when the fragment is built and replaced by applyTheme.
     */
    private var theme: MainTabBarTheme = initTheme()

    /**
     * End time in epoch ms of the running newbie or returning-user campaign. Int.MIN_VALUE widened
     * to Long means no end time is set, and both the timer tick and updateCountdownDisplay skip
     * work for that value.
     */
    var activityEndTime: Long = Int.MIN_VALUE.toLong()

    // 滚动监听器的缓存
    var scrollListeners: MutableMap<Int, RecyclerView.OnScrollListener> = mutableMapOf()
    // 滚动同步的节流控制
    private val scrollThrottleMs = 16L // 约60fps

    // 卡片信息列表
    var cardInfoList: MutableList<CardInfo> = mutableListOf()

    /**
     * Pattern with colons in the date part and a fixed US locale; here it only formats times for
     * log lines.
     */
    val dateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)

    /**
     * Default empty-result callback for VipUpgradeTask: it closes the progress dialog that
     * upgradeVip opens, and it does so on the main scope so it can be called from any thread.
     */
    private val emptyCallbackInitial: () -> Unit = {
        mainScope.launch {
            dismissProgressDialog()
        }
    }
    /**
     * Nullable so onDestroyView can drop it and onViewCreated can restore the initial lambda;
     * upgradeVip passes it with !!, so a call made while it is null throws inside upgradeVip's try
     * block and no popup is shown.
     */
    private var emptyCallback: (() -> Unit)? = emptyCallbackInitial

    /**
     * Default card-list callback for VipUpgradeTask. It resets cardInfoList, then on the main
     * scope opens a ModelUploadDialog with a copy of the received cards, the current VIP area
     * source and two string resources for its texts.
     */
    private val cardListCallbackInitial: (List<CardInfo>) -> Unit = { cardListTmp ->
        try {
            cardInfoList = mutableListOf()
        } catch (e : Throwable) {
        }
        mainScope.launch {
            // The list passed to the dialog is a copy made with toMutableList, so later changes to
            // the dialog's list do not touch cardListTmp.
            ModelUploadDialog(
                requireActivity(),
                cardListTmp.toMutableList(),
                getVipAreaSource(),
                getString(com.belnovik.libcore.R.string.account_premium_center_button_text),
                getString(com.belnovik.libcore.R.string.kiri_engine_card_details_content),
            ).show()
        }
    }
    /**
     * Same lifecycle as emptyCallback: cleared in onDestroyView, restored in onViewCreated, and
     * read with !! by upgradeVip.
     */
    private var cardListCallback: ((List<CardInfo>) -> Unit)? = cardListCallbackInitial

    /**
     * Source tag of the last upgrade popup, set by upgradeVip; every popup path in this class
     * passes "MeInfoPopUp".
     */
    var upgradeSource = ""

    /**
     * Reset to 0 in onDestroyView; no other code shown here reads or changes it.
     */
    private var destroyCount = 0

    private fun initTheme() : MainTabBarTheme {
        // Stored theme 2 picks Christmas2022MainTabBarTheme. Theme 1, a missing value (which defaults to 1) or
        // any other value gives NormalMainTabBarTheme.
        return when (SafeSPUtils.getInt("KEY_NOW_THEME", 1)) {
            1 -> NormalMainTabBarTheme()
            2 -> Christmas2022MainTabBarTheme()
            else -> NormalMainTabBarTheme()
        }
    }

    /**
     * Stores the new theme and then repaints through onThemeChanged.
     */
    fun applyTheme(theme: MainTabBarTheme) {
        this.theme = theme
        onThemeChanged()
    }

    /**
     * Sets up data links after the layout is set. It starts the default month plan rows, then
     * subscribes to three bus events, tied to this fragment's lifecycle: a tap on bottom icon 3
     * re-checks campaigns, a user info update refreshes the header and the version dot, and an
     * activity time refresh repaints the card.
     */
    override fun initDataAfterSetLayout() {

        // Option 2 binds the month plan rows, the layout non-VIP users see when no campaign
        // applies.
        setupRecyclerViews(2)

        // 初始化数据
        LiveEventBus.get("EVENT_HOME_CLICK_BOTTOM_ICON", Int::class.java).observe(this) { index ->
            if (index == 3) {
                checkActivity()
            }
        }

        // The Boolean carried by the event is ignored; any post triggers both refreshes.
        LiveEventBus.get("EVENT_USER_INFO_UPDATE_EVENT", Boolean::class.java).observe(this) {
            refreshVipStatusView()
            refreshVersionRedPoint()
        }

        // ActivityTimeHelper.isInActivity is read inside onThemeChanged, so repainting is enough
        // to pick up a new activity window.
        LiveEventBus.get("EVENT_REFRESH_ACTIVITY_TIME", Boolean::class.java).observe(this) {
            onThemeChanged()
        }

        // 初始化UI状态
        refreshVersionRedPoint()

        // 初始化主题
        onThemeChanged()
    }

    /**
     * Runs once for each view creation, so each new view gets live coroutine scopes and callbacks
     * after the earlier view's teardown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ioScope = CoroutineScope(Dispatchers.IO)
        mainScope = CoroutineScope(Dispatchers.Main)
        emptyCallback = emptyCallbackInitial
        cardListCallback = cardListCallbackInitial
    }

    /**
     * Wires the view. It starts the countdown with the stored end time, which does nothing until a
     * campaign sets it, and binds all click targets. Upgrade areas use applyGlobalDebouncing,
     * which drops repeat clicks within the given window: 2000 ms for navigation, 800 ms for plan
     * buttons and 500 ms for rating. It fills the header and ends with a campaign check.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAfterSetLayout() {
        // Started here even when no campaign is known; the timer reads activityEndTime on every
        // tick, so a later handler that sets the field is picked up without a restart.
        startCountdown(activityEndTime)

        // 设置基本的点击事件监听器
        mBinding.meUserInfoLy.root.setOnClickListener(this::onAvatarClick)
        mBinding.meFeedbackLy.setOnClickListener(this::onFeedbackClick)
        mBinding.meSettingsLy.setOnClickListener(this::openAppSettingsFrom)
        mBinding.meContactLy.setOnClickListener(this::openContactFrom)
        ClickUtils.applyGlobalDebouncing(mBinding.meRateUsLy, 500L) { onRateUsClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meUpgradeLy, 2000L) { onPremiumCardClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipLy.root, 2000L) { onPremiumBannerClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanYearLy.root, 2000L) { onPremiumFooterClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanOldYearLy.root, 2000L) { onPremiumEndClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanMonthLy.root, 2000L) { onPremiumSideClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanChristmasLy.root, 2000L) { onProPlanClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanBlackfridayLy.root, 2000L) { onVipSectionClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanMonthLy.meVipBtnGetMonth, 800L) { onMonthPlanClick(it) }
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanOldYearLy.meVipBtnGetMonth, 800L) { onOldYearMonthClick(it) }

        // 刷新VIP状态视图
        refreshVipStatusView()

        // 处理触摸事件
        mBinding.meScrollView.setOnTouchListener { _, event -> onSettingsTouch(event); false }

        // 设置链接点击事件
        mBinding.meFaqLy.setOnClickListener(this::openFaqPage)
        mBinding.mePolicyLy.setOnClickListener(this::openPolicyPage)
        mBinding.meTermsLy.setOnClickListener(this::openTermsPage)
        mBinding.meAboutAppLy.setOnClickListener(this::openAboutApp)
        mBinding.meUserAgreementLy.setOnClickListener(this::openUserAgreementPage)
        mBinding.meTutorialLy.setOnClickListener(this::onTutorialClick)
        mBinding.mePrivacyLy.setOnClickListener(this::openPrivacyPage)
        mBinding.meAboutLy.setOnClickListener(this::openAboutPage)

        // Skipped if an earlier request in this fragment instance already succeeded, because
        // activityChecked is a field and is not reset by onDestroyView.
        checkActivity()

    }

    /**
     * Opens the app settings screen; the view argument is ignored.
     */
    private fun openAppSettingsFrom(it: View) {
        RouterModuleOther.naviToAppSettingsActivity(requireContext())
    }

    /**
     * Despite the contact row, this opens the about-app activity, the same target as openAboutApp
     * and openAboutPage.
     */
    private fun openContactFrom(it: View) {
        RouterModuleOther.naviToAboutAppActivity(requireContext())
    }

    /**
     * Tears down view-bound work. removeCallbacksAndMessages(null) drops every pending post on
     * mHandler, including the auto-scroll loop. The timer is then stopped, both callbacks are
     * cleared so pending popups cannot reach the dead view, both scopes are cancelled and the
     * upgrade popup is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView: 销毁view")
        
        // 移除所有待执行的Runnable
        mHandler.removeCallbacksAndMessages(null)

        destroyCount = 0

        // Each cleanup step has its own try block so a failure in one step does not skip the steps
        // after it.
        try {
            // 停止倒计时器
            countDownTimer?.cancel()
        } catch (e : Throwable) {
        }
        try {
            countDownTimer = null
        } catch (e : Throwable) {
        }

        // 清理回调 - 避免内存泄漏
        emptyCallback = null
        cardListCallback = null

        // 取消协程作用域
        mainScope.cancel()
        // Both scopes and callbacks are created again in onViewCreated, so launches made before
        // that do not run.
        ioScope.cancel()
        // destroy is called before the field is cleared so the task can release its own resources.
        upgradePopup?.destroy()
        upgradePopup = null
        
    }

    /**
     * Stores endTime, cancels any timer already running and starts a new one that fires every 1000
     * ms for at most three days (259,200,000 ms). The tick does not use millisUntilFinished; the
     * time shown always comes from activityEndTime and the wall clock.
     */
    private fun startCountdown(endTime : Long) {
        try { activityEndTime = endTime } catch (e: Throwable) {}
        Log.i(TAG,"jdoe开始定时前--${activityEndTime}")
        // 取消旧计时器，避免叠加
        try {
            countDownTimer?.cancel()
            countDownTimer = null
        } catch (e: Throwable) {}
        countDownTimer = object : CountDownTimer(3 * 24 * 60 * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Until a campaign handler sets a real end time, ticks do nothing.
                    if (activityEndTime != Int.MIN_VALUE.toLong()) {
                        updateCountdownDisplay(activityEndTime)
                    }

                } catch (e: Throwable) {}
            }

            // After three days the timer stops; cancel here only makes sure of that, and nothing
            // restarts it.
            override fun onFinish() {
                try { countDownTimer?.cancel() } catch (e: Throwable) {}
            }
        }.start()
    }

    /**
     * Works out the hours, minutes and seconds left from the wall clock and hands both the raw
     * numbers and the two-digit strings to UpdateTimeCoroutine on the main scope, with any error
     * swallowed.
     */
    @SuppressLint("SuspiciousIndentation", "DefaultLocale")
    private fun updateCountdownDisplay(activityEndTime: Long) {
        // The same check as in onTick, repeated because this method takes the end time as a
        // parameter.
        if (activityEndTime == Int.MIN_VALUE.toLong()) return

        // Example: 90,061,000 ms left gives day 1, hour 25 % 24 = 1 plus 24 = 25, min 1 and s 1,
        // shown as 25:01:01. Hours can therefore exceed two digits, since %02d only pads. Once the
        // end time has passed, millis is negative and UpdateTimeCoroutine ends the countdown.
        val millis = activityEndTime - Calendar.getInstance().time.time
        val day = millis / (24 * 60 * 60 * 1000)
        // 小时数包含天数
        val hour = millis / (60 * 60 * 1000) % 24 + day * 24
        val min = millis / (60 * 1000) % 60
        val s = millis / 1000 % 60
        
        // %02d pads single digits, so 5 minutes shows as 05.
        val formatedHour = String.format("%02d", hour)
        val formatedMin = String.format("%02d", min)
        val formatedSec = String.format("%02d", s)
        
        // 在主线程中更新UI
        mainScope.launch {
            try {
                UpdateTimeCoroutine(hour, min, s, this@UserHomeMineFragmentNew, formatedHour, formatedMin, formatedSec)
            } catch (e : Throwable) {
            }

        }
    }

    /**
     * 移除所有监听器并清理资源
     */
    fun releaseScrollResources() {
        // 首先取消所有待执行的Runnable
        try {
            // Unhooks the current rows before setupRecyclerViews repoints them. On the first call
            // scrollRunnable and the rows are not yet initialized, so these accesses throw and
            // each try block absorbs its own failure.
            mHandler.removeCallbacks(scrollRunnable)
        } catch (e: Throwable) {
        }
        
        try {
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {
        }

        // 1. 清空滚动监听器
        try {
            // Listener key 0 belongs to recyclerview2 and key 1 to recyclerview1; this must match
            // the mapping in setupScrollListeners and syncScroll, or a listener would stay
            // attached to the old row.
            recyclerview2.removeOnScrollListener(scrollListeners[0]!!)
        } catch (e: Throwable) {
        }
        try {
            recyclerview1.removeOnScrollListener(scrollListeners[1]!!)
        } catch (e: Throwable) {
        }
        try {
            recyclerview3.removeOnScrollListener(scrollListeners[2]!!)
        } catch (e: Throwable) {
        }

        // 2. 清空RecyclerView子视图
        try {
            // Detaches the child views of the old rows before new adapters and layout managers are
            // set on the rows that come next.
            recyclerview1.removeAllViews()
        } catch (e: Throwable) {
        }
        try {
            recyclerview2.removeAllViews()
        } catch (e: Throwable) {
        }
        try {
            recyclerview3.removeAllViews()
        } catch (e: Throwable) {
        }

        // 3. 清理所有缓存的监听器和状态
        try {
            // After this the map is empty and syncScroll finds no listeners to detach or reattach
            // until setupScrollListeners fills the map again.
            scrollListeners.clear()
            scrollListeners = mutableMapOf()
            
            // 重置滚动同步状态
            syncingScroll = false
            lastSyncTime = 0L
        } catch (e: Throwable) {
        }

    }

    // 显示BlackFriday活动
    fun showBlackFridayBanner(activityGoodsInfo: SubscriptionGoods) {
        // Switches the non-VIP area to the Black Friday layout: it hides the month, year, old-year
        // and Christmas cards, shows the Black Friday card, sets white title, description and
        // button colors, binds its year button to the popup flow with an 800 ms debounce and
        // rebinds the scrolling rows with option 5.
        Log.i(TAG,"最终的活动商品属性3:" + GsonUtils.toJson(activityGoodsInfo))
        // 隐藏其他入口
        mBinding.meVipNotLy.meVipProplanMonthLy.root.gone()
        mBinding.meVipNotLy.meVipProplanYearLy.root.gone()
        mBinding.meVipNotLy.meVipProplanOldYearLy.root.gone()
        mBinding.meVipNotLy.meVipProplanChristmasLy.root.gone()
        // 显示当前活动入口
        mBinding.meVipNotLy.meVipProplanBlackfridayLy.root.visible()
        // StringUtils.getString resolves through the app context, so this works even when the
        // fragment context is not at hand.
        mBinding.tvProCardDesc.text = StringUtils.getString(com.belnovik.libcore.R.string.blackfriday2o23_me_banner_des)
        // 更新文字颜色 - 使用白色
        mBinding.tvProCardTitle.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.tvProCardDesc.setTextColor(Color.parseColor("#CCFFFFFF"))
        mBinding.tvProCardButton.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.ivProCardArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)

        // 设置点击事件
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanBlackfridayLy.meVipBtnGetYear, 800L) { onBlackFridayClick(it) }

        // 重新设置RecyclerView
        setupRecyclerViews(5)
    }

    /**
     * Opens the upgrade popup after the guest check; the string only labels the pay log.
     */
    private fun onBlackFridayClick(it: View) {
        onPopupClick("UserHomeMineFragmentNew中的meVipNotLy.meVipProplanBlackfridayLy.meVipBtnGetYear中-进行弹窗6")
    }

    /**
     * Same steps as showBlackFridayBanner for the Christmas card, rebinding the rows with option
     * 6. The Black Friday card's visibility is left unchanged here.
     */
    fun showChristmasBanner(activityGoodsInfo: SubscriptionGoods) {
        Log.i(TAG,"最终的活动商品属性3:" + GsonUtils.toJson(activityGoodsInfo))
        // 隐藏其他入口
        mBinding.meVipNotLy.meVipProplanMonthLy.root.gone()
        mBinding.meVipNotLy.meVipProplanYearLy.root.gone()
        mBinding.meVipNotLy.meVipProplanOldYearLy.root.gone()
        mBinding.meVipNotLy.meVipProplanChristmasLy.root.visible()
        mBinding.tvProCardDesc.text = StringUtils.getString(com.belnovik.libcore.R.string.christmas2023_des)
        // 更新文字颜色 - 使用白色
        mBinding.tvProCardTitle.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.tvProCardDesc.setTextColor(Color.parseColor("#CCFFFFFF"))
        mBinding.tvProCardButton.setTextColor(Color.parseColor("#FFFFFF"))
        mBinding.ivProCardArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)

        // 设置点击事件
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanChristmasLy.meVipBtnGetYear, 800L) { onChristmasClick(it) }

        // 重新设置RecyclerView
        setupRecyclerViews(6)
    }

    /**
     * Opens the upgrade popup after the guest check; the string only labels the pay log.
     */
    private fun onChristmasClick(it: View) {
        onPopupClick("UserHomeMineFragmentNew中的meVipNotLy.meVipProplanChristmasLy.meVipBtnGetYear中-进行弹窗5")
    }

    // 显示新手年活动
    fun showOldYearBanner(activityGoodsInfo: SubscriptionGoods) {
        // Used for newbie campaigns. It shows the meVipProplanYearLy card, hides the month,
        // Christmas and old-year cards, binds that card's year button and rebinds rows with option
        // 4.
        Log.i(TAG,"最终的活动商品属性1:" + GsonUtils.toJson(activityGoodsInfo))
        // 隐藏其他入口
        mBinding.meVipNotLy.meVipProplanMonthLy.root.gone()
        mBinding.meVipNotLy.meVipProplanChristmasLy.root.gone()
        mBinding.meVipNotLy.meVipProplanOldYearLy.root.gone()
        mBinding.meVipNotLy.meVipProplanYearLy.root.visible()

        // 设置点击事件
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanYearLy.meVipBtnGetYear, 800L) { onOldYearPlanClick(it) }

        // 重新设置RecyclerView
        setupRecyclerViews(4)
    }

    /**
     * The request's success handler may run off the main thread; the callback is hopped onto the
     * main scope because it changes views.
     */
    private fun onActivityGoodsLoaded(callback: (List<SubscriptionGoods>) -> Unit, list: List<SubscriptionGoods>) {
        // 在主线程中调用回调
        mainScope.launch {
            callback(list)
        }
    }

    // 请求活动商品信息
    private fun requestActivityGoods(emptyCallback: () -> Unit, goodsCallback: (List<SubscriptionGoods>) -> Unit) {
        // Fetches the campaign goods through the current dynamic domain. On success the list goes
        // to goodsCallback on the main scope; on any error emptyCallback runs on the main scope.
        requestData(
            requestBody = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java).getActivityGoodsInfo(),
            onDataSuccessLoaded = { list -> onActivityGoodsLoaded(goodsCallback, list) },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                // Returning true from the handler marks every error as handled here.
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return { _ ->
                        mainScope.launch {
                            emptyCallback()
                        }
                        true
                    }
                }
            }
        )
    }

    /**
     * Rebinds the three card rows to the plan layout picked by option: 2 or 3 month, 4 year, 5
     * Black Friday, 6 Christmas, 7 old year. It first releases the old rows, then builds a fresh
     * auto-scroll runnable, three looping adapters and layout managers, and finally attaches
     * scroll and touch listeners and restarts the scroll loop.
     */
    fun setupRecyclerViews(option : Int) {
        // 先清除所有可能的回调
        releaseScrollResources()

        // 涉及到Activity的入口，都要重新设置RecyclerView
        when(option) {
            // Each case assigns all three rows together, so the rows always come from the same
            // plan layout.
            2,3 -> {
                try {
                    recyclerview1 = mBinding.meVipNotLy.meVipProplanMonthLy.recyclerview
                    recyclerview2 = mBinding.meVipNotLy.meVipProplanMonthLy.recyclerview2
                    recyclerview3 = mBinding.meVipNotLy.meVipProplanMonthLy.recyclerview3
                } catch (e: Throwable) {}
            }
            4 -> {
                try {
                    recyclerview1 = mBinding.meVipNotLy.meVipProplanYearLy.recyclerview
                    recyclerview2 = mBinding.meVipNotLy.meVipProplanYearLy.recyclerview2
                    recyclerview3 = mBinding.meVipNotLy.meVipProplanYearLy.recyclerview3
                } catch (e: Throwable) {}
            }
            5 -> {
                try {
                    recyclerview1 = mBinding.meVipNotLy.meVipProplanBlackfridayLy.recyclerview
                    recyclerview2 = mBinding.meVipNotLy.meVipProplanBlackfridayLy.recyclerview2
                    recyclerview3 = mBinding.meVipNotLy.meVipProplanBlackfridayLy.recyclerview3
                } catch (e: Throwable) {}
            }
            6 -> {
                try {
                    recyclerview1 = mBinding.meVipNotLy.meVipProplanChristmasLy.recyclerview
                    recyclerview2 = mBinding.meVipNotLy.meVipProplanChristmasLy.recyclerview2
                    recyclerview3 = mBinding.meVipNotLy.meVipProplanChristmasLy.recyclerview3
                } catch (e: Throwable) {}
            }
            7 -> {
                try {
                    recyclerview1 = mBinding.meVipNotLy.meVipProplanOldYearLy.recyclerview
                    recyclerview2 = mBinding.meVipNotLy.meVipProplanOldYearLy.recyclerview2
                    recyclerview3 = mBinding.meVipNotLy.meVipProplanOldYearLy.recyclerview3
                } catch (e: Throwable) {}
            }
        }

        // 移除所有待执行的Runnable，避免重复
        try {
            // A second clear, because release may already have failed on an uninitialized
            // runnable; on the first call removeCallbacks throws for the same reason and the catch
            // absorbs it.
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Throwable) {}
        try {
            mHandler.removeCallbacks(scrollRunnable)
        } catch (e: Throwable) {}
        
        // 创建新的Runnable实例
        scrollRunnable = Runnable {
            // Auto-scroll step: unless the user is dragging or a sync is running, it moves every
            // row 2 px to the right. syncingScroll stays true during the moves so the scroll
            // listeners do not mirror them, and the finally block clears it even if a scroll
            // throws.
            try {
                if (!userTouching && !syncingScroll) {
                    syncingScroll = true
                    try {
                        recyclerview1.scrollBy(2, 0)
                        recyclerview2.scrollBy(2, 0)
                        recyclerview3.scrollBy(2, 0)
                    } finally {
                        syncingScroll = false
                    }
                }
            } catch (e: Throwable) {}
            // Reposted every 15 ms whatever happened above, about 133 px per second for each row,
            // until something removes it from mHandler.
            mHandler.postDelayed(scrollRunnable, 15)
        }

        // The three adapters differ only in row index. A tap on any card sends guests to the guide
        // screen with code 3 and the VIP area source; other users go to the upgrade page tagged
        // "MeInfoPopUp".
        val adapter1 = ProCardAdapter(mContext, object : OnProCardClickListener { override fun onItemClick(v: View?, position: Int) {
            if (UserInfoHelper.isGuestUser()) {
                try {
                    RouterModuleUser.naviToUserGuidActivity(activity!!, 3, getVipAreaSource(), true)
                } catch (e : Throwable) {
                }
                return
            }
            RouterModuleVip.naviToUpgradePremiumActivity(requireContext(), "MeInfoPopUp")
        }})
        // Row index 1 tells ProCardAdapter which of the three rows this adapter fills.
        adapter1.setRowIndex(1)
        recyclerview1.adapter = adapter1
        // A looping layout manager lets the auto-scroll keep moving in one direction without
        // reaching an end.
        val layoutManager1 = HorizontalLoopLayoutManager()
        layoutManager1.setLoopEnabled(true)
        layoutManager1.isItemPrefetchEnabled = true // 启用预取机制
        recyclerview1.layoutManager = layoutManager1

        val adapter2 = ProCardAdapter(mContext, object : OnProCardClickListener { override fun onItemClick(v: View?, position: Int) {
            if (UserInfoHelper.isGuestUser()) {
                try {
                    RouterModuleUser.naviToUserGuidActivity(activity!!, 3, getVipAreaSource(), true)
                } catch (e : Throwable) {
                }
                return
            }
            RouterModuleVip.naviToUpgradePremiumActivity(requireContext(), "MeInfoPopUp")
        }})
        adapter2.setRowIndex(2)
        recyclerview2.adapter = adapter2
        val layoutManager2 = HorizontalLoopLayoutManager()
        layoutManager2.setLoopEnabled(true)
        layoutManager2.isItemPrefetchEnabled = true // 启用预取机制
        recyclerview2.layoutManager = layoutManager2

        val adapter3 = ProCardAdapter(mContext, object : OnProCardClickListener { override fun onItemClick(v: View?, position: Int) {
            if (UserInfoHelper.isGuestUser()) {
                try {
                    RouterModuleUser.naviToUserGuidActivity(activity!!, 3, getVipAreaSource(), true)
                } catch (e : Throwable) {
                }
                return
            }
            RouterModuleVip.naviToUpgradePremiumActivity(requireContext(), "MeInfoPopUp")
        }})
        adapter3.setRowIndex(3)
        recyclerview3.adapter = adapter3
        val layoutManager3 = HorizontalLoopLayoutManager()
        layoutManager3.setLoopEnabled(true)
        layoutManager3.isItemPrefetchEnabled = true // 启用预取机制
        recyclerview3.layoutManager = layoutManager3

        // Must run after the rows are assigned, since it attaches listeners to the current
        // recyclerview fields and restarts the runnable built above.
        setupScrollListeners()
    }

    // 设置滚动监听器
    @SuppressLint("ClickableViewAccessibility")
    fun setupScrollListeners() {
        // 添加滚动监听，同步时需要移除监听器避免循环
        scrollListeners[0] = object : RecyclerView.OnScrollListener() {
            // Every listener forwards a scroll to syncScroll only when the scroll did not come
            // from this class's own code, which is what stops the three rows from echoing each
            // other.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!syncingScroll) {
                    syncScroll(recyclerView, dx, dy)
                }
            }
        }

        scrollListeners[1] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!syncingScroll) {
                    syncScroll(recyclerView, dx, dy)
                }
            }
        }

        scrollListeners[2] = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!syncingScroll) {
                    syncScroll(recyclerView, dx, dy)
                }
            }
        }
        
        // 安全地添加滚动监听器
        try {
            // Attachment map: key 0 to recyclerview2, key 1 to recyclerview1, key 2 to
            // recyclerview3; syncScroll and releaseScrollResources look listeners up by the same
            // keys.
            recyclerview2.addOnScrollListener(scrollListeners[0]!!)
            recyclerview1.addOnScrollListener(scrollListeners[1]!!)
            recyclerview3.addOnScrollListener(scrollListeners[2]!!)
        } catch (e: Throwable) {
        }

        // Touch listeners only track whether the user is dragging; they return false so the row
        // still handles the gesture.
        recyclerview1.setOnTouchListener(this::onFirstListTouch)
        recyclerview2.setOnTouchListener(this::onSecondListTouch)
        recyclerview3.setOnTouchListener(this::onThirdListTouch)

        // 启动滚动Runnable
        mHandler.removeCallbacks(scrollRunnable)
        // The first auto-scroll step waits one second after binding.
        mHandler.postDelayed(scrollRunnable, 1000)
    }

    // 处理触摸事件

    private fun onFirstListTouch(v: View, event: MotionEvent): Boolean {
        // ACTION_MOVE pauses auto-scroll and ACTION_UP resumes it; other actions leave the flag
        // unchanged. The same logic is repeated for all three rows.
        when (event.action) {
            MotionEvent.ACTION_UP -> userTouching = false
            MotionEvent.ACTION_MOVE -> userTouching = true
        }
        return false
    }

    private fun onSecondListTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> userTouching = false
            MotionEvent.ACTION_MOVE -> userTouching = true
        }
        return false
    }

    private fun onThirdListTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> userTouching = false
            MotionEvent.ACTION_MOVE -> userTouching = true
        }
        return false
    }

    // 同步滚动其余两个RecyclerView
    private fun syncScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 防止循环调用
        if (syncingScroll) return

        // 节流控制
        val currentTime = System.currentTimeMillis()
        // Throttle: with a 16 ms window, a sync at 1000 ms means an event at 1010 ms is dropped
        // and one at 1016 ms goes through. A dropped event's dx is not passed on to the other
        // rows.
        if (currentTime - lastSyncTime < scrollThrottleMs) return
        lastSyncTime = currentTime

        // Set before the scrolls so any listener still fired by scrollBy skips syncScroll.
        syncingScroll = true
        try {
            // Picks the two rows other than the source; a view that is not one of the current rows
            // gives an empty list and nothing scrolls.
            val rvList = when (recyclerView) {
                recyclerview1 -> listOf(recyclerview2, recyclerview3)
                recyclerview2 -> listOf(recyclerview1, recyclerview3)
                recyclerview3 -> listOf(recyclerview1, recyclerview2)
                else -> listOf()
            }
            
            rvList.forEach { rv ->
                // 检查视图是否仍然附加到窗口，避免在Activity销毁后操作
                if (rv.isAttachedToWindow) {
                    try {
                        // 滚动期间临时移除缓存的监听器
                        when (rv) {
                            // The target row's own listener is detached around scrollBy, so that
                            // row's scroll cannot start a sync of its own; the keys follow the
                            // attachment map.
                            recyclerview1 -> scrollListeners[1]?.let { rv.removeOnScrollListener(it) }
                            recyclerview2 -> scrollListeners[0]?.let { rv.removeOnScrollListener(it) }
                            recyclerview3 -> scrollListeners[2]?.let { rv.removeOnScrollListener(it) }
                        }
                        
                        // Rows that are not attached to a window are skipped entirely, so they
                        // fall out of step until the next bind.
                        rv.scrollBy(dx, dy)
                        
                        when (rv) {
                            recyclerview1 -> scrollListeners[1]?.let { rv.addOnScrollListener(it) }
                            recyclerview2 -> scrollListeners[0]?.let { rv.addOnScrollListener(it) }
                            recyclerview3 -> scrollListeners[2]?.let { rv.addOnScrollListener(it) }
                        }
                    } catch (e: Exception) {
                        // 捕获可能的异常，避免崩溃
                        Log.e(TAG, "syncScroll single rv error: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            // 捕获可能的异常，避免崩溃
            Log.e(TAG, "syncScroll error: ${e.message}")
        } finally {
            // Cleared in finally so an exception cannot leave every listener and the auto-scroll
            // blocked.
            syncingScroll = false
        }
    }

    // 跳转升级会员页面，游客先去引导页
    private fun onRoutedClick() {
        // Guests go to the guide screen with code 3 and the current VIP area source; other users
        // open the upgrade page with that source.
        if (UserInfoHelper.isGuestUser()) {
            try {
                RouterModuleUser.naviToUserGuidActivity(requireActivity(), 3, getVipAreaSource(), true)
            } catch (e : Throwable) {
            }
        } else {
            RouterModuleVip.naviToUpgradePremiumActivity(requireContext(), getVipAreaSource())
        }
    }

    // 弹出升级弹窗，游客先去引导页
    private fun onPopupClick(logMessage: String) {
        // Guests go to the guide screen and nothing else happens; for other users the log message
        // is written and an upgrade popup is opened, always with the "MeInfoPopUp" source.
        if (UserInfoHelper.isGuestUser()) {
            try {
                RouterModuleUser.naviToUserGuidActivity(requireActivity(), 3, getVipAreaSource(), true)
            } catch (e : Throwable) {
            }
            return
        }
        PayLog.i(TAG, logMessage)
        upgradeVip("MeInfoPopUp")
    }

    // 按钮点击事件封装
    private fun onOldYearPlanClick(v: View) { onPopupClick("UserHomeMineFragmentNew中的meVipNotLy.meVipProplanYearLy.meVipBtnGetYear中-进行弹窗3") }
    /**
     * Plan buttons open the popup through onPopupClick; whole-card and banner taps route through
     * onRoutedClick.
     */
    private fun onOldYearMonthClick(v: View) { onPopupClick("UserHomeMineFragmentNew中的meVipNotLy.meVipProplanOldYearLy.meVipBtnGetMonth中-进行弹窗2") }
    private fun onProPlanClick(v: View) { onRoutedClick() }
    private fun onVipSectionClick(v: View) { onRoutedClick() }
    private fun onPremiumSideClick(v: View) { onRoutedClick() }
    private fun onPremiumEndClick(v: View) { onRoutedClick() }
    private fun onPremiumFooterClick(v: View) { onRoutedClick() }
    private fun onPremiumBannerClick(v: View) { onRoutedClick() }
    private fun onPremiumCardClick(v: View) { onRoutedClick() }

    /**
     * Bound only by showYearBanner, to the old-year card's year button.
     */
    private fun onYearPlanClick(v: View) { onPopupClick("UserHomeMineFragmentNew中的meVipNotLy.meVipProplanOldYearLy.meVipBtnGetYear中-进行弹窗4") }
    private fun onMonthPlanClick(v: View) { onPopupClick("UserHomeMineFragmentNew中的meVipNotLy.meVipProplanMonthLy.meVipBtnGetMonth中-进行弹窗1") }

    /**
     * Guests start the guide screen with the AvatarIconArea source name; signed-in users open
     * account settings.
     */
    private fun onAvatarClick(v: View) {
        if (UserInfoHelper.isGuestUser()) {
            try {
                val source2 = GuestUserRegisterSourcePage.AvatarIconArea
                Log.i(TAG, "my source2:"+ source2.name)
                RouterModuleUser.naviToUserGuidActivity(requireActivity(), 3, source2.name, true)
            } catch (e : Throwable) {
            }
        } else {
            RouterModuleUser.naviToUserAccountSettingsActivity(requireContext())
        }
    }

    private fun onFeedbackClick(v: View) { RouterModuleUser.naviToUserFeedbackActivity(requireContext()) }

    /**
     * The link comes from the stored "youtubeLink" value, with YOUTUBE_LINK used when none is
     * stored; the click is tracked after the browser is launched.
     */
    private fun onTutorialClick(v: View) {
        requireContext().toBrowser(SafeSPUtils.getString("youtubeLink", YOUTUBE_LINK))
        SensorsHelper.eventTutorialButtonClick()
    }

    /**
     * The FAQ row opens URLConstant.TutorialUrl in the web view; policy and privacy share
     * POLICY_LINK, and terms and user agreement share USER_AGREEMENT_LINK.
     */
    private fun openFaqPage(v: View) { WebViewUtils.jump(mContext, URLConstant.TutorialUrl, "") }
    private fun openPolicyPage(v: View) { WebViewUtils.jump(mContext, POLICY_LINK, "") }
    private fun openTermsPage(v: View) { WebViewUtils.jump(mContext, USER_AGREEMENT_LINK, "") }
    private fun openAboutApp(v: View) { RouterModuleOther.naviToAboutAppActivity(mContext) }
    /**
     * The tap is tracked before the rating dialog opens.
     */
    private fun onRateUsClick(v: View) {
        SensorsHelper.meInfoRateUsClick()
        CustomRatingDialog(mContext).show()
    }
    private fun openPrivacyPage(v: View) { WebViewUtils.jump(mContext, POLICY_LINK, "") }
    private fun openAboutPage(v: View) { RouterModuleOther.naviToAboutAppActivity(mContext) }
    private fun openUserAgreementPage(v: View) { WebViewUtils.jump(mContext, USER_AGREEMENT_LINK, "") }

    /**
     * Lifting a finger anywhere in the page's scroll view also resumes auto-scroll, covering drags
     * that end outside a row.
     */
    private fun onSettingsTouch(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_UP) {
            userTouching = false // 用户抬起，设置为未触摸
        }
    }

    /**
     * Guests see the guest block and guest avatar and the method returns early; other users see
     * the user block, the default avatar and their username.
     */
    fun refreshVipStatusView() {
        Log.d(TAG, "changeVipStatusView: " + GsonUtils.toJson(UserInfoHelper.getUserInfo()))
        //判断一下是否是游客;如果是的话 显示游客；否则显示正常的
        if (UserInfoHelper.isGuestUser()){
            //是游客账号
            mBinding.meUserInfoLy.guestInfoLy.visibility = View.VISIBLE
            mBinding.meUserInfoLy.userInfoLy.visibility = View.GONE
            mBinding.meUserInfoLy.ivAvatar.setImageResource(com.belnovik.libcore.R.mipmap.ic_guest_user_avatar)
            return
        }
        mBinding.meUserInfoLy.guestInfoLy.visibility = View.GONE
        mBinding.meUserInfoLy.userInfoLy.visibility = View.VISIBLE
        mBinding.meUserInfoLy.ivAvatar.setImageResource(com.belnovik.libcore.R.mipmap.ic_default_user_icon)
        mBinding.meUserInfoLy.tvUserName.text = UserInfoHelper.getUserInfo().username
    }

    /**
     * The network call runs on the IO scope; success switches to the main scope, marks the check
     * done and dispatches the list. The error callback is empty, so failures leave activityChecked
     * false.
     */
    fun checkActivity() {
        if (activityChecked) return
        ioScope.launch {
            requestActivityGoods({ }, { list ->
                mainScope.launch {
                    activityChecked = true
                    dispatchActivities(list)
                }
            })
        }
    }

    // 根据用户信息刷新UI
    fun onThemeChanged() {
        // Repaints the pro card and VIP areas from the current user info. In an activity window
        // the anniversary style is used; otherwise yearly VIPs get gold colors and the yearly
        // image, and all other users get purple colors and the monthly image. Any exception, such
        // as a missing binding, is swallowed.
        try {
            Log.i(TAG, "jdoe-根据用户信息刷新ui(vip状态更新):" + GsonUtils.toJson(UserInfoHelper.getUserInfo()))
            mBinding.meUserInfoLy.vipStateView.setUserInfo(UserInfoHelper.getUserInfo())
            Log.i(TAG, "jdoe 当前用户的信息0:" + GsonUtils.toJson(UserInfoHelper.getUserInfo()))
            if (UserInfoHelper.getUserInfo().isVip) {
                val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.me_vip_left)
                drawable?.setBounds(2, 2, drawable.intrinsicWidth - 2, drawable.intrinsicHeight - 2)
            }
            // The activity branch sets the button text directly; the other branch picks the text
            // from VIP status.
            if (ActivityTimeHelper.isInActivity) {
                mBinding.ivProCardRight.setImageResource(R.drawable.kiri_engine_pro_card_right_card_one_year_anniversary)
                mBinding.tvProCardDesc.text = getString(com.belnovik.libcore.R.string.pro_one_year_anniversary_product_desc)
                mBinding.tvProCardDesc.setTextColor(Color.parseColor("#FF7D97"))
                mBinding.tvProCardTitle.setTextColor(Color.parseColor("#FF7D97"))
                mBinding.tvProCardButton.setTextColor(Color.WHITE)
                mBinding.ivProCardArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)
                mBinding.tvProCardButton.text = getString(com.belnovik.libcore.R.string.kiri_engine_card_detail_button)
            } else {
                mBinding.tvProCardDesc.text = getString(com.belnovik.libcore.R.string.kiri_engine_card_details_content)
                if (UserInfoHelper.getUserInfo().vipType == VIPType.Yearly.value) {
                    mBinding.tvProCardTitle.setTextColor(Color.parseColor("#EFD183"))
                    mBinding.tvProCardDesc.setTextColor(Color.parseColor("#EFD183"))
                    mBinding.tvProCardButton.setTextColor(Color.parseColor("#262626"))
                    mBinding.ivProCardArrow.setImageResource(R.drawable.kiri_engine_card_year_details_arrow)
                    mBinding.ivProCardRight.setImageResource(R.drawable.kiri_engine_pro_card_right_card_yearly)
                } else {
                    mBinding.tvProCardTitle.setTextColor(Color.parseColor("#8E8DFF"))
                    mBinding.tvProCardDesc.setTextColor(Color.parseColor("#8E8DFF"))
                    mBinding.tvProCardButton.setTextColor(Color.WHITE)
                    mBinding.ivProCardArrow.setImageResource(R.drawable.kiri_engine_card_month_details_arrow)
                    mBinding.ivProCardRight.setImageResource(R.drawable.kiri_engine_pro_card_right_card_monthly)
                }
                // VIP users see the detail text, non-VIP users the premium center text.
                mBinding.tvProCardButton.text = getString(
                    if (UserInfoHelper.getUserInfo().isVip) com.belnovik.libcore.R.string.kiri_engine_card_detail_button
                    else com.belnovik.libcore.R.string.account_premium_center_button_text
                )
            }
            mBinding.ivProCardBg.setImageResource(R.drawable.kiri_engine_pro_card_bg)
            // Exactly one of the two VIP areas is visible: meVipLy for VIPs and meVipNotLy, with
            // its plan cards, for everyone else.
            if (UserInfoHelper.getUserInfo().isVip) {
                mBinding.meVipNotLy.root.gone()
                mBinding.meVipLy.root.visible()
            } else {
                mBinding.meVipNotLy.root.visible()
                mBinding.meVipLy.root.gone()
            }
            // Forces the scroll view to re-measure after the visibility changes above.
            mBinding.meScrollView.requestLayout()
            mBinding.meScrollView.invalidate()
        } catch (e: Throwable) {
        }
    }

    // 弹出升级会员弹窗
    private fun upgradeVip(source: String) {
        // On the main scope it records the source, shows the progress dialog, replaces any live
        // popup task with a new VipUpgradeTask and shows it with the two callbacks. If the
        // callbacks were cleared by onDestroyView, !! throws and the catch leaves the progress
        // dialog on screen.
        mainScope.launch {
            upgradeSource = source
            showProgressDialog()
            try {
                upgradePopup?.destroy()
                upgradePopup = null
                PayLog.i(TAG, "实际弹窗函数-upgradeVip中:" + upgradePopup)
                upgradePopup = VipUpgradeTask()
                upgradePopup?.show(emptyCallback!!, cardListCallback!!)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Example: a VIP user gives "ProMeInfoVIPArea", while a guest or non-VIP gives
     * "NormalMeInfoVIPArea".
     */
    fun getVipAreaSource(): String {
        if (UserInfoHelper.getUserInfo().isVip) {
            return "ProMeInfoVIPArea"
        }
        return "NormalMeInfoVIPArea"
    }

    /**
     * Walks the goods in order and sends each one with a non-empty activityType to a handler
     * chosen by styleType; unknown styles are skipped. A null or empty list does nothing. Each
     * handler that shows a banner rebinds the rows, so the last active item decides which rows
     * scroll.
     */
    @SuppressLint("SimpleDateFormat")
    fun dispatchActivities(list: List<SubscriptionGoods>?) {
        list?.let {
            // For an empty list n is -1 and the loop body never runs.
            val n = it.lastIndex
            var index = 0
            while (index <= n) {
                val sg = it[index]
                Log.i(TAG, "disPatchActivity: 进入遍历1:" + GsonUtils.toJson(sg))
                // activityType only gates the item; the handler is chosen by styleType.
                if (!TextUtils.isEmpty(sg.activityType)) {
                    when(sg.styleType) {
                        "ExtendNewbieEvent", "NewbieEvent" -> handleNewbieActivity(sg)
                        "Returning User Offer" -> handleOldUserActivity(sg)
                        "Christmas2024" -> handleChristmasActivity(sg)
                        "Biggest Sale2025" -> handleBlackFridayActivity(sg)
                    }
                }
                // Leaves the loop after the last item rather than rely on the while test.
                if (index == n) break
                index += 1
            }
        }
    }

    /**
     * Stores the start and end times as strings under keys built from the activity id, before the
     * VIP check, so they are written for VIP users too and as "null" when missing. For non-VIP
     * users with both times present, the Christmas banner is shown only while the current time
     * lies strictly between them.
     */
    fun handleChristmasActivity(activityGoodsInfo: SubscriptionGoods) {
        SPUtils.getInstance().put("CHRISTMAS_ACTIVITY" + activityGoodsInfo.activityId + "startTime", activityGoodsInfo.startTime.toString())
        SPUtils.getInstance().put("CHRISTMAS_ACTIVITY" + activityGoodsInfo.activityId + "endTime", activityGoodsInfo.endTime.toString())
        if (!UserInfoHelper.getUserInfo().isVip) {
            if (activityGoodsInfo.startTime == null || activityGoodsInfo.endTime == null) return
            // These formatted strings only feed the log line; the window test uses the raw
            // millisecond values.
            val start = dateFormat.format(activityGoodsInfo.startTime?.toFloat())
            val end = dateFormat.format(activityGoodsInfo.endTime?.toFloat())
            // 获取当前时间
            val currentTimeMillis = System.currentTimeMillis()
            val current = dateFormat.format(System.currentTimeMillis())
            Log.i(TAG, "christmasActivity: 进入遍历 start:" + start + ",end:" + end + ",current:" + current)

            // 判断当前时间是否大于开始时间且小于结束时间
            val isActive = currentTimeMillis > activityGoodsInfo.startTime!! && activityGoodsInfo.endTime!! > currentTimeMillis

            Log.i(TAG, "christmasActivity: result判断结果:" + isActive)

            // Example: start 1000, end 5000, now 3000 gives true; now 5000 or 1000 gives false,
            // since both bounds are exclusive. This handler does not set activityEndTime.
            if (isActive) {
                // 显示圣诞活动Banner
                showChristmasBanner(activityGoodsInfo)
            }
        }
    }

    /**
     * Same storage and window test as handleChristmasActivity, under BLACKFRIDAY_ACTIVITY keys,
     * leading to showBlackFridayBanner; activityEndTime is not touched.
     */
    fun handleBlackFridayActivity(activityGoodsInfo: SubscriptionGoods) {
        SPUtils.getInstance().put("BLACKFRIDAY_ACTIVITY" + activityGoodsInfo.activityId + "startTime", activityGoodsInfo.startTime.toString())
        SPUtils.getInstance().put("BLACKFRIDAY_ACTIVITY" + activityGoodsInfo.activityId + "endTime", activityGoodsInfo.endTime.toString())
        if (!UserInfoHelper.getUserInfo().isVip) {
            if (activityGoodsInfo.startTime == null || activityGoodsInfo.endTime == null) return
            val start = dateFormat.format(activityGoodsInfo.startTime?.toFloat())
            val end = dateFormat.format(activityGoodsInfo.endTime?.toFloat())
            // 获取当前时间
            val currentTimeMillis = System.currentTimeMillis()
            val current = dateFormat.format(System.currentTimeMillis())
            Log.i(TAG, "blackFridayActivity: 进入遍历 start:" + start + ",end:" + end + ",current:" + current)

            // 判断当前时间是否大于开始时间且小于结束时间
            val isActive = currentTimeMillis > activityGoodsInfo.startTime!! && activityGoodsInfo.endTime!! > currentTimeMillis

            Log.i(TAG, "blackFridayActivity: result判断结果:${isActive}")
            PayLog.i(TAG, "我的页面-黑五活动判断是否在活动期间:" + isActive)

            if (isActive) {
                // 显示黑五活动Banner
                showBlackFridayBanner(activityGoodsInfo)
            }
        }
    }

    /**
     * Stores times under OLD_USER_ACTIVITY keys before the VIP check. For non-VIP users inside the
     * open window it sets activityEndTime, which the running timer picks up on its next tick, and
     * shows the old-year card through showYearBanner.
     */
    fun handleOldUserActivity(activityGoodsInfo: SubscriptionGoods) {
        val currentTimeStamp = System.currentTimeMillis()

        // Null times are stored as the string "null", because toString is called on the nullable
        // value.
        SPUtils.getInstance().put("OLD_USER_ACTIVITY" + activityGoodsInfo.activityId + "startTime", activityGoodsInfo.startTime.toString())
        SPUtils.getInstance().put("OLD_USER_ACTIVITY" + activityGoodsInfo.activityId + "endTime", activityGoodsInfo.endTime.toString())

        if (!UserInfoHelper.getUserInfo().isVip) {
            if (activityGoodsInfo.startTime == null || activityGoodsInfo.endTime == null) return
            Log.i(TAG, "disPatchActivity: 进入遍历2")
            Log.i(TAG, "jdoe开始时间:" + dateFormat.format(activityGoodsInfo.startTime?.toFloat())
                    + ",结束时间:" + dateFormat.format(activityGoodsInfo.endTime?.toFloat())
                    + ",现在时间:" + dateFormat.format(currentTimeStamp))
            // 判断逻辑：当前时间 > startTime && 当前时间 < endTime
            val isActive = currentTimeStamp > activityGoodsInfo.startTime!! && activityGoodsInfo.endTime!! > currentTimeStamp
            Log.i(TAG, "jdoe 判断是否通过:" + isActive)

            // activityEndTime is set before the banner is shown, so the countdown starts at the
            // same time the card appears.
            if (isActive) {
                // 显示循环活动Banner
                activityEndTime = activityGoodsInfo.endTime!!
                showYearBanner(activityGoodsInfo)
            }
        }

    }

    /**
     * Same flow as handleOldUserActivity under ACTIVITY keys, but the banner shown is
     * showOldYearBanner, which shows meVipProplanYearLy. It is reached for both the NewbieEvent
     * and ExtendNewbieEvent styles.
     */
    fun handleNewbieActivity(activityGoodsInfo: SubscriptionGoods) {
        val currentTimeStamp = System.currentTimeMillis()

        SPUtils.getInstance().put("ACTIVITY" + activityGoodsInfo.activityId + "startTime", activityGoodsInfo.startTime.toString())
        SPUtils.getInstance().put("ACTIVITY" + activityGoodsInfo.activityId + "endTime", activityGoodsInfo.endTime.toString())

        if (!UserInfoHelper.getUserInfo().isVip) {
            if (activityGoodsInfo.startTime == null || activityGoodsInfo.endTime == null) return
            Log.i(TAG, "disPatchActivity: 进入遍历2")
            Log.i(TAG, "jdoe开始时间:" + dateFormat.format(activityGoodsInfo.startTime?.toFloat())
                    + ",结束时间:" + dateFormat.format(activityGoodsInfo.endTime?.toFloat())
                    + ",现在时间:" + dateFormat.format(currentTimeStamp))
            // 判断逻辑：当前时间 > startTime && 当前时间 < endTime
            val isActive = currentTimeStamp > activityGoodsInfo.startTime!! && activityGoodsInfo.endTime!! > currentTimeStamp
            Log.i(TAG, "jdoe 判断是否通过:" + isActive)
            // Both bounds are exclusive, as in the other handlers; at exactly endTime the banner
            // is not shown.
            if (isActive) {
                // 显示年度活动Banner
                activityEndTime = activityGoodsInfo.endTime!!
                showOldYearBanner(activityGoodsInfo)
            }
        }
    }

    /**
     * Shows the meVipProplanOldYearLy card and hides the month, year and Christmas cards; it binds
     * that card's year button to onYearPlanClick and rebinds the rows with option 7.
     */
    fun showYearBanner(activityGoodsInfo: SubscriptionGoods) {
        Log.i(TAG,"最终的活动商品属性2:" + GsonUtils.toJson(activityGoodsInfo))
        // 隐藏其他入口
        mBinding.meVipNotLy.meVipProplanMonthLy.root.gone()
        mBinding.meVipNotLy.meVipProplanYearLy.root.gone()
        mBinding.meVipNotLy.meVipProplanChristmasLy.root.gone()
        mBinding.meVipNotLy.meVipProplanOldYearLy.root.visible()

        // 设置点击事件
        ClickUtils.applyGlobalDebouncing(mBinding.meVipNotLy.meVipProplanOldYearLy.meVipBtnGetYear, 800L) { onYearPlanClick(it) }

        // 重新设置RecyclerView
        setupRecyclerViews(7)
    }

    /**
     * Only logs the detach; view cleanup happens in onDestroyView.
     */
    override fun onDetach() {
        super.onDetach()
        PayLog.i(TAG, "UserHomeMineFragmentNew的生命周期onDetach()")
    }

    /**
     * When the host comes back, the version dot and header are refreshed; campaigns are not
     * rechecked here.
     */
    override fun onRestart() {
        PayLog.i(TAG, "UserHomeMineFragmentNew的生命周期onRestart()")
        refreshVersionRedPoint()
        refreshVipStatusView()
    }

    /**
     * Shows the version red dot only when CheckVersionUpdateHelper says it should be shown; the
     * check is called twice, once for the log and once for the view.
     */
    fun refreshVersionRedPoint() {
        try {
            Log.d(TAG, "checkVersionPoint: ${CheckVersionUpdateHelper.checkRedPointIsShouldShow()}")
            // Any failure, such as a missing binding, is swallowed and the dot keeps its last
            // state.
            mBinding.vVersionRedPoint.visibility =
                if (CheckVersionUpdateHelper.checkRedPointIsShouldShow()) View.VISIBLE else View.GONE
        } catch (e : Throwable) {
        }
    }
}
