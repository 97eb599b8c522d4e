package com.belnovik.libcore.helper

import com.belnovik.libcore.helper.AWSImageUploadHelperR2.CompletedPart

private suspend fun AWSImageUploadHelperR2.notifyUploadSuccess(
    sortedCompletedParts: List<CompletedPart>
) {
    // Does nothing when no listener is set; parts are passed in the caller's order.
    listener?.uploadSuccess(sortedCompletedParts)
}
