/*
 * Hides the progress UI held by featureHelper and does nothing else.
 */
package com.altetra.modelmodule.ui.merge.upload.video

internal fun UploadVideoActivity.DismissProgressCoroutine() {
    featureHelper.dismiss()
}
