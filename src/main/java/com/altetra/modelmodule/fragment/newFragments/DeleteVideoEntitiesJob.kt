/*
 * Removes the given video entity rows through the VideoEntity DAO's deleteList in a single call;
 * no files are touched.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.VideoEntity

/**
 * 批量删除视频实体记录。
 */
internal class DeleteVideoEntitiesJob(
    private val drafts: List<VideoEntity>,
) {
    suspend operator fun invoke() {
        AppDatabase.getOrCreateDatabase().getVideoEntityDao().deleteList(drafts)
    }
}
