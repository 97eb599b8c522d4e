/*
 * Marks a recorded or draft video entity as uploaded and saves it to the database, logging instead
 * of throwing if anything fails.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.VideoEntity

internal fun markCurrentVideoDraftUploaded(entity: VideoEntity, instance: UploadVideoActivity) {
    runCatching {
        // Entities of any other local type are left unchanged and are not written.
        if (entity.localType == VideoEntity.LOCAL_TYPE_RECORD || entity.localType == VideoEntity.LOCAL_TYPE_DRAFT) {
            entity.currentStatus = VideoEntity.CURRENT_STATUS_UPLOADED
            AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(entity)
        }
    }.onFailure {
        Log.w(instance.TAG, "markCurrentVideoDraftUploaded: 更新VideoEntity草稿状态失败", it)
    }
}
