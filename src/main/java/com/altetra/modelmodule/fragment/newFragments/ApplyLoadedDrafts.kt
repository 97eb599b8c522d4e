/*
 * Puts loaded drafts into the adapter and resets the status view. With loadAsMore set, it also
 * stops the loading animation, scrolls to the top and shows the load button again.
 */
package com.altetra.modelmodule.fragment.newFragments

import com.altetra.modelmodule.bean.DraftItem as DraftBean
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

internal fun FragmentDraft.applyLoadedDrafts(drafts: List<DraftBean>, loadAsMore: Boolean) {
    if (drafts.isNotEmpty()) {
        dataList = drafts as MutableList<DraftBean>
        adapter.setNewInstance(drafts)
    } else {
        // An empty list leaves dataList as it was and only clears the adapter.
        adapter.setNewInstance(null)
    }

    changeStatusViewToNormal()
    checkIfEmpty()

    if (loadAsMore) {
        mBinding.apply {
            rvLoadingAnim.cancelAnimation()
            rvData.layoutManager?.scrollToPosition(0)
            rvLoadingAnim.gone()
            rvLoadBtn.visible()
        }
    }
}
