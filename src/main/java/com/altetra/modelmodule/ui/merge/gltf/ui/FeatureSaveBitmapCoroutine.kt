package com.altetra.modelmodule.ui.merge.gltf.ui

import image.FileNameUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Loads the bitmap at sourcePath, if any, and writes it to targetPath.
class FeatureSaveBitmapCoroutine(private val sourcePath: String?, private val targetPath: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null sourcePath or a bitmap that fails to load skips the write and leaves targetPath
        // untouched.
        sourcePath?.let {
            FileNameUtils.loadBitmap(it)?.let { bitmap ->
                FileNameUtils.saveBitmap(bitmap, File(targetPath))
            }
        }
    }
}
