/*
 * Default IToast that shows a custom-layout toast near the bottom of the screen. Each call builds
 * a new MKEasyToast with a freshly inflated view, puts the resolved text into tv_content_custom
 * and shows it. The long and short variants differ only in the final show call, and both ignore
 * extraData.
 */
package top.quanotra.mkbaselib.base.widget

import android.content.Context
import android.view.Gravity
import android.view.View

import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.MultiResUtil
import top.quanotra.mkbaselib.toast.MKEasyToast
import top.quanotra.mkbaselib.toast.inner.IToast
import com.blankj.utilcode.util.SizeUtils

class MKDefaultToastView(context: Context) : MKBaseToastView(context) {
    override fun showToastLong(data: Any,extraData: Map<String, Any>) {
        // The !! throws NullPointerException if make returns null.
        val toast: IToast = MKEasyToast.make(mContext)!!
        val view: View = View.inflate(mContext, R.layout.mk_base_lib_default_toast_view, null)
        toast.view = view
        toast.setText(R.id.tv_content_custom,
                MultiResUtil.getString(data, mContext))
        // The 18dp offset is converted to pixels, so the gap looks the same across screen
        // densities.
        toast.setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(18f))
        toast.showLong();
    }

    override fun showToastShort(data: Any,extraData: Map<String, Any>) {
        // Same steps as showToastLong, ending in show instead of showLong.
        val toast: IToast = MKEasyToast.make(mContext)!!

        val view: View = View.inflate(mContext, R.layout.mk_base_lib_default_toast_view, null)
        toast.view = view
        toast.setText(R.id.tv_content_custom,
                MultiResUtil.getString(data, mContext))
        toast.setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(18f))
        toast.show();
    }

}
