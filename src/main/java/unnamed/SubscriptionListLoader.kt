/*
 * Loads one page of subscription purchase history and emits it as a single
 * SubscriptionPurchaseHistoryPage. Each raw item is mapped to a display record with a typed
 * subscription kind and date text.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionListLoader(
    private val page: Int,
    private val source: Provider3,
) {

    suspend fun FlowCollector<SubscriptionPurchaseHistoryPage>.load() {
        // A page of 0 or less is requested as page 1.
        val pageIndex = page.coerceAtLeast(1)
        val result = CoroutineSupport.requireResult(
            SubscriptionFlow(pageIndex, null, source),
            "\u8ba2\u9605\u8d2d\u4e70\u5386\u53f2\u4e3a\u7a7a",
        )
        val raw = result.response
        val payload = result.data
        val isEnd = payload.isEnd
        val items = payload.items
        // hasNext is true when at least 14 items came back, so 14 items give true and 13 give
        // false.
        val hasNext = items.size >= 14
        val records = items.map { item ->
            SubscriptionPurchaseHistoryItem(
                orderId = item.orderId,
                name = item.name,
                type = when (item.type) {
                    // Codes 2, 3 and 4 map to named types, and any other code becomes Unknown.
                    2 -> SubscriptionType.Monthly
                    3 -> SubscriptionType.Yearly
                    4 -> SubscriptionType.PromoCode
                    else -> SubscriptionType.Unknown
                },
                money = item.money,
                time = item.time.toDateText(),
                period = item.period.toDateText(),
            )
        }
        // The cursor only counts when loading more is enabled and it is positive
        val nextCursor = result.cursor?.takeIf { raw == true && it > 0L } ?: -1L
        // With raw true, a cursor of 50 emits 50, while 0 or null emits -1. With raw null or
        // false, -1 is always emitted and load more is disabled.
        emit(
            SubscriptionPurchaseHistoryPage(
                page = pageIndex,
                isEnd = isEnd,
                hasNext = hasNext,
                records = records,
                enableLoadMore = raw == true,
                nextCursor = nextCursor,
            )
        )
    }
}
