/*
 * Collects the settings for a network client (request interface type, base URL, debug flag,
 * converter factories, common parameters, interceptors, cookie jar, timeout and optional prebuilt
 * client) into one mutable holder that is passed to ApiCore.create. The private constructor means
 * instances come only from the companion create, which copies the given collections into the
 * builder's own list and map. The add methods then append more entries and return the same builder
 * for chaining. build checks that the interface and base URL are present before handing the
 * builder over.
 */
package top.quanotra.dynamicdomainsupport.network

import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import java.util.concurrent.TimeUnit

class RetrofitBuilder<T> private constructor(){
    var requestInterface : Class<T>? = null
    var baseUrl : String? = null
    var isDebugMode : Boolean = false
    var factoryList : MutableList<Converter.Factory> = ArrayList()
    var commonParameters : MutableMap<String, String> = mutableMapOf()
    var interceptorList : MutableList<Interceptor> = ArrayList()
    var cookieJar : CookieJar? = null
    var timeOutTime: Long = 10
    var timeUnit: TimeUnit = TimeUnit.SECONDS
    var okHttpClient : OkHttpClient? = null
    var isAllowProxy : Boolean = true

    companion object{
        fun <T> create(requestInterface : Class<T>,
                       baseUrl : String,
                       isDebugMode: Boolean,
                       commonParameters: Map<String, String> = emptyMap(),
                       factoryList : List<Converter.Factory> = emptyList(),
                       interceptorList : List<Interceptor> = emptyList(),
                       cookieJar: CookieJar? = null,
                       okHttpClient: OkHttpClient? = null) : RetrofitBuilder<T> {
            val builder = RetrofitBuilder<T>()
            builder.requestInterface = requestInterface
            builder.baseUrl = baseUrl
            builder.isDebugMode = isDebugMode
            // putAll copies the entries, so later addCommonParameter calls change the builder's
            // map and not the caller's; a repeated key added later replaces the earlier value.
            builder.commonParameters.putAll(commonParameters)
            builder.factoryList.addAll(factoryList)
            builder.interceptorList.addAll(interceptorList)
            builder.cookieJar = cookieJar
            builder.okHttpClient = okHttpClient
            return builder
        }
    }

    fun addConverterFactory(factory: Converter.Factory) : RetrofitBuilder<T>{
        factoryList.add(factory)
        return this
    }

    fun addCommonParameter(key : String, value : String) : RetrofitBuilder<T>{
        commonParameters[key] = value
        return this
    }

    fun addInterceptor(interceptor: Interceptor) : RetrofitBuilder<T>{
        interceptorList.add(interceptor)
        return this
    }

    fun build() : ApiCore<T> {
        // A null interface or base URL fails with IllegalArgumentException before ApiCore sees the
        // builder; create sets both from non-null arguments, so this only trips if the public vars
        // were reset to null.
        requestInterface ?: throw IllegalArgumentException("Request interface must be set")
        baseUrl ?: throw IllegalArgumentException("Base URL must be set")
        return ApiCore.create(this)
    }
}
