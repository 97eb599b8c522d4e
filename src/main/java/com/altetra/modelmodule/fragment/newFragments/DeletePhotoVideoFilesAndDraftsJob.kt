/*
 * Deletes each PHOTO_VIDEO draft's video file first, then removes all the given draft rows from
 * the database in one deleteList call.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PhotoVideoDraft
import java.io.File

/**
 * 删除 PHOTO_VIDEO 草稿关联视频文件，并删除对应草稿记录。
 */
internal class DeletePhotoVideoFilesAndDraftsJob(
    private val drafts: List<PhotoVideoDraft>,
) {
    suspend operator fun invoke() {
        // Null paths are skipped and file errors are swallowed by runCatching, so every row below
        // is still deleted.
        drafts.forEach { draft ->
            runCatching { draft.videoPath?.let { File(it).delete() } }
        }
        AppDatabase.getOrCreateDatabase().getPhotoVideoDraftDao().deleteList(drafts)
    }
}
