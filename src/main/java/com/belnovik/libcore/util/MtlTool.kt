/*
 * Writes a Wavefront MTL file holding a plain Solid material and a second material named after the
 * texture, whose diffuse map is textureName.jpg.
 */
package com.belnovik.libcore.util

import java.io.File
import java.io.IOException

/**
 *   mtl 文件生成工具
 */
object MtlTool {
    private fun providerMtlContent(textureName: String) =
        """
        newmtl Solid
        Ka 1.0 1.0 1.0
        Kd 1.0 1.0 1.0
        Ks 0.0 0.0 0.0
        d 1.0
        Ns 0.0
        illum 0

        newmtl $textureName
        Ka 1.0 1.0 1.0
        Kd 1.0 1.0 1.0
        Ks 0.0 0.0 0.0
        d 1.0
        Ns 0.0
        illum 0
        map_Kd $textureName.jpg
    """.trimIndent()

    /**
     * By default the texture name is the file name, so model.mtl gets map_Kd model.mtl.jpg.
     */
    @Throws(IOException::class)
    fun createMtlFile(mtlFile: File, textureName: String = mtlFile.name) {
        // An existing file is left untouched, even if its texture name differs.
        if (mtlFile.exists() && mtlFile.isFile) {
            return
        }
        mtlFile.createNewFile()
        mtlFile.bufferedWriter().use { out ->
            out.write(providerMtlContent(textureName))
            out.flush()
        }
    }
}
