/*
 * Builds a FrameLayout that inflates a tab layout, wires it to a caller-supplied ViewPager, and
 * fills that pager with the provider's fragments and titles. Creation goes through getInstance:
 * the constructor stores the OnDataProvider, then init validates the provider's data and calls
 * setUpWithPage. setUpWithPage installs the pager adapter and links the TabLayout. It then gives
 * each tab a custom view from an ITabOperate built on the provider's BaseTabIndicator, and
 * restyles tabs on selection changes. TabLayoutConfigParam is a separate chainable holder of tab
 * style values that this class does not read.
 */
package top.quanotra.mkbaselib.widget.tab.commontab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import kotlin.jvm.JvmStatic

import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.adapter.ViewPagerFragmentStatePagerAdapter
import top.quanotra.mkbaselib.databinding.MkBaseLibViewCommonTabTablayoutDefaultBinding
import top.quanotra.mkbaselib.widget.tab.commontab.tabinst.BaseTabIndicator

@SuppressLint("ViewConstructor")
class CommonTabWidget private constructor(context: Context, onDataProvider: CommonTabWidget.OnDataProvider?) : FrameLayout(context) {
    /**
     * Set from the constructor argument; init throws if it is still null.
     */
    var onDataProvider: OnDataProvider? = null
    var viewPager: ViewPager? = null
    var mBinding: MkBaseLibViewCommonTabTablayoutDefaultBinding? = null
    var mFragments: List<Fragment>? = null
    var tabTitleList: List<String>? = null
    var tabType: BaseTabIndicator<*>? = null
    var tabLayout: TabLayout? = null
    var tabOperateUtils: ITabOperate? = null

    init {
        this.onDataProvider = onDataProvider
    }


    /**
     * Throws RuntimeException if any of these holds: the provider is null, the pager or titles are
     * null, the fragment list is empty, or the fragment and title counts differ. For example,
     * three fragments with two titles fail.
     */
    private fun init() {
        if (onDataProvider == null) {
            throw RuntimeException()
        }
        tabType = onDataProvider!!.tabIndicator
        // Passing this with attach set to true makes the inflated layout a child of this
        // FrameLayout, so mBinding's views are shown by the widget itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.mk_base_lib_view_common_tab_tablayout_default, this, true)
        this.viewPager = onDataProvider!!.viewPager
        mFragments = onDataProvider!!.fragmentList
        val size = onDataProvider!!.fragmentList?.size
        Log.i("这是tab中", "dev外层recyclerview中  init: 传进来的fragmetns:$size")
        val titles = onDataProvider!!.titleList
        tabTitleList = titles
        // Tab i uses title i and shows fragment i, so both lists must have the same length.
        if (viewPager == null || tabTitleList == null || mFragments.isNullOrEmpty() || mFragments!!.size != tabTitleList!!.size) {
            throw RuntimeException()
        }
        setUpWithPage()
    }


    private fun setUpWithPage() {
        val viewPager = this.viewPager
        // requireNotNull throws IllegalArgumentException instead of continuing with a missing
        // manager, fragment list or title list.
        val fragmentManager = requireNotNull(onDataProvider?.fragmentManager)
        val fragments = requireNotNull(mFragments)
        val titles = requireNotNull(tabTitleList)
        viewPager?.adapter = ViewPagerFragmentStatePagerAdapter(fragmentManager,
                fragments, titles)

        // The limit equals the fragment count, so every page stays created. With 5 fragments the
        // limit is 5.
        viewPager?.offscreenPageLimit = fragments.size

        tabLayout = mBinding?.tabLayout
        tabLayout?.visibility = View.VISIBLE
        // setupWithViewPager creates the tabs from the adapter, so the getTabAt loop below must
        // run after this call.
        tabLayout?.setupWithViewPager(viewPager)
        // Replaced later by the provider's tabLayoutMode(), which defaults to MODE_FIXED.
        tabLayout?.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout?.tabGravity = TabLayout.GRAVITY_START
        tabOperateUtils = TabOperateUtils.getInstance(requireNotNull(tabType))
        for (i in 0 until titles.size) {
            val tab = tabLayout?.getTabAt(i)
            if (tab != null) {
                // Only the first tab (i == 0) starts with selected styling.
                tab.customView = tabOperateUtils?.addTabIcon(titles[i], i == 0, tab.position)
            }
            // If addTabIcon returned null, customView is null and no background is set.
            tab?.customView?.background = AppCompatResources.getDrawable(context, R.drawable.tab_rounded_bg)
        }

        // Each callback restyles the tab's custom view by its position, looking up the matching
        // title. A tab without a custom view is skipped by TabOperateUtils.setTabIcon.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tabOperateUtils?.setTabIcon(tab.customView, tabTitleList!![tab.position],
                        false, tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabOperateUtils?.setTabIcon(tab.customView, tabTitleList!![tab.position],
                        true, tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Applied last, so the provider's mode overrides the MODE_SCROLLABLE set above.
        tabLayout?.tabMode = onDataProvider!!.tabLayoutMode()
        tabLayout?.setBackgroundColor(onDataProvider!!.tabBackgroundColor())

    }


    /**
     * Restyles every tab, marking only the pager's current item as selected. It needs mFragments
     * and the tabs set up, so call it only on a widget returned by getInstance.
     */
    fun setTabUpdate() {
        for (i in 0 until requireNotNull(mFragments).size) {
            val tab = tabLayout?.getTabAt(i)
            tabOperateUtils?.setTabIcon(tab?.customView, tabTitleList!![i],
                    viewPager?.currentItem == i, i)
        }
    }

    /**
     * Supplies everything init and setUpWithPage read. fragmentList and titleList must have equal,
     * non-zero sizes.
     */
    interface OnDataProvider {
        val fragmentList: List<Fragment>
        val fragmentManager: FragmentManager
        val tabIndicator: BaseTabIndicator<*>
        val titleList: List<String>

        /**
         * 可以复写返回自己的tablayout mode
         */
        fun tabLayoutMode(): Int {
            return TabLayout.MODE_FIXED
        }

        val viewPager: ViewPager
        fun tabBackgroundColor(): Int {
            return Color.TRANSPARENT
        }
    }

    /**
     * Built only through create(). Each setter stores its argument as given and returns this, so
     * calls can be chained.
     */
    class TabLayoutConfigParam private constructor() {
        var isBottomLineShowWhenSelectedIfHasLine = false
            private set
        var tabHeight = 0
            private set
        /**
         * Four values, zero by default.
         */
        var tabItemPadding = intArrayOf(0, 0, 0, 0)
            private set
        var tabItemMargin = intArrayOf(0, 0, 0, 0)
            private set

        @ColorInt
        var tabBackgroundColor = -1
            private set

        @IdRes
        var tabBackground = -1
            private set
        var tabSelectedImageResource = arrayOf<Any>()
            private set
        var tabUnselectImageResource = arrayOf<Any>()
            private set

        @ColorInt
        var tabTextStatusColor = intArrayOf()
            private set
        var extraInfo = arrayOf<Any>()
            private set

        fun setBottomLineShowWhenSelectedIfHasLine(bottomLineShowWhenSelectedIfHasLine: Boolean): TabLayoutConfigParam {
            isBottomLineShowWhenSelectedIfHasLine = bottomLineShowWhenSelectedIfHasLine
            return this
        }

        fun setExtraInfo(extraInfo: Array<Any>): TabLayoutConfigParam {
            this.extraInfo = extraInfo
            return this
        }

        fun setTabBackground(tabBackground: Int): TabLayoutConfigParam {
            this.tabBackground = tabBackground
            return this
        }

        fun setTabBackgroundColor(tabBackgroundColor: Int): TabLayoutConfigParam {
            this.tabBackgroundColor = tabBackgroundColor
            return this
        }

        fun setTabHeight(tabHeight: Int): TabLayoutConfigParam {
            this.tabHeight = tabHeight
            return this
        }

        fun setTabItemMargin(tabItemMargin: IntArray): TabLayoutConfigParam {
            this.tabItemMargin = tabItemMargin
            return this
        }

        fun setTabItemPadding(tabItemPadding: IntArray): TabLayoutConfigParam {
            this.tabItemPadding = tabItemPadding
            return this
        }

        fun setTabSelectedImageResource(tabSelectedImageResource: Array<Any>): TabLayoutConfigParam {
            this.tabSelectedImageResource = tabSelectedImageResource
            return this
        }

        fun setTabTextStatusColor(tabTextStatusColor: IntArray): TabLayoutConfigParam {
            this.tabTextStatusColor = tabTextStatusColor
            return this
        }

        fun setTabUnselectImageResource(tabUnselectImageResource: Array<Any>): TabLayoutConfigParam {
            this.tabUnselectImageResource = tabUnselectImageResource
            return this
        }

        companion object {
            @JvmStatic
            fun create(): TabLayoutConfigParam {
                return TabLayoutConfigParam()
            }
        }
    }

    /**
     * The only way to build the widget. It runs init, so the returned widget already has its pager
     * and tabs set up, or init has thrown.
     */
    companion object {
        @JvmStatic
        fun getInstance(context: Context, onDataProvider: OnDataProvider): CommonTabWidget {
            val commonTabWidget = CommonTabWidget(context, onDataProvider)
            commonTabWidget.init()
            return commonTabWidget
        }
    }
}
