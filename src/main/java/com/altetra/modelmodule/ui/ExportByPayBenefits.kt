/*
 * Exports the model's serialize through exportModelByPayBenefits, with a no-op callback and
 * ExportLinkReadyHandler receiving the link.
 */
package com.altetra.modelmodule.ui

internal class ExportByPayBenefits(private val activity: ModelPreviewActivity) : () -> Unit {
    override fun invoke() { activity.mViewModel.exportModelByPayBenefits(activity.modelInfo.serialize, EmptyExportPayBenefitsCallback, ExportLinkReadyHandler(activity)) }
}
