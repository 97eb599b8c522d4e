/*
 * Removes the current draft's database row and video file, then finishes the activity through the
 * UI scope.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.AppDatabase
import java.io.File
import kotlinx.coroutines.launch

internal fun UploadVideoActivity.DeleteDraftVideoCoroutine() {
    AppDatabase.getOrCreateDatabase().getVideoEntityDao().delete(videoEntity)
    // File deletion errors are swallowed, so finishing still runs.
    runCatching { File(videoEntity.videoPath).delete() }
    uiScope.launch { FinishAfterDeleteCoroutine() }
}
