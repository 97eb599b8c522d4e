package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.manager.DownloadUploadTipsManager

class UpdatePosterDownload(
    private val task: DownloadUploadTipsManager.DownloadInfo?
) {
    suspend operator fun invoke() {
        val tipDao = AppDatabase.getOrCreateDatabase().getPosterDao()
        // A null task or an unknown url leaves posterBean null, so nothing is updated.
        val posterBean = task?.url?.let { tipDao.query(it) }
        // Already marked downloaded with a non-empty path, so there is nothing to write.
        if (posterBean != null && posterBean.download && 0 < posterBean.filePath.length) {
            return
        }
        if (posterBean != null) {
            posterBean.download = true
            // a poster is only found when the task is set
            posterBean.filePath = task!!.path
            tipDao.updateTip(posterBean)
        }
    }
}
