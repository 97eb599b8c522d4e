/*
 * Closes the activity by calling finish(), with no cleanup first.
 */
package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadVideoActivity.FinishOnBackCoroutine() {
    finish()
}
