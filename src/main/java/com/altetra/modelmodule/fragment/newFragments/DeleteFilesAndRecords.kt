/*
 * Deletes each draft's video file, removes the given video rows from the database, then starts a
 * delayed refresh on mainScope.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.altetra.modelmodule.bean.DraftItem as DraftBean
import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.VideoEntity
import java.io.File
import kotlinx.coroutines.launch

internal fun FragmentDraft.deleteFilesAndRecords(
    draftItems: List<DraftBean>,
    videoEntities: List<VideoEntity>,
) {
    // Failures deleting a single video file are ignored.
    draftItems.forEach { item ->
        runCatching { item.videoEntity?.videoPath?.let { File(it).delete() } }
    }

    // Rows are removed even when some file deletions failed.
    val videoDao = AppDatabase.getOrCreateDatabase().getVideoEntityDao()
    videoDao.deleteList(videoEntities)

    mainScope.launch { delayedRefreshAfterDelete() }
}
