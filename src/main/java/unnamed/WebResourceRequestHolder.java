/*
 * Keeps one WebResourceRequest in a final field so it can be passed around as a single object.
 */
package unnamed;

import android.webkit.WebResourceRequest;

public final class WebResourceRequestHolder {
    public final WebResourceRequest request;

    public WebResourceRequestHolder(WebResourceRequest webResourceRequest) {
        this.request = webResourceRequest;
    }
}
