/*
 * An OkHttp ResponseBody that reports a fixed media type and content length but cannot be read:
 * source() always throws IllegalStateException, so only its metadata is usable.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ConvertedResponseBody extends ResponseBody {
    public final long contentLength;
    public final MediaType mediaType;

    /**
     * The length is stored exactly as given, with no range check.
     */
    public ConvertedResponseBody(MediaType mediaType, long j) {
        this.mediaType = mediaType;
        this.contentLength = j;
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.contentLength;
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override // okhttp3.ResponseBody
    public final sr0 source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
