/*
 * Hides the progress dialog, then routes to the model export activity with modelInfo;
 * PurchaseCheckForExport hands it to checkPurchased.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.RouterModuleModel

internal class NaviToModelExport(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.dismissProgressDialog(); RouterModuleModel.naviToModelExportActivity(activity, activity.modelInfo) }
}
