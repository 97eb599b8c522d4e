package com.altetra.modelmodule.ui.merge.gltf.ui

class UpgradeVipDismissCoroutine(private val activity: PictureSelectorSupporterActivity) {
    /**
     * Only closes the progress dialog.
     */
    suspend fun run(){
        activity.dismissProgressDialog()
    }
}
