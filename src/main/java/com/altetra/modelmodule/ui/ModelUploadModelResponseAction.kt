/*
 * Handles a model upload response: copies its serialize into the activity's uploadParam, then
 * starts the image upload inside safeRun.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.network.bean.UploadedModelResponseData
import top.quanotra.mkbaselib.base.ktx.safeRun

internal class ModelUploadModelResponseAction(private val activity: ModelUploadActivity) :
    (UploadedModelResponseData) -> Unit {
    override fun invoke(it: UploadedModelResponseData) {
        // uploadParam must already be set, or !! throws.
        activity.uploadParam!!.serialize = it.serialize
        activity.safeRun {
            activity.prepareUploadImageToAWS(it)
        }
    }
}
