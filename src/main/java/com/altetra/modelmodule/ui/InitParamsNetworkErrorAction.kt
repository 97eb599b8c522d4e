/*
 * Parameter-init callback for a network failure: inside activity.post it first hides the progress
 * dialog, then shows a short network-unavailable toast.
 */
package com.altetra.modelmodule.ui

import com.altetra.modelmodule.R

import top.quanotra.mkbaselib.base.toast

/** 参数初始化回调：关闭加载框并提示网络不可用。 */
internal class InitParamsNetworkErrorAction(
    private val activity: ModelPreviewActivity,
) : () -> Unit {
    override fun invoke() {
        activity.post {
            activity.dismissProgressDialog()
            activity.getString(R.string.network_unavailable).toast()
        }
    }
}
