/*
 * Extension functions that load a file, URL string or drawable resource into an ImageView through
 * Coil. Each one builds an ImageRequest aimed at the view, adds a placeholder or error drawable
 * only when its id is positive, applies rounded corners, forces Scale.FIT and enqueues the request
 * asynchronously. The loadImage functions use Coil's shared loader, while each loadGif call builds
 * its own loader with an animated decoder.
 */
package com.belnovik.libcore.util

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import java.io.File

/**
 * Resource ids of zero or less mean no placeholder or error image, and corner radii are in pixels.
 */
fun ImageView.loadImage(url: File, placeHolderPic: Int = 0, errorHolderPic: Int = 0,
                        roundCornerPx: Float = 0f, roundCornerWithDetails: Array<Float> = arrayOf()) {

    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context).data(url).target(this).apply {
        if (placeHolderPic > 0) {
            placeholder(placeHolderPic)
        }
        if (errorHolderPic > 0) {
            error(errorHolderPic)
        }
        if (roundCornerPx > 0) {
            transformations(RoundedCornersTransformation(roundCornerPx, roundCornerPx, roundCornerPx, roundCornerPx))
        }
        // Only an array of exactly four radii is used, in the order top-left, top-right,
        // bottom-left, bottom-right. This call replaces the uniform radius, so roundCornerPx 8f
        // with [0, 0, 8, 8] rounds only the bottom corners.
        if (roundCornerWithDetails.isNotEmpty() && roundCornerWithDetails.size == 4) {
            transformations(RoundedCornersTransformation(roundCornerWithDetails[0], roundCornerWithDetails[1],
                roundCornerWithDetails[2], roundCornerWithDetails[3]))
        }
        // FIT fits the whole image inside the target size and keeps its aspect ratio.
        scale(Scale.FIT)
    }.build()
    // Returns at once, and Coil sets the result or the error drawable on the view when loading
    // finishes.
    imageLoader.enqueue(request)
}

/**
 * 用URL加载
 */
fun ImageView.loadImage(url: String, placeHolderPic: Int = 0, errorHolderPic: Int = 0,
                        roundCornerPx: Float = 0f, roundCornerWithDetails: Array<Float> = arrayOf()) {

    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context).data(url).target(this).apply {
        if (placeHolderPic > 0) {
            placeholder(placeHolderPic)
        }
        if (errorHolderPic > 0) {
            error(errorHolderPic)
        }
        if (roundCornerPx > 0) {
            transformations(RoundedCornersTransformation(roundCornerPx, roundCornerPx, roundCornerPx, roundCornerPx))
        }
        if (roundCornerWithDetails.isNotEmpty() && roundCornerWithDetails.size == 4) {
            transformations(RoundedCornersTransformation(roundCornerWithDetails[0], roundCornerWithDetails[1],
                roundCornerWithDetails[2], roundCornerWithDetails[3]))
        }
        scale(Scale.FIT)
    }.build()
    imageLoader.enqueue(request)
}

fun ImageView.loadGif(url: File, placeHolderPic: Int = 0, errorHolderPic: Int = 0,
                      roundCornerPx: Float = 0f, roundCornerWithDetails: Array<Float> = arrayOf()) {
    // The suffix check is case-sensitive, so "a.GIF" or a missing file goes to loadImage. That
    // call gets only the file, so the placeholder and corner arguments are not applied there.
    if (!url.isFile || !url.name.endsWith(".gif")) {
        loadImage(url)
        return
    }
    // A new loader is built on every call, so the animated decoder is added only here and Coil's
    // shared loader is left unchanged.
    val gifLoader = ImageLoader.Builder(context)
        .components {
            // From API 28 the platform ImageDecoder handles animation, and older versions use
            // Coil's GifDecoder.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    val request = ImageRequest.Builder(context).data(url).target(this).apply {
        if (placeHolderPic > 0) {
            placeholder(placeHolderPic)
        }
        if (errorHolderPic > 0) {
            error(errorHolderPic)
        }
        if (roundCornerPx > 0) {
            transformations(RoundedCornersTransformation(roundCornerPx, roundCornerPx, roundCornerPx, roundCornerPx))
        }
        if (roundCornerWithDetails.isNotEmpty() && roundCornerWithDetails.size == 4) {
            transformations(RoundedCornersTransformation(roundCornerWithDetails[0], roundCornerWithDetails[1],
                roundCornerWithDetails[2], roundCornerWithDetails[3]))
        }
        scale(Scale.FIT)
    }.build()
    gifLoader.enqueue(request)
}

/**
 * The Int is a drawable resource id, and it is loaded with no file-type check, unlike the File
 * overload.
 */
fun ImageView.loadGif(url: Int, placeHolderPic: Int = 0, errorHolderPic: Int = 0,
                      roundCornerPx: Float = 0f, roundCornerWithDetails: Array<Float> = arrayOf()) {
    val gifLoader = ImageLoader.Builder(context)
        .components {
            if (SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    val request = ImageRequest.Builder(context).data(url).target(this).apply {
        if (placeHolderPic > 0) {
            placeholder(placeHolderPic)
        }
        if (errorHolderPic > 0) {
            error(errorHolderPic)
        }
        if (roundCornerPx > 0) {
            transformations(RoundedCornersTransformation(roundCornerPx, roundCornerPx, roundCornerPx, roundCornerPx))
        }
        if (roundCornerWithDetails.isNotEmpty() && roundCornerWithDetails.size == 4) {
            transformations(RoundedCornersTransformation(roundCornerWithDetails[0], roundCornerWithDetails[1],
                roundCornerWithDetails[2], roundCornerWithDetails[3]))
        }
        scale(Scale.FIT)
    }.build()
    gifLoader.enqueue(request)
}
