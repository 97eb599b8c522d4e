/*
 * Moves a pager to a page inside a ScrollingScope. The target is coerced and published first. If
 * it lies outside the visible pages and at least three pages away, the pager snaps to a page about
 * one screen short of it, then animates the remaining pixel distance frame by frame through
 * ScrollStepCallback.
 */
package unnamed

import kotlin.math.abs

/**
 * Scrolls to [page]: when the page lies far outside the visible range, it first jumps close to it,
 * then animates the remaining distance plus [pageOffset].
 */
class ScrollToPositionContinuation(
    private val pagerController: PagerController,
    private val page: Int,
    private val pageOffset: Float,
    private val animation: ScrollAnimation,
) : suspend (ScrollingScope) -> Unit {
    override suspend fun invoke(scope: ScrollingScope) {
        val pageScope = PageScrollScope(scope, pagerController, 2)
        // The coerced page, not the raw argument, is published and used for every step below.
        val targetPage = pagerController.coercePage(page)
        pagerController.targetPage.update(targetPage)
        val forward = targetPage > pagerController.firstVisiblePage
        // Example: first visible 0, last visible 1 gives visiblePages 2; for target 10 the move is
        // forward, 10 > 1 and 10 − 0 ≥ 3, so the pager snaps to max(10 − 2, 0) = 8.
        val visiblePages = pageScope.lastVisiblePage() - pagerController.firstVisiblePage + 1
        if ((forward && targetPage > pageScope.lastVisiblePage() || !forward && targetPage < pagerController.firstVisiblePage) &&
            abs(targetPage - pagerController.firstVisiblePage) >= 3
        ) {
            val preJumpPage = if (forward) {
                maxOf(targetPage - visiblePages, pagerController.firstVisiblePage)
            } else {
                // Backward example: with first visible 20, two visible pages and target 2, the
                // pre-jump page is min(2 + 2, 20) = 4.
                minOf(targetPage + visiblePages, pagerController.firstVisiblePage)
            }
            pageScope.snapToPage(preJumpPage)
        }
        // The distance is measured after any snap, so the animation covers only the remaining
        // pages plus pageOffset.
        val distance = pageScope.distanceToPage(targetPage) + pageOffset
        val progress = ScrollProgress()
        animateFloat(
            initialValue = 0f,
            targetValue = distance,
            animation = animation,
            onFrame = ScrollStepCallback(progress, pageScope, 8),
        )
    }
}
