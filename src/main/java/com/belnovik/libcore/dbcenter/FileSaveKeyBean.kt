package com.belnovik.libcore.dbcenter

import androidx.annotation.Keep

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils

import java.io.Serializable

import n1.b_2

@Keep
data class FileSaveKeyBean(
    val filePath: String,
    val isAutoPhoto: Boolean = false,
    val fileMD5: String
) : Serializable {
    /**
     * Kept out of serialization. Each call reads the file at filePath again.
     */
    @b_2(serialize = false)
    fun isCurrentFileCorrectly(): Boolean {
        // True only when the file's current digest equals the stored fileMD5.
        return EncryptUtils.P(FileUtils.O(filePath)) == fileMD5
    }
}
