/*
 * Helpers that take a string as a file path to get a video thumbnail or an MD5, and that write a
 * bitmap out as JPEG.
 */
package com.belnovik.libcore.ext

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import com.blankj.utilcode.util.FileUtils

fun String.videoThumbnail(): Bitmap? {
    var bitmap: Bitmap? = null
    val retriever = MediaMetadataRetriever()
    try {
        // The check is case-sensitive, and any other path returns null.
        if (this.endsWith(".mp4")) {
            retriever.setDataSource(this)
            // Time 0 with OPTION_CLOSEST_SYNC picks the sync frame nearest the start.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        }
    } catch (_: Exception) {
        // Unreadable video: no thumbnail
        bitmap = null
    } finally {
        try {
            retriever.release()
        } catch (_: Exception) {
        }
    }
    return bitmap
}

fun String.fileMD5(): String {
    return FileUtils.getFileMD5ToString(this)
}

fun Bitmap.saveFile(file: File) {
    FileOutputStream(file).use { os ->
        this.compress(Bitmap.CompressFormat.JPEG, 60, os)
        // The bitmap is recycled once it is compressed, so callers must not use it after saveFile.
        this.recycle()
    }
}
