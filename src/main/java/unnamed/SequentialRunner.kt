/*
 * Walks the first size entries of the queue's backing array and visits each item's ancestors with
 * a RectVisitor built on the given rectangle.
 */
package unnamed

class SequentialRunner {
    val queue = ItemList(arrayOfNulls<Item3>(16))

    suspend fun runAll(rect: Rect2): Unit {
        val items = queue.items
        val count = queue.size
        for (index in 0 until count) {
            val item = items[index] as Item3
            visitAncestors(item, RectVisitor(rect, 16))
        }
    }
}
