/*
 * Implementers get the saved photo as a File, or an error string.
 */
package com.altetra.modelmodule.ar.sdk

import java.io.File

/**
 * AR拍照结果回调
 */
interface ARPhotoListener {
    fun onPhotoSaved(photoFile: File)
    fun onError(errorMsg: String)
}
