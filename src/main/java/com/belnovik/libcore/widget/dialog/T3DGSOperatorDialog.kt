/*
 * Shows a centered, cancelable action menu for one NerfInfo item with cancel, edit, properties and
 * delete buttons. The binding and the dialog are built lazily, and show() fills the views from
 * dataItem and sets up debounced click handlers before it displays the dialog. Edit and properties
 * close the menu first, then run the caller's callback. Delete asks for confirmation and calls the
 * server. When the server call completes, itemPosition is posted on a LiveEventBus key so a list
 * can react.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import coil.load
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.FastApi
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.base.view.KiriLoadingDialog
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.databinding.Dialog3dgsOperateBinding
import com.belnovik.libcore.base.ext.createTimeByLocale

class T3DGSOperatorDialog(
    private val mContext: Context,
    private val dataItem: NerfInfo,
    private val actionEdit: () -> Unit,
    private val actionProperties: () -> Unit,
    private val itemPosition: Int
) {

    /**
     * Inflated with no parent so that its root can become mDialog's content view; touching mDialog
     * forces this inflation too.
     */
    private val mBinding: Dialog3dgsOperateBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_3dgs_operate, null, false
        )
    }

    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
            .apply {
                setCanceledOnTouchOutside(true)
            }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun show() {
        if (BarUtils.getNavBarHeight() != 0) {
            // Grows the spacer by the navigation bar height so the buttons sit above the bar; this
            // is skipped when the device reports no bar.
            mBinding.t3dgsNavBarSpace.layoutParams.height += BarUtils.getNavBarHeight()
        }
        // The locale comes from the app's language helper, so month names follow the in-app
        // language rather than the system one.
        mBinding.t3dgsTvCreateTime.text = dataItem.createTime.createTimeByLocale("MMM d, yyyy \u00b7 HH:mm", MKMultiLanguageHelper.instance.getLanguageLocale())
        // Swallows clicks on the content so they do not reach the dialog background
        mBinding.t3dgsContent.setOnClickListener { }
        val coverPath: String? = dataItem.coverPath
        mBinding.t3dgsAcivModelPreview.load(coverPath)
        mBinding.t3dgsTvName.text = dataItem.name
        // Global debouncing shares one 100 ms window across all views that use it, so a quick
        // second tap on any of these buttons is ignored.
        ClickUtils.applyGlobalDebouncing(mBinding.t3dgsCancel, 100) {
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.t3dgsEdit, 100) {
            dismiss()
            actionEdit.invoke()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.t3dgsProperties, 100) {
            dismiss()
            actionProperties.invoke()
        }

        ClickUtils.applyGlobalDebouncing(mBinding.t3dgsDelete, 100) {
            // Nothing is deleted until the user confirms in this second dialog.
            CommonHintDialog(mContext).show(
                title = mContext.getString(R.string.dialog_delete_confirm_title),
                cancelText = mContext.getString(R.string.cancel),
                confirmText = mContext.getString(R.string.ok),
                actionConfirm = {
                    var progressBar = KiriLoadingDialog(mContext).apply { showDialog() }
                    FastApi.deleteNerfFormServer(dataItem.taskId, {
                        // This callback only hides the loader, so the menu stays open.
                        progressBar.dismissDialog()
                    }) {
                        progressBar.dismissDialog()
                        // Receivers must observe this exact key string with the Int type to get
                        // the removed item's position.
                        LiveEventBus.get("EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_", Int::class.java)
                            .post(itemPosition)
                        dismiss()
                    }
                })
        }
        mDialog.show()
    }
}
