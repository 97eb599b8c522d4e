/*
 * Shows a non-cancelable app update prompt built from a CheckUpdateResult. show() needs an
 * Activity context for ImmersionBar. It fills in the version name and notes, and reveals the
 * "later" button only for optional updates. Each button reports an analytics event through
 * SensorsHelper, with isCancel marking which choice was made. "Update now" opens this app's store
 * page, and the dialog closes only when the update is optional. dismiss() removes the ImmersionBar
 * setup before closing the dialog.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.network.bean.CheckUpdateResult
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.databinding.DialogVersionUploadBinding

class VersionUpdateDialog(
    private val mContext: Context,
    private val isAutoCheck: Boolean,
    private val data: CheckUpdateResult,
    private val onClickLater: () -> Unit = {},
    private val onClickUpdateNow: () -> Unit = {}) {

    private val TAG = "VersionUpdateDialog"

    private val mBinding: DialogVersionUploadBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.dialog_version_upload, null, false
        )
    }

    // Not cancelable, so back presses and outside taps do nothing; only the buttons can close it.
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    // An empty id returns silently. Any exception, such as the store app not being installed, is
    // turned into a toast instead of a crash.
    private fun launchAppDetail(ApplicationId: String, PackageName: String) {
        try {
            if (TextUtils.isEmpty(ApplicationId)) return
            val uri = Uri.parse("market://details?id=${ApplicationId}")
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.setPackage(PackageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Throwable) {
            ToastUtils.showLong(R.string.hint_google_play_open_failed)
        }
    }

    // isCancel is true for "later" and false for "update now".
    private fun sendSensorsEventToServer(isCancel: Boolean) {
        SensorsHelper.eventCheckUpdate(
            isAutoCheck,
            data.type,
            data.versionNumber,
            data.name,
            isCancel
        )
    }

    fun dismiss() {
        // Each step is wrapped separately, so a failed ImmersionBar teardown (for example a
        // non-Activity context) still lets the dialog close.
        runCatching {
            ImmersionBar.destroy(mContext as Activity, mDialog)
        }
        runCatching {
            Log.d(TAG, "dismiss: ")
            mDialog.dismiss()
        }
    }

    fun show() {
        // The cast throws if mContext is not an Activity, and unlike in dismiss() nothing catches
        // it here.
        ImmersionBar.with(mContext as Activity, mDialog).navigationBarWithKitkatEnable(false).keyboardEnable(true).init()

        mDialog.setAutoLayout(false)

        mBinding.tvVersionName.text = data.name
        mBinding.tvUpdateContent.text = data.remark

        // For a forced update the "later" button is never made visible, so the user has no way to
        // close the prompt.
        if (!data.isForceUpdate) {
            mBinding.btnLater.visibility = View.VISIBLE
            mBinding.btnLater.setOnClickListener {
                onClickLater.invoke()
                sendSensorsEventToServer(true)
                dismiss()
            }
        }
        mBinding.btnUpdateNow.setOnClickListener {
            sendSensorsEventToServer(false)

            // A forced update keeps the dialog open, so it is still showing when the user comes
            // back from the store.
            if (!data.isForceUpdate) {
                dismiss()
            }

            val appPackageName = AppUtils.getAppPackageName()

            launchAppDetail(appPackageName, "com.android.vending")

            // This runs even when the store could not be opened.
            onClickUpdateNow.invoke()
        }

        // A failure to show, such as one caused by a finishing Activity, is swallowed, and the
        // dialog just does not appear.
        runCatching {
            mDialog.show()
        }
    }


}
