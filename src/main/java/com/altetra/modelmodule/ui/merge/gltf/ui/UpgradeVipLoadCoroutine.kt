/*
 * Shows the upload dialog once product cards have loaded. The progress dialog is closed in a
 * separate coroutine, the first card is marked as loading and all others are not. Any previous
 * ModelUploadDialog on the activity is then replaced by a new one built from the constructor
 * arguments.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivity
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import kotlinx.coroutines.launch

class UpgradeVipLoadCoroutine(private val activity: PictureSelectorSupporterActivity, private val cardList: List<CardInfo>, private val name: String, private val inviteId: String, private val date: String, private val data: String, private val isUpload: Boolean, private val needUploadToService: Boolean, private val taskTypeUsb: Int, private val fileMD5: String, private val isEnlargement: Boolean) {
    suspend fun run(){
        // Launched on the activity's lifecycleScope rather than awaited, so the dismiss may run
        // after the rest of this method.
        activity.lifecycleScope.launch {
            UpgradeVipDismissCoroutine(activity).run()
        }
        val result = ArrayList<Any>()
        Log.i("jdoe", "upgradeVip: 获取商品数据成功:" + cardList.toString())
        for (card: CardInfo in cardList) {
            card.loading = false
        }
        // cardList must not be empty: index 0 throws here, outside the runCatching.
        cardList[0].loading = true
        // Any exception while replacing or showing the dialog is swallowed.
        runCatching {
            // The old dialog is dismissed and cleared before a new one is assigned, so the
            // activity holds at most one.
            if (activity.modelUploadDialog != null) {
                activity.modelUploadDialog?.dismiss()
                activity.modelUploadDialog = null
            }
            activity.modelUploadDialog = ModelUploadDialog(activity, cardList, name, inviteId, date, data, isUpload, needUploadToService, taskTypeUsb, fileMD5, isEnlargement).setOnDismissListener {  }
            activity.modelUploadDialog?.show()
        }
    }
}
