/*
 * Base for handlers of caller-chosen result codes: subclasses supply the codes and a handler.
 */
package top.quanotra.mkbaselib.network.result

abstract class SelfDealExceptionProcessor(private val isOverLoaded: Boolean = true) {
    /**
     * 自行处理异常逻辑
     * 如重定向、参数校验不合格等非网络请求的错误码定义
     * 返回true表示最终需要处理，false则什么都不做
     */
    abstract fun codeProcessor(): (Int) -> Boolean

    /**
     * 需要自行处理的错误码
     */
    abstract fun codeRange(): List<ResultApiCode>

    /**
     * False when isOverLoaded is false or the code list is empty.
     */
    fun hasProcess(): Boolean = isOverLoaded && codeRange().isNotEmpty()
}
