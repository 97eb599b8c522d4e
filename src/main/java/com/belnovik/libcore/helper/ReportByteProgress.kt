/*
 * Forwards progress and the byte counts held in the refs to the listener.
 */
package com.belnovik.libcore.helper

import kotlin.jvm.internal.Ref

private fun AWSImageUploadVideoHelperR2.reportByteProgress(
    progress: Int,
    uploadedBytes: Ref.LongRef,
    totalBytes: Ref.LongRef
) {
    listener?.uploadingByBytes(progress, uploadedBytes.element, totalBytes.element)
}
