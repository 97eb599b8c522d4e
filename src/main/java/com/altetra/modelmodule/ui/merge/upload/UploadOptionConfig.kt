/*
 * Lists the output formats in display order and converts file sizes to megabytes with a factor of
 * 1024.
 */
package com.altetra.modelmodule.ui.merge.upload

import com.belnovik.libcore.bean.UploadFileFormat

/**
 * 上传页的输出格式（显示顺序；id 是服务端的格式代号）与文件大小换算。
 */
object UploadOptionConfig {
    val fileFormats = listOf(
        UploadFileFormat("OBJ", 0), UploadFileFormat("FBX", 1), UploadFileFormat("STL", 3),
        UploadFileFormat("GLB", 5), UploadFileFormat("GLTF", 6), UploadFileFormat("USDZ", 7),
        UploadFileFormat("PLY", 4), UploadFileFormat("XYZ", 8)
    )

    /**
     * Lookup by id: 5 gives GLB, and an id that isn't in the list, such as 2, gives null.
     */
    val fileFormatMap: Map<Int, UploadFileFormat> = fileFormats.associateBy { it.id }

    /**
     * Binary units: 2048 KB gives 2.0 MB, and 1.5 GB in gbToMb gives 1536.0 MB.
     */
    fun kbToMb(kb: Double): Double = kb / 1024

    fun gbToMb(gb: Double): Double = gb * 1024
}
