/*
 * Default IStatusView that supplies empty, error and loading views for a page. Each getter
 * inflates a fresh layout with no parent and does not attach it, so the caller must place the
 * returned view. Text comes from LayoutInfo fields resolved through MultiResUtil.getString. The
 * error view's retry button reports clicks through extAction.
 */
package top.quanotra.mkbaselib.base.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.MultiResUtil
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.databinding.MkBaseLibViewStatusEmptyDataBinding
import top.quanotra.mkbaselib.databinding.MkBaseLibViewStatusErrorBinding
import top.quanotra.mkbaselib.databinding.MkBaseLibViewStatusLoadingBinding
import top.quanotra.mkbaselib.utils.image.ImageColorUtils

/**
 * @description 默认的显示
 */
class MKDefaultStatusView<BD : ViewDataBinding>(context: Context, dataBinding: BD) :
        MKBaseStatusView<BD>(context, dataBinding) {

    /**
     * All five status callbacks do nothing here; views are produced only by the getters below.
     */
    override fun createdStatus() {

    }

    override fun loadingStatus() {

    }

    override fun errorStatus() {
    }

    override fun emptyStatus() {
    }

    override fun normalStatus() {

    }

    //返回空的view
    override fun getEmptyView(layoutInfo: LayoutInfo,
            extAction: (Any) -> Boolean): View {
        val bindingEmpty: MkBaseLibViewStatusEmptyDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.mk_base_lib_view_status_empty_data,
                        null, false)
        bindingEmpty.actvPic.setImageDrawable(ImageColorUtils.changeColor(
                R.mipmap.ic_empty_data_black
        ))

        // When hintText resolves to "", the fallback text is shown instead.
        bindingEmpty.actvText.text =
                MultiResUtil.getString(layoutInfo.hintText, mContext).ifEmpty { "暂无数据" }
        return bindingEmpty.root
    }

    //返回错误的view
    override fun getErrorView(layoutInfo: LayoutInfo,
            extAction: (Any) -> Boolean): View {
        val errorView: MkBaseLibViewStatusErrorBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.mk_base_lib_view_status_error, null, false
        )
        errorView.actvPic.setImageResource(R.mipmap.ic_error_black)
        //描述文字
        val hintText = MultiResUtil.getString(layoutInfo.hintText, mContext)
        errorView.actvText.text = hintText;
        // Unlike the empty view there is no fallback here: an empty hint hides the text line.
        errorView.actvText.visibility = if (hintText.length > 0) View.VISIBLE else View.GONE

        //操作文字
        val operationText = MultiResUtil.getString(layoutInfo.operationText, mContext)
        // The retry button is shown only when operationText resolves to a non-empty string.
        errorView.actvRetry.visibility = if (operationText.length > 0) View.VISIBLE else View.GONE
        errorView.actvRetry.text = operationText.ifEmpty { "点我重试" };
        // The click passes an empty string to extAction and ignores the Boolean it returns.
        errorView.actvRetry.setOnClickListener {
            //点击时会执行具体的代码
            extAction.invoke("");
        }

        return errorView.root
    }

    //返回加载中的view
    override fun getLoadingView(layoutInfo: LayoutInfo,
            extAction: (Any) -> Boolean): View {
        // layoutInfo and extAction are not used; the inflated layout is returned as is.
        val loadingView: MkBaseLibViewStatusLoadingBinding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), R.layout.mk_base_lib_view_status_loading,
                null, false
        )

        return loadingView.root
    }

}
