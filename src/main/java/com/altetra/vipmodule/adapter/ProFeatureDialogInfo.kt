/*
 * Carries a pro-feature dialog card's text and its GIF or video source.
 */
package com.altetra.vipmodule.adapter

import android.content.res.AssetFileDescriptor

/**
 * Defaults give GIF type, cardGif -1 and no video descriptor.
 */
data class ProFeatureDialogInfo(
    val type :ProFeatureDialogInfoType = ProFeatureDialogInfoType.GIF,
    val cardGif: Int = -1,
    val cardVideoFD: AssetFileDescriptor? = null,
    val cardContent: String,
)
