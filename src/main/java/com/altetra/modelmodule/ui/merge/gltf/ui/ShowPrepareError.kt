/*
 * Closes the compress dialog, if there is one, then shows a long toast with the preparing-error
 * message.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

internal class ShowPrepareError(private val activity: PictureSelectorSupporterActivity) {
    suspend operator fun invoke() {
        activity.compressDialog?.dismiss()
        ToastUtils.showLong(R.string.pic_select_progress_error_while_preparing)
    }
}
