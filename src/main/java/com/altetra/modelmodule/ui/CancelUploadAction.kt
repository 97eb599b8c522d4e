/*
 * Builds a callback that cancels the view model's upload, then dismisses the progress dialog on
 * the main thread.
 */
package com.altetra.modelmodule.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun cancelUpload(activity: AiNerfUploadActivity): () -> Unit = {
    activity.mViewModel.cancelUpload2S3()
    CoroutineScope(Dispatchers.Main).launch {
        activity.progressDialog.dismiss()
    }
}
