/*
 * Reports through one of two callbacks. onFailed runs when the path is not a regular file or when
 * any step throws; otherwise onSuccess runs.
 */
package com.altetra.modelmodule.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Copies a local video into the public DCIM/JalsaLix album, the same place File.saveToPublic puts
 * photos. Below API 29 it goes to the app's own external DCIM folder.
 */
class VideoAlbumSaver {

    fun save(context: Context, videoPath: String, onSuccess: () -> Unit, onFailed: () -> Unit) {
        val source = File(videoPath)
        if (!source.isFile) {
            onFailed()
            return
        }
        runCatching {
            // Below API 29 the copy keeps the source name and overwrites any file of that name in
            // the folder.
            if (Build.VERSION.SDK_INT < 29) {
                val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM), "JalsaLix")
                folder.mkdirs()
                source.copyTo(File(folder, source.name), true)
            } else {
                val values = ContentValues()
                // A millisecond prefix keeps names apart, so clip.mp4 is saved as
                // <millis>_clip.mp4.
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}_${source.name}")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/JalsaLix")
                // A null uri or output stream throws here, and runCatching turns that into
                // onFailed.
                val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
                context.contentResolver.openOutputStream(uri)!!.use { out -> source.inputStream().use { it.copyTo(out) } }
            }
        }.onSuccess { onSuccess() }.onFailure { onFailed() }
    }
}
