/*
 * Shows a centered dialog where the user renames a model task and picks its label, then saves both
 * to the server. show() seeds the text field and selected tag from editData, wires the listeners
 * and opens the lazily built dialog. Each text change reruns checkBsViewStatus, which enables the
 * save button only when the trimmed name is non-blank and the name or the tag differs from
 * editData. Pressing the button runs startSaveChangesModel, which rejects emoji and then calls
 * updateTaskInfo. On success the edits are written back into editData, the listener and the event
 * bus are notified, and the dialog closes; every request is held in disposableContainer.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.network.JalsaLixAppNewApi
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.network.ResponseCode
import com.belnovik.libcore.appContext
import com.belnovik.libcore.base.view.KiriLoadingDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import top.quanotra.dynamicdomainsupport.manage.DynamicDomainSupportHelper
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.network.requestCancelableData
import top.quanotra.mkbaselib.network.result.InnerExceptionDealProcessor
import top.quanotra.mkbaselib.network.result.ResultApiCode
import top.quanotra.mkbaselib.network.result.SelfDealExceptionProcessor
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.belnovik.libcore.databinding.DialogModelEditBinding
import com.belnovik.libcore.network.buildToRequestBody
import com.belnovik.libcore.network.RequestBodyType
import com.belnovik.libcore.ext.containsEmoji
import com.belnovik.libcore.base.ext.trimEmptyWord

/**
 * editData is the caller's own object, so a successful save changes its tagId and calculateName in
 * place.
 */
class DialogModelEditNameAndLabel(
    private val mActivity: Activity,
    private val editData: ModelTaskInfo,
    private val listener: OnModelNameChangeListener? = null,
) {

    /**
     * On success, receives the name as it reads in the text field at that moment, for both a data
     * reply and an empty-data reply.
     */
    fun interface OnModelNameChangeListener {
        fun changed(name: String)
    }

    val apiNew: JalsaLixAppNewApi = DynamicDomainSupportHelper.getApi(JalsaLixAppNewApi::class.java)

    /**
     * Posts UI work, such as showing the name-exists hint, onto the main thread.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    var modelLabelList: List<ModelTagInfo>? = null
    private val mLoadingDialog by lazy {
        KiriLoadingDialog(mActivity)
    }

    /**
     * Built on first use by show() or dismiss(); its content is mBinding.root, so creating it also
     * inflates the layout.
     */
    private val mDialog by lazy {
        val dialog = BaseDialog.Builder(mActivity)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
        dialog.setCanceledOnTouchOutside(true)
        // Clearing on dismiss cancels a save still in flight. clear() rather than dispose() leaves
        // the container usable if more requests are added later.
        dialog.setOnDismissListener { disposableContainer.clear() }
        // A destroyed activity does not dismiss its dialogs, so a pending save is dropped here too.
        (mActivity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposableContainer.clear()
        })
        dialog
    }

    /**
     * The save button; it is created once and placed into actionContainer by show().
     */
    private val bsView by lazy {
        val text = mActivity.getString(R.string.model_edit_name_and_label_dialog_action_text)
        ButtonUploadAction21View(
            mActivity, text
        ) {
            startSaveChangesModel()
        }
    }

    private val mBinding by lazy {
        val inflater = LayoutInflater.from(mActivity)
        DataBindingUtil.inflate<DialogModelEditBinding>(
            inflater,
            R.layout.dialog_model_edit,
            null,
            false
        )
    }

    /**
     * -1 means no tag is chosen yet; show() replaces it with editData.tagId.
     */
    private var currentSelectedModelLabelId = -1
    private val disposableContainer by lazy {
        CompositeDisposable()
    }

    private fun changeModelTagStatusToLoading() {
    }

    private fun changeModelTagStatusToError() {
    }

    private fun changeModelTagStatusToDisplay() {
    }

    /**
     * Recomputes the save button state from the current field text and the selected tag.
     */
    private fun checkBsViewStatus() {
        // Blank input, after trimEmptyWord, disables saving whatever the tag is.
        val trim = mBinding.acetModelName.text.toString().trimEmptyWord().length == 0
        if (trim) {
            bsView.changeViewToDisableStatus()
            return
        }
        // Both flags are true when the value still equals the stored one. Example: stored "Chair"
        // with tag 3, field "Chair" and tag 3 gives disabled, while "Chair2" with tag 3 gives
        // enabled.
        val modelNameChanged = editData.calculateName == mBinding.acetModelName.text.toString()
        val modelLabelChanged = editData.tagId == currentSelectedModelLabelId
        if (modelNameChanged && modelLabelChanged) {
            bsView.changeViewToDisableStatus()
            return
        }
        bsView.changeViewToNormalStatus()
    }

    /**
     * Returns the position of the label with this id, and 0 both for an empty list and for no
     * match, so a result of 0 cannot tell these cases apart.
     */
    private fun getModelIndexById(id: Int): Int {
        if (modelLabelList?.size == 0) {
            return 0
        }
        for (i in 0 until modelLabelList!!.size) {
            val target = modelLabelList!![i]
            if (target.id == id) {
                return i
            }
        }
        return 0
    }

    private fun pullModelTags() {
        requestCancelableData(
            apiNew.fetchModelTagList(),
            {
                mHandler.post {
                    setModelLabelAdapter(it)
                    checkBsViewStatus()
                }
            },
            object : InnerExceptionDealProcessor {
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    changeModelTagStatusToError()
                    true
                }
            },
            container = disposableContainer,
        )
    }


    /**
     * Stores the fetched labels; an existing selection is kept, and the first label is chosen only
     * when none is selected.
     */
    private fun setModelLabelAdapter(modelLabels: List<ModelTagInfo>) {
        modelLabelList = modelLabels
        if (currentSelectedModelLabelId == -1 && modelLabels.isNotEmpty()) {
            currentSelectedModelLabelId = modelLabels[0].id
        }
    }

    private fun startSaveChangesModel() {

        // Checked before any request, so no loading dialog appears for a rejected name.
        if (containsEmoji(mBinding.acetModelName.text.toString())) {
            ToastUtils.showLong(R.string.not_have_emoji_toast)
            return
        }

        val info = editData

        updateTaskInfo(
            info.serialize,
            mBinding.acetModelName.text.toString(),
            currentSelectedModelLabelId,
            {
                // editData is updated only after the server accepts, so on failure the button
                // keeps comparing against the old stored values.
                info.tagId = currentSelectedModelLabelId
                info.calculateName = mBinding.acetModelName.text.toString()
                LiveEventBus.get("EVENT_MODEL_OPERATE_UPDATE_EVENT", Boolean::class.java).post(true)
                mDialog.dismiss()
            })
    }

    /**
     * Shows the loading dialog first; each reply path below (data, empty data, listed code, any
     * other error) hides it again.
     */
    private fun updateTaskInfo(
        serialize: String,
        name: String,
        tagId: Int,
        onSuccess: () -> Unit
    ) {
        mLoadingDialog.showDialog()
        // Sends a JSON body with the keys serialize, name and tagId.
        val jsonData = arrayOf(
                "serialize" to serialize,
                "name" to name,
                "tagId" to tagId,
            ).buildToRequestBody(RequestBodyType.JsonData)
        requestCancelableData(
            apiNew.changeModelNameAndTagEt(jsonData), {
                listener?.changed(mBinding.acetModelName.text.toString())
                mLoadingDialog.dismissDialog()
                onSuccess()
            },
            object : InnerExceptionDealProcessor {
                // An empty reply counts as a successful save and runs the same steps as the data
                // callback.
                override fun emptyData(): () -> Boolean = {
                    listener?.changed(mBinding.acetModelName.text.toString())
                    mLoadingDialog.dismissDialog()
                    onSuccess()
                    true
                }

                // On any other error only the loading dialog closes; the edit dialog stays open,
                // so the user can press save again.
                override fun onErrorAll(): (Throwable) -> Boolean = {
                    mLoadingDialog.dismissDialog()
                    true
                }
            },
            object : SelfDealExceptionProcessor() {
                // Handles the codes listed in codeRange, which here is only ModelTaskNameExist;
                // returning true marks the code as handled.
                override fun codeProcessor(): (Int) -> Boolean = {
                    mLoadingDialog.dismissDialog()
                    // The model name is already taken: tell the user on the top activity
                    if (it == ResponseCode.Model.ModelTaskNameExist.code) {
                        // The hint is posted to the main thread and shown on the current top
                        // activity rather than on mActivity.
                        mHandler.post {
                            val topActivity = ActivityUtils.getTopActivity()
                            CommonHintDialog(topActivity).show(
                                appContext.getString(R.string.create_model_task_name_exists_title),
                                appContext.getString(R.string.create_model_task_name_exists_content),
                                confirmText = appContext.getString(R.string.ok),
                                actionConfirm = {},
                            )
                        }
                    }
                    true
                }

                override fun codeRange(): List<ResultApiCode> =
                    listOf(ResultApiCode(ResponseCode.Model.ModelTaskNameExist.code))
            },
            container = disposableContainer,
        )
    }

    fun show() {
        // The tag is set before the text so that checkBsViewStatus compares against the stored
        // tag.
        currentSelectedModelLabelId = editData.tagId

        // The text is filled in before the watcher is added, so this first setText does not run
        // afterTextChanged.
        mBinding.acetModelName.setText(editData.calculateName)

        mBinding.clearNameButton.setOnClickListener {
            // Clearing the field also fires the watcher; the direct call below re-checks the
            // button again.
            mBinding.acetModelName.setText("")
            checkBsViewStatus()
        }

        mBinding.acetModelName.addTextChangedListener((object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field has at least one character.
                mBinding.clearNameButton.visibility = if ((s?.length ?: 0) <= 0) View.GONE else View.VISIBLE
                checkBsViewStatus()
            }

        }))

        changeModelTagStatusToLoading()

        mBinding.actionContainer.addView(bsView)

        // Taps inside the content only close the keyboard and never reach the root's dismiss
        // handler.
        mBinding.contentLayout.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.acetModelName)
        }

        // A tap outside the content first closes an open keyboard; only a tap made while the
        // keyboard is hidden dismisses the dialog.
        mBinding.root.setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.hideSoftInput(mBinding.acetModelName)
                return@setOnClickListener
            }
            mDialog.dismiss()
        }

        mDialog.show()
    }

}
