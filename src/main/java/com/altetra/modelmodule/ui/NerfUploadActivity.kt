/*
 * Lets the user name a project and upload a recorded video and its cover, which are described by a
 * JSON extra parsed into params. The upload button first checks the files' MD5 values against the
 * ones stored in params. It then asks the view model to create a task, writes the returned task id
 * and upload path back into params, and streams the video while progressDialog shows progress.
 * After the server is told the upload is done, the video's folder is deleted and a success dialog
 * posts an event and closes the screen.
 */
package com.altetra.modelmodule.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.ext.fileMD5
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.NerfUploadParam
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ActivityNerfUploadBinding
import com.altetra.modelmodule.dialog.NerfUploadProgressDialog
import com.altetra.modelmodule.dialog.UploadSuccessDialog
import com.altetra.modelmodule.vm.NerfUploadViewModel
import java.io.File
import top.quanotra.mkbaselib.base.toastLong
import com.blankj.utilcode.util.ClickUtils

class NerfUploadActivity :
    KiriBaseMvvmActivity<NerfUploadViewModel, ActivityNerfUploadBinding>() {

    override val layoutResourceId: Int = R.layout.activity_nerf_upload

    override val enableMultiLayoutStatus: Boolean = false

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar,
            getString(R.string.m_model_g_upload_activity_title)
        )
    }

    override fun initDataAfterPrepareLayoutView() {

    }

    /**
     * Parsed on first access. A missing extra becomes an empty string, which Gson turns into null,
     * and malformed JSON is caught and also yields null. Every later use therefore either guards
     * params with ?. or runs only inside such a guard.
     */
    private val params by lazy {
        try {
            val bean = Gson().fromJson<NerfUploadParam>(
                intent.getStringExtra("KEY_NERF_UPLOAD_INFO") ?: "",
                TypeToken.get(NerfUploadParam::class.java).rawType
            )
            bean
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Created lazily on first use. Its cancel action asks the view model to stop the transfer, and
     * the view model's onCancel callback in uploadFile2S3 then does the remaining cleanup.
     */
    private val progressDialog: NerfUploadProgressDialog by lazy {
        NerfUploadProgressDialog(this) {
            mViewModel.cancelUpload2S3()
            progressDialog.dismiss()
        }
    }

    /**
     * Confirming this dialog broadcasts true under EVENT_DEV_UPLOADED_SUCCESS_EVENT so other
     * screens can react, then finishes this activity.
     */
    private val uploadSuccessDialog: UploadSuccessDialog by lazy {
        UploadSuccessDialog(
            mContext,
            getString(R.string.nerf_upload_completed_hint)
        ) {
            // notify
            LiveEventBus
                .get(
                    "EVENT_DEV_UPLOADED_SUCCESS_EVENT",
                    Boolean::class.java
                )
                .post(true)
            // go back
            finishCurrentActivity()
        }
    }

    /**
     * Back never exits directly. The task is deleted and super.onBackPressed runs only when the
     * user confirms the discard dialog. The toolbar back icon is routed here too.
     */
    override fun onBackPressed() {
        CommonHintDialog(this).show(
            content = getString(R.string.dialog_discard_nerf_video_hint_content),
            cancelText = getString(R.string.cancel),
            confirmText = getString(R.string.yes_text)
        ) {
            // delete task...
            params?.deleteTask()
            // exit activity...
            super.onBackPressed()
        }
    }

    override fun initViewAfterPrepareLayoutView() {

        SensorsHelper.eventPageView(SensorsEventPageViewEnum.CameraPoseUploadVideoPage)

        mBinding.acivClearInput.setOnClickListener {
            mBinding.projectName.setText("")
        }
        mBinding.projectName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The clear icon is shown only while the name field holds at least one character.
            override fun afterTextChanged(s: Editable?) {
                mBinding.acivClearInput.isVisible = (s?.length ?: 0) > 0
            }
        })

        // First access here builds the lazy uploadButton and puts it into the bottom container.
        mBinding.flBottomView.addView(uploadButton)

        toolbarBinding.acivBack.setOnClickListener {
            onBackPressed()
        }

        params?.videoFileSize?.let {
            mBinding.uploadSize.text =
                getString(R.string.m_model_g_upload_activity_page_upload_size, it)
        }

        params?.coverPath?.let {
            Glide.with(this).load(it).into(mBinding.imgVideoPreview)
        }

        // Repeated taps within 1000 ms are ignored, so only one preview screen opens. Nothing
        // happens when params failed to parse.
        ClickUtils.applyGlobalDebouncing(mBinding.cardPreviewVideo, 1000L) {
            params?.let {
                // navi to preview page...
                RouterModuleModel.naviToNerfVideoPreviewActivity(
                    this@NerfUploadActivity,
                    it
                )
            }
        }

    }

    private val uploadButton: ButtonUploadAction21View by lazy {

        // The loading indicator is shown before the check. It is hidden again on the mismatch
        // path, or later by the upload callbacks.
        ButtonUploadAction21View(this, getString(R.string.m_model_g_upload)) {
            showProgressDialog()
            // check md5...
            params?.let {
                val cMD5 = it.coverFileMD5
                val vMD5 = it.videoFileMD5
                // If either file's current MD5 differs from the stored one, for example because
                // the file changed after recording, no task is created and the user sees a
                // size-changed toast. If params is null, the click leaves the loading indicator
                // showing.
                if (cMD5 == it.coverPath.fileMD5() && vMD5 == it.videoPath.fileMD5()) {

                    // create task at first...
                    createNerfTask()
                } else {
                    dismissProgressDialog()
                    getString(R.string.m_model_g_upload_size_changed).toastLong()
                }
            }

        }.apply {
            changeViewToNormalStatus()
        }
    }

    /**
     * This is reached only from inside params?.let, so params!! is non-null here. The task id
     * (serialize) and upload path must be written into params before uploadFile2S3, because
     * upload2S3 receives that same params object.
     */
    private fun createNerfTask() {
        mViewModel.createNerfTask(
            params!!.videoPath,
            mBinding.projectName.text.toString(),
            {
                // upload file now...
                // get s3 paths...
                params?.taskId = it.serialize
                params?.videoUploadPath = it.path
                progressDialog.show()
                uploadFile2S3(it)
            }
        )
    }

    private fun uploadFile2S3(
        s3Info: CreateUploadTaskResponseData
    ) {

        // On an expired token, both progress displays close and a network-error toast is shown. On
        // cancel, both close silently. Success hands off to notifyUploadDone, which closes
        // progressDialog.
        mViewModel.upload2S3(
            params!!,
            s3Info,
            onUploadStart = {
                Log.e(TAG, "开始上传视频文件!")
            },
            onProgressChange = { progress ->
                progressDialog.setProgress(progress)
            },
            onUploadSuccess = {
                notifyUploadDone()
                Log.e(TAG, "视频上传完毕!")
            },
            onTokenExpired = {
                dismissProgressDialog()
                progressDialog.dismiss()
                getString(R.string.hint_string_network_error_while_upload).toastLong()
            },
            onCancel = {
                progressDialog.dismiss()
                dismissProgressDialog()
                Log.e(TAG, "用户手动取消上传")
            }
        )
    }

    private fun notifyUploadDone() {
        // On success, the whole parent directory of the video is deleted recursively. Any other
        // files in that folder go with it. The dialog changes are then posted, swapping the
        // progress dialog for the success dialog. On error, the files are kept and the dialogs
        // close with a network-error toast.
        mViewModel.notifyUploadDone(onSuccess = {
            Log.e(TAG, "通知服务器上传完毕!")
            // delete files...
            File(params!!.videoPath).parentFile?.deleteRecursively()

            // show success dialog...
            post {
                progressDialog.dismiss()
                uploadSuccessDialog.show()
            }
        }, onError = {
            Log.e(TAG, "通知服务器上传完毕失败: $it")
            post {
                dismissProgressDialog()
                progressDialog.dismiss()
                getString(R.string.hint_string_network_error_while_upload).toastLong()
            }
        })
    }

}
