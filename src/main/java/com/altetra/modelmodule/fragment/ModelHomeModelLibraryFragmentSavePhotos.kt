/*
 * Counts the files copied out of a model folder and the metadata files it skips, then dismisses
 * the progress dialog, showing the toast only when the counts match.
 */
package com.altetra.modelmodule.fragment

import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.ext.saveToPublic
import com.altetra.modelmodule.R
import java.io.File
import top.quanotra.mkbaselib.base.toast

// Copies the model's photos to the public gallery, skipping the model metadata and cover files.
internal fun ModelHomeModelLibraryFragment.savePhotosToAlbum(localDataInfo: LocalPhotoParams) {
    val fileList = File(localDataInfo.localSaveFolder).listFiles()
    // A missing or unreadable folder gives -1, so the success check below cannot pass.
    val modelLibrarySize = fileList?.size ?: -1
    var saveCount = 0
    var ignoreCount = 0
    fileList?.forEach {
        if (it.name == "gravity.json" || it.name == "cover.jpg") {
            ignoreCount++
        } else {
            it.saveToPublic(requireContext()) {
                saveCount++
            }
        }
    }
    // For example, five files with two ignored need three save callbacks before the toast shows.
    if (saveCount == modelLibrarySize - ignoreCount) {
        post {
            dismissProgressDialog()
            getString(R.string.toast_saved_to_photos).toast()
        }
    } else {
        post {
            dismissProgressDialog()
        }
    }
}
