package top.quanotra.mkbaselib.network.exception

/** 后台返回的 Code 没有被任何处理器处理 */
class CodeNotDealException(code: Int) : RuntimeException("Code not dealt: $code")

/** 处理 Code 的过程中发生异常 */
class CodeDealFailedException(code: Int, msg: String = "Deal failed with code: $code") : RuntimeException(msg)

/** 返回空数据，但没有处理空数据 */
class EmptyDataNotDealException(code: Int) : RuntimeException("Empty data not dealt, code: $code")

/** 未定义的 Code */
class UndefinedCodeException(code: Int) : RuntimeException("Undefined code: $code")
