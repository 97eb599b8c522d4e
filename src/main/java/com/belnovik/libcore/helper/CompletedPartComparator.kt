/*
 * Orders map entries by their Int key; compareValues sorts a null key first.
 */
package com.belnovik.libcore.helper

private class CompletedPartComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val key1 = (o1 as Map.Entry<*, *>).key as Int?
        val key2 = (o2 as Map.Entry<*, *>).key as Int?
        return compareValues(key1, key2)
    }
}
