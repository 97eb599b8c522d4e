/*
 * Closes the activity; DeleteDraftVideoCoroutine launches it after removing the draft.
 */
package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadVideoActivity.FinishAfterDeleteCoroutine() {
    finish()
}
