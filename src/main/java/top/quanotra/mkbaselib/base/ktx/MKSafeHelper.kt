package top.quanotra.mkbaselib.base.ktx

/**
 * 全局安全开关配置
 *
 * 统一控制MKSafeKtxKt.kt中所有安全函数的启用/禁用状态
 */
class MKSafeHelper {

    /**
     * Read on every safeRun call, so toggling it affects only later calls.
     */
    companion object {
        /**
         * 是否启用安全函数机制的全局开关
         *
         * - true: 启用所有安全函数的异常捕获和保护机制
         * - false: 禁用所有安全函数机制，直接执行原函数，便于调试和问题定位
         *
         * 默认值：true
         */
        var isEnableSafeFunction: Boolean = true
    }

}
