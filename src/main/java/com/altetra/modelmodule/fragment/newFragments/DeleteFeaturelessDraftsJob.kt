/*
 * Removes the given featureless draft rows through the DAO's deleteList in a single call; video
 * files on disk are left in place.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.FeaturelessObjectDraft

/**
 * 批量删除 featureless 草稿记录。
 */
internal class DeleteFeaturelessDraftsJob(
    private val drafts: List<FeaturelessObjectDraft>,
) {
    suspend operator fun invoke() {
        AppDatabase.getOrCreateDatabase().getFeaturelessObjectDraftDao().deleteList(drafts)
    }
}
