package top.quanotra.mkbaselib.base.intf

/**
 * 提示接口
 * 提供短时间和长时间提示的接口定义
 */
interface IToast {

    /**
     * 短时间提示
     * @param data 提示的数据
     * @param map 扩展参数
     */
    fun showToastShort(data: Any, map: Map<String, Any> = emptyMap())

    /**
     * 长时间提示
     * @param data 提示的数据
     * @param map 扩展参数
     */
    fun showToastLong(data: Any, map: Map<String, Any> = emptyMap())
}
