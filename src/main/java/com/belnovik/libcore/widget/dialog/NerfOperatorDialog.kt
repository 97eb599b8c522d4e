/*
 * Presents an action sheet for one NerfInfo item, showing its cover image and name, with cancel,
 * edit and delete buttons. The binding and dialog are lazy, so nothing is inflated until show
 * runs. Edit closes the sheet and then calls the caller's callback. Delete first asks for
 * confirmation through CommonHintDialog and shows a loading dialog while FastApi deletes the task
 * on the server. On success it posts itemPosition on a LiveEventBus key, so observers of that key
 * learn which position was removed.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import coil.load

import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.network.bean.NerfInfo

import com.belnovik.libcore.base.view.KiriLoadingDialog

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils

import com.belnovik.libcore.databinding.DialogNerfOperateBinding as NerfOperateBinding

class NerfOperatorDialog(
    private val mContext: Context,
    private val dataItem: NerfInfo,
    private val actionEdit: () -> Unit,
    private val itemPosition: Int,
) {

    /**
     * Inflated with no parent and attachToParent false, so the root is attached only when the
     * dialog takes it as its content view.
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<NerfOperateBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_nerf_operate,
            null,
            false
        )
    }
    /**
     * Closes on back press and, through setCanceledOnTouchOutside, on a touch outside the content.
     */
    private val mDialog by lazy {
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
        // Extend the bottom spacer by the navigation bar height
        if (BarUtils.getNavBarHeight() != 0) {
            // The existing layout height is increased in place; for example, a 20 px spacer with a
            // 48 px navigation bar becomes 68 px.
            mBinding.viewNavBarSpace.layoutParams.height += BarUtils.getNavBarHeight()
        }
        // Consume clicks on the content so they do not reach the dialog background
        mBinding.clContent.setOnClickListener {  }
        mBinding.acivModelPreview.apply {
            load(dataItem.coverPath)
        }
        mBinding.tvModelName.text = dataItem.name
        // Global debouncing ignores a click that comes within 100 ms of the previous click on any
        // globally debounced view, which guards against double taps.
        ClickUtils.applyGlobalDebouncing(mBinding.tvCancel, 100) {
            mDialog.dismiss()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.tvEdit, 100) {
            // Dismissing first means the edit callback runs with the sheet already closed.
            mDialog.dismiss()
            actionEdit()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.tvDelete, 100) {
            // The sheet stays open behind the confirmation and closes only after the server delete
            // succeeds. A failure just hides the loading dialog and leaves the sheet showing.
            CommonHintDialog(mContext).show(
                title = mContext.getString(R.string.dialog_delete_confirm_title),
                confirmText = mContext.getString(R.string.ok),
                cancelText = mContext.getString(R.string.cancel),
                actionConfirm = {
                    val mLoadingDialog = KiriLoadingDialog(mContext)
                    mLoadingDialog.showDialog()
                    com.belnovik.libcore.helper.FastApi.deleteNerfFormServer(
                        taskId = dataItem.taskId,
                        onFailed = {
                            mLoadingDialog.dismissDialog()
                        },
                        onSuccess = {
                            mLoadingDialog.dismissDialog()
                            LiveEventBus.get("EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_",Int::class.java).post(itemPosition)
                            mDialog.dismiss()
                        })
                })
        }
        mDialog.show()
    }
}
