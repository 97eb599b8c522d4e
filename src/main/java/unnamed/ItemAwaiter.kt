/*
 * Loads the list, then awaits the item at the stored index, returning null when it is past the
 * end.
 */
package unnamed

class ItemAwaiter(
    private val key: ListSource,
    private val value: Int
) {
    suspend fun get(): Any? {
        val index = key.loadItems()
        if (value >= index.size) return null
        return index[value].await()
    }
}
