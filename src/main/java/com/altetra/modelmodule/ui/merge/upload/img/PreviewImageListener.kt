/*
 * Opens the big-image preview for the tapped thumbnail, passing the task's local save folder, the
 * tapped position, whether the upload type is the take-photo type, and true.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.constant.ModelContent
import com.belnovik.libcore.helper.RouterModuleModel
import com.altetra.modelmodule.adapter.ModelEditPagePreviewImageAdapter

class PreviewImageListener(private val activity: UploadPhotoImgActivity) : ModelEditPagePreviewImageAdapter.OnImageItemClickListener {
    override fun click(pos: Int) {
        val readTakePhotoParams = activity.takePhotoParams
        // A null takePhotoParams turns the folder into the text "null" and the flag into false.
        RouterModuleModel.naviToModelEditBigImagePreviewActivity(
            activity,
            "${readTakePhotoParams?.localSaveFolder}",
            pos,
            readTakePhotoParams?.uploadType
                    == ModelContent.task_UploadType_Take, true
        )
    }
}
