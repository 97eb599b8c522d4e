/*
 * OkHttp interceptor that rewrites every outgoing request with a fixed set of headers collected
 * through its Builder before the chain continues.
 */
package top.quanotra.dynamicdomainsupport.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上通用请求头
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * Header name to value; a later map passed to addHeaderParamsMap overwrites an earlier value
     * for the same name.
     */
    private final Map<String, String> headerParamsMap = new HashMap<>();

    private BasicParamsInterceptor() {
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : headerParamsMap.entrySet()) {
            // header replaces any header of the same name already on the request instead of adding
            // a second one.
            request.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(request.build());
    }

    public static class Builder {
        /**
         * The builder fills one interceptor instance, and build returns that same instance each
         * time.
         */
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addHeaderParamsMap(Map<String, String> headerParamsMap) {
            // putAll copies the entries, so later changes to the caller's map are not seen.
            interceptor.headerParamsMap.putAll(headerParamsMap);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
