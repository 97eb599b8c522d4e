/*
 * Runnable that opens the model properties screen through RouterModuleModel, passing the
 * activity's context and serializeValue.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.RouterModuleModel

class NaviToModelPropertiesCoroutine(
    private val activity: WebViewGltfActivity
) : Runnable {
    override fun run() {
        RouterModuleModel.naviToModelPropertiesActivity(
            activity.mContext,
            activity.serializeValue,
            true
        )
    }
}
