/*
 * Shows a centered dialog for renaming a NerfInfo task and saves the new name through a network
 * request. show() puts the saved name into the text field and attaches a watcher that toggles the
 * clear icon and enables the action button only for a usable, changed name. Tapping the button
 * rejects names containing emoji; otherwise it sends the taskId and the new name as JSON. On
 * success it notifies the listener, writes the name back into editData, posts a LiveEventBus event
 * and closes the dialog. The binding, dialog, button and loading dialog are lazy, so each is built
 * on first use, in practice during show().
 */
package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.NerfInfo
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.appContext
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.base.ext.trimEmptyWord
import com.belnovik.libcore.base.view.KiriLoadingDialog
import io.reactivex.rxjava3.disposables.DisposableContainer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.belnovik.libcore.databinding.DialogNerfEditBinding
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.ext.containsEmoji

/**
 * editData is changed in place on success, so any caller holding the same NerfInfo sees the new
 * name; listener defaults to doing nothing.
 */
class DialogNerfEditNameAndLabel(
    private val mActivity: Activity,
    private val editData: NerfInfo,
    private val listener: (String) -> Unit = {}
) {
    // Unlike the lazy members, the API is resolved as soon as the object is constructed.
    val apiNew: JalsaLixAppNewApi =
        DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    // Used to post the "name exists" hint onto the main thread, whatever thread codeProcessor runs
    // on.
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val mLoadingDialog: KiriLoadingDialog by lazy { KiriLoadingDialog(mActivity) }

    // mBinding is declared further down, but both properties are lazy, so its root exists by the
    // time this builder runs.
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mActivity)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create().apply {
                setCanceledOnTouchOutside(true)
            }
    }

    private val bsView: ButtonUploadAction21View by lazy {
        ButtonUploadAction21View(
            mActivity,
            mActivity.getString(R.string.model_edit_name_and_label_dialog_action_text)
        ) {
            // The action button's click handler is the only path into saving.
            startSaveChangesModel()
        }
    }

    private fun checkBsViewStatus() {
        // Branches are checked in order: a blank name (after trimEmptyWord) disables first, then an
        // exact, unstripped match with the saved name.
        when {
            mBinding.acetModelName.text.toString().trimEmptyWord().isEmpty() -> bsView.changeViewToDisableStatus()

            editData.name == mBinding.acetModelName.text.toString() -> bsView.changeViewToDisableStatus()

            else -> bsView.changeViewToNormalStatus()
        }
    }


    // The layout is inflated with no parent and not attached, because its root becomes the
    // dialog's content view.
    private val mBinding: DialogNerfEditBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mActivity),
            R.layout.dialog_nerf_edit,
            null,
            false
        )
    }

    private val disposableContainer: DisposableContainer by lazy { CompositeDisposable() }

    // modifiedLabel goes into the "name" key. The success callback reads the text field again for
    // the listener, then closes the loading dialog before running function.
    private fun updateTaskInfo(taskId: String, modifiedLabel: String, function: () -> Unit) {
        mLoadingDialog.showDialog()
        requestCancelableData(
            apiNew.modifyNerfInfo(
                arrayOf(
                        "taskId" to taskId,
                        "name" to modifiedLabel,
                    ).buildToRequestBody(RequestBodyType.JsonData)
            ), { result ->
                listener(mBinding.acetModelName.text.toString())
                mLoadingDialog.dismissDialog()
                function.invoke()
            }, object : InnerExceptionDealProcessor {
                // The wrapping let only passes its value through: this hides the loading dialog
                // and returns true for any error.
                override fun onErrorAll(): (Throwable) -> Boolean = { result ->
                    result.let {
                        mLoadingDialog.dismissDialog()
                        true
                    }
                }
            }, object : SelfDealExceptionProcessor() {
                // Only the NerfTaskNameExist code is listed, so codeProcessor deals with just that
                // one result.
                override fun codeRange(): List<ResultApiCode> {
                    return listOf(ResultApiCode(ResponseCode.Nerf.NerfTaskNameExist.code))
                }

                override fun codeProcessor(): (Int) -> Boolean = { code ->
                    mLoadingDialog.dismissDialog()

                    when (code) {
                        // The task name is already taken
                        ResponseCode.Nerf.NerfTaskNameExist.code -> {
                            // The hint uses the top activity, and its confirm action is empty. No
                            // success callback runs on this path, so the edit dialog stays open
                            // and the user can try another name.
                            mHandler.post {
                                CommonHintDialog(ActivityUtils.getTopActivity()).show(
                                    title = appContext.getString(R.string.create_model_task_name_exists_title),
                                    content = appContext
                                        .getString(R.string.create_model_task_name_exists_content),
                                    confirmText = appContext.getString(R.string.ok),
                                ) {

                                }
                            }
                        }
                    }

                    true
                }
            }, container = disposableContainer
        )
    }

    private fun startSaveChangesModel() {
        // When an emoji is found, a toast is shown and no request is sent; the dialog stays open.
        if (containsEmoji(mBinding.acetModelName.text.toString())){
            ToastUtils.showLong(R.string.not_have_emoji_toast)
            return
        }

        updateTaskInfo(
            editData.taskId,
            mBinding.acetModelName.text.toString()
        ) {
            // Runs only after the server accepts the change, so editData.name never holds a
            // rejected name.
            editData.name = mBinding.acetModelName.text.toString()

            LiveEventBus.get("EVENT_DEV_OPERATE_UPDATE_EVENT", Boolean::class.java).post(true)

            mDialog.dismiss()
        }
    }

    fun show() {
        // The watcher is attached after setText, so filling in the saved name does not fire it.
        // The button stays disabled until the user edits the text.
        bsView.changeViewToDisableStatus()

        mBinding.acetModelName.setText(editData.name)
        mBinding.ivLabelInputClear.setOnClickListener {
            // Clearing the text also fires afterTextChanged. An empty field is blank, so the
            // button ends up disabled.
            mBinding.acetModelName.setText("")
            checkBsViewStatus()
        }
        mBinding.acetModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Read as (s?.length ?: 0) <= 0: a null or empty text (length 0) hides the clear
                // icon, and "a" (length 1) shows it.
                mBinding.ivLabelInputClear.visibility =
                    when (true) {
                        (s?.length ?: 0 <= 0) -> View.GONE
                        else -> View.VISIBLE
                    }
                checkBsViewStatus()
            }

        })

        mBinding.llBsDialog.addView(bsView)

        mBinding.viewCover.setOnClickListener {
            // A tap on the cover only hides the keyboard and never dismisses the dialog.
            KeyboardUtils.hideSoftInput(mBinding.acetModelName)
        }

        mBinding.root.setOnClickListener {
            // While the keyboard is up, the first tap on the root only hides it; a later tap
            // dismisses the dialog.
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.hideSoftInput(mBinding.acetModelName)
                return@setOnClickListener
            }

            mDialog.dismiss()
        }

        mDialog.show()
    }
}
