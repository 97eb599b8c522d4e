package com.belnovik.libcore.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Runs under the helper's lock, so that of two parts finishing together only the last one sees the
// full count with no part in flight.
private fun AWSImageUploadVideoHelperR2.handlePartUploaded(scope: CoroutineScope, partNumber: Int) = synchronized(this) {
    // Only increment on FIRST completion (avoid duplicate callbacks inflating progress).
    val isFirstCompletion = completedParts.putIfAbsent(
        partNumber,
        AWSImageUploadVideoHelperR2.CompletedPart(partNumber, "etag_$partNumber")
    ) == null

    if (isFirstCompletion) {
        val doneCount = uploadedPartCount.incrementAndGet()
        processingParts.remove(partNumber) // pipeline slot freed immediately
        scope.launch { updateProgress() }
        // Finishes only when the count is reached and no part is still in flight; otherwise it
        // fills the freed slot.
        if (doneCount >= totalParts && processingParts.isEmpty()) {
            completeMultipartUpload()
        } else {
            startMoreUploads()
        }
    }
}
