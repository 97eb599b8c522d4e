/*
 * Merges a fetched poster list into the local poster table, matching rows by imgPath: matched rows
 * are updated in place and unmatched entries are inserted. It then rereads the table, drops rows
 * already downloaded and present on disk, and hands the rest to the activity on the main
 * dispatcher.
 */
package com.altetra.modelmodule.ui

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.PosterUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun refreshUploadTips(activity: ModelUploadActivity, posterList: List<PosterBean>) {
    PosterUtil.trimIndent(posterList)
    val tipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
    // A null result from the DAO counts as an empty table, so every remote entry becomes an
    // insert.
    val localTips = tipsDao.getAllTips() ?: listOf()
    Log.i(activity.TAG, "dev 数据库中的所有数据${localTips.size}:${JSON.toJSONString(localTips)}")
    val toUpdate = mutableListOf<PosterBean>()
    val toInsert = mutableListOf<PosterBean>()
    posterList.forEach { remote ->
        val existing = localTips.find { it.imgPath == remote.imgPath }
        // TextUtils.isEmpty is true for null as well as empty, so both are stored as an empty
        // string.
        if (TextUtils.isEmpty(remote.filePath)) {
            remote.filePath = ""
        }
        if (existing != null) {
            // The stored row is updated from the remote entry and sent as an update, so no second
            // row is inserted for the same imgPath.
            existing.copy(remote)
            toUpdate.add(existing)
        } else {
            toInsert.add(remote)
        }
    }
    if (toUpdate.isNotEmpty()) {
        tipsDao.updateTipList(toUpdate)
    }
    if (toInsert.isNotEmpty()) {
        tipsDao.insertTipList(toInsert)
    }
    // Rereading after the writes makes the download list include updated rows, inserted rows, and
    // local rows absent from posterList.
    val needDownload = tipsDao.getAllTips()
    if (needDownload != null) {
        // Drop tips whose poster is already downloaded and present on disk
        needDownload.removeIf { it.download && File(it.filePath).exists() }
        Log.i(activity.TAG, "dev最终要下载${needDownload.size},${JSON.toJSONString(needDownload)}")
        // The listener setup is launched on the main dispatcher so that it runs on the main
        // thread.
        val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)
        scope.launch {
            activity.addDownloadListener(needDownload)
        }
    }
}
