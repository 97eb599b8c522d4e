/*
 * Shows toasts using the custom toast_view layout. The text resolved by MultiResUtil goes into
 * tv_content_custom, and the toast is pinned to the top of the screen with no offset.
 */
package com.belnovik.libcore.base.view

import android.content.Context
import android.view.Gravity
import android.view.View
import com.belnovik.libcore.R
import top.quanotra.mkbaselib.base.MultiResUtil
import top.quanotra.mkbaselib.base.widget.MKBaseToastView
import top.quanotra.mkbaselib.toast.MKEasyToast
import top.quanotra.mkbaselib.toast.inner.IToast

class KiriToastView(context: Context) : MKBaseToastView(context) {

    /**
     * A new view is inflated for each toast; the long and short variants build identical toasts
     * and differ only in showLong versus show.
     */
    override fun showToastLong(data: Any, extraData: Map<String, Any>) {
        val toast: IToast = MKEasyToast.make(mContext).setView(
            View.inflate(mContext, R.layout.toast_view, null)
        ).setText(R.id.tv_content_custom, MultiResUtil.getString(data, mContext))
            .setGravity(Gravity.TOP, 0, 0)
        toast.showLong()
    }

    override fun showToastShort(data: Any, extraData: Map<String, Any>) {
        val toast: IToast = MKEasyToast.make(mContext).setView(
            View.inflate(mContext, R.layout.toast_view, null)
        ).setText(R.id.tv_content_custom, MultiResUtil.getString(data, mContext))
            .setGravity(Gravity.TOP, 0, 0)
        toast.show()
    }

}
