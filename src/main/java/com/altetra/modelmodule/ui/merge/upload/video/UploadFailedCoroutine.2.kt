package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import top.quanotra.mkbaselib.utils.util.ActivityUtils

internal fun UploadVideoActivity.uploadFailedCoroutine() {
    // Marks processing; uploadStartCoroutine clears this flag when an upload starts.
    mIsProcessing = true
    runCatching {
        mFeatureHelper.onUploadStopped()
        // The dialog opens on the current top activity; any failure while showing it is swallowed.
        CommonHintDialog(ActivityUtils.getTopActivity()).show(
            getContextActivity().getString(R.string.hint_string_network_error_while_upload),
            confirmStr = getContextActivity().getString(R.string.ok),
            cancelCallback = {}
        )
    }
}
