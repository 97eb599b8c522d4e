package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Runs the host's poll action with its configured scheduler.
fun pollingBlock(
    host: PollingHost,
    count: Int,
): suspend PollingScope.() -> Unit = {
    repeatPolling({ host.onPoll(this) }, count, 100, host.config.scheduler)
}

// Moves the pager to the given page unless it is already there or there is nothing to show.
fun scrollToPageBlock(
    items: List<*>,
    pagerState: PagerState,
    page: Int,
): suspend CoroutineScope.() -> Unit = {
    if (items.isNotEmpty() && pagerState.currentPage != page) {
        // An empty list has no page to scroll to, and the current page needs no scroll.
        pagerState.animateScrollToPage(page)
    }
}

// Applies a member history load result to the view model.
fun historyResultHandler(
    subscriptionViewModel: SubscriptionViewModel,
    page: Int,
): suspend (LoadResult) -> Unit = { result ->
    when (result) {
        // Loading results leave the state unchanged.
        LoadResultLoading -> Unit
        is LoadResultSuccess -> {
            // Success data is assumed to be a HistoryPage; any other type throws here before the
            // state changes.
            val data = result.data as HistoryPage
            Limit.log(
                4,
                "feature.subscription",
                "Member history load completed: page=${data.page}, itemCount=${data.items.size}, hasMore=${data.hasMore}",
            )
            // The requested page is passed on, not data.page, which is only logged.
            subscriptionViewModel.reduce { it.withHistoryPage(page, result) }
        }
        is LoadResultError -> {
            val hasExistingItems = subscriptionViewModel.state.value.items.isNotEmpty()
            val error = result.error
            Limit.log(
                5,
                "feature.subscription",
                "Member history load failed: page=$page, hasExistingItems=$hasExistingItems, error=${describeError(error)}",
            )
            // Every loading flag is cleared whichever load failed, so no progress indicator is
            // left on.
            subscriptionViewModel.state.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    isLoadingHistory = false,
                    errorMessage = error.message,
                )
            }
            // Items are still visible, so the failure is reported as a one-off event.
            if (hasExistingItems) {
                subscriptionViewModel.sendEvent(HistoryLoadFailed(error.message))
            }
        }
    }
}

// Animates the pager to the page and always clears the scrolling flag afterwards.
fun animatedScrollBlock(
    pagerState: PagerState,
    page: Int,
    isScrolling: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    try {
        pagerState.animateScrollToPage(page, animationSpec = tween(800))
    } finally {
        isScrolling.value = false
    }
}
