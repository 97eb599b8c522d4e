/*
 * OkHttp interceptor that sends each request with deviceType and a token header and reads the
 * reply body as JSON. When the code is TokenExpired, it requests a new token through an
 * anonymous-login POST, then repeats the request. Subclasses parse the login reply, supply the
 * success code and react to success or failure. intercept and refreshToken lock on the instance
 * and on the class object, and intercept also holds a ReentrantLock, so calls through these
 * interceptors run one at a time. lastRefreshTime is shared between them and limits refreshes to
 * one per minute.
 */
package com.belnovik.libcore.network.interceptor

import android.util.Log
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.network.buildToRequestBody
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.nio.charset.StandardCharsets
import java.util.concurrent.locks.ReentrantLock
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.EasyResponse

abstract class TokenInterceptor<BEAN : EasyResponse<*>>(
    private val headerKey: String,
    private val providerToken: () -> String,
) : Interceptor {

    private val lock = ReentrantLock()
    private val TAG = "TokenInterceptor"

    /**
     * Milliseconds since the epoch of the last refresh attempt; 0 at start, so the first expired
     * reply always triggers a refresh.
     */
    private var lastRefreshTime = 0L

    @Synchronized
    override fun intercept(chain: Interceptor.Chain): Response {
        synchronized(TokenInterceptor::class.java) {
            var response: Response?
            try {
                lock.lock()
                // The first attempt already carries the token headers, because buildNewRequest
                // adds them.
                response = buildNewRequest(chain, null)
                val responseBody = response.newBuilder().build().body ?: return response

                val source = responseBody.source()
                // Buffer the entire body.
                source.request(Long.MAX_VALUE)
                var buffer = source.buffer

                if ("gzip" == response.headers.get("Content-Encoding")) {
                    // Decompresses a clone, so the original buffered bytes stay intact for the
                    // caller.
                    val gzippedResponseBody = GzipSource(buffer.clone())
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
                val contentType = responseBody.contentType()
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                // Reads a clone for the same reason; an empty body is returned untouched.
                val readString = buffer.clone().readString(charset)
                if (readString.isEmpty()) return response

                Log.d(TAG, "intercept: 尝试检查是否是匿名登录Token过期")
                try {
                    // 尝试检查是否是匿名登录Token过期
                    val parseObject = JSON.parseObject(readString)
                    val orZero = parseObject.getIntValue("code")
                    if (orZero == ResponseCode.TokenExpired.code) {
                        Log.d(TAG, "intercept: 尝试检查是否是匿名登录Token过期结果： Token过期")

                        // 检查是否在1分钟内有刷新的操作，如果有，则不再去刷新
                        val nowTime = System.currentTimeMillis()
                        val timeInterval = nowTime - lastRefreshTime
                        // Within 60,000 ms of the last attempt no new refresh is made; for
                        // example, an expiry 30 s after a refresh only repeats the request with
                        // whatever token providerToken now returns.
                        if (timeInterval < 1 * 60 * 1000) {
                            return buildNewRequest(chain, response = response)
                        }

                        val rest = refreshToken()
                        Log.d(TAG, "intercept: 刷新Token 结果")
                        // A failed refresh still repeats the request. Because refreshToken already
                        // set lastRefreshTime, further expiries in the next minute are not
                        // refreshed.
                        if (rest.code != getREST_OK_CODE()) {
                            Log.d(TAG, "intercept: Token 刷新失败")
                            onRefreshTokenError()
                            return buildNewRequest(chain, response = response)
                        }
                        Log.d(TAG, "intercept: Token 刷新成功   ")
                        onRefreshTokenOk(rest)
                        // The retry comes after onRefreshTokenOk, so the header uses what
                        // providerToken returns after the hook has stored the new token.
                        return buildNewRequest(chain, response = response)
                    } else {
                        Log.d(TAG, "intercept: 尝试检查是否是匿名登录Token过期结果： 未过期")
                    }
                } catch (e: Throwable) {
                    Log.d(TAG, "intercept: 尝试检查是否是匿名登录Token过期 异常： ${e.message}")
                }
                return response
            } finally {
                Log.d(TAG, "intercept: 释放锁")
                lock.unlock()
            }
        }
    }

    /**
     * 关闭旧的 Response 并重新发起请求
     */
    private fun buildNewRequest(chain: Interceptor.Chain, response: Response?): Response {
        // Closes the earlier response so its resources are freed before the request is sent again.
        response?.close()
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader(
                    "deviceType", "1"
                )
                .addHeader(headerKey, providerToken.invoke())
                .build()
        )
    }

    /**
     * 需要保证一次只能刷新一次
     */
    @Synchronized
    private fun refreshToken(): BEAN {
        synchronized(TokenInterceptor::class.java) {
            Log.d(TAG, "refreshToken: 开始刷新Token")
            val url =
                DynamicDomainSupportHelper.getApiCore(JalsaLixAppNewApi::class.java).builder.baseUrl + "v1/app/user/open/anonymousLogin"
            Log.d(TAG, "refreshToken: 接口为 -> $url")

            // A fresh client has no interceptors, so the login call does not pass back through
            // this one.
            val client = OkHttpClient()
            Log.d(TAG, "refreshToken11: ${AppsFlyerHelper.AfKey()}")
            Log.d(TAG, "refreshToken12: ${UserInfoHelper.userInfo.id}")
            Log.d(TAG, "refreshToken13: ${SensorsDataAPI.sharedInstance().anonymousId}")
            // A user id of -1 sends the body without userId; any other id is included.
            val builder = if (UserInfoHelper.userInfo.id == -1L) {
                //创建builder
                arrayOf(
                        "afKey" to (AppsFlyerHelper.AfKey()),
                        "deviceType" to "1",
                        "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId
                    ).buildToRequestBody(RequestBodyType.JsonData)
            } else {
                //创建builder
                arrayOf(
                        "afKey" to AppsFlyerHelper.AfKey(),
                        "userId" to UserInfoHelper.userInfo.id,
                        "deviceType" to "1",
                        "anonymousId" to SensorsDataAPI.sharedInstance().anonymousId
                    ).buildToRequestBody(RequestBodyType.JsonData)
            }
            val newRequest = Request.Builder().url(url).post(builder).addHeader(
                "DeviceType",
                "1"
            ).build()
            Log.i(
                "TokenInterceptor",
                "refreshToken: jdoe 请求的数据:" + JSON.toJSONString(newRequest.body)
            )


            // A synchronous call on the current thread, made while intercept still holds its
            // locks.
            val body = client.newCall(newRequest).execute().body
            val newResponse = body!!.string()

            Log.d(TAG, "refreshToken666: ${newResponse.length}")
            // Set before the reply is parsed, so any completed call starts the one-minute window,
            // whether it succeeded or not.
            lastRefreshTime = System.currentTimeMillis()
            return processorRefreshTokenResponse(newResponse)
        }
    }

    /**
     * Turns the raw login reply text into BEAN; its code is compared with getREST_OK_CODE().
     */
    protected abstract fun processorRefreshTokenResponse(responseStr: String): BEAN
    protected abstract fun onRefreshTokenOk(bean: BEAN)
    protected abstract fun onRefreshTokenError()
    protected abstract fun getREST_OK_CODE(): Int
}
