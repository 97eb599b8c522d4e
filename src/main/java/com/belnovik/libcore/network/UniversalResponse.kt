/*
 * Generic response envelope; code defaults to 200, matching ResponseCode.Successful.
 */
package com.belnovik.libcore.network

import java.io.Serializable

class UniversalResponse<T : Serializable>(
    val code: Int = 200,
    val msg: String = "",
    val data: T
)
