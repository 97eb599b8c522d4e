/*
 * Merges remote tips into the local poster table, then passes those still needing download to the
 * activity. Remote entries that match a stored one by image path overwrite it and are saved as
 * updates; the rest are inserted. The table is then read again so the activity gets the merged
 * rows.
 */
package com.altetra.modelmodule.ui

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.PosterUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tips 同步器
 */
class RemoteTipsSync(
    private val remoteList: MutableList<PosterBean>,
    private val activity: AiNerfUploadActivity
) {

    fun run() {
        PosterUtil.trimIndent(remoteList)
        val mDao = AppDatabase.getOrCreateDatabase().getPosterDao()
        // A null result counts as an empty table, so every remote entry becomes an insert.
        val localTips = mDao.getAllTips() ?: mutableListOf<PosterBean>()
        Log.i(activity.TAG, "jdoe tips图片 数据库中的所有数据${localTips.size}:${JSON.toJSONString(localTips)}")

        val updates: MutableList<PosterBean> = mutableListOf<PosterBean>()
        val inserts: MutableList<PosterBean> = mutableListOf<PosterBean>()

        remoteList.forEach { r: PosterBean? ->
            val exist = localTips.find {
                it.imgPath == r!!.imgPath
            }
            // Empty or null file paths become the empty string before saving.
            if (TextUtils.isEmpty(r?.filePath)) {
                r?.filePath = ""
            }
            if (exist != null) {
                exist.copy(r!!)
                updates.add(exist)
            } else {
                inserts.add(r!!)
            }
        }

        if (updates.isNotEmpty()) {
            mDao.updateTipList(updates)
        }

        if (inserts.isNotEmpty()) {
            mDao.insertTipList(inserts)
        }

        val queryTips = mDao.getAllTips()
        if (queryTips != null) {
            // Drops rows already downloaded to a file; a row with download true but an empty path
            // stays in the list.
            queryTips.removeIf { it.download && !TextUtils.isEmpty(it.filePath) }

            Log.i(activity.TAG, "jdoe tips图片 重新查询数据库中数据${queryTips.size}:${JSON.toJSONString(queryTips)}")

            CoroutineScope(Dispatchers.Main).launch {
                activity.addDownloadListener(queryTips)
            }
        }
    }

}
