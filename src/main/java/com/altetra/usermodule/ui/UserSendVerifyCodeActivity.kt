/*
 * Collects the emailed verification code and sends it on for one of three flows (registration,
 * password reset or account deletion), chosen by the type passed in the intent extras. On start,
 * it either asks the view model for a code, when no uuid was passed, or starts the resend
 * countdown directly. The view model's uuidLoadedEvent stores the uuid and starts the countdown,
 * and that uuid goes with the code on every later server call. For registration, the code is
 * checked first, then the user is logged in, guest data is optionally moved to the new account on
 * a background thread, and startJump picks the next screen.
 */
package com.altetra.usermodule.ui

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.config.EMAIL_VERIFY_SEND_TIME_INTERVAL
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.dbcenter.quick.QuickLocalPhotoParamsOperator
import com.belnovik.libcore.dbcenter.quick.QuickModelUploadImageOperator
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.RouterModuleOther
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.TutorialSource
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.getGravityInfoJsonFile
import com.belnovik.libcore.network.EmailType
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityUserSendVerifyCodeBinding
import com.altetra.usermodule.vm.UserSendVerifyCodeViewModel
import top.quanotra.mkbaselib.base.toastShort
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

class UserSendVerifyCodeActivity :
    KiriBaseMvvmActivity<UserSendVerifyCodeViewModel, ActivityUserSendVerifyCodeBinding>() {
    /**
     * Seconds left before resending is allowed again; changeVerifyCodeSendStatus treats zero or
     * less as "resend enabled".
     */
    private var waitingTime = 0
    /**
     * Kept so startCount can cancel a running countdown before starting a new one, and so
     * onDestroy can stop its callbacks.
     */
    private var countDownTimer: CountDownTimer? = null

    override val keyBoardEnable: Boolean
        get() = false

    override val layoutResourceId: Int = R.layout.activity_user_send_verify_code

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    private val email by lazy {
        intent.extras?.getString("KEY_USER_VERIFY_EMAIL", "") ?: ""
    }

    /**
     * Falls back to -1 only when the intent has no extras at all; if extras exist but lack the
     * key, getInt returns its default 0.
     */
    private val verifyType by lazy {
        intent.extras?.getInt("KEY_USER_VERIFY_TYPE") ?: -1
    }


    /**
     * Read only by the registration branch, which logs in with it right after the code is
     * accepted.
     */
    private val password by lazy {
        intent.extras?.getString("KEY_USER_VERIFY_PASSWORD") ?: ""
    }

    /**
     * Filled from the KEY_USER_UUID extra or from uuidLoadedEvent, and sent with the code to every
     * verify, reset and delete call.
     */
    private var uuid = ""

    /**
     * When true, the current (guest) user id goes with code requests, and the guest's local data
     * is moved to the new account after login.
     */
    internal val isBindUserGuest by lazy {
        intent.extras?.getBoolean("KEY_IS_BIND_USER_DATA", false) ?: false
    }

    private val fromSourcePageName by lazy {
        intent.extras?.getString("KEY_USER_REGISTER_SOURCE_PAGE") ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun startCount() {
        //添加倒计时
        countDownTimer?.cancel()
        // The timer runs for the interval constant converted from seconds to milliseconds and
        // ticks once per second.
        countDownTimer = object : CountDownTimer(EMAIL_VERIFY_SEND_TIME_INTERVAL * 1000L, 1000) {
            //计时过程显示
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4500 ms left gives waitingTime 4 and the label "
                // (4 s)".
                waitingTime = (millisUntilFinished / 1000).toInt()
                changeVerifyCodeSendStatus()
            }

            //计时完毕的方法
            override fun onFinish() {
                // Zero sends changeVerifyCodeSendStatus into its enabled branch, so the resend
                // label loses its seconds suffix.
                waitingTime = 0
                changeVerifyCodeSendStatus()
            }
        }
        countDownTimer?.start()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Any exception from cancel is swallowed so it cannot escape onDestroy.
        runCatching {
            countDownTimer?.cancel()
        }
    }

    /**
     * Any verifyType other than the Register or DeleteUser type requests a ResetPassword code. The
     * trailing lambda re-enables the resend text that the click handler disabled.
     */
    private fun sendVerifyCode() {
        mViewModel.sendVerificationCode(
            email,
            when (verifyType) {
                EmailType.Register.type -> {
                    EmailType.Register
                }

                EmailType.DeleteUser.type -> {
                    EmailType.DeleteUser
                }

                else -> {
                    EmailType.ResetPassword
                }
            },
            if (isBindUserGuest) UserInfoHelper.getUserInfo().id else -1
        ) {
            mBinding.actvSendVerifyCode.isEnabled = true
        }
    }

    private fun submit() {
        // Disabled to block repeat submissions; only the failure lambdas of onSubmit and
        // verifyForgotPasswordCode turn it back on.
        bsView.setClickDisable()
        Log.d(getTAG(), "submit: ${UserInfoHelper.getUserInfo().id}")
        showProgressDialog()
        val inputVerifyCode = mBinding.acetInputVerifyCode.text.toString().trim().trimEmptyWord()
        when (verifyType) {
            // Branch 1 registers and then logs in; branch 2 checks a password-reset code. No other
            // value has a branch here.
            1 -> {
                mViewModel.onSubmit(
                    email,
                    inputVerifyCode,
                    uuid,
                    if (isBindUserGuest) UserInfoHelper.getUserInfo().id else -1,
                    {
                        bsView.setClickEnable()
                    },
                    {
                        SensorsHelper.eventRegisterOK(email.trimEmptyWord(), fromSourcePageName)
                        AppsFlyerHelper.registerSuccessEvent(email.trimEmptyWord())
                        if (!isBindUserGuest) {
                            // Marks the id that UserInfoHelper holds now as welcomed; startJump
                            // later reads the same key pattern to choose between the questionnaire
                            // and the main screen.
                            SPUtils.getInstance().put("welcomed${UserInfoHelper.getUserInfo().id}", true)
                        }
                        // Captured before login is called, so the guest's email stays available to
                        // startMergeGuestUserData even if login changes what UserInfoHelper
                        // returns.
                        val oldUserInfo = UserInfoHelper.getUserInfo()
                        mViewModel.login(email, password) { isFirstLogin: Boolean, newUserInfo: UserInfo ->
                            SafeSPUtils.putValue(
                                "KEY_USER_EMAIL", UserInfoHelper.getUserInfo().email
                            )
                            SafeSPUtils.putValue(
                                "KEY_REGISTER_USER_EMAIL", UserInfoHelper.getUserInfo().id
                            )
                            // When binding, the jump waits until the merge listener fires after
                            // every guest record has been rewritten.
                            if (isBindUserGuest) {
                                startMergeGuestUserData(oldUserInfo, newUserInfo) {
                                    startJump(isFirstLogin)
                                }
                            } else {
                                startJump(isFirstLogin)
                            }
                        }
                    }
                )
            }
            //验证是否是忘记密码验证码
            2 -> {
                // On success, the email, uuid and entered code are passed on to the recovery
                // screen, and this screen closes.
                mViewModel.verifyForgotPasswordCode(email,
                    inputVerifyCode,
                    uuid,
                    {
                        bsView.setClickEnable()
                    }) {
                    dismissProgressDialog()
                    RouterModuleUser.naviToUserRecoveryPasswordActivity(
                        this,
                        email,
                        uuid,
                        inputVerifyCode
                    )
                    finishCurrentActivity()
                }
            }
        }

    }


    /**
     * 数据合并
     */
    internal fun startMergeGuestUserData(
        guestUserInfo: UserInfo,
        newUserInfo: UserInfo,
        listener: () -> Unit
    ) {
        // File deletes, moves, hashing and database updates run on a plain thread; listener is
        // called on that same thread once every record is done.
        Thread {
            val oldUserModelDownloadFolder = ModelDealHelper.getUserModelDownloadFolder(guestUserInfo.email)
            // The guest's downloaded models are deleted, not moved to the new account.
            FileUtils.delete(oldUserModelDownloadFolder)
            val loadUserDataAll = QuickLocalPhotoParamsOperator.instance.loadUserDataAll(guestUserInfo.email)
            // For each guest photo record, the image rows are rewritten first, then the file map,
            // then the record's own folder and owner.
            loadUserDataAll.forEach { localPhotoParams ->
                //首先要修改模型的上传图片
                QuickModelUploadImageOperator.instance
                    .loadModelImageList(guestUserInfo.email, localPhotoParams.localSaveFolder)
                    .forEach { modelUploadImageParam ->
                        // The hash is taken from the file at its current path, before the path is
                        // rewritten to the new email.
                        modelUploadImageParam.fileMD5 = EncryptUtils.encryptMD5ToString(
                            FileUtils.getFileMD5(modelUploadImageParam.filePath)
                        )
                        // replace swaps every occurrence of the guest email in the stored path
                        // string, e.g. ".../guest@a/x.jpg" becomes ".../new@b/x.jpg"; only the
                        // string changes here.
                        modelUploadImageParam.filePath =
                            modelUploadImageParam.filePath.replace(guestUserInfo.email, newUserInfo.email)
                        modelUploadImageParam.username = newUserInfo.email
                        modelUploadImageParam.localSaveFolder =
                            modelUploadImageParam.localSaveFolder.replace(guestUserInfo.email, newUserInfo.email)
                        QuickModelUploadImageOperator.instance.modifyImage(modelUploadImageParam)
                    }

                // A LinkedHashMap keeps the original entry order, and its keys are the paths where
                // the files actually end up.
                val newFileMd5Map = LinkedHashMap<String, FileSaveKeyBean>()
                //开始遍历文件md5表
                localPhotoParams.fileMD5Bean.fileMD5Map.forEach {
                    val newFilePath = it.value.filePath.replace(guestUserInfo.email, newUserInfo.email)
                    // The gravity info JSON has every occurrence of the guest email replaced,
                    // ignoring case, before it is moved, so the moved file already holds the new
                    // email.
                    if (it.value.filePath == localPhotoParams.getGravityInfoJsonFile()) {
                        var fileInfo = FileIOUtils.readFile2String(localPhotoParams.getGravityInfoJsonFile())
                        fileInfo = fileInfo.replace(guestUserInfo.email, newUserInfo.email, true)
                        FileIOUtils.writeFileFromString(localPhotoParams.getGravityInfoJsonFile(), fileInfo, false)
                    }
                    // The move happens first so that the MD5 below is read from the file where it
                    // ends up; a failed move keeps the entry at its original path.
                    val savedPath = if (FileUtils.move(it.value.filePath, newFilePath)) newFilePath else it.value.filePath
                    newFileMd5Map[savedPath] =
                        FileSaveKeyBean(savedPath, it.value.isAutoPhoto, EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(savedPath)))
                }
                // The existing map is cleared and refilled in place rather than replaced, so
                // anything holding this map object sees the new entries.
                localPhotoParams.fileMD5Bean.fileMD5Map.clear()
                localPhotoParams.fileMD5Bean.fileMD5Map.putAll(newFileMd5Map)
                localPhotoParams.checkFileAndSafeSave()
                // 到此文件数据修改完成
                localPhotoParams.localSaveFolder =
                    localPhotoParams.localSaveFolder.replace(guestUserInfo.email, newUserInfo.email)
                localPhotoParams.username = newUserInfo.email
                // Saves the record after its folder and username have been switched to the new
                // email.
                ModelDealHelper.updateModelInfo(localPhotoParams)
            }
            listener()
        }.start()
    }

    internal fun startJump(isFirstLogin: Boolean) {
        dismissProgressDialog()
        // Whatever the login result, the next screen depends only on the welcomed flag below.
        if (isFirstLogin && isBindUserGuest) {
        }
        // SPUtils returns false for a missing key, so an id never marked as welcomed goes to the
        // questionnaire.
        val userFirstTimeWelcomed = SPUtils.getInstance().getBoolean("welcomed${UserInfoHelper.getUserInfo().id}")

        if (!userFirstTimeWelcomed) {
            RouterModuleOther.naviToQuestionActivity(this, TutorialSource.StartApp.value)
        } else {
            RouterModuleApp.naviToAppMainActivity(this)
        }
        finishCurrentActivity()
        // Posted after the screen has been closed, telling listeners that login succeeded.
        LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java).post(true)
    }


    override fun registerEvent() {
        // Each uuid that loads restarts the countdown, since startCount cancels any running timer
        // first.
        mViewModel.uuidLoadedEvent.observeInActivity(this) {
            this.uuid = it
            startCount()
        }

        // The hint may be a string resource id, which getString resolves, or any other object,
        // which is shown through toString; null is ignored.
        mViewModel.verificationCodeErrorHintEvent.observeInActivity(this) {
            it?.apply {
                if (this is Int) {
                    changeVerifyCodeShowStatus(getString(this))
                } else {
                    changeVerifyCodeShowStatus(this.toString())
                }
            }
        }
    }

    /**
     * waitingTime 0 gives the primary color, an enabled label and an empty suffix; 12 gives grey,
     * a disabled label and " (12 s)".
     */
    private fun changeVerifyCodeSendStatus() {
        if (waitingTime <= 0) {
            mBinding.actvSendVerifyCode.setTextColor(getColor(R.color.color_primary))
            mBinding.actvSendVerifyCode.isEnabled = true
            mBinding.actvSendVerifyCode.text = getString(R.string.verify_email_resend_verification_code_button_text, "")
        } else {
            mBinding.actvSendVerifyCode.setTextColor(getColor(R.color.text_color_second_bfbfbf))
            mBinding.actvSendVerifyCode.isEnabled = false
            mBinding.actvSendVerifyCode.text = getString(R.string.verify_email_resend_verification_code_button_text, " ($waitingTime s)")
        }
    }

    private fun changeVerifyCodeShowStatus(hint: String) {
        // An empty hint hides the error and restores the normal input background; the text watcher
        // sends "" on every edit to clear an earlier error.
        if (hint.isEmpty()) {
            mBinding.actvVerifyCodeErrorHint.visibility = View.GONE
            mBinding.actvVerifyCodeErrorHint.text = ""
            mBinding.clInputVerifyCode.setBackgroundResource(R.drawable.acet_login_input_bg)
        } else {
            mBinding.actvVerifyCodeErrorHint.visibility = View.VISIBLE
            mBinding.actvVerifyCodeErrorHint.text = hint
            mBinding.clInputVerifyCode.setBackgroundResource(R.drawable.acet_login_input_bg_error)
        }
    }

    override fun initDataAfterPrepareLayoutView() {
        // -1 means no extras were supplied, so the screen closes at once.
        if (verifyType == -1) {
            finishCurrentActivity()
            return
        }
        changeVerifyCodeSendStatus()
        uuid = intent.extras?.getString("KEY_USER_UUID") ?: ""
        // A blank uuid means no code has been sent yet, so one is requested behind a progress
        // dialog; otherwise only the countdown starts.
        if (uuid.trim().isEmpty()) {
            //获取uuid
            showProgressDialog()
            sendVerifyCode()
        } else {
            startCount()
        }
    }

    /**
     * Created on first access and added to flButtonView when the views are set up.
     */
    private val bsView by lazy {
        ButtonShapeView(this, getString(R.string.common_submit))
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun initViewAfterPrepareLayoutView() {
        changeStatusViewToNormal()
        mBinding.actvUserEmail.text = email
        mBinding.acetInputVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // The raw length is checked, so 5 characters keep submit disabled and 6 or
                    // more enable it; spaces count.
                    if (this.length >= 6) {
                        bsView.changeViewToNormalStatus()
                    } else {
                        bsView.changeViewToDisableStatus()
                    }
                    changeVerifyCodeShowStatus("")
                }
            }
        })
        // Debounced, and the text is disabled at once so a second request cannot start until
        // sendVerifyCode's callback or the countdown enables it again.
        ClickUtils.applySingleDebouncing(mBinding.actvSendVerifyCode) {
            mBinding.actvSendVerifyCode.isEnabled = false
            sendVerifyCode()
        }
        mBinding.flButtonView.addView(bsView)
        bsView.setListener {
            // The DeleteUser type goes to deletion; every other type goes through submit.
            if (verifyType == EmailType.DeleteUser.type) {
                startDeleteAccount()
            } else {
                submit()
            }
        }

        mBinding.actvEmailUnavailable.setOnClickListener {
            RouterModuleUser.naviToUserEmailCannotReceiveCodeActivity(this, email)
        }
        // Starts disabled until the watcher sees at least 6 characters.
        bsView.changeViewToDisableStatus()
    }

    /**
     * Here the code is cleaned with trimEmptyWord alone, without the trim() that submit applies
     * first. On failure, a network toast is shown and the button is re-enabled; on success, the
     * local entry for the current email is deleted.
     */
    private fun startDeleteAccount() {
        showProgressDialog()
        mViewModel.deleteUserAccount(email,
            mBinding.acetInputVerifyCode.text.toString().trimEmptyWord(),
            uuid,
            {
                getString(R.string.network_unavailable).toastShort()
                dismissProgressDialog()
                bsView.setClickEnable()
            }, {
                UserInfoHelper.deleteOneUser(mContext, UserInfoHelper.getUserInfo().email)

                dismissProgressDialog()
            }
        )
    }
}
