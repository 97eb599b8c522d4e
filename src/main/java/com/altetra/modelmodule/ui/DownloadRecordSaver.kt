package com.altetra.modelmodule.ui

import com.belnovik.libcore.manager.DownloadUploadTipsManager
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PosterBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 下载记录保存器
 */
class DownloadRecordSaver(
    private val info: DownloadUploadTipsManager.DownloadInfo?,
    private val activity: AiNerfUploadActivity
) {

    /**
     * Returns early when a stored record is already marked downloaded and has a file path, so a
     * finished record is never rewritten.
     */
    fun run() {
        val mDao = AppDatabase.getOrCreateDatabase().getPosterDao()
        val queries = info?.url?.let { mDao.query(it) }
        if (queries != null && queries.download && queries.filePath.isNotEmpty()) {
            return
        }
        // No stored record yet: start from one keyed by the url, so the url lookup finds it
        (queries ?: PosterBean().apply { imgPath = info?.url }).let {
            it.download = true
            it.filePath = info?.path?.toString() ?: return
            // Replaces a stored row by its id, or adds the new one
            mDao.insertTip(it)
            // The database write runs on the calling thread; only the dialog refresh is posted to
            // the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                activity.progressDialog.updateData(it)
            }
        }
    }

}
