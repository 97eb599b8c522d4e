/*
 * Tab indicator for the home tab widget. It inflates tab_item_home_tab_indicator and restyles one
 * tab each time its selection changes. The theme is fixed when the indicator is built. On each
 * change the tab gets its name, a text size of 18f when selected or 15f when not, and a decoration
 * chosen by the theme: the underline for the Christmas 2022 theme's counterparts, the hat for the
 * Christmas 2022 theme. Instances come only from create, because the constructor is private.
 */
package com.belnovik.libcore.tab_indicator

import android.content.Context
import android.view.View

import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.TabItemHomeTabIndicatorBinding
import com.belnovik.libcore.theme.Christmas2022MainTabBarTheme
import com.belnovik.libcore.theme.MainTabBarTheme
import com.belnovik.libcore.theme.NormalMainTabBarTheme

import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.widget.tab.commontab.CommonTabWidget
import top.quanotra.mkbaselib.widget.tab.commontab.tabinst.BaseTabIndicator

class HomeModelTabIndicator private constructor(
    mContext: Context,
    private val theme: MainTabBarTheme,
    layoutConfigParam: CommonTabWidget.TabLayoutConfigParam?,
) : BaseTabIndicator<TabItemHomeTabIndicatorBinding>(mContext, layoutConfigParam) {

    override fun getTabLayoutId(): Int = R.layout.tab_item_home_tab_indicator

    override fun makeTabChangedStyle(
        mBinding: TabItemHomeTabIndicatorBinding,
        name: String?,
        select: Boolean,
        position: Int,
    ) {
        mBinding.actvName.text = name
        mBinding.actvName.textSize = if (select) 18f else 15f
        // The theme is matched by runtime type, so any other MainTabBarTheme implementation falls
        // through to else and is styled like the normal theme.
        when (theme) {
            is NormalMainTabBarTheme -> {
                mBinding.viewLine.visible()
                mBinding.christmasHat.gone()
                mBinding.viewLine.visibility = if (select) View.VISIBLE else View.GONE
            }
            is Christmas2022MainTabBarTheme -> {
                mBinding.viewLine.gone()
                mBinding.christmasHat.visible()
                // GONE rather than INVISIBLE, so an unselected tab's hat takes no layout space.
                mBinding.christmasHat.visibility = if (select) View.VISIBLE else View.GONE
            }
            else -> {
                mBinding.viewLine.visible()
                mBinding.christmasHat.gone()
                mBinding.viewLine.visibility = if (select) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call HomeModelTabIndicator.create directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun create(
            mContext: Context,
            theme: MainTabBarTheme,
            layoutConfigParam: CommonTabWidget.TabLayoutConfigParam?,
        ): HomeModelTabIndicator {
            return HomeModelTabIndicator(mContext, theme, layoutConfigParam)
        }
    }
}
