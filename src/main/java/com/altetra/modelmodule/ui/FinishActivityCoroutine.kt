/*
 * Runnable that finishes the given WebViewGltfActivity when it runs.
 */
package com.altetra.modelmodule.ui

class FinishActivityCoroutine(
    private val activity: WebViewGltfActivity
) : Runnable {
    override fun run() {
        activity.finish()
    }
}
