/*
 * Routes a trimmed video by activity.albumType(). PHOTO_LOCAL_VIDEO and FEATURE_LOCAL_VIDEO both
 * go to onVideoClipped, and T3DGS_LOCAL_VIDEO goes to on3dgsVideoClipped. Any other value does
 * nothing, so the trimmed file is left unused.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.imgchoose.entity.LocalMedia

/**
 * 按 [PictureSelectorSupporterActivity.albumType] 将剪切后的视频交给对应处理；未知类型不处理。
 */
class VideoClipRouteCoroutine(
    private val activity: PictureSelectorSupporterActivity,
    private val path: String,
    private val media: LocalMedia
) {
    fun execute() {
        // Values must match these strings exactly; a value that differs, even only in case, falls
        // into the empty else branch.
        when (activity.albumType()) {
            "PHOTO_LOCAL_VIDEO" -> PictureSelectorSupporterActivity.onVideoClipped(activity, path, media)
            "FEATURE_LOCAL_VIDEO" -> PictureSelectorSupporterActivity.onVideoClipped(activity, path, media)
            "T3DGS_LOCAL_VIDEO" -> PictureSelectorSupporterActivity.on3dgsVideoClipped(activity, path, media)
            else -> {
            }
        }
    }
}
