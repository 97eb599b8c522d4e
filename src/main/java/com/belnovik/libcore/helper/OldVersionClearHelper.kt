/*
 * Cleans up model folders and database records left by earlier app versions.
 * dealVersionBelow15EtData runs on a new thread. It gathers every ModelForCreate entry under the
 * UserModels user folders and hands each one to checkModelShouldDeleteByLocalSaveFolder. Then it
 * walks the current user's database records and deletes those whose folder is gone. Each folder
 * check is launched on ioScope and is not awaited, so the database pass can run while checks are
 * still pending. A record is removed through ModelDealHelperNew.modelDelete, and a folder with no
 * record is deleted from disk directly.
 */
package com.belnovik.libcore.helper

import android.util.Log
import com.belnovik.libcore.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import com.belnovik.libcore.util.SafeSPUtils

/**
 * 处理以前版本遗留的模型目录与数据库记录
 */
object OldVersionClearHelper {
    private val TAG = OldVersionClearHelper::class.java.simpleName

    /**
     * Scope on the IO dispatcher that nothing cancels, so jobs launched here outlive the call that
     * started them.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * 根据本地模型目录查询 localPhotoParams ，查看是否应该删除
     */
    private fun checkModelShouldDeleteByLocalSaveFolder(localSaveFolder: String) {
        Log.d(TAG, "checkModelShouldDeleteByLocalSaveFolder: 查询数据开始 -> ")
        // Returns at once, and the query and any deletion happen later on ioScope.
        ioScope.launch {
            // 查询到多个对象时，取第一个

            val localPhotoParamsList = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().queryByLocalSaveFolderName(localSaveFolder)

            // With no record for this folder, the folder is treated as orphaned and removed from
            // disk.
            if (localPhotoParamsList.isNotEmpty()) {
                // 查询到指定的 localPhotoParamsEntity 对象，需要进行针对处理；
                val localPhotoParamsEntity = localPhotoParamsList[0]

                val status = localPhotoParamsEntity.currentStatus
                // Status 2 counts as submitted and is deleted, unless the restore-for-reprocess
                // preference is set; in that case the record falls through to the draft checks
                // below.
                if (status != null && status == 2 && !SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)) {
                    // 当前已经提交过了
                    Log.d(TAG, "任务已上传完成，需要进行删除")
                    ModelDealHelperNew.modelDelete(localPhotoParamsEntity)

                } else {
                    Log.d(TAG, "任务仍在草稿箱，继续目录是否有错误等")
                    // 当前并未 提交，需要判断是否 需要继续操作
                    // 1. 如果目录下除 json 文件和 cover.jpg 外没有其他文件，则直接删除
                    // 2. 如果记录的文件个数 == 1 并且是 gravityinfo.json ，则直接删除
                    // 3. 否则 不管
                    val listFilesInDirWithFilter =
                        FileUtils.listFilesInDirWithFilter(localSaveFolder) { file ->
                            !file.name.endsWith(".json") && file.name != "cover.jpg"
                        }
                    // Empty means the folder holds nothing but .json files and cover.jpg. For
                    // example, gravityinfo.json plus cover.jpg gives an empty list and the model
                    // is deleted, while adding one image keeps it out of this branch.
                    if (listFilesInDirWithFilter.isEmpty()) {
                        ModelDealHelperNew.modelDelete(localPhotoParamsEntity)
                    } else if (localPhotoParamsEntity.getFileMD5Bean().fileCounts == 1
                        && localPhotoParamsEntity.getFileMD5Bean().fileMD5Map?.containsKey(localPhotoParamsEntity.getGravityInfoJsonFile()) == true
                    ) {
                        // Reached when the recorded file count is 1 and the MD5 map has an entry
                        // keyed by the gravity-info JSON path.
                        ModelDealHelperNew.modelDelete(localPhotoParamsEntity)
                    }
                }

            } else {
                // 直接删除本地目录
                Log.d(TAG, "未查询到相关数据，直接删除文件夹 -> $localSaveFolder")
                // The contents are cleared first, then the folder itself is deleted.
                FileUtils.deleteAllInDir(localSaveFolder)
                FileUtils.delete(localSaveFolder)
            }

        }
    }


    /**
     * Starts a plain Thread and returns immediately, so the caller never waits for or sees the
     * cleanup result.
     */
    fun dealVersionBelow15EtData() {
        Thread {
            Log.d(TAG, ": 开启新的线程开始处理之前版本遗留的")
            // 获取 UserModels 下的文件
            val userModelsPath = PathUtils.getInternalAppFilesPath() + File.separator + "UserModels"

            val localSaveFolderList: MutableList<String> = mutableListOf()


            // Only entries named User_* or exactly GuestUser are scanned as user folders.
            FileUtils.listFilesInDirWithFilter(userModelsPath) { file ->
                file.name.startsWith("User_")
                        || file.name == "GuestUser"
            }.forEach {
                Log.d(TAG, "开始列出用户${it.name}目录下的模型生成目录  ---------------")
                FileUtils.listFilesInDir(it.absolutePath + File.separator + "ModelForCreate")
                    .forEach { createModelFile ->
                        Log.d(TAG, "用户${it.name}目录： 模型 -> ${createModelFile.name}")
                        // Each model folder path gets a trailing separator before it is used for
                        // the database query and the file listing.
                        localSaveFolderList.add(createModelFile.absolutePath + File.separator)
                    }
            }

            Log.d(TAG, "dealVersionBelow15EtData: 开始获取全部的 localSaveFolder -------- ")

            localSaveFolderList.forEach { localSaveFolder ->
                Log.d(TAG, "dealVersionBelow15EtData:$localSaveFolder")
                // Each call only launches a job, so this loop can finish before any check does.
                checkModelShouldDeleteByLocalSaveFolder(localSaveFolder)
            }

            Log.d(TAG, "---- 开始处理用户模型下的目录不存在的模型")
            // 再以相反的方式进行 处理，获取数据库中的记录，查看是否在目录中存在
            val queryAllData = AppDatabase.getOrCreateDatabase().getLocalPhotoParamsDao().loadCurrentUserData(UserInfoHelper.getUserInfo().email)
            Log.d(TAG, "需要处理的条数：${queryAllData.size}")

            queryAllData.forEach {
                // A record whose folder no longer exists on disk counts as invalid and is deleted.
                if (FileUtils.isFileExists(it.localSaveFolder)) {
                    Log.d(TAG, "目录存在，无需处理")

                } else {
                    Log.d(TAG, "目录不存在，执行删除")
                    // 不存在，属于无效值 ，需要删除
                    ModelDealHelperNew.modelDelete(it)
                }
            }

            Log.d(TAG, "dealVersionBelow15EtData: 所有操作完成 =====")
        }.start()
    }


}
