/*
 * Download-dialog callback that reveals the 3D model view via showModelSurfaceView.
 */
package com.altetra.modelmodule.ui

/** 下载弹窗回调：显示模型视图。 */
internal class DownloadDialogShowSurfaceAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() { activity.showModelSurfaceView() }
}
