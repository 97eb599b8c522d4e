/*
 * A vertical LinearLayout that inflates a layout holding a shared top frame, a fragment container
 * and two action icons. initView must be called with a FragmentManager before anything else here
 * works. It wires the icons to router calls, creates a FragmentHomeModel that is given the top
 * frame, and registers HomeStateEvents listeners. After a 500 ms delay it commits that fragment
 * into the container under the tag "fragmentHome", which getMyFragmentHome later looks up.
 * Size-change events reach the fragment as 0 or 1 unless a loading dialog is showing on the
 * current tab.
 */
package com.altetra.modelmodule.fragment.homewhole

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleOther
import com.altetra.modelmodule.R
import com.altetra.modelmodule.fragment.FragmentHomeModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.altetra.modelmodule.fragment.newFragments.LoadingDialogController

import event.HomeStateEvents

/**
 * Only the two-argument constructor exists, so the view is built through XML inflation with
 * attributes.
 */
@SuppressLint("ViewConstructor")
class TabLinearLayout(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    // 在 View 中定义协程作用域
    private val backgroundScope = CoroutineScope(Dispatchers.IO)
    /**
     * Runs the fragment transaction on the main thread after the delay has passed on the IO scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    /**
     * Set in init. Because inflate is given this layout as its root, it returns this layout
     * itself, so lookups search the inflated children.
     */
    private var rootView: View // 共享图层根

    // 跳转页面的viewpager view
    private var viewPager: ViewPager? = null
    // homeFragment对象
    var fragmentHome: FragmentHomeModel? = null
    // 当前fragment的加载对象
    var childFragmentManager: FragmentManager? = null

    init {
        orientation = VERTICAL
        rootView = inflate(context, R.layout.item_sub, this)
    }

    /**
     * 获取viewpager的实时对象
     */
    private fun currentInnerViewPager(): ViewPager? {


        // Finds a nested pager tagged "inner_" plus the outer pager's current page. For example,
        // page 2 gives "inner_2". It returns null while viewPager is unset.
        return viewPager?.findViewWithTag<ViewPager>("inner_${viewPager?.currentItem}")
    }


    /**
     * 获取fragment实时对象
     */
    fun getMyFragmentHome(): FragmentHomeModel? {
        // Reads the fragment back by the tag used at commit. It returns null before the delayed
        // transaction runs, or if a fragment of another type holds that tag.
        val fragmentHomeRealTime = childFragmentManager?.findFragmentByTag("fragmentHome")
        if (fragmentHomeRealTime is FragmentHomeModel) {
            return fragmentHomeRealTime
        }
        return null
    }

    /**
     * 初始化共享图层位置、插入fragment
     */
    fun initView(chd: FragmentManager) {
        // Kept so the delayed transaction and getMyFragmentHome both use this same manager.
        childFragmentManager = chd
        // 共享图层的view
        val topShareFrameLayout = rootView.findViewById<FrameLayout>(R.id.fl_tab)
        Log.i("tabdev", "initView:获取到的布局:之前:")
        val topFrameLayoutTest = rootView.findViewById<FrameLayout>(R.id.my_fragment_ly)
        Log.i("tabdev", "initView:获取到的布局: $topFrameLayoutTest")
        val iv_search = rootView.findViewById<AppCompatImageView>(R.id.aciv_search)
        val iv_more_action = rootView.findViewById<AppCompatImageView>(R.id.aciv_more_action)

        // 添加监听事件
        iv_search!!.setOnClickListener {
            // The tab title and index are read from shared ModelContent state at click time, not
            // when the listener is set.
            RouterModuleModel.naviToModelSearchActivity(
                it.context,
                ModelContent.currentItemTitle,
                ModelContent.currentItem
            )
        }
        iv_more_action!!.setOnClickListener {
            RouterModuleOther.naviToMultipleSelect(it.context)

        }
        fragmentHome = null
        // Each call creates a fresh fragment, so an earlier instance is no longer referenced by
        // this view.
        fragmentHome = FragmentHomeModel()
        fragmentHome?.setTopLayout(topShareFrameLayout!!)
        // These visibility and page-selection handlers are empty. Of the listeners set here, only
        // the size listener acts.
        HomeStateEvents.getInstance().setOnModelVisibilityListener {
        }
        HomeStateEvents.getInstance().setOnModelPageSelectedListener {
        }
        HomeStateEvents.getInstance().setOnOtherVisibilityListener {
        }
        HomeStateEvents.getInstance().setOnOtherPageSelectedListener {
        }
        //需要注册大小事件，分发下去
        HomeStateEvents.getInstance().setOnSizeChangeListener {
            Log.i("tabdev", "initView: 收到大小变化:${it}")
            // 判断是不是视频中，如果是，则不进行变更
            if (ModelContent.currentItem == 0 && LoadingDialogController.isShowingOnModelTab()) return@setOnSizeChangeListener
            if (ModelContent.currentItem == 1 || ModelContent.currentItem == 2) {
                if (LoadingDialogController.isShowingOnOtherTab()) return@setOnSizeChangeListener
            }
            // 否则大变小
            if (it) {
                // 大变小
                fragmentHome?.dispatchSmallAndBig(0)
            } else {
                // 小变大
                fragmentHome?.dispatchSmallAndBig(1)
            }
        }

        // The wait runs on IO and the fragment work then hops to Main. Nothing in this method
        // cancels either scope.
        backgroundScope.launch {
            // 手动添加一个短暂的延迟，等待布局稳定
            delay(500)
            // 使用 uiScope 来确保所有操作都在主线程执行
            uiScope.launch {
                try {
                    // 在执行 Fragment 事务前，检查目标容器 View 是否存活
                    val currentRootView = this@TabLinearLayout.rootView
                    val containerView = currentRootView.findViewById<FrameLayout>(R.id.my_fragment_ly)

                    // The transaction is skipped, not retried, so if the container is detached at
                    // this moment, the fragment is not added by this call.
                    if (containerView == null || !containerView.isAttachedToWindow) {
                        Log.w("TabLinearLayout", "容器视图不存在或已分离，跳过 Fragment 事务")
                        return@launch
                    }

                    // 检查 childFragmentManager 是否已经失效

                    if (this@TabLinearLayout.childFragmentManager?.isStateSaved == true) {
                        Log.w("TabLinearLayout", "FragmentManager 状态已保存或已销毁")
                        return@launch
                    }
                    if (this@TabLinearLayout.childFragmentManager?.isDestroyed == true) {
                        Log.w("TabLinearLayout", "FragmentManager 状态已保存或已销毁")
                        return@launch
                    }

                    // 检查 fragmentHome 是否为 null

                    if (this@TabLinearLayout.fragmentHome == null) {
                        Log.w("TabLinearLayout", "fragmentHome 为空")
                        return@launch
                    }

                    // The tag given here is the one getMyFragmentHome searches for.
                    childFragmentManager?.beginTransaction()
                        ?.replace(R.id.my_fragment_ly, fragmentHome!!, "fragmentHome")
                        ?.commit()
                } catch (e: Throwable) {
                    // 如果有任何地方抛出了异常，我们就在这里捕获它，防止App闪退
                    e.printStackTrace()
                }
            }

        }

    }

}
