/*
 * Marks a poster as downloaded. It finds the poster record by the download's url, sets download
 * and filePath, and writes the record back. It then refreshes the progress dialog on the main
 * thread.
 */
package com.altetra.modelmodule.ui

import android.util.Log
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.room.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ModelUploadActivity.updateDownloadedPoster(downloadBean: DownloadUploadTipsManager.DownloadInfo?) {
    /*
    * 如果数据中有需要更新的项，比如下载数据，则在这里进行更新操作
    * */
    val uploadTipsDao = AppDatabase.getOrCreateDatabase().getPosterDao()
    // 通过url查找对应的bean对象
    val posterBean = downloadBean?.url?.let {
        // If the bean or its url is null, the query is skipped and posterBean stays null, so
        // nothing is updated.
        uploadTipsDao.query(it)
    }
    Log.i(TAG, "liup更新时 查到的的数据:${JSON.toJSONString(posterBean)}")
    if (null != posterBean) {
        // 修改对应字段
        posterBean.download = true
        // This !! cannot throw: posterBean is non-null only when downloadBean was.
        posterBean.filePath = downloadBean!!.path
        // 更新sql
        uploadTipsDao.updateTip(posterBean)
        // 更新对应的dialog数据
        CoroutineScope(Dispatchers.Main).launch {
            Log.i(TAG, "liup改后更新的数据:${JSON.toJSONString(posterBean)}")
            progressDialog.updateData(posterBean)
        }
    }
}
