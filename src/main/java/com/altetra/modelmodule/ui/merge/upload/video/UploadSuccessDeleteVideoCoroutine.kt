/*
 * Marks videoEntity as uploaded, saves it, then deletes its video file.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.room.AppDatabase
import java.io.File

internal fun UploadSuccessDeleteVideoCoroutine(self: UploadVideoActivity) {
    self.videoEntity.currentStatus = VideoEntity.CURRENT_STATUS_UPLOADED
    AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(self.videoEntity)
    // The status is saved first, so the row stays updated even if deleting the file throws; any
    // exception here is discarded.
    runCatching {
        File(self.videoEntity.videoPath).delete()
    }
}
