/*
 * Declares hooks for network errors, token expiry, backend error codes, all errors, not found,
 * refused and empty data. Each hook returns a handler lambda whose Boolean says whether handling
 * should continue, and the interface defaults all return false. DEFAULT takes the network-error
 * and token-expired handlers from BaseEasyLibCore.RegisterNetworkModule, returns true for other
 * codes and for all errors, and returns false for the remaining three.
 */
package top.quanotra.mkbaselib.network.result

import top.quanotra.mkbaselib.BaseEasyLibCore

/**
 * 内部异常统一处理接口
 */
interface InnerExceptionDealProcessor {
    /**
     * 无网络，返回 true 则继续处理，返回 false 则不会进一步处理
     */
    fun onNetworkError(): (Throwable) -> Boolean = { false }

    /**
     * token 过期，返回 true 则继续处理，返回 false 则不会进一步处理
     */
    fun onTokenExpired(): () -> Boolean = { false }

    /**
     * 后端定义的错误码，且不是token过期或无网络的
     */
    fun onOtherCodeError(): (Int, String) -> Boolean = { _, _ -> false }

    /**
     * 所有代码抛出的错误，可以在此上报日志和全局错误处理
     */
    fun onErrorAll(): (Throwable) -> Boolean = { false }

    /**
     * 404等不识别的错误
     */
    fun notFound(): () -> Boolean = { false }

    /**
     * 无链接状态
     */
    fun refused(): () -> Boolean = { false }

    /**
     * 返回数据为空
     */
    fun emptyData(): () -> Boolean = { false }

    companion object {
        /**
         * 默认功能：
         * 1、没网显示 onNetworkError
         * 2、token 过期显示 onTokenExpired
         * 3、其他错误显示 onErrorAll
         */
        val DEFAULT: InnerExceptionDealProcessor = object : InnerExceptionDealProcessor {
            // Fetched on each call rather than stored, so it follows whatever the module returns
            // at that time.
            override fun onNetworkError(): (Throwable) -> Boolean {
                return BaseEasyLibCore.RegisterNetworkModule.getDefaultNetworkErrorFunction()
            }

            override fun onTokenExpired(): () -> Boolean {
                return BaseEasyLibCore.RegisterNetworkModule.getDefaultLoginExpiredFunction()
            }

            override fun onOtherCodeError(): (Int, String) -> Boolean =
                { _, _ -> true }

            override fun onErrorAll(): (Throwable) -> Boolean =
                { _: Throwable -> true }

            override fun notFound(): () -> Boolean = { false }

            override fun refused(): () -> Boolean = { false }

            override fun emptyData(): () -> Boolean = { false }
        }
    }
}
