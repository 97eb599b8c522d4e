/*
 * Builds a Retrofit service from the settings in a NetBaseBuilder. It uses either the builder's
 * own OkHttpClient or one assembled here with timeouts, common header parameters, extra
 * interceptors, error handling, logging and a cookie jar. Calls are adapted to RxJava3, and
 * responses are converted with Gson unless other converter factories are given. The Retrofit
 * instance and the service proxy are created lazily, on first access to apiInterface.
 */
package top.quanotra.dynamicdomainsupport.network

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import top.quanotra.dynamicdomainsupport.network.interceptor.HandleErrorInterceptor

/**
 * Description: 网络交互核心
 */

class ApiCoreKt<T>(private var builder: NetBaseBuilder<T>) {

    companion object {
        private val TAG = ApiCoreKt::class.java.simpleName

        /**
         * Returns a new instance on every call; nothing is cached.
         */
        fun <T> init(builder: NetBaseBuilder<T>) : ApiCoreKt<T> {
            return ApiCoreKt(builder)
        }
    }


    /**
     * First access builds retrofit if needed and a proxy for builder.requestInterface; both are
     * reused afterwards.
     */
    val apiInterface by lazy {
        retrofit.create(builder.requestInterface)
    }

    private val retrofit: Retrofit by lazy {
        initRetrofit()
    }

    init {
        synchronized(ApiCoreKt::class.java) {
            this.builder = builder
            // The Retrofit returned here is not stored, so the lazy retrofit property builds its
            // own on first use.
            initRetrofit()
        }
    }


    private fun initRetrofit(): Retrofit {
        val retrofitBuilder = Retrofit.Builder()

        //设置默认使用rxjava3进行请求适配
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())


        // A supplied client is used as is, so none of the timeout, parameter, interceptor, logging
        // or cookie settings below apply to it.
        if (builder.okHttpClient != null) {
            retrofitBuilder.client(builder.okHttpClient!!)
        }else{
            //如果为空则添加参数以及拦截器等
            retrofitBuilder.client(createClientAndSetParameter())
        }

        //处理工厂
        val factoryList = builder.factoryList
        // Custom factories replace Gson instead of adding to it, and Retrofit tries them in list
        // order.
        if (factoryList.isEmpty()){
            //默认使用Json转换
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        }else{
            for (factory in factoryList) {
                retrofitBuilder.addConverterFactory(factory)
            }
        }

        // Retrofit throws here if the base URL is invalid or its path does not end in "/".
        retrofitBuilder.baseUrl(builder.baseUrl)

        return retrofitBuilder.build()
    }

    /**
     * 添加参数拦截器
     */
    private fun createClientAndSetParameter(): OkHttpClient {
        // One value sets all three timeouts, e.g. 30 with SECONDS gives 30 s for connect, write
        // and read.
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(builder.timeOutTime, builder.timeUnit)
            .writeTimeout(builder.timeOutTime, builder.timeUnit)
            .readTimeout(builder.timeOutTime, builder.timeUnit)
        //处理公共参数
        val params = builder.commonParameters
        if (!params.isEmpty()) {
            val paramsInterceptor =
                BasicParamsInterceptor.Builder().addHeaderParamsMap(params).build()
            //添加参数拦截器
            okHttpClientBuilder.addInterceptor(paramsInterceptor)
        }


        //处理拦截器，如果有
        val interceptors = builder.interceptorList
        if (!interceptors.isEmpty()) {
            for (interceptor in interceptors) {
                okHttpClientBuilder.addInterceptor(interceptor)
            }
        }

        //添加错误处理
        okHttpClientBuilder.addInterceptor(HandleErrorInterceptor())

        //获取调试模式
        val debug = builder.isDebugMode
        //调试日志打印
        val logInterceptor = HttpLoggingInterceptor()
        // Interceptors run in the order added, so this logger, added last, sees requests after the
        // parameter and custom interceptors have changed them. At level NONE it stays in the chain
        // but logs nothing.
        logInterceptor.level = if (debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        okHttpClientBuilder.addInterceptor(logInterceptor)

        val cookieJar = builder.cookieJar
        if (cookieJar != null) {
            okHttpClientBuilder.cookieJar(cookieJar)
        }
        return okHttpClientBuilder.build()
    }

    private val okHttpClient: OkHttpClient get() {
        // The cast holds because, without a supplied client, retrofit was given the one from
        // createClientAndSetParameter. Reading this property forces retrofit to be built.
        return if (builder.okHttpClient == null) retrofit.callFactory() as OkHttpClient
        else builder.okHttpClient!!
    }


}
