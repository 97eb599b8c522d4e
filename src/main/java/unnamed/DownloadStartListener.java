/*
 * Adapts WebView's download callback to a DownloadCallback, rejecting null strings and boxing the
 * content length before passing all five values on unchanged.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final DownloadCallback listener;

    public DownloadStartListener(DownloadCallback downloadCallback) {
        this.listener = downloadCallback;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Each getClass() call throws NullPointerException on a null argument, so the callback
        // never receives a null string.
        url.getClass();
        userAgent.getClass();
        contentDisposition.getClass();
        mimeType.getClass();
        Long contentLengthValue = Long.valueOf(contentLength);
        this.listener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLengthValue);
    }
}
