/*
 * Invoked with the quad dialog's email, PBR flag, quad count and curve ratio, it calls
 * requestRetopo for the activity's model, adding texture quality and file format from the
 * RetopoParams held since construction.
 */
package com.altetra.modelmodule.ui

import android.util.Log
import com.belnovik.libcore.network.bean.RetopoParams
import com.belnovik.libcore.widget.dialog.CommonImgDialog

internal class QuadExportRequester(private val activity: ModelPreviewActivity, private val params: RetopoParams) : (String, Boolean, Float, Int) -> Unit {
    /**
     * Takes the quad dialog's settings; progress shows before the request, and each of the five
     * outcomes dismisses it.
     */
    override fun invoke(email: String, isEnablePBR: Boolean, quadCount: Float, curveRatio: Int) {
        Log.e("TAG", "")
        activity.post { activity.showProgressDialog() }
        // Outcome callbacks in order: success, needs pro, the inline export-limit dialog, network
        // error, mail sent.
        activity.mViewModel.requestRetopo(activity.modelInfo.calculateId, email, activity.modelInfo.serialize, quadCount, curveRatio, isEnablePBR, params.textureQuality, params.fileFormat, false, QuadExportSuccess(activity), QuadExportNeedsPro(activity), { activity.post { activity.dismissProgressDialog(); CommonImgDialog(activity).showTopologyExportLimit() } }, QuadExportNetworkError(activity), QuadExportMailSent(activity))
    }
}
