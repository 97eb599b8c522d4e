/*
 * Holds one draft record in the field that matches type and derives the name and cover from it, so
 * the draft list reads a single shape for every kind.
 */
package com.altetra.modelmodule.bean

import com.belnovik.libcore.helper.ModelDealHelperNew
import com.belnovik.libcore.room.bean.FeaturelessObjectDraft
import com.belnovik.libcore.room.bean.PhotoVideoDraft
import com.belnovik.libcore.room.bean.T3dgsDraft
import com.belnovik.libcore.room.bean.VideoEntity
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

/**
 * One row of the draft list. type: 0/4/5 photo drafts (localPhotoParams), 1 featurelessDraft,
 * 2 t3dgsDraft, 3 photoVideoDraft, 6 videoEntity. createTime is copied from the wrapped draft.
 */
class DraftItem {
    var type: Int = 0
    var createTime: Long = 0
    var localPhotoParams: LocalPhotoParamsEntity? = null
    var featurelessDraft: FeaturelessObjectDraft? = null
    var t3dgsDraft: T3dgsDraft? = null
    var photoVideoDraft: PhotoVideoDraft? = null
    var videoEntity: VideoEntity? = null

    /**
     * Any type other than 1, 2, 3 or 6 reads localPhotoParams. A missing record gives null, which
     * DraftAdapter shows as a numbered name.
     */
    val modelName: String?
        get() = when (type) {
            1 -> featurelessDraft?.modelName
            2 -> t3dgsDraft?.modelName
            3 -> photoVideoDraft?.modelName
            6 -> videoEntity?.modelName
            else -> localPhotoParams?.modelName
        }

    /**
     * Never null: a missing record, path or save folder gives an empty string, and photo drafts
     * build the path from their save folder.
     */
    val coverPath: String
        get() = when (type) {
            1 -> featurelessDraft?.coverPath
            2 -> t3dgsDraft?.coverPath
            3 -> photoVideoDraft?.coverPath
            6 -> videoEntity?.coverPath
            else -> localPhotoParams?.localSaveFolder?.let { ModelDealHelperNew.getCoverImagePath(it) }
        } ?: ""
}
