package top.quanotra.mkbaselib.network

import java.io.Serializable

/**
 * 接口返回的统一结构：code 状态码，msg 提示信息，data 数据（可能为空）
 */
class EasyResponse<T>(val code: Int = 0, val msg: String = "", val data: T? = null) : Serializable
