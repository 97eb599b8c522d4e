package com.altetra.modelmodule.ui

import android.util.Log

internal class QuadExportRequester(private val activity: ModelPreviewActivity) : (String, Boolean, Float, Int) -> Unit {
    /**
     * Takes the quad dialog's settings; progress shows before the request, and each of the four
     * outcomes dismisses it.
     */
    override fun invoke(email: String, isEnablePBR: Boolean, quadCount: Float, curveRatio: Int) {
        Log.e("TAG", "")
        activity.post { activity.showProgressDialog() }
        activity.mViewModel.requestRetopo(activity.modelInfo.calculateId, email, activity.modelInfo.serialize, quadCount, curveRatio, isEnablePBR, QuadExportSuccess(activity), QuadExportNeedsPro(activity), QuadExportNetworkError(activity), QuadExportMailSent(activity))
    }
}
