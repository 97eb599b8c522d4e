/*
 * Default IDialog that shows a centered wait dialog with a message, which the user cannot cancel.
 * The binding and the BaseDialog are both built lazily, so nothing is inflated until
 * setLoadingText, showDialog or dismissDialog is first called. After that, the same dialog
 * instance is reused.
 */
package top.quanotra.mkbaselib.base.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.MultiResUtil
import top.quanotra.mkbaselib.base.intf.LayoutInfo
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.databinding.MkBaseLibDialogWaitBinding

class MKDefaultLoadingDialog(context: Context) : MKBaseLoadingDialog(context) {

    var TAG = MKDefaultLoadingDialog::class.java.simpleName;

    private val mBinding: MkBaseLibDialogWaitBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.mk_base_lib_dialog_wait, null, false)
    }

    /**
     * Touches outside the dialog and the back key cannot close it, so only dismissDialog hides it.
     */
    private val mDialog: BaseDialog by lazy {
        val builder = BaseDialog.Builder(mContext)
        builder.setContentView(mBinding.root)
        builder.setAnimStyle(BaseDialog.AnimStyle.IOS)
        builder.setCancelable(false)
        builder.setGravity(Gravity.CENTER)
        builder.setThemeStyle(R.style.MkBaseLibBaseDialogStyle)
        val dialog: BaseDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)

        dialog
    }

    override fun dismissDialog() {
        // Calling this before any show still builds the dialog through the lazy delegate.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    fun setLoadingText(loadingText: String) {
        mBinding.tvDialogWaitMessage.text = loadingText;
    }

    override fun showDialog(loadingText: Any, layoutInfo: LayoutInfo,
                            extAction: (Any) -> Boolean) {
        // layoutInfo and extAction are ignored; a second call while the dialog is showing only
        // replaces the text.
        mBinding.tvDialogWaitMessage.text = MultiResUtil.getString(loadingText, mContext)
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }
}
