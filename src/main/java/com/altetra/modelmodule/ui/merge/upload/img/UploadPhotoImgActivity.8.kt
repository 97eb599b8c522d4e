package com.altetra.modelmodule.ui.merge.upload.img

import android.text.TextUtils
import android.util.Log
import app.AppContextHolder
import cd.h0_2
import cd.r0_2
import com.alibaba.android.arouter.facade.annotation.Route
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.network.bean.ModelTagInfo
import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.zhy.view.flowlayout.TagAdapter
import databinding.UploadPhotoImgBinding
import file.TaskFileStore
import zip.ZipSplitter
import java.io.File

@Route(path = "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
class UploadPhotoImgActivity : KiriBaseMvvmActivity<ModelUploadViewModel, UploadPhotoImgBinding>(ModelUploadViewModel::class.java) {
    private var uploadParams: UploadParams4Url? = null
    var tagAdapter: TagAdapter<ModelTagInfo>? = null
    private var isAutoMode: Boolean = false
    private val allowSplit: Boolean = false
    private var outputFile: File? = null
    private var photoFiles: List<File>? = null
    var hasPendingUpload2: Boolean = false
    private var errorMessages: Map<Int, String> = emptyMap()
    private var imageCount = 0
    private val optionsViewLazy = lazy { UploadSelectOptionsView(this) }

    /**
     * 清理中间产物后压缩并分割待上传文件，完成后开始上传。
     */
    fun processVideoZip(hasLogin: Boolean) {
        // 清理中间产物（cover.jpg、gravity.json）
        uploadParams?.photoVideo?.localSavePath?.let { localSavePath ->
            val localPath2 = File(localSavePath)
            // Both intermediates are deleted before the directory is listed below, so they are
            // never packed into the zip.
            val coverFile = File(localPath2, "cover.jpg").takeIf { it.exists() }
            coverFile?.delete()
            val gravityFile = File(localPath2, "gravity.json").takeIf { it.exists() }
            gravityFile?.delete()
        }

// 1. 收集待上传文件
        val fileList: List<File>? = uploadParams?.photoVideo?.localSavePath
            ?.let { localSavePath ->
                File(localSavePath).listFiles()?.filter { it.isFile }
                    ?.let { r0_2.a6(it) } ?: h0_2.J()
            }
        // A present but empty directory is reported and aborts here, so the zip step never runs
        // with zero files.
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
        // Falls back to internal filesDir when the external files path is null, empty or the
        // literal "/null". For example, localSavePath ".../tasks/abc" gives "<external>/zip/abc/".
        val basePath = AppContextHolder.getApp().getExternalFilesDir(null)?.absolutePath
            .takeUnless { it.isNullOrEmpty() || TextUtils.equals("/null", it) }?.let { "$it/zip/$fileName/" }
            ?: "${AppContextHolder.getApp().filesDir.absolutePath}/zip/$fileName/"

        val baseDir = File(basePath).absolutePath
        // 先清理目标目录（防残留）
        runCatching {
            TaskFileStore.deleteDir(baseDir)
        }
        val basePathFile = File(baseDir).apply { mkdirs() }
        ZipSplitter.zipAndSplit(
            this,
            fileList!!,
            basePathFile.absolutePath,
            fileName,
            object : ZipSplitter.Callback {
                override fun onStartZip() {
                    Log.i(TAG, "开始压缩文件")
                }

                override fun onZippingProgress(progress: Int) {
                    Log.i(TAG, "压缩进度: $progress%")
                }

                // Records the zip as soon as it exists, so outputFile is set even if splitting
                // later fails.
                override fun onZipComplete(zipFile: File, timeMs: Long) {
                    Log.i(TAG, "压缩完成，耗时: $timeMs ms")
                    onZipFileReady(zipFile)
                }

                override fun onStartSplit() {
                    Log.i(TAG, "开始分割文件")
                }

                override fun onSplitComplete(partFiles: List<File>, timeMs: Long) {
                    Log.i(TAG, "分割完成，耗时: $timeMs ms，创建了 ${partFiles.size} 个分卷文件")
                    setSplitFiles(partFiles)
                }

                override fun onSplitProgress(currentPart: Int, progress: Int) {
                    Log.i(TAG, "分卷 $currentPart 写入进度: $progress%")
                }

                // Upload starts only from this callback. onError reports the failure and forwards
                // nothing.
                override fun onComplete(
                    zipFile: File,
                    splitFiles: List<File>,
                    totalTimeMs: Long,
                ) {
                    Log.i(TAG, "整个过程完成，总耗时: $totalTimeMs ms")
                    // Sets the zip and parts again so the upload sees the final results even if
                    // the per-stage callbacks were skipped.
                    onZipFileReady(zipFile)
                    setSplitFiles(splitFiles)
                    // 获取父目录路径（zip文件的上一级目录）
                    val parentDir = zipFile.parentFile
                    // This summary only goes to the log. The "/part" path in it is built for
                    // display and is not checked against the real part files.
                    val result = buildString {
                        append("压缩和分割完成\n")
                        append("总耗时: $totalTimeMs ms\n")
                        append("创建了 ${splitFiles.size} 个分卷文件到目录: ${parentDir?.absolutePath}/part\n")
                        splitFiles.forEach {
                            append("- ${it.name}\n")
                        }
                    }
                    Log.i(TAG, "onComplete: result:$result")
                    forwardVideoUpload(
                        hasLogin,
                        splitFiles,
                        zipFile,
                    )
                }

                // Logs the error and records baseDir so the failing output location can be traced.
                // No retry follows.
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
            val coverFile = File(localPathFile, "cover.jpg").takeIf { it.exists() }
            coverFile?.delete()
            val gravityFile = File(localPathFile, "gravity.json").takeIf { it.exists() }
            gravityFile?.delete()
        }

// 1. 压缩文件夹
        val fileList: List<File>? = uploadParams?.photoVideo?.localSavePath
            ?.let { localSavePath ->
                File(localSavePath).listFiles()?.filter { it.isFile }
                    ?.let { r0_2.a6(it) } ?: h0_2.J()
            }
        // Same empty-directory guard as the video path, with a photo-specific error key.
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
        // The task directory's last path segment names both the zip subdirectory and the archive.
        // For example, "/x/tasks/abc" gives "abc".
        val fileName = localSavePath.let { File(it).name }.toString()
        // The base directory resolves the same way as in processVideoZip: external files dir when
        // usable, otherwise internal filesDir.
        val basePath = AppContextHolder.getApp().getExternalFilesDir(null)?.absolutePath
            .takeUnless { it.isNullOrEmpty() || TextUtils.equals("/null", it) }?.let { "$it/zip/$fileName/" }
            ?: "${AppContextHolder.getApp().filesDir.absolutePath}/zip/$fileName/"

        val baseDir = File(basePath).absolutePath
        // 先清理目标目录（防残留）
        runCatching {
            // Failure to delete leftovers is ignored, and the directory is recreated just below.
            TaskFileStore.deleteDir(baseDir)
        }
        val basePathFile = File(baseDir).apply { mkdirs() }
        ZipSplitter.zipAndSplit(
            this,
            fileList!!,
            basePathFile.absolutePath,
            fileName,
            object : ZipSplitter.Callback {
                override fun onStartZip() {
                    Log.i(TAG, "开始压缩文件")
                }

                override fun onZippingProgress(progress: Int) {
                    Log.i(TAG, "压缩进度: $progress%")
                }

                override fun onZipComplete(zipFile: File, timeMs: Long) {
                    Log.i(TAG, "压缩完成，耗时: $timeMs ms")
                    onZipFileReady(zipFile)
                }

                override fun onStartSplit() {
                    Log.i(TAG, "开始分割文件")
                }

                override fun onSplitComplete(partFiles: List<File>, timeMs: Long) {
                    Log.i(TAG, "分割完成，耗时: $timeMs ms，创建了 ${partFiles.size} 个分卷文件")
                    setSplitFiles(partFiles)
                }

                override fun onSplitProgress(currentPart: Int, progress: Int) {
                    Log.i(TAG, "分卷 $currentPart 写入进度: $progress%")
                }

                override fun onComplete(
                    zipFile: File,
                    splitFiles: List<File>,
                    totalTimeMs: Long,
                ) {
                    Log.i(TAG, "整个过程完成，总耗时: $totalTimeMs ms")
                    // Repeats the zip and part assignment before the photo upload starts, as the
                    // video path does.
                    onZipFileReady(zipFile)
                    setSplitFiles(splitFiles)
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
                    forwardPhotoUpload(
                        hasLogin,
                        splitFiles,
                        zipFile,
                    )
                }

                // Reported under a photo-specific key. No upload is started after an error.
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
     * Holds the most recent zip. Each run overwrites it.
     */
    fun onZipFileReady(zipFile: File) {
        outputFile = zipFile
    }

    /**
     * The first read builds the view through the lazy delegate, and later reads return that same
     * instance.
     */
    val optionsView: UploadSelectOptionsView
        get() = optionsViewLazy.value
}
