/*
 * Closes the progress dialog and shows a long saved-to-local toast. It then marks the
 * save-to-local view as done by changing its label, its normal background and its text color.
 */
package com.altetra.modelmodule.ui.merge.upload.video

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

suspend fun saveSuccessCoroutine(activity : UploadVideoActivity) {
    activity.dismissProgressDialog()
    ToastUtils.showLong(R.string.common_saved_to_local)
    activity.mBinding.tvSaveToLocal.text = "Saved"
    activity.mBinding.tvSaveToLocal.helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_divider))
    activity.mBinding.tvSaveToLocal.setTextColor(ColorUtils.getColor(R.color.save_to_local_txt))
}
