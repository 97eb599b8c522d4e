/*
 * Parameter-init callback that, inside activity.post, hides the progress dialog before showing the
 * quad processing dialog.
 */
package com.altetra.modelmodule.ui

/** 参数初始化回调：关闭加载框并展示四边形处理弹窗。 */
internal class InitParamsQuadProcessingAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() {
        activity.post {
            activity.dismissProgressDialog()
            activity.showQuadProcessingDialog()
        }
    }
}
