/*
 * Singleton that reads, saves and deletes LocalPhotoParams rows through the DAO on the shared
 * session, filtering by username, serial number, local save folder and task status. Every method
 * runs on the caller's thread except deleteUserData, which starts a new thread and calls delete
 * for each matching row there. delete removes a row in three steps: by key, then by entity, then
 * through loadLastModifiedData. Each step is in its own try block, so a failure is logged and the
 * next step still runs.
 */
package com.belnovik.libcore.dbcenter.quick

import android.util.Log

import com.blankj.utilcode.util.StringUtils
import com.belnovik.libcore.dbcenter.LocalPhotoParamsDao
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams

/**
 * 线下渲染任务数据
 */
class QuickLocalPhotoParamsOperator private constructor() : BaseQuickOperator() {
    /**
     * Returns before the rows are removed, so a caller that reads right after may still see them.
     * With no matching rows, the thread just ends.
     */
    fun deleteUserData(user: String) {
        Thread {
            val list = mDaoSession.localPhotoParamsDao.queryBuilder()
                .where(LocalPhotoParamsDao.Properties.Username.eq(user)).list()
            for (item in list) {
                delete(item);
            }
        }.start()
    }

    //所有离线渲染数据
    fun loadDataAll(): List<LocalPhotoParams> {
        return mDaoSession.localPhotoParamsDao.loadAll()
    }

    //查询所有用户当前数据
    fun loadUserDataAll(user: String): List<LocalPhotoParams> {
        return mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(LocalPhotoParamsDao.Properties.Username.eq(user)).list()
    }

    //查询对应序列号的 离线渲染数据
    fun queryByModelSerialize(serialize: String): LocalPhotoParams? {
        val list = mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(LocalPhotoParamsDao.Properties.Serialize.eq(serialize)).list()
        // Only the first row the query returns is used. Other rows sharing the serial number are
        // ignored, and null means no row matched.
        return if (list.size > 0) list.get(0) else null
    }

    //根据本地保存目录查询离线渲染数据
    fun queryByLocalSaveFolderName(localSavedPath: String): List<LocalPhotoParams> {
        return mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(LocalPhotoParamsDao.Properties.LocalSaveFolder.eq(localSavedPath)).list()
    }


    //查询当前用户所有数据
    fun loadCurrentUserData(email: String): List<LocalPhotoParams> {
        return mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(LocalPhotoParamsDao.Properties.Username.eq(email)).list()
    }

    //查询当前用户的所有草稿数据
    fun loadCurrentWithDraft(email: String): List<LocalPhotoParams> {
        // The inner builder only forms the AND condition. The result is this user's rows with
        // status new or edit, highest id first, so for example ids 3, 7, 5 come back as 7, 5, 3.
        return mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(
                mDaoSession.localPhotoParamsDao.queryBuilder()
                    .and(
                        LocalPhotoParamsDao.Properties.CurrentStatus.`in`(
                            LocalPhotoParams.TaskStatus.STATUS_NEW,
                            LocalPhotoParams.TaskStatus.STATUS_EDIT
                        ),
                        LocalPhotoParamsDao.Properties.Username.eq(email)
                    )
            )
            .orderDesc(LocalPhotoParamsDao.Properties.Id)
            .list()
    }

    //查询当前用户所有已上传的数据
    fun loadCurrentWithUploaded(email: String): List<LocalPhotoParams> {
        // No ordering is applied here, unlike loadCurrentWithDraft, so rows come back in whatever
        // order the database returns them.
        return mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(
                mDaoSession.localPhotoParamsDao.queryBuilder()
                    .and(
                        LocalPhotoParamsDao.Properties.CurrentStatus.`in`(LocalPhotoParams.TaskStatus.STATUS_UPLOADED),
                        LocalPhotoParamsDao.Properties.Username.eq(email)
                    )
            )
            .list()
    }


    //保存离线渲染数据到数据库
    fun saveData(data: LocalPhotoParams?) {
        mDaoSession.localPhotoParamsDao.saveInTx(data)
    }

    //查询当前本地模型保存路径是否存在此路径
    fun hasLastModifiedData(localSavedPath: String, username: String): Boolean {
        val list = mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(
                mDaoSession.localPhotoParamsDao.queryBuilder()
                    .and(
                        LocalPhotoParamsDao.Properties.LocalSaveFolder.eq(localSavedPath),
                        LocalPhotoParamsDao.Properties.Username.eq(username)
                    )
            )
            .list()
        // True when at least one row matches both the folder and the user.
        return list != null && list.size > 0
    }

    //查询当前本地模型保存路径对应的数据
    fun loadLastModifiedData(localSavedPath: String, username: String): LocalPhotoParams? {
        // An empty folder or user returns null without querying. As a result, delete's third step
        // does nothing for rows missing either value.
        if (StringUtils.isEmpty(localSavedPath) || StringUtils.isEmpty(username)) return null
        val list = mDaoSession.localPhotoParamsDao.queryBuilder()
            .where(
                mDaoSession.localPhotoParamsDao.queryBuilder()
                    .and(LocalPhotoParamsDao.Properties.LocalSaveFolder.eq(localSavedPath), LocalPhotoParamsDao.Properties.Username.eq(username))
            ).list()
        return if (list != null && list.size > 0) list.get(0) else null
    }

    fun deleteModifiedData(serialize: String, username: String) {
        // The first argument is matched against the local save folder column, not the serial
        // number, and only the first matching row is deleted.
        val localPhotoParams = loadLastModifiedData(serialize, username)
        if (localPhotoParams != null) mDaoSession.localPhotoParamsDao.delete(localPhotoParams)
    }

    fun delete(localPhotoParams: LocalPhotoParams) {
        try {
            mDaoSession.localPhotoParamsDao.deleteByKey(localPhotoParams.id)
        } catch (ex: Exception) {
            Log.d(TAG, "delete: deleteByKey -> $ex")
        }
        try {
            mDaoSession.localPhotoParamsDao.delete(localPhotoParams)
        } catch (ex: Exception) {
            Log.d(TAG, "delete: delete -> $ex")
        }
        try {
            // Removes the first row with the same folder and user only when it is the row passed in.
            val lastModified = loadLastModifiedData(
                localPhotoParams.localSaveFolder,
                localPhotoParams.username
            )
            if (lastModified != null && lastModified.id == localPhotoParams.id) {
                mDaoSession.localPhotoParamsDao.delete(lastModified)
            }
        } catch (ex: Exception) {
            Log.d(TAG, "delete: delete -> $ex")
        }
    }

    companion object {
        /**
         * The lazy SYNCHRONIZED delegate builds the instance once across threads. The synchronized
         * getter also takes a lock on every read.
         */
        @get:Synchronized
        val instance: QuickLocalPhotoParamsOperator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QuickLocalPhotoParamsOperator() }
    }
}
