/*
 * Runs one index-driven suspending step, chosen by the owner's runtime type. Only the
 * PageRepository branch returns a value; any other owner, including an unmatched type, yields
 * Unit.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 * 按 index 执行的挂起操作，按 owner 类型分派。
 * [PageRepository] 分支返回加载结果，其余分支返回 Unit。
 */
internal suspend fun indexedSuspendCoroutine(owner: Any, index: Int): Any? {
    when (owner) {
        is ListPositionState -> owner.scrollToIndex(index)
        is PageRepository -> return owner.loader().load(index).await()
        is GridPositionState -> owner.scroller.scrollToIndex(index)

        // index 作为等待毫秒数，结束后清空待处理状态
        is PendingScroll -> {
            delay(index.toLong())
            owner.pending = false
            owner.target = null
            owner.anchor = null
        }

        is FeedViewModel -> {
            val source = owner.source
            val producer = FeedProducer(index, null, source)
            // Each emission is moved onto the background dispatcher and filtered by key before
            // FeedCollector receives it along with the owner and index.
            val flow = LambdaFlow(producer, 8)
            val selected = CoroutineHelpers.transformFlow(
                FlowDispatch.on(flow, WorkerDispatchers.background),
                FeedKeySelector(2),
            )
            FlowCollecting.collect(selected, FeedCollector(owner, index, null, 2))
        }
    }
    return Unit
}
