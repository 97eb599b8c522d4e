package com.altetra.modelmodule.ui.merge.upload.video

import android.util.Log
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.VideoEntity

internal fun markCurrentVideoDraftUploaded(entity: VideoEntity, instance: UploadVideoActivity) {
    runCatching {
        // Only localType 1 or 3 is marked; any other entity is left unchanged and not written.
        if (entity.localType == 1 || entity.localType == 3) {
            entity.currentStatus = 2
            AppDatabase.getOrCreateDatabase().getVideoEntityDao().update(entity)
        }
    }.onFailure {
        Log.w(instance.TAG, "markCurrentVideoDraftUploaded: 更新VideoEntity草稿状态失败", it)
    }
}
