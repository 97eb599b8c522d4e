/*
 * Status view base that holds the Context and the page's data binding for IStatusView
 * implementations.
 */
package top.quanotra.mkbaselib.base.widget

import android.content.Context

import androidx.databinding.ViewDataBinding

import top.quanotra.mkbaselib.base.intf.IStatusView

abstract class MKBaseStatusView<T : ViewDataBinding>(
        val mContext: Context,
        //主要的view的基类
        val mBinding: T
) : IStatusView {

}
