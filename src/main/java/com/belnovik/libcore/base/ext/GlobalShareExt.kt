/*
 * Launches send intents aimed at one app package to share a picture or plain text. It also renders
 * a fixed-size share poster containing a photo, a QR code and two lines of text. Each shareTo
 * overload passes its package name to buildImageIntent or buildTextIntent, then starts the result
 * from the given activity. createModelPoster and createInviteFriendsPoster differ only in the note
 * string they pass to createPoster, which draws everything onto a new 670 by 934 canvas.
 */
package com.belnovik.libcore.base.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Typeface
import android.net.Uri
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.king.zxing.util.CodeUtils
import com.belnovik.libcore.R
import java.util.EnumMap

/**
 * These checks pass the same package names the share functions use, so a package change must be
 * made in both places.
 */
fun Context.isFaceBookInstalled(): Boolean = isInstall("com.facebook.katana")
fun Context.isTwitterInstalled(): Boolean = isInstall("com.twitter.android")
fun Context.isInstagramInstalled(): Boolean = isInstall("com.instagram.android")
fun Context.isWhatsAppInstalled(): Boolean = isInstall("com.whatsapp")
fun Context.isDiscordInstalled(): Boolean = isInstall("com.discord")

fun shareToFacebook(activity: Activity, pictureUri: Uri) {
    // startActivity throws ActivityNotFoundException when no activity in the named package accepts
    // the intent, and nothing here catches it.
    activity.startActivity(buildImageIntent("com.facebook.katana", pictureUri))
}

fun shareToFacebook(activity: Activity, text: String) {
    activity.startActivity(buildTextIntent("com.facebook.katana", text))
}

fun shareToTwitter(activity: Activity, pictureUri: Uri) {
    activity.startActivity(buildImageIntent("com.twitter.android", pictureUri))
}

fun shareToTwitter(activity: Activity, text: String) {
    activity.startActivity(buildTextIntent("com.twitter.android", text))
}

fun shareToInstagram(activity: Activity, pictureUri: Uri) {
    activity.startActivity(buildImageIntent("com.instagram.android", pictureUri))
}

fun shareToInstagram(activity: Activity, text: String) {
    activity.startActivity(buildTextIntent("com.instagram.android", text))
}

fun shareToWhatsApp(
    activity: Activity,
    pictureUri: Uri
) {
    activity.startActivity(buildImageIntent("com.whatsapp", pictureUri))
}

fun shareToWhatsApp(
    activity: Activity,
    text: String
) {
    activity.startActivity(buildTextIntent("com.whatsapp", text))
}

/**
 * Setting package limits the intent to that one app rather than showing a chooser; the type is
 * always image/jpeg whatever the uri holds.
 */
private fun buildImageIntent(
    packageName: String,
    pictureUri: Uri
): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = "image/jpeg"
        `package` = packageName
        putExtra(Intent.EXTRA_STREAM, pictureUri)
    }
}

private fun buildTextIntent(
    packageName: String,
    text: String
): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        `package` = packageName
        putExtra(Intent.EXTRA_TEXT, text)
    }
}

const val POSTER_WIDTH = 670
private const val POSTER_HEIGHT = 934
private const val QR_CODE_SIZE = 160

/**
 * create poster
 * @param context Context
 * @param photoPicture Bitmap
 */
private fun createPoster(
    context: Context,
    photoPicture: Bitmap,
    qrCodeContent: String,
    qrCodeNote: String
): Bitmap {
    val templateBitmap =
        Bitmap.createBitmap(POSTER_WIDTH, POSTER_HEIGHT, Bitmap.Config.ARGB_8888)
    val templateCanvas = Canvas(templateBitmap)
    templateCanvas.drawFilter = PaintFlagsDrawFilter(
        0,
        Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
    )
    templateCanvas.drawColor(Color.WHITE)

    // The photo is drawn unscaled at the top-left corner, so any part wider than 670 or taller
    // than 934 is clipped.
    templateCanvas.drawBitmap(
        photoPicture,
        0f,
        0f, null
    )

    // Level L is the lowest error correction and gives the fewest modules, and MARGIN 1 keeps a
    // one-module quiet zone.
    val hints: MutableMap<EncodeHintType, Any?> = EnumMap(
        EncodeHintType::class.java
    )
    hints[EncodeHintType.CHARACTER_SET] = "utf-8"
    hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
    hints[EncodeHintType.MARGIN] = 1

    // The 160-pixel code is drawn at (470, 698), spanning x 470 to 630 and y 698 to 858.
    val qrCodeBitmap = CodeUtils.createQRCode(
        qrCodeContent,
        QR_CODE_SIZE,
        null,
        0.3f,
        hints,
        Color.BLACK
    )
    //158 + 540
    templateCanvas.drawBitmap(qrCodeBitmap, 470f, 698f, null)

    // The y of 858 equals the QR code's bottom edge, 698 + 160.
    templateCanvas.drawText(
        24f,
        Paint.Align.CENTER,
        Color.parseColor("#262626"),
        Typeface.DEFAULT,
        qrCodeNote,
        160,
        546f + 4f, 858f
    )

    // The font is read from assets on every poster build.
    templateCanvas.drawText(
        40f, Paint.Align.LEFT,
        Color.parseColor("#262626"),
        Typeface.createFromAsset(context.assets, "font/BarlowCondensed-Medium.ttf"),
        context.getString(R.string.create_poster_hint),
        418,
        40f,730f
    )

    return templateBitmap
}

/**
 * model poster with invitation code
 * @param photoPicture Bitmap
 * @param link String
 * @param invitationCode String
 * @return Bitmap
 */
fun createModelPoster(
    context: Context,
    photoPicture: Bitmap,
    link: String,
    invitationCode: String
): Bitmap {
    // The link becomes the QR content and the formatted invitation code becomes the note.
    return createPoster(
        context,
        photoPicture, link,
        context.getString(R.string.create_poster_code_is, invitationCode)
    )
}

/**
 * invite friends
 * @param photoPicture Bitmap
 * @param link String
 * @return Bitmap
 */
fun createInviteFriendsPoster(
    context: Context, photoPicture: Bitmap,
    link: String
): Bitmap {
    return createPoster(
        context,
        photoPicture, link,
        context.getString(R.string.create_post_scan_qr_code)
    )
}
