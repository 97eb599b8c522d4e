/*
 * Builds a Retrofit instance and a proxy of the requested interface from a RetrofitBuilder's
 * settings, once, during construction. Property initializers run in order: the log line, then
 * buildRetrofit, then retrofit.create, so apiInterface needs retrofit to exist first. A client
 * supplied by the builder is used as is. Otherwise createClientAndSetParameter assembles one from
 * the timeouts, common parameters, interceptors, log level and cookie jar. The getters return
 * these same instances on every call.
 */
package top.quanotra.dynamicdomainsupport.network

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiCore<T>(val builder: RetrofitBuilder<T>) {

    private val TAG: String? = ApiCore::class.simpleName

    companion object {
        fun <T> create(builder: RetrofitBuilder<T>): ApiCore<T> {
            return ApiCore(builder)
        }
    }

    init {
        Log.d(TAG, "initRetrofit: $builder")
    }

    /**
     * Retrofit throws here if the base URL does not end in '/', so a bad URL makes construction
     * fail.
     */
    private val retrofit: Retrofit = buildRetrofit()

    private val apiInterface: T = retrofit.create(builder.requestInterface)

    private fun buildRetrofit(): Retrofit {
        return Retrofit.Builder()
            .run {
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            }
            .run {
                // A supplied client is used whole, so in that case the builder's timeouts, common
                // parameters, interceptors, debug logging and cookie jar are not applied.
                client(builder.okHttpClient ?: createClientAndSetParameter())
            }
            .apply {
                // Fall back to Gson when no converter factories are supplied
                builder.factoryList
                    ?.takeIf { it.isNotEmpty() }
                    ?.forEach { addConverterFactory(it) }
                    ?: addConverterFactory(GsonConverterFactory.create())
            }
            .run {
                baseUrl(builder.baseUrl).build()
            }
    }

    private fun createClientAndSetParameter(): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                //TIME_OUT
                connectTimeout(builder.timeOutTime, builder.timeUnit)
                    .readTimeout(builder.timeOutTime, builder.timeUnit)
                    .writeTimeout(builder.timeOutTime, builder.timeUnit)
            }
            .apply {
                // COMMON_PARAM
                val headerMap = builder.commonParameters
                // A null or empty map adds no interceptor. Otherwise this one is added first, so
                // the caller's interceptors and the logger run after it.
                headerMap?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val interceptor = BasicParamsInterceptor.Builder()
                            .addHeaderParamsMap(it)
                            .build()
                        addInterceptor(interceptor)
                    }
            }
            .apply {
                // ADD_ANY_INTERCEPTOR
                builder.interceptorList?.forEach { addInterceptor(it) }
            }
            .apply {
                //LOG_HANDLER
                val isDebugMode = builder.isDebugMode
                val logging = HttpLoggingInterceptor().apply {
                    level = if (isDebugMode) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                }

                // The logger is added last even at NONE, so in debug mode it prints requests after
                // every earlier interceptor has changed them.
                addInterceptor(logging)
            }
            .apply {
                builder.cookieJar?.let {
                    cookieJar(it)
                }
            }
            .build()
    }

    fun getApiInterface(): T {
        return apiInterface
    }

    fun getRetrofitInstance(): Retrofit {
        return retrofit
    }


    fun getOkHttpClient(): OkHttpClient {
        // Without a supplied client, this reads back the one built here from Retrofit's call
        // factory.
        return builder.okHttpClient ?: retrofit.callFactory() as OkHttpClient
    }
}
