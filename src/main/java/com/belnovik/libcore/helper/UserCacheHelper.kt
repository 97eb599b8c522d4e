/*
 * Deletes stored models and files for users. The companion's clearAllCache works on every record,
 * while an instance is tied to one username or phone number. An instance clears that user's
 * drafts, uploaded models, or download folder. Records are deleted one entry at a time through
 * ModelDealHelper.modelDelete.
 */
package com.belnovik.libcore.helper

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.belnovik.libcore.dbcenter.quick.QuickLocalPhotoParamsOperator
import java.io.File

class UserCacheHelper(private val usernameOrPhoneNumber : String) {
    private val TAG: String = javaClass.getSimpleName()


    companion object {
        // Deletes every record from loadDataAll, then removes the whole UserModels folder under
        // the app's internal files path; the folder is removed even when the list is empty.
        fun clearAllCache() {
            val data = QuickLocalPhotoParamsOperator.instance.loadDataAll()
            for (e in data) {
                ModelDealHelper.modelDelete(e)
            }
            val path = PathUtils.getInternalAppFilesPath() + File.separator + "UserModels"
            FileUtils.delete(path)
        }

    }

    /**
     * Computed once, on the first clearCurrentUserDownloaded call, and reused after that; it does
     * not depend on usernameOrPhoneNumber.
     */
    private val userDownloadPath: String by lazy {
        ModelDealHelper.getUserModelDownloadFolder()
    }

    fun clearCurrentUserDraft() {
        val allParams = QuickLocalPhotoParamsOperator.instance.loadCurrentWithDraft(usernameOrPhoneNumber)
        Log.d(TAG, "clearCurrentUserDraft: 删除前个数 -> " +  allParams.size)
        for (e in allParams) {
            Log.d(TAG, "clearCurrentUserDraft: 正在删除 -> " + e)
            ModelDealHelper.modelDelete(e)
        }
        // Reloads after deleting only to log how many drafts remain; a nonzero count means some
        // entries were not removed.
        val afterDelete = QuickLocalPhotoParamsOperator.instance.loadCurrentWithDraft(usernameOrPhoneNumber)
        Log.d(TAG, "clearCurrentUserDraft: 删除后个数 -> " + afterDelete.size)
    }

    fun clearCurrentUserUploaded() {
        val allParams = QuickLocalPhotoParamsOperator.instance.loadCurrentWithUploaded(usernameOrPhoneNumber)
        Log.d(TAG, "clearCurrentUserUploaded: 删除前个数 -> " +  allParams.size)
        for (e in allParams) {
            Log.d(TAG, "clearCurrentUserUploaded: 正在删除 -> " + e)
            ModelDealHelper.modelDelete(e)
        }
        // Same reload-and-log check as for drafts.
        val afterDelete = QuickLocalPhotoParamsOperator.instance.loadCurrentWithUploaded(usernameOrPhoneNumber)
        Log.d(TAG, "clearCurrentUserUploaded: 删除后个数 -> " + afterDelete.size)
    }


    fun clearCurrentUserDownloaded() {
        Log.d(TAG, "clearCurrentUserDownloaded: $userDownloadPath")
        FileUtils.delete(userDownloadPath)
    }
}
