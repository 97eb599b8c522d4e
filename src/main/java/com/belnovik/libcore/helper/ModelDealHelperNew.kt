/*
 * Builds the on-disk folder layout for user, official and downloaded 3D-model data, and runs the
 * lifecycle of a local model draft stored as a LocalPhotoParamsEntity row through AppDatabase.
 * PathHelper composes every folder from the app's internal files path plus UserModels. The
 * companion object builds on those paths to create a draft (folder, optional gravity.json,
 * database row), check its files against the recorded MD5 map, make a cover before upload, clone a
 * draft for reprocessing and delete drafts. The extension functions at the bottom keep the
 * entity's fileMD5Map, gravity.json and the upload-image table in step, and most of them save the
 * row after each change. Several push database work onto the shared ioScope, so those writes
 * finish after the call returns and can interleave with later calls on the same entity.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import com.google.gson.Gson
import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.dbcenter.FileMD5Bean
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.dbcenter.ImageGravityInfo
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.old.entity.ModelUploadImageParamEntity
import top.quanotra.mkbaselib.compress.Luban
import top.quanotra.mkbaselib.compress.OnCompressListener
import top.quanotra.mkbaselib.log.MKLog
import top.quanotra.mkbaselib.utils.RandomUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.belnovik.libcore.util.TypeUtils
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.base.ext.createTime
import com.belnovik.libcore.room.old.entity.ModelUploadImageStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Holds no instance state; callers use the nested PathHelper object, the ModelDownloadPathType
 * enum and the companion object.
 */
class ModelDealHelperNew {

    /**
     * String builders for folder paths. Every returned folder ends with File.separator, so callers
     * append a file name directly, as getGravityJsonFilePath and getCoverImagePath do. Only
     * createUserModelDownloadPath creates a directory; the others just compose strings.
     */
    object PathHelper {

        /**
         * Length of the random suffix placed after the millisecond timestamp, so two folders made
         * in the same millisecond are unlikely to share a name.
         */
        private var pathLastNameRandomLength = 32

        /**
         * 返回以时间戳命名的用户创建数据存放路径
         */
        fun createUserModelSerializeFolder(user: String): String {
            val sb = StringBuilder()
            sb.append(createUserPrivateDataFolder(user))
            sb.append("ModelForCreate4")
            sb.append(File.separator)
            // Folder name is the current time as yyyy_MM_dd_HH_mm_ss_SSS, an underscore, then 32
            // random characters, giving
            // <files>/UserModels/User_<email>/ModelForCreate4/<timestamp>_<32 chars>/. The
            // directory itself is not created here; modelCreate does that.
            sb.append("${System.currentTimeMillis().createTime("yyyy_MM_dd_HH_mm_ss_SSS")}_${
                RandomUtils.INSTANCE.randomLengthNormal(pathLastNameRandomLength)
            }")
            sb.append(File.separator)
            return sb.toString()
        }

        fun createUserModelDraftFolder(user: String): String {
            val sb = StringBuilder()
            sb.append(createUserPrivateDataFolder(user))
            sb.append("ModelForDraft")
            sb.append(File.separator)
            // Same naming scheme as createUserModelSerializeFolder, but under ModelForDraft; no
            // directory is created.
            sb.append("${System.currentTimeMillis().createTime("yyyy_MM_dd_HH_mm_ss_SSS")}_${
                RandomUtils.INSTANCE.randomLengthNormal(pathLastNameRandomLength)
            }")
            sb.append(File.separator)
            return sb.toString()
        }

        /**
         * 返回  User_ + 邮箱账号的文件存放路径（私有路径）
         */
        fun createUserPrivateDataFolder(email: String): String {
            val sb = StringBuilder()
            sb.append(PathUtils.getInternalAppFilesPath())
            sb.append(File.separator)
            sb.append("UserModels")
            sb.append(File.separator)
            // An empty email maps to the single User_GuestUser folder, so every signed-out session
            // shares it. Any other value is used verbatim as one path segment.
            sb.append("User_" + if (email.isEmpty()) "GuestUser" else email)
            sb.append(File.separator)
            return sb.toString()
        }

        /**
         * @param type 0 : 用户下载模型	1 : 官方下载模型
         * 存放下载解压后的模型
         * 返回对应的模型文件夹路径，类型不符时返回空字符串
         */
        fun createUserModelDownloadPath(email: String, type: Int, modelSerialize: String): String {
            // Type 0 nests the folder under the user's private folder and type 1 under the
            // official folder. Both create the directory (ignoring the createOrExistsDir result)
            // and return it with a trailing separator. Any other type returns an empty string, so
            // ModelDownloadPathType.getFilePath would then yield only the bare file name.
            return when (type) {
                0 -> {
                    val promptFolder: String =
                        createUserPrivateDataFolder(email) + "ModelForDownload" + File.separator + modelSerialize + File.separator
                    FileUtils.createOrExistsDir(promptFolder)
                    promptFolder
                }
                1 -> {
                    val promptFolder: String =
                        createOfficialDataFolder() + "ModelForDownload" + File.separator + modelSerialize + File.separator
                    FileUtils.createOrExistsDir(promptFolder)
                    promptFolder
                }
                else -> {
                    ""
                }
            }
        }

        /**
         * Expects localSaveFolder to end with a separator, as the PathHelper folder builders
         * produce; no separator is inserted between folder and file name.
         */
        fun getGravityJsonFilePath(localSaveFolder: String): String {
            return localSaveFolder + "gravity.json"
        }

        fun getCoverImagePath(localSaveFolder: String): String {
            return localSaveFolder + "cover.jpg"
        }

        /**
         * @return 返回 UserModels + 0_KIRI_READ_ONLY 路径
         */
        fun createOfficialDataFolder(): String {
            // User-independent folder for official models. Unlike createUserPrivateDataFolder it
            // takes no email, so every account resolves to the same path.
            val sb = StringBuilder()
            sb.append(PathUtils.getInternalAppFilesPath())
            sb.append(File.separator)
            sb.append("UserModels")
            sb.append(File.separator)
            sb.append("0_KIRI_READ_ONLY")
            sb.append(File.separator)
            return sb.toString()
        }
    }

    @Keep
    enum class ModelDownloadPathType(private val downloadName: String) {

        COVER("cover.jpg"),
        OBJ("3DModel.obj"),
        TEXTURE("3DModel.jpg"),
        MTL("3DModel.mtl"),
        SHARE("share.jpg"),
        PREVIEW("preview.png");

        /**
         * Goes through createUserModelDownloadPath, which creates the folder as a side effect,
         * then appends the file name. For example, OBJ with type 1 and serialize S gives
         * <files>/UserModels/0_KIRI_READ_ONLY/ModelForDownload/S/3DModel.obj.
         */
        fun getFilePath(email: String, downloadType: Int, modelSerialize: String): String {
            return PathHelper.createUserModelDownloadPath(
                email,
                downloadType,
                modelSerialize
            ) + downloadName
        }

        /**
         * Returns the same folder for every constant; downloadName is not used here.
         */
        fun getFileFolderPath(email: String, downloadType: Int, modelSerialize: String): String {
            return PathHelper.createUserModelDownloadPath(
                email,
                downloadType,
                modelSerialize
            )
        }
    }

    companion object {
        /**
         * Tag for the companion's own logging. The top-level TAG further down is a separate
         * variable; inside the companion this one takes precedence.
         */
        internal val TAG: String = ModelDealHelperNew::class.java.simpleName
        const val MODEL_ROOT_FOLDER = "UserModels"

        /**
         * 获取用户下载的模型路径
         */
        fun getUserModelDownloadFolder(email: String = UserInfoHelper.userNameForCreateData): String {
            // The default email is read from UserInfoHelper at each call. Unlike
            // createUserModelDownloadPath, the folder is not created.
            val sb = StringBuilder()
            sb.append(PathHelper.createUserPrivateDataFolder(email))
            sb.append("ModelForDownload")
            sb.append(File.separator)
            return sb.toString()
        }

        /**
         * 代表完全私有化存储的用户文件
         */
        fun getUserOneFolder(email: String = UserInfoHelper.userNameForCreateData): String =
            PathHelper.createUserPrivateDataFolder(email)

        /**
         * 获取官方模型下载路径
         */
        fun getOfficialDownloadDataFolder(): String {
            val sb = StringBuilder()
            // Parent folder of the type-1 folders that createUserModelDownloadPath produces.
            sb.append(PathHelper.createOfficialDataFolder())
            sb.append("ModelForDownload")
            sb.append(File.separator)
            return sb.toString()
        }

        /**
         * 获取本地的陀螺仪信息文件路径
         */
        fun getGravityJsonFilePath(localSaveFolder: String): String =
            PathHelper.getGravityJsonFilePath(localSaveFolder)

        /**
         * 获取模型的封面图路径
         */
        fun getCoverImagePath(localSaveFolder: String): String =
            PathHelper.getCoverImagePath(localSaveFolder)

        /**
         * 判断草稿文件是否被篡改 ： true 是正确 ， false 是篡改
         */
        fun isModelCheckedPass(modelInfo: LocalPhotoParamsEntity): Boolean {
            // Returns true only when the folder's entry count equals fileCounts and every listed
            // file has an entry in fileMD5Map, keyed by absolute path, whose stored MD5 matches a
            // fresh hash. Any exception yields false and is reported as SecurityCheckType.Other.
            // Examples are a missing folder, where listFiles returns null and .size throws, and an
            // unparsable pathMD5.
            try {
                Log.d(TAG, "isDraftFileCorrectly: " + modelInfo.pathMD5)
                // listFiles returns only the folder's direct children; nothing in nested folders
                // is examined.
                val localPhotoFiles = File(modelInfo.localSaveFolder).listFiles()
                val md5Bean = Gson().fromJson(modelInfo.pathMD5, FileMD5Bean::class.java)
                //文件夹内文件数量是否符合
                if (md5Bean.fileCounts == localPhotoFiles.size) {
                    // 每个文件是否被修改
                    localPhotoFiles.forEach { file ->
                        if (!getFileInMap(file, md5Bean.fileMD5Map)) {
                            Log.d(TAG, "isDraftFileCorrectly: 文件 ${file.name}被修改")
                            SensorsHelper.eventSecurityCheck(
                                SecurityCheckType.ImageModified,
                                "文件 ${file.name}被修改"
                            )
                            // Stops at the first unknown or changed file, so only that one file is
                            // reported.
                            return false
                        }
                    }
                    return true
                } else {
                    // A count mismatch always ends in false. The steps below only decide which
                    // ImageCountNotMatch events are sent before returning.
                    Log.d(TAG, "isDraftFileCorrectly: 文件被删除、或者增加")
                    // Set when any recorded file cannot be found in the listing. Only when no
                    // recorded file is missing does the second pass report listed entries that
                    // have no MD5 record.
                    var flag = false
                    // Serialises the File array with fastjson and parses it back into a JSONArray,
                    // which both loops below search for the map's path keys.
                    val imageOrder = JSON.parseArray(JSON.toJSONString(localPhotoFiles))
                    md5Bean.fileMD5Map.entries.forEach {
                        val index = imageOrder.indexOf(it.key)
                        if (index == -1) {
                            SensorsHelper.eventSecurityCheck(
                                SecurityCheckType.ImageCountNotMatch,
                                "MD5中的文件${it.key}被删除"
                            )
                            flag = true
                        }
                    }
                    if (!flag) {
                        imageOrder.forEach {
                            if (!md5Bean.fileMD5Map.containsKey(it)) {
                                SensorsHelper.eventSecurityCheck(
                                    SecurityCheckType.ImageCountNotMatch,
                                    "文件 ${it}被删除"
                                )
                            }
                        }
                    }
                    // 文件数量不对
                    return false
                }

            } catch (t: Throwable) {
                SensorsHelper.eventSecurityCheck(
                    SecurityCheckType.Other,
                    t.toString()
                )
                Log.d(TAG, "isDraftFileCorrectly: $t")
            }
            return false
        }

        /**
         * The lookup uses the absolute path, so map keys must be stored as absolute paths. The
         * comparison uses the same encryptMD5ToString(getFileMD5(...)) form that every writer in
         * this code uses. An unknown file and a hash mismatch both return false.
         */
        private fun getFileInMap(key: File, map: MutableMap<String, FileSaveKeyBean>): Boolean {
            val bean = map[key.absolutePath]
            if (bean != null) {
                return bean.fileMD5 == EncryptUtils.encryptMD5ToString(
                    FileUtils.getFileMD5(
                        key
                    )
                )
            }
            return false
        }

        /**
         * Creates a draft: a fresh timestamped folder and a LocalPhotoParamsEntity with status 0,
         * isSaved true and the current app version code. For shot drafts it also writes
         * gravity.json holding one default ImageGravityInfo. After saving, the row is read back by
         * folder and UserInfoHelper.userInfo.email rather than the user argument. When the two
         * differ the lookup may miss, and the in-memory entity is returned instead.
         */
        private fun modelCreate(user: String, isLocalChoose: Boolean): LocalPhotoParamsEntity {
            val localSaveFilePath = PathHelper.createUserModelSerializeFolder(user)
            FileUtils.createOrExistsDir(localSaveFilePath)
            val localPhotoParams = LocalPhotoParamsEntity()
            try {
                // Second directory attempt after createOrExistsDir; its result and any exception
                // are ignored, and the log below records whether the folder exists.
                File(localSaveFilePath).mkdir()
            } catch (ex: Throwable) {

            }
            Log.i(
                TAG,
                "modelCreate: 创建模型时,新建的目录:" + File(localSaveFilePath).exists() + ",path:" + localSaveFilePath
            )
            localPhotoParams.localSaveFolder = localSaveFilePath
            localPhotoParams.currentStatus = 0
            localPhotoParams.username = user
            localPhotoParams.createTime = System.currentTimeMillis()
            localPhotoParams.isFromLocalChoose = isLocalChoose
            localPhotoParams.isSaved = true
            localPhotoParams.createVersion = AppUtils.getAppVersionCode()
            localPhotoParams.isUploadTakePhotoEvent = false
            //创建陀螺仪信息
            if (!isLocalChoose) {
                val gravityFilePath = PathHelper.getGravityJsonFilePath(localSaveFilePath)
                val mutableListOf = mutableListOf<ImageGravityInfo>()
                mutableListOf.add(ImageGravityInfo())
                FileUtils.createOrExistsFile(gravityFilePath)
                FileIOUtils.writeFileFromString(gravityFilePath, Gson().toJson(mutableListOf), false)
                // Registers gravity.json under its full path so isModelCheckedPass accepts it.
                // checkFileAndSafeSave follows, as it does after every map change in this code.
                localPhotoParams.getFileMD5Bean()?.fileMD5Map?.put(
                    gravityFilePath,
                    FileSaveKeyBean(
                        gravityFilePath,
                        false,
                        EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(gravityFilePath))
                    )
                )
                localPhotoParams.checkFileAndSafeSave()
            }
            try {
                // ModelContent.localPhotoParams is set twice: first to the entity before saving,
                // then to the copy read back from the database. Failures of either assignment are
                // swallowed.
                ModelContent.localPhotoParams = localPhotoParams
            } catch (t: Throwable) {

            }
            AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().saveData(localPhotoParams)
            val modelNewInfo = queryCurrentDraftInfo(
                localPhotoParams.localSaveFolder.toString(),
                UserInfoHelper.userInfo.email
            )
            try {
                ModelContent.localPhotoParams = modelNewInfo
            } catch (t: Throwable) {

            }
            return modelNewInfo ?: localPhotoParams
        }

        /**
         * 上传前删除已有封面，并用第一张图片生成新的封面图
         */
        fun checkBeforeUpload(
            context: Context,
            modelInfo: LocalPhotoParamsEntity,
            loadFailed: () -> Unit,
            loadSuccess: (coverSize: Long) -> Unit
        ) {

            // Deletes any existing cover through deletePic, which also drops its MD5 entry and
            // queues removal of its upload-image row. Any failure is ignored, so a draft without a
            // cover carries on.
            val coverImagePath = PathHelper.getCoverImagePath(modelInfo.localSaveFolder.toString())
            //生成压缩文件,删除已有预览图
            runCatching {
                modelInfo.deletePic(coverImagePath)
                modelInfo.update()
            }
            val paths: MutableList<String> = mutableListOf()

            // Source images come from fileList, a JSON string array, for locally chosen drafts,
            // and from the MD5 map keys minus .json entries for shot drafts. In the map case the
            // cover source is whichever image the map's iteration yields first.
            val result = runCatching {
                if (modelInfo.isFromLocalChoose) {
                    JSON.parseArray(modelInfo.fileList, String::class.java)
                        .forEach {
                            paths.add(it)
                        }
                } else {
                    modelInfo.getFileMD5Bean()?.fileMD5Map?.forEach { (path, _) ->
                        if (!path.endsWith(".json")) {
                            paths.add(path)
                        }
                    }
                }
                // An empty list makes paths[0] throw; runCatching turns that into the loadFailed
                // call at the end of this method.
                val firstPath = paths[0]
                Log.d(TAG, "checkBeforeUpload: 路径为 -> $firstPath")
                Log.i(TAG, "checkBeforeUpload: savelocal ->:" + modelInfo.localSaveFolder)
                // Luban compresses the first image. The outcome reaches the caller through the
                // listener's onSuccess or onError; result below only captures exceptions thrown
                // while building or starting the request.
                Luban.with(context)
                    .load(firstPath)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(index: Int, compressFile: File) {
                            Log.i(TAG, "onSuccess: ")
                            try {
                                Log.d(TAG, "onSuccess: " + compressFile.absoluteFile)
                                val toFile = File(coverImagePath)
                                // 检查是否为HEIC/HEIF格式
                                val extension = compressFile.extension.lowercase(Locale.getDefault())
                                // HEIC/HEIF output is re-encoded as JPEG so cover.jpg holds JPEG
                                // data. Other formats are copied byte for byte and keep their own
                                // encoding under the .jpg name.
                                if (setOf("heif", "heic").contains(extension)) {

                                    // 进行HEIC转JPEG的转换
                                    convertHeicToJpeg(compressFile, toFile)
                                } else {
                                    // 非HEIC格式直接复制
                                    FileUtils.copy(compressFile, toFile)
                                }
                                // createCoverImage records the cover and sets isCreateCoverImage,
                                // then the draft is saved again. loadSuccess receives the cover
                                // file's length in bytes.
                                modelInfo.createCoverImage(coverImagePath)
                                modelInfo.checkFileAndSafeSave()
                                // 更新数据库
                                updateModelInfo(modelInfo)
                                Log.i(
                                    TAG,
                                    "封面大小:" + modelInfo.getFileMD5Bean()?.fileMD5Map?.size
                                )
                                loadSuccess.invoke(
                                    FileUtils.getFileLength(
                                        PathHelper.getCoverImagePath(
                                            modelInfo.localSaveFolder.toString()
                                        )
                                    )
                                )
                            } catch (t: Throwable) {
                                // Any failure after compression becomes a single loadFailed call.
                                // This includes an exception thrown by loadSuccess itself, so a
                                // caller can see loadSuccess followed by loadFailed.
                                t.printStackTrace()
                                runCatching {
                                    loadFailed.invoke()
                                }
                            }
                        }

                        // Decodes the whole image into memory and writes it as JPEG at quality 90.
                        // The finally block recycles the bitmap and closes the stream even when
                        // decoding or writing throws. A null decode becomes an IOException, which
                        // onSuccess's catch turns into loadFailed.
                        private fun convertHeicToJpeg(source: File, target: File) {
                            var bitmap: Bitmap? = null
                            var outputStream: FileOutputStream? = null

                            try {
                                // 读取HEIC文件
                                bitmap = BitmapFactory.decodeFile(source.absolutePath)
                                    ?: throw IOException("Failed to decode HEIC file")

                                // 将Bitmap转换为JPEG格式并写入到输出文件
                                outputStream = FileOutputStream(target)
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

                                outputStream.flush()
                            } finally {
                                // 释放资源
                                bitmap?.recycle()
                                outputStream?.close()
                            }
                        }

                        // Compression errors call loadFailed inside runCatching, so a throw from
                        // the callback is swallowed here.
                        override fun onError(index: Int, e: Throwable) {
                            runCatching {
                                loadFailed.invoke()
                            }
                        }
                    }).launch()
            }
            // Reached for errors raised before the listener takes over, such as an empty path list
            // or an unparsable fileList. Here loadFailed is called without runCatching, so its
            // exceptions propagate.
            result.exceptionOrNull()?.let {
                Log.d(TAG, "checkBeforeUpload: ${it.message}")
                loadFailed.invoke()
            }
        }

        /**
         * 检测当前一次创建模型的保存状态，如果没有保存则删除本地数据
         */
        fun checkModelCreateError(usernameOrPhone: String) {
            // Every draft of this user with isSaved false is treated as an interrupted shoot: an
            // exit event with ExitType.ForceKillApp is sent and the draft is fully deleted.
            // modelCreate sets isSaved to true, so a draft only reaches this branch if isSaved was
            // set to false afterwards.
            AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadUserDataAll(usernameOrPhone).forEach {
                if (it.isSaved == false) {
                    Log.d(TAG, "checkModelCreateError: 没有保存的数据 -> 执行删除${it.localSaveFolder}")
                    SensorsHelper.exitTakeShootPageEvent(
                        it,
                        ExitType.ForceKillApp
                    )
                    modelDelete(it)
                } else {
                    Log.d(TAG, "checkModelCreateError: 正常保存 -> 不删除${it.localSaveFolder}")
                }
            }
        }

        /**
         * 删除模型的数据库记录、本地文件以及图片信息
         */
        fun modelDelete(localPhotoParams: LocalPhotoParamsEntity) {
            // Removes the database row, empties and then deletes the folder, and clears the
            // upload-image rows for this username and folder. Every step runs on the calling
            // thread.
            Log.i(TAG, "modelDelete: 执行删除模型--")
            AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().delete(localPhotoParams)
            FileUtils.deleteAllInDir(localPhotoParams.localSaveFolder)
            FileUtils.delete(localPhotoParams.localSaveFolder)
            AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao().deleteByFolder(
                localPhotoParams.username.toString(),
                localPhotoParams.localSaveFolder.toString()
            )
        }

        /**
         * 更新用户模型信息
         */
        fun updateModelInfo(localPhotoParams: LocalPhotoParamsEntity) {
            MKLog.d(localPhotoParams)
            // saveData is used both for the first insert in modelCreate and for every later update
            // of the same draft.
            AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().saveData(localPhotoParams)
        }

        /**
         * 返回最新的草稿箱/未完成的模型信息
         */
        fun queryCurrentDraftInfo(localSavedPath: String, user: String): LocalPhotoParamsEntity? {
            // Each draft folder carries a timestamp and a random suffix, so folder path plus user
            // picks out one draft.
            return AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadLastModifiedData(localSavedPath, user)
        }

        fun getCurrentWithDraft(path: String): LocalPhotoParamsEntity? {
            // Same lookup by folder alone, with no user filter; queryCurrentDraftInfoWithOutEmail
            // calls the same DAO method.
            return AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadLastModifiedDataNoEmail(path)
        }

        fun queryUserCurrentDraftList(email: String): List<LocalPhotoParamsEntity> {
            return AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadCurrentWithDraft(email)
        }

        /**
         * 登记需要重新处理的模型目录
         */
        fun registerReprocessedInfo(localSaveFolder: String) {
            // Stores one folder per email under the key registerReprocessedInfo + email. A later
            // call overwrites the earlier folder, so only the most recent registration is kept.
            SafeSPUtils.putValue(
                "registerReprocessedInfo" + UserInfoHelper.userInfo.email,
                localSaveFolder
            )
        }

        /**
         * 删除上次登记的重新处理模型草稿
         */
        fun dealRegisterReprocessedInfoLast() {
            // The stored key is left in place here and is cleared by
            // dealReprocessedInfoUploadedOrDeleted. Deletion runs on ioScope, so this method
            // returns before the draft is gone.
            val unique = SafeSPUtils.getString(
                "registerReprocessedInfo" + UserInfoHelper.userInfo.email
            )
            if (unique.isNotEmpty()) {
                ioScope.launch {
                    queryCurrentDraftInfo(unique, UserInfoHelper.userInfo.email)?.run {
                        //删除数据
                        modelDelete(this)
                    }
                }
            }
        }

        fun deleteUserSelectedDraftList(
            list: List<LocalPhotoParamsEntity>,
            commRecyclerAdapter: BaseQuickAdapter<in LocalPhotoParamsEntity, *>? = null
        ) {
            // Every draft is deleted before the adapter is touched, and both steps run on the
            // calling thread. Each item is then removed from the adapter by object.
            list.forEach { modelInfo ->
                modelDelete(modelInfo)
            }
            //刷新列表
            commRecyclerAdapter?.run {
                list.forEach {
                    remove(it)
                }
            }
        }

        /**
         * 检验模型数据是否已经被修改
         */
        fun modelGravityAndInfoUpdate(modelInfo: LocalPhotoParamsEntity): Boolean {
            // Returns true on every path. If the stored row's isCreateCoverImage differs from the
            // in-memory entity, it returns at once without touching gravity.json. Otherwise
            // gravityUpdate rebuilds and saves it, and the map keys are only logged.
            val oldData = queryCurrentDraftInfo(
                modelInfo.localSaveFolder.toString(),
                modelInfo.username.toString()
            )
            if (oldData != null) {
                if (oldData.isCreateCoverImage != modelInfo.isCreateCoverImage) {
                    Log.d(TAG, "modelSafeSaved: 检测到模型数据已经修改，")
                    return true
                }
            }
            Log.d(TAG, "modelSafeSaved: " + modelInfo.pathMD5)
            // 第一步，更新陀螺仪文件

            modelInfo.gravityUpdate()
            // 第二步，输出map内的全部文件信息
            Log.d(
                TAG,
                "modelSafeSaved: 检查完Gravity.json。开始处理全部map信息 ------------------------ "
            )
            modelInfo.getFileMD5Bean()?.fileMD5Map?.forEach {
                Log.d(TAG, "modelSafeSaved: " + it.key)
            }
            Log.d(TAG, "modelSafeSaved:Map 总大小 ${modelInfo.getFileMD5Bean()?.fileMD5Map?.size} ")
            return true
        }

        /**
         * 图片，陀螺仪信息保存到数据库
         *
         * @param localPhotoParams
         * @param gravityInfo
         * @param insertIndex 插入位置
         */
        fun saveModelImageUploadInfoToDB(
            localPhotoParams: LocalPhotoParamsEntity,
            gravityInfo: ImageGravityInfo,
            insertIndex: Int
        ) {
            // The gravity info is stored as JSON under user, folder and picName; the callers pass
            // the photo's take type, which goes to takePhotoType.
            AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao().insert(
                ModelUploadImageParamEntity(
                    username = localPhotoParams.username.toString(),
                    localSaveFolder = localPhotoParams.localSaveFolder.toString(),
                    filePath = gravityInfo.picName,
                    fileMD5 = EncryptUtils.encryptMD5ToString(
                        FileUtils.getFileMD5(localPhotoParams.localSaveFolder + gravityInfo.picName)
                    ),
                    uploadBytes = 0L,
                    gravityVectorInfo = Gson().toJson(gravityInfo),
                    createTime = System.currentTimeMillis(),
                    takePhotoType = insertIndex
                )
            )
        }

        /**
         * Delegates with takePhotoType -1. As in the three-argument form, picName must be relative
         * to localSaveFolder because the MD5 is read from localSaveFolder + picName. For example,
         * folder /f/ and picName a.jpg hash /f/a.jpg.
         */
        fun saveModelImageUploadInfoToDB(
            localPhotoParams: LocalPhotoParamsEntity,
            gravityInfo: ImageGravityInfo
        ) {
            saveModelImageUploadInfoToDB(localPhotoParams, gravityInfo, -1)
        }

        /**
         * Deletion without an adapter. A call passing only a list resolves to this overload rather
         * than the one whose adapter defaults to null, because Kotlin prefers the candidate that
         * needs no default arguments.
         */
        fun deleteUserSelectedDraftList(list: List<LocalPhotoParamsEntity>) {
            list.forEach { modelInfo ->
                modelDelete(modelInfo)
            }
        }

        /**
         * 从本地创建模型
         */
        fun startNewModelFromLocal(email: String): LocalPhotoParamsEntity {
            // Local drafts get no gravity.json. Their images are read from fileList rather than
            // the MD5 map, as checkBeforeUpload and getCanUploadList do.
            return modelCreate(email, true)
        }

        /**
         * 从拍摄流程创建模型
         */
        fun startNewModelFromOnline(email: String): LocalPhotoParamsEntity {
            Log.i(TAG, "startNewModelFromOnline: 开始创建新模型")
            return modelCreate(email, false)
        }

        /**
         * 将模型标记为已保存到草稿
         */
        fun modelIsSaveAsDraft(data: LocalPhotoParamsEntity) {
            // With isSaved true, checkModelCreateError keeps this draft on its next pass.
            data.isSaved = true
            updateModelInfo(data)
        }

        /**
         * 根据本地路径查询模型信息
         */
        fun queryCurrentDraftInfoWithOutEmail(localSavedPath: String): LocalPhotoParamsEntity? {
            return AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadLastModifiedDataNoEmail(localSavedPath)
        }

        /**
         * 某次模型上传成功后，进行的一系列删除操作
         */
        fun uploadedModel(modelInfo: LocalPhotoParamsEntity) {
            // Locally chosen drafts are always deleted after upload. Shot drafts get currentStatus
            // 2 and their reprocess registration cleared, and are deleted only when
            // restore-for-reprocess is off and auto-delete is on. With both flags at their
            // defaults (false, true), the draft is deleted right after its status is saved.
            if (modelInfo.isFromLocalChoose) {
                modelDelete(modelInfo)
            } else {
                modelInfo.currentStatus = 2
                updateModelInfo(modelInfo)
                dealReprocessedInfoUploadedOrDeleted(modelInfo, true)

                if (!SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)) {
                    if (SafeSPUtils.getBoolean("KEY_IS_AUTO_DELETE_DRAFT_WHEN_UPLOAD_SUCCESS", true)) {
                        modelDelete(
                            modelInfo
                        )
                    }
                }
            }
        }

        /**
         * 模型上传或删除后，清除重新处理的登记信息并修改对应模型数据
         */
        fun dealReprocessedInfoUploadedOrDeleted(
            localPhotoParams: LocalPhotoParamsEntity,
            isUploaded: Boolean = false
        ) {
            // The current user's registration is always cleared. The reprocess link fields are
            // reset only when restore mode is on, the call reports an upload, and the draft is
            // marked reprocessed.
            SafeSPUtils.remove(
                "registerReprocessedInfo" + UserInfoHelper.userInfo.email
            )
            if (SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)) {
                if (isUploaded && localPhotoParams.isReprocessed) {
                    //如果重新上传成功，修改对应数据
                    localPhotoParams.isReprocessed = false
                    localPhotoParams.originSerialize = ""
                    localPhotoParams.originalLocalSaveFolder = ""
                    updateModelInfo(localPhotoParams)
                }
            }
        }

        /**
         * 重新上传模型
         */
        fun startModelReUpload(
            email: String,
            data: LocalPhotoParamsEntity,
            dealListener: (LocalPhotoParamsEntity) -> Unit,
        ) {
            // Runs on a new plain Thread because it copies files and writes the database. The
            // listener is posted to the main looper 1000 ms after all the work below has finished.
            Thread {
                //创建一个新的模型草稿箱
                val modelNewInfo = startNewModelFromOnline(email)
                modelNewInfo.modelName = data.modelName
                modelNewInfo.isCreateCoverImage = data.isCreateCoverImage
                modelNewInfo.tagId = data.tagId
                modelNewInfo.fileFormatSelectedId = data.fileFormatSelectedId
                modelNewInfo.modelQualitySelectedName = data.modelQualitySelectedName
                modelNewInfo.isReprocessed = true
                //关联关系
                modelNewInfo.originSerialize = data.serialize
                modelNewInfo.originalLocalSaveFolder = data.localSaveFolder

                modelNewInfo.createVersion = data.createVersion
                modelNewInfo.isSaved = data.isSaved
                modelNewInfo.isUploadTakePhotoEvent = data.isUploadTakePhotoEvent
                modelNewInfo.isUseMModeTakeShoot = data.isUseMModeTakeShoot
                val localFolder = modelNewInfo.localSaveFolder
                // The map is rebuilt from the source's entries. Each file is copied to the same
                // relative path under the new folder and recorded with the source's stored MD5 and
                // auto-photo flag, not a fresh hash. Clearing first also drops the gravity entry
                // modelCreate added. For example, source key /a/old/p1.jpg with folder /a/old/
                // becomes /a/new/p1.jpg.
                modelNewInfo.getFileMD5Bean()?.fileMD5Map?.clear()
                modelNewInfo.getFileMD5Bean()?.fileMD5Map?.putAll(
                    mutableMapOf<String, FileSaveKeyBean>().apply {
                        data.getFileMD5Bean()?.fileMD5Map?.forEach {
                            val destPath =
                                localFolder + it.key.removePrefix(data.localSaveFolder.toString())
                            FileUtils.copy(it.key, destPath)
                            this[destPath] =
                                FileSaveKeyBean(destPath, it.value.isAutoPhoto, it.value.fileMD5)
                        }
                    }
                )
                modelNewInfo.checkFileAndSafeSave()
                val gravityMap = mutableMapOf<String, ImageGravityInfo>()
                // Reads gravity.json from the new folder and indexes its entries by picName, which
                // takeNewPhotoWithGravity stores as a bare file name.
                val rawData = Gson().fromJson<Any>(
                    FileIOUtils.readFile2String(modelNewInfo.getGravityInfoJsonFile()),
                    TypeUtils.getType(
                        ArrayList::class.java,
                        ImageGravityInfo::class.java
                    )
                ) as ArrayList<ImageGravityInfo>
                rawData.forEach {
                    gravityMap[it.picName] = it
                }
                // For each copied image other than .json files and cover.jpg, the key is made
                // relative to the new folder and matched against picName. Images without a gravity
                // entry get no upload-image row, and the relative form equals a bare name only for
                // files at the folder's top level.
                modelNewInfo.getFileMD5Bean()?.fileMD5Map?.forEach {
                    if (it.key.endsWith(".json")
                        .not() && it.key.endsWith("cover.jpg").not()
                    ) {
                        gravityMap[it.key.removePrefix(
                            localFolder.toString()
                        )]?.let {
                            saveModelImageUploadInfoToDB(modelNewInfo, it)
                        }
                    }
                }
                updateModelInfo(modelNewInfo)
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        dealListener.invoke(modelNewInfo)
                    },
                    1000
                )
            }.start()
        }
    }
}

/**
 * Application-wide scopes that nothing in this code cancels, so work launched on ioScope continues
 * after the launching caller returns.
 */
val ioScope = CoroutineScope(Dispatchers.IO)
val mainScope = CoroutineScope(Dispatchers.Main)

/**
 * Mutable top-level tag used by the extension functions below; it is separate from the companion's
 * TAG.
 */
var TAG = "ModelDealHelperNew"

/**
 * 更新任务状态
 */
private fun LocalPhotoParamsEntity.changeStatus(
    uploadImageStatus: ModelUploadImageStatus,
    currentProgress: Long, // 暂时不需要
) {
    // Locally chosen drafts keep their status. For others the field changes at once, while the
    // save runs later on ioScope and writes whatever the entity holds at that time.
    if (this.isFromLocalChoose) {
        return
    }
    this.currentStatus = uploadImageStatus.code
    ioScope.launch {
        AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().saveData(this@changeStatus)
    }
}

/**
 * 创建模型封面🖼️
 */
fun LocalPhotoParamsEntity.createCoverImage(coverImage: String) {
    // Local drafts only get the flag set and saved. Shot drafts also record the cover under its
    // full path, so isModelCheckedPass counts it, while getCanUploadList, getImageList and
    // photoCount filter it out.
    if (this.isFromLocalChoose) {
        this.isCreateCoverImage = true
        ModelDealHelperNew.updateModelInfo(this)
        return
    }
    // 将封面添加到文件结构中去,但是不上传封面 md5修改
    this.getFileMD5Bean()?.fileMD5Map?.let {
        it[coverImage] =
            FileSaveKeyBean(
                filePath = coverImage,
                isAutoPhoto = false,
                fileMD5 = EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(coverImage))
            )
    }
    this.isCreateCoverImage = true
    this.checkFileAndSafeSave()
    ModelDealHelperNew.updateModelInfo(this)
}

/**
 * 上传中断
 */
fun LocalPhotoParamsEntity.uploadInterrupted(pauseProgress: Long = 0) {
    // pauseProgress is passed straight through to changeStatus.
    this.changeStatus(ModelUploadImageStatus.UPLOAD_INTERRUPTED, pauseProgress)
}

/**
 * 上传成功
 */
fun LocalPhotoParamsEntity.uploadSuccess() {
    // 直接修改为 上传成功
    this.currentStatus = ModelUploadImageStatus.UPLOAD_SUCCESS.code
    // The status field is set immediately, so code on this thread sees success at once. The save
    // comes from a coroutine that starts a second ioScope coroutine inside changeStatus. For local
    // drafts the field is still set here, but changeStatus returns early without saving.
    ioScope.launch {
        this@uploadSuccess.changeStatus(ModelUploadImageStatus.UPLOAD_SUCCESS, 0)
    }
}

/**
 * 删除照片
 */
fun LocalPhotoParamsEntity.deletePic(pic: String) {
    // Removes the first map entry whose key equals pic and lowers fileCounts by one. If pic is
    // absent the count stays the same, but the file is still deleted. runCatching swallows errors
    // anywhere in the block.
    runCatching {
        Log.d(
            "LocalPhotoParams.deletePic",
            "deletePic: 删除前 -> ${this.getFileMD5Bean().fileCounts}"
        )
        getFileMD5Bean().apply {
            val itr = fileMD5Map?.entries?.iterator()
            while (itr?.hasNext() == true) {
                val key = itr.next().key
                if (key == pic) {
                    itr.remove()
                    fileCounts -= 1
                    break
                }
            }
        }
        Log.d("LocalPhotoParams.deletePic", "deletePic: 需要删除的key -> $pic")
        FileUtils.delete(pic)
        this@deletePic.checkFileAndSafeSave()
        // Runs after this method returns: the upload row is matched by bare file name, then the
        // entity is saved and update reads the draft again.
        ioScope.launch {
            // 删除上传记录
            AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao().deleteImage(
                this@deletePic.username.toString(),
                this@deletePic.localSaveFolder.toString(),
                FileUtils.getFileName(pic)
            )
            Log.d(
                "LocalPhotoParams.deletePic",
                "deletePic: 删除后 -> ${this@deletePic.getFileMD5Bean()?.fileCounts}"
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
        "deletePic: 删除前 -> ${this.getFileMD5Bean().fileCounts}"
    )
    // 删除本地文件结构
    for (pic in result) {
        Log.d("LocalPhotoParams.deletePic", "deletePic: 需要删除的key -> $pic")
        // Unlike the single-path version, this leaves fileCounts unchanged, removes by exact key,
        // and is not wrapped in runCatching, so exceptions reach the caller. Each path launches
        // its own ioScope coroutine to delete its row.
        this.getFileMD5Bean().fileMD5Map?.remove(pic)
        FileUtils.delete(pic)
        ioScope.launch {
            AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao()
                .deleteImage(username.toString(), localSaveFolder.toString(), FileUtils.getFileName(pic))
        }
    }
    this.checkFileAndSafeSave()
    Log.d(
        "LocalPhotoParams.deletePic",
        "deletePic: 删除后 -> ${this.getFileMD5Bean().fileCounts}"
    )
    ModelDealHelperNew.updateModelInfo(this)
}

/**
 * 可以上传的图片结构
 */
fun LocalPhotoParamsEntity.getCanUploadList(relative: Boolean) =
    mutableListOf<String>().apply {
        // Local drafts yield bare file names from fileList and ignore relative; unparsable JSON
        // leaves the list empty. Shot drafts yield map keys, except .json files and the exact
        // cover path, either relative to localSaveFolder or absolute. For example, key /f/p1.jpg
        // with folder /f/ gives p1.jpg when relative is true.
        if (this@getCanUploadList.isFromLocalChoose) {
            try {
                JSON.parseArray(
                    this@getCanUploadList.fileList,
                    String::class.java
                )?.forEach { s ->
                    this.add(File(s).name)
                }
            } catch (e: Exception) {
                // 解析失败则忽略
            }
        } else {
            getFileMD5Bean().fileMD5Map?.forEach {
                if (!it.key.endsWith(".json")
                    && it.key != ModelDealHelperNew.getCoverImagePath(localSaveFolder.toString())
                ) {
                    if (relative) {
                        var relativePath = it.key.removePrefix(localSaveFolder.toString())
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
    // The result is a two-element list [manual, auto]; the spread array only seeds both slots with
    // 0. .json and cover.jpg entries are skipped by checking FileSaveKeyBean.filePath, not the map
    // key. Three manual and two automatic shots give [3, 2].
    val nTuple = arrayOf(0, 0)
    val result = arrayListOf(*nTuple)
    // 非自动拍摄的图片
    var manualCount = 0
    // 自动拍摄的图片
    var autoCount = 0
    this.getFileMD5Bean()?.fileMD5Map?.let {
        for ((_, value) in it.entries) {
            // 过滤掉json和封面
            if (!value.filePath.endsWith(".json") && !value.filePath.endsWith("cover.jpg")) {
                if (value.isAutoPhoto) {
                    autoCount += 1
                } else {
                    manualCount += 1
                }
            }
        }
    }
    result[0] = manualCount
    result[1] = autoCount
    return result
}

/**
 * 获取图片列表
 */
fun LocalPhotoParamsEntity.getImageList(): List<String> {
    // Returns absolute keys without cover.jpg and .json entries, sorted as plain strings, so
    // /f/p10.jpg comes before /f/p2.jpg.
    val list = mutableListOf<String>()
    getFileMD5Bean().fileMD5Map?.let {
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
        // Runs on the caller's thread, as ModelDealHelper's gravityUpdate does, so the file, its MD5
        // entry and the save follow one another and the map stays on one thread.
        run {
            //获取到上传成功的对象
            val list =
                AppDatabase.getOrCreateDatabase().getModelUploadImageParamDao()
                    .getByFolder(username.toString(), localSaveFolder.toString())
            // Rewrites gravity.json only from this folder's upload-image rows, in the order
            // getByFolder returns them. A photo whose row has been removed, as deletePic queues,
            // drops out of the file on the next rewrite.
            Log.d("liup", "gravityUpdate: 上传的列表图片大小为 -> " + list.size)
            //拼接路径
            val path = ModelDealHelperNew.getGravityJsonFilePath(localSaveFolder.toString())
            //重新组装新的数组
            val list2 = mutableListOf<ImageGravityInfo>()
            list.forEach {
                // gravityVectorInfo holds the JSON written by saveModelImageUploadInfoToDB, so
                // parsing it gives back an ImageGravityInfo whose picName is a bare file name.
                list2.add(Gson().fromJson(it.gravityVectorInfo, ImageGravityInfo::class.java))
            }
            Log.d("liup", "gravityUpdate: " + list2.size)
            //直接写入文件
            FileIOUtils.writeFileFromString(path, Gson().toJson(list2), false)

            //更新md5值
            getFileMD5Bean().fileMD5Map?.let {
                // The stored hash must be refreshed after the rewrite; otherwise
                // isModelCheckedPass would reject the changed gravity.json.
                it[path] =
                    FileSaveKeyBean(
                        filePath = path,
                        isAutoPhoto = false,
                        fileMD5 = EncryptUtils.encryptMD5ToString(
                            FileUtils.getFileMD5(path)
                        )
                    )
            }
            // These run after the gravity file and its MD5 entry are written above.
            this@gravityUpdate.checkFileAndSafeSave()
            ModelDealHelperNew.updateModelInfo(this@gravityUpdate)
        }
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
    // An empty picName is ignored. The map is keyed and hashed by the full path, then picName on
    // the caller's object is cut to the bare file name before the row is written. This works
    // because saveModelImageUploadInfoToDB resolves picName against localSaveFolder, so the photo
    // must sit directly in that folder; /f/p3.jpg gives map key /f/p3.jpg and row name p3.jpg.
    if (imageGravityInfo.picName.isEmpty()) {
        return
    }
    this.getFileMD5Bean().fileMD5Map[imageGravityInfo.picName] =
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
    // isUseMModeTakeShoot is set from clear on every photo, and token becomes takePhotoType.
    // Nothing here saves the entity or calls checkFileAndSafeSave.
    this.isUseMModeTakeShoot = clear
    ModelDealHelperNew.saveModelImageUploadInfoToDB(this, imageGravityInfo, token)
}



/**
 * 从草稿中重新读取数据
 */
fun LocalPhotoParamsEntity.update() {
    // Looks up the draft by folder on ioScope and logs it as JSON. The method returns before the
    // lookup finishes, and runCatching swallows any exception.
    var bean: LocalPhotoParamsEntity? = this
    var path = this.localSaveFolder
    ioScope.launch {
        kotlin.runCatching {
            bean = ModelDealHelperNew.getCurrentWithDraft(path.toString())
            Log.i(TAG, "update: 更新后的数据:" + JSON.toJSONString(bean))
        }
    }
}
