/*
 * Forward a progress value with totalParts to each helper's listener, skipping silently when none
 * is set.
 */
package com.belnovik.libcore.helper

private suspend fun AWSImageUploadHelperR2.notifyUploading(safeProgress: Int) {
    listener?.uploading(safeProgress, totalParts)
}

private fun AWSImageUploadVideoHelperR2.notifyUploading(safeProgress: Int) {
    listener?.uploading(safeProgress, totalParts)
}
