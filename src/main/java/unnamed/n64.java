/*
 * ResponseHandler wrapper that records response details into mn6 before delegating to the wrapped
 * handler. It stores the value from fr9.b and the status code, plus the content length and type
 * when nn6 finds them. It then calls c.b() and returns the wrapped handler's result.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class n64 implements ResponseHandler {
    public final ResponseHandler a;
    public final fr9 b;
    public final mn6 c;

    public n64(ResponseHandler a, fr9 b, mn6 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object handleResponse(HttpResponse response) throws IOException {
        this.c.i(this.b.b());
        this.c.d(response.getStatusLine().getStatusCode());
        Long contentLength = nn6.a(response);
        // Length and type are recorded only when nn6 returns non-null for them.
        if (contentLength != null) {
            this.c.h(contentLength);
        }
        String contentType = nn6.b(response);
        if (contentType != null) {
            this.c.g(contentType);
        }
        this.c.b();
        return this.a.handleResponse(response);
    }
}
