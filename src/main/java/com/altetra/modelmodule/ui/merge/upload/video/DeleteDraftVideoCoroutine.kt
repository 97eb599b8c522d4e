package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.room.AppDatabase
import java.io.File
import kotlinx.coroutines.launch

internal fun UploadVideoActivity.DeleteDraftVideoCoroutine() {
    AppDatabase.getInstance().videoEntityDao.delete(videoEntityOfUpload)
    // A failed file delete is ignored, so the screen still finishes.
    runCatching { File(videoEntityOfUpload.videoPath).delete() }
    uiScope.launch { FinishAfterDeleteCoroutine() }
}
