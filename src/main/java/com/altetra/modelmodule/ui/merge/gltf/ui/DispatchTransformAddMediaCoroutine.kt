/*
 * Passes the list of picked media to the activity's addLocalMedia from a suspending call.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.imgchoose.entity.LocalMedia

class DispatchTransformAddMediaCoroutine(private val activity: PictureSelectorSupporterActivity, private val list: ArrayList<LocalMedia>) {
    suspend fun run(){
        activity.addLocalMedia(list)
    }
}
