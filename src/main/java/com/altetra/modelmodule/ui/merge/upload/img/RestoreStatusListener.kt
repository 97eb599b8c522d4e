package com.altetra.modelmodule.ui.merge.upload.img

import com.belnovik.libcore.widget.UploadSelectOptionsView
import com.belnovik.libcore.util.SafeSPUtils

/**
 * 重新处理时是否恢复的选项监听器
 */
internal class RestoreStatusListener : UploadSelectOptionsView.OnStatusChangedListener {
    override fun onStatusChanged(checked: Boolean) {
        // Writes straight to SafeSPUtils, not into modelInfo, so no activity is needed.
        SafeSPUtils.putValue("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", checked)
    }
}
