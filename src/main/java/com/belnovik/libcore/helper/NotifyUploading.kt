package com.belnovik.libcore.helper

private suspend fun AWSImageUploadHelperR2.notifyUploading(safeProgress: Int) {
    // Reports progress out of totalParts; does nothing when no listener is set.
    listener?.uploading(safeProgress, totalParts)
}
