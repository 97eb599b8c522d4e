/*
 * Adds a Drawable extension that converts it to a Bitmap through ImageUtils.
 */
package top.quanotra.mkbaselib.utils.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ImageUtils

fun Drawable.toBitmap(): Bitmap {
    return ImageUtils.drawable2Bitmap(this)
}
