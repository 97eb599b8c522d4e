package top.quanotra.mkbaselib.widget.tab.commontab

import android.view.View

/**
 * tab的操作类,统一所有的tablayout的配置
 */

interface ITabOperate {

    /**
     * 构建每个tab的view
     *
     * @param name     TabLayout的文字
     * @param position TabLayout的位置
     * @param select   是否被选中
     * @return view
     */
    fun addTabIcon(name: String?, select: Boolean, position: Int): View?

    /**
     * 设置选中/反选的tab的状态,这个view用于给对应的ImageView设置资源
     *
     * @param tab      tab view
     * @param position TabLayout的位置
     * @param name     TabLayout的文字
     * @param select   是否被选中
     */
    fun setTabIcon(tab: View?, name: String?, select: Boolean, position: Int): View?

}
