/*
 * Waits two seconds, then stops and hides the loading animation, scrolls the list to the top,
 * shows the load button and clears isRefreshing.
 */
package com.altetra.modelmodule.fragment.newFragments

import kotlinx.coroutines.delay
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

suspend fun Fragment3dgs.delayedScrollReveal() {
    delay(2000)
    mBinding.apply {
        rvLoadingAnim.cancelAnimation()
        rvData.layoutManager?.scrollToPosition(0)
        rvLoadingAnim.gone()
        rvLoadBtn.visible()
        isRefreshing = false
    }
}
