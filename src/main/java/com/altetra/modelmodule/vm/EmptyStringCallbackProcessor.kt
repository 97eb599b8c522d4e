/*
 * Reports empty data to emptyCallback with an empty string. Both onErrorAll and onNetworkError go
 * to the argument-less errorCallback.
 */
package com.altetra.modelmodule.vm

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

/**
 * 空数据时回调空字符串，错误及网络错误时回调 errorCallback
 */
class EmptyStringCallbackProcessor(
    private val emptyCallback: ((String) -> kotlin.Unit),
    private val errorCallback: (() -> kotlin.Unit)
) :
    InnerExceptionDealProcessor {

    override fun emptyData(): () -> Boolean {
        return { emptyCallback.invoke("");true }
    }

    override fun onErrorAll(): (Throwable) -> Boolean {
        return { errorCallback.invoke();true }
    }


    /**
     * The Throwable is dropped, so errorCallback cannot tell a network error from other errors.
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        return { errorCallback.invoke();true }
    }
}
