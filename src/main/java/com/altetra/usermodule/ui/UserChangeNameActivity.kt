/*
 * Lets the user edit their username, with the field prefilled from UserInfoHelper. Save rejects
 * names shorter than four characters or names containing emoji, then sends the name through the
 * view model. When the view model's callback runs, the new name is written into the stored user
 * info and an update event is posted so the account settings screen rebinds. The screen then
 * closes.
 */
package com.altetra.usermodule.ui

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.helper.UserInfoHelper
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserChangeNameViewModel

import com.altetra.usermodule.databinding.ActivityUserChangeNameBinding as UserChangeNameBinding

import com.belnovik.libcore.ext.containsEmoji

class UserChangeNameActivity : KiriBaseMvvmActivity<UserChangeNameViewModel, UserChangeNameBinding>() {

    /**
     * Read once on first access, so later changes to the stored user info do not change this
     * value.
     */
    val initialName by lazy {
        UserInfoHelper.userInfo.username
    }

    override val enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int =
        R.layout.activity_user_change_name

    override fun initDataAfterPrepareLayoutView() {
        mBinding.etUsername.setText(initialName)

        mBinding.tvSave.setOnClickListener {
            submitUsername()
        }
        mBinding.ivClear.setOnClickListener {
            mBinding.etUsername.setText("")
        }
        // The save button is enabled from the start, and no listener here changes that.
        enableSaveButton()
    }

    fun enableSaveButton() { // enable save button
        mBinding.tvSave.isEnabled = true
        mBinding.tvSave.setTextColor(getColor(com.belnovik.libcore.R.color.text_color_second_262626))
    }

    fun submitUsername() {
        // The length counts UTF-16 characters. For example, "abc" has length 3, so it shows the
        // invalid-name toast and nothing is sent.
        if (mBinding.etUsername.text.toString().length < 4) {
            ToastUtils.showLong(com.belnovik.libcore.R.string.nickname_invalid_toast)
            return
        }
        if (containsEmoji(mBinding.etUsername.text.toString())) {
            ToastUtils.showLong(com.belnovik.libcore.R.string.not_have_emoji_toast)
            return
        }
        showProgressDialog()
        // Inside the callback the name is read from the field again, so the stored value is
        // whatever the field holds when the callback runs.
        mViewModel.modifyUsername(mBinding.etUsername.text.toString()) {
            ToastUtils.showLong(com.belnovik.libcore.R.string.modify_model_task_info_success_toast_content)
            val copyUserInfo = UserInfoHelper.userInfo
            copyUserInfo.username = mBinding.etUsername.text.toString()
            // The updated user info is saved through loginOrRefresh before the update event, so
            // observers that read UserInfoHelper.userInfo see the new name.
            UserInfoHelper.loginOrRefresh(copyUserInfo)
            dismissProgressDialog()
            LiveEventBus.get("EVENT_USER_INFO_UPDATE_EVENT", Boolean::class.java).post(true)
            finishCurrentActivity()
        }
    }

    override fun initViewAfterPrepareLayoutView() {

    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, getString(com.belnovik.libcore.R.string.user_change_name_activity_title))
    }

}
