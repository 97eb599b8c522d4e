/*
 * Waits 800 ms, reloads the current page's drafts from the local database, then starts a separate
 * coroutine on ioScope that notifies the adapter without waiting for it.
 */
package com.altetra.modelmodule.fragment.newFragments

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延时后加载当前页草稿数据，并通知适配器刷新。
 */
internal class DelayedDeleteRefreshJob(
    private val draft: FragmentDraft,
) {
    suspend operator fun invoke() {
        delay(800)
        // The reload runs before the notify job is launched, so the adapter is told to redraw only
        // after loadDataFromLocalDB(false) returns.
        draft.loadDataFromLocalDB(false)
        draft.ioScope.launch {
            NotifyAdapterAfterDeleteJob(draft).invoke()
        }
    }
}
