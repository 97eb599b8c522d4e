/*
 * Ends the refresh or load-more spinner when a pullTaskList request fails, choosing which event to
 * post from the refresh flag given at construction.
 */
package com.belnovik.libcore.base.activity.web

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

class PullTaskErrorHandler(
    private val refresh: Boolean,
    private val model: FullScreenWebViewModel,
) : InnerExceptionDealProcessor {
    /**
     * A network error also switches the view to its error state before the spinner is ended.
     */
    override fun onNetworkError(): (Throwable) -> Boolean = {
        model.defaultEvent.changeViewToErrorEvent.postValue(true)
        if (refresh) model.refreshEndEvent.postValue(true) else model.loadMoreEndEvent.postValue(true)
        true
    }

    override fun onErrorAll(): (Throwable) -> Boolean = {
        if (refresh) model.refreshEndEvent.postValue(true) else model.loadMoreEndEvent.postValue(true)
        true
    }

}
