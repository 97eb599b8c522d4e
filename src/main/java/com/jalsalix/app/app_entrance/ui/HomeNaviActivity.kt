package com.jalsalix.app.app_entrance.ui

import android.util.Log
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.RouterModuleUser
import dialog.ModelUploadDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.ActivityHolder
import utils.CacheStore

private fun zipClearCheckCoroutine(activity: HomeNaviActivity) {
    // Catches Throwable, so a failure is only logged and never reaches the caller.
    try { activity.scheduleDelayedRun() } catch (e: Throwable) { Log.w(activity.TAG, "checkZipClear error", e) }
}

private fun takePictureNaviCoroutine(activity: HomeNaviActivity) {
    activity.apply { dismissProgressDialog() }
    RouterModuleUser.naviToUserRegisterActivity(activity.getContextOf(), GuestUserRegisterSourcePage.TakePicture.name)
}

private fun photoSelectLocalCoroutine(activity: HomeNaviActivity) {
    activity.onUploadLocalPhotosAction()
}

private fun modelQueuingDialogCoroutine(activity: HomeNaviActivity) {
    activity.apply { upgradeVipDefault("ModelQueuing", openDirectly = true) }
}

private fun resetAndRefreshCoroutine(activity: HomeNaviActivity) {
    activity.updateBottomBarOpt(false)
    activity.apply { refreshMineTab() }
}

private suspend fun delayedHideProgressCoroutine(activity: HomeNaviActivity) {
    // Suspends 2000 ms; if the coroutine is cancelled first, the bottom bar is not reset.
    delay(2000)
    activity.updateBottomBarOpt(false)
}

private fun photoLimitHintNestedCoroutine(activity: HomeNaviActivity) {
    val title = activity.getString(com.belnovik.libcore.R.string.vip_required_photo_limit)
    val content = activity.getString(com.belnovik.libcore.R.string.photo_taken_max_hint, 150)
    activity.apply { upgradeVipDefault("ShotPhotoLimit", title, content, "redpandacompress_300_Photos_Per_Scan.mp4") }
}

private fun photoLimitHintCoroutine(activity: HomeNaviActivity) {
    val title = activity.getString(com.belnovik.libcore.R.string.vip_required_photo_limit)
    val content = activity.getString(com.belnovik.libcore.R.string.photo_taken_max_hint, 150)
    activity.apply { upgradeVipDefault("ShotPhotoLimit", title, content, "redpandacompress_300_Photos_Per_Scan.mp4") }
}

private fun notifyPermissionSaveCoroutine(activity: HomeNaviActivity, isNotificationEnabled: Boolean) {
    // The store is written only when its value differs, leaving it equal to isNotificationEnabled
    // before the status check runs.
    val hasNotifyPermission = CacheStore.getBoolean("hasNotifyPermission", false)
    if (isNotificationEnabled) {
        if (!hasNotifyPermission) CacheStore.put("hasNotifyPermission", true)
    } else {
        if (hasNotifyPermission) CacheStore.put("hasNotifyPermission", false)
    }
    activity.apply { checkNotifyPermissionStatus() }
}

private fun upgradeVipCoroutine(activity: HomeNaviActivity, goods: List<CardInfo>, videoTitle: String?, iocBtnName: String, tvUpgradeTitle: String, tvUpgradeDesc: String?, showThreeLimit: Boolean, openDirectly: Boolean, scanListAll: Int, purchaseScenes: String?, isPreview: Boolean) {
    // Launched on uiScope, so this function does not wait for the dismiss before building the
    // dialog.
    activity.uiScope.launch { activity.dismissProgressDialog() }
    val upgradeVipTemp = ArrayList<CardInfo>()
    Log.i("jdoe", "upgradeVip: 获取商品数据成功:${goods.toString()}")
    goods.forEach { it.loading = false }
    // goods must be non-empty, because goods[0] throws otherwise. Every card is cleared first so
    // that only the first card ends up marked loading.
    goods[0].loading = true
    // runCatching swallows any failure, including the !! when there is no current activity. In
    // that case no dialog is shown and nothing is rethrown.
    runCatching {
        // The previous dialog is dismissed and dropped before the new one is built, so scanHelper
        // holds at most one dialog.
        if (activity.scanHelper != null) {
            activity.scanHelper?.dismiss()
            activity.scanHelper = null
        }
        activity.scanHelper = ModelUploadDialog(
            context = ActivityHolder.currentActivity()!!,
            cardInfos = goods,
            source = videoTitle,
            title = iocBtnName,
            message = tvUpgradeTitle,
            videoPath = tvUpgradeDesc,
            subscriptionFree = showThreeLimit,
            subOpenDirectly = openDirectly,
            listAll = scanListAll,
            purchaseScenes = purchaseScenes,
            isPreview = isPreview
        ).setOnDismissListener {}
        activity.scanHelper?.show()
    }
}
