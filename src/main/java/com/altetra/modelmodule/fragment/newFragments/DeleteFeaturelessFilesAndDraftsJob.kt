/*
 * Deletes each featureless draft's video file first, then removes all the given draft rows from
 * the database in one deleteList call.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.FeaturelessObjectDraft
import java.io.File

/**
 * 删除 featureless 草稿关联视频文件，并删除对应草稿记录。
 */
internal class DeleteFeaturelessFilesAndDraftsJob(
    private val drafts: List<FeaturelessObjectDraft>,
) {
    suspend operator fun invoke() {
        // A null videoPath skips that draft; runCatching swallows any exception from File.delete,
        // and a false result is ignored, so one bad path never stops the loop.
        drafts.forEach { draft ->
            runCatching { draft.videoPath?.let { File(it).delete() } }
        }
        // Rows are deleted even when their files could not be removed.
        AppDatabase.getOrCreateDatabase().getFeaturelessObjectDraftDao().deleteList(drafts)
    }
}
