/*
 * Closes the activity's progress dialog once the VIP upgrade product load has finished.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivity
class UpgradeVipDismissCoroutine(private val activity: PictureSelectorSupporterActivity) {
    suspend fun run(){
        activity.dismissProgressDialog()
    }
}
