/*
 * Closes the activity by calling finish(), the same effect as FinishOnBackCoroutine.
 */
package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadVideoActivity.FinishOnBackDismissCoroutine() {
    finish()
}
