/*
 * Starts a paid-benefit export of this model, with a no-op first callback and
 * ExportPaidLinkDialogAction receiving the link.
 */
package com.altetra.modelmodule.ui

/** 使用付费权益导出模型。 */
internal class ExportPaidAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() = activity.mViewModel.exportModelByPayBenefits(activity.modelInfo.serialize, ExportNoopAction, ExportPaidLinkDialogAction(activity))
}
