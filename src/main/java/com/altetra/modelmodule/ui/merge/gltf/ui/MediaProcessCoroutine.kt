/*
 * Passes one picked media item to PictureSelectorSupporterActivity.onMediaSelected together with
 * the held activity.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.imgchoose.entity.LocalMedia

/**
 * 将选中的单个媒体交给 [PictureSelectorSupporterActivity.onMediaSelected] 处理。
 */
class MediaProcessCoroutine(
    private val activity: PictureSelectorSupporterActivity,
    private val media: LocalMedia?
) {
    fun execute() {
        // The media field is nullable, but !! throws NullPointerException here if it is null, so
        // onMediaSelected is never reached with null.
        PictureSelectorSupporterActivity.onMediaSelected(activity, media!!)
    }
}
