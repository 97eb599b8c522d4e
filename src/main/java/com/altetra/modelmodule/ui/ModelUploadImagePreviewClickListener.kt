/*
 * Opens the large image preview when a thumbnail is tapped. It passes the activity's
 * localSavedPath, the tapped position and isSourcePageTakeShoot, and always sets the last flag to
 * true.
 */
package com.altetra.modelmodule.ui

import com.belnovik.libcore.helper.RouterModuleModel
import com.altetra.modelmodule.adapter.ModelEditPagePreviewImageAdapter

internal class ModelUploadImagePreviewClickListener(private val activity: ModelUploadActivity) :
    ModelEditPagePreviewImageAdapter.OnImageItemClickListener {
    override fun click(position: Int) {
        RouterModuleModel.naviToModelEditBigImagePreviewActivity(
            activity,
            activity.localSavedPath,
            position,
            activity.isSourcePageTakeShoot,
            true
        )
    }
}
