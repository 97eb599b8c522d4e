/*
 * Passes the accumulated completedParts list to the listener, if one is set.
 */
package com.belnovik.libcore.helper

private suspend fun AWSImageUploadHelperR2.notifyCompletedParts() {
    listener?.uploadSuccess(completedParts)
}
