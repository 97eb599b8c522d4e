/*
 * Removes the given T3DGS draft rows through the DAO's deleteList in a single call, leaving their
 * video files on disk untouched.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.T3dgsDraft

/**
 * 仅删除 T3DGS 草稿记录，不删除本地文件。
 */
internal class DeleteT3dgsDraftsJob(
    private val drafts: List<T3dgsDraft>,
) {
    suspend operator fun invoke() {
        AppDatabase.getOrCreateDatabase().getT3dgsDraftDao().deleteList(drafts)
    }
}
