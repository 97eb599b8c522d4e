/*
 * Context helpers that decode a bitmap from a resource id or an asset file, or open a raw asset
 * stream.
 */
package com.belnovik.model.viewer.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

internal fun Context.bitmapFormDrawable(resId: Int): Bitmap {

    val option = BitmapFactory.Options()
    // With inScaled false, the resource keeps its stored pixel size instead of being scaled to
    // screen density.
    option.inScaled = false

    return BitmapFactory.decodeResource(resources, resId, option)

}

internal fun Context.bitmapFormAssets(fileName : String) : Bitmap{

    val bitmap = assets.open(fileName).use { BitmapFactory.decodeStream(it) }

    return bitmap

}

/**
 * The caller owns the returned stream and has to close it.
 */
internal fun Context.assetsForm(fileName: String): InputStream {
    return assets.open(fileName)
}
