/*
 * Reports a failure to any listener with code -1 and part counts.
 */
package com.belnovik.libcore.helper

private fun AWSImageUploadVideoHelperR2.notifyUploadFailed(e: Exception) {
    listener?.uploadFailed(-1, e.toString(), uploadedPartCount.get(), totalParts)
}
