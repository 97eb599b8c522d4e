/*
 * Handles failures of the Likes list, like PullTaskListErrorProcessor does for the main list, but
 * on the Likes counter and events. Neither handler changes LoadingDialogController.
 */
package com.altetra.modelmodule.vm

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

internal class PullTaskListLikesErrorProcessor(
    val isRefresh: Boolean,
    val model: HomeDevListViewModel,
    val requestPage: Int
): InnerExceptionDealProcessor {

    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            ToastUtils.showShort(R.string.network_unavailable)
            model.defaultEvent.changeViewToErrorEvent.postValue(true)
            if (isRefresh) {
                model.refreshEndEventLikes.postValue(true)
            } else {
                // The rollback applies only while tmpIndexPageLikes still equals this request's
                // page. For example, a failed request for page 2 turns a counter of 2 back into 1
                // but leaves a counter of 3 unchanged.
                if (model.tmpIndexPageLikes == requestPage) model.tmpIndexPageLikes--
                model.loadMoreEndEventLikes.postValue(true)
            }
            true
        }
    }


    /**
     * Ends the matching indicator and rolls back the page without a toast or an error-view event.
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            if (isRefresh) {
                model.refreshEndEventLikes.postValue(true)
            } else {
                if (model.tmpIndexPageLikes == requestPage) model.tmpIndexPageLikes--
                model.loadMoreEndEventLikes.postValue(true)
            }
            true
        }
    }

}
