/*
 * Serializable holder for a string-keyed insertion-ordered map, a list of FileSaveKeyBean entries,
 * and two counters.
 */
package com.belnovik.libcore.dbcenter

import java.io.Serializable

/**
 * 文件md5 对应关系表
 */
class FileMD5Bean : Serializable {
    val fileMD5Map = linkedMapOf<String, FileSaveKeyBean>()
    val fileList = arrayListOf<FileSaveKeyBean>()

    var version: Int = 0

    var fileCounts: Int = 0
}
