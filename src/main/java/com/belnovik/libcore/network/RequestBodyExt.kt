/*
 * Serializes an array of key/value pairs into an OkHttp request body, using form encoding or one
 * JSON object depending on the given type.
 */
package com.belnovik.libcore.network

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 把键值对组装成请求体。FormData 时逐项写成表单字段（值取 toString()），JsonData 时写成一个 JSON 对象：
 * 集合和数组写成 JSON 数组，null 写成 null。
 */
fun Array<out Pair<String, Any?>>.buildToRequestBody(type: RequestBodyType): RequestBody = when (type) {
    // A repeated key becomes a separate form field here, while toMap on the JSON branch keeps only
    // the last value for that key.
    RequestBodyType.FormData -> FormBody.Builder().apply { forEach { add(it.first, it.second.toString()) } }.build()
    RequestBodyType.JsonData -> JSONObject(toMap()).toString().toRequestBody("application/json;charset=UTF-8".toMediaType())
}
