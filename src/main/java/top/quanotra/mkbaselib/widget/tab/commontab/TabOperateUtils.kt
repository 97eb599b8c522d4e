/*
 * Wraps a BaseTabIndicator as an ITabOperate and forwards tab view creation and restyling to it.
 * Each getInstance call returns a new wrapper.
 */
package top.quanotra.mkbaselib.widget.tab.commontab

import android.view.View

import kotlin.jvm.JvmStatic

import top.quanotra.mkbaselib.widget.tab.commontab.tabinst.BaseTabIndicator

class TabOperateUtils private constructor(
        private val tabOperate: BaseTabIndicator<*>) : ITabOperate {

    override fun addTabIcon(title: String?, isSelected: Boolean, position: Int): View? {
        return tabOperate.addTabIcon(title, isSelected, position)
    }

    override fun setTabIcon(view: View?, title: String?, isSelected: Boolean, position: Int): View? {
        // A null view returns null without calling the indicator.
        return view?.let {
            tabOperate.setTabIcon(it, title, isSelected, position)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(tabTyp: BaseTabIndicator<*>): ITabOperate {
            return TabOperateUtils(tabTyp)
        }
    }

}
