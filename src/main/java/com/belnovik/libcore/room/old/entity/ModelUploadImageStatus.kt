package com.belnovik.libcore.room.old.entity

import androidx.annotation.Keep

/**
 * image upload status
 *
 * @property code int
 */
@Keep
enum class ModelUploadImageStatus(val code: Int) {
    WAIT_UPLOAD(0), // 未上传
    UPLOAD_SUCCESS(1), // 上传成功
    UPLOAD_INTERRUPTED(2); // 上传 逻辑中断  所以是未完成的

    companion object {

        /**
         * from code
         *
         * @param code [Int]
         * @return [ModelUploadImageStatus]
         */
        fun fromCode(code: Int): ModelUploadImageStatus {
            // Any code other than 1 or 2, including negative or unknown values, maps to
            // WAIT_UPLOAD, so the item counts as not yet uploaded.
            return when (code) {
                UPLOAD_SUCCESS.code -> UPLOAD_SUCCESS
                UPLOAD_INTERRUPTED.code -> UPLOAD_INTERRUPTED
                else -> WAIT_UPLOAD
            }
        }
    }
}
