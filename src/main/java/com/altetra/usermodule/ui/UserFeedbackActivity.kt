/*
 * Collects user feedback: optional contact email plus required content, sent through
 * UserFeedbackViewModel.onSubmit. Text watchers on both fields keep the submit button enabled only
 * while content is non-empty, and they clear any email error as the user edits. The content
 * watcher also calls setupWordCountWatcher, which registers one InputWordCountWatcher the first
 * time and refreshes the "n/500" counter every time. On submit the email is validated only if
 * given, and emoji in the content are rejected. A progress dialog then covers the request, and its
 * callback shows a success dialog that closes the activity. onCreate also measures the visible
 * window frame on each layout pass and logs whether the soft keyboard appears open.
 */
package com.altetra.usermodule.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.belnovik.libcore.util.KiriCallbackHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.widget.ButtonShapeView
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.altetra.usermodule.R as UserR
import com.altetra.usermodule.vm.UserFeedbackViewModel
import com.altetra.usermodule.databinding.ActivityUserFeedbackBinding
import com.blankj.utilcode.util.StringUtils
import java.lang.reflect.Proxy
import com.belnovik.libcore.ext.containsEmoji
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.base.ext.isEmail

/**
 * 账号反馈用户页面
 */
@Route(path = "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_FEEDBACK_ACTIVITY")
class UserFeedbackActivity : KiriBaseMvvmActivity<UserFeedbackViewModel, ActivityUserFeedbackBinding>() {

    /**
     * Created lazily, on first access when initViewAfterPrepareLayoutView adds it to its
     * container.
     */
    private val submitButton by lazy {
        ButtonShapeView(
            this,
            getString(com.belnovik.libcore.R.string.common_submit)
        )
    }

    override fun initDataAfterPrepareLayoutView() {
    }

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar,
            getString(com.belnovik.libcore.R.string.common_feedback)
        )
    }

    override fun initViewAfterPrepareLayoutView() {
        // Any edit to the email hides the previous validation error at once, so a stale message
        // never sits over changed input.
        mBinding.acetInputRegisterEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showEmailError("")
                updateSubmitButtonState()
            }
        })


        // Each content change re-evaluates the button and refreshes the counter text. The
        // InputWordCountWatcher itself is added only on the first call.
        mBinding.acetFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButtonState()
                setupWordCountWatcher()
            }
        })

        mBinding.submitButtonContainer.addView(submitButton)
        // Starts disabled, and updateSubmitButtonState below then sets the real state from
        // whatever content the field already holds.
        submitButton.changeViewToDisableStatus()
        submitButton.setListener { submitFeedback() }
        // The first call registers the word-count watcher and writes the initial counter, "0/500"
        // for an empty field.
        setupWordCountWatcher()
        showEmailError("")
        updateSubmitButtonState()
    }


    /*
        点击确认按钮了
     */
    fun submitFeedback() {
        //判断邮箱
        val email = mBinding.acetInputRegisterEmail.text.toString()
        // The email is optional: a blank value after trimEmptyWord skips the check, while a
        // non-blank value such as "abc" fails isEmail and stops the submit. The format check runs
        // on the untrimmed text.
        if (!StringUtils.isEmpty(email.trimEmptyWord()) && !mBinding.acetInputRegisterEmail.text.toString().isEmail()
        ) {
            showEmailError(getString(com.belnovik.libcore.R.string.account_feedback_email_valid_hint))
            // Returning here leaves the progress dialog unshown and nothing sent. The error stays
            // until the next email edit clears it.
            return
        }

        //判断文本
        if (containsEmoji(mBinding.acetFeedbackContent.text.toString())) {
            //包含特殊字符
            ToastUtils.showLong( com.belnovik.libcore.R.string.not_have_emoji_toast)
            // Content with emoji is refused before any request, so the view model never receives
            // it.
            return
        }

        // The trailing lambda passed to onSubmit dismisses this dialog. The success dialog's
        // confirm then closes the activity.
        showProgressDialog()
        mViewModel.onSubmit(
            contactEmail = email,
            feedbackContent = mBinding.acetFeedbackContent.text.toString()
        ) {
            dismissProgressDialog()
            CommonTipsDialog(mContext).show(
                iconId = com.belnovik.libcore.R.mipmap.tips_green_icon,
                imageId = com.belnovik.libcore.R.mipmap.tips_green_bg,
                title = mContext.getString(com.belnovik.libcore.R.string.submitted_successful),
                content = mContext.getString(com.belnovik.libcore.R.string.feedback_success_des),
                actionConfirm = {
                    finishCurrentActivity()
                }
            )
        }

    }

    /**
     * 监听器，更新输入文本的颜色和光标
     */
    class InputWordCountWatcher(private val activity: UserFeedbackActivity) : TextWatcher {
        /**
         * A dynamic proxy implementing TextWatcher that sends every call to KiriCallbackHandler.
         * beforeTextChanged and onTextChanged are forwarded to it unchanged.
         */
        private  val delegate =
            Proxy.newProxyInstance(
                TextWatcher::class.java.classLoader,
                arrayOf(TextWatcher::class.java),
                KiriCallbackHandler
            ) as TextWatcher


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            delegate.beforeTextChanged(s, start, count, after)

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            delegate.onTextChanged(s, start, before, count)

        override fun afterTextChanged(s: Editable?) {
            runCatching {
                val cmd = s.toString().lowercase()
                Log.i(activity.TAG, "afterTextChanged: 文本->$cmd,result:${(cmd == ":export" || cmd == "：export")}")
                if (cmd == ":export" || cmd == "：export") {
                    Log.i(activity.TAG, "afterTextChanged: 符合导出")
                    activity.runOnUiThread {
                    }
                }
            }

            //edit文本颜色
            s?.let {
                // Content text uses the theme's secondary text color when non-empty and a fixed
                // literal color when empty.
                activity.mBinding.acetFeedbackContent.setTextColor(
                    when {
                        s.isNotEmpty() -> activity.mContext.getColor(R.color.text_color_second_262626)
                        else -> Color.parseColor("#ffbfbfbf")
                    }
                )
                activity.mBinding.tvWordCount.setTextColor(
                    when {
                        // The counter switches to the error color at 500 or more characters, so
                        // 499 keeps the literal color and 500 switches. This watcher colours the
                        // counter only and does not cut the text.
                        s.length >= 500 -> activity.getColor(com.belnovik.libcore.R.color.color_error_or_hint)
                        else -> {
                            Color.parseColor("#BFBFBF")
                        }
                    }
                )
            }

            // The caret is treated as "typing at the end" only when the selection end equals the
            // text length. For example, with 40 characters and the caret at 40 the block runs, but
            // with the caret at 12 it is skipped.
            val selectedStart = activity.mBinding.acetFeedbackContent.selectionEnd
            val editable = activity.mBinding.acetFeedbackContent.text
            editable?.let {
                if (selectedStart == editable.length) {
                    //光标在最后,改变代表用户在输入文本
                    runCatching {
                        activity.mBinding.acetFeedbackContent.movementMethod = ScrollingMovementMethod.getInstance()
                        var selection = activity.mBinding.acetFeedbackContent.text?.length
                        selection?.let {
                            // Sets the movement method to scrolling and puts the caret back at the
                            // end, inside runCatching so a failure here does not escape the
                            // callback.
                            activity.mBinding.acetFeedbackContent.setSelection(selection!!, selection!!)
                        }
                    }
                }
            }


        }


    }

    override var enableMultiLayoutStatus: Boolean = false

    override val layoutResourceId: Int = UserR.layout.activity_user_feedback

    /**
     * Stays null until the first setupWordCountWatcher call, and is then kept so the watcher is
     * registered only once.
     */
    private var wordCountWatcher: InputWordCountWatcher? = null

    @SuppressLint("SetTextI18n")
    fun setupWordCountWatcher() {
        // setupWordCountWatcher runs on every content change, so without this guard each keystroke
        // would add another InputWordCountWatcher.
        if (wordCountWatcher == null) {
            val watcher = InputWordCountWatcher(this)
            wordCountWatcher = watcher
            mBinding.acetFeedbackContent.addTextChangedListener(watcher)
        }
        // Counter text is the current length over the 500 limit, e.g. 123 characters gives
        // "123/500".
        mBinding.tvWordCount.text = "${mBinding.acetFeedbackContent.length()}/500"
    }

    fun updateSubmitButtonState() {
        // The check is not trimmed, so content made only of spaces still enables the button.
        if (mBinding.acetFeedbackContent.text.toString().isNotEmpty()) {
            submitButton.changeViewToNormalStatus()
            return
        }
        submitButton.changeViewToDisableStatus()
    }

    fun showEmailError(message: String) {
        // An empty message means "clear". INVISIBLE keeps the error row's space, so the layout
        // does not jump when an error later appears.
        if (message.isEmpty()) {
            mBinding.tvEmailError.visibility = View.INVISIBLE
            mBinding.tvEmailError.text = ""
            mBinding.emailInputContainer.setBackgroundResource(UserR.drawable.acet_login_input_bg)
            return
        }

        mBinding.tvEmailError.visibility = View.VISIBLE
        mBinding.tvEmailError.text = message
        mBinding.emailInputContainer.setBackgroundResource(UserR.drawable.acet_login_input_bg_error)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Adjust-pan soft-input mode is set on the window before super.onCreate runs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onCreate(savedInstanceState)

        //监听软键盘状态
        mBinding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            // The height hidden below the visible frame: with a root height of 2400 and a visible
            // bottom of 1500, heightDiff is 900. That is above the 200 threshold, so the keyboard
            // is reported as showing. The result is only logged.
            val heightDiff = mBinding.root.rootView.rootView.height - rect.bottom

            val isKeyboardShowing = heightDiff > 200
            Log.i(TAG, "jdoe 软键盘是否弹起:$isKeyboardShowing ,height:$heightDiff")
        }
    }
}
