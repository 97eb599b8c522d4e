/*
 * Calls notifyDataSetChanged on the page's adapter, forcing the whole list to rebind.
 */
package com.altetra.modelmodule.fragment.newFragments

/**
 * 通知当前页适配器数据变化，触发列表重绘。
 */
internal class NotifyAdapterChangedJob(
    private val draft: FragmentDraft,
) {
    suspend operator fun invoke() {
        draft.adapter.notifyDataSetChanged()
    }
}
