/*
 * Asks the user to confirm a model crop, with an action switch, a rebake-texture switch for VIP
 * users, an optional fill section and two help icons. The binding and BaseDialog are created
 * lazily. show() sets a starting bottom inset, attaches all click listeners, paints both switches,
 * sets the fill rows' visibility and shows the dialog, and only then makes the window
 * edge-to-edge. Confirm reports both flags through actionConfirm, while the cancel button, back
 * key and outside taps all lead to actionCancel.
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.BarUtils
import com.belnovik.libcore.databinding.DialogModelCropConfirmBinding as ModelCropConfirmBinding

class ModelCropConfirmDialog constructor(
    private val mActivity: Activity,
    var actionSwitchStatus: Boolean,
    private val showFill: Boolean,
    private val actionRebakeSwitch: () -> Unit,
    private val actionCancel: () -> Unit,
    private val actionConfirm: (Boolean, Boolean) -> Unit,
) {

    /**
     * Rebake flag, false by default; only VIP users can flip it, and actionConfirm receives it as
     * its second argument.
     */
    var actionSwitchRebakeStatus = false

    private val TAG = "ModelCropConfirmDialog"

    private val mDialog by lazy {
        BaseDialog.Builder(mActivity)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create().also {
                // Fires on the back key or an outside tap. A plain dismiss() does not trigger it,
                // so the cancel button calls actionCancel itself without a double call.
                it.setOnCancelListener {
                    actionCancel.invoke()
                }
            }
    }
    private val mBinding by lazy {
        DataBindingUtil.inflate<ModelCropConfirmBinding>(
            LayoutInflater.from(mActivity),
            R.layout.dialog_model_crop_confirm, null, false
        )
    }

    private fun changeActionSwitchRebakeStatus(enabled: Boolean = false) {
        // Repaints from the field alone, so callers flip actionSwitchRebakeStatus first and then
        // call this.
        mBinding.ivRebakeSwitch.setImageResource(if (actionSwitchRebakeStatus) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
    }

    private fun changeActionSwitchStatus(enabled: Boolean = false) {
        mBinding.ivActionSwitch.setImageResource(if (actionSwitchStatus) R.mipmap.ic_switch_on else R.mipmap.ic_switch_off)
    }

    private fun setupSystemBars() {
        val window = mDialog.window ?: return
        // Lets content draw behind the status and navigation bars. The transparent colors and
        // disabled contrast scrim below stop the bars from covering it with a solid fill.
        WindowCompat.setDecorFitsSystemWindows(window, false)    // Ensure edge-to-edge
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }

        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller?.apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }


        //内容区域减去底部导航的inset
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.contentLayout) { _, insets ->
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            updateBottomInset(nav.bottom)
            insets
        }
        // Asks the system to dispatch insets now, so the listener above sets the spacer height
        // without waiting for a later pass.
        ViewCompat.requestApplyInsets(mBinding.contentLayout)
        // Below API 30 the spacer is also set from BarUtils' navigation bar height; on newer
        // releases only the insets listener updates it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            updateBottomInset(BarUtils.getNavBarHeight())
        }
    }

    private fun showFill(visible: Boolean) {
        if (visible) {
            mBinding.fillLayout.visibility = View.VISIBLE
            mBinding.fillLine.visibility = View.VISIBLE
        } else {
            mBinding.fillLayout.visibility = View.GONE
            mBinding.fillLine.visibility = View.GONE
        }
    }

    private fun showHintDialog(title: String, content: String) {

        val hintDialog = CommonHintDialog(mDialog.context)

        hintDialog.show(
            title,
            content,
            gravity = Gravity.CENTER,
            confirmText = mDialog.context.getString(R.string.ok)
        ) {

        }
    }

    private fun updateBottomInset(height: Int) {
        // Resizes the bottom spacer to keep the content above the navigation bar; e.g. a
        // navigation inset of 126 px gives the spacer a height of 126 px.
        val lp = mBinding.bottomInsetView.layoutParams
        lp.height = height
        mBinding.bottomInsetView.layoutParams = lp
        mBinding.bottomInsetView.requestLayout()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun show() {
        // A starting value taken before any insets arrive; the listener attached in
        // setupSystemBars replaces it afterwards.
        updateBottomInset(BarUtils.getNavBarHeight())

        mBinding.ivActionSwitch.setOnClickListener {
            actionSwitchStatus = !actionSwitchStatus
            changeActionSwitchStatus()
        }

        mBinding.btnConfirm.setOnClickListener {
            // Reports (action flag, rebake flag) and then closes; this dismiss does not fire the
            // cancel listener.
            actionConfirm.invoke(actionSwitchStatus, actionSwitchRebakeStatus)
            dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            actionCancel.invoke()
            dismiss()
        }

        mBinding.ivFillHint.setOnClickListener {
            val title = mDialog.context.getString(R.string.model_crop_confirm_dialog_fill_the_crop)
            val content = mDialog.context.getString(R.string.model_edit_fill_detail)
            showHintDialog(title,content)
        }

        mBinding.ivRebakeHint.setOnClickListener {
            val title = mDialog.context.getString(R.string.rebake_texture)
            val content = mDialog.context.getString(R.string.rebake_texture_des)
            showHintDialog(title,content)
        }

        mBinding.ivRebakeSwitch.setOnClickListener {
            // For non-VIP users the flag stays unchanged and actionRebakeSwitch lets the caller
            // react instead.
            if (UserInfoHelper.userInfo.isVip) {
                actionSwitchRebakeStatus = !actionSwitchRebakeStatus
                changeActionSwitchRebakeStatus()
            } else {
                actionRebakeSwitch.invoke()
            }
        }

        changeActionSwitchStatus(true)

        changeActionSwitchRebakeStatus(false)

        showFill(showFill)

        mDialog.show()

        // Runs after mDialog.show(), so the window flags and the insets listener are applied once
        // the dialog's views exist.
        setupSystemBars()
    }
}
