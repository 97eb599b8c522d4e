/*
 * Handles a failed product data fetch. It logs the failure and dismisses the progress dialog. It
 * then shows a hint dialog whose title, message and confirm label come from string resources.
 */
package com.altetra.modelmodule.fragment.newFragments

import android.util.Log
import com.belnovik.libcore.widget.dialog.CommonHintDialog

    private  fun upgradeVipFailed(__this__: FragmentScans) {
        Log.i("FragmentScans", "upgradeVip:获取商品数据失败 ")
        __this__.dismissProgressDialog()
        val warningDialog = CommonHintDialog(__this__.mContext)
        val title =
            __this__.mContext.getString(com.belnovik.libcore.R.string.m_vip_g_google_connection_failed_dialog_title)
        val hint =
            __this__.mContext.getString(com.belnovik.libcore.R.string.m_vip_g_google_connection_failed_dialog_content)
        val askSign =
            __this__.mContext.getString(com.belnovik.libcore.R.string.ok)
        // The confirm callback is empty, so pressing confirm runs no further code here.
        warningDialog.show(title, hint, confirmText = askSign) {
        }
    }
