/*
 * Stores and removes greenDAO records of images queued for chunked upload, keyed by username,
 * local save folder and file path, through the DAO session inherited from BaseQuickOperator.
 * saveImage builds a new record with a file hash and zeroed progress, saveData and modifyImage
 * write changed records back, and the load methods query by user and folder or by all three
 * fields. deleteUserData and the vararg and per-image deleteImages overloads funnel into the
 * private deleteData. The private constructor leaves the lazy instance as the only way in.
 */
package com.belnovik.libcore.dbcenter.quick

import android.util.Log
import com.belnovik.libcore.dbcenter.ModelUploadImageParamDao
import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils

class QuickModelUploadImageOperator private constructor() : BaseQuickOperator() {

    fun deleteUserData(user: String) {
        // The query and deletions run on a new thread and this returns at once, so a load made
        // right after may still see the rows.
        Thread {
            val modelUploadImageParams = mDaoSession.modelUploadImageParamDao.queryBuilder().where(
                ModelUploadImageParamDao.Properties.Username.eq(user)
            ).list()
            for (v in modelUploadImageParams) {
                deleteImages(v)
            }
        }.start()
    }

    fun loadUserDataAll(): MutableList<ModelUploadImageParam> {
        val modelUploadImageParams = mDaoSession.modelUploadImageParamDao.loadAll()
        return modelUploadImageParams
    }

    /**
     * 根据 username、localSaveFolder 查询 ModelUploadImageParam 对象集合
     */
    fun loadModelImageList(user: String, localSaveFolder: String): MutableList<ModelUploadImageParam> {
        // The conditions are joined with and, so only rows matching both user and folder come
        // back, as an empty list when none do.
        val queryBuilder = mDaoSession.modelUploadImageParamDao.queryBuilder()
            .where(
                mDaoSession.modelUploadImageParamDao.queryBuilder().and(
                    ModelUploadImageParamDao.Properties.Username.eq(user),
                    ModelUploadImageParamDao.Properties.LocalSaveFolder.eq(localSaveFolder)
                )
            )
        return queryBuilder.list()
    }

    /**
     * 存在唯一性
     */
    fun loadModelImage(user: String, localSaveFolder: String, filePath: String): ModelUploadImageParam {
        val queryBuilder = mDaoSession.modelUploadImageParamDao.queryBuilder()
            .where(
                mDaoSession.modelUploadImageParamDao.queryBuilder().and(
                    ModelUploadImageParamDao.Properties.Username.eq(user),
                    ModelUploadImageParamDao.Properties.LocalSaveFolder.eq(localSaveFolder),
                    ModelUploadImageParamDao.Properties.FilePath.eq(filePath)
                )
            )
        val list = queryBuilder.list()
        val modelUploadImagePart: ModelUploadImageParam =
            if (list.size == 1) list[0] else {
                ModelUploadImageParam()
            }
        return modelUploadImagePart
    }

    /**
     * 保存 modelImage 对象
     */
    fun saveImage(
        username: String,
        localSaveFolder: String,
        imagePic: String,
        gravityVectorInfo: String
    ) {
        Log.d(TAG, "saveImage: 保存图片${localSaveFolder + imagePic}")
        val modelUploadImageParam = ModelUploadImageParam()
        modelUploadImageParam.localSaveFolder = localSaveFolder
        modelUploadImageParam.createTime = System.currentTimeMillis()
        // This is plain concatenation, so the folder must end with a separator: "/a/b/" + "x.jpg"
        // gives "/a/b/x.jpg".
        modelUploadImageParam.filePath = localSaveFolder + imagePic
        // The stored value is the hex string EncryptUtils makes from the file's MD5 bytes, so any
        // comparison must derive it the same way.
        val fileMd5 = EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(localSaveFolder + imagePic))
        modelUploadImageParam.fileMD5 = fileMd5
        modelUploadImageParam.uploadBytes =0L
        modelUploadImageParam.currentStatus = 0
        modelUploadImageParam.username = username
        modelUploadImageParam.gravityVectorInfo = gravityVectorInfo
        // The new object has no id, so save inserts. Calling this twice for one file leaves two
        // rows.
        mDaoSession.modelUploadImageParamDao.save(modelUploadImageParam)
    }

    fun modifyImage(data: ModelUploadImageParam) {
        mDaoSession.modelUploadImageParamDao.saveInTx(data)
    }

    /**
     * 删除某个模型所有 分块上传
     */
    fun deleteModelAllImage(username: String, localSaveFolder: String) {
        val uploadImageHistoryList = mDaoSession.modelUploadImageParamDao.queryBuilder()
            .where(
                mDaoSession.modelUploadImageParamDao.queryBuilder().and(
                    ModelUploadImageParamDao.Properties.Username.eq(username),
                    ModelUploadImageParamDao.Properties.LocalSaveFolder.eq(localSaveFolder)
                )
            )
            .list()
        // Removes every record of the folder for that user in one transaction.
        mDaoSession.modelUploadImageParamDao.deleteInTx(uploadImageHistoryList)
    }

    fun deleteImages(vararg modelUploadImageParams: ModelUploadImageParam) {
        for (v in modelUploadImageParams) deleteData(v)
    }

    fun deleteImages(ids: Long?) {
        mDaoSession.modelUploadImageParamDao.deleteByKeyInTx(ids)
    }

    /**
     * 删除某个模型 指定的 分块上传
     */
    fun deleteImages(username: String, localSaveFolder: String, vararg images: String) {
        for (v in images) {
            val modelUploadImageParam = loadModelImage(username, localSaveFolder, v)
            // The blank fallback from loadModelImage reaches deleteData only if isDataEmpty() is
            // false for it.
            if (!modelUploadImageParam.isDataEmpty()) {
                deleteData(modelUploadImageParam)
            }
        }
    }

    fun saveData(data: ModelUploadImageParam) {
        mDaoSession.modelUploadImageParamDao.saveInTx(data)
    }

    /**
     * Makes three removal attempts in turn: by id, by entity, then by a fresh lookup on username,
     * folder and path. Each sits in its own try, so a failure is only logged and the next attempt
     * still runs.
     */
    private fun deleteData(localPhotoParams: ModelUploadImageParam) {
        try {
            mDaoSession.modelUploadImageParamDao.deleteByKey(localPhotoParams.id)
        } catch (e: Exception) {
            Log.d(TAG, "delete: deleteByKey -> $e")
        }
        try {
            mDaoSession.modelUploadImageParamDao.delete(localPhotoParams)
        } catch (e: Exception) {
            Log.d(TAG, "delete: delete -> $e")
        }
        try {
            mDaoSession.modelUploadImageParamDao.delete(
                loadModelImage(
                    localPhotoParams.username,
                    localPhotoParams.localSaveFolder,
                    localPhotoParams.filePath
                )
            )
        } catch (e: Exception) {
            Log.d(TAG, "delete: delete -> $e")
        }
    }

    companion object {
        /**
         * Kotlin's default synchronized lazy creates the single shared instance on first access.
         */
        val instance: QuickModelUploadImageOperator by lazy {
            QuickModelUploadImageOperator()
        }
    }
}
