package com.belnovik.libcore.helper

import kotlinx.coroutines.sync.withLock

private suspend fun AWSImageUploadVideoHelperR2.recordCompletedPart(
    partNumber: Int,
    etag: String
) {
    // The lock serializes writes, and a repeated part number overwrites its earlier etag.
    completedPartsMutex.withLock {
        completedParts[partNumber] = AWSImageUploadVideoHelperR2.CompletedPart(partNumber, etag)
    }
    partRetryCountMap.remove(partNumber) // Reset retry count on success

    if (isStopTask) return  // Task stopped; don't send the done message
    sendMessage(TASK_ACTION_PART_DONE, partNumber)
}
