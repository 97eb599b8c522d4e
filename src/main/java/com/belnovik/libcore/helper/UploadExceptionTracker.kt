/*
 * mergeReason builds one reason text from a key, a reason and an optional detail: mergeReason("k",
 * "r", " ") gives "k: r", because a blank detail adds nothing. track reports an upload failure
 * twice, first to the Android log and then as an UploadException event to Firebase Analytics,
 * together with the current user's email. The event step runs inside runCatching, so an exception
 * while reading the user, building the bundle or logging the event is swallowed and track returns
 * normally.
 */
package com.belnovik.libcore.helper

import android.os.Bundle
import android.util.Log

/**
 * 上传流程中的异常上报：合并成一条原因文本返回给调用方，并以 UploadException 事件发给 Firebase。
 */
object UploadExceptionTracker {

    /** 例如 "video_zip_split_error: No space left (basePath=...)" */
    fun mergeReason(key: String, reason: String, detail: String): String =
        "$key: $reason" + if (detail.isNotBlank()) " ($detail)" else ""

    /**
     * Each argument goes into its own event parameter; a null serialize or throwable is sent as an
     * empty string.
     */
    fun track(
        className: String,
        funName: String,
        errorReason: String,
        source: String,
        serialize: String?,
        modelType: String,
        displayName: String,
        extra: String,
        throwable: Throwable?,
    ) {
        // The log line is written before the event is built, so it appears even when the Firebase
        // step fails.
        Log.e(className, "$funName: $errorReason ($extra)", throwable)
        runCatching {
            AnalyticsManager.instance.analytics.logEvent("UploadException", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("class_name", className)
                putString("fun_name", funName)
                putString("error_reason", errorReason)
                putString("source", source)
                putString("serialize", serialize ?: "")
                putString("model_type", modelType)
                putString("display_name", displayName)
                putString("extra", extra)
                putString("exception_details", throwable?.toString() ?: "")
            })
        }
    }
}
