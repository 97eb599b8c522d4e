/*
 * Shows a bottom sheet where the user confirms or edits an email address to receive an exported
 * model link, then hands the checked address to the caller. show() rewires every listener on each
 * call, records a page-view event chosen from the export status, prefills the address from the
 * stored user info and opens the dialog. The send button's state follows a text watcher, and
 * onSend is called only when the trimmed text passes isEmail; otherwise the field is marked as
 * failed. Closing goes through dismiss(), which tapping the background or the close icon also
 * reaches.
 */
package com.altetra.modelmodule.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.base.ext.isEmail
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.ext.closeSoftKeyboard
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.DialogSendModelExportBinding
import com.altetra.modelmodule.ui.ModelOtherExportOptionActivity
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import com.blankj.utilcode.util.BarUtils

class SendModelExportDialog(private val mContext: AppCompatActivity) {

    private var isSendExpandSettings = false
    private var emailWatcher: TextWatcher? = null
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogSendModelExportBinding>(
            LayoutInflater.from(mContext), R.layout.dialog_send_model_export, null, false
        )
    }
    /**
     * Built when the object is constructed, so reading mBinding here inflates the layout right
     * away; the dialog can be cancelled and sits at the bottom of the screen.
     */
    private val dialog: BaseDialog = BaseDialog.Builder(mContext)
        .setContentView(mBinding.root)
        .setAnimStyle(BaseDialog.AnimStyle.IOS)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM).create()

    fun dismiss() {
        isSendExpandSettings = false
        dialog.dismiss()
    }

    /**
     * 关闭软键盘
     */
    private fun closeSoftKeyboard() {
        // Hides the keyboard only when the dialog has a focused view with a window token; with no
        // focus nothing happens. It runs before each tap-triggered dismiss.
        dialog.currentFocus?.windowToken?.let { mContext.closeSoftKeyboard(it) }
    }

    fun show(
        link: String,
        exportStatus: Int,
        isSecondExport: Boolean = false,
        onSend: (email: String) -> Unit
    ) {
        // dialog 键盘适配
        ImmersionBar.with(mContext, dialog).keyboardEnable(true).init()
        // Replaced on every show, so the keyboard handling turned on above is turned off and
        // released whenever the dialog goes away, whatever closed it.
        dialog.setOnDismissListener {
            ImmersionBar.with(mContext, dialog).keyboardEnable(false).init()
            ImmersionBar.destroy(mContext, dialog)
        }
        // 神策埋点
        when (exportStatus) {
            // Status 100 and 102 record one event and 101 another, while 103–104 and 105–106 each
            // choose between two events by isSecondExport; any other status records nothing.
            100, 102 -> {
                SensorsHelper.eventPageView(SensorsEventPageViewEnum.VIPExportModelSuccessPage)
            }
            101 -> {
                SensorsHelper.eventPageView(SensorsEventPageViewEnum.ExportOfficialModelSuccessPage)
            }
            in 103..104 -> {
                SensorsHelper.eventPageView(
                    if (isSecondExport) SensorsEventPageViewEnum.SinglePurchaseSuccessPagePlus else SensorsEventPageViewEnum.SinglePurchaseSuccessPage
                )
            }
            105, 106 -> {
                SensorsHelper.eventPageView(
                    if (isSecondExport) SensorsEventPageViewEnum.CouponsReexportModelSuccessPage else SensorsEventPageViewEnum.CouponsModelSuccessPage
                )
            }
        }

        // 设置发送邮件会截取按钮 fake view
        val height = BarUtils.getNavBarHeight()
        // Sizes the bottom placeholder to the navigation bar height, e.g. a 0 px bar gives 0 and a
        // 48 px bar gives 48.
        mBinding.viewBottomFakeView.layoutParams.apply {
            this.height = if (height == 0) 0 else height
        }
        // 重置邮箱输入框状态
        mBinding.etUserEmail.setBackgroundResource(R.drawable.style_export_result_send_email_input_box_normal)
        // Clears any error state left from an earlier show before the address is prefilled.
        mBinding.tvEmailFailedHint.gone()
        // 设置邮箱输入监听
        emailWatcher?.let { mBinding.etUserEmail.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text hides the clear icon with INVISIBLE, which keeps its space, and makes the
            // send button unclickable; any character brings both back.
            override fun afterTextChanged(s: Editable?) {
                val isNotEmpty = s != null && s.toString().isNotEmpty()
                if (isNotEmpty) {
                    mBinding.ivClearInput.visibility = View.VISIBLE
                    mBinding.tvSend.setBackgroundResource(R.drawable.style_model_export_send_button_enable)
                    mBinding.tvSend.isClickable = true
                } else {
                    mBinding.ivClearInput.visibility = View.INVISIBLE
                    mBinding.tvSend.setBackgroundResource(R.drawable.m_model_g_style_model_export_send_button_disable)
                    mBinding.tvSend.isClickable = false
                }
            }
        }
        emailWatcher = watcher
        // Attached before the prefill below, so setText runs this watcher and the clear icon and
        // button state match the stored email.
        mBinding.etUserEmail.addTextChangedListener(watcher)
        // 点击空处 关闭弹窗
        mBinding.clRoot.setOnClickListener {
            closeSoftKeyboard()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            closeSoftKeyboard()
            dismiss()
        }
        // 邮箱赋值
        mBinding.etUserEmail.setText(UserInfoHelper.getUserInfo().email)
        // 清除按钮
        mBinding.ivClearInput.setOnClickListener { mBinding.etUserEmail.setText("") }
        // 点击发送执行回调
        mBinding.tvSend.setOnClickListener {
            // The trimmed text must pass isEmail; e.g. an empty field shows the error background
            // and hint, and onSend is not called.
            val userInputEmail = mBinding.etUserEmail.text.toString().trimEmptyWord()
            if (userInputEmail.isEmail()) {
                mBinding.etUserEmail.setBackgroundResource(R.drawable.style_export_result_send_email_input_box_normal)
                mBinding.tvEmailFailedHint.gone()
                onSend.invoke(mBinding.etUserEmail.text.toString().trimEmptyWord())
            } else {
                mBinding.etUserEmail.setBackgroundResource(R.drawable.style_export_result_send_email_input_box_error)
                mBinding.tvEmailFailedHint.visible()
            }
        }
        // Sets clickability again from the current text once the prefill is done.
        mBinding.tvSend.isClickable = !mBinding.etUserEmail.text.isNullOrEmpty()
        mBinding.tvMoreExportOptions.setOnClickListener {
            // 跳转模型导出其他方式
            mContext.startActivity(
                Intent(mContext, ModelOtherExportOptionActivity::class.java).apply {
                    this.putExtras(Bundle().apply {
                        this.putString("KEY_MODEL_MODEL_EXPORT_LINK", link)
                        this.putString(
                            "KEY_COPY_EXPORT_LINK_TYPE", "Model"
                        )
                    })
                })
        }
        dialog.show()
    }
}
