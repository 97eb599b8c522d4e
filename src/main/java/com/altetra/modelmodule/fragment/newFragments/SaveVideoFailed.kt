/*
 * Dismisses the draft's progress dialog and shows a fixed "Save Failed" long toast.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.blankj.utilcode.util.ToastUtils

class SaveVideoFailed(
    private val draft: FragmentDraft
) {
    fun save() {
        draft.dismissProgressDialog()
        ToastUtils.showLong("Save Failed")
    }
}
