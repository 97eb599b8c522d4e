/*
 * Handles errors from the list requests of KiriBasePageViewModel. A general or network error ends
 * the refresh state or the load-more state, chosen by isRefresh. A network error also shows a
 * toast and posts the error-view event. Every other callback is forwarded to a dynamic proxy
 * backed by KiriCallbackHandler.
 */
package com.belnovik.libcore.base

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

import java.lang.reflect.Proxy

import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor

import com.belnovik.libcore.util.KiriCallbackHandler

/**
 * 网络请求错误的处理类
 */
class QueryListErrorProcessor(
    val model: KiriBasePageViewModel<*, *>,
    val isRefresh: Boolean,
) : InnerExceptionDealProcessor {
    // 未覆盖的回调交给动态代理处理
    private val delegate = Proxy.newProxyInstance(
        InnerExceptionDealProcessor::class.java.classLoader,
        arrayOf(InnerExceptionDealProcessor::class.java),
        KiriCallbackHandler
    ) as InnerExceptionDealProcessor

    override fun refused(): () -> Boolean {
        return delegate.refused()
    }

    override fun emptyData(): () -> Boolean {
        return delegate.emptyData()
    }

    override fun notFound(): () -> Boolean {
        return delegate.notFound()
    }

    /**
     * Ends only the loading state this request started, so a failed load-more leaves the refresh
     * state untouched, and the opposite way round.
     */
    override fun onErrorAll(): (Throwable) -> Boolean {
        return {
            if (isRefresh) {
                model.refreshEndEvent.postValue(true)
            } else {
                model.loadMoreEndEvent.postValue(true)
            }
            true
        }
    }

    /**
     * Shows the network-unavailable toast, switches the page to its error view and ends the
     * matching loading state, then returns true.
     */
    override fun onNetworkError(): (Throwable) -> Boolean {
        return {
            ToastUtils.showShort(R.string.network_unavailable)
            model.defaultEvent.changeViewToErrorEvent.postValue(true)
            if (isRefresh) {
                model.refreshEndEvent.postValue(true)
            } else {
                model.loadMoreEndEvent.postValue(true)
            }
            true
        }
    }

    /**
     * Forwarded like the other callbacks that are not overridden, so KiriCallbackHandler decides
     * what the returned lambda does.
     */
    override fun onOtherCodeError(): (Int, String) -> Boolean {
        return delegate.onOtherCodeError()
    }

    override fun onTokenExpired(): () -> Boolean {
        return delegate.onTokenExpired()
    }
}
