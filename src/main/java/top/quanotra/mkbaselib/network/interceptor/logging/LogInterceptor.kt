package top.quanotra.mkbaselib.network.interceptor.logging

import okhttp3.MediaType

/**
 * These private extensions only forward to LogInterceptor's checks, so a MediaType can be tested
 * as a receiver.
 */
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
