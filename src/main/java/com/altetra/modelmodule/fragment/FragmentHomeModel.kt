/*
 * Hosts a three-page ViewPager (scans, 3DGS, drafts) under a tab widget, moves between pages on
 * event-bus messages, and switches the shown page into and out of a selection mode. initView
 * builds the tab widget, whose data provider supplies the three child fragments, created once and
 * cached. Each child reports selection changes through a CountChangeListener, which updates the
 * title, changes layouts and forwards to the outer selectionListener. Every page lookup indexes
 * the provider's fragmentList with the ViewPager's current item, so those indices must match the
 * list order. Page selection also writes ModelContent.currentItem and currentItemTitle, and the
 * two coroutine scopes are cancelled in onDestroy.
 */
package com.altetra.modelmodule.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseLazyBindingFragment
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.intf.IPageChangedEvent
import com.belnovik.libcore.helper.intf.MultipleChoiceFragment
import com.altetra.modelmodule.fragment.newFragments.Fragment3dgs
import com.altetra.modelmodule.fragment.newFragments.FragmentDraft
import com.altetra.modelmodule.fragment.newFragments.FragmentScans
import com.altetra.modelmodule.databinding.FragmentHomeModelBinding as HomeModelBinding
import com.belnovik.libcore.tab_indicator.HomeModelTabIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import com.altetra.modelmodule.fragment.newFragments.CountChangeListener
import com.belnovik.libcore.theme.NormalMainTabBarTheme
import com.belnovik.libcore.theme.MainTabBarTheme
import com.belnovik.libcore.theme.Christmas2022MainTabBarTheme
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.widget.tab.commontab.CommonTabWidget
import top.quanotra.mkbaselib.widget.tab.commontab.tabinst.BaseTabIndicator
import com.belnovik.libcore.util.SafeSPUtils

class FragmentHomeModel : KiriBaseLazyBindingFragment<HomeModelBinding>() {

    /**
     * External container for the tab widget. It only takes effect if set before initView runs;
     * otherwise the tabs go into the binding's tabContainer.
     */
    var topFrameLayout: FrameLayout? = null
    private var scansFragment: FragmentScans? = null
    private var fragment3dgs: Fragment3dgs? = null
    private var draftFragment: FragmentDraft? = null
    /**
     * Assigned in initView. Every page lookup goes through its onDataProvider, so those lookups
     * fail until initView has run.
     */
    private var tabWidget: CommonTabWidget? = null

    /**
     * Receives every count and mode event from whichever child fragment reports, after this
     * fragment has reacted to it.
     */
    var selectionListener: CountChangeListener? = null

    private var multiLayoutEnabled = false

    fun setTopLayout(topLayout: FrameLayout) {
        topFrameLayout = topLayout
    }

    private fun createTheme(): MainTabBarTheme {
        // This is read once when the fragment is constructed. Value 2 selects Christmas2022MainTabBarTheme; any
        // other value, including the default 1, gives NormalMainTabBarTheme.
        return when (SafeSPUtils.getInt("KEY_NOW_THEME", 1)) {
            2    -> Christmas2022MainTabBarTheme()
            else -> NormalMainTabBarTheme()
        }
    }

    /**
     * Read each time the tab indicator is requested. applyTheme replaces it and rebuilds the
     * widget so the new value is used.
     */
    private var theme: MainTabBarTheme = createTheme()


    override val enableMultiLayoutStatus get() = multiLayoutEnabled

    /**
     * These scopes are not tied to the view lifecycle; cleanupOnDestroy cancels both.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)
    private val backgroundScope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the cached child or creates it once. onCountChanged and onModeSelected act on this
     * fragment before forwarding, while onModeNormal only forwards, so the layout is restored only
     * by the cancel buttons.
     */
    private fun getScansFragment(): FragmentScans {
        Log.i(TAG, "libraryFragment: 返回的fragment:$scansFragment")
        return scansFragment ?: FragmentScans().also {
            scansFragment = it
            scansFragment?.selectionListener = (object : CountChangeListener {
                override fun onCountChanged(count: Int) {
                    updateSelectionTitle(count)
                    selectionListener?.onCountChanged(count)
                }

                override fun onModeSelected(count: Int) {
                    changeToSelectedMode(count)
                    selectionListener?.onModeSelected(count)
                }

                override fun onModeNormal() {
                    selectionListener?.onModeNormal()
                }
            })
        }
    }

    /**
     * Same wiring as getScansFragment, but this child takes the listener through
     * selectionCallback.
     */
    private fun get3dgsFragment(): Fragment3dgs {
        Log.i(TAG, "t3DGSFragment: 返回的fragment:$fragment3dgs")
        return fragment3dgs ?: Fragment3dgs().also {
            fragment3dgs = it
            fragment3dgs?.selectionCallback = (object : CountChangeListener {
                override fun onCountChanged(count: Int) {
                    updateSelectionTitle(count)
                    selectionListener?.onCountChanged(count)
                }

                override fun onModeSelected(count: Int) {
                    changeToSelectedMode(count)
                    selectionListener?.onModeSelected(count)
                }

                override fun onModeNormal() {
                    selectionListener?.onModeNormal()
                }
            })
        }
    }

    /**
     * Same wiring again, here through countListener; this child sits at page index 2.
     */
    private fun getDraftFragment(): FragmentDraft {
        Log.i(TAG, "draftFragment: 返回的fragment:$draftFragment")
        return draftFragment ?: FragmentDraft().also {
            draftFragment = it
            draftFragment?.countListener = (object : CountChangeListener {
                override fun onCountChanged(count: Int) {
                    updateSelectionTitle(count)
                    selectionListener?.onCountChanged(count)
                }

                override fun onModeSelected(count: Int) {
                    changeToSelectedMode(count)
                    selectionListener?.onModeSelected(count)
                }

                override fun onModeNormal() {
                    selectionListener?.onModeNormal()
                }
            })
        }
    }


    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = com.altetra.modelmodule.R.layout.fragment_home_model

    /**
     * Can run again from applyTheme. It resets ModelContent to the first page and clears old tabs
     * and page listeners, so a repeat call leaves one widget and one listener.
     */
    override fun initView() {
        ModelContent.currentItemTitle = getString(R.string.photo_scan)
        ModelContent.currentItem = 0
        mBinding.tabContainer.removeAllViews()
        mBinding.controllViewPager.clearOnPageChangeListeners()

        // A new widget is built on each call, so it picks up the current theme through
        // tabIndicator.
        tabWidget = getTabWidget()
        topFrameLayout?.run {
            removeAllViews()
        }
        // addView returns Unit, so run yields a non-null value and the elvis branch runs only when
        // topFrameLayout is null.
        topFrameLayout?.run {
            addView(tabWidget)
        } ?: kotlin.run {
            Log.d("TAG", "topFrameLayout is null")
            mBinding.tabContainer.addView(tabWidget)
        }

        mBinding.moreBtn.setOnClickListener { onMoreClick(it) }
        mBinding.cancelBtn.setOnClickListener { onCancelClick(it) }
        mBinding.cancelButton.setOnClickListener { onCancelButtonClick(it) }

        // Unlocks swiping in case a previous selection mode left it locked.
        mBinding.controllViewPager.setScrollEnabled(true)
        mBinding.controllViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.i(
                    TAG,
                    "onPageScrolled: jdoe 位置,当前选定：$position,offset:$positionOffset,offsetPixels:$positionOffsetPixels"
                )
            }

            override fun onPageSelected(position: Int) {
                Log.i(TAG, "jdoe-测试  监听到页面选择 ")
                //  这里可以根据页面的位置来发送指令和单独处理需求
                Log.i(TAG, "jdoe-测试  发送event--")
                ModelContent.currentItem = position
                // currentItem already equals position here, so this is the title of the newly
                // selected page.
                ModelContent.currentItemTitle = mBinding.controllViewPager.adapter?.getPageTitle(mBinding.controllViewPager.currentItem)
                    .toString()

                dispatchChangePage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        mBinding.searchBtn.setOnClickListener { onSearchClick(it) }
    }

    /**
     * After 300 ms it passes the current page's title and index to the search screen. Nothing
     * happens if the ViewPager has no adapter.
     */
    private fun onSearchClick(it: View) {
        backgroundScope.launch {
            delay(300L)
            mBinding.controllViewPager.adapter?.run {

                Log.i(
                    TAG,
                    "initView: 当前选中的title:${
                        getPageTitle(mBinding.controllViewPager.currentItem)
                    }"
                )
                RouterModuleModel.naviToModelSearchActivity(
                    mContext,
                    getPageTitle(mBinding.controllViewPager.currentItem).toString(),
                    fragment = mBinding.controllViewPager.currentItem
                )
            }
        }
    }

    /**
     * Forwards the normal-mode event first, then restores the layout and the child's mode.
     * onCancelClick does the same.
     */
    private fun onCancelButtonClick(it: View) {
        selectionListener?.onModeNormal()
        changeToNormalMode()
    }

    private fun onCancelClick(it: View) {
        selectionListener?.onModeNormal()
        changeToNormalMode()
    }

    private fun onMoreClick(it: View) {
        Log.i(TAG, "jdoe 更多点击事件: 当前选中的fragment下标index:${ModelContent.fragment}")
        mainScope.launch {
            // Navigation waits 300 ms on the main scope.
            delay(300L)
            RouterModuleOther.naviToMultipleSelect(mContext)
        }
    }

    /**
     * Sets the start page from ModelContent.fragment, then observes four boolean events bound to
     * this fragment's lifecycle. The event value is ignored by every handler.
     */
    override fun initData() {
        Log.i(TAG, "jdoe 进入home的fragment页面")
        mBinding.controllViewPager.currentItem = ModelContent.fragment
        LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java).observe(this) { value ->
            onJumpToLibrary(value)
        }
        LiveEventBus.get("EVENT_DEV_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) { value ->
            onDevUploadedSuccess(value)
        }

        LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java).observe(this) { value ->
            onJumpTo3dgs(value)
        }
        LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java).observe(this) { value ->
            onJumpToDraft(value)
        }
    }

    private fun onJumpToDraft(value: Boolean?) {
        // Like the other jump handlers this switches the page on the main thread, after a 50 ms
        // delay rather than via post.
        mainScope.launch {
            Log.i(TAG, "jdoe接收到跳转事件:$value")
            delay(50)
            mBinding.controllViewPager.setCurrentItem(2)
            // Reads currentItem after the switch, so the change is sent to the page just shown.
            dispatchChangePage(mBinding.controllViewPager.currentItem)
        }
    }

    /**
     * Switches to page 1 (3DGS), tells that page it was entered, and only then posts the 3DGS
     * update event.
     */
    private fun onJumpTo3dgs(value: Boolean?) {
        post {
            mBinding.controllViewPager.setCurrentItem(1)
            Log.i(TAG, "jdoe 监听到3dgs的页面跳转")

            dispatchChangePage(mBinding.controllViewPager.currentItem)
            LiveEventBus.get("EVENT_3DGS_OPERATE_UPDATE_EVENT", Boolean::class.java).post(true)
        }
    }

    /**
     * Only switches to page 2. Any change-page call comes from the initView page listener when the
     * page actually changes.
     */
    private fun onDevUploadedSuccess(value: Boolean?) {
        post {
            mBinding.controllViewPager.setCurrentItem(2)
        }
    }

    private fun onJumpToLibrary(value: Boolean?) {
        post {

            mBinding.controllViewPager.setCurrentItem(0)
            Log.i(TAG, "jdoe 监听到library的页面跳转")

            dispatchChangePage(mBinding.controllViewPager.currentItem)
        }
    }

    /**
     * Calls changePage on the child at position. runCatching swallows a missing widget, an
     * out-of-range index or a child that is not an IPageChangedEvent.
     */
    private fun dispatchChangePage(position: Int) {
        Log.e(TAG, "jdoe 位置 进入changePageViewEvent：$position")
        runCatching {
            (tabWidget?.onDataProvider?.fragmentList!![position] as IPageChangedEvent).changePage()
        }
    }

    /**
     * Time of the last accepted dispatchSmallAndBig call, used for its 200 ms debounce.
     */
    var lastClickTime = 0L

    /**
     * Throws IllegalStateException when the binding or fragment list is missing, when the index is
     * at or past the list size (index 3 with three children), or when the child is not a
     * MultipleChoiceFragment. Every branch calls getRecyclerView on the same object.
     */
    @Throws(IllegalStateException::class)
    fun getCurrentRecyclerView(): RecyclerView {
        Log.i(TAG, "getViewPagerItemRecyclerView: 开始获取RecyclerView")
        
        // 调用前检查binding是否为null
        if (_binding == null) {
            throw IllegalStateException("FragmentHomeModel binding is null")
        }
        
        val currentItemIdx = mBinding.controllViewPager.currentItem
        
        Log.i(TAG, "getViewPagerItemRecyclerView: 当前ViewPager位置: $currentItemIdx")
        
        // 安全地获取fragmentList
        val fragmentList = tabWidget?.onDataProvider?.fragmentList
            ?: throw IllegalStateException("Fragment list is null")
        
        if (currentItemIdx >= fragmentList.size) {
            throw IllegalStateException("Current item index out of bounds: $currentItemIdx >= ${fragmentList.size}")
        }
        
        val fragment = fragmentList[currentItemIdx] as? MultipleChoiceFragment
            ?: throw IllegalStateException("Fragment at position $currentItemIdx is not MultipleChoiceFragment")
        
        Log.i(TAG, "getViewPagerItemRecyclerView: 获取到Fragment: $fragment")
        
        when (fragment) {
            is FragmentScans -> {
                Log.i(TAG, "获取到Fragment1: ${fragment::class.java.simpleName}")
                return fragment.getRecyclerView() //  这里获取当前显示的页面的recyclerview
            }
            is Fragment3dgs -> {
                Log.i(TAG, "获取到Fragment2: ${fragment::class.java.simpleName}")
                return fragment.getRecyclerView()
            }
            else -> {
                Log.i(TAG, "获取到Fragment4: ${fragment::class.java.simpleName}")
                return fragment.getRecyclerView()
            }
        }
    }

    /**
     * The !! and the cast throw if the widget is missing or the current child is not a
     * MultipleChoiceFragment. The count, -1 by default, is passed to the child after swiping is
     * locked and the selection bar is shown.
     */
    private fun changeToSelectedMode(count: Int = -1) {
        val currentFragment =
            tabWidget?.onDataProvider?.fragmentList!![mBinding.controllViewPager.currentItem] as MultipleChoiceFragment
        //  禁止滚动
        mBinding.controllViewPager.setScrollEnabled(false)
        mBinding.selectedLayout.visibility = View.VISIBLE
        mBinding.normalLayout.visibility = View.GONE
        currentFragment.changeToSelectedMode(count)
    }

    /**
     * Reverses changeToSelectedMode: it unlocks swiping, shows the normal bar and returns the
     * current child to normal mode.
     */
    private fun changeToNormalMode() {
        val currentFragment =
            tabWidget?.onDataProvider?.fragmentList!![mBinding.controllViewPager.currentItem] as MultipleChoiceFragment
        mBinding.controllViewPager.setScrollEnabled(true)
        mBinding.selectedLayout.visibility = View.GONE
        mBinding.normalLayout.visibility = View.VISIBLE
        currentFragment.changeToNormalMode()
    }

    override fun initImmersionBar() {
    }

    override fun onDestroy() {
        // Cancels both scopes before the superclass teardown. safeRun keeps a failure here from
        // skipping super.onDestroy.
        safeRun {
            cleanupOnDestroy()
        }
        super.onDestroy()
    }

    private fun cleanupOnDestroy() {
        mainScope.cancel()
        backgroundScope.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the visible child directly. runCatching covers calls made before
        // the widget exists.
        runCatching {
            tabWidget?.onDataProvider?.fragmentList!![mBinding.controllViewPager.currentItem].onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause for the resume of the visible child.
        runCatching {
            tabWidget?.onDataProvider?.fragmentList!![mBinding.controllViewPager.currentItem].onResume()
        }
    }

    private fun getTabWidget(): CommonTabWidget {
        // The provider getters run on each access. fragmentList builds a new list each time, but
        // the children are cached, so index 0 is always scans, 1 is 3DGS and 2 is drafts, matching
        // titleList.
        return CommonTabWidget.getInstance(mContext, object : CommonTabWidget.OnDataProvider {
            override val fragmentList: List<Fragment> get() {
                val list = mutableListOf<Fragment>()
                list.add(getScansFragment())
                list.add(get3dgsFragment())
                list.add(getDraftFragment())
                return list
            }

            override val fragmentManager: FragmentManager get() {
                return childFragmentManager
            }

            override val titleList: List<String> get() {
                return mutableListOf(
                    getString(R.string.common_scans),
                    getString(R.string.t3dgs_3dgs),
                    getString(R.string.common_draft)
                )
            }

            override val viewPager: ViewPager get() {
                return mBinding.controllViewPager
            }


            override fun tabLayoutMode(): Int = 0

            override fun tabBackgroundColor() = android.R.color.white

            // Creates a new indicator on every read using the current theme value.
            override val tabIndicator: BaseTabIndicator<*> get() =
                HomeModelTabIndicator.create(mContext, theme, null)

        })
    }

    /**
     * 切换主题
     */
    fun applyTheme(newTheme: MainTabBarTheme) {
        theme = newTheme
        // Returns to the first page before initView rebuilds the tabs with the new theme.
        mBinding.controllViewPager.currentItem = 0
        initView()
    }

    fun dispatchSmallAndBig(position: Int) {
        // Debounce: position 1 at t=1000 and again at t=1150 gives 150 < 200 with the same index,
        // so the second call returns. Position 2 at t=1150 passes.
        if (System.currentTimeMillis() - lastClickTime < 200 && selectedTabIndex == position) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        selectedTabIndex = position

        // Sends the tab position to the page now shown, not to the page at position. Failures are
        // swallowed.
        runCatching {
            (tabWidget?.onDataProvider?.fragmentList!![mBinding.controllViewPager.currentItem] as IPageChangedEvent).changeSmallAndBig(
                position
            )
        }
    }

    /** 当前选中的标签位置 */
    var selectedTabIndex = -1

    // 按选中数量更新标题
    private fun updateSelectionTitle(count: Int) {
        // A count of 0 shows the prompt title, 1 the single-item title, and anything else the
        // plural title. Above 999 the count becomes the string "999+", so 1500 shows "999+" and 42
        // shows 42.
        mBinding.titleText.text = when (count) {
            0 -> getString(R.string.model_library_select_title)
            1 -> getString(R.string.model_library_single_selected_title, count)
            else -> getString(
                R.string.model_library_multiple_selected_title,
                if (count > 999) "999+" else count
            )
        }
    }
}
