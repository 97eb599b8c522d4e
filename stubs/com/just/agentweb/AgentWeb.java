// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, io.github.justson:agentweb-core), which no registry serves here:
// a WebView placed in a parent view, its builder chain and the calls the app makes on it, under the library's names.
package com.just.agentweb;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {
    public enum SecurityType { STRICT_CHECK }

    final FrameLayout frame;
    final WebView webView;
    final int errorLayout, errorClickId;
    private final WebLifeCycle webLifeCycle;
    private View errorView;
    private boolean destroyed;

    AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, WebChromeClient chrome,
            WebViewClient client, int errorLayout, int errorClickId) {
        this.errorLayout = errorLayout;
        this.errorClickId = errorClickId;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        // Only JavaScript and DOM storage are switched on, whereas the library's default settings
        // also set zoom, caching, file access and more.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (client == null) client = new WebViewClient();
        client.agent = this;
        webView.setWebViewClient(client);
        // Without a chrome client the WebView keeps the platform default, not the library's own
        // chrome client that handles file choosers and the progress bar.
        if (chrome != null) webView.setWebChromeClient(chrome);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, lp);
        webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                if (destroyed) return;
                destroyed = true;
                webView.stopLoading();
                if (frame.getParent() != null) ((ViewGroup) frame.getParent()).removeView(frame);
                frame.removeAllViews();
                webView.destroy();
            }
        };
    }

    public static AgentBuilder with(Activity activity) { return new AgentBuilder(activity); }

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
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) { return keyCode == KeyEvent.KEYCODE_BACK && back(); }

    public void destroy() { webLifeCycle.onDestroy(); }

    public WebCreator getWebCreator() { return () -> webView; }

    public IAgentWebSettings getAgentWebSettings() { return () -> webView.getSettings(); }

    public WebLifeCycle getWebLifeCycle() { return webLifeCycle; }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> webView.addJavascriptInterface(object, name);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return js -> {
            if (Looper.myLooper() == Looper.getMainLooper()) webView.evaluateJavascript(js, null);
            else webView.post(() -> webView.evaluateJavascript(js, null));
        };
    }

    public IUrlLoader getUrlLoader() { return webView::loadUrl; }

    /**
     * The library's builder chain. The progress indicator, security type, way of opening other apps' links and
     * unknown-URL interception are accepted and have no effect here.
     */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;
        private WebChromeClient chrome;
        private WebViewClient client;
        private int errorLayout, errorClickId = -1;

        AgentBuilder(Activity activity) { this.activity = activity; }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.lp = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) { this.builder = builder; }

        public CommonBuilder useDefaultIndicator() { return new CommonBuilder(builder); }
        public CommonBuilder useDefaultIndicator(int color, int heightDp) { return new CommonBuilder(builder); }
    }

    public static class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) { this.builder = builder; }

        public CommonBuilder setWebChromeClient(WebChromeClient chrome) {
            builder.chrome = chrome;
            return this;
        }
        public CommonBuilder setWebViewClient(WebViewClient client) {
            builder.client = client;
            return this;
        }
        public CommonBuilder setMainFrameErrorView(int layout, int clickId) {
            builder.errorLayout = layout;
            builder.errorClickId = clickId;
            return this;
        }
        public CommonBuilder setSecurityType(SecurityType securityType) { return this; }
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) { return this; }
        public CommonBuilder interceptUnkownUrl() { return this; }

        /** Creates the web view inside the parent. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(builder.activity, builder.parent, builder.lp, builder.chrome,
                    builder.client, builder.errorLayout, builder.errorClickId));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) { this.agentWeb = agentWeb; }

        public PreAgentWeb ready() { return this; }

        /** Loads the URL and hands out the AgentWeb. */
        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
