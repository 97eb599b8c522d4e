package com.altetra.modelmodule.ui.merge.upload.img

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import cache.TaskFileStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.altetra.modelmodule.vm.ModelUploadViewModel
import common.ActivityTracker
import common.CacheStore
import databinding.ActivityUploadPhotoImgBinding
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {

    private var uploadHelper: AWSImageUploadHelperR2? = null

    private lateinit var modelInfo: LocalPhotoParamsEntity

    private var uploadParams: UploadParams4Url? = null

    private var isCanceled = false

    private var formatNames: Map<Int, String> = emptyMap()

    private var errorMessages: Map<Int, String> = emptyMap()

    private var isPageVisible = false

    fun restoreReprocessFlag() {
        val restore =
            CacheStore.getBoolean(
                "KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS",
                false
            )
        getModelTypeSelectView().changeAction(restore)
    }

    fun refreshHeaderInfo() {
        try {
            // If modelInfo is not yet initialized, the catch below clears the field instead of
            // failing.
            if (!TextUtils.isEmpty(modelInfo.modelName)) {
                getMBinding().modelNameEdit.setText(modelInfo.modelName)
            } else {
                getMBinding().modelNameEdit.setText("")
            }
        } catch (e: Throwable) {
            getMBinding().modelNameEdit.setText("")
        }

        loadTagIdFromModel()
        refreshTabUi()
        restoreReprocessFlag()
        refreshModeUi()
    }

    override fun onBackPressed() {
        try {
            // Draft uploads persist the edited name and save the draft off the back press, then
            // wait 100 ms before asking to switch to the draft list. Each step has its own catch,
            // so a failed name read or save never blocks the event. This branch does not return,
            // so the page still closes below.
            if (getTakePhotoParams().uploadType == ModelContent.task_UploadType_Draft) {
                getUiScope().launch {
                    try {
                        modelInfo.modelName = getMBinding().modelNameEdit.text.toString()
                    } catch (e: Throwable) {
                    }

                    try {
                        ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
                    } catch (e: Throwable) {
                    }

                    delay(100)
                    LiveEventBus.get("EVENT_JUMP_TO_DRAFT_FRAGMENT", Boolean::class.java)
                        .post(true)
                }
            }
        } catch (e: Throwable) {
        }

        try {
            // For shot uploads, back only posts the delete-last-photo event and returns, so the
            // page stays open.
            if (getTakePhotoParams().uploadType == ModelContent.task_UploadType_Take) {
                LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
                    .post(true)
                return
            }
        } catch (e: Throwable) {
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 根据系统版本适配顶部状态栏区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上版本
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                onApplyNavigationInsets(view, insets)
            }
        } else {
            // 低版本 Android 使用旧方法
            getMBinding().topBarSpace.layoutParams.height = BarUtils.i()
            getMBinding().topBarSpace.requestLayout()
        }

        formatNames = mapOf(
            0 to getString(R.string.polygon_count_high_des),
            2 to getString(R.string.polygon_count_low_des),
            1 to getString(R.string.polygon_count_medium_des),
            3 to getString(R.string.polygon_count_ultra_des)
        )

        errorMessages = mapOf(
            0 to getString(R.string.texture_resolution_high_des),
            2 to getString(R.string.texture_resolution_low_des),
            1 to getString(R.string.texture_resolution_medium_des),
            3 to getString(R.string.texture_resolution_ultra_des)
        )

        // modelInfo is lateinit, so it must be set up before the defaults below are written.
        ensureLocalPhotoParams()

        // 默认级别
        try {
            // Level 0 is the default; in both maps above it maps to the high description.
            modelInfo.modelQualitySelectedName = 0.toString()
            modelInfo.setModelTextureQualitySelectedName(0.toString())
        } catch (ignored: Throwable) {
        }

        saveDraft()
    }

    override fun onDestroy() {
        TaskFileStore.put("")
        Log.i(getTAG(), "jdoe onDestroy")
        super.onDestroy()

        getCoverHelper().release()
        // Set before the helper is cancelled, so callbacks that check this flag see the page as
        // cancelled.
        isCanceled = true

        // 取消上传
        uploadHelper?.cancelUpload()
        uploadHelper?.let {
            it.cancelUpload()
            it.cleanup()
        }
        uploadHelper = null

        try {
            ActivityTracker.remove(this)
        } catch (e: Throwable) {
        }

        getMBinding().progressView.release()
        // 取消所有协程
        getUiScope().cancel()
        getBackgroundScope().cancel()
    }

    override fun onPause() {
        super.onPause()
        isPageVisible = true
        isCanceled = true
    }

    override fun onResume() {
        super.onResume()
        Log.i(getTAG(), "onResume: 进入生命周期恢复回调")
        isCanceled = false
        isPageVisible = false
        dismissProgressDialog()

        try {
            // A shared params object, when present, replaces this page's copy on every resume.
            if (ModelContent.localPhotoParams != null) {
                modelInfo = ModelContent.localPhotoParams!!
            }
        } catch (e: Throwable) {
        }

        try {
            // Locally chosen photos are not refreshed here; the other sources rebuild the image
            // list and size count.
            if (!modelInfo.isFromLocalChoose) {
                update(modelInfo)
                updateImageAdapter()
                updateImageSizeCount()
            }
        } catch (ignored: Throwable) {
        }

        try {
            getMBinding().imageCountText.text = getString(
                R.string.m_model_g_model_upload_page_images_count,
                getImageList(modelInfo).size.toString()
            )
        } catch (e: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()
        isPageVisible = true
    }


    fun getUploadSourceName(): String {
        return when (getTakePhotoParams().uploadType) {
            ModelContent.task_UploadType_Local -> "LocalAlbumUpload"
            ModelContent.task_UploadType_Repress -> "ReProcessUpload"
            ModelContent.task_UploadType_Take -> "ShootUpload"
            ModelContent.task_UploadType_Draft -> "DraftUpload"
            else -> "Unknown"
        }
    }


    fun runOnMainThread(b: () -> Unit) {
        // On the main thread the block runs only while the page is alive. From other threads it is
        // posted and runs only if isReadyToUpload passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isAlive()) b.invoke()
        } else {
            runOnUiThread {
                if (isReadyToUpload(this))
                    b.invoke()
            }
        }
    }

    fun startPhotoUpload(flag: Boolean, list: List<File>, file: File) {
        try {
            Log.i(
                getTAG(),
                "jdoe-canceled: 上传前的模型参数:${modelInfo.id},path:${modelInfo.localSaveFolder}"
            )
        } catch (e: Throwable) {
        }

        val mViewModel = getMViewModel()
        // uploadParams must be set before this call; the non-null assertion throws otherwise.
        mViewModel.uploadPhoto(
            list.size,
            uploadParams!!,
            { handleUploadError(this, list, it) },
            { guestRegisterOnUpload(this) },
            { handleUploadTaskCreated(this, list, file, it) }
        )
    }

    fun getSerialize(): String {
        // modelInfo 可能尚未初始化
        val model = if (this::modelInfo.isInitialized) modelInfo else null
        val photoVideoSerialize = uploadParams?.photoVideo?.serialize
        // Upload params take precedence over the model; with neither, the result is an empty
        // string.
        return photoVideoSerialize ?: model?.serialize ?: ""
    }

    fun runTaskWithCallbacks(
        s2: String,
        onSelect: () -> Unit,
        onUpload: () -> Unit
    ) {
        // Progress is posted to the UI thread while the photos are saved on the background scope.
        post { showUploadProgress(this) }

        getBackgroundScope().launch {
            savePhotos(
                s2,
                onUpload,
                onSelect
            )
        }

    }


    fun handleSourceMode() {
        // Any earlier helper is cleaned up and dropped before a new path is chosen.
        uploadHelper?.cleanup()
        uploadHelper = null
        // A null or unlisted source matches no branch, so nothing is uploaded.
        when (getTakePhotoParams()?.source) {
            "T3DGS_PHOTO",
            "T3DGS_LOCAL_PHOTO",
                -> zipAndSplitUploadFiles(true)

            "FEATURE_PHOTO",
            "FEATURE_LOCAL_PHOTO",
                -> processVideoZip(true)

            "PHOTO",
            "PHOTO_LOCAL_PHOTO",
                -> processPhotoZip(true)

        }
    }

}
