package com.belnovik.libcore.helper

import kotlin.jvm.internal.Ref

private suspend fun AWSImageUploadHelperR2.reportUploadedBytes(
    progress: Int,
    uploadedBytes: Ref.LongRef,
    totalBytes: Ref.LongRef
) {
    // Reports the element of each holder; does nothing when no listener is set.
    listener?.uploadingByBytes(progress, uploadedBytes.element, totalBytes.element)
}
