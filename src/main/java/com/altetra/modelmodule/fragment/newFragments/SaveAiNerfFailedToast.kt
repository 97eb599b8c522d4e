/*
 * Closes the progress dialog and shows a long toast saying the save failed.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils

internal fun FragmentDraft.saveAiNerfFailedToast() {
    dismissProgressDialog()
    ToastUtils.showLong("Save Failed")
}
