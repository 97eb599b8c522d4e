/*
 * OkHttp interceptor that adds deviceType and token headers to each request and reacts to an error
 * code read from the JSON response body. Each interception runs under one ReentrantLock, so
 * concurrent calls run one at a time and lastRefreshTime is only touched while holding it. Codes
 * -5, -4 and -2 mark the session invalid with a matching reason. Code -3 retries with the current
 * token, or at most once per 60 seconds first fetches a new token through a separate anonymous
 * login request.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody$Companion$toRequestBody$3;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.RealInterceptorChain;

public final class TokenRefreshInterceptor implements Interceptor {
    public final AuthSessionWrapper session;
    public final ReentrantLock refreshLock = new ReentrantLock();
    /**
     * Starts at 0, so the first -3 code always falls outside the 60000 ms window.
     */
    public long lastRefreshTime = 0;

    @Override
    public final Response a(RealInterceptorChain chain) {
        ReentrantLock reentrantLock = this.refreshLock;
        reentrantLock.lock();
        try {
            Response response = proceedWithToken(chain, null);
            // A null code (empty or unparsable body, or no code field) returns the first response
            // unchanged.
            Integer maybeCode = parseErrorCode(response);
            if (maybeCode != null) {
                int errorCode = maybeCode.intValue();
                final AuthSessionWrapper authSessionWrapper = this.session;
                // Code -1 and any code not listed also return the first response unchanged.
                switch (errorCode) {
                    case -5:
                        ((SessionManager) authSessionWrapper.sessionProvider.get()).updateSession(SessionInvalidReason.KICK_OUT);
                        break;
                    case -4:
                        ((SessionManager) authSessionWrapper.sessionProvider.get()).updateSession(SessionInvalidReason.OTHER_DEVICE_LOGIN);
                        break;
                    case -3:
                        // The token is refreshed at most once a minute; otherwise the request is just retried
                        long currentTime = System.currentTimeMillis();
                        // With lastRefreshTime 1,000,000 and now 1,030,000 the gap is 30,000,
                        // below 60000, so the request is retried with whatever token the session
                        // holds.
                        if (currentTime - this.lastRefreshTime < 60000) {
                            response = proceedWithToken(chain, response);
                        } else {
                            // A refresh is tried only when the manager's ready state is true; the
                            // timestamp is reset either way, so a not-ready state also blocks a
                            // refresh for the next minute.
                            boolean found = ((SessionManager) authSessionWrapper.sessionProvider.get()).readyFlow.state.getValue().booleanValue() ? refreshToken() : false;
                            this.lastRefreshTime = System.currentTimeMillis();
                            if (found) {
                                response = proceedWithToken(chain, response);
                            } else {
                                // After a skipped or failed refresh the original -3 response is
                                // returned once TOKEN_EXPIRED is reported.
                                SessionManager sessionProvider = (SessionManager) authSessionWrapper.sessionProvider.get();
                                sessionProvider.updateSession(SessionInvalidReason.TOKEN_EXPIRED);
                            }
                        }
                        break;
                    case -2:
                        ((SessionManager) authSessionWrapper.sessionProvider.get()).updateSession(SessionInvalidReason.TOKEN_INVALID);
                        break;
                    case -1:
                        break;
                }
            }
            return response;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Decodes a copy of the buffered body and returns its top-level code as an Integer, or null. A
     * body whose Content-Encoding is exactly gzip is first rebuilt into a new buffer. Any
     * exception yields null.
     */
    public static Integer parseErrorCode(Response response) {
        ResponseBody responseBody = response.h().a().g;
        try {
            sr0 source = responseBody.m0();
            source.Y(Long.MAX_VALUE);
            cr0 buffer = source.a();
            if (Objects2.areEqual(response.f.a("Content-Encoding"), "gzip")) {
                ys3 gzipSource = new ys3(buffer.u());
                buffer = new cr0();
                buffer.w0(gzipSource);
            }
            MediaType contentType = responseBody.h();
            // The charset comes from the body's content type, falling back to UTF-8 when there is
            // no content type or it yields null.
            Charset UTF_8 = contentType != null ? contentType.a(StandardCharsets.UTF_8) : null;
            if (UTF_8 == null) {
                UTF_8 = StandardCharsets.UTF_8;
            }
            cr0 copy = buffer.u();
            String responseString = copy.T(copy.b_2, UTF_8);
            // An empty body gives null, the same as a body without a code field.
            if (responseString.length() == 0) {
                return null;
            }
            HttpClientHolder httpClientHolder = HttpClientHolder.instance;
            httpClientHolder.getClass();
            LocalizedText parsed = (LocalizedText) httpClientHolder.decodeFromString(sb4.a, responseString);
            LocalizedText codeValue = (LocalizedText) ParamValues.asJsonObject(parsed).get("code");
            if (codeValue != null) {
                return ParamValues.toInt(ParamValues.getPrimitive(codeValue));
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closes the earlier response, if any, before proceeding again. It then rebuilds the chain's
     * request with deviceType 1 and the session's token. The token is read at call time, so a
     * retry after a refresh carries the new one.
     */
    public final Response proceedWithToken(RealInterceptorChain chain, Response prevResponse) {
        if (prevResponse != null) {
            prevResponse.close();
        }
        Request.Builder builder = chain.e.a();
        builder.c.a("deviceType", "1");
        String token = this.session.getSessionToken();
        builder.c.a("token", token);
        return chain.b(new Request(builder));
    }

    /**
     * Sends a synchronous anonymous login POST, with the config id as both afKey and anonymousId.
     * Returns true only when response.p is true, the decoded code is 200 and data is non-null, and
     * the new token is then saved. A response whose p is false is closed. Any exception, including
     * a null token failing getClass, gives false.
     */
    public final boolean refreshToken() {
        OkHttpClient client = new OkHttpClient();
        ApiParam[] params = new ApiParam[]{
                new ApiParam("deviceType", "1"),
                new ApiParam("afKey", this.session.config.getId()),
                new ApiParam("anonymousId", this.session.config.getId())
        };
        RequestBody$Companion$toRequestBody$3 body = RequestBodies.create(params, RequestBodyType.JsonData);
        Request.Builder builder = new Request.Builder();
        builder.c("https://api.app.example/new/v1/app/user/open/anonymousLogin");
        builder.b("POST", body);
        builder.c.a("DeviceType", "1");
        Request request = new Request(builder);
        try {
            // A new default client has no interceptors, so this request does not pass back through
            // this one.
            Response response = FirebasePerfOkHttpClient.execute(new RealCall(client, request));
            boolean found = false;
            if (response.p) {
                String responseBodyString = response.g.j();
                HttpClientHolder instance = HttpClientHolder.instance;
                instance.getClass();
                LoginResponse loginResponse = (LoginResponse) instance.decodeFromString(LoginResponse.Companion.serializer(LoginData.Companion.serializer()), responseBodyString);
                if (loginResponse.code == 200) {
                    Object data = loginResponse.data;
                    if (data != null) {
                        LoginData loginData = (LoginData) data;
                        String token = loginData.token;
                        token.getClass();
                        this.session.saveToken(token);
                        found = true;
                    }
                }
                return found;
            } else {
                response.close();
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public TokenRefreshInterceptor(final AuthSessionWrapper session) {
        // A null session throws NullPointerException here.
        session.getClass();
        this.session = session;
    }
}
