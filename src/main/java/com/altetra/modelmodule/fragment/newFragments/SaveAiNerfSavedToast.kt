/*
 * Closes the progress dialog, then shows a long toast with the shared saved-to-local string
 * resource.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

internal fun FragmentDraft.saveAiNerfSavedToast() {
    dismissProgressDialog()
    ToastUtils.showLong(R.string.common_saved_to_local)
}
