// Stand-in for AgentWeb (com.just.agentweb), under the minified name the code uses for the class AgentWeb:
// a WebView placed in a parent view, with the calls the app makes on it. AgentWeb extends this class.
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class d {
    public enum g { STRICT_CHECK }

    final FrameLayout frame;
    final WebView webView;
    final int errorLayout, errorClickId;
    private final Parts parts = new Parts();
    private View errorView;
    private boolean destroyed;

    d(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, android.webkit.WebChromeClient chrome,
            WebViewClient client, int errorLayout, int errorClickId) {
        this.errorLayout = errorLayout;
        this.errorClickId = errorClickId;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (client == null) client = new m1_2();
        if (client instanceof m1_2) ((m1_2) client).agent = this;
        webView.setWebViewClient(client);
        if (chrome != null) webView.setWebChromeClient(chrome);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, lp);
    }

    public static AgentWeb.Builder A(Activity activity) { return new AgentWeb.Builder(activity); }

    /** Covers the page with the main-frame error layout; a click on it (or on its errorClickId view) reloads. */
    void showError() {
        if (errorLayout == 0 || errorView != null) return;
        errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayout, frame, false);
        View target = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
        if (target != null) target.setOnClickListener(v -> {
            frame.removeView(errorView);
            errorView = null;
            webView.reload();
        });
        frame.addView(errorView);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean c() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public boolean x(int keyCode, KeyEvent event) { return keyCode == KeyEvent.KEYCODE_BACK && c(); }

    public void f() { parts.onDestroy(); }

    public Parts t() { return parts; }
    public Parts j() { return parts; }
    public Parts u() { return parts; }
    public Parts q() { return parts; }
    public Parts s() { return parts; }
    public Parts p() { return parts; }

    /** The library's web creator, settings, life cycle, JS interface holder, JS caller and URL loader, in one object. */
    public class Parts {
        public WebView a() { return webView; }
        public WebView getWebView() { return webView; }
        public WebSettings b() { return webView.getSettings(); }
        public WebSettings getWebSettings() { return webView.getSettings(); }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            if (destroyed) return;
            destroyed = true;
            webView.stopLoading();
            if (frame.getParent() != null) ((ViewGroup) frame.getParent()).removeView(frame);
            frame.removeAllViews();
            webView.destroy();
        }

        /** Adds a JavaScript interface under the given name. */
        public void c(String name, Object object) { webView.addJavascriptInterface(object, name); }

        /** Runs a script ("javascript:..." included) in the page, on the main thread. */
        public void h(String js) {
            if (Looper.myLooper() == Looper.getMainLooper()) webView.evaluateJavascript(js, null);
            else webView.post(() -> webView.evaluateJavascript(js, null));
        }

        /** Loads a URL. */
        public void d(String url) { webView.loadUrl(url); }
    }
}
