/*
 * Logs the request URL and decoded response body at debug level, then returns the response
 * unchanged.
 */
package top.quanotra.dynamicdomainsupport.network.interceptor

import android.util.Log
import okhttp3.Response

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String?, body: String?): Response {
        // 请求URL
        Log.d(TAG, "intercept:url -> $url")
        // 响应体
        Log.d(TAG, "intercept:body -> $body")
        return response
    }
}
