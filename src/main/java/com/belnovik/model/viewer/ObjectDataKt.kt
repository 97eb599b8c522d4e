/*
 * Adds a BigDecimal square root that returns a Float.
 */
@file:JvmName("ObjectDataKt")

package com.belnovik.model.viewer

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

// Square root by Newton's iteration.
fun BigDecimal.sqrt(): Float {
    val two = BigDecimal(2.0.toString())
    val precision = 100
    val mc = MathContext(precision, RoundingMode.HALF_UP)
    var x = this
    // Always runs 100 steps, starting from x = this; for 4 the steps give 2.5, then 2.05, then
    // values near 2. An input of zero throws on the first divide.
    for (cnt in 0 until precision) {
        x = x.add(this.divide(x, mc)).divide(two, mc)
    }
    return x.toFloat()
}
