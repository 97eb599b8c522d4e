/*
 * Closed set of the three rotation axes, one singleton object each.
 */
package com.belnovik.model.viewer.model

sealed class RotateDirection {
    object X : RotateDirection()
    object Y : RotateDirection()
    object Z : RotateDirection()
}
