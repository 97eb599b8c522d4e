/*
 * Mutable holder for an adjustable setting: auto flag, float bounds, integer current value.
 */
package com.belnovik.libcore.widget.camera

class AdjustParam {
    var isAuto = false
    var min = 0f
    var max = 0f
    var current = 0
}
