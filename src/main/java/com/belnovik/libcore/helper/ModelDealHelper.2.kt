package com.belnovik.libcore.helper

import android.util.Log

import com.alibaba.fastjson.JSONArray
import com.google.gson.Gson
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.dbcenter.ImageGravityInfo
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam
import com.belnovik.libcore.dbcenter.param.ModelUploadImageStatus
import com.belnovik.libcore.dbcenter.quick.QuickModelUploadImageOperator

import java.io.File

import top.quanotra.mkbaselib.utils.util.EncryptUtils
import top.quanotra.mkbaselib.utils.util.FileIOUtils
import top.quanotra.mkbaselib.utils.util.FileUtils

/**
 *   建模数据处理工具集合
 */

// =========== 建模中照片拍摄 ===========

/**
 * @param isAutoTakePhoto 证明是否是自动拍摄还是手动补拍
 */
fun LocalPhotoParams.takeNewPhotoWithGravity(
    imageGravityInfo: ImageGravityInfo,
    isAutoTakePhoto: Boolean,
    isUseMModeTake: Boolean = false,
) {
    if (imageGravityInfo.picName.isEmpty()) return
    // The key and checksum use the full path, so this must run before picName is cut to a bare
    // file name two lines below.
    fileMD5Bean.fileMD5Map[imageGravityInfo.picName] = FileSaveKeyBean(
        imageGravityInfo.picName,
        isAutoTakePhoto,
        EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(imageGravityInfo.picName))
    )
    // From here on the gravity info keeps only the file name, and that is what goes to the upload
    // table.
    imageGravityInfo.picName = FileUtils.getFileName(imageGravityInfo.picName)
    isUseMModeTakeShoot = isUseMModeTake
    ModelDealHelper.saveModelImageUploadInfoToDB(this, imageGravityInfo)
}

/**
 * 获取拍摄照片数，自动 + 手动
 *
 * @return [0] -> 手动拍摄照片数 [1] -> 自动拍摄照片数
 */
fun LocalPhotoParams.photoCount(): ArrayList<Int> {
    val arr = arrayListOf(0, 0)
    fileMD5Bean.fileMD5Map.forEach {
        // The cover image and JSON files share the same map, so they are left out of both counts.
        // Example: 3 automatic shots, 2 manual shots, plus the gravity JSON and cover gives [2,
        // 3].
        if (!it.value.filePath.endsWith(".json") && !it.value.filePath.endsWith("cover.jpg")) {
            if (it.value.isAutoPhoto) {
                arr[1] += 1
            } else {
                arr[0] += 1
            }
        }
    }
    return arr
}

fun LocalPhotoParams.getCoverImage(): String {
    return ModelDealHelper.getCoverImagePath(localSaveFolder)
}

fun LocalPhotoParams.getGravityInfoJsonFile(): String {
    return ModelDealHelper.getGravityJsonFilePath(localSaveFolder)
}

fun LocalPhotoParams.deletePic(result: ArrayList<String>) {
    val tag = "LocalPhotoParams.deletePic"
    Log.d(tag, "deletePic: 删除前 -> ${fileMD5Bean.fileCounts}")
    result.forEach {
        Log.d(tag, "deletePic: 需要删除的key -> $it")
        fileMD5Bean.fileMD5Map.remove(it)
        FileUtils.delete(it)
        QuickModelUploadImageOperator.getInstance().deleteImages(
            username,
            localSaveFolder,
            it
        )
    }
    // Saved once, after every key has been removed from the map, the disk and the upload table.
    checkFileAndSafeSave()
    Log.d(tag, "deletePic: 删除后 -> ${fileMD5Bean.fileCounts}")
    ModelDealHelper.updateModelInfo(this@deletePic)
}


fun LocalPhotoParams.deletePic(pic: String) {
    val tag = "LocalPhotoParams.deletePic"
    Log.d(tag, "deletePic: 删除前 -> ${fileMD5Bean.fileCounts}")
    fileMD5Bean.fileMD5Map.remove(pic)
    FileUtils.delete(pic)
    Log.d(tag, "deletePic: 需要删除的key -> $pic")
    checkFileAndSafeSave()
    QuickModelUploadImageOperator.getInstance().deleteImages(
        username,
        localSaveFolder,
        pic
    )
    Log.d(tag, "deletePic: 删除后 -> ${fileMD5Bean.fileCounts}")
    ModelDealHelper.updateModelInfo(this)
}

fun LocalPhotoParams.update() {
    ModelDealHelper.queryCurrentDraftInfo(localSaveFolder, username)?.let {
        isCreateCoverImage = it.isCreateCoverImage
        pathMD5 = it.pathMD5
        // The map is cleared before copying, so entries removed in the stored draft do not stay
        // behind. If no draft is found, nothing changes.
        fileMD5Bean.fileMD5Map.clear()
        fileMD5Bean.fileMD5Map.putAll(it.fileMD5Bean.fileMD5Map)
        modelName = it.modelName
        tagId = it.tagId
        currentStatus = it.currentStatus
        serialize = it.serialize
        fileList = it.fileList
        fileFormatSelectedId = it.fileFormatSelectedId
        modelQualitySelectedName = it.modelQualitySelectedName
        isReprocessed = it.isReprocessed
        isAgreeReprocess = it.isAgreeReprocess
        isUploadTakePhotoEvent = it.isUploadTakePhotoEvent
        isSaved = it.isSaved
        createVersion = it.createVersion
        isUseMModeTakeShoot = it.isUseMModeTakeShoot
        checkFileAndSafeSave()
    }
}

fun LocalPhotoParams.getImageList(): MutableList<String> {
    val newList = mutableListOf<String>()
    fileMD5Bean.fileMD5Map.entries.forEach {
        if (!it.key.endsWith("cover.jpg") && !it.key.endsWith(".json")) {
            newList.add(it.key)
        }
    }
    // Keys are collected in map order and then reversed before they are returned.
    return newList.reversed().toMutableList()
}

fun LocalPhotoParams.gravityUpdate() {
    val TAG = javaClass.simpleName
    if (!isFromLocalChoose) {
        val uploadInfo = QuickModelUploadImageOperator.getInstance().loadModelImageList(
            username, localSaveFolder
        )
        Log.d(TAG, "gravityUpdate: 上传的列表图片大小为 -> ${uploadInfo.size}")
        val gravityJsonFilePath = ModelDealHelper.getGravityJsonFilePath(localSaveFolder)
        val list = arrayListOf<ImageGravityInfo>()
        uploadInfo.forEach {
            list.add(Gson().fromJson(it.gravityVectorInfo, ImageGravityInfo::class.java))
        }
        Log.d(TAG, "gravityUpdate: ${list.size}")
        // The JSON is rebuilt from the upload records and overwrites the old file, so deleted
        // shots drop out of it.
        FileIOUtils.writeFileFromString(gravityJsonFilePath, Gson().toJson(list), false)
        // The checksum is taken after writing, so it matches the new file contents.
        fileMD5Bean.fileMD5Map[gravityJsonFilePath] = FileSaveKeyBean(
            gravityJsonFilePath,
            false,
            EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(gravityJsonFilePath))
        )
        checkFileAndSafeSave()
        ModelDealHelper.updateModelInfo(this)
    } else {
        Log.d(TAG, "gravityUpdate: 从本地选择，不予更新gravity文件支持")
    }
}

fun LocalPhotoParams.localChoose(list: ArrayList<String>) {
    fileList = Gson().toJson(list)
    ModelDealHelper.updateModelInfo(this)
}


// ========== 图片上传 ===========

fun ModelUploadImageParam.uploadInterrupted(uploadedBytes: Long = 0) {
    changeStatus(
        ModelUploadImageStatus.UPLOAD_INTERRUPTED,
        uploadedBytes
    )
}

fun ModelUploadImageParam.uploadSuccess() {
    // The status is set here before changeStatus runs, so a locally selected image still shows
    // success in memory even though changeStatus returns early and saves nothing.
    currentStatus = ModelUploadImageStatus.UPLOAD_SUCCESS.code
    changeStatus(ModelUploadImageStatus.UPLOAD_SUCCESS, 0)
}

private fun ModelUploadImageParam.changeStatus(
    status: ModelUploadImageStatus,
    uploadedBytesInfo: Long,
) {
    // Locally selected images never change status or write upload records.
    if (isLocalSelectedImage) return
    currentStatus = status.code
    uploadBytes = uploadedBytesInfo
    QuickModelUploadImageOperator.getInstance().saveData(this)
}

fun LocalPhotoParams.createCoverImage(coverImage: String) {
    // Local choices only set the flag; the cover is not added to the checksum map.
    if (isFromLocalChoose) {
        isCreateCoverImage = true
        ModelDealHelper.updateModelInfo(this)
    } else {
        fileMD5Bean.fileMD5Map[coverImage] = FileSaveKeyBean(
            coverImage, false,
            EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(coverImage))
        )
        isCreateCoverImage = true
        checkFileAndSafeSave()
        ModelDealHelper.updateModelInfo(this)
    }
}

fun LocalPhotoParams.getCanUploadList(isRemovePrefix: Boolean): List<String> {
    val list = mutableListOf<String>()
    // Local choices return bare file names whatever isRemovePrefix is.
    if (isFromLocalChoose) {
        try {
            val array = JSONArray.parseArray(this.fileList, String::class.java)
            array.forEach {
                list.add(File(it).name)
            }
        } catch (e: Exception) {
            // 解析失败时返回已收集的文件
        }
    } else {
        fileMD5Bean.fileMD5Map.forEach {
            // The cover is matched here by its exact path, while other functions match any key
            // ending in cover.jpg.
            if (!it.key.endsWith(".json") && it.key != ModelDealHelper.getCoverImagePath(localSaveFolder)) {
                if (isRemovePrefix) {
                    // Example: folder "/a/b" and key "/a/b/1.jpg" give "/1.jpg".
                    val result = it.key.removePrefix(localSaveFolder)
                    list.add(result)
                    Log.d("TAG", "getCanUploadList: $result")
                } else {
                    list.add(it.key)
                }
            }
        }
    }
    return list
}
