/*
 * Tells a user who did not receive a verification code what to check, using the email passed in
 * the "KEY_DATA" extra. If that email is empty, the screen closes at once. Otherwise the entered
 * email is highlighted inside a hint sentence, and the support address inside the contact sentence
 * is made clickable. Tapping the address shows a toast, copies the address to the clipboard and
 * opens a mail composer for it.
 */
package com.altetra.usermodule.ui

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.usermodule.R

import com.altetra.usermodule.databinding.ActivityUserCannotReceiveCodeBinding as UserCannotReceiveCodeBinding

import com.blankj.utilcode.util.StringUtils
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan

import com.belnovik.libcore.base.ext.copyToClipBoard
import com.belnovik.libcore.base.ext.mailTo

/**
 * 邮箱收不到验证码界面。
 */
@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_EMAIL_CANNOT_RECEIVE_CODE_ACTIVITY")
class UserCannotReceiveCodeActivity : KiriBaseBindingCompactActivity<UserCannotReceiveCodeBinding>() {

    /**
     * Read lazily on first access. A missing intent or extra becomes an empty string, which makes
     * initViewAfterInflateLayout close the screen.
     */
    val email by lazy {
        getIntent()?.getStringExtra("KEY_DATA") ?: ""
    }

    override val enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int =
        R.layout.activity_user_cannot_receive_code

    override fun initDataAfterInflateLayout() {

    }

    override fun initToolbar() {
        initToolbar2(mBinding.flToolbar, "")
    }

    override fun initViewAfterInflateLayout() {
        // If the email is empty the activity finishes before any text is set.
        if (StringUtils.isEmpty(email)) {
            finishCurrentActivity()
            return
        }
        // colorize the email
        val text = getString(com.belnovik.libcore.R.string.m_user_g_make_sure_you_entered_the_correct_email_address_, email)
        // The coloured range starts at the first exact-case match of the email in the formatted
        // text and ends after the email's length. For example, a 10-character email found at index
        // 20 colours indices 20 to 30. The span has no click listener, so it only changes the
        // colour.
        mBinding.tvEmailHint.setText(
            text,
            MultiActionClickableSpan(
                text.indexOf(email, 0, false),
                text.indexOf(email, 0, false) + email.length,
                getColor(com.belnovik.libcore.R.color.text_color_second_262626),
                false,
                true,
                clickListener = null
            )
        )
        // The same literal is used to locate the clickable range and as the address that is copied
        // and mailed.
        val emailText = "contact@studio.example"
        // The range is found the same way as for the email hint, but here the span gets a click
        // listener that calls onEmailClick.
        mBinding.tvContactHint.setText(
            getString(com.belnovik.libcore.R.string.m_user_g_send_an_email_to_contact_kiri_innov_com_with_your_registering_email_address_we_will_respond_within_24_hours),
            MultiActionClickableSpan(
                getString(com.belnovik.libcore.R.string.m_user_g_send_an_email_to_contact_kiri_innov_com_with_your_registering_email_address_we_will_respond_within_24_hours).indexOf(
                    emailText, 0, false
                ),
                getString(com.belnovik.libcore.R.string.m_user_g_send_an_email_to_contact_kiri_innov_com_with_your_registering_email_address_we_will_respond_within_24_hours).indexOf(
                    emailText, 0, false
                ) + emailText.length,
                getColor(com.belnovik.libcore.R.color.color_primary),
                false,
                true,
                clickListener = { widget, span ->
                    onEmailClick(emailText, widget, span)
                }
            )
        )
    }

    /**
     * The toast is shown before the copy and the mail intent, and the copy is labelled "Contact Us
     * Email".
     */
    private fun onEmailClick(email: String, widget: View, span: MultiActionClickableSpan) {
        ToastUtils.showLong(com.belnovik.libcore.R.string.email_is_copied_toast)
        this@UserCannotReceiveCodeActivity.copyToClipBoard("Contact Us Email", email)
        this@UserCannotReceiveCodeActivity.mailTo(email)
    }

}
