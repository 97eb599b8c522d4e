/*
 * Runnable that closes the given WebViewGltfActivity by calling finish.
 */
package com.altetra.modelmodule.ui

class FinishActivityFallbackCoroutine(
    private val activity: WebViewGltfActivity
) : Runnable {
    override fun run() {
        activity.finish()
    }
}
