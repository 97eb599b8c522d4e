/*
 * Opens the pro-feature dialog for the per-scan photo limit with PropFeaturesPhotoSource and a
 * fixed video file name, then calls updateSelectState(false) on the activity.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.belnovik.libcore.R

/**
 * ScanLimitNoticeCoroutine passes the same source key to open the same dialog.
 */
const val PropFeaturesPhotoSource = "ShotPhotoLimit"

/**
 * 展示单次扫描照片数上限的 Pro 功能弹窗（文案 + 视频资源），随后更新选择状态。
 */
class ScanLimitDialogCoroutine(
    private val activity: PictureSelectorSupporterActivity
) {
    fun execute() {
        val dialogTitle = activity.getString(R.string.pro_features_photos_per_scan)
        val dialogMsg = activity.getString(R.string.pro_features_photos_per_scan_detail)
        PictureSelectorSupporterActivity.showProFeatureDialog(
            activity, PropFeaturesPhotoSource, dialogTitle, dialogMsg,
            "redpandacompress_300_Photos_Per_Scan.mp4"
        )
        // Runs as soon as showProFeatureDialog returns.
        activity.updateSelectState(false)
    }
}
