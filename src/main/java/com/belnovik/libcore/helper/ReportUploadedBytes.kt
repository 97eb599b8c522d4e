package com.belnovik.libcore.helper

import kotlin.jvm.internal.l1_2

private suspend fun AWSImageUploadHelperR2.reportUploadedBytes(
    progress: Int,
    uploadedBytes: l1_2.g,
    totalBytes: l1_2.g
) {
    // Reports field a of each holder; does nothing when no listener is set.
    listener?.uploadingByBytes(progress, uploadedBytes.a, totalBytes.a)
}
