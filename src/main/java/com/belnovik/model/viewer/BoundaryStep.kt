/*
 * Derives per-axis step sizes from a Boundary by dividing each axis length by stepCount for the
 * regular step and by smallStep for the small step. All six values are fixed at construction.
 */
package com.belnovik.model.viewer

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Both counts default to 60, so by default the regular and small steps are equal.
 */
class BoundaryStep(boundary: Boundary, stepCount: Int = 60, smallStep: Int = 60) {

    val xStep: Float
    val smallX: Float
    val yStep: Float
    val smallY: Float
    val zStep: Float
    val smallZ: Float

    init {
        // divide rounds half-even to float precision, e.g. 6.0 / 60 gives 0.1 and 1.0 / 60 gives
        // 0.01666667. A zero count throws ArithmeticException.
        xStep = BigDecimal(boundary.xLength().toString()).divide(BigDecimal.valueOf(stepCount.toLong()), MathContext.DECIMAL32).toFloat()
        // Each Float goes through toString so that BigDecimal sees its short decimal form; for
        // example 0.1f becomes 0.1 rather than 0.100000001490116.
        smallX = BigDecimal(boundary.xLength().toString()).divide(BigDecimal.valueOf(smallStep.toLong()), MathContext.DECIMAL32).toFloat()
        yStep = BigDecimal(boundary.yLength().toString()).divide(BigDecimal.valueOf(stepCount.toLong()), MathContext.DECIMAL32).toFloat()
        smallY = BigDecimal(boundary.yLength().toString()).divide(BigDecimal.valueOf(smallStep.toLong()), MathContext.DECIMAL32).toFloat()
        zStep = BigDecimal(boundary.zLength().toString()).divide(BigDecimal.valueOf(stepCount.toLong()), MathContext.DECIMAL32).toFloat()
        smallZ = BigDecimal(boundary.zLength().toString()).divide(BigDecimal.valueOf(smallStep.toLong()), MathContext.DECIMAL32).toFloat()
    }
}
