/*
 * Report completion to listeners: the image helper passes a caller-supplied sorted list, the video
 * helper its completedParts map values.
 */
package com.belnovik.libcore.helper

import com.belnovik.libcore.helper.AWSImageUploadHelperR2.CompletedPart

private suspend fun AWSImageUploadHelperR2.notifyUploadSuccess(
    sortedCompletedParts: List<CompletedPart>
) {
    listener?.uploadSuccess(sortedCompletedParts)
}

private fun AWSImageUploadVideoHelperR2.notifyUploadSuccess() {
    listener?.uploadSuccess(completedParts.values.toList())
}
