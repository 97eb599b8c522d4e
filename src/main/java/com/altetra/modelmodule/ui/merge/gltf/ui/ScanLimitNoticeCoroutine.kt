/*
 * Opens the same per-scan photo-limit pro-feature dialog as ScanLimitDialogCoroutine, using the
 * same source key and video, but does not change the activity's selection state.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.R

/**
 * 展示单次扫描照片数上限的 Pro 功能弹窗（文案 + 视频资源）。
 */
class ScanLimitNoticeCoroutine(
    private val activity: PictureSelectorSupporterActivity
) {
    fun execute() {
        val dialogTitle = activity.getString(R.string.pro_features_photos_per_scan)
        val dialogMsg = activity.getString(R.string.pro_features_photos_per_scan_detail)
        PictureSelectorSupporterActivity.showProFeatureDialog(
            activity, PropFeaturesPhotoSource, dialogTitle, dialogMsg,
            "redpandacompress_300_Photos_Per_Scan.mp4"
        )
    }
}
