/*
 * Dismisses the draft's progress dialog and shows the shared saved-to-local string as a long
 * toast.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R

class SaveVideoSucceeded(
    private val draft: FragmentDraft
) {
    fun save() {
        draft.dismissProgressDialog()
        ToastUtils.showLong(R.string.common_saved_to_local)
    }
}
