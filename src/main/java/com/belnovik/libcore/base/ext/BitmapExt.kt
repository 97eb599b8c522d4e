/*
 * Bitmap helpers for cropping, scaling, blurring and saving to a shared picture location.
 * cropCenter, scale and blur return a new bitmap and recycle the receiver, so callers must use
 * only the returned bitmap afterwards. saveToPublic writes a PNG and reports where it went through
 * onSuccess.
 */
package com.belnovik.libcore.base.ext

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlin.math.ceil

/**
 * Keeps a width-by-width square centered vertically, which needs height at least width; for
 * 100x161, cropY is ceil(61 / 2f) = 31, so rows 31 through 130 are kept.
 */
fun Bitmap.cropCenter(): Bitmap {
    val cropY = ceil((height - width) / 2f).toInt()
    val newBitmap = Bitmap.createBitmap(this, 0, cropY, width, width)
    // createBitmap can hand back the receiver itself, and recycling it then would destroy the
    // result.
    if (newBitmap !== this && !isRecycled) recycle()
    return newBitmap
}

fun Bitmap.scale(size: Int): Bitmap = scale(size, size)

/**
 * Scale factors are target over source, so 200x100 scaled to 50x50 uses 0.25 and 0.5; filtering is
 * off, giving nearest-neighbour sampling.
 */
fun Bitmap.scale(newWidth: Int, newHeight: Int): Bitmap {
    val scaleWidth: Float = newWidth / width.toFloat()
    val scaleHeight: Float = newHeight / height.toFloat()
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    val newBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
    if (newBitmap !== this && !isRecycled) recycle()
    return newBitmap
}

fun Bitmap.blur(context: Context, radius: Float = 10f): Bitmap {
    // The copy is mutable and receives the blurred pixels; a bitmap with no config falls back to
    // ARGB_8888.
    val bitmap = copy(config ?: Bitmap.Config.ARGB_8888, true)
    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, this)
    val output = Allocation.createFromBitmap(rs, this)
    // U8_4 is four bytes per pixel, matching ARGB_8888; ScriptIntrinsicBlur accepts radii above 0
    // and up to 25.
    val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    blur.setInput(input)
    blur.setRadius(radius)
    blur.forEach(output)
    output.copyTo(bitmap)
    blur.destroy()
    input.destroy()
    output.destroy()
    rs.destroy()
    if (!isRecycled) recycle()
    return bitmap
}

/**
 * Writes the bitmap as a lossless PNG and passes its Uri to onSuccess; when storage is unavailable
 * or the folder cannot be created, onSuccess is not called.
 */
fun Bitmap.saveToPublic(
    context: Context,
    fileName: String,
    onSuccess: (Uri) -> Unit,
) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        // Android 10 以下保存到应用目录下
        val picturesFolder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        picturesFolder?.let { folder ->
            val parentFolder = File(folder, "JalsaLix")
            // mkdir creates only JalsaLix. The parent already exists because getExternalFilesDir
            // returned it.
            if (!(parentFolder.exists() || parentFolder.mkdir())) return
            val picture = File(parentFolder, fileName)
            FileOutputStream(picture).use {
                compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
            val value = Uri.fromFile(picture)
            onSuccess.invoke(value)
        }
    } else {
        // From Android 10, the image goes to shared Pictures/JalsaLix through MediaStore. A
        // timestamp is added to the display name.
        val folder = Environment.DIRECTORY_PICTURES + "/JalsaLix"
        val values = ContentValues()
        // The date's toString text follows the name, so repeated saves with one fileName get
        // different display names.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "${fileName}_${Calendar.getInstance().time}")
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder)
        context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )?.let {
            context.contentResolver.openOutputStream(it)?.use { os ->
                compress(Bitmap.CompressFormat.PNG, 100, os)
                os.flush()
            }
            onSuccess.invoke(it)
        }
    }
}
