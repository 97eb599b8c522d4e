package com.belnovik.libcore.helper

private fun AWSImageUploadVideoHelperR2.notifyUploading(safeProgress: Int) {
    // Progress is reported against totalParts and skipped without a listener.
    listener?.uploading(safeProgress, totalParts)
}
