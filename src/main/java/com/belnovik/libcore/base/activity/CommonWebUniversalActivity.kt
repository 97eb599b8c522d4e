/*
 * Shows a titled web page whose address and title arrive as intent extras. The url is read lazily.
 * The AgentWeb instance is built on first access, which also attaches the web view to llRoot and
 * starts loading. initDataAfterInflateLayout either makes that first access or finishes the screen
 * when the url is empty, and the lifecycle and key hooks check the url before they touch agentWeb.
 */
package com.belnovik.libcore.base.activity

import android.view.KeyEvent
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.belnovik.libcore.databinding.ActivityLoadWebBinding

/**
 * Description : 带标题栏的网页,参数 KEY_H5LOADING_URL / KEY_H5LOADING_TITLE,由 WebViewUtils.jump 打开
 */
class CommonWebUniversalActivity : KiriBaseBindingCompactActivity<ActivityLoadWebBinding>() {
    /**
     * A missing extra becomes "" rather than null, and the emptiness checks below rely on that.
     */
    private val loadingUrl: String by lazy { intent.getStringExtra("KEY_H5LOADING_URL").orEmpty() }
    private val agentWeb: AgentWeb by lazy {
        // Building and loading happen together, because go(loadingUrl) runs inside the lazy block;
        // the first read of agentWeb both builds the web view and loads the page.
        AgentWeb.with(this)
            .setAgentWebParent(mBinding.llRoot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setWebChromeClient(TitleWebChromeClient())
            .setWebViewClient(PageWebViewClient())
            .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(loadingUrl)
    }

    override val enableMultiLayoutStatus: Boolean
        get() = false
    override val layoutResourceId: Int
        get() = R.layout.activity_load_web

    override fun initToolbar() {
        // A missing title extra shows as empty text.
        initToolbar2(mBinding.flToolbar, intent.getStringExtra("KEY_H5LOADING_TITLE").orEmpty())
    }

    override fun initViewAfterInflateLayout() {
    }

    override fun initDataAfterInflateLayout() {
        // An empty url has nothing to show.
        if (loadingUrl.isEmpty()) {
            // Returning here keeps agentWeb unread, so no web view is built for an empty url.
            finishCurrentActivity()
            return
        }
        // Reading the property is the whole point: it forces the lazy block to build the web view
        // and load the url.
        agentWeb
    }

    override fun onPause() {
        // The guard keeps a screen with an empty url from building the web view just to forward a
        // lifecycle call; onResume and onDestroy use the same check.
        if (loadingUrl.isNotEmpty()) agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (loadingUrl.isNotEmpty()) agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        if (loadingUrl.isNotEmpty()) agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    // Back goes through the page history first.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The && short-circuits, so with an empty url the key goes straight to the activity. With
        // a url, the key reaches the activity only when AgentWeb does not consume it.
        return if (loadingUrl.isNotEmpty() && agentWeb.handleKeyEvent(keyCode, event)) true else super.onKeyDown(keyCode, event)
    }
}
