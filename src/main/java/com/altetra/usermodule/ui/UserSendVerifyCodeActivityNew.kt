/*
 * Runs the email verification-code screen: it reads the email, password, verify type and flags
 * from the launching intent, asks the view model to send a code (or reuses a uuid it was given),
 * and shows a countdown before a resend is allowed. Typing six characters in the code view enables
 * submit, and submit sends the code to registration, forgot-password checking or account deletion
 * depending on the verify type. After a registration it logs in, fetches activity goods, can move
 * the guest's local models to the new account, and then opens the main screen. The fields
 * verifyCode, uuid and countdownSeconds are written by listeners and view-model events, and the
 * submit and button-state methods read them.
 */
package com.altetra.usermodule.ui

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.helper.AppsFlyerHelper
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.RouterModuleApp
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.getGravityInfoJsonFile
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.SubscriptionGoods
import com.belnovik.libcore.network.bean.UserInfo
import com.belnovik.libcore.widget.ButtonShapeView
import com.altetra.usermodule.R
import com.altetra.usermodule.vm.UserSendVerifyCodeViewModel
import com.altetra.usermodule.wight.views.VerificationCodeView
import com.belnovik.libcore.config.EMAIL_VERIFY_SEND_TIME_INTERVAL
import com.altetra.usermodule.databinding.ActivityUserSendVerifyCodeNewBinding
import kotlinx.coroutines.launch
import com.belnovik.libcore.room.AppDatabase
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.network.requestData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.network.EmailType
import com.blankj.utilcode.util.GsonUtils
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.util.SafeSPUtils

/**
 * Other modules navigate here through ARouter by this exact path string, so renaming it breaks
 * those calls.
 */
@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_SEND_VERIFY_CODE_ACTIVITY_NEW")
class UserSendVerifyCodeActivityNew :
    KiriBaseMvvmActivity<UserSendVerifyCodeViewModel, ActivityUserSendVerifyCodeNewBinding>() {

    /**
     * Kept so that a new countdown cancels the old one and onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left before a resend is allowed; updateResendButton treats 0 or less as resend
     * allowed.
     */
    private var countdownSeconds: Int = 0
    /**
     * Holds the typed code only once it reaches six characters and is cleared when the input gets
     * shorter; submit paths return early while it is empty.
     */
    var verifyCode: String = ""
    /**
     * Server token that ties the sent code to the later submit, reset and delete calls; it comes
     * from the intent or from uuidLoadedEvent.
     */
    private var uuid: String = ""
    /**
     * Never reassigned in this class, so keyBoardEnable always reports false.
     */
    private var keyboardEnabled: Boolean = false

    private val layoutResId: Int = R.layout.activity_user_send_verify_code_new

    /**
     * Built when the activity is constructed and used only for the activity-goods request.
     */
    val engineApi: JalsaLixAppNewApi =
        DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Each lazy value below reads the intent extras on first access and keeps that result for the
     * life of the activity.
     */
    val bindUserData: Boolean by lazy { isBindUserData() }

    /**
     * Bundle.getInt without a default gives 0 for a missing key, so -1 only comes out when there
     * are no extras at all.
     */
    val verifyType: Int by lazy { readVerifyType() }

    private val registerSourcePage: String by lazy { readRegisterSourcePage() }

    private val registerType: String by lazy { readRegisterType() }

    private val email: String by lazy { readEmail() }

    val password: String by lazy { readPassword() }

    private val submitButton: ButtonShapeView by lazy {
        ButtonShapeView(this, getString(com.belnovik.libcore.R.string.common_submit))
    }

    private fun readEmail(): String = intent.extras?.getString("KEY_USER_VERIFY_EMAIL", "") ?: ""

    private fun readPassword(): String = intent.extras?.getString("KEY_USER_VERIFY_PASSWORD") ?: ""

    private fun readVerifyType(): Int = intent.extras?.getInt("KEY_USER_VERIFY_TYPE") ?: -1

    private fun isBindUserData(): Boolean = intent.extras?.getBoolean("KEY_IS_BIND_USER_DATA", false) ?: false

    private fun readRegisterSourcePage(): String = intent.extras?.getString("KEY_USER_REGISTER_SOURCE_PAGE") ?: ""

    private fun readRegisterType(): String = intent.extras?.getString("KEY_USER_REGISTER_TYPE") ?: ""

    override val layoutResourceId: Int get() = layoutResId

    /**
     * Exits before touching any views when the type is -1. Otherwise updateResendButton runs while
     * countdownSeconds is still 0, so resend first shows as enabled.
     */
    override fun initDataAfterPrepareLayoutView() {
        if (verifyType == -1) {
            finishCurrentActivity()
            return
        }
        updateResendButton()
        uuid = intent.extras?.getString("KEY_USER_UUID") ?: ""
        // A blank uuid (only whitespace counts as blank) means no code has been sent yet: one is
        // requested, and the countdown starts later in onUuidLoaded. A non-blank uuid means a code
        // was already sent, so the countdown starts now.
        if (uuid.trim().isEmpty()) {
            showProgressDialog()
            sendVerifyCode()
        } else {
            startCountdown()
        }
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar, "")
    }

    override fun initViewAfterPrepareLayoutView() {
        // onTextChange enables submit once there are six or more characters and otherwise disables
        // it and clears the code, and it hides the error hint on every change. onComplete stores
        // the content and enables submit without checking length.
        mBinding.codeView.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {
                if (view != null) {
                    if (content?.length!! >= 6) {
                        verifyCode = content.orEmpty()
                        enableSubmit()
                    } else {
                        disableSubmit()
                        verifyCode = ""
                    }
                    setErrorHint("")
                }
            }

            override fun onComplete(view: View?, content: String?) {
                Log.i(TAG, "jdoe输入完成onComplete: $content")
                verifyCode = content.toString()
                enableSubmit()
            }
        })
        changeStatusViewToNormal()
        mBinding.tvEmail.text = email

        // Debouncing drops rapid repeat taps, so a double tap sends only one resend request.
        ClickUtils.applySingleDebouncing(mBinding.tvResend, View.OnClickListener { onResendClick(it) })
        submitButton.setListener { }
        mBinding.btnSubmit.setOnClickListener { onNextClick(it) }
        mBinding.tvHelp.setOnClickListener { onHelpClick(it) }
        // Submit starts disabled and stays that way until the code view reports a full code.
        disableSubmit()
    }

    fun startCountdown() {
        // The interval is in seconds; for example, a value of 60 gives a 60 000 ms countdown with
        // one tick per second.
        val totalMs = EMAIL_VERIFY_SEND_TIME_INTERVAL * 1000L
        // Cancelled first so two timers never both write countdownSeconds.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59 500 ms left shows as 59 seconds.
                countdownSeconds = (millisUntilFinished / 1000L).toInt()
                updateResendButton()
            }

            // Setting 0 makes updateResendButton re-enable resend.
            override fun onFinish() {
                countdownSeconds = 0
                updateResendButton()
            }
        }.start()
    }

    /**
     * The button is disabled before the empty check, so repeat taps cannot submit twice and an
     * empty code leaves it disabled. Type 1 is registration and type 2 is forgot-password; the
     * user id is sent only when binding, and -1L otherwise.
     */
    fun submitVerifyCode() {
        disableSubmit()
        if (verifyCode.isEmpty()) return
        Log.d(TAG, "submit: " + UserInfoHelper.getUserInfo().id)
        showProgressDialog()
        when (verifyType) {
            1 -> {
                mViewModel.onSubmit(
                    email,
                    verifyCode,
                    uuid,
                    if (bindUserData) UserInfoHelper.getUserInfo().id else -1L,
                    { onRegisterFailed() },
                    { onRegisterSuccess() }
                )
            }

            2 -> {
                // On success the email, uuid and code go on to the password-recovery screen, and
                // this screen closes.
                mViewModel.verifyForgotPasswordCode(
                    email,
                    verifyCode,
                    uuid,
                    { enableSubmit() },
                    {
                        dismissProgressDialog()
                        RouterModuleUser.naviToUserRecoveryPasswordActivity(this, email, uuid, verifyCode)
                        finishCurrentActivity()
                    }
                )
            }
        }
    }

    /**
     * Re-enabling lets the user edit the code and try again.
     */
    private fun onRegisterFailed() {
        enableSubmit()
    }

    /**
     * The welcomed flag is keyed by the user id current before login and is skipped when binding.
     */
    private fun onRegisterSuccess() {
        SensorsHelper.eventRegisterOK(email.trimEmptyWord(), registerSourcePage, registerType)
        AppsFlyerHelper.registerSuccessEvent(email.trimEmptyWord())

        if (!bindUserData) {
            SPUtils.getInstance().put("welcomed" + UserInfoHelper.getUserInfo().id, true)
        }

        // Captured before login runs, so mergeUserData receives the account the data moves away
        // from.
        val oldUserInfo = UserInfoHelper.getUserInfo()
        mViewModel.login(email, password) { success, newUserInfo ->
            try {
                // Keyed by the id read after login; any failure here is swallowed so login
                // handling goes on.
                SPUtils.getInstance().put("welcomeMp4" + UserInfoHelper.getUserInfo().id, true)
            } catch (_: Throwable) {}

            // isFirstLogin is stored as 0 when login succeeded and 1 when it failed.
            if (success) {
                Log.i(TAG, "submit: ")
                SPUtils.getInstance().put("isFirstLogin" + UserInfoHelper.getUserInfo().id, 0)
            } else {
                SPUtils.getInstance().put("isFirstLogin" + UserInfoHelper.getUserInfo().id, 1)
            }

            // Both outcomes store the email and id and then navigate, so a failed goods request
            // does not block leaving the screen. Only the success path caches the goods JSON,
            // keyed by the new user's id.
            requestActivityGoods(
                onLoginFail = {
                    Log.i(TAG, "jdoe 验证码验证成功,活动数据保存失败:")
                    SafeSPUtils.putValue("KEY_USER_EMAIL", UserInfoHelper.getUserInfo().email)
                    SafeSPUtils.putValue("KEY_REGISTER_USER_EMAIL", UserInfoHelper.getUserInfo().id)
                    if (bindUserData) {
                        mergeUserData(oldUserInfo, newUserInfo) { navigateAfterLogin(success) }
                    } else {
                        navigateAfterLogin(success)
                    }
                },
                onLoginSuccess = { goods ->
                    SPUtils.getInstance().put("ActivityGoodsInfo" + newUserInfo.id, GsonUtils.toJson(goods))
                    Log.i(TAG, "jdoe 验证码验证成功,活动数据保存成功:${GsonUtils.toJson(goods)}")
                    SafeSPUtils.putValue("KEY_USER_EMAIL", UserInfoHelper.getUserInfo().email)
                    SafeSPUtils.putValue("KEY_REGISTER_USER_EMAIL", UserInfoHelper.getUserInfo().id)
                    if (bindUserData) {
                        mergeUserData(oldUserInfo, newUserInfo) { navigateAfterLogin(success) }
                    } else {
                        navigateAfterLogin(success)
                    }
                }
            )
        }
    }

    /**
     * Maps verifyType to an EmailType, and any unmatched type falls back to Register. The callback
     * re-enables the resend text that onResendClick disabled.
     */
    fun sendVerifyCode() {
        mViewModel.sendVerificationCode(
            email,
            when (verifyType) {
                EmailType.ResetPassword.type -> EmailType.ResetPassword
                EmailType.DeleteUser.type -> EmailType.DeleteUser
                else -> EmailType.Register
            },
            if (bindUserData) UserInfoHelper.getUserInfo().id else -1L
        ) { mBinding.tvResend.isEnabled = true }
    }

    /**
     * A failure shows the network toast and re-enables submit. A success removes the local record
     * for the current user's email; this method does not navigate.
     */
    fun deleteAccount() {
        showProgressDialog()
        mViewModel.deleteUserAccount(
            email,
            verifyCode,
            uuid,
            {
                ToastUtils.showShort(com.belnovik.libcore.R.string.network_unavailable)
                dismissProgressDialog()
                enableSubmit()
            },
            {
                UserInfoHelper.deleteOneUser(mContext, UserInfoHelper.getUserInfo().email)
                dismissProgressDialog()
            }
        )
    }

    /**
     * Opens the main screen right away, then after 2000 ms posts the discount-dialog event,
     * finishes this activity and posts the login-success event, in that order.
     */
    fun navigateAfterLogin(loginSuccess: Boolean) {
        dismissProgressDialog()
        if (loginSuccess) {
            bindUserData
        }
        RouterModuleApp.naviToAppMainActivity(this)
        post(2000L) {
            LiveEventBus.get("EVENT_SHOW_USER_DISCOUNT_DIALOG", Boolean::class.java).post(true)
            finishCurrentActivity()
            LiveEventBus.get("EVENT_USER_LOGIN_SUCCESS_EVENT", Boolean::class.java).post(true)
        }
    }

    /**
     * Moves the guest user's local models and files over to the logged-in account.
     * [navigate] runs right after the move is launched, without waiting for it.
     */
    fun mergeUserData(oldInfo: UserInfo, newInfo: UserInfo, navigate: () -> Unit) {
        // The old user's model download folder is deleted on this thread before the database work
        // is launched on ioScope.
        Thread {
            FileUtils.delete(ModelDealHelperNew.getUserModelDownloadFolder(oldInfo.email))
            ioScope.launch {
                // Each stored model record under the old email is moved in turn.
                val loadUserDataAll = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadUserDataAll(oldInfo.email)
                loadUserDataAll.forEach { photoParams ->
                    val imageDao = AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao()
                    imageDao.getByFolder(oldInfo.email, photoParams.localSaveFolder.toString())
                        .forEach { pmd ->
                            // The DAO has no update: the row is deleted under its old key and
                            // inserted again with the same id.
                            imageDao.deleteImage(oldInfo.email, pmd.localSaveFolder.toString(), pmd.filePath.toString())
                            // Hashed at the pre-move path: the files are moved later, in the loop
                            // over the MD5 map below.
                            pmd.fileMD5 = EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(pmd.localSaveFolder + pmd.filePath))
                            // replace swaps every occurrence of the old email in the path, not
                            // only a folder segment.
                            pmd.filePath = pmd.filePath?.replace(oldInfo.email, newInfo.email)
                            pmd.username = newInfo.email
                            pmd.localSaveFolder = pmd.localSaveFolder?.replace(oldInfo.email, newInfo.email)
                            imageDao.insert(pmd)
                        }

                    // Keyed by the path each file ends up at and filled in the original map's
                    // iteration order.
                    val fileMap = linkedMapOf<String, FileSaveKeyBean>()
                    // Throws if the record has no MD5 map.
                    photoParams.getFileMD5Bean().fileMD5Map!!.forEach { (_, fileKeyBean) ->
                        val filePath = fileKeyBean.filePath
                        val newFilePath = filePath.replace(oldInfo.email, newInfo.email)
                        // The gravity JSON is rewritten in place before its move; the true
                        // argument makes the email match ignore case.
                        if (filePath == photoParams.getGravityInfoJsonFile()) {
                            val jsonStr = FileIOUtils.readFile2String(photoParams.getGravityInfoJsonFile())
                            if (jsonStr != null) {
                                // The false argument overwrites the file instead of appending to
                                // it.
                                FileIOUtils.writeFileFromString(
                                    photoParams.getGravityInfoJsonFile(),
                                    jsonStr.replace(oldInfo.email, newInfo.email, true),
                                    false
                                )
                            }
                        }
                        // A failed move keeps the entry at its original path, with the MD5 of
                        // the file found there.
                        val moved = kotlin.runCatching {
                            // An exception during the move is turned into false, so one bad file
                            // does not stop the loop.
                            FileUtils.move(filePath, newFilePath)
                        }.getOrDefault(false)
                        val savedPath = if (moved) newFilePath else filePath
                        // Two entries that end at the same path collapse into one, and the later
                        // entry wins.
                        fileMap[savedPath] = FileSaveKeyBean(
                            savedPath,
                            fileKeyBean.isAutoPhoto,
                            EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(savedPath))
                        )
                    }

                    // Clearing and then adding back keeps the same map object but replaces all its
                    // entries with the new paths.
                    photoParams.getFileMD5Bean().fileMD5Map?.clear()
                    photoParams.getFileMD5Bean().fileMD5Map?.putAll(fileMap)
                    // Runs before localSaveFolder and username are rewritten, so it sees the old
                    // values for those two fields.
                    photoParams.checkFileAndSafeSave()
                    photoParams.localSaveFolder = photoParams.localSaveFolder?.replace(oldInfo.email, newInfo.email)
                    photoParams.username = newInfo.email
                    ModelDealHelperNew.updateModelInfo(photoParams)
                }
            }
            navigate.invoke()
        }.start()
    }

    /**
     * A successful load passes the goods list to onLoginSuccess. Any error calls onLoginFail, and
     * the handler returns true.
     */
    private fun requestActivityGoods(
        onLoginFail: () -> Unit,
        onLoginSuccess: (List<SubscriptionGoods>) -> Unit
    ) {
        requestData(
            requestBody = engineApi.getActivityGoodsInfo(),
            onDataSuccessLoaded = { data ->
                onLoginSuccess.invoke(data)
                Log.i(TAG, "获取到的数据:${GsonUtils.toJson(data)}")
            },
            innerDealExceptionProcessor = object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean {
                    return { throwable: Throwable ->
                        onLoginFail.invoke()
                        Log.i(TAG, "jdoe 加载v2接口失败:$throwable")
                        true
                    }
                }
            }
        )
    }

    /**
     * Clearing isClickable is what blocks onNextClick; the colours only show that state.
     */
    fun disableSubmit() {
        mBinding.btnSubmit.isClickable = false
        mBinding.btnSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.color_model_cache_legend_free_space))
        mBinding.btnSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.sign_submit_text))
    }

    /**
     * Reverses disableSubmit, so the button is clickable again and shows its active colours.
     */
    fun enableSubmit() {
        mBinding.btnSubmit.isClickable = true
        mBinding.btnSubmit.helper.setBackgroundColorNormal(getColor(com.belnovik.libcore.R.color.selectLeftColor))
        mBinding.btnSubmit.helper.setTextColorNormal(getColor(com.belnovik.libcore.R.color.ps_color_white))
    }

    /**
     * Derives the resend text, colour and enabled state from countdownSeconds alone, so it must
     * run after each change to that field.
     */
    fun updateResendButton() {
        if (countdownSeconds <= 0) {
            mBinding.tvResend.setTextColor(getColor(com.belnovik.libcore.R.color.color_primary))
            mBinding.tvResend.isEnabled = true
            mBinding.tvResend.text = getString(com.belnovik.libcore.R.string.verify_email_resend)
        } else {
            mBinding.tvResend.setTextColor(getColor(com.belnovik.libcore.R.color.text_color_second_bfbfbf))
            mBinding.tvResend.isEnabled = false
            mBinding.tvResend.text = StringUtils.getString(
                com.belnovik.libcore.R.string.verify_email_resend_verification_after,
                countdownSeconds
            )
        }
    }

    /**
     * An empty hint hides the view and clears its text, so no stale message stays laid out.
     */
    fun setErrorHint(hint: String) {
        if (hint.isEmpty()) {
            mBinding.tvErrorHint.visibility = View.GONE
            mBinding.tvErrorHint.text = ""
        } else {
            mBinding.tvErrorHint.visibility = View.VISIBLE
            mBinding.tvErrorHint.text = hint
        }
    }

    /**
     * Account deletion goes its own way; every other type goes through submitVerifyCode.
     */
    private fun onNextClick(v: View?) {
        if (TextUtils.isEmpty(verifyCode)) return
        if (verifyType == EmailType.DeleteUser.type) {
            deleteAccount()
            return
        }
        submitVerifyCode()
    }

    private fun onResendClick(v: View?) {
        // Disabled at once so a second request cannot start; sendVerifyCode's callback or the
        // countdown's end re-enables it.
        mBinding.tvResend.isEnabled = false
        sendVerifyCode()
    }

    private fun onHelpClick(v: View?) {
        RouterModuleUser.naviToUserEmailCannotReceiveCodeActivity(this, email)
    }

    override fun registerEvent() {
        // A loaded uuid is stored and starts the countdown; a verify error clears the code and
        // shows the hint.
        mViewModel.uuidLoadedEvent.observeInActivity(this) { onUuidLoaded(it!!) }
        mViewModel.verificationCodeErrorHintEvent.observeInActivity(this) { onVerifyError(it) }
    }

    private fun onUuidLoaded(uuid: String) {
        this.uuid = uuid
        startCountdown()
    }

    /**
     * An Int hint is treated as a string resource id, any other value is shown through toString,
     * and null is ignored.
     */
    private fun onVerifyError(hint: Any?) {
        hint?.let {
            mBinding.codeView.clearCode()
            (it as? Int)?.let {
                setErrorHint(getString(it))
            } ?: setErrorHint(it.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, not only on the first one.
        ModelContent.guideOpenOtherAct = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from updating views after the activity is destroyed.
        try {
            countDownTimer?.cancel()
        } catch (_: Throwable) {}
    }

    override val keyBoardEnable: Boolean get() = keyboardEnabled
}
