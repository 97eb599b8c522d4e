/*
 * Context helpers that open system screens (app details, browser and mail choosers, file sharing),
 * copy text to the clipboard, detect a file's MIME type, decode bitmaps from resources or assets,
 * walk the device's images newest first, and check whether a package is installed. Each helper
 * acts on its own; none keeps state between calls.
 */
package com.belnovik.libcore.base.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import com.belnovik.libcore.R
import java.io.File
import java.io.InputStream

fun Context.toAppSetting() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )
}

/**
 * The chooser title comes from a string resource, so the user always gets a picker, even when one
 * browser is set as the default.
 */
fun Context.toBrowser(url: String) {
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    val content_url = Uri.parse(url)
    intent.data = content_url
    startActivity(
        Intent.createChooser(
            intent,
            getString(R.string.please_choose_a_browser)
        )
    )
}

fun Context.mailTo(addresses: String, file: File? = null) {
    val intent = Intent()
    intent.action = "android.intent.action.SENDTO"
    // The addresses string goes after "mailto:" unchanged.
    intent.data = Uri.parse("mailto:$addresses")
    file?.let {
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(it))
    }
    startActivity(Intent.createChooser(intent, "联系 Kiri"))
}

/**
 * Does nothing when the file is missing.
 */
fun Context.shareFile(file: File) {
    if (file.exists()) {
        val share = Intent(Intent.ACTION_SEND)
        // The authority must match a FileProvider declared in the manifest, and the file must sit
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            this,
            "com.jalsalix.app.fileprovider",
            file,
        )
        grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.type = getMimeType(file.absolutePath)
        // Assigning flags replaces any set before; NEW_TASK lets this start from a context that is
        // not an Activity, and the next line adds read access for the receiving app.
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, "file to share"))
    }
}

fun Context.copyToClipBoard(label: String, content: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, content))
}

fun getMimeType(filePath: String): String {
    val mmr = MediaMetadataRetriever()
    var mime = "*/*"
    try {
        mmr.setDataSource(filePath)
        mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE) ?: mime
    } catch (e: IllegalStateException) {
        return mime
    } catch (e: IllegalArgumentException) {
        return mime
    } catch (e: RuntimeException) {
        return mime
    } finally {
        mmr.release()
    }
    return mime
}

fun Context.bitmapFormDrawable(resId: Int): Bitmap {
    // inScaled false keeps the resource's stored pixel size instead of scaling it to the screen
    // density.
    val options = BitmapFactory.Options().apply { inScaled = false }
    return BitmapFactory.decodeResource(resources, resId, options)
}

fun Context.bitmapFormAssets(fileName: String): Bitmap = assets.open(fileName).use { BitmapFactory.decodeStream(it) }

/**
 * The caller owns the returned stream and must close it.
 */
fun Context.assetsForm(fileName: String): InputStream = assets.open(fileName)

private val readAlbumPhotoOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC "
/**
 * Calls processor once for each image Uri whose stream opens, newest first.
 */
fun Context.readAlbumPhotos(processor: ((Uri, InputStream) -> Unit)) {
    val cursor = contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        null,
        null,
        null,
        readAlbumPhotoOrder
    )

    cursor?.let {
        while (it.moveToNext()) {
            val id =
                it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            val uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )
            try {
                val inputStream = contentResolver.openInputStream(uri)
                inputStream?.let { input ->
                    processor.invoke(uri, input)
                }
            } catch (e: Exception) {
                continue
            }
        }
        it.close()
    }
}

/**
 * An empty name or an empty package list gives false without searching.
 */
fun Context.isInstall(packageName: String): Boolean {
    if (packageName.isEmpty()) return false
    val info = packageManager.getInstalledPackages(0)
    if (info.isEmpty()) return false
    return info.find { it.packageName == packageName } != null
}
