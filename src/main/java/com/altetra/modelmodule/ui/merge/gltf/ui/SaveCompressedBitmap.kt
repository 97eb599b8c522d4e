package com.altetra.modelmodule.ui.merge.gltf.ui

import image.decodeBitmap
import image.saveBitmap
import java.io.File

class SaveCompressedBitmap(
    private val sourcePath: String?,
    private val targetPath: String
) {
    suspend operator fun invoke() {
        // A null path or a failed decode skips saving entirely.
        sourcePath?.decodeBitmap()?.apply {
            saveBitmap(File(targetPath))
        }
    }
}
