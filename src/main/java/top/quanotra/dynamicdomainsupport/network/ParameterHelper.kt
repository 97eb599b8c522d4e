/*
 * Stateless helpers that return new OkHttp requests with form or query parameters added, and read
 * those parameters back as maps.
 */
package top.quanotra.dynamicdomainsupport.network

import okhttp3.FormBody
import okhttp3.Request

object ParameterHelper {

    fun addFormParams(request: Request, params: Map<String, String>): Request {
        val formBody = FormBody.Builder()
            .apply {
                params.forEach { (key, value) -> add(key, value) }
            }
            .build()

        // The form body replaces any existing body and makes the request a POST, whatever its
        // original method.
        return request.newBuilder().post(formBody).build()
    }

    fun addQueryParams(request: Request, params: Map<String, String>): Request {
        val builder = request.newBuilder()
        val urlBuilder = request.url.newBuilder()

        // addQueryParameter appends, so a key already in the URL is repeated: ?a=1 plus a=2 gives
        // ?a=1&a=2.
        params.forEach { (key, value) ->
            urlBuilder.addQueryParameter(key, value)
        }

        return builder
            .url(urlBuilder.build())
            .build()
    }

    fun getFormParams(request: Request): Map<String, String> {
        return when (val body = request.body) {
            is FormBody -> mutableMapOf<String, String>().apply {
                for (i in 0 until body.size) {
                    // A repeated form name keeps only its last value.
                    put(body.name(i), body.value(i))
                }
            }
            else -> emptyMap()
        }
    }

    fun getQueryParams(request: Request): Map<String, String> {
        return request.url.queryParameterNames.associateWith { name ->
            request.url.queryParameter(name) ?: ""
        }
    }

    fun isFormRequest(request: Request): Boolean {
        return request.body is FormBody
    }

    fun mergeParams(original: Map<String, String>, additional: Map<String, String>): Map<String, String> {
        // Keys in additional win: {a=1} merged with {a=2, b=3} gives {a=2, b=3}.
        return original.toMutableMap().apply { putAll(additional) }
    }

}
