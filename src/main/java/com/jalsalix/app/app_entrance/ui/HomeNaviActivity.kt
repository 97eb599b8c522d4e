/*
 * Hosts the home screen: four bottom entries switch fragments inside flContent by hiding the
 * current one and showing or adding the chosen one, while the centre entry opens a create dialog
 * instead of a tab. Other screens reach it through LiveEventBus observers, registered once in
 * initViewAfterPrepareLayoutView, and through launch intents, which can pick a tab or forward push
 * data. initDataAfterPrepareLayoutView schedules cleanup and asks the view model for popup status
 * and activity goods. The companion object and top-level functions work only through the activity:
 * its view model, upgradeVipDialog, the notification flag in SafeSPUtils, and the progress dialog
 * that upgradeVipDefault opens and upgradeVipCoroutine closes.
 */
package com.jalsalix.app.app_entrance.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.pay.constant.GooglePayConstant
import com.belnovik.libcore.imgchoose.config.PictureSelectionConfig
import com.belnovik.libcore.network.bean.ActivityPopupStatus
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.theme.Christmas2022MainTabBarTheme
import com.belnovik.libcore.theme.NormalMainTabBarTheme
import com.belnovik.libcore.widget.dialog.DialogPrepareCreateModel
import com.belnovik.libcore.widget.dialog.NewUserDiscountBackDialog
import com.belnovik.libcore.widget.dialog.NewUserDiscountDialog
import com.belnovik.libcore.widget.dialog.OldUserDiscountDialog
import com.altetra.modelmodule.fragment.FragmentHomeModel
import com.altetra.modelmodule.fragment.libfragments.OfficialModelFragment
import com.altetra.othermodule.fragment.HomeInformationFragment
import com.jalsalix.app.app_entrance.viewmodel.HomeNaviViewModel
import com.jalsalix.app.app_entrance.widget.NotifyDialog
import com.jalsalix.app.databinding.ActivityHomeNaviBinding
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import java.io.File
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

/**
 * 首页：我的模型、官方模型、创建、资讯、我的
 */
@Route(path = "/moduleApp/moduleApp/ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY")
class HomeNaviActivity : KiriBaseMvvmActivity<HomeNaviViewModel, ActivityHomeNaviBinding>() {

    override val layoutResourceId: Int = com.jalsalix.app.R.layout.activity_home_navi

    override val enableMultiLayoutStatus: Boolean = false

    // 当前显示的升级会员弹窗
    var upgradeVipDialog: ModelUploadDialog? = null

    /**
     * Each tab fragment is created on first access, so a tab the user never opens is never built
     * or added.
     */
    private val modelFragment by lazy { FragmentHomeModel() }
    private val officialFragment by lazy { OfficialModelFragment() }
    private val informationFragment by lazy { HomeInformationFragment() }
    /**
     * Built through the router rather than directly, so refreshMineTab can only reach it through
     * the IPageChangedEvent cast.
     */
    private val mineFragment by lazy { RouterModuleUser.naviToUserHomeMineFragment() }
    /**
     * Null until the first showTab call; showTab compares against it to skip a tab that is already
     * visible.
     */
    private var currentFragment: Fragment? = null

    override fun initViewAfterPrepareLayoutView() {
        // Every tab listener passes its own entry view, so showTab can mark exactly that entry as
        // selected.
        mBinding.clModelLibrary.setOnClickListener { showTab(modelFragment, it) }
        mBinding.clModelOfficialLibrary.setOnClickListener {
            // The official library's new tag is hidden on its first tap and is not shown again by
            // anything in this class.
            mBinding.ivOfficialLibraryNewTag.gone()
            showTab(officialFragment, it)
        }
        mBinding.clActionCreate.setOnClickListener { showCreateDialog() }
        mBinding.clModelInformation.setOnClickListener { showTab(informationFragment, it) }
        mBinding.clMine.setOnClickListener {
            showTab(mineFragment, it)
            // This runs after showTab has committed the Mine fragment. commit() only schedules the
            // add, so on the very first tap isAdded may still be false and the refresh is skipped.
            refreshMineTab()
        }
        // The model library is the default tab. It is added before any intent extra is handled, so
        // an indexPage extra replaces it afterwards.
        showTab(modelFragment, mBinding.clModelLibrary)

        // All these observers ignore the posted Boolean and treat each post as a signal.
        // observe(this) ties them to this activity's lifecycle.
        LiveEventBus.get("SHOW_CREATE_DIALOG_AND_ROTATION", Boolean::class.java).observe(this) { showCreateDialog() }
        LiveEventBus.get("EVENT_HOME_LIBRARY_INDEX_JUMP", Boolean::class.java).observe(this) {
            showTab(modelFragment, mBinding.clModelLibrary)
        }
        // 注册/登录后保存的活动商品，弹出新用户优惠
        LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java).observe(this) {
            // Saved goods are keyed per user id, so goods stored for one account are not shown to
            // another. An empty string means nothing was saved, and no dialog appears.
            val json = SPUtils.getInstance().getString("ActivityGoodsInfo${UserInfoHelper.userInfo.id}")
            if (json.isNotEmpty()) {
                onApplySubscriptionGoods(GsonUtils.fromJson(json, GsonUtils.getListType(SubscriptionGoods::class.java)), this)
            }
        }
        LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java).observe(this) {
            // Passes the live system switch, so the stored flag follows any change the user made
            // in system settings before a request is considered.
            notifyPermissionSaveCoroutine(this, NotificationManagerCompat.from(this).areNotificationsEnabled())
        }
        // 首次上传后提示打开通知，确认后请求通知权限
        LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java).observe(this) {
            NotifyDialog(this).show(
                getString(R.string.notify_permission_tips_title), getString(R.string.notify_permission_tips_content),
                getString(R.string.common_maybe_later), confirmText = getString(R.string.notify_permission_tips_confirm)
            ) { checkNotifyPermissionStatus() }
        }
        // After a successful subscription, the open upgrade dialog is closed and cleared, the
        // normal bottom bar comes back and the Mine tab reloads.
        LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_DISMISS_DIALOG", Boolean::class.java).observe(this) {
            upgradeVipDialog?.dismiss()
            upgradeVipDialog = null
            resetAndRefreshCoroutine(this)
        }
    }

    override fun initDataAfterPrepareLayoutView() {
        // Any Throwable raised while scheduling is caught and logged, so the popup and goods
        // requests below and the intent handling still run.
        zipClearCheckCoroutine(this)
        // 新用户延期活动弹窗
        mViewModel.getActivityPopupStatus(
            { lifecycleScope.launch { extendPopupFailureLogger(this@HomeNaviActivity) } },
            { lifecycleScope.launch { extendPopupSuccessLogger(this@HomeNaviActivity, it) } }
        )
        // 活动商品，其中的老用户回归优惠
        mViewModel.getActivityGoodsInfo({}, { lifecycleScope.launch { goodsInfoSaver(it, this@HomeNaviActivity) } })
        // A cold start reads the launch intent here, and a running instance reads later intents in
        // onNewIntent, so both paths route through one handler.
        handleIntentExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentExtras(intent)
    }

    // 推送数据与推送指定的首页页面
    private fun handleIntentExtras(intent: Intent) {
        // Push data is passed on only when present and non-empty, repackaged under the key "data"
        // for PushRouterHelper.
        intent.getStringExtra("KEY_PUSH_DATA")?.takeIf { it.isNotEmpty() }?.let {
            PushRouterHelper.remoteProcess(this, Intent().putExtra("data", it)) {}
        }
        // A missing or unknown indexPage matches no branch and leaves the current tab as it is.
        when (intent.getStringExtra("indexPage")) {
            "route://MePage" -> showTab(mineFragment, mBinding.clMine)
            "route://ModelListPage" -> showTab(modelFragment, mBinding.clModelLibrary)
            "route://DraftListPage" -> {
                showTab(modelFragment, mBinding.clModelLibrary)
                // The model tab is shown first, so the draft event is posted while the fragment
                // that handles it is the visible one.
                LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).post(true)
            }
            "route://CreateProjectExpandPage" -> showCreateDialog()
        }
    }

    /**
     * Selection is updated before the early return, so tapping the current tab still fixes the
     * highlight. Example: on Mine, tapping Model deselects clMine, hides the Mine fragment, and
     * shows the Model fragment because it was added at startup.
     */
    private fun showTab(fragment: Fragment, entry: View) {
        listOf(mBinding.clModelLibrary, mBinding.clModelOfficialLibrary, mBinding.clModelInformation, mBinding.clMine).forEach {
            it.isSelected = it == entry
        }
        if (fragment == currentFragment) return
        supportFragmentManager.beginTransaction().apply {
            currentFragment?.let { hide(it) }
            // show() only for a fragment already added, otherwise add(). This keeps each tab to a
            // single instance and keeps its state across switches.
            if (fragment.isAdded) show(fragment) else add(mBinding.flContent.id, fragment)
        }.commit()
        currentFragment = fragment
    }

    private fun showCreateDialog() {
        // Theme value 2 selects the Christmas tab bar theme. The default 1 and any other value
        // select the normal one.
        val theme = if (SafeSPUtils.getInt("KEY_NOW_THEME", 1) == 2) Christmas2022MainTabBarTheme() else NormalMainTabBarTheme()
        // 弹在用户所在的页面上：搜索页的"创建模型"也发 SHOW_CREATE_DIALOG_AND_ROTATION，那时首页在下面
        DialogPrepareCreateModel(
            ActivityUtils.getTopActivity() ?: this, theme,
            action3DGSOne = { onFeatureLocked(GuestUserRegisterSourcePage.T3DGS.name) },
            action3DGS = { RouterModuleModel.naviToScanActivity(this, "T3DGS_VIDEO") },
            action3DGSLocal = { onUploadLocalPhotosAction("T3DGS_LOCAL_PHOTO") },
            actionAiNerfOne = { onFeatureLocked(GuestUserRegisterSourcePage.AiNerf.name) },
            actionAiNerf = { RouterModuleModel.naviToScanActivity(this, "FEATURE_VIDEO") },
            actionAiNerfLocal = { onUploadLocalPhotosAction("FEATURE_LOCAL_PHOTO") },
            actionSelectFromLocal = { checkGuestUpload { photoSelectLocalCoroutine(this) } },
            actionTakePhoto = { checkGuestUpload { lifecycleScope.launch { takePhotoNaviCoroutine(this@HomeNaviActivity) } } },
            dismissListener = {}
        ).show()
    }

    // 3DGS 与 AI 建模：游客先注册，非会员弹出升级
    private fun onFeatureLocked(source: String) {
        // Guests go to registration tagged with the feature's source name, and signed-in users get
        // the upgrade offer under that same source.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(this, source)
        } else {
            upgradeVipDefault(source)
        }
    }

    // 游客上传前先问服务端是否还能上传，不能则去注册
    private fun checkGuestUpload(action: () -> Unit) {
        // Signed-in users run the action at once with no progress dialog. Guests wait for the
        // server check, and each result callback closes the progress dialog: one runs the action,
        // the other opens registration with the TakePicture source.
        if (!UserInfoHelper.isGuestUser()) return action()
        showProgressDialog()
        mViewModel.checkGuestUserUpload({ takePictureNaviCoroutine(this) }, {
            dismissProgressDialog()
            action()
        })
    }

    fun onUploadLocalPhotosAction(source: String = "PHOTO_LOCAL_PHOTO") {
        // Defaults to the PHOTO_LOCAL_PHOTO source. The create dialog passes its own source for
        // the 3DGS and AI local photo paths.
        PictureSelectionConfig.forResult(this, source)
    }

    fun upgradeVipDefault(source: String, title: String = getString(R.string.pro_center_get_pro_enjoy), content: String = getString(R.string.become_premium_dialog_content), videoPath: String? = null, openDirectly: Boolean = false) {
        // This progress dialog is closed in upgradeVipCoroutine once goods arrive. On failure, the
        // coroutine launched from the first callback takes over.
        showProgressDialog()
        VipUpgradeTask().show({ lifecycleScope.launch { upgradeVipFailureDialog(this@HomeNaviActivity) } }) { goods ->
            upgradeVipCoroutine(this, goods, source, title, content, videoPath, false, openDirectly, 0, source, false)
        }
    }

    // 多选模式时底部换成操作栏
    fun updateBottomBarOpt(selected: Boolean) {
        if (selected) {
            mBinding.llBottomNormal.gone()
            mBinding.llBottomSelected.visible()
        } else {
            mBinding.llBottomSelected.gone()
            mBinding.llBottomNormal.visible()
        }
    }

    fun refreshMineTab() {
        // The Mine fragment is touched only if it is already attached, and only if it implements
        // IPageChangedEvent. Otherwise the call does nothing.
        if (mineFragment.isAdded) (mineFragment as? IPageChangedEvent)?.changePage()
    }

    fun checkNotifyPermissionStatus() {
        // A request is made only on API 33 and above, where POST_NOTIFICATIONS is a runtime
        // permission, and only while the stored flag is false. A granted result stops later
        // requests.
        if (!SafeSPUtils.getBoolean("hasNotifyPermission", false) && Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    // 记下用户对通知权限的选择
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val i = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
        // The code looks the permission up by position, so the result is stored whichever request
        // code brought it. A result set without POST_NOTIFICATIONS leaves the flag alone.
        if (i >= 0) SafeSPUtils.putValue("hasNotifyPermission", grantResults[i] == PackageManager.PERMISSION_GRANTED)
    }

    fun scheduleDelayedRun() {
        // Runs on uiScope with a 5000 ms argument and does not block
        // initDataAfterPrepareLayoutView.
        uiScope.launch { zipClearCoroutine(5000L, this@HomeNaviActivity) }
    }

    fun deleteTempImageFiles() {
        // Only top-level files in cacheDir that ImageUtils recognises as images are deleted.
        // Subdirectories are kept, and a null listing does nothing.
        cacheDir.listFiles { file -> file.isFile && ImageUtils.isImage(file) }?.forEach { it.delete() }
    }


    // 把函数包装成 Observer,按被包装的函数判等
    class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        /**
         * The wrapped lambda is the delegate, so two wrappers around the same lambda compare
         * equal.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                // Equality holds for any observer that is also a FunctionAdapter with the same
                // delegate, not only for this wrapper class.
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            // Hashing the same delegate that equals compares keeps equal wrappers in the same hash
            // bucket.
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function(value)
        }
    }



    companion object {
        fun onUserDiscountDelayLogAndRefresh(list: List<SubscriptionGoods>,activity: HomeNaviActivity) {
            Log.i(activity.TAG, "jdoe: 新用户延期走到,请求活动成功:" + GsonUtils.toJson(list))
            // The view model callback may arrive off the main thread, so the dialog is shown on
            // the UI thread.
            activity.runOnUiThread {
                onSubscriptionListUpdate(activity,list)
            }
        }

        fun onUserDiscountDelayToast() {
            ToastUtils.showLong(R.string.network_unavailable)
        }

        /**
         * 关闭进度框,并以拍照来源跳转到注册页
         */
        private fun onTakePhotoRegisterNavi(activity: HomeNaviActivity) {
            activity.apply {
                dismissProgressDialog()
                RouterModuleUser.naviToUserRegisterActivity(
                    getContextOf(this),
                    GuestUserRegisterSourcePage.TakePicture.name
                )
            }
        }

        fun onApplySubscriptionGoods(list:List<SubscriptionGoods>,activity: HomeNaviActivity) {
            // Shows the newbie dialog with the after-registration source page. It is reached from
            // the user discount event after the saved goods JSON is parsed.
            onSubscriptionGoodsList(activity,list)
        }

        fun onOldUserDiscountPopup(activity: HomeNaviActivity) {
            // popupType 2 marks the returning-user popup and popupStatus 0 records it as seen.
            // Both callbacks are empty, so a failed save gives no feedback.
            getViewModelOf(activity).saveActivityPopupStatus(
                popupStatus = 0,
                popupType = 2,
                onFailed = {
                },
                onSuccess = { result ->
                }
            )
        }

        fun onDelayClosePopupCheck(activity: HomeNaviActivity) {
            // popupType 1 is the new-user extension popup. Closing records status 0, and a failed
            // save shows a network toast.
            getViewModelOf(activity).saveActivityPopupStatus(
                popupStatus = 0,
                popupType = 1,
                onFailed = {
                    activity.uiScope.launch {
                        Log.i(activity.TAG, "jdoe: 新用户延期走到 关闭后,记录弹窗失败")
                        activity.runOnUiThread {
                            ToastUtils.showLong(R.string.network_unavailable)
                        }
                    }
                },
                onSuccess = { result ->
                }
            )
        }

        fun onDelayConfirmPopupCheck(activity: HomeNaviActivity) {
            // Confirming records status 1. Only after a successful save is activity goods data
            // requested again, and that shows the extended newbie discount.
            getViewModelOf(activity).saveActivityPopupStatus(
                popupStatus = 1,
                popupType = 1,
                onFailed = {
                    activity.uiScope.launch {
                        Log.i(activity.TAG, "jdoe: 新用户延期走到 确认后,记录弹窗失败")
                        activity.runOnUiThread {
                            ToastUtils.showLong(R.string.network_unavailable)
                        }
                    }
                },
                onSuccess = { result ->
                    activity.uiScope.launch {
                        Log.i(activity.TAG, "jdoe: 新用户延期走到 成功后----重新请求活动数据")
                        checkUserDiscountDelayed(activity)
                    }
                }
            )
        }

        fun onGuestRedirectAction(activity: HomeNaviActivity) {
            if (UserInfoHelper.isGuestUser()) {
                // The event is posted before routing to registration, so the local photo flow
                // closes first.
                LiveEventBus.get("EVENT_FINISH_LOCAL_PHOTOS", Boolean::class.java).post(true)
                RouterModuleUser.naviToUserRegisterActivity(
                    activity,
                    GuestUserRegisterSourcePage.ShotPhotoLimit.name,
                )
            } else {
                activity.uiScope.launch {
                    // Signed-in users get the photo limit upgrade offer instead of registration.
                    photoLimitHintNestedCoroutine(activity)
                }
            }
        }
    }
}

private fun zipClearCheckCoroutine(activity: HomeNaviActivity) {
    try { activity.scheduleDelayedRun() } catch (e: Throwable) { Log.w(activity.TAG, "checkZipClear error", e) }
}

private fun takePictureNaviCoroutine(activity: HomeNaviActivity) {
    activity.apply { dismissProgressDialog() }
    // Closes the progress dialog that checkGuestUpload opened, then routes to registration with
    // the TakePicture source.
    RouterModuleUser.naviToUserRegisterActivity(getContextOf(activity), GuestUserRegisterSourcePage.TakePicture.name)
}

private fun photoSelectLocalCoroutine(activity: HomeNaviActivity) {
    activity.onUploadLocalPhotosAction()
}

private fun modelQueuingDialogCoroutine(activity: HomeNaviActivity) {
    activity.apply { upgradeVipDefault("ModelQueuing", openDirectly = true) }
}

private fun resetAndRefreshCoroutine(activity: HomeNaviActivity) {
    // Brings back the normal bottom bar, in case selection mode was active when the subscription
    // finished.
    activity.updateBottomBarOpt(false)
    activity.apply { refreshMineTab() }
}

private suspend fun delayedHideProgressCoroutine(activity: HomeNaviActivity) {
    delay(2000)
    activity.updateBottomBarOpt(false)
}

private fun photoLimitHintNestedCoroutine(activity: HomeNaviActivity) {
    val title = activity.getString(com.belnovik.libcore.R.string.vip_required_photo_limit)
    // The number is formatted into the hint string as its format argument.
    val content = activity.getString(com.belnovik.libcore.R.string.photo_taken_max_hint, 150)
    // Sends a custom title and content and a video file name into the upgrade dialog, under the
    // ShotPhotoLimit source.
    activity.apply { upgradeVipDefault("ShotPhotoLimit", title, content, "redpandacompress_300_Photos_Per_Scan.mp4") }
}

private fun photoLimitHintCoroutine(activity: HomeNaviActivity) {
    val title = activity.getString(com.belnovik.libcore.R.string.vip_required_photo_limit)
    val content = activity.getString(com.belnovik.libcore.R.string.photo_taken_max_hint, 150)
    activity.apply { upgradeVipDefault("ShotPhotoLimit", title, content, "redpandacompress_300_Photos_Per_Scan.mp4") }
}

private fun notifyPermissionSaveCoroutine(activity: HomeNaviActivity, isNotificationEnabled: Boolean) {
    val hasNotifyPermission = SafeSPUtils.getBoolean("hasNotifyPermission", false)
    if (isNotificationEnabled) {
        // Writes only when the stored value differs from the system switch. Example: notifications
        // off with a stored true sets false, so checkNotifyPermissionStatus then asks again on API
        // 33 and above.
        if (!hasNotifyPermission) SafeSPUtils.putValue("hasNotifyPermission", true)
    } else {
        if (hasNotifyPermission) SafeSPUtils.putValue("hasNotifyPermission", false)
    }
    activity.apply { checkNotifyPermissionStatus() }
}

private fun upgradeVipCoroutine(activity: HomeNaviActivity, goods: List<CardInfo>, source: String?, title: String, message: String, videoPath: String?, subscriptionFree: Boolean, openDirectly: Boolean, listAll: Int, purchaseScenes: String?, isPreview: Boolean) {
    // Launched on uiScope, so the progress dialog closes on the UI scope wherever this callback
    // runs.
    activity.uiScope.launch { activity.dismissProgressDialog() }
    val upgradeVipTemp = ArrayList<CardInfo>()
    Log.i("jdoe", "upgradeVip: 获取商品数据成功:${goods.toString()}")
    // Clears loading on every card, then sets it on the first card only.
    goods.forEach { it.loading = false }
    goods[0].loading = true
    // Any exception while building or showing the dialog is swallowed. If getTopActivity returns
    // null, the !! throws here, no dialog shows and upgradeVipDialog stays null.
    runCatching {
        // The previous dialog is dismissed and dropped before the new one is built, so upgradeVipDialog
        // holds at most one dialog.
        if (activity.upgradeVipDialog != null) {
            activity.upgradeVipDialog?.dismiss()
            activity.upgradeVipDialog = null
        }
        // Built on the top activity, so it shows over whichever screen is in front. The upgrade
        // offer passes the same source as both source and purchaseScenes.
        activity.upgradeVipDialog = ModelUploadDialog(
            context = ActivityUtils.getTopActivity()!!,
            cardInfos = goods,
            source = source,
            title = title,
            message = message,
            videoPath = videoPath,
            subscriptionFree = subscriptionFree,
            subOpenDirectly = openDirectly,
            listAll = listAll,
            purchaseScenes = purchaseScenes,
            isPreview = isPreview
        ).setOnDismissListener {}
        activity.upgradeVipDialog?.show()
    }
}

/**
 * Gives top-level and companion functions access to the activity's mContext.
 */
internal fun getContextOf(activity: HomeNaviActivity): Context = activity.mContext

/**
 * Gives the companion and top-level functions the activity's view model for the popup and goods
 * requests.
 */
internal fun getViewModelOf(activity: HomeNaviActivity): HomeNaviViewModel = activity.mViewModel

// 新用户延期弹窗：还未确认(popupStatus 0)且活动还剩时间时弹出
internal fun onActivityPopupStatus(activity: HomeNaviActivity, status: ActivityPopupStatus) {
    // Example: popupStatus 0 with endHouse 24 shows the dialog with 24. A status of 1, or endHouse
    // 0 or below, shows nothing.
    if (status.popupStatus != 0 || status.endHouse <= 0) return
    NewUserDiscountBackDialog(activity, status.endHouse).show(
        actionClose = { HomeNaviActivity.onDelayClosePopupCheck(activity) },
        actionConfirm = { HomeNaviActivity.onDelayConfirmPopupCheck(activity) }
    )
}

// 老用户回归优惠弹窗，关闭或确认后记录，不再弹出
internal fun showVipGoodsDialog(activity: HomeNaviActivity, show: Boolean, goods: SubscriptionGoods) {
    // When show is false, nothing is displayed and no status is recorded.
    if (!show) return
    // The dialog reports its purchase as ReturningPopUp whatever source it is given.
    OldUserDiscountDialog(activity, goods, GooglePayConstant.SourcePage.PromoCode).show(
        actionClose = { HomeNaviActivity.onOldUserDiscountPopup(activity) },
        actionConfirm = { HomeNaviActivity.onOldUserDiscountPopup(activity) }
    )
}

// 上传留下的 zip 文件
internal fun onFileCleanup(activity: HomeNaviActivity, dir: File) {
    // Deletes only regular files directly inside dir and leaves subdirectories. A null listing,
    // such as a missing dir, does nothing.
    dir.listFiles { file -> file.isFile }?.forEach { it.delete() }
}

// 上传留下的分片目录
internal fun onZipCleanup(activity: HomeNaviActivity, dir: File) {
    // Removes each subdirectory with its contents and leaves top-level files. Together with
    // onFileCleanup, this empties dir entirely.
    dir.listFiles { file -> file.isDirectory }?.forEach { it.deleteRecursively() }
}

private fun checkUserDiscountDelayed(activity: HomeNaviActivity) {
    // On failure it shows only a network toast. On success it logs the list and shows the extended
    // newbie discount on the UI thread.
    getViewModelOf(activity).getActivityGoodsInfo(
        { HomeNaviActivity.onUserDiscountDelayToast() },
        { HomeNaviActivity.onUserDiscountDelayLogAndRefresh(it, activity) }
    )
}

// 延期后的新用户优惠
private fun onSubscriptionListUpdate(activity: HomeNaviActivity, list: List<SubscriptionGoods>) {
    showNewbieDiscount(activity, list, GooglePayConstant.SourcePage.NewbieExtendPopUp)
}

// 注册后的新用户优惠
private fun onSubscriptionGoodsList(activity: HomeNaviActivity, list: List<SubscriptionGoods>) {
    showNewbieDiscount(activity, list, GooglePayConstant.SourcePage.AfterRegistNewbieEventPopUp)
}

private fun showNewbieDiscount(activity: HomeNaviActivity, list: List<SubscriptionGoods>, source: GooglePayConstant.SourcePage) {
    // Shows only the first matching item and ignores the rest. Example: [other, ExtendNewbieEvent,
    // NewbieEvent] shows ExtendNewbieEvent. A list with no match shows nothing.
    list.firstOrNull { it.styleType == "NewbieEvent" || it.styleType == "ExtendNewbieEvent" }?.let {
        NewUserDiscountDialog(activity, it, source).show {}
    }
}
