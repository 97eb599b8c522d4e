/*
 * Wraps a Retrofit instance and the service proxy it generates for one request interface, all
 * built once from a RetrofitBuilder's settings. The constructor runs initRetrofit. That method
 * either uses the builder's OkHttpClient or builds one in createClientAndSetParameter, then picks
 * the converter factories, sets the base URL and creates the proxy that getApi returns. Changing
 * the builder after construction does not rebuild the Retrofit or the proxy.
 */
package top.quanotra.dynamicdomainsupport.network;

import android.util.Log;

import java.util.List;
import java.util.Map;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiCore<T> {
    private static final String TAG = ApiCore.class.getSimpleName();

    private final RetrofitBuilder<T> builder;
    private Retrofit retrofit;
    private T apiInterface;

    public RetrofitBuilder<T> getBuilder() {
        return builder;
    }

    public ApiCore(RetrofitBuilder<T> builder) {
        this.builder = builder;
        initRetrofit();
    }

    private void initRetrofit() {
        Log.d(TAG, "initRetrofit: " + builder.toString());
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The RxJava3 adapter lets interface methods return RxJava types as well as plain Calls.
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        //client
        if (builder.getOkHttpClient() == null) {
            OkHttpClient client = createClientAndSetParameter();
            retrofitBuilder.client(client);
        } else {
            // A supplied client is used unchanged, so the builder's timeouts, common parameters,
            // interceptors, debug flag and cookie jar are all ignored.
            retrofitBuilder.client(builder.getOkHttpClient());
        }
        //converter
        List<Converter.Factory> list = builder.getFactoryList();
        // Gson is added only when no factory is supplied. A non-empty list replaces Gson rather
        // than adding to it, and Retrofit asks the factories in list order.
        if (list == null || list.size() == 0) {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        } else {
            //转换工厂
            for (Converter.Factory f : list) {
                retrofitBuilder.addConverterFactory(f);
            }
        }
        //baseUrl
        retrofitBuilder.baseUrl(builder.getBaseUrl());
        // build() fails if no base URL was set, and a null or malformed baseUrl already fails in
        // the baseUrl call above.
        retrofit = retrofitBuilder.build();
        // Retrofit.create accepts only an interface type and throws IllegalArgumentException for a
        // class.
        apiInterface = retrofit.create(builder.getRequestInterface());
    }

    private OkHttpClient createClientAndSetParameter() {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // The same value and unit apply to the connect, write and read timeouts, which is 10
        // seconds each by default.
        okBuilder.connectTimeout(builder.getTimeOutTime(),
                builder.getTimeUnit())
                .writeTimeout(builder.getTimeOutTime(),
                        builder.getTimeUnit())
                .readTimeout(builder.getTimeOutTime(),
                        builder.getTimeUnit());

        Map<String, String> map = builder.getCommonParameters();
        if (map != null && !map.isEmpty()) {
            // This interceptor is added before the list's interceptors, so OkHttp runs it first on
            // each call.
            BasicParamsInterceptor interceptor = new BasicParamsInterceptor.Builder()
                    .addHeaderParamsMap(map)
                    .build();
            okBuilder.addInterceptor(interceptor);
        }
        List<Interceptor> list = builder.getInterceptorList();
        if (list != null && list.size() != 0) {
            for (Interceptor i : list) {
                okBuilder.addInterceptor(i);
            }
        }


        Boolean isDebug = builder.getDebugMode();
        // A null flag adds no logger at all. False adds one at Level.NONE, which logs nothing, and
        // true logs headers and bodies.
        if (isDebug != null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.level(isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            okBuilder.addInterceptor(interceptor);
        }

        CookieJar cookieJar = builder.getCookieJar();
        if (cookieJar != null) {
            okBuilder.cookieJar(cookieJar);
        }

        return okBuilder.build();
    }

    public T getApi() {
        return apiInterface;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public OkHttpClient getOkHttpClient() {
        // With no supplied client, Retrofit's call factory is the client built in
        // createClientAndSetParameter, so the cast holds. Otherwise the builder's client is read
        // again at call time.
        return (OkHttpClient) (builder.getOkHttpClient() == null ? retrofit.callFactory() : builder.getOkHttpClient());
    }
}
