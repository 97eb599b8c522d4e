/*
 * Extension helpers for files: an MD5 hex string and a size in megabytes, both taken from the
 * utilcode FileUtils, and a copy of the file into a JalsaLix folder under DCIM. The copy branches
 * on API level. Below Q it writes a plain file in the app's external DCIM directory. On Q and
 * above it inserts a MediaStore image row and streams the bytes to the URI that row returns.
 */
package com.belnovik.libcore.ext

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import com.blankj.utilcode.util.FileUtils

fun File.md5(): String {
    return FileUtils.getFileMD5ToString(this)
}

fun File.mbSize(): Double {
    val len = FileUtils.getLength(this)
    // 1,572,864 bytes / 1,048,576 gives 1.50. RoundingMode.DOWN truncates, so 1.999 MB becomes
    // 1.99, not 2.0.
    return (len / (1024.0 * 1024.0)).toBigDecimal().setScale(2, RoundingMode.DOWN).toDouble()
}

fun File.saveToPublic(context: Context, onSuccess: (Uri) -> Unit) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.let {
            val parentFolder = File(it, "JalsaLix")
            // If the folder can't be created, nothing is written and onSuccess is never called.
            if (parentFolder.exists() || parentFolder.mkdir()) {
                val picture = File(parentFolder, this.name)
                // readBytes loads the whole source into memory, and an existing file with the same
                // name is truncated and rewritten.
                picture.outputStream().use { outputStream ->
                    outputStream.write(this.readBytes())
                    outputStream.flush()
                }
                val uri = Uri.fromFile(picture)
                onSuccess.invoke(uri)
            }
        }
    } else {
        val folder = Environment.DIRECTORY_DCIM + "/JalsaLix"
        val values = ContentValues()
        // The Date.toString() suffix keeps repeated saves distinct, and it is appended after any
        // extension in the name.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, this.name + "_" + Calendar.getInstance().time)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        // If insert returns null, nothing is written and onSuccess is not called.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(this.readBytes())
                outputStream.flush()
            }
            onSuccess.invoke(uri)
        }
    }
}
