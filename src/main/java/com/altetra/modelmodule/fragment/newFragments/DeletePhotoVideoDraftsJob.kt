/*
 * Removes the given PHOTO_VIDEO draft rows through the DAO's deleteList in a single call, without
 * touching any video files on disk.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.belnovik.libcore.room.AppDatabase
import com.belnovik.libcore.room.bean.PhotoVideoDraft

/**
 * 批量删除 PHOTO_VIDEO 草稿记录。
 */
internal class DeletePhotoVideoDraftsJob(
    private val drafts: List<PhotoVideoDraft>,
) {
    suspend operator fun invoke() {
        AppDatabase.getOrCreateDatabase().getPhotoVideoDraftDao().deleteList(drafts)
    }
}
