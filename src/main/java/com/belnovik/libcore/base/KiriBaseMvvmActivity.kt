/*
 * Sets up each MVVM screen for edge-to-edge drawing, including the display-cutout area on API 28
 * and later, and patches the orientation on API 26. The toolbar root is added only by
 * initToolbar3, whose back button is debounced and goes through onBackPressed. On the first
 * resume, observers for two LiveEventBus events are registered. Every stop records
 * LAST_STOP_PAGE_TIME and dismisses pending toasts. applyRefreshHeaderTexts has to be called
 * explicitly; nothing in the lifecycle does it.
 */
package com.belnovik.libcore.base

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.enableEdgeToEdge
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import com.belnovik.libcore.databinding.ViewToolbarCommonBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel


import top.quanotra.mkbaselib.base.mvvm.MKBaseMvvmActivity
import top.quanotra.mkbaselib.base.mvvm.MKBaseViewModel
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.blankj.utilcode.util.ClickUtils

import com.belnovik.libcore.util.OreoOrientationHelper
import com.belnovik.libcore.config.LAST_STOP_PAGE_TIME

/**
 * MVVM counterpart of KiriBaseBindingCompactActivity, with the same toolbar and account-event
 * handling. It adds coroutine scopes that are cancelled in onDestroy.
 */
@SuppressLint("All")
abstract class KiriBaseMvvmActivity<VM : MKBaseViewModel<*>, BD : ViewDataBinding> :
    MKBaseMvvmActivity<VM, BD>() {
    private var toolbarInitialized = false
    /**
     * Only stored and returned through setToolbarShown and isToolbarShown; this class changes no
     * layout from it.
     */
    private var toolbarShown = false

    private var keepAliveOnUserDeleted = false
    /**
     * Read each time an EVENT_USER_DELETED event arrives; a subclass overrides this to return true
     * to keep the screen open.
     */
    open fun isKeepAliveOnUserDeleted() = keepAliveOnUserDeleted

    /**
     * Set on the first onResume and never reset, so the two observers are registered only once per
     * instance.
     */
    private var liveEventsObserved = false

    private var keepAliveOnGuestLogin = false
    open fun isKeepAliveOnGuestLogin() = keepAliveOnGuestLogin

    /**
     * 用于非关联UI的后台运算
     */
    val backgroundScope = CoroutineScope(Dispatchers.Default)

    /**
     * uiScope and mainScope both run on the main thread but are separate scopes, each cancelled on
     * its own in onDestroy.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    val mainScope = CoroutineScope(Dispatchers.Main)
    /**
     * For blocking work; like the other scopes, nothing launched here outlives onDestroy, and
     * launches made after cancellation do not run.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Inflated without a parent on first access and kept for the activity's life; initToolbar3
     * attaches its root.
     */
    val toolbarBinding by lazy {
        inflateToolbarBinding(this)
    }

    private fun inflateToolbarBinding(activity: KiriBaseMvvmActivity<*, *>): ViewToolbarCommonBinding {
        return DataBindingUtil.inflate<ViewToolbarCommonBinding>(
            activity.layoutInflater,
            R.layout.view_toolbar_common,
            null,
            false
        )
    }

    /**
     * 添加工具栏右侧操作按钮
     */
    fun addToolbarRightActionView(
        views: Array<View>,
        rightMargin: Int = 0,
    ) {
        views.forEach {
            val screenActionViewLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Only the right margin is set, in pixels, so rightMargin 8 leaves 8 px after each
                // view.
                setMargins(0, 0, rightMargin, 0)
            }
            it.layoutParams = screenActionViewLayoutParams
            // Each view must have no parent yet, or addView throws.
            toolbarBinding.llRightActionView.addView(it)
        }

    }

    /**
     * 使用默认返回按钮
     */
    fun initToolbar3(topFrameView: FrameLayout, title: String) {
        // Prevents the root from being added a second time, since it already has a parent after
        // the first call.
        if (toolbarInitialized) {
            return
        }
        initImmersionBar(topFrameView)

        topFrameView.addView(toolbarBinding.root)
        if (title.isEmpty()) {
            toolbarBinding.actvTitle.visibility = View.GONE
        } else {
            toolbarBinding.actvTitle.visibility = View.VISIBLE
            toolbarBinding.actvTitle.text = title
        }
        // The blankj global debounce ignores further clicks within 500 ms of an accepted one, so a
        // double tap triggers one back action.
        ClickUtils.applyGlobalDebouncing(toolbarBinding.acivBack, 500) {
            // Goes through onBackPressed, which this class does not override, so no slide-out
            // animation is set here.
            onBackPressed()
        }
        toolbarInitialized = true
    }

    /**
     * Dark status-bar text is used only while the system is not in dark mode.
     */
    override val enableDarkFont: Boolean
        get() = !MKDarkModeUtils.isDarkMode(mContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 26 exactly, and before super.onCreate, the orientation helper is consulted
        // and applied.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val helper = OreoOrientationHelper
            if (helper.needsOrientationFix(this)) {
                helper.fixOrientation(this)
            }
        }
        super.onCreate(savedInstanceState)
        // Lets the window lay out into the display-cutout area; the attribute exists only from API
        // 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        }
        // Draws the content behind the system bars; together with the cutout mode, screens must
        // pad for insets themselves.
        enableEdgeToEdge()
    }

    override fun onDestroy() {
        // The scopes are cancelled after the base class's onDestroy, and any throwable from
        // cancelling is ignored so destruction still completes.
        super.onDestroy()
        try {
            uiScope.cancel()
            backgroundScope.cancel()
            mainScope.cancel()
            ioScope.cancel()
        } catch (_: Throwable) {
        }

    }

    /**
     * These are static fields, so the strings apply to every ClassicsHeader and ClassicsFooter in
     * the process, not only to this screen.
     */
    fun applyRefreshHeaderTexts() {
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.zhengzaishuaxin)
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.zhengzaijiazhai)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.zhengzaishuaxin)
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.zhengzaijiazhai)
    }

    override fun onResume() {
        super.onResume()
        // 进入与退出的动画
        overridePendingTransition(0, 0)
        // Unlike the binding base, the zero animation above is applied on every resume with no
        // opt-out.
        if (liveEventsObserved) return
        liveEventsObserved = true
        // 订阅 liveEventBus
        LiveEventBus.get("EVENT_USER_DELETED", Boolean::class.java).observe(this) {
            if (isKeepAliveOnUserDeleted()) {
                return@observe
            }
            // Reached only when isKeepAliveOnUserDeleted returns false at the moment the event
            // arrives.
            finishCurrentActivity(false)
        }
        LiveEventBus.get("EVENT_GUEST_USER_LOGINED", Boolean::class.java).observe(this) {
            if (!isKeepAliveOnGuestLogin()) {
                finishCurrentActivity(false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // 记录页面 onStop 的时间点
        LAST_STOP_PAGE_TIME = System.currentTimeMillis()
        try {
            // Dismisses any toast still showing so it does not stay over the next screen; errors
            // from cancelling are ignored.
            ToastUtils.cancel()
        } catch (_: Throwable) {
        }
    }

    fun setToolbarShown(toolbarShown: Boolean) {
        this.toolbarShown = toolbarShown
    }

    /**
     * Setting true makes initToolbar3 return without adding the toolbar.
     */
    fun setToolbarInitialized(toolbarInitialized: Boolean) {
        this.toolbarInitialized = toolbarInitialized
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26 the request is logged and dropped, which matches the orientation fix in
        // onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Log.i("", "void calling setRequestedOrientation when Oreo.")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }

    }

    fun isToolbarShown(): Boolean {
        return toolbarShown
    }

    fun isToolbarInitialized(): Boolean {
        return toolbarInitialized
    }
}
