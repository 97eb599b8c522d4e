/*
 * Copies the entity's save folder to public storage, skipping gravity.json and cover.jpg, and
 * posts the outcome to the draft. The draft then dismisses its progress dialog and, on success,
 * shows a saved toast.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import java.io.File
import com.belnovik.libcore.ext.saveToPublic

class SavePhotos(
    private val entity: LocalPhotoParamsEntity,
    private val draft: FragmentDraft
) {

    fun save() {
        val folder = File(entity.localSaveFolder)
        val files = folder.listFiles()?.sorted()
        // -1 marks a folder that could not be listed: nothing is counted and 0 == -1 - 0 fails, so
        // the failure path runs.
        val parseCount = files?.size ?: -1

        var successCount = 0
        var ignoreCount = 0
        files?.forEach {
            if (it.name == "gravity.json" || it.name == "cover.jpg") {
                ignoreCount++
                return@forEach
            }
            it.saveToPublic(draft.requireContext()) {
                successCount++
            }
        }

        // Success needs every non-ignored file saved: 5 files with 2 ignored need 3 successes, and
        // an empty folder gives 0 == 0 and succeeds.
        if (successCount == parseCount - ignoreCount) {
            draft.post{ onSaveSucceeded(draft) }
        } else {
            draft.post { onSaveFailed(draft) }
        }
    }

    companion object {
        private fun onSaveFailed(draft: FragmentDraft) {
            draft.dismissProgressDialog()
        }

        private fun onSaveSucceeded(draft: FragmentDraft) {
            draft.dismissProgressDialog()
            ToastUtils.showLong(R.string.common_saved_to_local)
        }
    }
}
