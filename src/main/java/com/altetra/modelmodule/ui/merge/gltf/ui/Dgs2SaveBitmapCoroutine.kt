package com.altetra.modelmodule.ui.merge.gltf.ui

import kotlinx.coroutines.CoroutineScope
import java.io.File
import com.belnovik.libcore.ext.saveFile
import android.graphics.BitmapFactory

// Loads the bitmap at sourcePath, if any, and writes it to targetPath.
class Dgs2SaveBitmapCoroutine(private val sourcePath: String?, private val targetPath: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null sourcePath or a bitmap that fails to load skips the write and leaves targetPath
        // untouched.
        sourcePath?.let {
            BitmapFactory.decodeFile(it)?.let { bitmap ->
                bitmap.saveFile(File(targetPath))
            }
        }
    }
}
