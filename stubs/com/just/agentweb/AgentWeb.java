// Stand-in for AgentWeb (com.just.agentweb.AgentWeb) and its builder chain, under the library's names and the
// minified ones the code also calls. The web view itself is in d.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

public class AgentWeb extends d {
    public enum g { STRICT_CHECK }
    public enum SecurityType { STRICT_CHECK }

    AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, android.webkit.WebChromeClient chrome,
            WebViewClient client, int errorLayout, int errorClickId) {
        super(activity, parent, lp, chrome, client, errorLayout, errorClickId);
    }

    public static Builder with(Activity activity) { return new Builder(activity); }

    public Parts getWebCreator() { return t(); }
    public Parts getAgentWebSettings() { return j(); }
    public Parts getWebLifeCycle() { return u(); }

    /**
     * One builder for the library's AgentBuilder, IndicatorBuilder, CommonBuilder and PreAgentWeb steps. The
     * progress indicator, security type, way of opening other apps' links and unknown-URL interception are
     * accepted and have no effect here.
     */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams lp;
        private android.webkit.WebChromeClient chrome;
        private WebViewClient client;
        private int errorLayout, errorClickId = -1;
        private AgentWeb agentWeb;

        Builder(Activity activity) { this.activity = activity; }

        public Builder n0(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.lp = lp;
            return this;
        }
        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) { return n0(parent, lp); }
        public Builder e(int color, int heightDp) { return this; }
        public Builder useDefaultIndicator(int color, int heightDp) { return this; }
        public Builder c() { return this; }
        public Builder ready() { return this; }
        public Builder p(android.webkit.WebChromeClient chrome) {
            this.chrome = chrome;
            return this;
        }
        public Builder setWebChromeClient(android.webkit.WebChromeClient chrome) { return p(chrome); }
        public Builder s(WebViewClient client) {
            this.client = client;
            return this;
        }
        public Builder k(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }
        public Builder setMainFrameErrorView(int layout, int clickId) { return k(layout, clickId); }
        public Builder o(Enum<?> securityType) { return this; }
        public Builder setSecurityType(Enum<?> securityType) { return this; }
        public Builder m(Enum<?> openOtherPageWays) { return this; }
        public Builder setOpenOtherPageWays(Enum<?> openOtherPageWays) { return this; }
        public Builder f() { return this; }
        public Builder interceptUnkownUrl() { return this; }

        /** Creates the web view inside the parent. */
        public Builder e() {
            if (agentWeb == null) agentWeb = new AgentWeb(activity, parent, lp, chrome, client, errorLayout, errorClickId);
            return this;
        }
        public Builder createAgentWeb() { return e(); }

        /** Loads the URL and hands out the AgentWeb. */
        public AgentWeb b(String url) {
            e();
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
        public AgentWeb go(String url) { return b(url); }
    }
}
