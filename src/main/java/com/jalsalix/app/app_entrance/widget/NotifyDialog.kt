/*
 * Shows a reusable confirm dialog whose title, content and buttons are refilled from one
 * data-binding layout on every show call, and reports each button click to SensorsData. The dialog
 * and its binding are both created lazily on first use. Building the dialog reads the binding's
 * root, so the binding is always inflated first. dismiss and cancel swallow any error, and copy
 * reads whatever text the content view currently holds.
 */
package com.jalsalix.app.app_entrance.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.jalsalix.app.R
import com.jalsalix.app.databinding.LayoutNotifydialogBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.ClickUtils

/***
 * 一个通用的dialog，点击动作中带有点击埋点
 * @param mContext 上下文
 * @param isDeleteAction 确认按钮是否使用错误提示色 默认否
 */
class NotifyDialog (
    private val mContext: Context,
    private val isDeleteAction :Boolean  = false ) {

    // 弹窗
    private val mDialog: BaseDialog by lazy {
        // Touching outside the dialog does not close it; only the buttons and the close view do.
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false) //不允许点空的地方
            .setGravity(Gravity.CENTER) //居中
            .setContentView(mBinding.root).create()
    }
    /**
     * Inflated with no parent, then attached through setContentView when the dialog is built.
     */
    private val mBinding: LayoutNotifydialogBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.layout_notifydialog, null, false
        )
    }

    fun show(
        title:String = "",
        content:String = "",
        cancelText:String = "",
        isCopy :Boolean = false,
        actionCancel: (() -> Unit) = {},    //取消
        confirmText:String = "",
        actionConfirm: (() -> Unit)  //确认 不需要赋空值
    ) {
        //不允许文案都空 需要按钮
        if ((title.isEmpty() && content.isEmpty() ) || confirmText.isEmpty()) {
            return
        }

        // Visibility is set in both branches because the same views are reused, so a view hidden
        // by an earlier call must be shown again.
        if(title.isEmpty()){
            mBinding.notifydialogTitle.visibility = GONE
        }else{
            mBinding.notifydialogTitle.visibility = VISIBLE
            mBinding.notifydialogTitle.text = title
        }

        if(content.isEmpty()){
            mBinding.notifydialogContent.visibility = GONE
        }else{
            mBinding.notifydialogContent.visibility = VISIBLE
            mBinding.notifydialogContent.text = content
        }

        // An empty cancel label only hides the button, and any listener from an earlier call stays
        // attached.
        if(cancelText.isEmpty()){
            mBinding.notifydialogActionCancel.visibility = GONE
        }else {
            mBinding.notifydialogActionCancel.visibility = VISIBLE
            mBinding.notifydialogActionCancel.text = cancelText
            // The dialog is dismissed before the caller's action runs, and the click is tracked
            // afterwards.
            mBinding.notifydialogActionCancel.setOnClickListener {
                mDialog.dismiss()
                actionCancel()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }



        mBinding.notifydialogActionConfirm.text = confirmText
        // The colour is set on every call, since a reused button keeps its last colour.
        if (isDeleteAction){
            mBinding.notifydialogActionConfirm.setTextColor(mContext.getColor(R.color.color_error_or_hint))
        }else{
            mBinding.notifydialogActionConfirm.setTextColor(mContext.getColor(R.color.white))
        }

        // Global debouncing ignores a repeat tap within 100 ms, so a double tap cannot run
        // actionConfirm twice.
        ClickUtils.applyGlobalDebouncing(mBinding.notifydialogActionConfirm, 100L){
            mDialog.dismiss()
            actionConfirm()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        // The close view only dismisses and never runs either callback.
        mBinding.notifydialogCloseDialog.setOnClickListener {
            mDialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The content listener is cleared when isCopy is false, so a reused dialog stops copying.
        if (isCopy) {
            mBinding.notifydialogContent.setOnClickListener {
                copy()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mBinding.notifydialogContent.setOnClickListener {
               copy()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            mBinding.notifydialogContent.setOnClickListener(null)
        }
        // Any Throwable from showing the dialog is printed and not rethrown.
        try {
            mDialog.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }


    /**
     * Errors from dismissing are ignored silently.
     */
    fun dismiss() {
        try {
            mDialog.dismiss()
        } catch (e: Throwable) {

        }

    }

    /**
     * Errors from cancelling are ignored silently.
     */
    fun cancel() {
        try {
            mDialog.cancel()
        } catch (e: Throwable) {

        }

    }

    /**
     * Copies the trimmed content text with the label "kiri". If the clipboard service is null,
     * nothing is copied, but the toast still appears.
     */
    fun copy() {
        // Gets a handle to the clipboard service.
        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

// Creates a new text clip to put on the clipboard.
        val mClipData = ClipData.newPlainText("kiri",mBinding.notifydialogContent.text.trim().toString())

// Set the clipboard's primary clip.
        cm?.setPrimaryClip(mClipData)

      Toast.makeText(
          mContext,
          mContext.getText(R.string.hint_google_play_unavailable_copied),
          Toast.LENGTH_SHORT
      ).show()
     }

    /**
     * show never touches the close view, so this setting persists across later show calls.
     */
    fun  setCloseVisible(isVisible:Boolean){
        mBinding.notifydialogCloseDialog.visibility = if(isVisible) VISIBLE else  GONE
    }
}
