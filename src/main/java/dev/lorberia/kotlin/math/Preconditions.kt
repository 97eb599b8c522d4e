package dev.lorberia.kotlin.math

/**
 * Argument checks of the vector classes: fail throws with the given message.
 */
object Preconditions {
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}
