/*
 * Holds the settings for a network client in one object that can only be made through create. Its
 * defaults are a 30-second timeout for each of connect, read and write, no common parameters,
 * converters or interceptors, debug mode off, and no cookie jar or client. create copies the given
 * map and lists into its own mutable collections, so later changes to the caller's originals do
 * not reach it, though the exposed collections can still be changed afterwards. The scalar
 * settings have private setters and stay fixed once create returns.
 */
package top.quanotra.dynamicdomainsupport.network

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import java.util.concurrent.TimeUnit

class NetBaseBuilder<T> private constructor() {


    companion object {

        private const val DEFAULT_TIMEOUT = 30L

        fun <T> create(
            requestInterface: Class<T>,
            baseUrl: String,
            commonParameters: Map<String, String> = emptyMap(),
            factoryList: List<Converter.Factory> = emptyList(),
            interceptorList: List<Interceptor> = emptyList(),
            debugMode: Boolean = false,
            cookieJar: CookieJar? = null,
            okHttpClient: OkHttpClient? = null,
            timeOutTime: Long = DEFAULT_TIMEOUT,
            timeUnit: TimeUnit = TimeUnit.SECONDS,
        ): NetBaseBuilder<T> = NetBaseBuilder<T>().apply {
            this.requestInterfaceOrNull = requestInterface
            this.baseUrlOrNull = baseUrl
            this.commonParameters.putAll(commonParameters)
            this.factoryList.addAll(factoryList)
            this.interceptorList.addAll(interceptorList)
            this.debugMode = debugMode
            this.cookieJar = cookieJar
            this.okHttpClient = okHttpClient
            this.timeOutTime = timeOutTime
            this.timeUnit = timeUnit
        }

    }

    /**
     * The constructor is private and create always sets this, so the exception in the getter below
     * is not reached in practice.
     */
    private var requestInterfaceOrNull: Class<T>? = null
    val requestInterface: Class<T>
        get() = requestInterfaceOrNull ?: throw IllegalStateException("requestInterface not initialized")

    private var debugMode: Boolean = false
    val isDebugMode: Boolean
        get() = debugMode


    private var baseUrlOrNull: String? = null
    val baseUrl: String
        get() = baseUrlOrNull ?: throw IllegalStateException("baseUrl not initialized")

    val factoryList: MutableList<Converter.Factory> = mutableListOf()

    val commonParameters: MutableMap<String, String> = mutableMapOf()

    var okHttpClient: OkHttpClient? = null
        private set

    var cookieJar: CookieJar? = null
        private set

    val interceptorList: MutableList<Interceptor> = mutableListOf()

    var timeOutTime: Long = DEFAULT_TIMEOUT
        private set

    var timeUnit: TimeUnit = TimeUnit.SECONDS
        private set


}
