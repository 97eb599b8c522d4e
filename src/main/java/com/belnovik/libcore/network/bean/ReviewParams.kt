/*
 * Three cumulative counters, each defaulting to zero; @Keep stops code shrinking from renaming or
 * removing them.
 */
package com.belnovik.libcore.network.bean

import androidx.annotation.Keep

@Keep
data class ReviewParams(
    /**
     * 累计上传了多少个任务
     */
    val uploadCount: Int = 0,

    /**
     * 累计导出了多少次模型
     */
    val exportCount: Int = 0,

    /**
     * 累计打过多少次分
     */
    val scoreCount: Int = 0,
)
