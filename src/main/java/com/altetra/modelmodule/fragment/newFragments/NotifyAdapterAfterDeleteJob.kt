/*
 * Calls notifyDataSetChanged on the page's adapter; DelayedDeleteRefreshJob runs it after the
 * post-delete reload.
 */
package com.altetra.modelmodule.fragment.newFragments

/**
 * 通知当前页适配器数据变化，刷新删除后的列表视图。
 */
internal class NotifyAdapterAfterDeleteJob(
    private val draft: FragmentDraft,
) {
    suspend operator fun invoke() {
        draft.adapter.notifyDataSetChanged()
    }
}
