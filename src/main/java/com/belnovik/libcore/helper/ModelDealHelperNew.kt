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
import d3.BaseRecyclerAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import m1.JSON
import r4.toDateString
import s5.ImageGravityDbHelper
import s5.ModelDraftDbHelper
import top.quanotra.mkbaselib.compress.Luban
import top.quanotra.mkbaselib.compress.OnCompressListener
import top.quanotra.mkbaselib.log.MKLog
import top.quanotra.mkbaselib.utils.RandomUtils
import top.quanotra.mkbaselib.utils.util.AppUtils
import top.quanotra.mkbaselib.utils.util.EncryptUtils
import top.quanotra.mkbaselib.utils.util.FileIOUtils
import top.quanotra.mkbaselib.utils.util.FileUtils
import top.quanotra.mkbaselib.utils.util.PathUtils
import w5.CacheStore
import w5.GsonTypeUtils

class ModelDealHelperNew {

    object PathHelper {

        private var pathLastNameRandomLength = 32

        /**
         * 返回以时间戳命名的用户创建数据存放路径
         */
        fun createUserModelSerializeFolder(user: String): String {
            // Timestamp plus 32 random characters keeps two drafts from sharing a folder. The
            // result, ".../UserModels/User_<user>/ModelForCreate4/<time>_<random>/", ends with a
            // separator because file names are appended directly.
            val sb = StringBuilder()
            sb.append(createUserPrivateDataFolder(user))
            sb.append("ModelForCreate4")
            sb.append(File.separator)
            sb.append("${System.currentTimeMillis().toDateString("yyyy_MM_dd_HH_mm_mmm")}_${
                RandomUtils.randomLengthNormal(pathLastNameRandomLength)
            }")
            sb.append(File.separator)
            return sb.toString()
        }

        fun createUserModelDraftFolder(user: String): String {
            val sb = StringBuilder()
            sb.append(createUserPrivateDataFolder(user))
            sb.append("ModelForDraft")
            sb.append(File.separator)
            sb.append("${System.currentTimeMillis().toDateString("yyyy_MM_dd_HH_mm_mmm")}_${
                RandomUtils.randomLengthNormal(pathLastNameRandomLength)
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
            // An empty account maps to "User_GuestUser", so guest data stays in one folder.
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
            // Creates the folder as a side effect. Type 0 is under the user's folder and type 1
            // under the read-only official folder. Any other type returns "", which leaves
            // getFilePath with just the bare file name.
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

        fun getGravityJsonFilePath(localSaveFolder: String): String {
            // localSaveFolder must end with a separator, because the name is appended without one.
            return localSaveFolder + "gravity.json"
        }

        fun getCoverImagePath(localSaveFolder: String): String {
            return localSaveFolder + "cover.jpg"
        }

        /**
         * @return 返回 UserModels + 0_KIRI_READ_ONLY 路径
         */
        fun createOfficialDataFolder(): String {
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

        fun getFilePath(email: String, downloadType: Int, modelSerialize: String): String {
            return PathHelper.createUserModelDownloadPath(
                email,
                downloadType,
                modelSerialize
            ) + downloadName
        }

        fun getFileFolderPath(email: String, downloadType: Int, modelSerialize: String): String {
            return PathHelper.createUserModelDownloadPath(
                email,
                downloadType,
                modelSerialize
            )
        }
    }

    companion object {
        internal val TAG: String = ModelDealHelperNew::class.java.simpleName
        /**
         * Must match the "UserModels" segment hardcoded in PathHelper.
         */
        const val MODEL_ROOT_FOLDER = "UserModels"

        /**
         * 获取用户下载的模型路径
         */
        fun getUserModelDownloadFolder(email: String = UserInfoHelper.userNameForCreateData): String {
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
            try {
                Log.d(TAG, "isDraftFileCorrectly: " + modelInfo.pathMD5)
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
                            return false
                        }
                    }
                    return true
                } else {
                    Log.d(TAG, "isDraftFileCorrectly: 文件被删除、或者增加")
                    var flag = false
                    // Any mismatch in count returns false. Entries missing from disk are reported
                    // first; extra files are reported only when nothing is missing.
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

        private fun getFileInMap(key: File, map: MutableMap<String, FileSaveKeyBean>): Boolean {
            // A file with no map entry counts as modified.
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

        private fun modelCreate(user: String, isLocalChoose: Boolean): LocalPhotoParamsEntity {
            val localSaveFilePath = PathHelper.createUserModelSerializeFolder(user)
            FileUtils.createOrExistsDir(localSaveFilePath)
            val localPhotoParams = LocalPhotoParamsEntity()
            try {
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
            localPhotoParams.saved = true
            localPhotoParams.createVersion = AppUtils.getAppVersionCode()
            localPhotoParams.isUploadTakePhotoEvent = false
            //创建陀螺仪信息
            if (!isLocalChoose) {
                val gravityFilePath = PathHelper.getGravityJsonFilePath(localSaveFilePath)
                val mutableListOf = mutableListOf<ImageGravityInfo>()
                mutableListOf.add(ImageGravityInfo())
                FileUtils.createOrExistsFile(gravityFilePath)
                FileIOUtils.writeFileFromString(gravityFilePath, Gson().toJson(mutableListOf), false)
                localPhotoParams.fileMD5Bean?.fileMD5Map?.put(
                    gravityFilePath,
                    FileSaveKeyBean(
                        gravityFilePath,
                        false,
                        EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(gravityFilePath))
                    )
                )
                localPhotoParams.checkFileAndSafeSave()
            }
            // Set before the database insert so the current model is in place even if the
            // read-back below finds nothing.
            try {
                ModelContent.localPhotoParams = localPhotoParams
            } catch (t: Throwable) {

            }
            ModelDraftDbHelper.getInstance().insertOrUpdate(localPhotoParams)
            val modelNewInfo = queryCurrentDraftInfo(
                localPhotoParams.localSaveFolder.toString(),
                UserInfoHelper.userInfo.email
            )
            try {
                ModelContent.localPhotoParams = modelNewInfo
            } catch (t: Throwable) {

            }
            // Prefers the row read back from the database and falls back to the in-memory entity
            // if the query returns null.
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

            val coverImagePath = PathHelper.getCoverImagePath(modelInfo.localSaveFolder.toString())
            //生成压缩文件,删除已有预览图
            runCatching {
                deletePic(modelInfo, coverImagePath)
                update(modelInfo)
            }
            val paths: MutableList<String> = mutableListOf()

            // result only catches failures up to launch(). Errors during compression reach
            // onError, and errors while writing the cover are caught inside onSuccess.
            val result = runCatching {
                // Local-import drafts keep their images as a JSON string array in fileList. Shot
                // drafts take them from the MD5 map, excluding json files.
                if (modelInfo.isFromLocalChoose) {
                    JSON.parseArray(modelInfo.fileList, String::class.java)
                        .forEach {
                            paths.add(it)
                        }
                } else {
                    modelInfo.fileMD5Bean?.fileMD5Map?.forEach { (path, _) ->
                        if (!path.endsWith(".json")) {
                            paths.add(path)
                        }
                    }
                }
                // An empty path list throws here; result catches it and loadFailed runs.
                val s = paths[0]
                Log.d(TAG, "checkBeforeUpload: 路径为 -> $s")
                Log.i(TAG, "checkBeforeUpload: savelocal ->:" + modelInfo.localSaveFolder)
                Luban.with(context)
                    .load(s)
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
                                // cover.jpg must hold JPEG data, so a HEIC/HEIF result is decoded
                                // and re-encoded, while other formats are copied unchanged.
                                if (setOf("heif", "heic").contains(extension)) {

                                    // 进行HEIC转JPEG的转换
                                    convertHeicToJpeg(compressFile, toFile)
                                } else {
                                    // 非HEIC格式直接复制
                                    FileUtils.copy(compressFile, toFile)
                                }
                                // The cover is registered and the hash map saved before the
                                // database update, so the stored record includes the new cover.
                                createCoverImage(modelInfo, coverImagePath)
                                modelInfo.checkFileAndSafeSave()
                                // 更新数据库
                                updateModelInfo(modelInfo)
                                Log.i(
                                    TAG,
                                    "封面大小:" + modelInfo.fileMD5Bean?.fileMD5Map?.size
                                )
                                // Reports the cover file's length in bytes.
                                loadSuccess.invoke(
                                    FileUtils.getFileLength(
                                        PathHelper.getCoverImagePath(
                                            modelInfo.localSaveFolder.toString()
                                        )
                                    )
                                )
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                runCatching {
                                    loadFailed.invoke()
                                }
                            }
                        }

                        private fun convertHeicToJpeg(source: File, target: File) {
                            var bitmap: Bitmap? = null
                            var outputStream: FileOutputStream? = null

                            try {
                                // 读取HEIC文件
                                bitmap = BitmapFactory.decodeFile(source.absolutePath)
                                    ?: throw IOException("Failed to decode HEIC file")

                                // 将Bitmap转换为JPEG格式并写入到输出文件
                                outputStream = FileOutputStream(target)
                                // JPEG quality 90 on the 0 to 100 scale.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

                                outputStream.flush()
                            } finally {
                                // 释放资源
                                bitmap?.recycle()
                                outputStream?.close()
                            }
                        }

                        override fun onError(index: Int, e: Throwable) {
                            runCatching {
                                loadFailed.invoke()
                            }
                        }
                    }).launch()
            }
            result.exceptionOrNull()?.let {
                Log.d(TAG, "checkBeforeUpload: ${it.message}")
                loadFailed.invoke()
            }
        }

        /**
         * 检测当前一次创建模型的保存状态，如果没有保存则删除本地数据
         */
        fun checkModelCreateError(usernameOrPhone: String) {
            ModelDraftDbHelper.getInstance().queryAllByUser(usernameOrPhone).forEach {
                // A record still marked unsaved is treated as left over from a killed app. It is
                // reported as ForceKillApp, then its record and files are removed.
                if (it.saved == false) {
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
            Log.i(TAG, "modelDelete: 执行删除模型--")
            // Removes the database row first, then the folder contents and the folder, then the
            // gravity rows stored under this user and folder.
            ModelDraftDbHelper.getInstance().delete(localPhotoParams)
            FileUtils.deleteAllInDir(localPhotoParams.localSaveFolder)
            FileUtils.delete(localPhotoParams.localSaveFolder)
            ImageGravityDbHelper.getInstance().deleteByFolder(
                localPhotoParams.username.toString(),
                localPhotoParams.localSaveFolder.toString()
            )
        }

        /**
         * 更新用户模型信息
         */
        fun updateModelInfo(localPhotoParams: LocalPhotoParamsEntity) {
            MKLog.d(localPhotoParams)
            ModelDraftDbHelper.getInstance().insertOrUpdate(localPhotoParams)
        }

        /**
         * 返回最新的草稿箱/未完成的模型信息
         */
        fun queryCurrentDraftInfo(localSavedPath: String, user: String): LocalPhotoParamsEntity? {
            return ModelDraftDbHelper.getInstance().queryByPathAndUser(localSavedPath, user)
        }

        fun getCurrentWithDraft(path: String): LocalPhotoParamsEntity? {
            return ModelDraftDbHelper.getInstance().queryDraftByPath(path)
        }

        fun queryUserCurrentDraftList(email: String): List<LocalPhotoParamsEntity> {
            return ModelDraftDbHelper.getInstance().queryDraftList(email)
        }

        /**
         * 登记需要重新处理的模型目录
         */
        fun registerReprocessedInfo(localSaveFolder: String) {
            // One folder is kept per account, and a later call overwrites the earlier one.
            CacheStore.putString(
                "registerReprocessedInfo" + UserInfoHelper.userInfo.email,
                localSaveFolder
            )
        }

        /**
         * 删除上次登记的重新处理模型草稿
         */
        fun dealRegisterReprocessedInfoLast() {
            val unique = CacheStore.getString(
                "registerReprocessedInfo" + UserInfoHelper.userInfo.email
            )
            // An empty value means nothing is registered. The lookup and delete run on ioScope.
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
            commRecyclerAdapter: BaseRecyclerAdapter<in LocalPhotoParamsEntity, *>? = null
        ) {
            // Files are deleted before the rows leave the adapter. With no adapter, only the data
            // is removed.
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
            val oldData = queryCurrentDraftInfo(
                modelInfo.localSaveFolder.toString(),
                modelInfo.username.toString()
            )
            // Returns early when the cover flag differs from the stored record. Every path returns
            // true.
            if (oldData != null) {
                if (oldData.isCreateCoverImage != modelInfo.isCreateCoverImage) {
                    Log.d(TAG, "modelSafeSaved: 检测到模型数据已经修改，")
                    return true
                }
            }
            Log.d(TAG, "modelSafeSaved: " + modelInfo.pathMD5)
            // 第一步，更新陀螺仪文件

            gravityUpdate(modelInfo)
            // 第二步，输出map内的全部文件信息
            Log.d(
                TAG,
                "modelSafeSaved: 检查完Gravity.json。开始处理全部map信息 ------------------------ "
            )
            modelInfo.fileMD5Bean?.fileMD5Map?.forEach {
                Log.d(TAG, "modelSafeSaved: " + it.key)
            }
            Log.d(TAG, "modelSafeSaved:Map 总大小 ${modelInfo.fileMD5Bean?.fileMD5Map?.size} ")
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
            // The gravity info is stored as JSON under user, folder and picName, at the given list
            // position.
            ImageGravityDbHelper.getInstance().insertAt(
                localPhotoParams.username.toString(),
                localPhotoParams.localSaveFolder.toString(),
                gravityInfo.picName,
                Gson().toJson(gravityInfo),
                insertIndex
            )
        }

        fun saveModelImageUploadInfoToDB(
            localPhotoParams: LocalPhotoParamsEntity,
            gravityInfo: ImageGravityInfo
        ) {
            ImageGravityDbHelper.getInstance().insert(
                localPhotoParams.username.toString(),
                localPhotoParams.localSaveFolder.toString(),
                gravityInfo.picName,
                Gson().toJson(gravityInfo)
            )
        }

        fun deleteUserSelectedDraftList(list: List<LocalPhotoParamsEntity>) {
            list.forEach { modelInfo ->
                modelDelete(modelInfo)
            }
        }

        /**
         * 从本地创建模型
         */
        fun startNewModelFromLocal(email: String): LocalPhotoParamsEntity {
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
            data.saved = true
            updateModelInfo(data)
        }

        /**
         * 根据本地路径查询模型信息
         */
        fun queryCurrentDraftInfoWithOutEmail(localSavedPath: String): LocalPhotoParamsEntity? {
            return ModelDraftDbHelper.getInstance().queryByPath(localSavedPath)
        }

        /**
         * 某次模型上传成功后，进行的一系列删除操作
         */
        fun uploadedModel(modelInfo: LocalPhotoParamsEntity) {
            // Local-import drafts are always deleted after upload. Shot drafts are marked status 2
            // and deleted only outside restore mode when auto-delete is on, which defaults to
            // true.
            if (modelInfo.isFromLocalChoose) {
                modelDelete(modelInfo)
            } else {
                modelInfo.currentStatus = 2
                updateModelInfo(modelInfo)
                dealReprocessedInfoUploadedOrDeleted(modelInfo, true)

                if (!CacheStore.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)) {
                    if (CacheStore.getBoolean("KEY_IS_AUTO_DELETE_DRAFT_WHEN_UPLOAD_SUCCESS", true)) {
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
            // The registration is always cleared. The link to the original model is dropped only
            // after a successful upload of a reprocessed record in restore mode.
            CacheStore.remove(
                "registerReprocessedInfo" + UserInfoHelper.userInfo.email
            )
            if (CacheStore.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)) {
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
            // Runs on a new thread because it copies every file and writes to the database.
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
                modelNewInfo.saved = data.saved
                modelNewInfo.isUploadTakePhotoEvent = data.isUploadTakePhotoEvent
                modelNewInfo.isUseMModeTakeShoot = data.isUseMModeTakeShoot
                val localFolder = modelNewInfo.localSaveFolder
                // Clearing drops the gravity.json that modelCreate registered; the source's own
                // gravity.json, if it is in the source map, is copied over it and registered in
                // its place.
                modelNewInfo.fileMD5Bean?.fileMD5Map?.clear()
                modelNewInfo.fileMD5Bean?.fileMD5Map?.putAll(
                    mutableMapOf<String, FileSaveKeyBean>().apply {
                        data.fileMD5Bean?.fileMD5Map?.forEach {
                            // Keeps each file's path relative to its folder: with a source folder
                            // ".../A/" and the key ".../A/img1.jpg", the copy goes to localFolder
                            // + "img1.jpg".
                            val destPath =
                                localFolder + it.key.removePrefix(data.localSaveFolder.toString())
                            FileUtils.copy(it.key, destPath)
                            // The source MD5 is reused without rehashing because the copy has the
                            // same bytes, so the new draft still passes isModelCheckedPass.
                            this[destPath] =
                                FileSaveKeyBean(destPath, it.value.isAutoPhoto, it.value.fileMD5)
                        }
                    }
                )
                modelNewInfo.checkFileAndSafeSave()
                val gravityMap = mutableMapOf<String, ImageGravityInfo>()
                // Expects the copied gravity.json to hold a JSON array of ImageGravityInfo; the
                // list is indexed by picName so each copied image can find its own entry.
                val rawData = Gson().fromJson<Any>(
                    FileIOUtils.readFile2String(getGravityInfoJsonFile(modelNewInfo)),
                    GsonTypeUtils.getType(
                        ArrayList::class.java,
                        ImageGravityInfo::class.java
                    )
                ) as ArrayList<ImageGravityInfo>
                rawData.forEach {
                    gravityMap[it.picName] = it
                }
                modelNewInfo.fileMD5Bean?.fileMD5Map?.forEach {
                    // Only image files get a gravity row; the json files and the cover are
                    // skipped.
                    if (it.key.endsWith(".json")
                        .not() && it.key.endsWith("cover.jpg").not()
                    ) {
                        // Gravity entries are keyed by the path relative to the draft folder, so
                        // the absolute key is stripped back to a name such as "img1.jpg" before
                        // the lookup.
                        gravityMap[it.key.removePrefix(
                            localFolder.toString()
                        )]?.let {
                            saveModelImageUploadInfoToDB(modelNewInfo, it)
                        }
                    }
                }
                updateModelInfo(modelNewInfo)
                // The listener runs on the main thread one second after the database writes, never
                // on this worker thread.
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
