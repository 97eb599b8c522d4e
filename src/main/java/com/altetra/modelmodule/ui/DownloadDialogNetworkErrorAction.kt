/*
 * Download-dialog callback for a network failure: it shows the network-unavailable string as a
 * long toast, then finishes the page.
 */
package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

import top.quanotra.mkbaselib.base.toastLong

/** 下载弹窗回调：提示网络不可用并关闭当前页面。 */
internal class DownloadDialogNetworkErrorAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() {
        activity.getString(R.string.network_unavailable).toastLong()
        activity.finishCurrentActivity()
    }
}
