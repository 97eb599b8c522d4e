/*
 * Shows a centered, cancelable confirmation dialog built lazily from a data-bound layout, and
 * wires its confirm and cancel buttons to the two callbacks supplied by the caller. show() sizes
 * the bottom spacer to the navigation bar height, attaches the click listeners and displays the
 * dialog, then switches the window to draw behind transparent system bars. From then on a
 * window-insets listener keeps the spacer height at a fixed 14dp gap plus the current navigation
 * bar inset.
 */
package com.belnovik.libcore.widget.t3dgs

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

import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

import com.belnovik.libcore.databinding.Web3dgsGenerateDialogBinding

class T3dgsGenerateDialog(
    private val mActivity: Activity,
    private val actionCancel: () -> Unit,
    private val actionConfirm: () -> Unit
) {
    private val TAG = "T3dgsGenerateDialog"

    /**
     * Created on first access; setContentView reads mBinding, so the layout is inflated at the
     * same moment. The cancel listener reports cancels that do not come from the cancel button.
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mActivity)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setThemeStyle(R.style.BaseDialogStyle)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
            .apply {
                setOnCancelListener {
                    actionCancel.invoke()
                }
            }
    }

    private val mBinding by lazy {
        DataBindingUtil.inflate<Web3dgsGenerateDialogBinding>(
            LayoutInflater.from(mActivity),
            R.layout.web3dgs_generate_dialog,
            null,
            false
        )
    }

    /**
     * Fixed 14dp gap converted to pixels once and added to every bottom inset.
     */
    private val bottomSpacingPx by lazy {
        SizeUtils.dp2px(14f)
    }

    private fun changeActionSwitchStatus(status: Boolean = false) {
    }

    /// 显示底部填充
    private fun showFill(show: Boolean) {
        if (show) {
            mBinding.fillView.visibility = View.VISIBLE
        } else {
            mBinding.fillView.visibility = View.GONE
        }
    }

    /// 适配底部导航栏
    private fun setupSystemBars() {
        // Returns without changes when the dialog has no window, leaving the default system bar
        // handling in place.
        val window = mDialog.window ?: return
        // The decor view no longer pads for the system bars, so the bottom spacer has to provide
        // the room above the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }

        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        val rootView = mBinding.rootLayout
        // The insets are returned unchanged so that child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            val navBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            updateBottomInset(navBarInset.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(rootView)
        // Below API 30 the navigation bar height from BarUtils is applied directly as well,
        // alongside whatever the listener reports.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            updateBottomInset(BarUtils.getNavBarHeight())
        }
    }

    /**
     * The existing layout params are changed in place. For example, with 14dp equal to 42px at
     * density 3 and a 63px navigation bar, the spacer becomes 105px tall.
     */
    private fun updateBottomInset(bottomInset: Int) {
        val spacerView = mBinding.bottomSpacer
        val layoutParams = spacerView.layoutParams
        layoutParams.height = bottomSpacingPx + bottomInset
        spacerView.layoutParams = layoutParams
        spacerView.requestLayout()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun show() {
        val navBarHeight = BarUtils.getNavBarHeight()
        updateBottomInset(navBarHeight)
        // Confirm only invokes the callback and never closes the dialog, so the caller must call
        // dismiss().
        mBinding.confirmButton.setOnClickListener {
            actionConfirm.invoke()
        }
        // Cancel invokes the callback itself before dismissing, since dismissing does not go
        // through the cancel listener.
        mBinding.cancelButton.setOnClickListener {
            actionCancel.invoke()
            dismiss()
        }
        changeActionSwitchStatus(true)
        mDialog.show()
        setupSystemBars()
    }

}
