/*
 * Saves the activity's current videoEntity state through the video entity DAO.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.AppDatabase

internal fun UploadSuccessUpdateTaskCoroutine(self: UploadVideoActivity) {
    AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(self.videoEntity)
}
