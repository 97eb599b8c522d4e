/*
 * Copies each file in the scan's local save folder to public storage, skipping gravity.json and
 * cover.jpg, then posts a completion handler to the fragment. The success handler, which shows a
 * toast, runs only when the counted saves equal the listed files minus the skipped ones. Either
 * handler dismisses the progress dialog.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import com.belnovik.libcore.ext.saveToPublic
import java.io.File

    private  fun savePhotos(
           __this__: FragmentScans,
        localPhotoParamsEntity: LocalPhotoParamsEntity
    ) {
        val fileList = File(localPhotoParamsEntity.localSaveFolder).listFiles()?.sorted()
        // A missing or unreadable folder gives a null list, so size becomes -1 and the check below
        // fails: 0 == -1 - 0 is false, so only the dialog is dismissed.
        var size: Int =
            fileList?.size
                ?: -1
        var successCount = 0
        // gravity.json and cover.jpg are not photos, so they are left out of the expected count
        var gRavityCount: Int = 0
        if (fileList != null) {
            for (file in fileList) {
                if (file.name == "gravity.json" || file.name == "cover.jpg") {
                    gRavityCount++
                    continue
                }
                file.saveToPublic(__this__.mContext) {
                    successCount++
                }
            }
        }
        // Example: five files including gravity.json and cover.jpg need three counted saves,
        // because 5 - 2 = 3.
        if (successCount == size - gRavityCount) {
            __this__.post {
                onSaveSuccess(__this__)
            }
        } else {
            __this__.post {
                onSaveComplete(__this__)
            }
        }
    }

    private fun onSaveSuccess(__this__: FragmentScans) {
       __this__.dismissProgressDialog()
       ToastUtils.showLong(com.belnovik.libcore.R.string.common_saved_to_local)
    }

    private fun onSaveComplete(__this__: FragmentScans) {
       __this__.dismissProgressDialog()
    }
