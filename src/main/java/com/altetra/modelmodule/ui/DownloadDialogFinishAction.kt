/*
 * Download-dialog callback that closes the preview page through finishCurrentActivity.
 */
package com.altetra.modelmodule.ui

/** 下载弹窗回调：关闭当前页面。 */
internal class DownloadDialogFinishAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() { activity.finishCurrentActivity() }
}
