/*
 * Reads a response body as text without consuming it, then passes the response, URL and text to a
 * subclass hook. The body is buffered in full, copied, unzipped when gzip-encoded, and decoded
 * with the declared charset or UTF-8.
 */
package top.quanotra.dynamicdomainsupport.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.nio.charset.StandardCharsets

abstract class ResponseBodyInterceptor : Interceptor {

    val TAG : String = ResponseBodyInterceptor::class.simpleName.toString()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 获取到请求的url
        val urlString = request.url.toString()
        // 执行开始请求网络，并获取返回数据
        var response = chain.proceed(request)
        val responseBody = response.body
        // Only a declared length of zero skips the hook; an unknown length (-1) still goes
        // through.
        if (responseBody != null && responseBody.contentLength() != 0L) {
            val source = responseBody.source()
            source.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
            val buffer: Buffer

            // Reading from a clone leaves the source buffer intact, so whoever consumes the
            // response later still gets the full body.
            if ("gzip" == response.headers.get("Content-Encoding")) {
                buffer = Buffer()
                buffer.writeAll(GzipSource(source.buffer().clone()))
            } else {
                buffer = source.buffer().clone()
            }

            // 返回内容
            val json = buffer.readString(
                responseBody.contentType()?.charset(StandardCharsets.UTF_8)
                    ?: StandardCharsets.UTF_8
            )

            response = intercept(response, urlString, json)

        }
        return response
    }

    abstract fun intercept(response: Response, url : String?, body : String?) : Response
}
