/*
 * Deletes each T3DGS draft's video file, removes the draft rows, and then schedules the page's
 * delayed reload and adapter refresh through the FragmentDraft it is given.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.T3dgsDraft
import java.io.File
import kotlinx.coroutines.launch

/**
 * 删除 T3DGS 草稿关联视频文件，并删除对应草稿记录。
 */
internal class DeleteT3dgsFilesAndDraftsJob(
    private val drafts: List<T3dgsDraft>,
    private val draft: FragmentDraft,
) {
    suspend operator fun invoke() {
        drafts.forEach { item ->
            runCatching { item.videoPath?.let { File(it).delete() } }
        }
        AppDatabase.getOrCreateDatabase().getT3dgsDraftDao().deleteList(drafts)
        // The refresh is launched on mainScope and not awaited, so invoke returns before the 800
        // ms delay, the reload and the adapter notification run.
        draft.mainScope.launch {
            DelayedDeleteRefreshJob(draft).invoke()
        }
    }
}
