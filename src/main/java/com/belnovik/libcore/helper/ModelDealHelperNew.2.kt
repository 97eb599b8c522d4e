package com.belnovik.libcore.helper

import android.util.Log

import com.google.gson.Gson
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.dbcenter.ImageGravityInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.room.old.entity.ModelUploadImageStatus

import database.LocalPhotoParamsDbHelper
import database.ModelUploadImageDbHelper

import hh.p0_2

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import m1.a_2

import top.quanotra.mkbaselib.utils.util.EncryptUtils
import top.quanotra.mkbaselib.utils.util.FileIOUtils
import top.quanotra.mkbaselib.utils.util.FileUtils

/**
 * Shared by every helper below. Callers never wait for jobs launched here, so a database write may
 * finish after the function returns.
 */
val ioScope = CoroutineScope(Dispatchers.IO)
val mainScope = CoroutineScope(Dispatchers.Main)

var TAG = "ModelDealHelperNew"

/**
 * 更新任务状态
 */
private fun LocalPhotoParamsEntity.changeStatus(
    uploadImageStatus: ModelUploadImageStatus,
    currentProgress: Long, // 暂时不需要
) {
    // Entities chosen from local files keep their status and are never written back by this
    // helper.
    if (this.isFromLocalChoose) {
        return
    }
    this.currentStatus = uploadImageStatus.code
    ioScope.launch {
        LocalPhotoParamsDbHelper.getInstance().updateLocalPhotoParams(this@changeStatus)
    }
}

/**
 * 创建模型封面🖼️
 */
fun LocalPhotoParamsEntity.createCoverImage(coverImage: String) {
    // Locally chosen models only get the flag and the model info update. The cover is not added to
    // the MD5 map and nothing is re-saved.
    if (this.isFromLocalChoose) {
        this.createCoverImage = true
        ModelDealHelperNew.updateModelInfo(this)
        return
    }
    // 将封面添加到文件结构中去,但是不上传封面 md5修改
    this.fileMD5Bean?.fileMD5Map?.let {
        // The cover goes into the file structure with its MD5 but is not uploaded.
        // getCanUploadList and photoCount filter it out again.
        it[coverImage] =
            FileSaveKeyBean(
                filePath = coverImage,
                isAutoPhoto = false,
                fileMD5 = EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(coverImage))
            )
    }
    this.createCoverImage = true
    this.checkFileAndSafeSave()
    ModelDealHelperNew.updateModelInfo(this)
}

/**
 * 上传中断
 */
fun LocalPhotoParamsEntity.uploadInterrupted(pauseProgress: Long = 0) {
    this.changeStatus(ModelUploadImageStatus.UPLOAD_INTERRUPTED, pauseProgress)
}

/**
 * 上传成功
 */
fun LocalPhotoParamsEntity.uploadSuccess() {
    // 直接修改为 上传成功
    this.currentStatus = ModelUploadImageStatus.UPLOAD_SUCCESS.code
    // currentStatus is already set synchronously above. changeStatus then starts its own IO job
    // for the database write.
    ioScope.launch {
        this@uploadSuccess.changeStatus(ModelUploadImageStatus.UPLOAD_SUCCESS, 0)
    }
}

/**
 * 删除照片
 */
fun LocalPhotoParamsEntity.deletePic(pic: String) {
    // Any exception in the lookup, file delete or save is swallowed, and the rest of the steps are
    // skipped.
    runCatching {
        Log.d(
            "LocalPhotoParams.deletePic",
            "deletePic: 删除前 -> ${this.fileMD5Bean.fileCounts}"
        )
        fileMD5Bean.apply {
            // An explicit iterator lets the entry be removed while looping.
            val itr = fileMD5Map?.entries?.iterator()
            while (itr?.hasNext() == true) {
                val k = itr.next().key
                if (k == pic) {
                    itr.remove()
                    // fileCounts drops only when a key actually matched, so deleting an unknown
                    // path leaves the count unchanged.
                    fileCounts -= 1
                    break
                }
            }
        }
        Log.d("LocalPhotoParams.deletePic", "deletePic: 需要删除的key -> $pic")
        FileUtils.delete(pic)
        this@deletePic.checkFileAndSafeSave()
        ioScope.launch {
            // 删除上传记录
            ModelUploadImageDbHelper.getInstance().deleteUploadImage(
                this@deletePic.username.toString(),
                this@deletePic.localSaveFolder.toString(),
                pic
            )
            Log.d(
                "LocalPhotoParams.deletePic",
                "deletePic: 删除后 -> ${this@deletePic.fileMD5Bean?.fileCounts}"
            )
            ModelDealHelperNew.updateModelInfo(this@deletePic)
            update()
        }
    }
}

/**
 * 删除多张照片
 */
fun LocalPhotoParamsEntity.deletePic(result: ArrayList<String>) {
    Log.d(
        "LocalPhotoParams.deletePic",
        "deletePic: 删除前 -> ${this.fileMD5Bean.fileCounts}"
    )
    // 删除本地文件结构
    for (pic in result) {
        Log.d("LocalPhotoParams.deletePic", "deletePic: 需要删除的key -> $pic")
        this.fileMD5Bean.fileMD5Map?.remove(pic)
        FileUtils.delete(pic)
        // One delete job is launched per picture and none is awaited before updateModelInfo below.
        ioScope.launch {
            ModelUploadImageDbHelper.getInstance()
                .deleteUploadImage(username.toString(), localSaveFolder.toString(), pic)
        }
    }
    this.checkFileAndSafeSave()
    Log.d(
        "LocalPhotoParams.deletePic",
        "deletePic: 删除后 -> ${this.fileMD5Bean.fileCounts}"
    )
    ModelDealHelperNew.updateModelInfo(this)
}

/**
 * 可以上传的图片结构
 */
fun LocalPhotoParamsEntity.getCanUploadList(relative: Boolean) =
    mutableListOf<String>().apply {
        if (this@getCanUploadList.isFromLocalChoose) {
            // If fileList cannot be parsed, the result is an empty list rather than an error.
            try {
                a_2.n(
                    this@getCanUploadList.fileList,
                    String::class.java
                )?.forEach { s ->
                    this.add(File(s).name)
                }
            } catch (e: Exception) {
                // 解析失败则忽略
            }
        } else {
            fileMD5Bean.fileMD5Map?.forEach {
                // JSON files and the exact cover path are excluded. With relative set, each path
                // is made relative to localSaveFolder.
                if (!it.key.endsWith(".json")
                    && it.key != ModelDealHelperNew.getCoverImagePath(localSaveFolder.toString())
                ) {
                    if (relative) {
                        var relativePath = p0_2.z4(it.key, localSaveFolder.toString())
                        this.add(relativePath)
                        Log.d(TAG, "getCanUploadList: $relativePath")
                    } else {
                        this.add(it.key)
                    }
                }
            }
        }
    }

/**
 * 获取图片数量: [0] 非自动拍摄的图片, [1] 自动拍摄的图片
 */
fun LocalPhotoParamsEntity.photoCount(): ArrayList<Int> {
    // Returns [manual, auto]. For example, 3 manual, 2 auto, one .json and a cover.jpg give [3,
    // 2].
    val nTuple = arrayOf(0, 0)
    val result = arrayListOf(*nTuple)
    // 非自动拍摄的图片
    var counts = 0
    // 自动拍摄的图片
    var iC = 0
    this.fileMD5Bean?.fileMD5Map?.let {
        for ((_, value) in it.entries) {
            // 过滤掉json和封面
            if (!value.filePath.endsWith(".json") && !value.filePath.endsWith("cover.jpg")) {
                if (value.isAutoPhoto) {
                    iC += 1
                } else {
                    counts += 1
                }
            }
        }
    }
    result[0] = counts
    result[1] = iC
    return result
}

/**
 * 获取图片列表
 */
fun LocalPhotoParamsEntity.getImageList(): List<String> {
    val list = mutableListOf<String>()
    fileMD5Bean.fileMD5Map?.let {
        it.entries.forEach { (key, _) ->
            // 去除封面和json文件
            if (!key.endsWith("cover.jpg")
                && !key.endsWith(".json")
            ) {
                list.add(key)
            }
        }
    }
    //这里移除冲突文件
    //这里排序
    return list.distinct().sorted()
}

/**
 * 获取封面路径
 */
fun LocalPhotoParamsEntity.getCoverImage() =
    ModelDealHelperNew.getCoverImagePath(localSaveFolder.toString())

/**
 * 获取重力json文件
 */
fun LocalPhotoParamsEntity.getGravityInfoJsonFile() =
    ModelDealHelperNew.getGravityJsonFilePath(localSaveFolder.toString())

/**
 * 更新重力文件
 */
fun LocalPhotoParamsEntity.gravityUpdate() {
    if (!this.isFromLocalChoose) {
        ioScope.launch {
            //获取到上传成功的对象
            val list =
                ModelUploadImageDbHelper.getInstance()
                    .getUploadImageList(username.toString(), localSaveFolder.toString())
            Log.d("liup", "gravityUpdate: 上传的列表图片大小为 -> " + list.size)
            //拼接路径
            val path = ModelDealHelperNew.getGravityJsonFilePath(localSaveFolder.toString())
            //重新组装新的数组
            val list2 = mutableListOf<ImageGravityInfo>()
            list.forEach {
                // Each uploaded row holds its gravity as a JSON string. The file is rewritten from
                // scratch with the whole list, not appended to.
                list2.add(Gson().fromJson(it.gravityVectorInfo, ImageGravityInfo::class.java))
            }
            Log.d("liup", "gravityUpdate: " + list2.size)
            //直接写入文件
            FileIOUtils.writeFileFromString(path, Gson().toJson(list2), false)

            //更新md5值
            fileMD5Bean.fileMD5Map?.let {
                it[path] =
                    FileSaveKeyBean(
                        filePath = path,
                        isAutoPhoto = false,
                        fileMD5 = EncryptUtils.encryptMD5ToString(
                            FileUtils.getFileMD5(path)
                        )
                    )
            }
        }
        // These run as soon as the job is launched, without waiting for the gravity file or its
        // MD5 entry written above.
        this.checkFileAndSafeSave()
        ModelDealHelperNew.updateModelInfo(this)
    } else {
        Log.d("liup", "gravityUpdate: 从本地选择，不予更新gravity文件支持")
    }
}

/**
 * 记录新拍摄的照片及其重力信息
 */
fun LocalPhotoParamsEntity.takeNewPhotoWithGravity(
    imageGravityInfo: ImageGravityInfo,
    isAutoPhoto: Boolean,
    clear: Boolean = false,
    token: Int,
) {
    // An empty picName is ignored, so no map entry and no database record are created.
    if (imageGravityInfo.picName.isEmpty()) {
        return
    }
    // The MD5 is read from the full path before picName is cut down to the bare file name. The map
    // key keeps the full path, while the database record gets only the name.
    this.fileMD5Bean.fileMD5Map[imageGravityInfo.picName] =
        FileSaveKeyBean(
            filePath = imageGravityInfo.picName,
            isAutoPhoto = isAutoPhoto,
            fileMD5 = EncryptUtils.encryptMD5ToString(
                FileUtils.getFileMD5(
                    imageGravityInfo.picName
                )
            )
        )
    //清洗路径
    imageGravityInfo.picName = FileUtils.getFileName(imageGravityInfo.picName)
    this.useMModeTakeShoot = clear
    ModelDealHelperNew.saveModelImageUploadInfoToDB(this, imageGravityInfo, token)
}



/**
 * 从草稿中重新读取数据
 */
fun LocalPhotoParamsEntity.update() {
    var bean: LocalPhotoParamsEntity? = this
    var path = this.localSaveFolder
    ioScope.launch {
        kotlin.runCatching {
            bean = ModelDealHelperNew.getCurrentWithDraft(path.toString())
            Log.i(TAG, "update: 更新后的数据:" + a_2.R(bean))
        }
    }
}
