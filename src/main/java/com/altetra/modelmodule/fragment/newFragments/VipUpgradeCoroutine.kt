/*
 * Dismisses the progress dialog on computeScope and marks only the first card as loading. It then
 * replaces any open taskMonitor with a new ModelUploadDialog on the top activity and shows it.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.util.Log
import com.belnovik.libcore.bean.CardInfo
import kotlinx.coroutines.launch
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.blankj.utilcode.util.ActivityUtils

suspend fun Fragment3dgs.vipUpgradeCoroutine(
    cards: List<CardInfo>,
    title: String,
    subtitle: String,
    hint: String,
    dialogButtonText: String,
    showExcellentCourseBtn: Boolean,
    isVipTypeSmartAi: Boolean,
    type: Int,
    diamondExpendTag: String,
    dialogAutoDismiss: Boolean
) {
    // launch returns at once, so the dismissal may run after the code below.
    computeScope.launch {
        dismissProgressDialog()
    }
    val cardList = ArrayList<CardInfo>()
    Log.i("liup", "upgradeVip: 获取商品数据成功:$cards")
    for (card in cards) {
        card.loading = false
    }
    // An empty cards list throws here, outside runCatching.
    cards[0].loading = true

    // Any exception inside, including a null top activity, is caught and dropped, so no dialog
    // shows.
    runCatching {
        taskMonitor?.dismiss()
        taskMonitor = null
        val activity = ActivityUtils.getTopActivity()!!
        taskMonitor = ModelUploadDialog(
            activity,
            cards,
            title,
            subtitle,
            hint,
            dialogButtonText,
            showExcellentCourseBtn,
            isVipTypeSmartAi,
            type,
            diamondExpendTag,
            dialogAutoDismiss,
        ).setOnDismissListener {

        }
        taskMonitor?.show()
    }
}
