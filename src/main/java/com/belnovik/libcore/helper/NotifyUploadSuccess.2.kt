package com.belnovik.libcore.helper

private fun AWSImageUploadVideoHelperR2.notifyUploadSuccess() {
    // Passes a new list, so later map changes don't reach the listener.
    listener?.uploadSuccess(completedParts.values.toList())
}
