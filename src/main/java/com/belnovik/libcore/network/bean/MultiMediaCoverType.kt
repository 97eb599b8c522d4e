/*
 * Numeric codes for cover media: 1 is an image, 2 a video.
 */
package com.belnovik.libcore.network.bean

/**
 *1 图片 2 视频
 */

sealed class MultiMediaCoverType(val value: Int) {
    object Image : MultiMediaCoverType(1)
    object Video : MultiMediaCoverType(2)
}
