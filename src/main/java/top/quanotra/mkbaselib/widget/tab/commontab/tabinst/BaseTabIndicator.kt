/*
 * Lets a subclass supply a tab layout and a styling step: addTabIcon inflates a new data-bound tab
 * view and setTabIcon rebinds an existing one, and both then pass the binding to
 * makeTabChangedStyle so new and reused tabs are styled the same way.
 */
package top.quanotra.mkbaselib.widget.tab.commontab.tabinst

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import top.quanotra.mkbaselib.widget.tab.commontab.CommonTabWidget
import top.quanotra.mkbaselib.widget.tab.commontab.ITabOperate

abstract class BaseTabIndicator<TBD : ViewDataBinding>(
    protected var mContext: Context,
    protected var layoutConfigParam: CommonTabWidget.TabLayoutConfigParam?
) : ITabOperate {

    val TAG: String = javaClass.simpleName
    /**
     * 有布局配置参数时使用其样式
     */
    protected var isUseStyle = layoutConfigParam != null

    init {
        this.isUseStyle = layoutConfigParam != null
    }

    final override fun addTabIcon(name: String?, select: Boolean, position: Int): View? {
        // Inflated with a null parent and not attached, so the caller must add the root to its
        // container; yields null if no binding is produced.
        val mBinding: TBD = DataBindingUtil.inflate(LayoutInflater.from(mContext), getTabLayoutId(), null, false) ?: return null
        makeTabChangedStyle(mBinding, name, select, position)
        return mBinding.root
    }

    final override fun setTabIcon(tab: View?, name: String?, select: Boolean, position: Int): View? {
        if (tab != null) {
            // A view that cannot be bound is returned unchanged and unstyled.
            val mBinding: TBD = DataBindingUtil.bind(tab) ?: return tab
            makeTabChangedStyle(mBinding, name, select, position)
        }
        return tab
    }

    protected abstract fun getTabLayoutId(): Int
    /**
     * Called after every inflate or bind to apply the name and the selected or unselected state.
     */
    protected abstract fun makeTabChangedStyle(mBinding: TBD, name: String?, select: Boolean, position: Int)
}
