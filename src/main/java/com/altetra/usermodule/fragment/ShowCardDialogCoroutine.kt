/*
 * Shows the card-list upgrade dialog and wires up its cleanup. cardList replaces
 * fragment.cardInfoList, and only the first card is flagged as loading. The dialog is kept in
 * fragment.bannerHelper. The lambda given to CardListDialog restores the status bar styling and
 * clears bannerHelper, cardListCallback and upgradePopup, then cancels the countdown timer. The
 * refresh listener runs refreshUiAfterCheck.
 */
package com.altetra.usermodule.fragment

import kotlinx.coroutines.launch
import com.gyf.immersionbar.ImmersionBar

internal fun ShowCardDialogCoroutine(fragment: UserHomeMineFragmentNew, cardList: List<com.belnovik.libcore.bean.CardInfo>) {
    // requireActivity below throws unless the fragment is attached, so a detached fragment gets no
    // dialog.
    if (fragment.isAdded && !fragment.isDetached) {
        com.belnovik.libcore.helper.pay.util.PayLog.i(fragment.TAG, "实际弹窗函数-upgradeVip中,回调成功的onSuccessCallback 22中:${fragment.upgradePopup}")
         // Failures are swallowed: an empty cardList throws at index 0, so no dialog is shown.
         kotlin.runCatching {
             fragment.cardInfoList = cardList
             fragment.dismissProgressDialog()
             fragment.cardInfoList.forEach { it.isLoading = false }
             fragment.cardInfoList[0].isLoading = true
             val cardDialog = w8.CardListDialog(
                 fragment.requireActivity(),
                 fragment.cardInfoList,
                 fragment.upgradeSource,
                 {
                     // Dispatchers.Main overrides ioScope's context, so the bar and view changes
                     // run on the UI thread.
                     fragment.ioScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                         com.gyf.immersionbar.ImmersionBar.with(fragment)
                             .statusBarView(fragment.mBinding.topBar)
                             .statusBarDarkFont(true)
                             .navigationBarDarkIcon(true)
                             .init()
                         fragment.bannerHelper = null
                         fragment.cardListCallback = null
                         fragment.upgradePopup?.release()
                         fragment.upgradePopup = null
                         kotlin.runCatching {
                             fragment.countDownTimer?.cancel()
                         }
                     }
                 })
             cardDialog.setOnRefreshListener {
                 fragment.ioScope.launch {
                     fragment.refreshUiAfterCheck()
                 }
             }
             fragment.bannerHelper = cardDialog
             fragment.bannerHelper?.show()
         }
    }
}
