/*
 * Quad parameter-init callback: inside activity.post it hides the progress dialog, logs the
 * quad-export click event, then calls requestQuadExport, ignoring type.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.SensorsHelper

/** 参数初始化回调：关闭加载框、上报埋点并请求四边形导出。 */
internal class InitParamsQuadExportAction(
    private val activity: ModelPreviewActivity,
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        activity.post {
            activity.dismissProgressDialog()
            SensorsHelper.eventExportWithQuadClick()
            activity.requestQuadExport()
        }
    }
}
