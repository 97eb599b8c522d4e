/*
 * Reads a job's state once and lazily yields its children: a single child handle yields one child,
 * an incomplete state walks its node list, and any other state yields nothing.
 */
package unnamed

/** Lazily yields the child jobs attached to [job]. */
fun LinkedQueueDrainer(job: Cancellable): Sequence<ChildJob> = sequence {
    val state = job.state
    if (state is ChildHandleNode) {
        yield(state.childJob)
        return@sequence
    }
    if (state !is Incomplete) return@sequence
    val list = state.list ?: return@sequence
    var node = list.next as LockFreeLinkedListNode
    // The list head acts as a sentinel, so the walk ends on coming back around to it.
    while (node != list) {
        if (node is ChildHandleNode) {
            yield(node.childJob)
        }
        node = node.nextNode
    }
}
