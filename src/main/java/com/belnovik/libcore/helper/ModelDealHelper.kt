/*
 * Manages the on-disk folders and database records for model drafts. It builds per-user paths,
 * creates draft folders with a starter gravity.json, copies a draft for reprocessing, makes a
 * compressed cover before upload, checks folder contents against recorded MD5 digests, and deletes
 * drafts. The companion object resolves paths through the private PathHelper. It saves
 * LocalPhotoParams records through QuickLocalPhotoParamsOperator and per-image gravity JSON
 * through QuickModelUploadImageOperator. The top-level extensions keep each draft's fileMD5Map
 * (path to FileSaveKeyBean with MD5) in step with files on disk, and save the record after each
 * change. Folder paths end with a separator, so file paths are built by plain concatenation.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.belnovik.libcore.base.ext.createTime
import com.belnovik.libcore.dbcenter.FileMD5Bean
import com.belnovik.libcore.dbcenter.FileSaveKeyBean
import com.belnovik.libcore.dbcenter.ImageGravityInfo
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.dbcenter.quick.QuickLocalPhotoParamsOperator
import com.belnovik.libcore.dbcenter.quick.QuickModelUploadImageOperator
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.util.TypeUtils

import java.io.File

import top.quanotra.mkbaselib.compress.Luban
import top.quanotra.mkbaselib.compress.OnCompressListener
import top.quanotra.mkbaselib.log.MKLog
import top.quanotra.mkbaselib.utils.RandomUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam
import com.belnovik.libcore.dbcenter.param.ModelUploadImageStatus

/**
 * Has no instance state: all behaviour sits in the companion object, the private PathHelper object
 * and the download-name enum.
 */
class ModelDealHelper {

    companion object {
        // App内部使用目录名
        const val MODEL_ROOT_FOLDER = "UserModels"

        /**
         * Log tag used by every Log.d call in the companion.
         */
        private val TAG = ModelDealHelper::class.java.simpleName


        /**
         * 获取用户一级目录
         *
         * @param email 寄宿用户名
         */
        fun getUserOneFolder(email: String = UserInfoHelper.userNameForCreateData): String {
            // Only builds the path string, for example <app files>/UserModels/User_<email>/; an
            // empty email gives User_GuestUser. No directory is created here.
            return PathHelper.createUserPrivateDataFolder(email)
        }

        fun getUserModelDownloadFolder(email: String = UserInfoHelper.userNameForCreateData): String {
            // Ends with a separator, so a model serial can be appended directly, as
            // createUserModelDownloadPath does.
            return PathHelper.createUserPrivateDataFolder(email) + "ModelForDownload" + File.separator
        }

        /**
         * 官方提供的模型的示例目录
         */
        fun getOfficialDownloadDataFolder(): String {
            // Shared folder for all users, unlike the per-user download folder above.
            return PathHelper.createOfficialDataFolder() + "ModelForDownload" + File.separator
        }


        fun getCoverImagePath(localSaveFolder: String): String {
            return PathHelper.getCoverImagePath(localSaveFolder)
        }

        fun getGravityJsonFilePath(localSaveFolder: String): String {
            return PathHelper.getGravityJsonFilePath(localSaveFolder)
        }

        /**
         * 新建从本地选择图片的模型
         *
         * @param email 寄宿用户名
         */
        fun startNewModelFromLocal(email: String): LocalPhotoParams {
            // The true flag skips creating the folder and gravity.json; a local-pick draft keeps
            // its image paths in fileList instead.
            return modelCreate(email, true)
        }

        /**
         * 新建非本地选择的模型，会创建目录并初始化gravity.json
         *
         * @param email 寄宿用户名
         */
        fun startNewModelFromOnline(email: String): LocalPhotoParams {
            // The false flag makes modelCreate create the folder and register an initial
            // gravity.json in the MD5 map.
            return modelCreate(email, false)
        }

        /**
         * 模型再次加工，处理完成后回调新的模型数据
         */
        fun startModelReUpload(
            email: String,
            data: LocalPhotoParams,
            dealListener: (LocalPhotoParams) -> Unit
        ) {
            // Runs on a new thread because it copies every file and queries the database; the
            // result reaches dealListener through the main looper.
            Thread {
                // Gives the copy its own timestamped folder and record; isReprocessed,
                // originSerialize and originalLocalSaveFolder link it back to the source draft.
                val newLocalData = startNewModelFromOnline(email)
                newLocalData.apply {
                    modelName = data.modelName
                    isCreateCoverImage = data.isCreateCoverImage
                    tagId = data.tagId
                    fileFormatSelectedId = data.fileFormatSelectedId
                    modelQualitySelectedName = data.modelQualitySelectedName
                    isReprocessed = true
                    originSerialize = data.serialize
                    originalLocalSaveFolder = data.localSaveFolder
                    createVersion = data.createVersion
                    isSaved = data.isSaved
                    isUploadTakePhotoEvent = data.isUploadTakePhotoEvent
                    isUseMModeTakeShoot = data.isUseMModeTakeShoot
                }

                // 要保存的新的文件目录
                val newLocalSaveFolder = newLocalData.localSaveFolder

                // Drops the starter gravity.json entry added by modelCreate, so the map is rebuilt
                // only from the source draft's entries.
                newLocalData.fileMD5Bean.fileMD5Map.clear()
                //将旧的md5的数据和文件copy到新的目录
                newLocalData.fileMD5Bean.fileMD5Map.putAll(data.fileMD5Bean.fileMD5Map.map {
                    // Rebases each path. For example, with source folder /m/old/ and key
                    // /m/old/a.jpg, the new key is newLocalSaveFolder + "a.jpg". The entry keeps
                    // the source's MD5 and auto-photo flag.
                    val newFileName = newLocalSaveFolder + it.key.removePrefix(data.localSaveFolder)
                    FileUtils.copy(it.key, newFileName)
                    newFileName to FileSaveKeyBean(newFileName, it.value.isAutoPhoto, it.value.fileMD5)
                })

                //更新一个md5数据
                newLocalData.checkFileAndSafeSave()

                // Keyed by picName, which takeNewPhotoWithGravity has already cut down to a bare
                // file name; with duplicate names, the later list entry wins.
                val imageGravityInfoMap = mutableMapOf<String, ImageGravityInfo>()
                // Reads the gravity.json now in the new folder and parses it as a list of
                // ImageGravityInfo.
                val oldImageGravityInfoJson = Gson().fromJson<List<ImageGravityInfo>>(
                    FileIOUtils.readFile2String(newLocalData.getGravityInfoJsonFile()),
                    TypeUtils.getType(ArrayList::class.java, ImageGravityInfo::class.java)
                )

                // 先生成旧gravity数据的图片名对image的map
                oldImageGravityInfoJson.forEach {
                    imageGravityInfoMap[it.picName] = it
                }

                // 将图片数据存储到图片数据库，记录图片信息
                newLocalData.fileMD5Bean.fileMD5Map.forEach {
                    // Only photo entries get image rows; gravity.json and cover.jpg are skipped.
                    if (!it.key.endsWith(".json") && !it.key.endsWith("cover.jpg")) {
                        // 取出一个key，通过key，判断是否有重名的gravity数据拿过来用
                        val key = it.key.removePrefix(newLocalSaveFolder)
                        // A photo whose file name has no gravity entry gets no upload-image row.
                        imageGravityInfoMap[key]?.let { imageInfo ->
                            saveModelImageUploadInfoToDB(newLocalData, imageInfo)
                        }
                    }
                }

                //更新模型信息
                updateModelInfo(newLocalData)


                // The listener runs on the main thread one second after the copy and all saves
                // finish.
                Handler(Looper.getMainLooper()).postDelayed({
                    dealListener(newLocalData)
                }, 1000)
            }.start()


        }

        /**
         * Both public constructors of a draft end here, and the result is always persisted before
         * it is returned.
         */
        private fun modelCreate(email: String, isFromLocalChoose: Boolean): LocalPhotoParams {

            // 注意，这里生成的路径末尾带有/
            val localSaveFolder = PathHelper.createUserModelSerializeFolder(email)

            // 如果不是直接选择已经拍摄好的相册数据，则创建目录
            if (!isFromLocalChoose) {
                // Local-pick drafts get no folder at this point.
                FileUtils.createOrExistsDir(localSaveFolder)
            }

            // isSaved starts false; checkModelCreateError deletes any record still unsaved, so
            // modelIsSaveAsDraft must mark it first.
            val localPhotoParams = LocalPhotoParams().apply {
                this.localSaveFolder = localSaveFolder
                currentStatus = LocalPhotoParams.TaskStatus.STATUS_NEW
                username = email
                createTime = System.currentTimeMillis()
                setIsFromLocalChoose(isFromLocalChoose)
                this.isSaved = false
                createVersion = AppUtils.getAppVersionCode()
                this.isUploadTakePhotoEvent = false
            }

            //如果不是从相册导入的模型，则初始化一个gravity.json文件
            if (!isFromLocalChoose) {
                // Writes a one-element list holding a default ImageGravityInfo, then records the
                // file's MD5 under its full path; the key always equals filePath, as in every
                // other map entry.
                val gravityJsonFilePath = PathHelper.getGravityJsonFilePath(localSaveFolder)
                val initTmpGravityList = ArrayList<ImageGravityInfo>()
                initTmpGravityList.add(ImageGravityInfo())
                FileUtils.createOrExistsFile(gravityJsonFilePath)
                FileIOUtils.writeFileFromString(
                    gravityJsonFilePath,
                    Gson().toJson(initTmpGravityList),
                    false
                )
                localPhotoParams.fileMD5Bean.fileMD5Map[gravityJsonFilePath] = FileSaveKeyBean(
                    gravityJsonFilePath, false,
                    //获取md5用来作为校验文件是否有被修改的依据
                    EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(gravityJsonFilePath))
                )
                localPhotoParams.checkFileAndSafeSave()
            }

            // Re-reads the stored record by folder and the logged-in user's email, which may
            // differ from the email argument; when nothing is found, the in-memory object is
            // returned.
            QuickLocalPhotoParamsOperator.instance.saveData(localPhotoParams)
            return queryCurrentDraftInfo(
                localPhotoParams.localSaveFolder,
                UserInfoHelper.getUserInfo().email
            ) ?: localPhotoParams
        }


        /**
         * Remakes the cover from the first image. loadSuccess receives the cover file's length in
         * bytes. loadFailed runs on a compression error, or when setup throws, for example on an
         * empty file list.
         */
        fun checkBeforeUpload(
            context: Context,
            modelInfo: LocalPhotoParams,
            loadFailed: () -> Unit,
            loadSuccess: (Long) -> Unit
        ) {
            var coverImagePath = PathHelper.getCoverImagePath(modelInfo.localSaveFolder)

            // Removes the old cover file and its map entry and saves, so every call makes a fresh
            // cover.
            modelInfo.deletePic(coverImagePath)

            // Overwrites the in-memory fields with the stored record before picking the source
            // image.
            modelInfo.update()

            try {

                val fileListString = ArrayList<String>()
                // Local-pick drafts take the first path in the fileList JSON. Others take the
                // first non-JSON map key, in the map's own iteration order.
                if(modelInfo.isFromLocalChoose()){
                    JSONArray.parseArray(modelInfo.fileList, String::class.java).forEach {
                        fileListString.add(it)
                    }
                }else{
                    modelInfo.fileMD5Bean.fileMD5Map.forEach {
                        if(!it.key.endsWith(".json")){
                            fileListString.add(it.key)
                        }
                    }
                }

                // An empty list throws here, and the catch below turns that into loadFailed.
                val path = fileListString[0]

                Log.d(TAG, "checkBeforeUpload: 路径为 -> $path")

                Luban.with(context)
                    .load(path)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            Log.d(TAG, "onStart: ")
                        }

                        override fun onSuccess(index: Int, compressFile: File) {
                            Log.d(TAG, "onSuccess: ${compressFile.absoluteFile}")

                            // Copies the compressed output over cover.jpg in the draft folder.
                            FileUtils.copy(compressFile, File(coverImagePath))

                            // Sets isCreateCoverImage and, for non-local drafts, records the
                            // cover's MD5; modelGravityAndInfoUpdate later compares that flag
                            // before it allows a save.
                            modelInfo.createCoverImage(coverImagePath)

                            modelInfo.checkFileAndSafeSave()

                            updateModelInfo(modelInfo)

                            Log.d(TAG, "onSuccess: 封面创建完总文件大小 -> ${modelInfo.fileMD5Bean.fileMD5Map.size}")

                            loadSuccess(
                                FileUtils.getFileLength(
                                    PathHelper.getCoverImagePath(
                                        modelInfo.localSaveFolder
                                    )
                                )
                            )
                        }

                        override fun onError(index: Int, e: Throwable) {
                            Log.d(TAG, "onError: ${e.message}")
                            loadFailed()
                        }
                    }).launch()

            } catch (e: Exception) {
                Log.d(TAG, "checkBeforeUpload: ${e.message}")
                loadFailed()
            }

        }

        fun queryUserCurrentDraftList(email: String): List<LocalPhotoParams> {
            return QuickLocalPhotoParamsOperator
                .instance
                .loadCurrentWithDraft(email)
        }

        /**
         * Each draft is fully deleted first; the adapter rows are removed only when an adapter is
         * passed.
         */
        fun deleteUserSelectedDraftList(
            list: List<LocalPhotoParams>,
            adapter: BaseQuickAdapter<in LocalPhotoParams, *>? = null
        ) {
            list.forEach {
                modelDelete(it)
            }
            adapter?.let {
                list.forEach { deleteItem ->
                    adapter.remove(deleteItem)
                }
            }
        }

        /**
         * Returns the last-modified record for that folder and user, or null when there is none.
         */
        fun queryCurrentDraftInfo(localSavedPath: String, user: String): LocalPhotoParams? {
            return QuickLocalPhotoParamsOperator
                .instance
                .loadLastModifiedData(localSavedPath, user)
        }

        /**
         * Treats every record not flagged isSaved as left over from an interrupted session: it
         * reports a ForceKillApp exit event, then deletes the record, its files and its image
         * rows.
         */
        fun checkModelCreateError(usernameOrPhone: String) {
            QuickLocalPhotoParamsOperator
                .instance
                .loadUserDataAll(usernameOrPhone).forEach {
                    if (!it.isSaved) {
                        Log.d(TAG, "checkModelCreateError: 没有保存的数据 -> ${it.localSaveFolder}")
                        //上报这种错误
                        SensorsHelper.exitTakeShootPageEvent(
                            LocalPhotoParamsEntity(
                                originSerialize = it.originSerialize,
                                isUploadTakePhotoEvent = it.isUploadTakePhotoEvent
                            ),
                            ExitType.ForceKillApp
                        )
                        modelDelete(it)
                    } else {
                        Log.d(TAG, "checkModelCreateError: 正常保存 -> ${it.localSaveFolder}")
                    }
                }
        }

        /**
         * The common save path: saveData writes the whole record.
         */
        fun updateModelInfo(localPhotoParams: LocalPhotoParams) {
            MKLog.d(localPhotoParams)
            Log.d(TAG, "updateModelInfo: $localPhotoParams")
            QuickLocalPhotoParamsOperator
                .instance
                .saveData(
                    localPhotoParams
                )
        }



        fun uploadedModel(modelInfo: LocalPhotoParams) {
            // Local-pick drafts are deleted once uploaded. Other drafts are marked STATUS_UPLOADED
            // and lose their reprocess link. They are then deleted, unless the
            // restore-for-reprocess flag is set or the auto-delete setting is off (the default is
            // on).
            if (modelInfo.isFromLocalChoose()) {
                modelDelete(modelInfo)
            } else {
                modelInfo.currentStatus = LocalPhotoParams.TaskStatus.STATUS_UPLOADED
                updateModelInfo(modelInfo)

                dealReprocessedInfoUploadedOrDeleted(modelInfo, true)

                if (SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)){
                    return
                }
                
                if (SafeSPUtils.getBoolean("KEY_IS_AUTO_DELETE_DRAFT_WHEN_UPLOAD_SUCCESS", true)) {
                    modelDelete(modelInfo)
                }
            }
        }


        /**
         * Compares the folder listing with the FileMD5Bean parsed from pathMD5. When the counts
         * match, every file must have an entry with an equal MD5. When they differ, the result is
         * always false, after reporting missing or extra files. Any exception, such as bad JSON or
         * a missing folder, is reported as Other and gives false.
         */
        fun isModelCheckedPass(modelInfo: LocalPhotoParams): Boolean {
            try {
                Log.d(TAG, "isDraftFileCorrectly: ${modelInfo.pathMD5}")
                // listFiles returns null for a missing folder; the cast then throws, and the catch
                // below handles it.
                val listFiles = File(modelInfo.localSaveFolder).listFiles() as Array<File>
                val fileMD5Bean = Gson().fromJson(modelInfo.pathMD5, FileMD5Bean::class.java)
                // For example, fileCounts 5 with 5 files goes to the per-file check, while 5 with
                // 6 files goes to the mismatch branch.
                if (fileMD5Bean.fileCounts == listFiles.size) {
                    for (file in listFiles) {
                        if (!getFileInMap(file, fileMD5Bean.fileMD5Map)) {
                            Log.d(TAG, "isDraftFileCorrectly: 文件 ${file.name}被修改")
                            //上报这种被修改的情况
                            SensorsHelper.eventSecurityCheck(
                                SecurityCheckType.ImageModified,
                                "文件 ${file.name}被修改"
                            )
                            return false
                        }
                    }
                    //说明没有问题
                    return true
                } else {
                    var isCheckFromMd5 = false
                    Log.d(TAG, "isDraftFileCorrectly: 文件被删除、或者增加")

                    val listFilePath = JSON.parseArray(JSONArray.toJSONString(listFiles))

                    fileMD5Bean.fileMD5Map.forEach {
                        // Any recorded key that is not in the listing sets isCheckFromMd5, which
                        // then skips the scan for extra files.
                        if (listFilePath.indexOf(it.key) == -1) {
                            isCheckFromMd5 = true
                            //上报MD5中记录的文件被删除的情况，通过对比MD5map来上报具体被删除的文件名字
                            SensorsHelper.eventSecurityCheck(
                                SecurityCheckType.ImageCountNotMatch,
                                "MD5中的文件${it.key}被删除"
                            )

                        }
                    }
                    if (!isCheckFromMd5) {
                        //说明被MD5的遍历没有找出问题来。那就继续按照正常流程，排查文件是否被增加
                        listFilePath.forEach {
                            if (!fileMD5Bean.fileMD5Map.containsKey(it)) {
                                //上报这种文件被增加的情况
                                SensorsHelper.eventSecurityCheck(
                                    SecurityCheckType.ImageCountNotMatch,
                                    "文件 ${it}被删除"
                                )
                            }
                        }
                    }

                    // A count mismatch fails even when no single file was reported.
                    return false
                }
            } catch (e: Throwable) {
                SensorsHelper.eventSecurityCheck(SecurityCheckType.Other, e.toString())
                Log.d(TAG, "isDraftFileCorrectly: $e")

                return false
            }
        }


        /**
         * 这个是比对文件里的MD5和文件的MD5
         */
        private fun getFileInMap(
            arrayOfFile: File,
            fileMD5Map: MutableMap<String, FileSaveKeyBean>
        ): Boolean {
            // Looks up by absolute path, so map keys must be absolute. A missing entry gives
            // false; otherwise the MD5 of the file is recomputed as hex and compared.
            fileMD5Map[arrayOfFile.absolutePath]?.let {
                return it.fileMD5 == EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(arrayOfFile))
            } ?: kotlin.run {
                return false
            }
        }

        /**
         * Returns false when the stored isCreateCoverImage differs from this copy's, meaning a
         * cover was made after this copy was loaded. Otherwise it rebuilds gravity.json through
         * gravityUpdate and returns true.
         */
        fun modelGravityAndInfoUpdate(modelInfo: LocalPhotoParams): Boolean {
            val localSaveFolder = modelInfo.localSaveFolder
            val username = modelInfo.username

            val queryCurrentDraftInfo = queryCurrentDraftInfo(localSaveFolder, username)

            if (queryCurrentDraftInfo != null
                && queryCurrentDraftInfo.isCreateCoverImage != modelInfo.isCreateCoverImage
            ) {
                Log.d(TAG, "modelSafeSaved: 检测到模型数据已经修改，不予以保存。是因为点过Upload了的")
                return false
            } else {
                Log.d(TAG, "modelSafeSaved: ${modelInfo.pathMD5}")
                //更新gravity信息到fileMD5
                modelInfo.gravityUpdate()

                Log.d(TAG, "modelSafeSaved: 检查完Gravity.json。开始处理全部map信息 ------------------------ ")

                modelInfo.fileMD5Bean.fileMD5Map.forEach {
                    Log.d(TAG, "modelSafeSaved: ${it.key}")
                }
                Log.d(
                    TAG,
                    "modelSafeSaved:Map 总大小 ${modelInfo.fileMD5Bean.fileMD5Map.size} "
                )

                return true
            }
        }

        /**
         * Marks the draft as saved, so checkModelCreateError keeps it.
         */
        fun modelIsSaveAsDraft(data: LocalPhotoParams) {
            data.isSaved = true
            updateModelInfo(data)
        }

        /**
         * Removes the record, the folder contents, the folder itself, and then the image rows
         * keyed by username and folder.
         */
        fun modelDelete(localPhotoParams: LocalPhotoParams) {
            QuickLocalPhotoParamsOperator
                .instance
                .delete(localPhotoParams)

            FileUtils.deleteAllInDir(localPhotoParams.localSaveFolder)
            FileUtils.delete(localPhotoParams.localSaveFolder)

            QuickModelUploadImageOperator
                .instance
                .deleteModelAllImage(localPhotoParams.username, localPhotoParams.localSaveFolder)
        }

        fun saveModelImageUploadInfoToDB(
            localPhotoParams: LocalPhotoParams,
            gravityInfo: ImageGravityInfo
        ) {
            // One row per picture, keyed by username, folder and picName, holding the full gravity
            // JSON; gravityUpdate rebuilds gravity.json from these rows.
            QuickModelUploadImageOperator.instance
                .saveImage(
                    localPhotoParams.username,
                    localPhotoParams.localSaveFolder,
                    gravityInfo.picName,
                    Gson().toJson(gravityInfo)
                )
        }


        /**
         * 处理已经上传或删除的模型
         */
        fun dealReprocessedInfoUploadedOrDeleted(
            localPhotoParams: LocalPhotoParams,
            isUploaded: Boolean = false
        ) {
            // The key is per logged-in user and is removed on every call, before any flag is
            // checked.
            val key = "registerReprocessedInfo" + UserInfoHelper.getUserInfo().email
            SafeSPUtils.remove(key)

            // The remaining work runs only when the restore flag is set and the model was
            // uploaded.
            if (!SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)) return

            if (!isUploaded) return

            // Cuts the link to the source draft and saves it.
            if (localPhotoParams.isReprocessed) {
                localPhotoParams.apply {
                    isReprocessed = false
                    originSerialize = ""
                    originalLocalSaveFolder = ""
                }
                updateModelInfo(localPhotoParams)
            }


        }

        /**
         * 记录本次正在恢复的再处理中的模型目录
         */
        fun registerReprocessedInfo(localSaveFolder: String) {
            // dealRegisterReprocessedInfoLast reads this value back;
            // dealReprocessedInfoUploadedOrDeleted removes it.
            SafeSPUtils.putValue(
                "registerReprocessedInfo" + UserInfoHelper.getUserInfo().email,
                localSaveFolder
            )
        }
        
        /**
         * 处理之前记录的Reprocessed模型信息，删除对应的草稿
         */
        fun dealRegisterReprocessedInfoLast() {
            val localSaveFolder = SafeSPUtils.getString(
                "registerReprocessedInfo" + UserInfoHelper.getUserInfo().email
            )

            // Only a non-empty stored folder leads to deleting that draft of the current user.
            if (localSaveFolder.isNotEmpty()) {
                queryCurrentDraftInfo(localSaveFolder, UserInfoHelper.getUserInfo().email)?.apply {
                    modelDelete(this)
                }
            }
        }

    }



    private object PathHelper {

        /**
         * Length of the random suffix in draft folder names.
         */
        private var pathLastNameRandomLength: Int = 32

        /**
         * 内部公用使用的 ---------------------------------------------------------------------------
         */
        /**
         * 获取用户模型下载目录
         *
         * @param email 寄宿用户名
         */
        fun createUserModelDownloadPath(
            email: String,
            type: Int,
            modelSerialize: String,
        ): String {

            // Type 0 is the per-user download folder and type 1 the shared one, and both are
            // created on the way. Any other type returns "" and creates nothing.
            return when (type) {
                0 -> {
                    val downloadFolder =
                        ModelDealHelper.getUserModelDownloadFolder(email) + modelSerialize + File.separator
                    FileUtils.createOrExistsDir(downloadFolder)
                    downloadFolder
                }
                1 -> {
                    val downloadFolder = ModelDealHelper.getOfficialDownloadDataFolder() + modelSerialize + File.separator
                    FileUtils.createOrExistsDir(downloadFolder)
                    downloadFolder
                }
                else -> ""
            }

        }

        /**
         * 获取模型创建的所在的目录
         */
        fun createUserModelSerializeFolder(user: String): String {

            // Produces <user root>ModelForCreate/<time as yyyy_MM_dd_HH_mm_ss_SSS>_<32 random
            // chars>/, with a trailing separator. It does not create the directory.
            return createUserPrivateDataFolder(user) +
                    "ModelForCreate" + File.separator +
                    System.currentTimeMillis().createTime("yyyy_MM_dd_HH_mm_ss_SSS") +
                    "_" + RandomUtils.INSTANCE.randomLengthNormal(pathLastNameRandomLength) + File.separator

        }


        /**
         * 获取用户私有数据一级目录
         */
        fun createUserPrivateDataFolder(email: String): String {
            // Builds the string only; an empty email becomes GuestUser.
            return PathUtils.getInternalAppFilesPath() + File.separator +
                    MODEL_ROOT_FOLDER + File.separator +
                    "User_" +
                    email.ifEmpty { "GuestUser" } + File.separator
        }

        fun createOfficialDataFolder(): String {
            return PathUtils.getInternalAppFilesPath() + File.separator +
                    MODEL_ROOT_FOLDER + File.separator +
                    "0_KIRI_READ_ONLY" + File.separator

        }

        /**
         * localSaveFolder must end with a separator, or the file name is glued to the folder name.
         */
        fun getCoverImagePath(localSaveFolder: String): String {
            return localSaveFolder + "cover.jpg"
        }

        fun getGravityJsonFilePath(localSaveFolder: String): String {
            return localSaveFolder + "gravity.json"
        }


    }


    /**
     * File names inside a model's download folder.
     */
    enum class ModelDownloadPathType(private val downloadName: String) {
        COVER("cover.jpg"),
        OBJ("3DModel.obj"),
        TEXTURE("3DModel.jpg"),
        MTL("3DModel.mtl"),
        SHARE("share.jpg"),
        PREVIEW("preview.png")
        ;

        fun getFilePath(email: String, type: Int, modelSerialize: String): String {
            // Creates the folder as a side effect. For an unknown type the prefix is "", so, for
            // example, type 2 with OBJ returns just "3DModel.obj".
            return PathHelper.createUserModelDownloadPath(email, type, modelSerialize) + downloadName
        }

        fun getFileFolderPath(email: String, type: Int, modelSerialize: String): String {
            return PathHelper.createUserModelDownloadPath(email, type, modelSerialize)
        }

    }


}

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
    // A photo with an empty name is ignored.
    if (imageGravityInfo.picName.isEmpty()) return
    // Records the MD5 under the full path before picName is cut to a bare file name. Map keys
    // therefore stay absolute, while DB rows and gravity entries use file names.
    fileMD5Bean.fileMD5Map[imageGravityInfo.picName] = FileSaveKeyBean(
        imageGravityInfo.picName,
        isAutoTakePhoto,
        EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(imageGravityInfo.picName))
    )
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
    // Index 0 counts manual shots and index 1 automatic ones. For example, 3 auto shots and 1
    // manual shot give [1, 3].
    val arr = arrayListOf(0, 0)
    fileMD5Bean.fileMD5Map.forEach {
        // Tests filePath rather than the key; both hold the same path for entries built in this
        // code.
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

/**
 * Removes each path from the map, the disk and the image rows, then saves once at the end.
 */
fun LocalPhotoParams.deletePic(result: ArrayList<String>) {
    val tag = "LocalPhotoParams.deletePic"
    Log.d(tag, "deletePic: 删除前 -> ${fileMD5Bean.fileCounts}")
    result.forEach {
        Log.d(tag, "deletePic: 需要删除的key -> $it")
        fileMD5Bean.fileMD5Map.remove(it)
        FileUtils.delete(it)
        QuickModelUploadImageOperator.instance.deleteImages(
            username,
            localSaveFolder,
            it
        )
    }
    checkFileAndSafeSave()
    Log.d(tag, "deletePic: 删除后 -> ${fileMD5Bean.fileCounts}")
    ModelDealHelper.updateModelInfo(this@deletePic)
}


/**
 * Single-path version of the list overload above.
 */
fun LocalPhotoParams.deletePic(pic: String) {
    val tag = "LocalPhotoParams.deletePic"
    Log.d(tag, "deletePic: 删除前 -> ${fileMD5Bean.fileCounts}")
    fileMD5Bean.fileMD5Map.remove(pic)
    FileUtils.delete(pic)
    Log.d(tag, "deletePic: 需要删除的key -> $pic")
    checkFileAndSafeSave()
    QuickModelUploadImageOperator.instance.deleteImages(
        username,
        localSaveFolder,
        pic
    )
    Log.d(tag, "deletePic: 删除后 -> ${fileMD5Bean.fileCounts}")
    ModelDealHelper.updateModelInfo(this)
}

fun LocalPhotoParams.update() {
    // Copies the stored fields into this object. localSaveFolder, username, createTime and the
    // local-pick flag are left as they are, and nothing changes when no record is found.
    ModelDealHelper.queryCurrentDraftInfo(localSaveFolder, username)?.let {
        isCreateCoverImage = it.isCreateCoverImage
        pathMD5 = it.pathMD5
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
        // Photos only; the list is reversed relative to the map's iteration order.
        if (!it.key.endsWith("cover.jpg") && !it.key.endsWith(".json")) {
            newList.add(it.key)
        }
    }
    return newList.reversed().toMutableList()
}

fun LocalPhotoParams.gravityUpdate() {
    val TAG = javaClass.simpleName
    // Rewrites gravity.json from the DB image rows and refreshes its MD5, so the recorded digest
    // matches the rewritten file. Local-pick drafts are left untouched.
    if (!isFromLocalChoose()) {
        val uploadInfo = QuickModelUploadImageOperator.instance.loadModelImageList(
            username, localSaveFolder
        )
        Log.d(TAG, "gravityUpdate: 上传的列表图片大小为 -> ${uploadInfo.size}")
        val gravityJsonFilePath = ModelDealHelper.getGravityJsonFilePath(localSaveFolder)
        val list = arrayListOf<ImageGravityInfo>()
        uploadInfo.forEach {
            list.add(Gson().fromJson(it.gravityVectorInfo, ImageGravityInfo::class.java))
        }
        Log.d(TAG, "gravityUpdate: ${list.size}")
        FileIOUtils.writeFileFromString(gravityJsonFilePath, Gson().toJson(list), false)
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
    // Stores the chosen paths as a JSON array string; checkBeforeUpload and getCanUploadList parse
    // it back.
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
    // Set before changeStatus, so a local-selected image still shows UPLOAD_SUCCESS in memory even
    // though it is not saved.
    currentStatus = ModelUploadImageStatus.UPLOAD_SUCCESS.code
    changeStatus(ModelUploadImageStatus.UPLOAD_SUCCESS, 0)
}

private fun ModelUploadImageParam.changeStatus(
    status: ModelUploadImageStatus,
    uploadedBytesInfo: Long,
) {
    // Local-selected images are never written to the upload-image table here.
    if (isLocalSelectedImage) return
    currentStatus = status.code
    uploadBytes = uploadedBytesInfo
    QuickModelUploadImageOperator.instance.saveData(this)
}

fun LocalPhotoParams.createCoverImage(coverImage: String) {
    // Local-pick drafts only set the flag; others also record the cover's MD5 in the map.
    if (isFromLocalChoose()) {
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
    // Local-pick drafts yield bare file names whatever isRemovePrefix is, and a parse failure
    // returns what was collected so far.
    if (isFromLocalChoose()) {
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
            // For example, with folder /f/ and key /f/a.jpg, the list gets "a.jpg" when
            // isRemovePrefix is true and "/f/a.jpg" when it is false.
            if (!it.key.endsWith(".json") && it.key != ModelDealHelper.getCoverImagePath(localSaveFolder)) {
                if (isRemovePrefix) {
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
