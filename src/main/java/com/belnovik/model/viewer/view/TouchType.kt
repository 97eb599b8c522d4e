/*
 * Sealed two-value type that tells a touch press (Down) apart from a release (Up).
 */
package com.belnovik.model.viewer.view

sealed class TouchType {

    object Down : TouchType()

    object Up : TouchType()

}
