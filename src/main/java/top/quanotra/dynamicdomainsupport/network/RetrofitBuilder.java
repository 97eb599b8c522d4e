/*
 * Holds the settings ApiCore reads to build its Retrofit and OkHttp client: the request interface,
 * base URL, converter factories, common parameters, interceptors, cookie jar, debug flag, timeouts
 * and an optional prebuilt client. Each static create overload sets the interface and base URL
 * plus a different subset of the rest. Anything left unset stays null, and ApiCore treats null as
 * absent. The setters can change any value before the builder is handed to ApiCore, which builds
 * from them in its constructor.
 */
package top.quanotra.dynamicdomainsupport.network;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;

/**
 * 需要注入请求接口、baseUrl
 */
public final class RetrofitBuilder<T> {
    /**
     * Must be an interface type, because it is passed to Retrofit.create. Null is not checked
     * here.
     */
    private Class<T> requestInterface;

    /**
     * 转换工厂类，JSON、XML、Proto buff都可以,默认gson
     */
    private List<Converter.Factory> factoryList;

    /**
     * 通用参数，可选
     */
    private Map<String, String> commonParameters;

    /**
     * base url,必传
     */
    private String baseUrl;

    /**
     * When this is non-null, ApiCore uses the client unchanged and skips every client option,
     * including common parameters, interceptors, the cookie jar, the debug flag and the timeouts.
     */
    private OkHttpClient okHttpClient;

    /**
     * 拦截器列表，可选
     */
    private List<Interceptor> interceptorList;

    /**
     * cookie管理类，可选
     */
    private CookieJar cookieJar;

    /**
     * 是否开启debug模式，打印请求日志，可选默认null,不显示
     */
    private Boolean isDebugMode;

    /**
     * 设置超时时间，不用设置的可以不制定
     */
    private long timeOutTime = 10L;//SECONDS
    /**
     * Pairs with timeOutTime. No create overload sets either one, so without the setters the
     * connect, read and write timeouts are each 10 seconds.
     */
    private TimeUnit timeUnit = TimeUnit.SECONDS;

    /**
     * 是否允许代理
     */
    private Boolean isAllowProxy = true;


    /**
     * The minimal form leaves everything except the interface, URL and debug flag null. ApiCore
     * then uses Gson and a client that has only the timeouts and, if the flag is non-null, the
     * logger.
     */
    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, Boolean setDebugMode) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.isDebugMode = setDebugMode;
        return builder;
    }

    /**
     * Adds common parameters. ApiCore treats an empty map the same as null.
     */
    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, Map<String, String> commonParameters, Boolean setDebugMode) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.isDebugMode = setDebugMode;
        builder.commonParameters = commonParameters;
        return builder;
    }

    /**
     * A non-empty factory list replaces the default Gson converter.
     */
    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, List<Converter.Factory> factoryList, Boolean setDebugMode) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.isDebugMode = setDebugMode;
        builder.factoryList = factoryList;
        return builder;
    }

    /**
     * The lists and the map are stored by reference, so changes the caller makes to them before
     * ApiCore is built are picked up.
     */
    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList, List<Interceptor> interceptorList, Boolean setDebugMode) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.isDebugMode = setDebugMode;
        builder.commonParameters = commonParameters;
        builder.factoryList = factoryList;
        builder.interceptorList = interceptorList;
        return builder;
    }

    /**
     * This is the only overload that sets a cookie jar.
     */
    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList, List<Interceptor> interceptorList, CookieJar cookieJar, Boolean setDebugMode) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.isDebugMode = setDebugMode;
        builder.commonParameters = commonParameters;
        builder.factoryList = factoryList;
        builder.interceptorList = interceptorList;
        builder.cookieJar = cookieJar;
        return builder;
    }

    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList, Boolean setDebugMode) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.isDebugMode = setDebugMode;
        builder.commonParameters = commonParameters;
        builder.factoryList = factoryList;
        return builder;
    }

    /**
     * Takes no debug flag, so it stays null. Because the client is non-null, ApiCore ignores
     * commonParameters here and uses only the factories, interface and base URL.
     */
    public static <T> RetrofitBuilder<T> create(Class<T> requestInterface, String baseUrl, Map<String, String> commonParameters, List<Converter.Factory> factoryList, OkHttpClient okHttpClient) {
        RetrofitBuilder<T> builder = new RetrofitBuilder<>();
        builder.requestInterface = requestInterface;
        builder.baseUrl = baseUrl;
        builder.commonParameters = commonParameters;
        builder.okHttpClient = okHttpClient;
        builder.factoryList = factoryList;
        return builder;
    }

    public Class<T> getRequestInterface() {
        return requestInterface;
    }

    public void setRequestInterface(Class<T> requestInterface) {
        this.requestInterface = requestInterface;
    }

    public List<Converter.Factory> getFactoryList() {
        return factoryList;
    }

    public void setFactoryList(List<Converter.Factory> factoryList) {
        this.factoryList = factoryList;
    }

    public Map<String, String> getCommonParameters() {
        return commonParameters;
    }

    public void setCommonParameters(Map<String, String> commonParameters) {
        this.commonParameters = commonParameters;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public List<Interceptor> getInterceptorList() {
        return interceptorList;
    }

    public void setInterceptorList(List<Interceptor> interceptorList) {
        this.interceptorList = interceptorList;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }

    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public Boolean getDebugMode() {
        return isDebugMode;
    }

    /**
     * Pass null rather than false to leave the logging interceptor out entirely.
     */
    public void setDebugMode(Boolean debugMode) {
        isDebugMode = debugMode;
    }

    public long getTimeOutTime() {
        return timeOutTime;
    }

    /**
     * OkHttp treats zero as no timeout and throws on a negative value when ApiCore builds the
     * client.
     */
    public void setTimeOutTime(long timeOutTime) {
        this.timeOutTime = timeOutTime;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }


}
