/*
 * Upload screen for a shot, picked or draft photo set. It shows the photos and upload options,
 * saves drafts, and then compresses the photo folder into split zip parts and uploads them.
 * Clicking upload runs prepareUploadModel, which checks the photos and the name before handing off
 * to ModelDealHelperNew.checkBeforeUpload. handleSourceMode picks one of three zip routines by
 * takePhotoParams.source, and each routine ends by asking mViewModel to create a server task whose
 * response starts an AWSImageUploadHelperR2 upload. On success, uploadModelDone marks the model
 * done, deletes the local photos and posts events that close this page. modelInfo, takePhotoParams
 * and the shared ModelContent.localPhotoParams, CloudFlareR2Constant and TaskFileStore objects
 * carry state between these steps.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.helper.pay.VipUpgradeTask
import com.alibaba.android.arouter.facade.annotation.Route
import com.altetra.modelmodule.databinding.MModelGUploadActivityBinding
import com.altetra.modelmodule.ui.merge.upload.TaskFileStore
import com.altetra.modelmodule.ui.merge.upload.ZipSplitter
import com.altetra.modelmodule.ui.merge.photo.TimerPopup
import com.altetra.modelmodule.bean.UploadSensorEvent
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.belnovik.libcore.R
import com.belnovik.libcore.appContext
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.config.AppConfig
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.ext.containsEmoji
import com.belnovik.libcore.helper.AWSImageUploadHelperR2
import com.belnovik.libcore.helper.DataUpdateHelper
import com.belnovik.libcore.helper.GuestUserRegisterSourcePage
import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.helper.ReviewSource
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.UploadExceptionTracker
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.CloudFlareR2Constant
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.getCanUploadList
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.helper.update
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.network.bean.ReviewParams
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.widget.ButtonUploadAction21View
import com.belnovik.libcore.widget.TrainAiView
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.belnovik.libcore.widget.dialog.CommonTipsDialog
import com.belnovik.libcore.widget.dialog.ModelUploadDialog
import com.belnovik.libcore.widget.dialog.RateUsDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zhy.view.flowlayout.TagAdapter
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.altetra.modelmodule.dialog.UploadProgressDialog
import com.altetra.modelmodule.adapter.FileFormatAdapter
import com.altetra.modelmodule.adapter.ModelEditPagePreviewImageAdapter
import com.blankj.utilcode.util.NetworkUtils
import com.belnovik.libcore.ext.mbSize
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.widget.GridSpacingItemDecoration
import com.belnovik.libcore.util.PosterUtil
import com.belnovik.libcore.util.ReviewTool

/**
 * 图片上传
 */
@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity :
    KiriBaseMvvmActivity<ModelUploadViewModel, MModelGUploadActivityBinding>() {

    /**
     * 更新下载完成的海报信息
     */
    internal class UpdateDownloadedPosterCoroutine(
        private val data: DownloadUploadTipsManager.DownloadInfo?,
        private val activity: UploadPhotoImgActivity
    ) {

        /**
         * Runs on backgroundScope for each download-state value that startPosterDownload observes.
         * It looks up the poster row by the downloaded URL, marks it downloaded with its local
         * file path and writes it back. It then hands the same row to uploadHelper on uiScope so
         * the dialog can show the fresh poster. A null state or a null URL gives no row, and
         * nothing changes.
         */
        suspend fun execute() {
            val posterDao = AppDatabase.getOrCreateDatabase().getPosterDao()
            val tip = data?.url?.let { posterDao.query(it) }

            Log.i(activity.TAG, "devx更新时 查到的的数据:${GsonUtils.toJson(tip)}")

            if (tip != null) {
                // 数据库里数据需要更新
                tip.download = true
                // 能查到数据时 data 一定不为空
                tip.filePath = data!!.path
                posterDao.updateTip(tip)

                // 回到界面作用域刷新这条数据
                activity.uiScope.launch {
                    Log.i(activity.TAG, "devx改后更新的数据:${GsonUtils.toJson(tip)}")
                    activity.uploadHelper.updatePoster(tip)
                }
            }
        }
    }

    /**
     * 同步最新的上传列表
     */
    internal class SyncUploadTipsCoroutine(
        private val activity: UploadPhotoImgActivity,
        private val uploadPhotos: List<PosterBean>
    ) {

        /**
         * A poster counts as ready only when its row is flagged downloaded and its file is on
         * disk, so a flagged row whose file was deleted is downloaded again.
         */
        private fun isDownloadedAndExists(poster: PosterBean): Boolean {
            return poster.download && File(poster.filePath).exists()
        }

        /**
         * Merges the server poster list into the local poster table and then downloads whatever is
         * still missing. Rows are matched on imgPath: matched rows take the server values through
         * copy and are batch-updated, and unmatched server items are batch-inserted. The table is
         * then read again, ready rows are dropped, and the rest go to forwardPhotoList on uiScope.
         * The rest includes rows that the server no longer lists.
         */
        suspend fun execute() {
            Log.i(activity.TAG, "devx 上传页数据获取成功:${GsonUtils.toJson(uploadPhotos)}")
            PosterUtil.trimIndent(uploadPhotos)

            val posterDao = AppDatabase.getOrCreateDatabase().getPosterDao()
            // 比对数据库
            val dbPosters = posterDao.getAllTips()

            val needUpdate = ArrayList<PosterBean>()
            val needInsert = ArrayList<PosterBean>()

            // Example: the server sends A and B and the table holds A and C. A is updated, B is
            // inserted, and the download list is built from A, B and C. The match is a linear
            // scan, so the cost grows with server items times table rows.
            for (photo in uploadPhotos) {
                var target: PosterBean? = null
                if (dbPosters != null) {
                    for (dbPoster in dbPosters) {
                        if (dbPoster.imgPath == photo.imgPath) {
                            target = dbPoster
                            break
                        }
                    }
                }

                // TextUtils.isEmpty also covers null, so a missing path is stored as an empty
                // string; File("") never exists, so such rows always stay in the download list.
                if (TextUtils.isEmpty(photo.filePath)) {
                    photo.filePath = ""
                }

                if (target != null) {
                    // 更新
                    target.copy(photo)
                    needUpdate.add(target)
                } else {
                    // 追加
                    needInsert.add(photo)
                }
            }

            // Empty batches are skipped, so the DAO is only called when there is something to
            // write.
            if (needUpdate.isNotEmpty()) {
                posterDao.updateTipList(needUpdate)
            }

            if (needInsert.isNotEmpty()) {
                posterDao.insertTipList(needInsert)
            }

            // 数据都更新完了 再剔除已下载且文件已存在的数据
            val posterAfterUpdate = posterDao.getAllTips()
            // A null table result skips the download step entirely. An empty list still reaches
            // forwardPhotoList, where startPosterDownload returns at once.
            val needDownloadPosters = posterAfterUpdate?.let { list ->
                val mutableList = ArrayList(list)
                // Copied into an ArrayList first so that the removal works on a list this code
                // owns and not on the one the DAO returned.
                mutableList.removeIf { isDownloadedAndExists(it) }
                mutableList
            }

                if (needDownloadPosters != null) {
                    // 剩下未下载或文件缺失的数据进行下载
                    Log.i(activity.TAG, "devx最终要下载" + needDownloadPosters.size + "," + GsonUtils.toJson(needDownloadPosters))
                    activity.uiScope.launch {
                        activity.forwardPhotoList(needDownloadPosters)
                    }
                }
        }
    }

    /**
     * 显示加载框后继续处理
     */
    internal class ShowProgressCoroutine(private val activity: UploadPhotoImgActivity) {

        /**
         * Launched on uiScope by the upload button. The progress dialog is shown before the checks
         * in prepareUploadModel, and each early exit there dismisses it again.
         */
        suspend fun execute() {
            activity.showProgressDialog()
            activity.prepareUploadModel()
        }
    }

    /**
     * 谷歌连接失败提示
     */
    internal class UpgradeVipDialogCoroutine(private val activity: UploadPhotoImgActivity) {

        /**
         * Shown when VipUpgradeTask fails to fetch products, after onProductFetchFailed has closed
         * the progress dialog. The confirm action is empty, so the dialog only informs the user.
         */
        suspend fun execute() {
            val commonHintDialog = CommonHintDialog(activity.mContext)
            val title = activity.mContext.getString(R.string.m_vip_g_google_connection_failed_dialog_title)
            val content = activity.mContext.getString(R.string.m_vip_g_google_connection_failed_dialog_content)
            val btnTxt = activity.mContext.getString(R.string.ok)
            commonHintDialog.show(title, content, confirmText = btnTxt) {

            }
        }
    }

    /**
     * 文件格式选择
     */
    internal class FileFormatSelectListener(private val activity: UploadPhotoImgActivity) : FileFormatAdapter.TagClickedListener {

        /**
         * Maps the tapped row to its format id rather than its position, because the list is in
         * display order: PLY, id 4, sits at position 6. The id goes into formatIndex and
         * fileFormatId and is stored on modelInfo. runCatching absorbs the case where modelInfo
         * was never assigned.
         */
        override fun clicked(position: Int) {
            activity.formatIndex = activity.trainAiInfo.getItem(position).id
            activity.fileFormatId = activity.formatIndex
            runCatching {
                activity.modelInfo.fileFormatSelectedId = activity.formatIndex
            }
        }
    }

    /**
     * 空的选择监听
     */
    internal class NoOpSelectListener : FileFormatAdapter.TagClickedListener {
        /**
         * Listener for the fixed 3DGS format list, where taps change nothing.
         */
        override fun clicked(position: Int) {}
    }

    /**
     * 开始升级卡片
     */
    internal class UpgradeCardsCoroutine(
        private val cardList: Ref.ObjectRef<List<CardInfo>>,
        private val uploadCards: List<CardInfo>,
        private val nEditParam: String,
        private val gaJson: String,
        private val style: String,
        private val enhance: String,
        private val cutModel: Boolean,
        private val isTryTryOn: Boolean,
        private val connect2DMode: Int,
        private val basicModelInfo: String,
        private val isTryItOnGLB: Boolean
    ) {
        /**
         * Fills the shared holder with the fetched cards, clears every loading flag and marks the
         * card at index 0 as loading, so at least one card is expected. The dialog is built on
         * whatever activity is on top, which need not be this page, and any failure there is
         * swallowed by runCatching. The constructor values arrive by position from upgradeVip
         * through onProductFetchSucceeded.
         */
        suspend fun execute() {
            cardList.element = uploadCards
            cardList.element.forEach { it.loading = false }
            cardList.element[0].loading = true

            runCatching {
                val activity = ActivityUtils.getTopActivity()!!
                ModelUploadDialog(
                    activity, cardList.element, nEditParam, gaJson, style, enhance,
                    cutModel, isTryTryOn, connect2DMode, basicModelInfo, isTryItOnGLB
                ).setOnDismissListener {

                }?.show()
            }
        }
    }

    /**
     * Handles the listener's time-sync error on uiScope. It closes the upload dialog, tells the
     * user the device clock disagrees with the server, and reports a failed result that carries
     * the time-mismatch reason.
     */
    fun featurePhotoTimeSyncErrorTask(activity: UploadPhotoImgActivity) {
        /**
         *时间偏移的错误处理任务
         */
        activity.uploadHelper.dismiss()

        ToastUtils.showLong(R.string.local_time_sync_error_toast)

        activity.handleUploadResult(UploadSensorEvent(false, "403:客户端与服务器的时间不一致, 被 S3 拦截上传"))
    }

    /**
     * Runs on ioScope after a successful upload. The split parts and the zip are deleted first,
     * because File.delete removes a directory only when it is empty. Then the part folder and the
     * TaskFileStore.path folder are deleted, then the local photo folder. Finally
     * TaskFileStore.path is cleared so later error reports log an empty path.
     */
    fun featurePhotoUploadSuccessCleanup(
        files: List<File>?, output: File, activity: UploadPhotoImgActivity
    ) {
        /**
         * 上传成功后的清理工作
         */
        val list = files
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                iterator.next().delete()
            }
        }
        output.delete()

        TaskFileStore.run {
            val partDir = String.format("%s/part", this.path)
            File(partDir).delete()
            File(this.path).delete()

            // Needs uploadParams and its photoVideo to be set; the local photo folder they name is
            // removed along with the upload folders.
            File(activity.uploadParams!!.photoVideo!!.localSavePath).delete()
            this.path = ""
        }
    }

    /**
     * Listener that startR2Upload hands to AWSImageUploadHelperR2. It keeps the part files and the
     * zip so the success path can delete them, and it sends every callback back to the page. Most
     * UI work is posted to the main thread. Cancel, failure, time-sync error and success each
     * report their outcome through handleUploadResult directly, which bypasses the guard in
     * sendResult.
     */
    private class UploadListenerImpl(
        private val activity: UploadPhotoImgActivity, private val photoFiles: List<File>?,
        private val outputFile: File,
    ) : AWSImageUploadHelperR2.UploadListener {
        /**
         * Cancel clears TaskFileStore.path at once, closes the dialog and reports a failed result
         * marked as a manual cancel. It runs on the calling thread, unlike the posted callbacks.
         */
        override fun canceled() {
            TaskFileStore.path = ""

            activity.uploadHelper.dismiss()
            Log.i(activity.TAG, "canceled: ")
            activity.handleUploadResult(UploadSensorEvent(false, "手动取消"))
        }

        /**
         * The time-sync handler touches the dialog and toasts, so it is moved onto uiScope.
         */
        override fun onTimeSyncError() {
            activity.uiScope.launch {
                activity.featurePhotoTimeSyncErrorTask(activity)
            }
        }


        /**
         * A token expiry restarts the whole pipeline through refreshTaskState and
         * handleSourceMode. The old helper is cleaned up, and the files are zipped, split and sent
         * again under a new server task.
         */
        fun handleTokenExpired(activity: UploadPhotoImgActivity) {
            activity.refreshTaskState()
        }

        override fun tokenExpired() {
            activity.post {
                handleTokenExpired(activity)
            }
        }


        /**
         * Runs on the main thread after a failure. While the page is out of the foreground
         * (isPageVisible turns true on pause and stop), the upload is cancelled and nothing is
         * shown. Otherwise isUploadInProgress is set, which freezes progress updates until the
         * next uploadStart. The dialog then closes, and a network-error hint appears only when
         * there is no connection.
         */
        fun handleUploadFailedRetry(activity: UploadPhotoImgActivity, listener: UploadListenerImpl
        ) {
            /**
             * 上传失败后的处理任务
             */
            if (activity.isPageVisible) {
                activity.awsUploadHelper?.cancelUpload()
                return
            }
            activity.isUploadInProgress = true
            kotlin.runCatching {
                activity.uploadHelper.dismiss()
                if (!NetworkUtils.isConnected()) {
                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                        appContext.getString(R.string.hint_string_network_error_while_upload),
                        confirmText = appContext.getString(R.string.ok),
                    ) {
                    }
                }
            }
        }


        /**
         * TaskFileStore.path is read before it is cleared so that the failure text still names the
         * upload folder. The report is sent right away, while the UI handling is posted, so the
         * report goes out before the dialog changes.
         */
        override fun uploadFailed(
            code: Int, message: String, retries: Int, maxRetries: Int,
        ) {
            val targetDir =
                TaskFileStore.path
            TaskFileStore.path = ""

            Log.i(
                activity.TAG, "上传失败,uploadFailed: ${code}: $message"
            )

            activity.post { handleUploadFailedRetry(activity, this) }
            // Example: code 500, message timeout, retries 2, maxRetries 3 and folder /a give "part
            // upload
            // failed,code=500,message=timeout,currentIndex=2,allCount=3,uploadPath=/a,serialize="
            // followed by getSerialize().
            activity.handleUploadResult(UploadSensorEvent(false, activity.buildUploadMessage(
                code, message, retries, maxRetries, targetDir)
            ))
        }


        /**
         * At start, isUploadInProgress is cleared so that progress callbacks update the dialog
         * again, and both the preparing dialog and the upload dialog are dismissed.
         */
        fun handleUploadStart(activity: UploadPhotoImgActivity) {
            activity.isUploadInProgress = false
            activity.dismissProgressDialog()
            activity.uploadHelper.dismiss()
        }

        override fun uploadStart() {
            activity.post { handleUploadStart(activity) }
        }


        /**
         * Turns uploaded and total parts into a percentage kept below 100, so the dialog never
         * reads complete before uploadSuccess. For example, 3 of 4 gives 75, and 4 of 4 gives 100,
         * capped to 99. With a total of 0, 0/0 is NaN and converts to 0, while n/0 is infinite and
         * ends at 99. While the page is out of the foreground, the upload is cancelled instead.
         */
        fun updateUploadProgress(activity: UploadPhotoImgActivity, uploaded: Int, total: Int) {
            /**
             * 更新上传进度
             */
            if (activity.isPageVisible) {
                activity.awsUploadHelper?.cancelUpload()
                return
            } else if (!activity.isUploadInProgress) {
                val prog = (uploaded * 1.0F / total * 1.0F * 100).toInt().coerceAtMost(99)
                activity.selectPage(prog)
            }
        }

        override fun uploading(uploaded: Int, total: Int) {
            activity.post {
                updateUploadProgress(activity, uploaded, total)
            }
        }


        /**
         * Same gating as the part-count version, but the percentage from the helper is used as
         * given; only selectPage's third argument is clamped to 0..99.
         */
        fun updateUploadBytesProgress(activity: UploadPhotoImgActivity, progress: Int) {
            if (activity.isPageVisible) {
                activity.awsUploadHelper?.cancelUpload()
                return
            } else if (!activity.isUploadInProgress) {
                activity.selectPage(progress)
            }
        }

        override fun uploadingByBytes(progress: Int, uploadedBytes: Long, totalBytes: Long) {
            activity.post {
                updateUploadBytesProgress(activity, progress)
            }
        }

        /**
         * The ETags of the completed parts are stored in CloudFlareR2Constant before
         * uploadModelDone runs; onUploadSucceeded later clears that whole object.
         */
        override fun uploadSuccess(completedParts: List<AWSImageUploadHelperR2.CompletedPart>) {
            Log.i(activity.TAG, "All parts uploaded successfully. Completed parts count: ${completedParts.size}")
            // The per-part logging is wrapped so that a bad entry cannot stop the success path.
            kotlin.runCatching {
                for (part in completedParts) {
                    Log.d(activity.TAG, "Part ${part.partNumber} - ETag: ${part.etag}")
                }
            }
            CloudFlareR2Constant.completedEtagList = completedParts.toMutableList()
            activity.uploadModelDone()
            // File cleanup is launched on ioScope and does not hold back the success report that
            // follows it.
            kotlin.runCatching {
                activity.ioScope.launch {
                    activity.featurePhotoUploadSuccessCleanup(photoFiles, outputFile, activity)
                }
            }
            activity.handleUploadResult(UploadSensorEvent(true, ""))
        }

    }

    private var sensSupportRewards = false

    /**
     * Set when prepareUploadModel passes its checks; the result reporters subtract it from the
     * current time to get the upload duration in milliseconds.
     */
    var startTime = 0L

    /**
     * Id of the chosen output format, not its list position. FileFormatSelectListener and
     * applyOptionStates write it, updateModelParams saves it, and reportPhotoUploadResult looks it
     * up in fileFormatMap.
     */
    var fileFormatId: Int = 0

    /**
     * The current uploader. Each task-created handler replaces it, and handleSourceMode and
     * onDestroy clean it up and clear it.
     */
    var awsUploadHelper: AWSImageUploadHelperR2? = null

    /**
     * Set by the failure handler while the page is in front and cleared by uploadStart; progress
     * callbacks only move the dialog while it is false.
     */
    var isUploadInProgress = false

    var lastClickTime = 0L

    private var isCanceled = false

    /**
     * Assigned only when startPosterDownload gets a non-empty list; being lateinit, reading it
     * before then throws.
     */
    lateinit var downloadManager: DownloadUploadTipsManager

    /**
     * Polygon quality tab from 0 to 3, where 3 is VIP-only; modelInfo keeps it as a decimal string
     * such as "2".
     */
    var qualityIndex = 0

    /**
     * Texture resolution tab from 0 to 3, where 3 is VIP-only; modelInfo keeps it as a decimal
     * string.
     */
    var textureQualityIndex = 0

    private var fileFeatureQuality = 0

    /**
     * 标签列表
     */
    var tagList: List<ModelTagInfo>? = null

    var tagAdapter: TagAdapter<ModelTagInfo>? = null

    private var saveCompleted = false

    private var isEditing = false

    private var isSubmitting = false

    /** 正在保存到本地，防止重复点击 */
    var isSaving = false

    /**
     * Guard for sendResult: set by the first result of an attempt and cleared when
     * prepareUploadModel starts a new attempt.
     */
    var hasPendingUpload: Boolean = false

    /**
     * Latest zip from the compress step, set through onZipFileReady.
     */
    var outputFile: File? = null

    /**
     * Split parts of the latest zip, set by the split-complete and complete callbacks.
     */
    var photoFiles: List<File?>? = null

    /**
     * The entity being uploaded, normally the same object as ModelContent.localPhotoParams.
     * parsePhotoParams, ensureLocalPhotoParams, initViewAfterPrepareLayoutView and onResume all
     * assign it. Reading it before any of them runs throws, which is why many uses sit inside
     * runCatching.
     */
    lateinit var modelInfo: LocalPhotoParamsEntity

    /**
     * Upload request: photoVideo.localSavePath names the folder that gets zipped, and
     * photoVideo.serialize receives the server's id.
     */
    var uploadParams: UploadParams4Url? = null

    // 是否为智能拍摄
    var isAutoMode: Boolean = false

    private var isOptionChanged = false

    /**
     * Constant false, so isSplitAllowed always returns false.
     */
    private val allowSplit: Boolean = false

    // 输出格式 id -> 格式
    val fileFormatMap = mapOf(
        0 to UploadFileFormat("OBJ", 0),
        1 to UploadFileFormat("FBX", 1),
        3 to UploadFileFormat("STL", 3),
        5 to UploadFileFormat("GLB", 5),
        6 to UploadFileFormat("GLTF", 6),
        7 to UploadFileFormat("USDZ", 7),
        4 to UploadFileFormat("PLY", 4),
        8 to UploadFileFormat("XYZ", 8)
    )

    /**
     * Polygon description text per quality index, filled in onCreate: 0 high, 1 medium, 2 low, 3
     * ultra.
     */
    var formatNames: MutableMap<Int, String> = mutableMapOf()

    /**
     * Texture-resolution description text per texture index, filled in onCreate: 0 high, 1 medium,
     * 2 low, 3 ultra.
     */
    var errorMessages: MutableMap<Int, String> = mutableMapOf()

    /**
     * Parsed once, on first read, from the KEY_PHOTO_PARAMS extra. That first read also assigns
     * modelInfo as a side effect of parsePhotoParams.
     */
    val takePhotoParams: TakePhotoParams by lazy { parsePhotoParams(this) }

    /**
     * Follows the trainAiView switch; the reports read trainAiView.actionSwitchStatus rather than
     * this field.
     */
    private var turnOnAi = true

    /**
     * Its switch writes straight into takePhotoParams.textureSmoothing.
     */
    val textureSmoothingView: UploadSelectOptionsView by lazy { createTextureSmoothingView(this) }

    /** 可见性选项 */
    val meshOptimizationView: UploadSelectOptionsView by lazy {
        // The visibility switch. VisibleStatusListener handles its changes, and applyOptionStates
        // restores it from modelInfo.isVisible.
        val title = getString(com.belnovik.libcore.R.string.upload_option_visibility_title)
        val des = getString(com.belnovik.libcore.R.string.upload_option_visibility_hint)
        UploadSelectOptionsView(
            this,
            title,
            des,
            listener = VisibleStatusListener(this),
            actionClickedQuestion = {
                showHintDialog(
                    getString(com.belnovik.libcore.R.string.upload_option_visibility_title),
                    getString(com.belnovik.libcore.R.string.common_visibility_tips_des)
                )
            }
        )
    }

    /** ai开关 */
    val trainAiView: TrainAiView by lazy {
        // The starting state comes from takePhotoParams.turnOnAi; applyOptionStates later
        // overrides it with modelInfo.switchAi.
        val title = getString(com.belnovik.libcore.R.string.common_train_ai)
        val des = getString(com.belnovik.libcore.R.string.common_train_ai_des)
        TrainAiView(
            this,
            title,
            des,
            actionSwitchStatus = takePhotoParams.turnOnAi,
            listener = object : TrainAiView.OnStatusChangedListener {
                override fun onStatusChanged(status: Boolean) { turnOnAi = status }
            },
            actionClickedQuestion = {
                showHintDialog(
                    getString(com.belnovik.libcore.R.string.common_train_ai),
                    getString(com.belnovik.libcore.R.string.common_train_ai_info)
                )
            }
        )
    }

    /**
     * 3DGS-only mesh switch, on at start when the linked entity's isMesh is true.
     */
    val meshOptionView: UploadSelectOptionsView by lazy { createMeshOption() }

    /**
     * Object-masking switch, on at start when isMask is true; tagSelectView is this same instance.
     */
    val maskOptionView: UploadSelectOptionsView by lazy { createMaskOption() }

    /** 保留原始数据（重新处理时恢复） */
    private val modelTypeSelectView: UploadSelectOptionsView by lazy { createRawDataOption() }

    /**
     * An alias of maskOptionView, not a second view. The PHOTO sources put it into
     * flAiObjectMasking, and applyOptionStates drives it from modelInfo.three, the string that
     * saveDraftAndNavigate writes from isArEnabled.
     */
    private val tagSelectView: UploadSelectOptionsView by lazy { maskOptionView }

    /** 是否已上报拍照埋点，只随草稿恢复，不放进页面 */
    private val uploadModeSelectView: UploadSelectOptionsView by lazy {
        // Built with empty texts and an empty question action; applyOptionStates keeps its state
        // in step with modelInfo.isUploadTakePhotoEvent.
        UploadSelectOptionsView(this, "", "", listener = TakePhotoStatusListener(this)) {}
    }

    /**
     * Id of the chosen tag, -1 when none is chosen; bindTagList falls back to the first tag, and
     * updateModelParams saves it.
     */
    var selectedTagId: Int = -1

    private val layoutResId = com.altetra.modelmodule.R.layout.activity_model_upload

    /**
     * Upload progress dialog. Its cancel action stops the current uploader and closes the
     * preparing dialog on uiScope.
     */
    val uploadHelper: UploadProgressDialog by lazy {
        UploadProgressDialog(this) {
            Log.i(TAG, "dbg video-取消上传")
            awsUploadHelper?.cancelUpload()
            uiScope.launch {
                dismissProgressDialog()
            }
        }
    }

    private var isFirstShow = true

    /** 查看大图 */
    private fun openBigImagePreview() {
        // Opens the large preview of the photo folder, flagging whether the set came from
        // shooting; the AR preview view calls this overload.
        RouterModuleModel.naviToModelEditBigImagePreviewActivity(
            this,
            takePhotoParams?.localSaveFolder.toString(),
            0,
            takePhotoParams?.uploadType == ModelContent.task_UploadType_Take,
            true
        )
    }

    /**
     * Shows the texture-smoothing upsell through upgradeVip. The title, description and video name
     * fill its price, originalPrice and currency positions.
     */
    private fun showTextureSmoothingVideo() {
        val title = getString(com.belnovik.libcore.R.string.texture_smoothing)
        val des = getString(com.belnovik.libcore.R.string.texture_smoothing_des)
        upgradeVip("TextureSmoothing", title, des, "redpandacompress_Texture_Smoothing.mp4")
    }

    private fun showTextureSmoothingDetail() {
        val title = getString(com.belnovik.libcore.R.string.texture_smoothing)
        val des = getString(com.belnovik.libcore.R.string.texture_smoothing_detail)
        showHintDialog(title, des)
    }

    /** 保存到本地 */
    private fun onSaveToLocalClick(view: View) {
        // isSaving blocks double taps. It is reset only on failure, so after a successful save the
        // button cannot save again; the success branch also restyles it as saved.
        if (isSaving) {
            return
        }
        isSaving = true
        showProgressDialog()
        runCatching {
            backgroundScope.launch { savePhotos(
                takePhotoParams!!.localSaveFolder,
                onFailure = {
                    isSaving = false
                    dismissProgressDialog()
                    ToastUtils.showLong("Save Failed")
                },
                onSuccess = {
                    dismissProgressDialog()
                    ToastUtils.showLong(com.belnovik.libcore.R.string.common_saved_to_local)
                    mBinding.tvSaveLocal.text = getString(com.belnovik.libcore.R.string.common_saved)
                    mBinding.tvSaveLocal.helper.setBackgroundColorNormal(ColorUtils.getColor(com.belnovik.libcore.R.color.color_divider))
                    mBinding.tvSaveLocal.setTextColor(ColorUtils.getColor(com.belnovik.libcore.R.color.save_to_local_txt))
                }
            ) }
        }
    }

    /** 标签选中，记录最后一个选中标签的 id */
    private fun onTagSelected(list: List<ModelTagInfo>, set: Set<Int>) {
        // The set holds adapter positions. Each position overwrites selectedTagId, so with several
        // selections the last one iterated wins. An empty set keeps the old id, which
        // selectCurrentTag then applies again.
        if (set.size > 0) {
            for (index in set) {
                selectedTagId = list[index].id
            }
        }
        selectCurrentTag()
    }

    /** 展示输出格式列表 */
    private fun showFileFormatList() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    /** 底部占位高度跟随导航栏 */
    private fun onApplyNavigationBarInsets(v: View, windowInsets: WindowInsets): WindowInsets {
        // Uses the navigation-bar bottom inset as the spacer height, so a 48-pixel inset gives a
        // 48-pixel spacer. The insets are returned unchanged so other views still receive them.
        // WindowInsets.Type needs API 30, which onCreate checks before installing this.
        val bottom = windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        mBinding.viewNavigationBar.layoutParams.height = bottom
        mBinding.viewNavigationBar.requestLayout()
        return windowInsets
    }

    /** 添加照片 */
    private fun onCategoryClick() {
        // Called from the fewer-than-20-photos dialog in prepareUploadModel. It logs an add-photo
        // click by upload type, then reopens the scan screen with flags saying the request came
        // from this page.
        when (takePhotoParams?.uploadType) {
            ModelContent.task_UploadType_Repress -> SensorsHelper.addPhotoClick("AddReprocessPhotoFromFewPhotoDialog")
            ModelContent.task_UploadType_Draft -> SensorsHelper.addPhotoClick("AddShootPhotoFromFewPhotoDialog")
            ModelContent.task_UploadType_Take -> SensorsHelper.addPhotoClick("AddDraftPhotoFromFewPhotoDialog")
            else -> {}
        }
        takePhotoParams.isSourcePageTakeShoot = false
        takePhotoParams.isFromUploadPageNotEnough20 = true
        RouterModuleModel.naviToScanActivity(this, takePhotoParams, takePhotoParams.source)
    }

    private fun requestReviewAfterVip() {
        ReviewTool.launchReview(this, ReviewSource.BoughtVIP)
    }

    private fun openUserFeedback() {
        RouterModuleUser.naviToUserFeedbackActivity(mContext)
    }

    /**
     * Reached through this page's own observer of EVENT_UPLOADED_SUCCESS_EVENT, which
     * postUploadSuccessAndJump posts; the payload is not read and the page closes.
     */
    private fun onUploadResult(result: Boolean?) {
        saveCompleted = true
        safeRun {
            finishCurrentActivity()
        }
    }

    /**
     * Returned by enableMultiLayoutStatus.
     */
    var hasPendingUpload2: Boolean = false

    /**
     * Starts the poster downloader for the given rows and ties it to this lifecycle. Each value
     * the manager reports is handled on backgroundScope by UpdateDownloadedPosterCoroutine. An
     * empty list leaves downloadManager unassigned.
     */
    private fun startPosterDownload(posters: List<PosterBean>) {
        if (posters.isEmpty()){
            return
        }
        downloadManager = DownloadUploadTipsManager(this, posters)
        lifecycle.addObserver(downloadManager)
        downloadManager.downloadedImagesCount.observe(this) { state ->
            backgroundScope.launch {
                UpdateDownloadedPosterCoroutine(state, this@UploadPhotoImgActivity).execute()
            }
        }
    }

    // 访客需先注册，否则拉取商品数据后再展示升级选项
    private fun upgradeVip(
        productId: String,
        price: String = "",
        originalPrice: String = "",
        currency: String = "",
        canUpgrade: Boolean = false,
        isFromRestore: Boolean = false,
        source: Int = -1,
        featureIconUrl: String = "",
        isFromItaly: Boolean = false
    ) {
        // Guests go to registration, with productId as the source argument, and the purchase flow
        // stops. Other users see the progress dialog while VipUpgradeTask fetches products. A
        // failure shows the connection hint, and a success opens the card dialog.
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(mContext, productId)
            return
        }
        showProgressDialog()
        VipUpgradeTask().show({ onProductFetchFailed(this) }) { products ->
            onProductFetchSucceeded(this, productId, price, originalPrice, currency,
                canUpgrade, isFromRestore, source, featureIconUrl, isFromItaly, products)
        }
    }

    companion object {
        @JvmStatic
        fun createTextureSmoothingView(activity: UploadPhotoImgActivity): UploadSelectOptionsView {
            val title = activity.getString(com.belnovik.libcore.R.string.texture_smoothing)
            val textureSmoothing = activity.takePhotoParams.textureSmoothing
            val description = activity.getString(com.belnovik.libcore.R.string.texture_smoothing_des)
            val checkListener = object : UploadSelectOptionsView.OnStatusChangedListener {
                override fun onStatusChanged(status: Boolean) { activity.takePhotoParams.textureSmoothing = status }
            }
            return UploadSelectOptionsView(
                activity,
                title,
                description,
                0,
                textureSmoothing,
                true,
                true,
                { activity.showTextureSmoothingVideo() },
                checkListener,
                false,
                { activity.showTextureSmoothingDetail() }
            )
        }
        /**
         * Reads TakePhotoParams from the KEY_PHOTO_PARAMS JSON extra. A missing extra becomes an
         * empty string, which Gson turns into null, so a default object is used. As a side effect
         * it attaches ModelContent.localPhotoParams and assigns activity.modelInfo. Each step has
         * its own runCatching, so a null shared entity leaves modelInfo unassigned without losing
         * the parsed params.
         */
        private fun parsePhotoParams(activity: UploadPhotoImgActivity): TakePhotoParams {
            val jsonString = activity.intent.getStringExtra("KEY_PHOTO_PARAMS") ?: ""
            return try {
                val parsed: TakePhotoParams = Gson()
                    .fromJson<TakePhotoParams>(jsonString, TypeToken.get(TakePhotoParams::class.java).rawType)
                    ?: TakePhotoParams()
                runCatching {
                    parsed.localPhotoParams = ModelContent.localPhotoParams
                }
                runCatching {
                    activity.modelInfo = ModelContent.localPhotoParams!!
                    // 未传入参数时，状态为 3 表示从草稿进入
                    if (jsonString.isEmpty()){
                        // Only when no extra was passed is the draft flag worked out here; passed
                        // JSON keeps its own value.
                        parsed.isFromDraftEntry = activity.modelInfo.currentStatus == 3
                    }
                }
                parsed
            } catch (e: Throwable) {
                TakePhotoParams().also { params ->
                    runCatching {
                        activity.modelInfo = ModelContent.localPhotoParams!!
                        params.isFromDraftEntry = activity.modelInfo.currentStatus == 3
                    }
                }
            }
        }

        private fun forwardQualityChange(activity: UploadPhotoImgActivity, index: Int) {
            activity.selectPage(index)
        }

        /**
         * Handler for EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT: it sets isEditing and
         * closes the page; the Boolean payload is not read.
         */
        private fun onFinishSignal(activity: UploadPhotoImgActivity, ok: Boolean?) {
            activity.isEditing = true
            activity.safeRun { closeScreen(activity) }
        }

        /**
         * Thin wrapper that hands the split parts and the zip to startUpload3dgsTask; both must be
         * non-null, or !! throws.
         */
        private fun forwardUploadTo3dgsTask(
            activity: UploadPhotoImgActivity,
            ok: Boolean,
            files: List<File>?,
            cover: File?
        ) {
            activity.startUpload3dgsTask(ok, files!!, cover!!)
        }

        private fun closeScreen(activity: UploadPhotoImgActivity): kotlin.Unit {
            activity.finishCurrentActivity()
        }

        private fun forwardUploadToFeaturePhoto(
            activity: UploadPhotoImgActivity,
            ok: Boolean,
            files: List<File>?,
            cover: File?
        ) {
            activity.startUploadFeaturePhoto(ok, files!!, cover!!)
        }

        /**
         * Handler for EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT. onBackPressed posts this
         * event itself for shot uploads, so a back press on a shot closes the page through this
         * observer.
         */
        private fun onCompleteSignal(activity: UploadPhotoImgActivity, ok: Boolean?) {
            activity.isEditing = true
            activity.safeRun { closeScreenDelayed(activity) }
        }

        private fun forwardUploadToPhoto(
            activity: UploadPhotoImgActivity,
            ok: Boolean,
            files: List<File>?,
            cover: File?
        ) {
            activity.startPhotoUpload(ok, files!!, cover!!)
        }

        private fun closeScreenDelayed(activity: UploadPhotoImgActivity): kotlin.Unit {
            activity.finishCurrentActivity()
        }


        /**
         * Object-masking switch started from localPhotoParams.isRemoveBack; its question action
         * shows the masking intro.
         */
        private fun createObjectMaskingOption(activity: UploadPhotoImgActivity): UploadSelectOptionsView {
            val localPhotoParams = activity.takePhotoParams.localPhotoParams
            val isRemoveBackOn = localPhotoParams != null && localPhotoParams.isRemoveBack == true
            return UploadSelectOptionsView(
                activity, activity.getString(R.string.upload_option_ai_object_masking_title), activity.getString(R.string.upload_option_ai_object_masking_des),

                actionSwitchStatus = isRemoveBackOn,
                listener = RemoveBackgroundStatusListener(activity),
            ) { showObjectMaskingIntro(activity) }
        }

        private fun showObjectMaskingIntro(activity: UploadPhotoImgActivity) {
            activity.showHintDialog(
                activity.getString(R.string.upload_option_ai_object_masking_title),
                activity.getString(R.string.common_auto_object_masking_intro)
            )
        }


        private fun logCommentFailure(activity: UploadPhotoImgActivity) {
            Log.i(activity.TAG, "addCommentRecord: 记录点赞失败")
        }

        private fun logCommentResult(activity: UploadPhotoImgActivity, result: String) {
            Log.i(activity.TAG, "addCommentRecord: 记录点赞结果:$result")
        }


        /**
         * Builds the photo grid adapter with the preview listener.
         */
        private fun createUploadDialog(activity: UploadPhotoImgActivity): ModelEditPagePreviewImageAdapter{
            return ModelEditPagePreviewImageAdapter(PreviewImageListener(activity))
        }

        /**
         * The upload button. A tap launches ShowProgressCoroutine on uiScope, which shows the
         * progress dialog and then runs prepareUploadModel.
         */
        private fun createUploadButton(activity: UploadPhotoImgActivity): ButtonUploadAction21View{
            return ButtonUploadAction21View(
                activity,
                activity.getString(R.string.m_model_g_upload), false
            ) { startBackgroundTask(activity) }
        }

        private fun startBackgroundTask(activity: UploadPhotoImgActivity) {
            activity.uiScope.launch {
                ShowProgressCoroutine(activity).execute()
            }
        }


        /**
         * Quality tab 0. The index is stored on modelInfo as the string "0" so that
         * applyOptionStates can parse it back for drafts, and then the tabs are restyled.
         */
        private fun selectQualityOption0(activity: UploadPhotoImgActivity, view: View?) {
            activity.qualityIndex = 0
            runCatching {
                activity.modelInfo.modelQualitySelectedName = activity.qualityIndex.toString()
            }
            activity.updateTabSelection()
        }

        /**
         * Failure callback of uploadModelDone. On the main thread the upload dialog closes only
         * while the page is alive. From another thread, DeferredRefreshRunnable is queued on the
         * UI thread instead. The error is then tracked and reported through showUploadError,
         * together with the serialize value.
         */
        private fun onUploadError(activity: UploadPhotoImgActivity, errorCode: Int, error: Throwable) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (activity.isAlive) {
                    runCatching {
                        activity.uploadHelper.dismiss()
                    }
                }
            } else {
                activity.runOnUiThread(DeferredRefreshRunnable(activity, activity))
            }
            activity.showUploadError(
                "notify_upload_done_failed",
                "",
                error,
                "serialize=${activity.modelInfo.serialize ?: ""}",
                R.string.hint_string_network_error_while_upload
            )
        }

        /**
         * Product fetch failed: the progress dialog closes and the connection hint opens on
         * uiScope.
         */
        private fun onProductFetchFailed(activity: UploadPhotoImgActivity) {
            activity.dismissProgressDialog()
            Log.i("liup", "upgradeVip:获取商品数据失败 ")
            activity.uiScope.launch {
                UpgradeVipDialogCoroutine(activity).execute()
            }
        }

        /**
         * Quality tab 1, stored as "1" on modelInfo before the tabs are restyled.
         */
        private fun selectQualityOption1(activity: UploadPhotoImgActivity, view: View?) {
            activity.qualityIndex = 1
            runCatching {
                activity.modelInfo.modelQualitySelectedName = activity.qualityIndex.toString()
            }
            activity.updateTabSelection()
        }

        /**
         * Success callback of uploadModelDone. It clears the shared R2 upload state, saves the
         * latest options, sets status 2 (drafts use 3) and stores the entity. It then posts
         * deleteTipsAndComplete, which deletes the photos and shows the completion dialog. Next
         * come the notification check and the first-time EVENT_PERMISSION_NOTIFY post. Last, the
         * review counts are fetched to decide on the review prompt.
         */
        private fun onUploadSucceeded(activity: UploadPhotoImgActivity) {
            CloudFlareR2Constant.clear()
            activity.updateModelParams()

            activity.modelInfo.update()
            activity.modelInfo.currentStatus = 2
            ModelDealHelperNew.updateModelInfo(activity.modelInfo)
            activity.post { activity.deleteTipsAndComplete() }

            activity.checkNotifyPermission()
            // 仅在第一次上传成功时请求权限
            if (!SPUtils.getInstance().getBoolean("notifyPermission")) {
                SPUtils.getInstance().put("notifyPermission", true)
                LiveEventBus.get("EVENT_PERMISSION_NOTIFY", Boolean::class.java).post(true)
            }

            activity.mViewModel.getReviewParams(
                {
                    activity.onReviewParamsReceived(it)
                }
            )
        }

        /**
         * Product fetch succeeded: the progress dialog closes and the card dialog opens on
         * uiScope. The upgradeVip values move by position into UpgradeCardsCoroutine, so productId
         * lands in nEditParam, price in gaJson, originalPrice in style and currency in enhance.
         */
        private fun onProductFetchSucceeded(activity: UploadPhotoImgActivity, productId: String, price: String, originalPrice: String, currency: String, canUpgrade: Boolean, isFromRestore: Boolean, source: Int, featureIconUrl: String, isFromItaly: Boolean, products: List<CardInfo>) {
            activity.dismissProgressDialog()
            val products2 = Ref.ObjectRef<List<CardInfo>>()
            Log.i("liup", "upgradeVip: 获取商品数据成功:$products")
            activity.uiScope.launch {
                UpgradeCardsCoroutine(products2, products, productId, price, originalPrice, currency,
                    canUpgrade, isFromRestore, source, featureIconUrl, isFromItaly).execute()
            }
        }

        /**
         * Quality tab 2, stored as "2" on modelInfo before the tabs are restyled.
         */
        private fun selectQualityOption2(activity: UploadPhotoImgActivity, view: View?) {
            activity.qualityIndex = 2
            runCatching {
                activity.modelInfo.modelQualitySelectedName = activity.qualityIndex.toString()
            }
            activity.updateTabSelection()
        }
    }

    fun onFormatClick(view: View) {
        showFileFormatList()
    }

    /**
     * Bridge that SyncUploadTipsCoroutine uses to start downloads from uiScope.
     */
    fun forwardPhotoList(list: List<PosterBean>) {
        startPosterDownload(list)
    }

    /**
     * Quality tab 3 is for VIP users. Others get the polygon-count upsell, and their selection
     * stays as it was. The title and description strings travel in the price and originalPrice
     * positions of upgradeVip.
     */
    fun selectPolygonCount(view: View) {
        if (!UserInfoHelper.getUserInfo().isVip) {
            upgradeVip(
                "PolygonCounts",
                getString(R.string.pro_feature_polygon_count),
                getString(R.string.pro_feature_polygon_count_des),
                source = com.jalsalix.commonui.R.mipmap.higher_polygon_count,
            )
            return
        }
        qualityIndex = 3
        runCatching {
            modelInfo.modelQualitySelectedName = qualityIndex.toString()
        }
        updateTabSelection()
    }

    /**
     * Texture tabs 0 to 2 are open to all users. Each stores its index as a string on modelInfo
     * and restyles the texture row.
     */
    fun setTextureQualityLow(view: View) {
        textureQualityIndex = 0
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    fun setTextureQualityMedium(view: View) {
        textureQualityIndex = 1
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    fun setTextureQualityHigh(view: View) {
        textureQualityIndex = 2
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    /**
     * Texture tab 3 is VIP-only. Other users get the resolution upsell, with the video name in the
     * currency position, and keep their current choice.
     */
    fun setTextureQualityUltra(view: View) {
        if (!UserInfoHelper.getUserInfo().isVip) {
            upgradeVip(
                "TextureResolution",
                getString(R.string.pro_feature_resolution),
                getString(R.string.pro_feature_resolution_des),
                currency = "redpandacompress_Texture_Resolution.mp4",
            )
            return
        }
        textureQualityIndex = 3
        runCatching {
            modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
        }
        updateModeSelection()
    }

    /**
     * Rebuilds the format list and shows it, without also showing the format title that the other
     * show variants reveal.
     */
    fun showDataFormatListOnClick(view: View) {
        setupFileFormats()
        mBinding.rvDataFileFormat.visibility = View.VISIBLE
    }


    var formatIndex = 0

    fun deleteTipsAndComplete() {
        // Clear the local copies of the uploaded photos
        runCatching {
            FileUtils.deleteAllInDir(modelInfo.localSaveFolder)
        }
        // This runs after the server has confirmed the upload, and the photo folder is emptied
        // before the completion dialog appears, not when it is confirmed; confirming broadcasts
        // success and switches tabs.
        uploadHelper.dismiss()
        CommonTipsDialog(mContext).show(
            R.mipmap.tips_green_icon,
            R.mipmap.tips_green_bg,
            mContext.getString(R.string.model_upload_completed_title),
            mContext.getString(R.string.model_upload_completed_hint),
        ) {
            postUploadSuccessAndJump()
        }
    }

    /**
     * Same body as showDataFormatListAgain and showDataFormatList: rebuild the formats and show
     * both the list and its title. initView picks one per source and posts it to run after layout.
     */
    fun showDataFormatListOnly() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    fun showDataFormatListAgain() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    fun showDataFormatList() {
        setupFileFormats()
        mBinding.rvDataFileFormat.visible()
        mBinding.idRvDataFormatText.visible()
    }

    /**
     * Task-created handler for feature uploads. The server serialize is copied to uploadParams,
     * modelInfo and CloudFlareR2Constant, together with the upload id and path, before the
     * uploader starts with UploadTaskListener. uploadParams and its photoVideo must be set, or the
     * first line throws.
     */
    fun startR2UploadWithCallback(
        list: List<File>,
        file: File,
        response: CreateUploadTaskResponseData
    ) {
        uploadParams?.photoVideo!!.serialize = response.serialize
        runCatching {
            modelInfo.serialize = response.serialize
        }
        CloudFlareR2Constant.serialize = response.serialize
        CloudFlareR2Constant.uploadId = response.uploadId
        CloudFlareR2Constant.path = response.path
        val uploadImageListener = UploadTaskListener(this, list, file)
        awsUploadHelper = AWSImageUploadHelperR2(modelInfo, uploadParams, uploadImageListener).also {
            it.uploadStart(response)
        }
        dismissProgressDialog()
    }

    /**
     * Task-created handler for 3DGS uploads. It follows the same sequence as
     * startR2UploadWithCallback but uses UploadListenerImpl, whose success path deletes the parts
     * and the zip.
     */
    fun startR2Upload(
        list: List<File>,
        file: File,
        response: CreateUploadTaskResponseData
    ) {
        uploadParams?.photoVideo!!.serialize = response.serialize
        runCatching {
            modelInfo.serialize = response.serialize
        }
        CloudFlareR2Constant.serialize = response.serialize
        CloudFlareR2Constant.uploadId = response.uploadId
        CloudFlareR2Constant.path = response.path
        val uploadImageListener = UploadListenerImpl(this, list, file)
        awsUploadHelper = AWSImageUploadHelperR2(modelInfo, uploadParams, uploadImageListener).also {
            it.uploadStart(response)
        }
        dismissProgressDialog()
    }

    /**
     * Task creation failed: the dialog closes, the error is tracked with the part count (for
     * example "parts=4"), the merged reason is reported through sendResult, and a network toast is
     * shown.
     */
    fun onCreate3dgsTaskFailed(list: List<File>, it: Throwable) {
        dismissProgressDialog()
        val detail = trackUploadError(
            "3dgs_create_upload_task_failed",
            "create 3dgs upload task failed",
            it,
            "parts=${list.size}",
        )
        sendResult(false, detail)
        ToastUtils.showLong(R.string.hint_string_network_error_while_upload)
    }

    fun onCreatePhotoTaskFailed(list: List<File>, it: Throwable) {
        dismissProgressDialog()
        val detail = trackUploadError(
            "photo_create_upload_task_failed",
            "create photo upload task failed",
            it,
            "parts=${list.size}",
        )
        sendResult(false, detail)
        ToastUtils.showLong(R.string.hint_string_network_error_while_upload)
    }

    /**
     * Feature variant of the task-creation failure: same tracking and report, but no toast.
     */
    fun onCreateFeatureTaskFailed(list: List<File>, it: Throwable) {
        dismissProgressDialog()
        val detail = trackUploadError(
            "feature_create_upload_task_failed",
            "create feature upload task failed",
            it,
            "parts=${list.size}",
        )
        sendResult(false, detail)
    }

    /**
     * Second callback of the 3DGS task-creation call; only guests are sent to registration, with
     * the AdvanceExport source.
     */
    fun registerIfGuestFor3dgs() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name,
            )
        }
    }

    fun registerIfGuestForFeature() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name,
            )
        }
    }

    fun registerIfGuestForPhoto() {
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(
                mContext,
                GuestUserRegisterSourcePage.AdvanceExport.name,
            )
        }
    }

    /**
     * Any count of -1 stops the check. Otherwise three or more uploads post the custom review
     * event with the count, so uploadCount 3 posts 3 and 2 posts nothing. onReviewParamsReceived
     * applies the same rule with its checks in a different order.
     */
    fun onReviewParamsChecked(params: ReviewParams) {
        if (params.exportCount == -1) {
            return
        }
        if (params.scoreCount == -1) {
            return
        }
        if (params.uploadCount == -1) {
            return
        }
        if (params.uploadCount >= 3) {
            LiveEventBus.get("EVENT_SHOW_CUSTOM_REVIEW_DIALOG_UPLOAD3TIMES", Int::class.java)
                .post(params.uploadCount)
        }
    }

    fun onReviewParamsReceived(params: ReviewParams) {
        if (params.exportCount == -1) {
            return
        }
        if (params.uploadCount == -1) {
            return
        }
        if (params.scoreCount == -1) {
            return
        }
        if (params.uploadCount >= 3) {
            LiveEventBus.get("EVENT_SHOW_CUSTOM_REVIEW_DIALOG_UPLOAD3TIMES", Int::class.java)
                .post(params.uploadCount)
        }
    }

    /**
     * Passes the five values by position into the code, message, currentIndex, allCount and
     * uploadPath slots of buildPartUploadFailedMessage.
     */
    fun buildUploadMessage(
        currentNumber: Int,
        detail: String,
        chunks: Int,
        appendNumber: Int,
        fileName: String
    ): String = buildPartUploadFailedMessage(currentNumber, detail, chunks, appendNumber, fileName)

    /**
     * Empty failure callback for requestReviewParams.
     */
    private fun unitResult() = Unit

    /**
     * The success event is posted first; this page observes it and finishes. The tab event
     * follows: 3DGS sources jump to the 3DGS tab, and all photo and feature sources jump to the
     * library tab. A null source posts only the success event.
     */
    fun postUploadSuccessAndJump() {
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).post(true)
        // Switch to the tab that matches where the photos came from
        val taskType = takePhotoParams?.source ?: return
        when (taskType) {
            "T3DGS_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java)
                .post(true)

            "FEATURE_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "PHOTO_LOCAL_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "FEATURE_LOCAL_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_Library_FRAGMENT", Boolean::class.java)
                .post(true)

            "T3DGS_LOCAL_PHOTO" -> LiveEventBus.get("EVENT_JUMP_TO_3DGS_FRAGMENT", Boolean::class.java)
                .post(true)
        }
    }

    fun showUploadProgress() {
        showProgressDialog()
    }

    // AR模式
    var isArEnabled: Boolean = false

    /**
     * Task-created handler for photo uploads. It logs the response, stores the serialize, upload
     * id and path like the other handlers, and starts the uploader with UploadProgressListener. A
     * null part list is passed on as empty, and file must be non-null.
     */
    private fun handleUploadTaskCreated(list: List<File>?, file: File?, response: CreateUploadTaskResponseData) {
        Log.i(TAG, "uploadPhoto: 创建上传任务成功打印:" + GsonUtils.toJson(response))
        uploadParams?.photoVideo!!.serialize = response.serialize
        runCatching {
            modelInfo.serialize = response.serialize
        }
        CloudFlareR2Constant.serialize = response.serialize
        CloudFlareR2Constant.uploadId = response.uploadId
        CloudFlareR2Constant.path = response.path
        val helper = AWSImageUploadHelperR2(modelInfo, uploadParams, UploadProgressListener(this, list.orEmpty(), file!!))
        awsUploadHelper = helper
        helper.uploadStart(response)
        dismissProgressDialog()
    }

    /**
     * 3DGS mesh switch; its question action explains mesh output.
     */
    private fun createMeshOption(): UploadSelectOptionsView {
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(R.string.model_upload_3dgs_with_mesh_title),
            introduceText = getString(R.string.model_upload_3dgs_with_mesh_desc),
            actionSwitchStatus = takePhotoParams.localPhotoParams?.isMesh == true,
            listener = MeshStatusListener(this)
        ) {
            showMeshDetailDialog()
        }
    }

    /**
     * Masking switch built from isMask. It is used for maskOptionView and, through
     * optionsViewLazy, for a second, independent optionsView.
     */
    private fun createMaskOption(): UploadSelectOptionsView {
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(R.string.upload_option_ai_object_masking_title),
            introduceText = getString(R.string.upload_option_ai_object_masking_des),
            actionSwitchStatus = takePhotoParams.localPhotoParams?.isMask == true,
            listener = RemoveBackgroundStatusListener(this)
        ) {
            showRemoveBackgroundDialog()
        }
    }

    /**
     * Raw-data switch that always starts off; only restoreReprocessFlag changes its state. Its
     * description is a fixed English string.
     */
    private fun createRawDataOption(): UploadSelectOptionsView {
        return UploadSelectOptionsView(
            mContext = this,
            titleText = getString(R.string.store_raw_data_title),
            introduceText = "Preserve the raw data in app which can be saved to your local album or reuploaded for processing",
            startIcon = R.mipmap.store_raw_data_icon,
            actionSwitchStatus = false,
            listener = RestoreStatusListener()
        ) {
            showRawDataDialog()
        }
    }

    /**
     * Restart entry point for an upload, used on token expiry.
     */
    fun refreshTaskState() {
        handleSourceMode()
    }

    private fun resetPage() {
        resetToNormalStatus()
    }

    /**
     * Save-as-draft path from the shot-upload dialog. It clears TaskFileStore.path, empties
     * serialize, records whether the set was picked locally, sets draft status 3 and takes the
     * typed name. It then tags the folder type, saves the entity and closes the page from
     * backgroundScope.
     */
    private fun saveDraftAndUpload() {
        TaskFileStore.path = ""
        runCatching {
            modelInfo.serialize = ""
            modelInfo.isFromLocalChoose = takePhotoParams.uploadType == ModelContent.task_UploadType_Local
            modelInfo.currentStatus = 3
            modelInfo.modelName = mBinding.etModelName.text.toString()
        }
        runCatching {
            // Only drafts that were not picked from local files get tagged with the folder type of the current mode
            if (takePhotoParams.uploadType != ModelContent.task_UploadType_Local) {
                when (AppConfig.source) {
                    "PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO_DRAFT
                    "FEATURE_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO_DRAFT
                    "T3DGS_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO_DRAFT
                }
            }
            runCatching {
                Log.i(TAG, "dev-: 保存前参数:${modelInfo.id},path:${modelInfo.localSaveFolder}")
                ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
                modelInfo.update()
            }
            lifecycleScope.launch {
            }
            backgroundScope.launch {
                finish()
            }
        }
    }

    /**
     * Clears the projectNumber field and puts the upload button back to normal.
     */
    private fun onClearTextClick(view: View) {
        mBinding.projectNumber.setText("")
        resetToNormalStatus()
    }

    private fun showMeshDetailDialog() {
        val title = getString(R.string.model_upload_3dgs_with_mesh_title)
        val content = getString(R.string.model_upload_3dgs_with_mesh_detail)
        showHintDialog(title, content)
    }

    private fun showRemoveBackgroundDialog() {
        val title = getString(R.string.upload_option_ai_object_masking_title)
        val content = getString(R.string.common_remove_background_des)
        showHintDialog(title, content)
    }

    /**
     * Sends the toolbar back button through onBackPressed so that the draft saving and the
     * shot-upload exit event apply.
     */
    fun onExitClick(view: View) {
        Log.i(TAG, "dev 点击退出")
        onBackPressed()
    }

    private fun showRawDataDialog() {
        val title = getString(R.string.store_raw_data_title)
        val content = getString(R.string.store_raw_data_dialog_content)
        showHintDialog(title, content)
    }

    private fun openBigImagePreview(view: View) {
        RouterModuleModel.naviToModelEditBigImagePreviewActivity(
            this@UploadPhotoImgActivity,
            takePhotoParams?.localSaveFolder.toString(),
            0,
            takePhotoParams?.uploadType == ModelContent.task_UploadType_Take,
            true
        )
    }

    /**
     * Confirm runs saveDraftAndUpload; cancel does nothing.
     */
    private fun showSaveDraftDialog(v: View) {
        val dialog = CommonHintDialog(this)
        dialog.show(
            getString(R.string.m_model_g_upload_activity_page_save_dialog_title),
            cancelText = getString(R.string.cancel),
            actionCancel = {},
            confirmText = getString(R.string.m_model_g_upload_activity_page_save_dialog_confirm),
            actionConfirm = {
                saveDraftAndUpload()
            })
    }

    /**
     * Add-photos path for draft and reprocess sets. It logs the click, saves the entity as a draft
     * with the current mode's folder type, the AR and auto flags, and a new create time. It
     * publishes the entity as ModelContent.localPhotoParams and switches uploadType to draft
     * before opening the scan screen. From then on, this page's draft handling, such as back-press
     * saving and format restore, applies.
     */
    private fun saveDraftAndNavigate(view: View?) {
        when (takePhotoParams.uploadType) {
            ModelContent.task_UploadType_Repress -> {
                SensorsHelper.addPhotoClick("AddReprocessPhotoFromUploadPage")
            }

            ModelContent.task_UploadType_Draft -> {
                SensorsHelper.addPhotoClick("AddDraftPhotoFromUploadPage")
            }
        }
        // Tag the draft with the folder type of the current mode so it is read back as the right type
        runCatching {
            when (AppConfig.source) {
                "PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO_DRAFT
                "FEATURE_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO_DRAFT
                "T3DGS_PHOTO" -> modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO_DRAFT
            }
        }
        runCatching {
            // Stored as "true" or "false" strings; applyOptionStates reads three back by comparing
            // it with "true".
            modelInfo.one = isAutoMode.toString()
            modelInfo.three = isArEnabled.toString()
            modelInfo.currentStatus = 3
            modelInfo.createTime = System.currentTimeMillis()
            ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
            modelInfo.update()
            // Publishing the entity lets onResume load the same object again when the page comes
            // back.
            ModelContent.localPhotoParams = modelInfo
            takePhotoParams.uploadType = ModelContent.task_UploadType_Draft
        }

        RouterModuleModel.naviToScanActivity(this@UploadPhotoImgActivity, takePhotoParams, takePhotoParams.source)
    }

    var imageCount: Int = 0

    fun isSplitAllowed(): Boolean = allowSplit

    /**
     * Stores the tags and defaults the selection to the first tag when none is chosen. It then
     * installs a fresh LabelTagAdapter and highlights the selection again. With an empty list,
     * selectedTagId stays -1, and findTagIndex then gives 0.
     */
    fun bindTagList(tags: List<ModelTagInfo>) {
        tagList = tags
        if (selectedTagId == -1 && tags.isNotEmpty()) {
            selectedTagId = tags[0].id
        }
        val adapter = LabelTagAdapter(tags, this)
        tagAdapter = adapter
        mBinding.tagFlowLayout.adapter = adapter
        mBinding.tagFlowLayout.setOnSelectListener { positions -> onTagSelected(tags, positions) }
        selectCurrentTag()
    }

    /**
     * Returns the length FileUtils reports for the path in MiB, with exactly two decimals, in the
     * given locale. Example: 1,572,864 bytes / 1,048,576 = 1.50, shown as 1.50 in English and 1,50
     * in German; larger values also get grouping, such as 1,234.50. An empty path, a negative
     * length or any exception gives 0.00.
     */
    fun formatFileSize(path: String?, locale: Locale): String {
        if (TextUtils.isEmpty(path)) {
            return DEFAULT_FILE_SIZE
        }
        return runCatching {
            val length = FileUtils.getLength(path)
            // runCatching is inline, so this return leaves formatFileSize itself with the default
            // text.
            if (length < 0) return DEFAULT_FILE_SIZE
            val mb = BigDecimal.valueOf(length).divide(
                BigDecimal.valueOf(BYTES_PER_MB),
                2,
                RoundingMode.HALF_UP
            )
            NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }.format(mb.toDouble())
        }.getOrDefault(DEFAULT_FILE_SIZE)
    }

    // Position of the tag with the given id in the tag list, or 0 when not found.
    fun findTagIndex(tagId: Int): Int {
        // An empty list, or an id that matches nothing, gives position 0, so the first tag ends up
        // highlighted.
        if (tagList?.size == 0) {
            return 0
        }
        for (index in 0 until tagList!!.size) {
            if (tagList!![index].id == tagId) {
                return index
            }
        }
        return 0
    }

    /**
     * False once the page is finishing or destroyed; callbacks that may arrive late check it
     * before touching dialogs.
     */
    val isAlive: Boolean
        get() = !isFinishing && !isDestroyed

    /**
     * 3DGS pipeline step. It lists the regular files directly inside localSavePath, leaving out
     * subfolders. It recreates an empty work folder zip/<folder name> in external app storage, or
     * in internal storage when that is unavailable. ZipSplitter then compresses and splits, and
     * onComplete records the zip and parts and starts startUpload3dgsTask. Unlike the feature and
     * photo variants, it does not delete cover.jpg or gravity.json first.
     */
    fun zipAndSplitUploadFiles(uploadFlag: Boolean) {
        var uploadFiles: List<File>? = null
        uploadParams?.photoVideo?.localSavePath?.let { path ->
            val files = File(path).listFiles()
            uploadFiles = if (files != null) {
                val fileList = mutableListOf<File>()
                for (file in files) {
                    if (file.isFile) {
                        fileList.add(file)
                    }
                }
                fileList.toList()
            } else {
                emptyList()
            }
        }

        // Only an existing but empty folder is reported here, as 3dgs_empty_upload_files, and the
        // step stops.
        if (uploadFiles?.isEmpty() == true) {
            reportUploadError(
                "3dgs_empty_upload_files",
                "No upload files found",
                null,
                "localPath=${uploadParams?.photoVideo?.localSavePath}"
            )
            return
        }

        val saveName =
            File(uploadParams?.photoVideo?.localSavePath ?: "").name
        val externalSavePath =
            appContext.getExternalFilesDir(null)?.absolutePath
        // getExternalFilesDir can return null, and a path of /null is also treated as unusable, so
        // both cases fall back to filesDir. For folder abc the work folder is <external>/zip/abc
        // or <filesDir>/zip/abc.
        val basePath = if (externalSavePath.isNullOrEmpty() ||
            externalSavePath.contentEquals("/null")
        ) {
            File(appContext.filesDir.absolutePath + "/zip/$saveName/").absolutePath
        } else {
            File("$externalSavePath/zip/$saveName/").absolutePath
        }

        // Leftovers from an earlier attempt are wiped so that the new zip and parts start in an
        // empty folder.
        runCatching {
            FileUtils.delete(basePath)
        }
        basePath.let { path -> File(path).mkdirs() }

        ZipSplitter.compressAndSplit(this, uploadFiles!!, basePath, saveName, object : ZipSplitter.Callback {
            override fun onSplitStart() {
                Log.i(TAG, "开始分割文件")
            }

            override fun onSplitProgress(index: Int, progress: Int) {
                Log.i(TAG, "分卷 $index 写入进度: $progress%")
            }

            override fun onCompressStart() {
                Log.i(TAG, "开始压缩文件")
            }

            // The zip and the parts are kept on the page before the upload starts; only this
            // callback starts the upload.
            override fun onComplete(zipFile: File, splitFiles: List<File>, duration: Long) {
                Log.i(TAG, "整个过程完成，总耗时: $duration ms")
                onZipFileReady(zipFile)
                this@UploadPhotoImgActivity.photoFiles = splitFiles
                val summary = buildString {
                    append("压缩和分割完成\n")
                    append("总耗时: $duration ms\n")
                    append("创建了 ${splitFiles.size} 个分卷文件到目录: ${zipFile.parentFile?.absolutePath}/part\n")
                    splitFiles.forEach {
                        append("- ${it.name}\n")
                    }
                }
                Log.i(TAG, "onComplete: result:$summary")
                startUpload3dgsTask(uploadFlag, splitFiles, zipFile)
            }

            override fun onCompressProgress(progress: Int) {
                Log.i(TAG, "压缩进度: $progress%")
            }

            // The error is reported through reportUploadError, which also closes the dialog and
            // shows the network toast; no upload starts.
            override fun onError(exception: Exception) {
                reportUploadError(
                    "3dgs_zip_split_error",
                    null,
                    exception,
                    "basePath=$basePath"
                )
                Log.e(TAG, "压缩或分割文件时出错", exception)
            }

            // The split-complete and compress-complete callbacks only record intermediate results.
            override fun onSplitComplete(splitFiles: List<File>, duration: Long) {
                Log.i(TAG, "分割完成，耗时: $duration ms，创建了 ${splitFiles.size} 个分卷文件")
                this@UploadPhotoImgActivity.photoFiles = splitFiles
            }

            override fun onCompressComplete(zipFile: File, duration: Long) {
                Log.i(TAG, "压缩完成，耗时: $duration ms")
                onZipFileReady(zipFile)
            }
        })
    }


    /**
     * A masking view separate from maskOptionView; the 3DGS sources place it in flOptions.
     */
    private val optionsViewLazy = lazy { createMaskOption() }

    /**
     * 清理中间产物后压缩并分割待上传文件，完成后开始上传。
     */
    fun processVideoZip(hasLogin: Boolean) {
        // 清理中间产物（cover.jpg、gravity.json）
        uploadParams?.photoVideo?.localSavePath?.let { localSavePath ->
            val localDir = File(localSavePath)
            // The cover and gravity files are deleted before the folder is listed, so they are not
            // packed into the zip.
            val coverFile = File(localDir, "cover.jpg").takeIf { it.exists() }
            coverFile?.delete()
            val gravityFile = File(localDir, "gravity.json").takeIf { it.exists() }
            gravityFile?.delete()
        }

// 1. 收集待上传文件
        val fileList: List<File>? = uploadParams?.photoVideo?.localSavePath
            ?.let { localSavePath ->
                File(localSavePath).listFiles()?.filter { it.isFile }
                    ?.toList() ?: emptyList()
            }
        // Only an existing but empty folder is reported here, as feature_empty_upload_files, and
        // the step stops.
        if (fileList != null && fileList.isEmpty()) {
            reportUploadError(
                "feature_empty_upload_files",
                "No upload files found",
                detail = "localPath=${uploadParams?.photoVideo?.localSavePath}",
            )
            return
        }
        val localSavePath = uploadParams?.photoVideo?.localSavePath ?: ""
        val fileName = localSavePath.let { File(it).name }.toString()
        // Same storage choice as zipAndSplitUploadFiles, written as a chain: an external path that
        // is null, empty or /null falls back to filesDir.
        val basePath = appContext.getExternalFilesDir(null)?.absolutePath
            .takeUnless { it.isNullOrEmpty() || TextUtils.equals("/null", it) }?.let { "$it/zip/$fileName/" }
            ?: "${appContext.filesDir.absolutePath}/zip/$fileName/"

        val baseDir = File(basePath).absolutePath
        // 先清理目标目录（防残留）
        runCatching {
            // The target folder is wiped before compression, so parts from an earlier attempt
            // cannot mix into this upload.
            FileUtils.delete(baseDir)
        }
        val basePathFile = File(baseDir).apply { mkdirs() }
        ZipSplitter.compressAndSplit(
            this,
            fileList!!,
            basePathFile.absolutePath,
            fileName,
            object : ZipSplitter.Callback {
                override fun onCompressStart() {
                    Log.i(TAG, "开始压缩文件")
                }

                override fun onCompressProgress(progress: Int) {
                    Log.i(TAG, "压缩进度: $progress%")
                }

                override fun onCompressComplete(zipFile: File, timeMs: Long) {
                    Log.i(TAG, "压缩完成，耗时: $timeMs ms")
                    onZipFileReady(zipFile)
                }

                override fun onSplitStart() {
                    Log.i(TAG, "开始分割文件")
                }

                override fun onSplitComplete(partFiles: List<File>, timeMs: Long) {
                    Log.i(TAG, "分割完成，耗时: $timeMs ms，创建了 ${partFiles.size} 个分卷文件")
                    photoFiles = partFiles
                }

                override fun onSplitProgress(currentPart: Int, progress: Int) {
                    Log.i(TAG, "分卷 $currentPart 写入进度: $progress%")
                }

                // Records the zip and parts, then starts the feature upload with them.
                override fun onComplete(
                    zipFile: File,
                    splitFiles: List<File>,
                    totalTimeMs: Long,
                ) {
                    Log.i(TAG, "整个过程完成，总耗时: $totalTimeMs ms")
                    onZipFileReady(zipFile)
                    photoFiles = splitFiles
                    // 获取父目录路径（zip文件的上一级目录）
                    val parentDir = zipFile.parentFile
                    val result = buildString {
                        append("压缩和分割完成\n")
                        append("总耗时: $totalTimeMs ms\n")
                        append("创建了 ${splitFiles.size} 个分卷文件到目录: ${parentDir?.absolutePath}/part\n")
                        splitFiles.forEach {
                            append("- ${it.name}\n")
                        }
                    }
                    Log.i(TAG, "onComplete: result:$result")
                    startUploadFeaturePhoto(
                        hasLogin,
                        splitFiles,
                        zipFile,
                    )
                }

                // Reported as feature_zip_split_error with the work folder as detail; no upload
                // starts.
                override fun onError(e: Exception) {
                    reportUploadError(
                        "feature_zip_split_error",
                        error = e,
                        detail = "basePath=$baseDir",
                    )
                    Log.e(TAG, "压缩或分割文件时出错", e)
                }
            },
        )
    }

    /**
     * 清理中间产物后压缩并分割待上传的照片，完成后开始上传。
     */
    fun processPhotoZip(hasLogin: Boolean) {
        // 清理中间产物（cover.jpg、gravity.json）
        uploadParams?.photoVideo?.localSavePath?.let { localSavePath2 ->
            val localPathFile = File(localSavePath2)
            // Same cleanup as processVideoZip, so cover.jpg and gravity.json never reach the photo
            // zip.
            val coverFile = File(localPathFile, "cover.jpg").takeIf { it.exists() }
            coverFile?.delete()
            val gravityFile = File(localPathFile, "gravity.json").takeIf { it.exists() }
            gravityFile?.delete()
        }

// 1. 压缩文件夹
        val fileList: List<File>? = uploadParams?.photoVideo?.localSavePath
            ?.let { localSavePath ->
                File(localSavePath).listFiles()?.filter { it.isFile }
                    ?.toList() ?: emptyList()
            }
        // Only an existing but empty folder is reported here, as photo_empty_upload_files, and the
        // step stops.
        if (fileList != null && fileList.isEmpty()) {
            Log.i(TAG, "perUploadPhoto: 没有文件,直接返回")
            reportUploadError(
                "photo_empty_upload_files",
                "No upload files found",
                detail = "localPath=${uploadParams?.photoVideo?.localSavePath}",
            )
            return
        }
        val localSavePath = uploadParams?.photoVideo?.localSavePath ?: ""
        val fileName = localSavePath.let { File(it).name }.toString()
        // Same storage choice and /null fallback as the other two zip routines.
        val basePath = appContext.getExternalFilesDir(null)?.absolutePath
            .takeUnless { it.isNullOrEmpty() || TextUtils.equals("/null", it) }?.let { "$it/zip/$fileName/" }
            ?: "${appContext.filesDir.absolutePath}/zip/$fileName/"

        val baseDir = File(basePath).absolutePath
        // 先清理目标目录（防残留）
        runCatching {
            FileUtils.delete(baseDir)
        }
        val basePathFile = File(baseDir).apply { mkdirs() }
        ZipSplitter.compressAndSplit(
            this,
            fileList!!,
            basePathFile.absolutePath,
            fileName,
            object : ZipSplitter.Callback {
                override fun onCompressStart() {
                    Log.i(TAG, "开始压缩文件")
                }

                override fun onCompressProgress(progress: Int) {
                    Log.i(TAG, "压缩进度: $progress%")
                }

                override fun onCompressComplete(zipFile: File, timeMs: Long) {
                    Log.i(TAG, "压缩完成，耗时: $timeMs ms")
                    onZipFileReady(zipFile)
                }

                override fun onSplitStart() {
                    Log.i(TAG, "开始分割文件")
                }

                override fun onSplitComplete(partFiles: List<File>, timeMs: Long) {
                    Log.i(TAG, "分割完成，耗时: $timeMs ms，创建了 ${partFiles.size} 个分卷文件")
                    photoFiles = partFiles
                }

                override fun onSplitProgress(currentPart: Int, progress: Int) {
                    Log.i(TAG, "分卷 $currentPart 写入进度: $progress%")
                }

                // Ends the photo pipeline by starting startPhotoUpload with the parts and the zip.
                override fun onComplete(
                    zipFile: File,
                    splitFiles: List<File>,
                    totalTimeMs: Long,
                ) {
                    Log.i(TAG, "整个过程完成，总耗时: $totalTimeMs ms")
                    onZipFileReady(zipFile)
                    photoFiles = splitFiles
                    // 获取父目录路径（zip文件的上一级目录）
                    val parentDir = zipFile.parentFile
                    val result = buildString {
                        append("压缩和分割完成\n")
                        append("总耗时: $totalTimeMs ms\n")
                        append("创建了 ${splitFiles.size} 个分卷文件到目录: ${parentDir?.absolutePath}/part\n")
                        splitFiles.forEach {
                            append("- ${it.name}\n")
                        }
                    }
                    Log.i(TAG, "onComplete: result:$result")
                    startPhotoUpload(
                        hasLogin,
                        splitFiles,
                        zipFile,
                    )
                }

                // Reported as photo_zip_split_error with the work folder as detail; no upload
                // starts.
                override fun onError(e: Exception) {
                    reportUploadError(
                        "photo_zip_split_error",
                        error = e,
                        detail = "basePath=$baseDir",
                    )
                    Log.e(TAG, "压缩或分割文件时出错", e)
                }
            },
        )
    }

    /**
     * Called by both the compress-complete and the complete callbacks; the later value wins.
     */
    fun onZipFileReady(zipFile: File) {
        outputFile = zipFile
    }

    /**
     * Built once, on first read, through optionsViewLazy.
     */
    val optionsView: UploadSelectOptionsView
        get() = optionsViewLazy.value

    private var tagId: Int = 0

    var isUploading: Boolean = false

    private var modelFile: File? = null

    var isLocked: Boolean = false

    /**
     * Upload entry point, reached after the button has shown the progress dialog. It checks the
     * photo count and the name, then hands off to ModelDealHelperNew.checkBeforeUpload, and every
     * early return dismisses the dialog first. If the count check itself throws, runCatching
     * swallows it and the check is skipped.
     */
    fun prepareUploadModel() {
        runCatching {
            Log.i(TAG, "\u70b9\u51fb\u4e0a\u4f20  \u6570\u91cf00:" + modelInfo.getCanUploadList(false).size)
            Log.i(
                TAG,
                "\u70b9\u51fb\u4e0a\u4f20  \u6570\u91cf11:" + ModelContent.localPhotoParams!!.getCanUploadList(false).size
            )
        }
        runCatching {
            // at least 20 usable photos are needed before uploading
            if (modelInfo.getCanUploadList(false).size < 20) {
                dismissProgressDialog()
                CommonHintDialog(this).show(
                    title = getString(R.string.m_model_g_take_photo_not_enough_20_dialog_title),
                    cancelText = getString(R.string.cancel),
                    confirmText = getString(R.string.dialog_prepare_create_model_take_photos),
                    actionConfirm = { onCategoryClick() }
                )
                // runCatching is inline, so this return exits prepareUploadModel itself, not only
                // the block.
                return
            }
        }
        // A model name containing emoji blocks the upload with a toast.
        if (containsEmoji(mBinding.etModelName.text.toString())) {
            dismissProgressDialog()
            ToastUtils.showLong(R.string.not_have_emoji_toast)
            return
        }
        // The duration timer and the report guard are reset here, so each attempt reports its own
        // result and duration.
        startTime = System.currentTimeMillis()
        hasPendingUpload = false
        // The pre-upload check runs on ioScope. Its first callback dismisses the progress dialog
        // on the main scope. Its second ignores the Long argument and starts prepareUpload on
        // uiScope (it reads, and may first create, the option views).
        ioScope.launch {
            try {
                ModelDealHelperNew.checkBeforeUpload(
                    this@UploadPhotoImgActivity,
                    modelInfo,
                    { mainScope.launch { dismissProgressDialog() } },
                    { _: Long -> uiScope.launch { prepareUpload() } }
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                mainScope.launch { dismissProgressDialog() }
            }
        }
    }

    /**
     * Centered info dialog with one OK button that only closes it.
     */
    fun showHintDialog(title: String, content: String) {
        CommonHintDialog(mContext).show(
            title = title,
            content = content,
            gravity = Gravity.CENTER,
            confirmText = mContext.getString(R.string.ok),
            actionConfirm = { }
        )
    }

    /**
     * Rate-us prompt: the rate action launches the review flow, and the third action opens
     * feedback. The comment record is sent as soon as the dialog is shown, whatever the user
     * picks.
     */
    fun showRateUsDialog() {
        RateUsDialog(mContext, false).show(
            "ThirdUpload",
            getString(R.string.grade_title_like),
            getString(R.string.grade_des_v3_10),
            "",
            false,
            Gravity.CENTER,
            { },
            getString(R.string.common_rateus),
            { requestReviewAfterVip() },
            { openUserFeedback() }
        )
        registerCommentRecord()
    }

    // --- Format Handling ---

    private fun setupFileFormats() {
        // create a list of format to show by order
        val tempList = ArrayList<UploadFileFormat>()
        // The display order differs from the id order: PLY (id 4) comes after USDZ (id 7), and no
        // format uses id 2. From GLB onward, list position and id never match, and
        // findPositionById translates between them.
        tempList.add(UploadFileFormat("OBJ", 0))
        tempList.add(UploadFileFormat("FBX", 1))
        tempList.add(UploadFileFormat("STL", 3))
        tempList.add(UploadFileFormat("GLB", 5))
        tempList.add(UploadFileFormat("GLTF", 6))
        tempList.add(UploadFileFormat("USDZ", 7))
        tempList.add(UploadFileFormat("PLY", 4))
        tempList.add(UploadFileFormat("XYZ", 8))
        
        val list = ArrayList<UploadFileFormat>()

        // The format tip and its divider are hidden on every rebuild.
        mBinding.formatTipView.visibility = View.GONE
        mBinding.formatTipDivider.visibility = View.GONE

        for (format in tempList) {
            list.add(UploadFileFormat(format.name, format.id))
        }
        trainAiInfo.setNewInstance(list)

        // Rebuilding the list also returns the upload button to its normal state.
        resetToNormalStatus()

        // restore the selected format of a draft
        runCatching {
            if (takePhotoParams?.uploadType == ModelContent.task_UploadType_Draft) {
                // Example: a draft saved with id 4 selects position 6, PLY. A null id throws
                // inside runCatching and leaves the adapter's default selection.
                fileFormatId = modelInfo.fileFormatSelectedId!!
                val position: Int = findPositionById(fileFormatId)
                trainAiInfo.setSelect(position)
            }
        }
    }

    fun updateOptionsView() {}

    // seconds of the popup timer kept in SPUtils, -1 when none is set
    private fun getPopTimerSeconds(): Float {
        // SPUtils.getInt returns -1 for a missing key, which matches no option and gives -1f. The
        // custom option parses the popSetting string with toFloat, so an empty or non-numeric
        // value throws; the reporters call this inside runCatching.
        val index: Int = SPUtils.getInstance().getInt("popTimerIndex")
        val popTimerSeconds = if (index == TimerPopup.index1s) {
            1f
        } else if (index == TimerPopup.index2s) {
            2f
        } else if (index == TimerPopup.index3s) {
            3f
        } else if (index == TimerPopup.index5s) {
            5f
        } else if (index == TimerPopup.indexCustom) {
            SPUtils.getInstance().getString("popSetting").toFloat()
        } else {
            -1f
        }
        return popTimerSeconds
    }

    // 保存或删除（不上传）
    private fun saveOrDeleteModel() {
        // Returns at once for an empty entity; runCatching is inline, so this leaves the method.
        // Shots and local picks are deleted unless the reprocess-restore flag is set; anything
        // else gets its latest options saved.
        runCatching {
            if (modelInfo.isEmpty()) {
                return
            }

            val isRecoverFromSysReserve =
                SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)
            val isLocalModel =
                takePhotoParams?.uploadType == ModelContent.task_UploadType_Local

            val isTakePhotoModel =
                takePhotoParams?.uploadType == ModelContent.task_UploadType_Take

            if((isLocalModel || isTakePhotoModel) && !isRecoverFromSysReserve) {
                ModelDealHelperNew.modelDelete(modelInfo)
            } else {
                // 更新模型信息
                updateModelParams()
                ModelDealHelperNew.updateModelInfo(modelInfo)
            }
        }
    }

    /**
     * Builds a context string for an upload failure, tracks it with UploadExceptionTracker and
     * returns the merged reason that callers pass to sendResult. Serialize comes from uploadParams
     * first, then from modelInfo (only if assigned), then from an empty string. Without a
     * throwable the context reads like
     * source=PHOTO,uploadType=<type>,imageCount=30,uploadPath=<TaskFileStore.path>,parts=4.
     */
    fun trackUploadError(
        scene: String,
        reason: String,
        throwable: Throwable? = null,
        extra: String = ""
    ): String {
        val currentModelInfo = if (::modelInfo.isInitialized) modelInfo else null
        val validateResult = uploadParams?.photoVideo
        val serialize = validateResult?.serialize
            ?: currentModelInfo?.serialize
            ?: ""
        val modelName = currentModelInfo?.modelName.orEmpty()
        val reasonWithContext = buildString {
            if (throwable != null) {
                append(",throwable=").append(throwable.javaClass.simpleName)
                throwable.message?.takeIf { it.isNotBlank() }?.let {
                    append(",throwableMessage=").append(it)
                }
                throwable.cause?.message?.takeIf { it.isNotBlank() }?.let {
                    append(",causeMessage=").append(it)
                }
            }
            append("source=").append(takePhotoParams.source)
            append(",uploadType=").append(takePhotoParams.uploadType)
            append(",imageCount=").append(imageCount)
            append(",uploadPath=").append(TaskFileStore.path)
            extra.takeIf { it.isNotBlank() }?.let { append(",").append(it) }
        }
        val mergedReason = UploadExceptionTracker.mergeReason(scene, reason, reasonWithContext)

        UploadExceptionTracker.track(
            "UploadPhotoImgActivity",
            scene,
            reason,
            getUploadSourceName(),
            serialize,
            takePhotoParams.source,
            modelName,
            reasonWithContext,
            throwable
        )

        return mergedReason
    }

    /**
     * Copies the screen choices onto modelInfo before a save. These are the chosen tag id or, when
     * none is chosen, the tagId field (0 unless set), the format id and the typed name. Failures,
     * such as an unassigned modelInfo, are swallowed.
     */
    fun updateModelParams() {
        runCatching {
            modelInfo.tagId = if (selectedTagId != -1) selectedTagId else tagId
            modelInfo.fileFormatSelectedId = fileFormatId
            modelInfo.modelName = mBinding.etModelName.text.toString()
            modelInfo
        }
    }

    private var hideEffect: Boolean = false

    private var isProcessing: Boolean = false

    /** 照片列表 */
    val adapter: ModelEditPagePreviewImageAdapter by lazy { ModelEditPagePreviewImageAdapter(PreviewImageListener(this)) }

    /** 输出格式列表 */
    val trainAiInfo: FileFormatAdapter by lazy { FileFormatAdapter(FileFormatSelectListener(this)) }

    /** 3DGS 输出格式（固定 PLY） */
    val featureAdapter: FileFormatAdapter by lazy { FileFormatAdapter(NoOpSelectListener()) }

    /**
     * Fills the photo grid from modelInfo's image list, falls back to the shared entity when that
     * list is empty, and then shows the count of whatever the adapter holds.
     */
    fun updateImageAdapter() {
        runCatching {
            Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量")
            Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量:" + modelInfo.getImageList().size)
            adapter.setNewInstance(modelInfo.getImageList().toMutableList())
        }
        runCatching {
            // Fall back to the shared photo params when the entity has no images
            if (adapter.data.isEmpty()) {
                Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量11")
                Log.i(TAG, "updateImageAdapter: 设置适配器时 图片数量11 :" + ModelContent.localPhotoParams!!.getImageList().size)
                adapter.setNewInstance(ModelContent.localPhotoParams!!.getImageList().toMutableList())
            }
        }
        mBinding.tvImgCount.text = getString(R.string.m_model_g_model_upload_page_images_count, adapter.itemCount.toString())
    }


    /**
     * Shows the calculating text and measures localSaveFolder on backgroundScope. It formats the
     * size with two decimals through ConvertUtils and writes the text on uiScope. A null folder
     * leaves the calculating text in place.
     */
    fun updateImageSizeCount() {
        mBinding.tvImgSize.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        backgroundScope.launch {
            runCatching {
                Log.i(TAG, "计算大小的时候,目录:" + modelInfo.localSaveFolder)
            }
            runCatching {
                Log.i(TAG, "计算大小的时候,目录2:" + ModelContent.localPhotoParams?.localSaveFolder)
            }
            runCatching {
                if (modelInfo.let { it.localSaveFolder != null }) {
                    val byte2FitMemorySize = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(modelInfo.localSaveFolder), 2)
                    uiScope.launch {
                        UploadSizeTextUpdate(this@UploadPhotoImgActivity, byte2FitMemorySize).update()
                    }
                }
            }
        }
    }

    /**
     * Pushes the saved entity state into the switches. All seven lines share one runCatching, so
     * the first failure skips the rest; a null fileFormatSelectedId hitting !! leaves fileFormatId
     * at its previous value, which findPositionById still maps to a row. Quality tabs are restored
     * only for drafts, and each parse fails on its own.
     */
    fun applyOptionStates() {
        runCatching {
            meshOptimizationView.changeAction(modelInfo.isVisible == true)
            trainAiView.changeAction(modelInfo.switchAi == true)
            tagSelectView.changeAction(modelInfo.three.equals("true"))
            uploadModeSelectView.changeAction(modelInfo.isUploadTakePhotoEvent == true)
            meshOptionView.changeAction(modelInfo.isMesh == true)
            optionsView.changeAction(modelInfo.isRemoveBack == true)
            fileFormatId = modelInfo.fileFormatSelectedId!!
        }
        trainAiInfo.setSelect(findPositionById(fileFormatId))
        if (takePhotoParams.uploadType == ModelContent.task_UploadType_Draft) {
            runCatching {
                qualityIndex = modelInfo.modelQualitySelectedName!!.toInt()
            }
            updateTabSelection()
            runCatching {
                textureQualityIndex = modelInfo.modelTextureQualitySelectedName!!.toInt()
            }
            updateModeSelection()
        }
    }

    /**
     * Sends the comment record; both outcomes are only logged.
     */
    fun registerCommentRecord() {
        val mainActivity = this
        mViewModel.addCommentRecord(
            { logCommentFailure(mainActivity) },
            { logCommentResult(mainActivity, it) }
        )
    }

    /** 上传前（压缩、分卷）出错：上报并结束本次上传 */
    fun reportUploadError(scene: String, reason: String? = null, error: Throwable? = null, detail: String = "") =
        showUploadError(scene, reason.orEmpty(), error, detail, R.string.hint_string_network_error_while_upload)

    /**
     * Central failure path. It tracks the error and reports it through sendResult, which ignores
     * it if this attempt already reported. It then closes the dialog and shows the toast on the
     * main thread, posting there when called from another thread. Nothing visible happens once the
     * page is finishing.
     */
    fun showUploadError(
        stage: String,
        detail: String,
        throwable: Throwable?,
        uploadUrl: String,
        messageRes: Int,
    ) {
        val trace = trackUploadError(stage, detail, throwable, uploadUrl)
        sendResult(false, trace)
        // The dialog and toast must be handled on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (!this.isAlive) return
            runCatching { dismissProgressDialog() }
            ToastUtils.showLong(messageRes)
        } else {
            runOnUiThread {
                if (!this.isAlive) return@runOnUiThread
                runCatching { dismissProgressDialog() }
                ToastUtils.showLong(messageRes)
            }
        }
    }

    /**
     * Sets the upload dialog to this position out of 100. The third value is the same number
     * clamped to 0..99, so 120 gives 99 and -5 gives 0.
     */
    fun selectPage(position: Int) {
        uploadHelper.setProgress(position, 100, position.coerceIn(0, 99))
    }

    fun sendResult(succeed: Boolean, msg: String) {
        // Only the first result is reported
        if (hasPendingUpload) return
        hasPendingUpload = true
        // Results sent straight to handleUploadResult, as the upload listener does, do not pass
        // through this guard.
        handleUploadResult(
            UploadSensorEvent(
                succeed,
                msg
            )
        )
    }

    /**
     * Fetches posters on backgroundScope and syncs them into the database with
     * SyncUploadTipsCoroutine, which in turn starts downloads. A null list is treated as empty,
     * and fetch errors are ignored.
     */
    fun updateUploadTips() {
        backgroundScope.launch {
            DataUpdateHelper.getPoster(
                {},
                { posters ->
                    backgroundScope.launch {
                        SyncUploadTipsCoroutine(this@UploadPhotoImgActivity, posters.orEmpty()).execute()
                    }
                },
                "3"
            )
        }
    }

    /**
     * Gives the entity default quality names when they are missing and wires the four polygon and
     * four texture tabs; the fourth of each is VIP-gated. It then draws both rows.
     */
    fun bindViewListeners() {
        runCatching {
            if (TextUtils.isEmpty(modelInfo.modelQualitySelectedName)) {
                modelInfo.modelQualitySelectedName = qualityIndex.toString()
            }
        }
        runCatching {
            if (TextUtils.isEmpty(modelInfo.modelTextureQualitySelectedName)) {
                modelInfo.modelTextureQualitySelectedName = textureQualityIndex.toString()
            }
        }
        mBinding.rPoint1.setOnClickListener { selectQualityOption0(this, it) }
        mBinding.rPoint2.setOnClickListener { selectQualityOption1(this, it) }
        mBinding.rPoint3.setOnClickListener { selectQualityOption2(this, it) }
        mBinding.rPhoto.setOnClickListener { selectPolygonCount(it) }
        mBinding.rTexture1.setOnClickListener { setTextureQualityLow(it) }
        mBinding.rTexture2.setOnClickListener { setTextureQualityMedium(it) }
        mBinding.rTexture3.setOnClickListener { setTextureQualityHigh(it) }
        mBinding.rTexture4.setOnClickListener { setTextureQualityUltra(it) }
        updateTabSelection()
        updateModeSelection()
    }

    override val layoutResourceId: Int = com.altetra.modelmodule.R.layout.m_model_g_upload_activity


    /**
     * The upload button that initView puts into flUploadButton.
     */
    val cntEleUploadBtn: ButtonUploadAction21View by lazy { getUploadButton() }

    private var uploadFile: File? = null

    private var uploadPhotoFiles: List<File>? = null

    override val enableMultiLayoutStatus: Boolean get() = hasPendingUpload2

    /**
     * Tells the server the upload finished for the stored serialize; toString turns a null
     * serialize into "null". Errors go to onUploadError, and success goes to onUploadSucceeded.
     */
    fun uploadModelDone() {
        runCatching {
            mViewModel.uploadModelDone(modelInfo.serialize.toString(), { code, e ->
                onUploadError(this, code, e)
            }, {
                onUploadSucceeded(this)
            })
        }
    }

    /**
     * Flat key=value text used as the failure reason of a part upload, with serialize taken from
     * getSerialize.
     */
    fun buildPartUploadFailedMessage(code: Int, message: String, currentIndex: Int, allCount: Int, uploadPath: String): String {
        return "part upload failed,code=${code},message=${message},currentIndex=${currentIndex},allCount=${allCount},uploadPath=${uploadPath},serialize=${getSerialize()}"
    }

    fun refreshTabUi() {
        updateTabSelection()
    }

    fun refreshModeUi() {
        updateModeSelection()
    }

    /**
     * Shows the description for qualityIndex and highlights one of four option views. The chosen
     * view gets the selected background and white text; the others get no background and black
     * text. An index outside 0..3 finds no map entry, which clears the description and leaves the
     * highlights unchanged.
     */
    fun updateTabSelection() {
        mBinding.tvQualitySelected.text = formatNames[qualityIndex]
        when (qualityIndex) {
            0 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionTwo.setBackgroundResource(0)
                mBinding.tvQualityOptionThree.setBackgroundResource(0)
                mBinding.tvQualityOptionFour.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            1 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionThree.setBackgroundResource(0)
                mBinding.tvQualityOptionFour.setBackgroundResource(0)
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            2 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setBackgroundResource(0)
                mBinding.tvQualityOptionThree.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionFour.setBackgroundResource(0)
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            3 -> {
                mBinding.tvQualityOptionOne.setBackgroundResource(0)
                mBinding.tvQualityOptionTwo.setBackgroundResource(0)
                mBinding.tvQualityOptionThree.setBackgroundResource(0)
                mBinding.tvQualityOptionFour.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvQualityOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvQualityOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvQualityOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }
        }
    }

    /**
     * Same scheme for the texture row, using errorMessages for the description.
     */
    fun updateModeSelection() {
        mBinding.tvTextureSelected.text = errorMessages[textureQualityIndex]
        when (textureQualityIndex) {
            0 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionTwo.setBackgroundResource(0)
                mBinding.tvTextureOptionThree.setBackgroundResource(0)
                mBinding.tvTextureOptionFour.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            1 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionThree.setBackgroundResource(0)
                mBinding.tvTextureOptionFour.setBackgroundResource(0)
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            2 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setBackgroundResource(0)
                mBinding.tvTextureOptionThree.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionFour.setBackgroundResource(0)
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }

            3 -> {
                mBinding.tvTextureOptionOne.setBackgroundResource(0)
                mBinding.tvTextureOptionTwo.setBackgroundResource(0)
                mBinding.tvTextureOptionThree.setBackgroundResource(0)
                mBinding.tvTextureOptionFour.setBackgroundResource(com.altetra.modelmodule.R.drawable.ll_style_model_upload_option_selected)
                mBinding.tvTextureOptionFour.setTextColor(getColor(com.belnovik.libcore.R.color.ps_color_white))
                mBinding.tvTextureOptionOne.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionTwo.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
                mBinding.tvTextureOptionThree.setTextColor(getColor(com.belnovik.libcore.R.color.color_black))
            }
        }
    }

    /**
     * Asks the view model to create a 3DGS upload task sized by the number of parts. A failure
     * goes to onCreate3dgsTaskFailed, the second callback sends guests to registration, and
     * success starts the upload through startR2Upload. uploadParams must be set.
     */
    fun startUpload3dgsTask(splitPlan:Boolean, photoFiles: List<File>, outputFile: File) {
        Log.i(TAG, "upload3dgsPhoto: 开始创建上传任务:" + outputFile.absolutePath)
        mViewModel.upload3dgsPhoto(photoFiles.size, uploadParams!!,{
            onCreate3dgsTaskFailed(photoFiles, it)
        },{
            registerIfGuestFor3dgs()
        },{
            startR2Upload(photoFiles, outputFile, it)
        })
    }

    /**
     * Feature variant: same task creation, but success goes to startR2UploadWithCallback and
     * failures show no toast.
     */
    fun startUploadFeaturePhoto(splitPlan:Boolean, photoFiles: List<File>, outputFile: File) {
        mViewModel.uploadFeaturePhoto(
            photoFiles.size,
            uploadParams!!,
            { onCreateFeatureTaskFailed(photoFiles, it) },
            { registerIfGuestForFeature() },
            { startR2UploadWithCallback(photoFiles, outputFile, it) }
        )
    }

    /**
     * A null tagId maps to -1, meaning no choice; an unassigned modelInfo is ignored and keeps the
     * previous id.
     */
    fun loadTagIdFromModel() {
        try {
            selectedTagId = modelInfo.tagId ?: -1
        } catch (ex: Throwable) {
        }
    }

    /**
     * Highlights the position of selectedTagId; it does nothing before bindTagList creates the
     * adapter.
     */
    fun selectCurrentTag() {
        tagAdapter?.setSelectedList(findTagIndex(selectedTagId))
    }

    /**
     * Prompts for notification permission after an upload only on Android 13 and later, where
     * POST_NOTIFICATIONS is a runtime permission. If the permission is missing and
     * hasUploadNotifyPoint is unset, the flag is saved first and the dialog event is posted, so
     * this happens only once.
     */
    fun checkNotifyPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val hasPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED

        Log.i(TAG, "alex 有权限:hasPermission：" + hasPermission)
        if (hasPermission) {
            return
        }

        val hasUploadNotifyPoint = SafeSPUtils.getBoolean("hasUploadNotifyPoint", false)
        Log.i(TAG, "alex hasUploadNotifyPoint：" + hasUploadNotifyPoint)
        if (hasUploadNotifyPoint) {
            return
        }

        SafeSPUtils.putValue("hasUploadNotifyPoint", true)
        LiveEventBus.get("EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG", Boolean::class.java)
            .post(true)
    }

    /**
     * Puts the upload button back to normal; setupFileFormats, name edits and clearing the field
     * all call this.
     */
    fun resetToNormalStatus() {
        cntEleUploadBtn.changeViewToNormalStatus()
    }

    /**
     * Fetches the review counts after a successful upload; the failure callback does nothing.
     */
    fun requestReviewParams() {
        mViewModel.getReviewParams({
            onReviewParamsChecked(it)
        }, {
            unitResult()
        })
    }

    /**
     * Records a page-view event by upload type; unknown types count as shot uploads.
     */
    override fun initDataAfterPrepareLayoutView() {
        runCatching {
            val uploadType = takePhotoParams.uploadType
            val eventID = when (uploadType) {
                ModelContent.task_UploadType_Take -> {
                    SensorsEventPageViewEnum.UploadPhotoPageTakeShoot
                }

                ModelContent.task_UploadType_Local -> {
                    SensorsEventPageViewEnum.UploadPhotoPageLocal
                }

                ModelContent.task_UploadType_Draft -> {
                    SensorsEventPageViewEnum.UploadPhotoPageDraft
                }

                ModelContent.task_UploadType_Repress -> {
                    SensorsEventPageViewEnum.ModelReProcessUploadPage
                }

                else -> {
                    SensorsEventPageViewEnum.UploadPhotoPageTakeShoot
                }
            }
            SensorsHelper.eventPageView(eventID)
        }
    }

    override fun initToolbar() {
        initToolbar3(mBinding.flToolbar,getString(com.belnovik.libcore.R.string.m_model_g_upload_activity_title))
    }

    override fun initRootStatusLayout(): View = mBinding.clContent

    /**
     * Links the shared entity into takePhotoParams, sets modelInfo from it and builds the view on
     * uiScope. initView runs before applyOptionStates, so the option views and the format list
     * exist before their saved state is restored.
     */
    override fun initViewAfterPrepareLayoutView() {
        runCatching {
            runCatching {
                takePhotoParams.localPhotoParams = ModelContent.localPhotoParams
            }
            // 从 ModelContent 读取拍摄参数
            runCatching {
                modelInfo = ModelContent.localPhotoParams!!
            }

            uiScope.launch {
                initView()
                applyOptionStates()
            }
        }
    }

    var isPutOuting = false

    var typeOpen = 0

    var leftOrRight = false

    var modelTags: List<ModelTagInfo>? = null

    var editeType = false

    var currentFile: File? = null

    val isEditMode = false

    var optionNames: Map<Int, String> = emptyMap()

    var skipResumeImEditeMode = false

    var textureIndex = 0

    /**
     * Builds the page once per activity. It hides draft saving for raw sets, adds the upload
     * button and resets the reprocess flag. It then lays out the options per source; each option
     * view is a single instance, so it can have only one parent. The bottom actions depend on the
     * upload type, and the grid, preview and AR view follow. It ends by loading images, size and
     * posters.
     */
    fun initView() {
        runCatching {
            Log.i(TAG, "mira 进入新上传页 修改保存类型后... modelInfo:${modelInfo.two}")
        }

        // 原片不显示保存草稿
        if (takePhotoParams.raw) {
            mBinding.llSaveDraft.gone()
        }
        // 添加上传按钮到容器
        mBinding.flUploadButton.addView(getUploadButton())
        // The button starts disabled, but resetToNormalStatus later in this method, called
        // directly and through showFileFormatList, sets it back to normal.
        getUploadButton().changeViewToDisableStatus()

        // 重置 reprocess 恢复标志
        SafeSPUtils.putValue("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)
        runCatching {
            modelInfo.isFromLocalChoose =
                takePhotoParams?.uploadType == ModelContent.task_UploadType_Local
        }
        // 设置关闭按钮图标
        toolbarBinding.acivBack.setImageResource(
            if (takePhotoParams.uploadType == ModelContent.task_UploadType_Draft)
                R.mipmap.ic_upload_page_close else R.mipmap.ic_back
        )
        toolbarBinding.acivBack.setOnClickListener { this.onExitClick(it) }
        mBinding.btnTopAction.setOnClickListener { onSaveToLocalClick(it) }

        runCatching {
            Log.i(TAG, "mira当前的ai开关:${modelInfo.switchAi}")
        }

        // 根据数据来源类型进行UI初始化
        when (takePhotoParams.source) {
            "T3DGS_PHOTO" -> {
                // The 3DGS shot source stores its folder type and hides the polygon, masking and
                // smoothing rows. It shows the fixed PLY list and adds the mesh, second masking,
                // raw-data, AI and visibility switches. The format list is shown after layout
                // through post.
                runCatching { modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO }
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.tv3dgsFormat.visible()
                mBinding.rv3dgsFormat.visible()
                mBinding.tvMeshFormat.setText(R.string.model_upload_3dgs_with_mesh_mesh_format)
                mBinding.viewIndicatorRemoveBackground.visible()
                mBinding.flFormatSelect.addView(meshOptionView)
                mBinding.flOptions.addView(optionsView)
                mBinding.flModelTypeSelect.addView(modelTypeSelectView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flOptionsSelect.addView(meshOptimizationView)
                mBinding.rvPhotos.post { showDataFormatListAgain() }
            }

            "FEATURE_PHOTO" -> {
                // Feature shots store their folder type, hide the polygon, masking and smoothing
                // rows and add the AI, raw-data and visibility switches.
                runCatching { modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO }
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flModelTypeSelect.addView(modelTypeSelectView)
                mBinding.flOptionsSelect.addView(meshOptimizationView)
                mBinding.rvPhotos.post { showDataFormatListAgain() }
            }

            "PHOTO" -> {
                // PHOTO sources put maskOptionView, under its tagSelectView alias, into the
                // masking slot; the local variants below leave the folder type as it was.
                runCatching { modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO }
                mBinding.flOptionsSelect.addView(meshOptimizationView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flAiObjectMasking.addView(tagSelectView)
                mBinding.rvPhotos.post { showDataFormatListOnly() }
            }

            "PHOTO_LOCAL_PHOTO" -> {
                mBinding.flOptionsSelect.addView(meshOptimizationView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flAiObjectMasking.addView(tagSelectView)
                mBinding.rvPhotos.post { showDataFormatList() }
            }

            "FEATURE_LOCAL_PHOTO" -> {
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flOptionsSelect.addView(meshOptimizationView)
                mBinding.rvPhotos.post { showDataFormatList() }
            }

            "T3DGS_LOCAL_PHOTO" -> {
                // Local 3DGS sets get the same option layout as 3DGS shots, except for the
                // raw-data switch.
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.tv3dgsFormat.visible()
                mBinding.rv3dgsFormat.visible()
                mBinding.tvMeshFormat.setText(R.string.model_upload_3dgs_with_mesh_mesh_format)
                mBinding.viewIndicatorRemoveBackground.visible()
                mBinding.flFormatSelect.addView(meshOptionView)
                mBinding.flOptions.addView(optionsView)
                mBinding.flTrainAi.addView(trainAiView)
                mBinding.flOptionsSelect.addView(meshOptimizationView)
                mBinding.polyLy.gone()
                mBinding.flAiObjectMasking.gone()
                mBinding.flTextureSmoothing.gone()
                mBinding.rvPhotos.post { showDataFormatListOnly() }
            }
        }

        // 初始化加载动画
        mBinding.lottieLoadingFirst.setAnimation(DataResConfig.getLottieAnimationName(mContext))
        mBinding.lottieLoadingSecond.setAnimation(DataResConfig.getLottieAnimationName(mContext))
        mBinding.btnShowFormatList.setOnClickListener { it -> showDataFormatListOnClick(it) }

        // 格式选择点击事件
        mBinding.btnFormat.setOnClickListener {
            onFormatClick(it)
        }

        bindViewListeners()
        refreshHeaderInfo()

        mBinding.ivClearModelName.setOnClickListener(this::onClearTextClick)
        // 监听模型名称变化
        mBinding.acetModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {

            }

            /** 文本变化回调 */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            /** 文本变化后回调 */
            override fun afterTextChanged(s: Editable?) {
                // 根据名称长度控制清除按钮显示/隐藏
                mBinding.ivClearModelName.visibility = if ((s?.length ?: 0) <= 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                // Any edit to the name puts the upload button back to its normal state.
                resetPage()
            }
        })
        // 根据上传类型设置底部按钮
        if (takePhotoParams.uploadType == ModelContent.task_UploadType_Local) {
            // Local picks: no draft button, the upload button starts at the start edge, and the
            // image preview row is hidden.
            mBinding.llSaveDraft.visibility = View.GONE
            val layoutParams =
                mBinding.flUploadButton.layoutParams as ConstraintLayout.LayoutParams?
            layoutParams?.marginStart = 0
            mBinding.llLocalUploadLine.visible()
            mBinding.llUploadImagePreview.visibility = View.GONE
            mBinding.tvCalculating.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        } else if (takePhotoParams.uploadType == ModelContent.task_UploadType_Take) {
            mBinding.llLocalUploadLine.visible()
            mBinding.ivSaveDraftIcon.setImageResource(R.mipmap.ic_save_as_draft_in_upload_page)
            mBinding.tvSaveDraft.text = getString(R.string.common_draft)
            // Shots: the left action saves a draft after a confirmation dialog, and taps within
            // 150 ms are debounced.
            ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150) {
                showSaveDraftDialog(it)
            }
            mBinding.tvCalculating.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        } else {
            mBinding.ivSaveDraftIcon.setImageResource(R.mipmap.ic_model_edit_photo_library_add)
            mBinding.tvSaveDraft.text = getString(R.string.common_add)
            // Drafts and reprocess sets: the left action becomes Add, which saves the draft and
            // reopens the scan screen.
            ClickUtils.applyGlobalDebouncing(mBinding.llSaveDraft, 150) {
                saveDraftAndNavigate(it)
            }
            mBinding.tvCalculating.text = getString(R.string.m_model_g_upload_activity_page_calculating)
        }

        resetToNormalStatus()

        showFileFormatList()
        // 初始化 AI 训练信息列表
        mBinding.rvTrainAiInfo.adapter = trainAiInfo
        mBinding.rvTrainAiInfo.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // 禁用 item 动画
        mBinding.rvTrainAiInfo.run {
            // All animation durations are zero, so selection changes in the format list redraw at
            // once.
            itemAnimator?.addDuration = 0L
            itemAnimator?.changeDuration = 0L
            itemAnimator?.moveDuration = 0L
            itemAnimator?.removeDuration = 0L
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        }
        runCatching {
            // getImageList can return null, which counts as zero images and skips the preview. An
            // unset modelInfo is swallowed by runCatching, leaving ivPreview empty.
            imageCount = modelInfo.getImageList()?.size ?: 0
            if (imageCount > 0) {
                // Loads only the first image, scaled to 303 by 161 dp.
                Glide.with(this)
                    .load(File(modelInfo.getImageList()[0]))
                    .override(SizeUtils.dp2px(303f), SizeUtils.dp2px(161f))
                    .into(mBinding.ivPreview)
            }
        }
        mBinding.ivPreview.setOnClickListener { it ->
            openBigImagePreview(it)
        }

        // AR 预览
        if (takePhotoParams.arMode) {
            // AR sets show the AR preview view instead of the image preview. The view finds the
            // lifecycle and saved-state owners through the view tree and opens the large preview
            // from its callback.
            mBinding.llSaveToLocal.visible()
            mBinding.llUploadImagePreview.gone()
            mBinding.cardviewModelArLy.visible()
            mBinding.newpageview.visible()
            mBinding.newpageview.setViewTreeLifecycleOwner(this)
            mBinding.newpageview.setViewTreeSavedStateRegistryOwner(this)
            mBinding.newpageview.initialize { openBigImagePreview() }
            mBinding.newpageview.setOnClickListener { }
        } else {
            mBinding.newpageview.gone()
            mBinding.cardviewModelArLy.gone()
            if (takePhotoParams.uploadType == ModelContent.task_UploadType_Local) {
                mBinding.llLocalUploadLine.visible()
                mBinding.llUploadImagePreview.gone()
                mBinding.llSaveToLocal.gone()
            } else {
                mBinding.llSaveToLocal.visible()
                mBinding.llLocalUploadLine.visible()
                mBinding.llUploadImagePreview.visible()
            }
        }
        // Four-column grid with 5 dp gaps and no outer edge spacing.
        mBinding.rvPhotos.layoutManager = GridLayoutManager(this, 4)
        mBinding.rvPhotos.addItemDecoration(
            GridSpacingItemDecoration(
                4, SizeUtils.dp2px(5f), false
            )
        )
        // 设置RecyclerView适配器
        mBinding.rvPhotos.adapter = adapter
        // 3DGS sources get a fixed one-item PLY list, id 4, whose taps are ignored.
        if (takePhotoParams.source == "T3DGS_LOCAL_PHOTO" || takePhotoParams.source == "T3DGS_PHOTO") {
            mBinding.rv3dgsFormat.layoutManager = GridLayoutManager(this, 4)
            mBinding.rv3dgsFormat.addItemDecoration(
                GridSpacingItemDecoration(
                    4, SizeUtils.dp2px(5f), false
                )
            )
            mBinding.rv3dgsFormat.adapter = featureAdapter
            featureAdapter.setList(arrayListOf(UploadFileFormat("PLY", 4)))
        }

        // Images, size and poster sync run last, after the adapters are attached.
        updateImageAdapter()
        updateImageSizeCount()
        updateUploadTips()
    }

    /**
     * True after onPause or onStop and false after onResume; the upload callbacks cancel the
     * upload while it is true.
     */
    var isPageVisible = false

    /**
     * Sets the raw-data switch from the reprocess-restore flag. When initView calls this through
     * refreshHeaderInfo, initView has just written false to that flag, so the switch shows off
     * there.
     */
    fun restoreReprocessFlag() {
        val restore =
            SafeSPUtils.getBoolean(
                "KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS",
                false
            )
        modelTypeSelectView.changeAction(restore)
    }

    /**
     * Fills the name field from the entity, or empties it when the name is unset or on any error.
     * It then restores the tag id, the quality tabs, the raw-data switch and the texture tabs.
     */
    fun refreshHeaderInfo() {
        try {
            if (!TextUtils.isEmpty(modelInfo.modelName)) {
                mBinding.etModelName.setText(modelInfo.modelName)
            } else {
                mBinding.etModelName.setText("")
            }
        } catch (e: Throwable) {
            mBinding.etModelName.setText("")
        }

        loadTagIdFromModel()
        refreshTabUi()
        restoreReprocessFlag()
        refreshModeUi()
    }

    /**
     * Drafts save the typed name and draft state on uiScope and post EVENT_JUMP_TO_DRAFT_FRAGMENT
     * after 100 ms, then close normally. Shots do not close here: they post
     * EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT, which this page observes and answers by
     * finishing. Every other type just closes.
     */
    override fun onBackPressed() {
        try {
            if (takePhotoParams.uploadType == ModelContent.task_UploadType_Draft) {
                uiScope.launch {
                    try {
                        modelInfo.modelName = mBinding.etModelName.text.toString()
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
            if (takePhotoParams.uploadType == ModelContent.task_UploadType_Take) {
                LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java)
                    .post(true)
                return
            }
        } catch (e: Throwable) {
        }

        super.onBackPressed()
    }

    /**
     * Sets up the bottom spacer for the navigation bar and fills the description maps. It resolves
     * modelInfo, resets both qualities to 0, and for shot uploads saves a draft right away, so a
     * fresh shot exists as a draft from the moment the page opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 根据系统版本适配顶部状态栏区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) 及以上版本
            window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                onApplyNavigationBarInsets(view, insets)
            }
        } else {
            // 低版本 Android 使用旧方法
            mBinding.topBarSpace.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.topBarSpace.requestLayout()
        }

        formatNames = mutableMapOf(
            0 to getString(R.string.polygon_count_high_des),
            2 to getString(R.string.polygon_count_low_des),
            1 to getString(R.string.polygon_count_medium_des),
            3 to getString(R.string.polygon_count_ultra_des)
        )

        errorMessages = mutableMapOf(
            0 to getString(R.string.texture_resolution_high_des),
            2 to getString(R.string.texture_resolution_low_des),
            1 to getString(R.string.texture_resolution_medium_des),
            3 to getString(R.string.texture_resolution_ultra_des)
        )

        ensureLocalPhotoParams()

        // 默认级别
        try {
            modelInfo.modelQualitySelectedName = 0.toString()
            modelInfo.modelTextureQualitySelectedName = 0.toString()
        } catch (ignored: Throwable) {
        }

        saveDraft()
    }

    /**
     * Clears TaskFileStore.path, closes the dialog, and stops and releases the uploader. It then
     * cancels uiScope and backgroundScope, so work still queued on them does not run.
     */
    override fun onDestroy() {
        TaskFileStore.path = ""
        Log.i(TAG, "jdoe onDestroy")
        super.onDestroy()

        uploadHelper.dismiss()
        isCanceled = true

        // 取消上传
        awsUploadHelper?.cancelUpload()
        awsUploadHelper?.let {
            it.cancelUpload()
            it.cleanup()
        }
        awsUploadHelper = null

        // 取消所有协程
        uiScope.cancel()
        backgroundScope.cancel()
    }

    /**
     * Leaving the foreground sets isPageVisible, which makes any progress callback still arriving
     * cancel the upload.
     */
    override fun onPause() {
        super.onPause()
        isPageVisible = true
        isCanceled = true
    }

    /**
     * Coming back clears both flags, closes any preparing dialog and reloads the shared entity.
     * For sets not picked locally, it saves the entity and refreshes the grid and size, and then
     * it updates the count text.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: 进入生命周期恢复回调")
        isCanceled = false
        isPageVisible = false
        dismissProgressDialog()

        try {
            if (ModelContent.localPhotoParams != null) {
                modelInfo = ModelContent.localPhotoParams!!
            }
        } catch (e: Throwable) {
        }

        try {
            if (!modelInfo.isFromLocalChoose) {
                modelInfo.update()
                updateImageAdapter()
                updateImageSizeCount()
            }
        } catch (ignored: Throwable) {
        }

        try {
            mBinding.imageCountText.text = getString(
                R.string.m_model_g_model_upload_page_images_count,
                modelInfo.getImageList().size.toString()
            )
        } catch (e: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()
        isPageVisible = true
    }

    /**
     * Label of the upload type for error tracking; unknown types give Unknown.
     */
    fun getUploadSourceName(): String {
        return when (takePhotoParams.uploadType) {
            ModelContent.task_UploadType_Local -> "LocalAlbumUpload"
            ModelContent.task_UploadType_Repress -> "ReProcessUpload"
            ModelContent.task_UploadType_Take -> "ShootUpload"
            ModelContent.task_UploadType_Draft -> "DraftUpload"
            else -> "Unknown"
        }
    }

    /**
     * Runs the block now on the main thread or posts it there, skipping it in both cases once the
     * page is finishing or destroyed.
     */
    fun runOnMainThread(b: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (isAlive) b.invoke()
        } else {
            runOnUiThread {
                if (isAlive)
                    b.invoke()
            }
        }
    }

    /**
     * Asks the view model to create a photo upload task sized by the part count. Success goes to
     * handleUploadTaskCreated, and failure goes to onCreatePhotoTaskFailed. uploadParams must be
     * set.
     */
    fun startPhotoUpload(flag: Boolean, list: List<File>, file: File) {
        try {
            Log.i(
                TAG,
                "jdoe-canceled: 上传前的模型参数:${modelInfo.id},path:${modelInfo.localSaveFolder}"
            )
        } catch (e: Throwable) {
        }

        mViewModel.uploadPhoto(
            list.size,
            uploadParams!!,
            { onCreatePhotoTaskFailed(list, it) },
            { registerIfGuestForPhoto() },
            { handleUploadTaskCreated(list, file, it) }
        )
    }

    fun getSerialize(): String {
        // modelInfo 可能尚未初始化
        val model = if (this::modelInfo.isInitialized) modelInfo else null
        val photoVideoSerialize = uploadParams?.photoVideo?.serialize
        // The request's serialize wins over the entity's, and an empty string covers both missing.
        return photoVideoSerialize ?: model?.serialize ?: ""
    }

    /**
     * Shows the progress dialog on the main thread and saves the photos in folder s2 on
     * backgroundScope. onUpload and onSelect are passed to savePhotos by position, in that order.
     */
    fun runTaskWithCallbacks(
        s2: String,
        onSelect: () -> Unit,
        onUpload: () -> Unit
    ) {
        post { showUploadProgress() }

        backgroundScope.launch {
            savePhotos(
                s2,
                onUpload,
                onSelect
            )
        }

    }

    /**
     * Drops any previous uploader and restarts the pipeline for the source. 3DGS sources zip and
     * split the folder as it is, while feature and photo sources delete the cover and gravity
     * files first. An unknown or null source does nothing.
     */
    fun handleSourceMode() {
        awsUploadHelper?.cleanup()
        awsUploadHelper = null
        when (takePhotoParams?.source) {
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

    /**
     * The success event closes this page, both delete-last-photo events close it through
     * onFinishSignal and onCompleteSignal, and view model sensor events are forwarded to
     * handleUploadResult.
     */
    override fun registerEvent() {
        LiveEventBus.get("EVENT_UPLOADED_SUCCESS_EVENT", Boolean::class.java).observe(this) {
            onUploadResult(it)
        }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT", Boolean::class.java).observe(this) {
            onFinishSignal(this, it)
        }

        LiveEventBus.get("EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT", Boolean::class.java).observe(this) {
            onCompleteSignal(this, it)
        }

        mViewModel.sensorEventSendEvent.observeInActivity(this) { callback: UploadSensorEvent ->
            handleUploadResult(callback)
        }
    }

    // 初始化 modelInfo
    fun ensureLocalPhotoParams(): Boolean {
        // Once modelInfo is assigned, later calls return true at once. Otherwise the entity comes
        // from takePhotoParams or the shared ModelContent entity. With neither, it logs and
        // returns false, and saveDraft then skips.
        if (::modelInfo.isInitialized) return true
        val params = takePhotoParams
        val info = params.localPhotoParams ?: ModelContent.localPhotoParams
        if (info == null) {
            Log.w(TAG, "ensureModelInfoInitialized: localPhotoParams is null")
            return false
        }
        // Writes the resolved entity back so later takePhotoParams reads see the same object
        // as modelInfo.
        params.localPhotoParams = info
        modelInfo = info
        return true
    }

    /**
     * 保存草稿
     */
    fun saveDraft() {
        // Saves shots as drafts when the page opens. It clears serialize, marks the entity as not
        // locally picked with draft status 3, and tags the folder type by AppConfig.source; other
        // sources keep their type. It saves the entity and posts EVENT_UPDATE_DRAFT, even when the
        // save failed inside runCatching.
        if (!ensureLocalPhotoParams()) return

        // 仅拍摄上传（ModelContent.task_UploadType_Take）时保存
        if (takePhotoParams.uploadType != ModelContent.task_UploadType_Take) return

        modelInfo.serialize = ""
        modelInfo.isFromLocalChoose = false
        modelInfo.currentStatus = 3
        when (AppConfig.source) {
            "T3DGS_PHOTO" -> {
                modelInfo.two = ModelContent.DB_TYPE_3DGS_PHOTO_DRAFT
            }

            "FEATURE_PHOTO" -> {
                modelInfo.two = ModelContent.DB_TYPE_FEATURELESS_PHOTO_DRAFT
            }

            "PHOTO" -> {
                modelInfo.two = ModelContent.DB_TYPE_PHOTO_PHOTO_DRAFT
            }

        }


        runCatching {
            ModelDealHelperNew.modelIsSaveAsDraft(modelInfo)
            modelInfo.update()
        }
        LiveEventBus.get("EVENT_UPDATE_DRAFT", Boolean::class.java).post(true)
    }

    // 3DGS 信息上报
    fun reportUploadResult(result: UploadSensorEvent) {
        // 3DGS result report. A success first fetches the review counts, and the rest runs on
        // uiScope. The photo rows are loaded on IO and counted by takePhotoType 2, 0 and 1. They
        // are sent with the duration, folder size in MB, switches and timer setting, and any
        // failure while building the event is swallowed.
        var uploadTypeProp = ""

        var list: List<ModelUploadImageParamEntity>? = null
        if (result.result) {
            requestReviewParams()
        }

        uiScope.launch {
            list = getModelPicList()
            when (uploadParams?.photoVideo?.uploadType) {
                ModelContent.task_UploadType_Local -> {
                    uploadTypeProp = "LocalAlbumUpload"
                }

                ModelContent.task_UploadType_Repress -> {
                    uploadTypeProp = "ReProcessUpload"
                }

                ModelContent.task_UploadType_Take -> {
                    uploadTypeProp = "ShootUpload"
                }

                ModelContent.task_UploadType_Draft -> {
                    uploadTypeProp = "DraftUpload"
                }
            }

            // Example: rows of types 0, 0, 1 and 2 give back 1, left 2 and right 1; no rows give
            // zeros.
            val backFileCount =
                list?.filter { it.takePhotoType == 2 }?.size ?: 0
            val leftFileCount =
                list?.filter { it.takePhotoType == 0 }?.size
                    ?: 0
            val rightFileCount =
                list?.filter { it.takePhotoType == 1 }?.size
                    ?: 0

            var totalSize = 0.0
            runCatching {
                // The size is formatted and parsed with the same locale, so a decimal comma
                // survives the round trip: 1,572,864 bytes becomes 1.50, or 1,50, and parses back
                // to 1.5. A parse failure leaves 0.0.
                totalSize = NumberFormat.getNumberInstance(Locale.getDefault()).parse(formatFileSize(modelInfo.localSaveFolder, Locale.getDefault())).toDouble()
            }

            var seenMModeWithAppUpload = ""
            runCatching {
                seenMModeWithAppUpload = modelInfo.serialize.toString()
            }

            var isUseMModeTakeShoot = false
            runCatching {
                isUseMModeTakeShoot = modelInfo.isUseMModeTakeShoot == true
            }

            runCatching {
                SensorsHelper.t3DGSUploadResultUploadResult(
                    System.currentTimeMillis() - startTime,
                    uploadParams?.photoVideo?.mediaCount?.toLong(),
                    result.result,
                    result.errorString,
                    seenMModeWithAppUpload,
                    meshOptimizationView.actionSwitchStatus,
                    trainAiView.actionSwitchStatus,
                    uploadTypeProp,
                    totalSize,
                    if (UserInfoHelper.userInfo.isVip) "VIP" else "Normal",
                    isArEnabled,
                    isAutoMode,
                    false,
                    leftFileCount,
                    isUseMModeTakeShoot,
                    backFileCount,
                    getPopTimerSeconds().toString(),
                    if (takePhotoParams.arMode) "ARModel" else "photo",
                    rightFileCount
                )
            }

        }

    }

    // 未找到时返回 0
    fun findPositionById(id: Int): Int {
        // Example: id 4 gives position 6 in the setupFileFormats order, and an unknown id selects
        // OBJ at position 0.
        for (i in 0 until trainAiInfo.data.size) {
            if (trainAiInfo.getItem(i).id == id) {
                return i
            }
        }
        return 0
    }

    // 无特征物体上传结果上报
    fun reportObjectUploadResult(result: UploadSensorEvent) {
        // Feature-object result report, built like the 3DGS one. The left, back and right counts
        // are sent as shutterCount, totalImages and autoShutterCount. The format name comes from
        // the adapter row of fileFormatId, which is OBJ when the id is not found.
        var uploadTypeProp = ""
        var list: List<ModelUploadImageParamEntity>? = null
        if (result.result) {
            requestReviewParams()
        }
        uiScope.launch {
            list = getModelPicList()

            when (uploadParams?.photoVideo?.uploadType) {

                ModelContent.task_UploadType_Local -> {
                    uploadTypeProp = "LocalAlbumUpload"
                }

                ModelContent.task_UploadType_Repress -> {
                    uploadTypeProp = "ReProcessUpload"
                }

                ModelContent.task_UploadType_Take -> {
                    uploadTypeProp = "ShootUpload"
                }

                ModelContent.task_UploadType_Draft -> {
                    uploadTypeProp = "DraftUpload"
                }
            }

            val backFileCount =
                list?.filter { it.takePhotoType == 2 }?.size ?: 0
            val leftFileCount =
                list?.filter { it.takePhotoType == 0 }?.size
                    ?: 0
            val rightFileCount =
                list?.filter { it.takePhotoType == 1 }?.size
                    ?: 0
            var totalSize = 0.0
            runCatching {
                FileUtils.getLength(modelInfo.localSaveFolder)
                totalSize = NumberFormat.getNumberInstance(Locale.getDefault()).parse(formatFileSize(modelInfo.localSaveFolder, Locale.getDefault())).toDouble()
            }

            var isUseMModeTakeShoot = false
            runCatching {
                isUseMModeTakeShoot = modelInfo.isUseMModeTakeShoot == true
            }

            runCatching {
                SensorsHelper.featurelessObjectUploadResult(
                    (System.currentTimeMillis() - startTime).toInt(),
                    modelInfo.serialize ?: "",
                    uploadParams?.photoVideo?.mediaCount,
                    result.result,
                    result.errorString,
                    meshOptimizationView.actionSwitchStatus,
                    false,
                    trainAiInfo.getItem(findPositionById(fileFormatId)).name,
                    uploadTypeProp,
                    if (UserInfoHelper.userInfo.isVip) "VIP" else "Normal",
                    uploadParams?.photoVideo?.trainAi == true,
                    size = totalSize,
                    shutterCount = leftFileCount,
                    manual = isUseMModeTakeShoot,
                    totalImages = backFileCount,
                    time_interval_sec = getPopTimerSeconds().toString(),
                    upload_type = if (takePhotoParams.arMode) "ARModel" else "photo",
                    autoShutterCount = rightFileCount
                )
            }

        }

    }

    var isPosterLoaded = false

    val actionViewLazy = lazy { createUploadButton(this) }

    /** 数据上报 */
    /** 本次上传目录下的图片参数 */
    suspend fun getModelPicList(): List<ModelUploadImageParamEntity> = withContext(Dispatchers.IO) {
        // Queried on Dispatchers.IO by username and folder; a null in either is passed as the
        // string null.
        AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao()
            .getByFolder(modelInfo.username.toString(), modelInfo.localSaveFolder.toString())
    }

    /**
     * Photo result report on lifecycleScope. It counts the rows by takePhotoType, maps the format
     * id through fileFormatMap, and turns the quality and texture indexes into track values from
     * the view model lists. It then sends the size, duration, switches and counts.
     */
    fun reportPhotoUploadResult(result: UploadSensorEvent) {
        if (result.result) requestReviewParams()
        var picList: List<ModelUploadImageParamEntity>? = null
        lifecycleScope.launch {
            picList = getModelPicList()
            val selectCount: Int = picList?.count { it.takePhotoType == 2 } ?: 0
            val regularPhotoCount: Int = picList?.count { it.takePhotoType == 0 } ?: 0
            val materialPhotoCount: Int = picList?.count { it.takePhotoType == 1 } ?: 0

            // A missing format is reported as "null"
            var fileFormatString = ""
            runCatching {
                val fileFormat = fileFormatId
                fileFormatString = fileFormatMap[fileFormat]?.name.toString()
            }

            runCatching {
                val takeTime = System.currentTimeMillis() - startTime

                var pathWay = ""
                when (takePhotoParams?.uploadType) {
                    ModelContent.task_UploadType_Local -> pathWay = "LocalAlbumUpload"
                    ModelContent.task_UploadType_Repress -> pathWay = "ReProcessUpload"
                    ModelContent.task_UploadType_Take -> pathWay = "ShootUpload"
                    ModelContent.task_UploadType_Draft -> pathWay = "DraftUpload"
                }

                // These indexes are looked up in the view model lists; an index outside a list
                // throws inside runCatching, and the event is not sent.
                val gearSelect = mViewModel.modelQualities[qualityIndex].getTrackValue()
                val textureQualitySelect = mViewModel.modelTextureQualities[textureQualityIndex].getTrackValue()
                val photoType = if (takePhotoParams.arMode) "ARModel" else "photo"
                // With no type-2 rows the timer is reported as -1; otherwise the stored timer
                // setting is sent.
                val popupDuration = if (selectCount == 0) -1f else getPopTimerSeconds()
                SensorsHelper.eventModelUploadResult(
                    modelInfo.serialize ?: "",
                    imageCount,
                    File(modelInfo.localSaveFolder ?: "").mbSize(),
                    takeTime,
                    result.result,
                    result.errorString,
                    meshOptimizationView.actionSwitchStatus,
                    maskOptionView.actionSwitchStatus,
                    textureSmoothingView.actionSwitchStatus,
                    pathWay,
                    fileFormatString,
                    gearSelect,
                    textureQualitySelect,
                    modelInfo.isFromLocalChoose,
                    modelInfo.isUseMModeTakeShoot == true,
                    popupDuration,
                    selectCount,
                    regularPhotoCount,
                    materialPhotoCount,
                    trainAiView.actionSwitchStatus,
                    uploadType = photoType,
                )
            }
        }

    }

    /**
     * Returns the same instance on every call, so initView's add and later state changes all act
     * on one button.
     */
    fun getUploadButton(): ButtonUploadAction21View = actionViewLazy.value

    /**
     * Routes a result to the reporter for the current source; a null or unknown source reports
     * nothing.
     */
    fun handleUploadResult(data: UploadSensorEvent) {
        Log.i(TAG, "上传结果的埋点:${data.result},msg:${data.errorString}")
        when (takePhotoParams?.source) {
            "PHOTO",
            "PHOTO_LOCAL_PHOTO" -> reportPhotoUploadResult(data)

            "T3DGS_PHOTO",
            "T3DGS_LOCAL_PHOTO" -> reportUploadResult(data)
            "FEATURE_PHOTO" -> reportObjectUploadResult(data)
            "FEATURE_LOCAL_PHOTO" -> reportObjectUploadResult(data)
        }
    }

}

/**
 * One MiB in bytes, the divisor used by formatFileSize.
 */
private const val BYTES_PER_MB = 1024L * 1024L

/**
 * Fallback text of formatFileSize for missing, negative or failing sizes.
 */
private const val DEFAULT_FILE_SIZE = "0.00"
