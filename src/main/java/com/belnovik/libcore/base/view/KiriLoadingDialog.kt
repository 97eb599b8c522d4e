/*
 * Shows a Lottie animation and a message in a centered dialog that cannot be cancelled, built from
 * the dialog_loading layout. Both the binding and the dialog are lazy, and the dialog's content
 * view is the binding's root, so the first access to baseDialog also inflates the layout.
 * showDialog refreshes the animation and text on every call before showing the same dialog
 * instance.
 */
package com.belnovik.libcore.base.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.databinding.DialogLoadingBinding
import top.quanotra.mkbaselib.base.MultiResUtil
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.MKBaseLoadingDialog
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

class KiriLoadingDialog(context: Context) : MKBaseLoadingDialog(context) {

    private val baseDialog: BaseDialog by lazy {
        val builder = BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
        builder.create()
    }

    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogLoadingBinding>(
            LayoutInflater.from(mContext), R.layout.dialog_loading, null, false
        )
    }

    /**
     * Reading this creates the dialog if it does not yet exist.
     */
    val isShow: Boolean get() = baseDialog.isShowing

    /**
     * dismiss loading dialog
     */
    override fun dismissDialog() {
        baseDialog.dismiss()
    }

    override fun showDialog(
        loadingText: Any,
        layoutInfo: LayoutInfo,
        extAction: (Any) -> Boolean
    ) {
        safeRun {
            // The animation name is looked up in DataResConfig on each show, so a change there
            // takes effect on the next call.
            mBinding.lottieLoading.setAnimation(DataResConfig.getLottieAnimationName(mContext))
            mBinding.actvLoading.text = MultiResUtil.getString(loadingText, mContext)
            baseDialog.show()
        }
    }

}
