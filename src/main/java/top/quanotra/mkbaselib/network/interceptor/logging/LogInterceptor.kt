/*
 * Decides from a body's MediaType whether it can be logged as readable text. The companion holds
 * nullable checks that return false for null, and the private extension functions forward to them
 * so non-null MediaType values can call them directly. isParseable combines the other four checks
 * with json and xml subtype matches.
 */
package top.quanotra.mkbaselib.network.interceptor.logging

import okhttp3.MediaType

private fun MediaType.isPlain(): Boolean {
    return LogInterceptor.isPlain(this)
}

private fun MediaType.isText(): Boolean {
    return LogInterceptor.isText(this)
}

private fun MediaType.isParseable(): Boolean {
    return LogInterceptor.isParseable(this)
}

private fun MediaType.isForm(): Boolean {
    return LogInterceptor.isForm(this)
}

private fun MediaType.isHtml(): Boolean {
    return LogInterceptor.isHtml(this)
}

/**
 * Content-type checks for logging a request or response body.
 */
class LogInterceptor {
    companion object {
        @JvmStatic
        fun isPlain(mediaType: MediaType?): Boolean {
            // Substring match on the lowercased subtype, so any subtype containing "plain" counts;
            // the top-level type is not checked.
            return mediaType != null && mediaType.subtype.lowercase().contains("plain")
        }

        @JvmStatic
        fun isText(mediaType: MediaType?): Boolean {
            return mediaType != null && mediaType.type == "text"
        }

        @JvmStatic
        fun isParseable(mediaType: MediaType?): Boolean {
            if (mediaType == null) return false
            val subtype = mediaType.subtype.lowercase()
            // For "application/json", isText fails on type "application", but the subtype contains
            // "json", so the result is true.
            return isText(mediaType) || isPlain(mediaType) || isForm(mediaType) || isHtml(mediaType) ||
                subtype.contains("json") || subtype.contains("xml")
        }

        @JvmStatic
        fun isForm(mediaType: MediaType?): Boolean {
            return mediaType != null && mediaType.subtype.lowercase().contains("x-www-form-urlencoded")
        }

        @JvmStatic
        fun isHtml(mediaType: MediaType?): Boolean {
            return mediaType != null && mediaType.subtype.lowercase().contains("html")
        }
    }
}
