/*
 * Fills the shared operate layout from one DraftItem and shows it in a centered, cancelable
 * dialog. Both the binding and the dialog are lazy. The layout inflates at the first access in
 * show, and the dialog is built only at the final mDialog.show call. A tap on the root only
 * dismisses, while the delete and save rows dismiss and then hand the draft to their callbacks.
 */
package com.altetra.modelmodule.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import coil.load
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.databinding.DialogModelOperateBinding
import com.altetra.modelmodule.bean.DraftItem
import java.io.File
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

/**
 * Centered action sheet for one draft: delete, or save its photos/video to the album. itemPosition
 * is the row the draft was opened from.
 */
class DraftOperateDialog(
    private val mContext: Context,
    private val dataItem: DraftItem,
    private val actionDelete: (DraftItem) -> Unit,
    private val actionSave: (DraftItem) -> Unit,
    private val itemPosition: Int
) {

    private val mBinding: DialogModelOperateBinding by lazy {
        DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_model_operate, null, false)
    }

    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
            .apply { setCanceledOnTouchOutside(true) }
    }

    fun show() {
        // When a navigation bar is present, the spacer grows by the bar height, for example from
        // 20 to 68 px with a 48 px bar. This happens before mDialog.show lays out the content.
        if (BarUtils.getNavBarHeight() != 0) {
            mBinding.viewBottomFakeView.layoutParams.height += BarUtils.getNavBarHeight()
        }
        // Drafts have no server task, so editing, properties and re-upload are not offered here.
        mBinding.acivEditModelInfo.visibility = View.GONE
        mBinding.clProperties.visibility = View.GONE
        mBinding.clReUpload.visibility = View.GONE
        mBinding.viewIndicatorBeforeReUpload.visibility = View.GONE
        // An empty handler makes the card clickable, so a tap on it is consumed there and triggers
        // no action.
        mBinding.cvContent.setOnClickListener { }
        mBinding.acivModelPreview.load(File(dataItem.coverPath))
        mBinding.actvModelName.text = dataItem.modelName
        // Passes a pattern of abbreviated month, day, year and 24-hour time, with the locale the
        // language helper reports.
        mBinding.actvTagName.text = dataItem.createTime.createTimeByLocale(
            "MMM d, yyyy · HH:mm", MKMultiLanguageHelper.instance.getLanguageLocale())
        // Debounced with a 100 ms window, so a quick repeat tap is dropped.
        ClickUtils.applyGlobalDebouncing(mBinding.clRootView, 100L) { mDialog.dismiss() }
        ClickUtils.applyGlobalDebouncing(mBinding.clDelete, 100L) {
            // Dismissing first means the delete callback runs after the dialog has begun closing;
            // the save row does the same.
            mDialog.dismiss()
            actionDelete.invoke(dataItem)
        }
        ClickUtils.applyGlobalDebouncing(mBinding.clSaveToPhotos, 100L) {
            mDialog.dismiss()
            actionSave.invoke(dataItem)
        }
        mDialog.show()
    }
}
