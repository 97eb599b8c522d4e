package com.altetra.modelmodule.ui.merge.upload.video

import com.belnovik.libcore.R
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.blankj.utilcode.util.ActivityUtils

internal fun UploadFailedCoroutine(self: UploadVideoActivity) {
    // Sets isProcessing to true, the reverse of UploadStartCoroutine.
    self.isProcessing = true
    // Exceptions from the reset or the dialog are swallowed; the dialog uses the top activity, not
    // self.
    runCatching {
        self.featureHelper.dismiss()
        val dialog = CommonHintDialog(ActivityUtils.getTopActivity())
        dialog.show(
            content = self.getString(R.string.hint_string_network_error_while_upload),
            confirmText = self.getString(R.string.ok),
            actionConfirm = { }
        )
    }
}
