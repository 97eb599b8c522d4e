/*
 * Records a finished part: adds its number and etag under completedPartsMutex so concurrent
 * callers don't interleave, then drops its retry count and sends TASK_ACTION_PART_DONE.
 */
package com.belnovik.libcore.helper

import com.belnovik.libcore.helper.AWSImageUploadHelperR2.CompletedPart
import kotlinx.coroutines.sync.withLock

private suspend fun AWSImageUploadHelperR2.recordUploadedPart(partNumber: Int, etag: String) {
    completedPartsMutex.withLock {
        completedParts.add(
            CompletedPart(
                partNumber = partNumber,
                etag = etag
            )
        )
    }
    partRetryCountMap.remove(partNumber)
    sendMessage(TASK_ACTION_PART_DONE, partNumber)
}
