/*
 * Copies a ByteBuffer into a new heap buffer of the same capacity, in two ways: one keeps the
 * source's position and limit, and the other keeps only the remaining bytes.
 */
package com.belnovik.model.viewer.ext

import java.nio.ByteBuffer

fun ByteBuffer.deepCopy(): ByteBuffer {
    val copy = ByteBuffer.allocate(this.capacity())
    val readOnlyCopy = this.duplicate()
    // The rewound duplicate copies bytes from index 0 up to the source's limit, and the source's
    // own position does not move.
    readOnlyCopy.rewind()
    copy.put(readOnlyCopy)
    try {
        readOnlyCopy.reset()
        copy.position(readOnlyCopy.position())
        copy.mark()
    } catch (ignore: Exception) {
    }
    copy.position(this.position())
    copy.limit(this.limit())
    return copy
}


fun ByteBuffer.copy(): ByteBuffer{
    val new = ByteBuffer.allocate(capacity())
    val start = position()
    // This copies the bytes from position to limit; the source position is then put back, and flip
    // makes the copy readable from 0.
    new.put(this)
    position(start)
    new.flip()
    return new
}
