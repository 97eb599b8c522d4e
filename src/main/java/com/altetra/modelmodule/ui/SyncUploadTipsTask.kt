/*
 * Merges a remote list of poster tips into the local poster table, then hands the tips not yet
 * downloaded to the activity. syncTips matches remote and stored rows by imgPath. It updates
 * matched rows and inserts the rest, then rereads the table and drops rows flagged as downloaded.
 * The remainder goes to addDownloadListener. The DAO calls run in the caller's coroutine context.
 */
package com.altetra.modelmodule.ui

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.room.dao.PosterDao
import com.belnovik.libcore.util.PosterUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncUploadTipsTask(
    private val remoteList: List<PosterBean>,
    private val activity: ModelTakeShootActivity1,
) {


    suspend fun syncTips() {
        //准备更新的数据
        val modePicList = mutableListOf<PosterBean>()
        //需要插入的数据
        val insertPicList = mutableListOf<PosterBean>()

        //1.先查询数据库
        PosterUtil.trimIndent(remoteList)
        val uploadTipsDao: PosterDao = AppDatabase.getOrCreateDatabase().getPosterDao()
        // When getAllTips returns null, the table is treated as empty, so every remote tip goes to
        // the insert list.
        val tempDbList = uploadTipsDao.getAllTips() ?: mutableListOf()
        Log.i(activity.TAG, "数据库中的所有数据${tempDbList.size}:${JSON.toJSONString(tempDbList)}")
        //网络获取的数据
        remoteList.forEach { tempBean ->
            //查询数据库是否存在同样的imgPath的数据
            val dbBean = tempDbList.firstOrNull {
                // Only the first stored row with the same imgPath is taken as the match.
                it.imgPath == tempBean.imgPath


            }

            // A null or empty filePath becomes an empty string before the tip is stored.
            if (TextUtils.isEmpty(tempBean.filePath)) {
                tempBean.filePath = ""
            }

            if (dbBean != null) {
                //已存在则用网络数据更新
                dbBean.copy(tempBean)
                dbBean.filePath = tempBean.filePath
                modePicList.add(dbBean)
            } else {
                //后续需要插入到数据库中
                insertPicList.add(tempBean)

            }
        }
        //更新数据库,
        if (modePicList.isNotEmpty()) {
            uploadTipsDao.updateTipList(modePicList)
        }

        //插入数据库
        if (insertPicList.isNotEmpty()) {
            uploadTipsDao.insertTipList(insertPicList)
        }


        // 查询数据库拍摄教程数据
        // 已下载完成的不需要再下载
        val mTipsAll = uploadTipsDao.getAllTips()
        // If the reread returns null, no download listener is added.
        if (mTipsAll != null) {
            mTipsAll.removeIf { it.download }
            Log.i(activity.TAG, "重新查询数据库中数据${mTipsAll.size}:${JSON.toJSONString(mTipsAll)}")
            // 在主线程添加下载事件监听器
            CoroutineScope(Dispatchers.Main).launch {
                activity.addDownloadListener(mTipsAll)
            }

        }
    }
}
