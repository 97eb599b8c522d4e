/*
 * Pairs a file path with an expected hash and checks whether the file on disk still matches it.
 */
package com.belnovik.libcore.dbcenter

import androidx.annotation.Keep

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils

import java.io.Serializable

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class FileSaveKeyBean(
    val filePath: String,
    val isAutoPhoto: Boolean = false,
    val fileMD5: String
) : Serializable {
    /**
     * Keeps fastjson from writing this check out as a "currentFileCorrectly" property.
     */
    @JSONField(serialize = false)
    fun isCurrentFileCorrectly(): Boolean {
        // Compares against the hex MD5 of the file's MD5 digest bytes, not the file's plain MD5.
        return EncryptUtils.encryptMD5ToString(FileUtils.getFileMD5(filePath)) == fileMD5
    }
}
