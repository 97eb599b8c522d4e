/*
 * Export callback that hides the progress dialog, then routes to the model export screen with the
 * current modelInfo.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.RouterModuleModel

/** 关闭加载框并跳转到模型导出页。 */
internal class ExportOpenModelAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() { activity.dismissProgressDialog(); RouterModuleModel.naviToModelExportActivity(activity, activity.modelInfo) }
}
