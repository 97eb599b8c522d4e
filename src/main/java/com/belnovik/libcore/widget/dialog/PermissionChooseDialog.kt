/*
 * Shows a centered, non-cancelable dialog that asks for photo or camera access, worded by
 * `isUseForCamera`. The binding and the `BaseDialog` are both lazy, so nothing is inflated until
 * `show()` runs. `show()` then fills the texts, wires the buttons and displays the dialog. The
 * all-access button dismisses the dialog and opens the app's settings through `toAppSetting()`.
 * The cancel button only dismisses.
 */
package com.belnovik.libcore.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ClickUtils
import com.belnovik.libcore.R

import com.belnovik.libcore.base.ext.toAppSetting

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog

import com.belnovik.libcore.databinding.DialogPermissionChooseBinding

/**
 * 照片、相机权限选择访问对话框：
 * - 全部访问
 * - 选择的照片
 *
 * @param mContext 上下文
 * @param isUseForCamera 是否为相机
 */
class PermissionChooseDialog(private val mContext: Context, private val isUseForCamera: Boolean) {

    /**
     * Inflated with no parent view. Its root becomes the dialog content, so it is first built when
     * `mDialog` or `show()` touches it.
     */
    private val mBinding: DialogPermissionChooseBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_permission_choose, null, false
        )
    }
    /**
     * Reading this forces `mBinding` to inflate first. The dialog is created once and reused by
     * every later `show()` call.
     */
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext).setAnimStyle(BaseDialog.AnimStyle.IOS).setCancelable(false)
            .setGravity(Gravity.CENTER).setContentView(mBinding.root).create()
    }

    fun show() {
        val mediaTypeString = if (isUseForCamera) {
            "Camera"
        } else {
            "Photos"
        }
        // The format argument is "Camera" or "Photos", so the button reads, for example, all
        // access to Camera.
        mBinding.allAccessText.text = mContext.getString(
            R.string.dialog_permission_denied_confirm_button_all_access, mediaTypeString
        )
        mBinding.descriptionText.text = mContext.getString(
            if (isUseForCamera) {
                R.string.dialog_permission_description_camera
            } else {
                R.string.dialog_permission_description_photos
            }
        )

        // Repeat taps within 1000 ms are dropped. Dismissing before leaving for the settings
        // screen keeps the dialog from still being up when the user returns.
        ClickUtils.applyGlobalDebouncing(mBinding.allAccessButton, 1000L) {
            mDialog.dismiss()
            mContext.toAppSetting()
        }
        // 关闭不做任何操作
        mBinding.closeButton.setOnClickListener { }

        // 选择的照片：点击不做任何操作
        mBinding.selectedPhotosButton.setOnClickListener { }

        ClickUtils.applyGlobalDebouncing(mBinding.cancelButton, 1000L) {
            mDialog.dismiss()
        }

        // Each call sets the texts and listeners again on the same binding, so calling `show()`
        // twice just rebinds and reshows one dialog.
        mDialog.show()
    }
}
