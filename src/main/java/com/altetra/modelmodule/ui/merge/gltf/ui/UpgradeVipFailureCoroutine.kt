/*
 * Reports a failure to load product data for the VIP upgrade. It closes the progress dialog, logs
 * the failure and shows a hint dialog. The dialog's title, content and OK button all come from
 * string resources.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivity
import android.util.Log
import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog

class  UpgradeVipFailureCoroutine(private val activity: PictureSelectorSupporterActivity) {
    suspend fun run(){
        activity.dismissProgressDialog()
        Log.i("jdoe", "upgradeVip:获取商品数据失败 " )
        // 弹窗
        val commonHintDialog = CommonHintDialog(activity)
        val title = activity.getString(R.string.m_vip_g_google_connection_failed_dialog_title)
        val content = activity.getString(R.string.m_vip_g_google_connection_failed_dialog_content)
        val confirm = activity.getString(R.string.ok)
        commonHintDialog.show(title, content, confirmText = confirm) {}
    }
}
