/*
 * Waits 800 ms, reloads drafts from the local database without the full-list loading view, then
 * notifies the adapter.
 */
package com.altetra.modelmodule.fragment.newFragments

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun FragmentDraft.delayedRefreshAfterDelete() {
    delay(800L)
    loadDataFromLocalDB(showWholeListLoadingView = false)
    ioScope.launch { notifyAdapterAfterDelete() }
}
