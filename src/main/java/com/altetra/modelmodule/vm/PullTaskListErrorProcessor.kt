/*
 * Handles failures of the main list request. Each handler lowers LoadingDialogController.loading
 * and posts the end event for the refresh or load-more indicator. On a failed load-more, it steps
 * tmpIndexPage back so a retry asks for the same page. onNetworkError also shows a toast and posts
 * changeViewToErrorEvent, and both handlers return true.
 */
package com.altetra.modelmodule.vm

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.altetra.modelmodule.fragment.newFragments.LoadingDialogController

internal class PullTaskListErrorProcessor(
    val isRefresh: Boolean,
    val model: HomeDevListViewModel,
    val requestPage: Int
): InnerExceptionDealProcessor {

    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            LoadingDialogController.loading = false
            ToastUtils.showShort(R.string.network_unavailable)
            model.defaultEvent.changeViewToErrorEvent.postValue(true)
            if (isRefresh) {
                model.refreshEndEvent.postValue(true)
            } else {
                // The counter is rolled back only if it still equals the failed page. If page 3
                // failed after another call had already moved the counter to 4, the counter stays
                // at 4.
                if (model.tmpIndexPage == requestPage) model.tmpIndexPage--
                model.loadMoreEndEvent.postValue(true)
            }
            true
        }
    }


    /**
     * Unlike onNetworkError, this handler shows no toast and leaves the view's error state alone.
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            LoadingDialogController.loading = false
            if (isRefresh) {
                model.refreshEndEvent.postValue(true)
            } else {
                if (model.tmpIndexPage == requestPage) model.tmpIndexPage--
                model.loadMoreEndEvent.postValue(true)
            }
            true
        }
    }

}
