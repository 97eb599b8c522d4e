/*
 * Closed set of three singleton axis markers: X, Y and Z.
 */
package com.belnovik.model.viewer.model

sealed class Direction {
    object X: Direction()
    object Y: Direction()
    object Z: Direction()
}
