/*
 * Calls checkPurchased for the model's serialize, with ExportByPayBenefits and NaviToModelExport
 * as its two outcome callbacks, in that order.
 */
package com.altetra.modelmodule.ui

internal class PurchaseCheckForExport(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.mViewModel.checkPurchased(activity.modelInfo.serialize, ExportByPayBenefits(activity), NaviToModelExport(activity)) }
}
