/*
 * Decodes an image file and saves the bitmap to a new path.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import android.graphics.BitmapFactory
import com.belnovik.libcore.ext.saveFile
import java.io.File

class SaveCompressedBitmap(
    private val sourcePath: String?,
    private val targetPath: String
) {
    suspend operator fun invoke() {
        // A null source path, or a file that decodeFile cannot read, skips the save.
        sourcePath?.let { BitmapFactory.decodeFile(it) }?.apply {
            saveFile(File(targetPath))
        }
    }
}
