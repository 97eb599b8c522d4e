package com.altetra.modelmodule.ui.merge.upload.img

import android.text.TextUtils
import android.util.Log
import appcontext.AppContextHolder
import cd.r0_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadFileFormat
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter
import cover.CoverHelper
import databinding.ActivityUploadPhotoImgBinding
import filestore.TaskFileStore
import helper.UploadHelper
import helper.ZipHelper
import top.quanotra.mkbaselib.utils.util.FileUtils
import zip.ZipSplitter
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity :
    KiriBaseMvvmActivity<ModelUploadViewModel, ActivityUploadPhotoImgBinding>() {

    private var imageCount: Int = 0
    var textureQualityIndex: Int = 3
    var tagList: List<ModelTagInfo>? = null
    private var tagAdapter: TagAdapter<ModelTagInfo>? = null
    private var hasPendingUpload2: Boolean = false
    var isSaving: Boolean = false
    private var outputFile: File? = null
    var photoFiles: List<File>? = null
    private var uploadParams: UploadParams4Url? = null
    var isAutoMode: Boolean = false
    private val allowSplit: Boolean = false

    val fileFormatMap: MutableMap<Int, UploadFileFormat> = mutableMapOf()
    var formatNames: Map<Int, String> = emptyMap()
    var errorMessages: Map<Int, String> = emptyMap()

    var isArEnabled: Boolean = false
    val zipHelper: ZipHelper by lazy { ZipHelper() }
    var selectedTagId: Int = -1
    private val coverHelper: CoverHelper by lazy { CoverHelper() }
    private val uploadHelper: UploadHelper by lazy { UploadHelper() }

    /**
     * allowSplit is a val fixed at false, so this always returns false.
     */
    override fun isSplitAllowed(): Boolean = allowSplit

    fun bindTagList(tags: List<ModelTagInfo>) {
        tagList = tags
        // Picks the first tag only when nothing is selected yet, so rebinding keeps an earlier
        // choice.
        if (selectedTagId == -1 && tags.isNotEmpty()) {
            selectedTagId = tags[0].id
        }
        val adapter = LabelTagAdapter(tags, this)
        tagAdapter = adapter
        mBinding.tagFlowLayout.adapter = adapter
        mBinding.tagFlowLayout.setOnSelectListener { positions -> onTagsSelected(tags, positions) }
        // Runs after the adapter is installed, so the selection applies to the new tag views.
        selectCurrentTag()
    }

    fun formatFileSize(path: String?, locale: Locale): String {
        if (TextUtils.isEmpty(path)) {
            return DEFAULT_FILE_SIZE
        }
        return runCatching {
            val length = FileUtils.getLength(path)
            // Because runCatching is inline, this returns from formatFileSize itself. A negative
            // length and any thrown exception both end up as "0.00".
            if (length < 0) return DEFAULT_FILE_SIZE
            // Rounds to two decimals with HALF_UP before formatting, so 1572864 bytes gives 1.50
            // and 1053000 bytes gives 1.00. The locale then picks the separator, e.g. "1,50" in
            // German.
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
     * False as soon as finishing starts, not only after destruction.
     */
    val isAlive: Boolean
        get() = !isFinishing && !isDestroyed

    fun zipAndSplitUploadFiles(uploadFlag: Boolean) {
        var uploadFiles: List<File>? = null
        uploadParams?.photoVideo?.localSavePath?.let { path ->
            val files = File(path).listFiles()
            uploadFiles = if (files != null) {
                val fileList = mutableListOf<File>()
                for (file in files) {
                    // Only regular files are collected, so subdirectories of the save path are
                    // never uploaded.
                    if (file.isFile) {
                        fileList.add(file)
                    }
                }
                r0_2.a6(fileList)
            } else {
                emptyList()
            }
        }

        // A save directory that lists as null or holds no regular files counts as empty. That case
        // is reported and nothing is zipped.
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
            AppContextHolder.getContext().getExternalFilesDir(null)?.absolutePath
        // Falls back to internal storage when external files storage is unavailable or resolves to
        // the literal path "/null".
        val basePath = if (externalSavePath.isNullOrEmpty() ||
            externalSavePath.contentEquals("/null")
        ) {
            File(AppContextHolder.getContext().filesDir.absolutePath + "/zip/$saveName/").absolutePath
        } else {
            File("$externalSavePath/zip/$saveName/").absolutePath
        }

        // Clears the previous output for this save name so that parts from an earlier run cannot
        // mix with the new ones. A failed delete is ignored and zipping goes ahead.
        runCatching {
            TaskFileStore.deleteDir(basePath)
        }
        basePath.let { path -> File(path).mkdirs() }

        ZipSplitter.zipAndSplit(this, uploadFiles!!, basePath, saveName, object : ZipSplitter.Callback {
            override fun onSplitStart() {
                Log.i(TAG, "开始分割文件")
            }

            override fun onSplitProgress(index: Int, progress: Int) {
                Log.i(TAG, "分卷 $index 写入进度: $progress%")
            }

            override fun onZipStart() {
                Log.i(TAG, "开始压缩文件")
            }

            // Upload starts only from here, once both zipping and splitting have finished.
            // photoFiles is set again in case onSplitComplete was not called.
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
                uploadSplitFiles(uploadFlag, splitFiles, zipFile)
            }

            override fun onZipProgress(progress: Int) {
                Log.i(TAG, "压缩进度: $progress%")
            }

            // Nothing is uploaded after an error. The report carries basePath so the failing
            // output folder can be found.
            override fun onError(exception: Exception) {
                reportUploadError(
                    "3dgs_zip_split_error",
                    null,
                    exception,
                    "basePath=$basePath"
                )
                Log.e(TAG, "压缩或分割文件时出错", exception)
            }

            override fun onSplitComplete(splitFiles: List<File>, duration: Long) {
                Log.i(TAG, "分割完成，耗时: $duration ms，创建了 ${splitFiles.size} 个分卷文件")
                this@UploadPhotoImgActivity.photoFiles = splitFiles
            }

            override fun onZipComplete(zipFile: File, duration: Long) {
                Log.i(TAG, "压缩完成，耗时: $duration ms")
                onZipFileReady(zipFile)
            }
        })
    }

    companion object {
        @JvmStatic
        fun createTextureSmoothingView(activity: UploadPhotoImgActivity): UploadSelectOptionsView {
            val title = activity.getString(com.belnovik.libcore.R.string.texture_smoothing)
            val textureSmoothing = activity.takePhotoParams.textureSmoothing
            val description = activity.getString(com.belnovik.libcore.R.string.texture_smoothing_des)
            val checkListener = TextureSmoothingCheckListener(activity)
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
    }
}

/**
 * 1048576 bytes per MB, binary units.
 */
private const val BYTES_PER_MB = 1024L * 1024L

private const val DEFAULT_FILE_SIZE = "0.00"
