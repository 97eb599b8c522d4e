/*
 * Shows a web page full screen inside AgentWeb, reading the URL and a cutout-padding flag from
 * intent extras. The AgentWeb instance is built lazily. Its first use places the WebView in
 * webContainer and starts loading the URL, and initDataAfterPrepareLayoutView registers the
 * JavaScript bridge there. Pause, resume, destroy and key events are forwarded to AgentWeb, and
 * the back button walks web history before closing. Copy events posted on LiveEventBus under
 * EVENT_UPDATE_GLTF_JS show a toast while this activity observes them.
 */
package com.belnovik.libcore.base.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.activity.web.FullScreenWebViewModel
import com.belnovik.libcore.base.js.JsCallAndroidInterface
import com.belnovik.libcore.constant.ModelContent
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import top.quanotra.dynamicdomainsupport.manage.DomainManage
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import com.belnovik.libcore.databinding.ActivityLoadFullscreenWebBinding
import com.alibaba.fastjson.JSON

/**
 * Description : 全屏加载页面
 */
class CommonFullScreenWebUniversalActivity : KiriBaseMvvmActivity<FullScreenWebViewModel, ActivityLoadFullscreenWebBinding>() {
    /**
     * These are lazy so the intent is read only after the activity has received it. A missing
     * extra becomes an empty string or false.
     */
    private val loadingUrl: String by lazy { readLoadingUrl(this) }
    private val loadingTitle: String by lazy { readLoadingTitle(this) }
    private val needStatusBarPadding: Boolean by lazy { readNeedStatusBarPadding(this) }
    /**
     * Both clients exist from construction, so they are ready when createAgentWeb hands them to
     * the builder.
     */
    private val webViewClient = PageWebViewClient()
    private val webChromeClient = TitleWebChromeClient()
    /**
     * The first access builds the WebView and loads loadingUrl at once, so it must happen after
     * mBinding is available.
     */
    private val agentWeb: AgentWeb by lazy { createAgentWeb(this) }

    override val enableMultiLayoutStatus: Boolean
        get() = false
    override val layoutResourceId: Int
        get() = R.layout.activity_load_fullscreen_web

    /**
     * For str = abc this loads javascript:androidCallJS("abc"). str is placed between the quotes
     * as-is, so callers must pass text that fits inside a double-quoted JS string.
     */
    fun callJsFunction(str:String){
        agentWeb.urlLoader.loadUrl("javascript:androidCallJS(\""+str+"\")")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cutout padding is applied only when the intent asks for it and the device is on API 28
        // or higher, which is where displayCutout exists.
        if (needStatusBarPadding && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                applyDisplayCutoutInsets(this,view,insets)
            }
        }
        // observe(this) ties the subscription to this activity's lifecycle, so no manual
        // unregister is needed.
        LiveEventBus.get("EVENT_UPDATE_GLTF_JS",String::class.java).observe(this,{
            onCopyEventReceived(this,it)
        })
        //因为设置了设置true切换可能有白色，所以再次判断
        if(TextUtils.equals(DomainManage.getInstance().getSelectedDomain()?.webUrl,loadingUrl)
            ||TextUtils.equals(DynamicDomainSupportHelper.getInstance().defaultDomain.webUrl,loadingUrl)){
            // A null selected domain compares as unequal, so only the default-domain check can
            // match in that case.
            Glide.with(this).load(R.mipmap.ic_back).into(mBinding.ivBack)
        }

    }

    override fun initToolbar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .removeSupportAllView()
            .navigationBarDarkIcon(true)
            .init()
        // A second builder applies the full-screen, dark-font and keyboard settings after the
        // first init. Its own init() runs last.
        val immersionBar = ImmersionBar.with(this)
        if (enableFullScreenMode) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_BAR)
            immersionBar.transparentBar()
            immersionBar.fullScreen(true)
            immersionBar.fitsSystemWindows(false)
            immersionBar.navigationBarDarkIcon(true)
        }
        immersionBar.statusBarDarkFont(enableDarkFont)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.keyboardEnable(keyBoardEnable)
        immersionBar.init()
    }

    override fun initViewAfterPrepareLayoutView() {
    }

    override fun initDataAfterPrepareLayoutView() {
        // A missing or empty URL closes the page before the bridge and back listener are set up.
        if (loadingUrl.isEmpty()) {
            finishCurrentActivity()
            return
        }
        mBinding.ivBack.setOnClickListener { onBackClick(this,it) }
        // This is the first use of agentWeb in this method, so the page is created and loaded
        // here. Page scripts can then reach JsCallAndroidInterface under the name
        // kiriNativeBridge.
        agentWeb.jsInterfaceHolder.addJavaObject("kiriNativeBridge", JsCallAndroidInterface(agentWeb, this))
    }

    override fun onPause() {
        // The web view is paused before the activity itself, and onResume resumes it before super.
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override fun onDestroy() {
        // Teardown runs from the lifecycle hook, through disabling JavaScript and clearing history
        // and cache, to destroying the WebView and then AgentWeb itself.
        agentWeb.webLifeCycle.onDestroy()
        agentWeb.agentWebSettings?.webSettings?.javaScriptEnabled = false
        agentWeb.webCreator?.webView?.clearHistory()
        agentWeb.webCreator?.webView?.clearCache(true)
        agentWeb.webCreator?.webView?.removeAllViews()
        agentWeb.webCreator?.webView?.destroy()
        agentWeb.destroy()
        super.onDestroy()
        // Any error from clearing the autofill id is swallowed, so it cannot break destruction.
        try{
            window.decorView.autofillId = null
        }catch (e:Throwable){
        }

    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
        // The flag is set again on every resume of this page.
        ModelContent.guideOpenOtherAct = true
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb sees the key first, for example Back stepping through web history. Only keys it
        // does not handle reach the activity.
        return if (agentWeb.handleKeyEvent(keyCode, event)) true else super.onKeyDown(keyCode, event)
    }

    companion object {
        private fun readLoadingTitle(activity: CommonFullScreenWebUniversalActivity): String {
            return activity.intent.getStringExtra("KEY_H5LOADING_TITLE").orEmpty()
        }
        private fun onBackClick(
            activity: CommonFullScreenWebUniversalActivity,
            view: View
        ) {
            // back() returns false when there is no web history left, and only then is the
            // activity finished.
            if (!activity.agentWeb.back()) activity.finish()
        }
        private fun readLoadingUrl(activity: CommonFullScreenWebUniversalActivity): String {
            return activity.intent.getStringExtra("KEY_H5LOADING_URL").orEmpty()
        }

        private fun readNeedStatusBarPadding(activity: CommonFullScreenWebUniversalActivity): Boolean {
            return activity.intent.getBooleanExtra("KEY_NEED_STATUS_BAR_PADDING", false)
        }

        /**
         * The WebView fills webContainer and uses AgentWeb's default progress indicator and error
         * page. Strict security checks are on, the user is asked before other apps open, and
         * unknown URL schemes are intercepted. go() starts loading immediately.
         */
        private fun createAgentWeb(activity: CommonFullScreenWebUniversalActivity): AgentWeb {
            return AgentWeb.with(activity)
                .setAgentWebParent(activity.mBinding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(activity.webChromeClient)
                .setWebViewClient(activity.webViewClient)
                .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(activity.loadingUrl)
        }

        @RequiresApi(Build.VERSION_CODES.P)
        private fun applyDisplayCutoutInsets(
            activity: CommonFullScreenWebUniversalActivity,
            view: View,
            insets: WindowInsets
        ): WindowInsets {
            // For a notch with safeInsetTop = 80 and the other insets 0, the decor view gets top
            // padding 80. Insets are returned unconsumed either way.
            val displayCutout = insets.displayCutout
            if (displayCutout != null && !displayCutout.boundingRects.isEmpty()) {
                activity.window.decorView.setPadding(
                    displayCutout.safeInsetLeft,
                    displayCutout.safeInsetTop,
                    displayCutout.safeInsetRight,
                    displayCutout.safeInsetBottom
                )
            }
            return insets
        }

        private fun onCopyEventReceived(activity: CommonFullScreenWebUniversalActivity, it: String?) {
            try{
                // A null message skips parsing and compares null to "copySuccess", so no toast
                // appears. Malformed or non-object JSON throws and is ignored by the catch.
                if (it?.let { JSON.parseObject(it).getString("eventType") } == "copySuccess") {
                    activity.uiScope.launch {
                        ToastUtils.showShort(R.string.common_link_copied)
                    }
                }
            }catch (e:Throwable){}

        }
    }
}
