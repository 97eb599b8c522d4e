/*
 * Closes the activity's progress dialog when run is called from a coroutine.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.imgchoose.PictureSelectorSupporterActivity
class DispatchTransformDismissCoroutine(private val activity: PictureSelectorSupporterActivity) {
    suspend fun run(){
        activity.dismissProgressDialog()
    }
}
