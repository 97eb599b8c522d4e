/*
 * Holds one Android WebView WebResourceError as a single final field.
 */
package unnamed;

import android.webkit.WebResourceError;

public final class WebResourceErrorHolder {
    public final WebResourceError error;

    public WebResourceErrorHolder(final WebResourceError error) {
        this.error = error;
    }
}
