/*
 * Camera listener: each finished photo file goes to addPhoto. A failure is passed to
 * sendTakePhotoErrorToSensorServer, and its message is shown as a long toast.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.widget.camera.CustomCameraView
import java.io.File
import top.quanotra.mkbaselib.base.toastLong

class TakePhotoListener(private val activity: ModelTakeShootActivity1) :
    CustomCameraView.OnTakePhotoListener {
    override fun onTakeOver(photoFile: File) {
        activity.addPhoto(photoFile)
    }

    override fun onTakeFiled(message: String, e: Exception) {

        //上报拍照失败
        activity.sendTakePhotoErrorToSensorServer(
            false,
            Exception("相机初始化失败！")
        )
        message.toastLong()
    }

}
