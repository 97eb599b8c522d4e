/*
 * Base for data-binding screens that adds a shared toolbar, exit animations and handling of
 * account events. The toolbar binding is inflated lazily and stays detached until initToolbar2 or
 * initToolbarWithIcon adds its root to a frame the caller gives; action views can be added before
 * or after that. Each instance registers with KiriActivityUtil in onCreate and leaves it in
 * onDestroy. It subscribes once to two LiveEventBus events on its first resume and stamps
 * LAST_STOP_PAGE_TIME on every stop. On API 26 the orientation is patched before creation, and
 * later requests to change orientation are ignored.
 */
package com.belnovik.libcore.base

import com.belnovik.libcore.util.KiriActivityUtil
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.ColorUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R

import com.belnovik.libcore.databinding.ViewToolbarCommonBinding


import top.quanotra.mkbaselib.base.MKBaseBindingCompactActivity
import top.quanotra.mkbaselib.utils.MKDarkModeUtils

import com.belnovik.libcore.util.OreoOrientationHelper
import com.belnovik.libcore.config.LAST_STOP_PAGE_TIME

abstract class KiriBaseBindingCompactActivity<BD : ViewDataBinding> : MKBaseBindingCompactActivity<BD>() {

    /**
     * Private and never set to true here, so a subclass turns the slide-out exit on by overriding
     * isSlideOutEnabled.
     */
    private var slideOutEnabled = false
    /**
     * With these defaults left false, every screen closes on the matching account event unless a
     * subclass overrides the getter to return true.
     */
    private var keepAliveOnUserDeleted = false
    private var toolbarInitialized = false
    private var keepAliveOnGuestLogin = false
    /**
     * Guards the one-time subscription in onResume and is never reset, so coming back to the
     * screen adds no further observers.
     */
    private var liveEventsObserved = false
    /**
     * Always true here; a subclass changes it only by overriding isTransitionEnabled.
     */
    private val transitionEnabled = true

    /**
     * Created on first access, which may come from addToolbarRightActionView before any init
     * method; the activity then reuses that one binding for its whole life.
     */
    val toolbarBinding by lazy {
        inflateToolbarBinding(this)
    }

    private fun inflateToolbarBinding(activity: KiriBaseBindingCompactActivity<*>): ViewToolbarCommonBinding {
        // No parent and attachToRoot false leave the root detached, so an init method can add it
        // to whatever frame the screen provides.
        return DataBindingUtil.inflate<ViewToolbarCommonBinding>(
            activity.layoutInflater,
            R.layout.view_toolbar_common,
            null,
            false
        )
    }

    /**
     * Asks for dark status-bar text only while the system is not in dark mode.
     */
    override val enableDarkFont: Boolean
        get() = !MKDarkModeUtils.isDarkMode(mContext)

    /**
     * 添加工具栏右侧操作按钮
     */
    fun addToolbarRightActionView(
        views: Array<View>,
        rightMargin: Int = 0,
    ) {
        views.forEach {
            // Each view gets its own params: its width wraps its content, its height fills the
            // action row, and only the right margin is set, so rightMargin 8 leaves 8 px after
            // every view.
            val screenActionViewLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(0, 0, rightMargin, 0)
            }
            it.layoutParams = screenActionViewLayoutParams
            // addView throws if a view already has a parent, so each view passed in must be
            // detached.
            toolbarBinding.llRightActionView.addView(it)
        }
    }

    fun finishWithTransition() {
        // The animation is overridden straight after finishing: enter 0 and R.anim.slide_out slide
        // the leaving screen away while the screen beneath it appears without animation.
        finishCurrentActivity()
        if (isSlideOutEnabled()) {
            overridePendingTransition(0, R.anim.slide_out)
        }
    }

    open fun isSlideOutEnabled(): Boolean {
        return slideOutEnabled
    }

    open fun isKeepAliveOnUserDeleted(): Boolean {
        return keepAliveOnUserDeleted
    }

    open fun isKeepAliveOnGuestLogin(): Boolean {
        return keepAliveOnGuestLogin
    }

    open fun isTransitionEnabled(): Boolean {
        return transitionEnabled
    }

    fun isToolbarInitialized(): Boolean {
        return toolbarInitialized
    }

    fun setToolbarInitialized(toolbarInitialized: Boolean) {
        this.toolbarInitialized = toolbarInitialized
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Same exit animation as finishWithTransition, applied after the system back handling.
        if (isSlideOutEnabled()) {
            overridePendingTransition(0, R.anim.slide_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 26 exactly, and before super.onCreate, the helper checks whether the
        // orientation needs fixing and fixes it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            val helper = OreoOrientationHelper
            if (helper.needsOrientationFix(this)) {
                helper.fixOrientation(this)
            }
        }
        super.onCreate(savedInstanceState)
        // Added after super.onCreate and removed before super.onDestroy, so the registry holds the
        // activity only between those two calls.
        KiriActivityUtil.add(this)
    }

    override fun onDestroy() {
        KiriActivityUtil.remove(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Zero enter and exit resources suppress the transition animation; a subclass can skip
        // this by overriding isTransitionEnabled.
        if (isTransitionEnabled()) {
            overridePendingTransition(0, 0)
        }
        if (liveEventsObserved) return
        liveEventsObserved = true
        // 订阅 liveEventBus
        LiveEventBus.get("EVENT_USER_DELETED", Boolean::class.java).observe(this) {
            if (isKeepAliveOnUserDeleted()) {
                return@observe
            }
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
    }

    /**
     * On API 26 the request is only logged and dropped, which matches the orientation fix done in
     * onCreate.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Log.i("", "void calling setRequestedOrientation when Oreo.")
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }

    }

    /**
     * 使用默认返回按钮
     */
    fun initToolbar2(topFrameView: FrameLayout, title: String) {
        // Stops the root from being added a second time; calling setToolbarInitialized(true) first
        // makes this method do nothing.
        if (isToolbarInitialized()) {
            return
        }
        initImmersionBar(topFrameView)
        topFrameView.addView(toolbarBinding.root)
        // An empty title hides the title view rather than showing blank text.
        if (title.isEmpty()) {
            toolbarBinding.actvTitle.visibility = View.GONE
        } else {
            toolbarBinding.actvTitle.visibility = View.VISIBLE
            toolbarBinding.actvTitle.text = title
        }
        // Goes through finishWithTransition, so the slide-out exit applies whenever it is enabled.
        toolbarBinding.acivBack.setOnClickListener {
            finishWithTransition()
        }
        toolbarInitialized = true
    }

    /**
     * 带图标返回按钮
     */
    fun initToolbarWithIcon(topFrameView: FrameLayout, title: String, imageResId: Int) {
        if (isToolbarInitialized()) {
            return
        }

        initImmersionBar(topFrameView)
        topFrameView.addView(toolbarBinding.root)
        if (title.isEmpty()) {
            toolbarBinding.actvTitle.visibility = View.GONE
        } else {
            toolbarBinding.actvTitle.visibility = View.VISIBLE
            toolbarBinding.actvTitle.text = title
            // White is applied only when a title is shown; an empty title leaves the colour
            // unchanged.
            toolbarBinding.actvTitle.setTextColor(ColorUtils.getColor(R.color.ps_color_white))
        }
        toolbarBinding.acivBack.setImageResource(imageResId)
        // Calls finishCurrentActivity directly, so unlike initToolbar2 no slide-out animation is
        // set.
        toolbarBinding.acivBack.setOnClickListener {
            finishCurrentActivity()
        }
        toolbarInitialized = true
    }
}
