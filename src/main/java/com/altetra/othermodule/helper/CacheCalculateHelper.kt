/*
 * Scans three sources of local model data on worker threads and turns each entry into a
 * CacheItemBean holding a name, cover image, byte size, a folder or serial binding and a
 * timestamp. Two scans read database rows for the current user's email, and the third walks the
 * download folders on disk. Each scan calls its listener from the worker thread it started, not
 * the main thread, so callers must post any UI work themselves. The chosen sort is stored as JSON
 * under one SafeSPUtils key, and the sortData extensions order a list by the labels in
 * arraySortName.
 */
package com.altetra.othermodule.helper

import android.util.Log
import com.google.gson.Gson
import com.belnovik.libcore.dbcenter.quick.QuickModelSerializeNameOperator
import com.belnovik.libcore.helper.ModelDealHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.getCoverImage
import com.belnovik.libcore.helper.getImageList
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.util.SafeSPUtils
import com.altetra.othermodule.bean.CacheItemBean
import com.altetra.othermodule.bean.SortBean
import kotlin.concurrent.thread
import com.blankj.utilcode.util.FileUtils

object CacheCalculateHelper {

    private const val TAG = "CacheCalculateHelper"

    /**
     * Gets a name for each row in two steps: it uses the row's modelName, and if that is empty it
     * looks the name up by the row's serialize value. The cover comes from getCoverImage without
     * checking that the file exists. Size and time are read from localSaveFolder. If the block
     * throws, the thread ends and the listener is never called.
     */
    fun startScanModelCreateInfo(listener: (ArrayList<CacheItemBean>) -> Unit) {
        thread {
            //扫描包含已经上传过的
            val localPhotoBeans = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadCurrentWithUploaded(
                UserInfoHelper.getUserInfo().email
            )
            val arrayListOf = arrayListOf<CacheItemBean>()
            localPhotoBeans.forEach {
                CacheItemBean()
                    .apply {
                        cacheName = it.modelName ?: ""
                        if (cacheName.isEmpty()) {
                            cacheName = QuickModelSerializeNameOperator.instance.queryInfo(
                                it.serialize ?: ""
                            )?.modelName ?: ""
                        }
                        cacheItemUrl = it.getCoverImage()
                        cacheSize = FileUtils.getLength(it.localSaveFolder)
                        binderLocalSaveFolder = it.localSaveFolder ?: ""
                        cacheCreateTime = FileUtils.getFileLastModified(it.localSaveFolder)
                    }
                    .let { arrayListOf.add(it) }
            }
            listener(arrayListOf)
        }
    }

    /**
     * Differs from the uploaded scan in two ways. The name lookup is keyed by localSaveFolder
     * instead of serialize. The cover also falls back when its file is missing.
     */
    fun startScanModelDraftInfo(listener: (ArrayList<CacheItemBean>) -> Unit) {
        thread {
            //扫描未上传的草稿
            val localPhotoBeans = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadCurrentWithDraft(
                UserInfoHelper.getUserInfo().email
            )
            val arrayListOf = arrayListOf<CacheItemBean>()
            localPhotoBeans.forEach {
                CacheItemBean()
                    .apply {
                        cacheName = it.modelName ?: ""
                        if (cacheName.isEmpty()) {
                            cacheName = QuickModelSerializeNameOperator.instance.queryInfo(
                                it.localSaveFolder ?: ""
                            )?.modelName ?: ""
                        }
                        // If the cover file is missing, the first entry of getImageList is used
                        // instead. If that list is empty, cacheItemUrl becomes an empty string.
                        cacheItemUrl = if (FileUtils.isFileExists(it.getCoverImage())) {
                            it.getCoverImage()
                        } else {
                            it.getImageList().firstOrNull() ?: ""
                        }
                        cacheSize = FileUtils.getLength(it.localSaveFolder)
                        binderLocalSaveFolder = it.localSaveFolder ?: ""
                        cacheCreateTime = FileUtils.getFileLastModified(it.localSaveFolder)
                    }
                    .let { arrayListOf.add(it) }
            }
            listener(arrayListOf)
        }
    }

    /**
     * Walks the user download root first and then the official root, and returns one combined
     * list. Each child directory becomes one item. A plain file at the top level is deleted from
     * disk while scanning.
     */
    fun startScanModelDownloadInfo(listener: (ArrayList<CacheItemBean>) -> Unit) {
        thread {
            val arrayList = arrayListOf<CacheItemBean>()

            val userDownloadFolder = ModelDealHelper.getUserModelDownloadFolder()
            // 1、用户下载的模型文件夹，以名为 cover 的文件作为缓存item封面
            val folderUserDownload = FileUtils.listFilesInDir(userDownloadFolder)
            Log.d(TAG, "startScanModelFolderAndCalculateSize:" + folderUserDownload.size)
            folderUserDownload.forEach { modelFolderFile ->
                val cacheItem = CacheItemBean()
                if (modelFolderFile.isDirectory) {
                    // Only entries directly inside the model folder are added up with
                    // File.length(), so the contents of nested subfolders are not counted.
                    FileUtils.listFilesInDir(modelFolderFile).forEach { singleFile ->
                        cacheItem.cacheSize += singleFile.length()
                        // Any file whose base name is cover, with any extension, becomes the
                        // cover. If several match, the last one listed wins.
                        if (FileUtils.getFileNameNoExtension(singleFile) == "cover") {
                            cacheItem.cacheItemUrl = singleFile.absolutePath
                        }
                    }
                    // The folder name is treated as the serial for the lookup. The looked-up cover
                    // is used only when no local cover file was found, but the looked-up name
                    // always replaces the current one.
                    QuickModelSerializeNameOperator.instance.queryInfo(modelFolderFile.name)
                        ?.let {
                            if (cacheItem.cacheItemUrl.isEmpty()) {
                                cacheItem.cacheItemUrl = it.imageCoverUrl
                            }
                            cacheItem.cacheName = it.modelName
                        }
                    // When the lookup returns nothing or an empty name, the folder name is shown
                    // instead.
                    if (cacheItem.cacheName.isEmpty()) {
                        cacheItem.cacheName = modelFolderFile.name
                    }
                    //存储序列号
                    cacheItem.binderSerialize = modelFolderFile.name
                    //文件夹的最后修改时间
                    cacheItem.cacheCreateTime = modelFolderFile.lastModified()
                    arrayList.add(cacheItem)
                } else {
                    // Stray files at the top level are deleted here, so this scan also changes the
                    // disk.
                    FileUtils.delete(modelFolderFile)
                }
            }

            val officialDownloadFolder = ModelDealHelper.getOfficialDownloadDataFolder()
            FileUtils.listFilesInDir(officialDownloadFolder).forEach { modelFolderFile ->
                val cacheItem = CacheItemBean()
                if (modelFolderFile.isDirectory) {
                    FileUtils.listFilesInDir(modelFolderFile).forEach { singleFile ->
                        cacheItem.cacheSize += singleFile.length()
                        if (FileUtils.getFileNameNoExtension(singleFile) == "cover") {
                            cacheItem.cacheItemUrl = singleFile.absolutePath
                        }
                    }
                    QuickModelSerializeNameOperator.instance.queryInfo(modelFolderFile.name)
                        ?.let {
                            if (cacheItem.cacheItemUrl.isEmpty()) {
                                cacheItem.cacheItemUrl = it.imageCoverUrl
                            }
                            cacheItem.cacheName = it.modelName
                        }
                    if (cacheItem.cacheName.isEmpty()) {
                        cacheItem.cacheName = modelFolderFile.name
                    }
                    //存储序列号
                    cacheItem.binderSerialize = modelFolderFile.name
                    //文件夹的最后修改时间
                    cacheItem.cacheCreateTime = modelFolderFile.lastModified()
                    // This flag is the only field that differs from the user-folder loop.
                    cacheItem.isOfficialModel = true
                    arrayList.add(cacheItem)
                } else {
                    FileUtils.delete(modelFolderFile)
                }
            }
            listener(arrayList)

        }
    }

    /**
     * The order of the labels matters. sortData picks size for index 1 and name for index 2, and
     * any other label, including Time, sorts by time.
     */
    val arraySortName by lazy { arrayListOf("Time", "Size", "Name") }

    /**
     * If the stored text is not valid JSON for SortBean, the exception is caught and a default
     * SortBean is returned.
     */
    fun getSortBean(): SortBean {
        return try {
            Gson().fromJson(SafeSPUtils.getString("CacheItemSortBean", ""), SortBean::class.java)
        } catch (e: Exception) {
            SortBean()
        }
    }

    /**
     * Replaces the whole stored bean on each call. getSortBean reads it back from the same key.
     */
    fun saveSortBean(isSortAscent: Boolean, sortName: String) {
        SafeSPUtils.putValue("CacheItemSortBean", Gson().toJson(SortBean().apply {
            this.isAscent = isSortAscent
            this.sortName = sortName
        }))
    }

}

/**
 * 按字段排序（排序名称，是否升序）
 */
fun List<CacheItemBean>.sortData(sortBean: SortBean) =
    sortData(sortBean.isAscent, sortBean.sortName)

/**
 * 按字段排序（是否升序，排序名称）
 */
fun List<CacheItemBean>.sortData(
    isSortAscent: Boolean,
    sortName: String
): MutableList<CacheItemBean> {
    // Builds a new sorted list and leaves the receiver unchanged. For example, with isSortAscent
    // false and sortName "Size", items sized 5, 20 and 9 come out as 20, 9, 5. Name sorting uses
    // plain String order, so it is case-sensitive: "Zeta" comes before "apple" when ascending.
    return if (isSortAscent) {
        // 正序
        when (sortName) {
            // 大小优先的，小的排在前面
            CacheCalculateHelper.arraySortName[1] -> sortedBy { it.cacheSize }
            // 名字优先的
            CacheCalculateHelper.arraySortName[2] -> sortedBy { it.cacheName }
            // 时间优先的
            else -> sortedBy { it.cacheCreateTime }
        }
    } else {
        // 倒序
        when (sortName) {
            // 大小优先的，大的排在前面
            CacheCalculateHelper.arraySortName[1] -> sortedByDescending { it.cacheSize }
            // 名字优先的
            CacheCalculateHelper.arraySortName[2] -> sortedByDescending { it.cacheName }
            // 时间优先的
            else -> sortedByDescending { it.cacheCreateTime }
        }
    }.toMutableList()
}
