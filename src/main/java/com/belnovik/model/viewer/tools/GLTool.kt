/*
 * Maps between screen and scene through clip space: it unprojects a normalized point into a ray,
 * or projects a vertex to pixel coordinates.
 */
package com.belnovik.model.viewer.tools

import com.belnovik.model.viewer.Ray
import com.belnovik.model.viewer.Vertex
import java.math.BigDecimal
import java.math.RoundingMode

object GLTool {
    /**
     * 二维平面坐标转场景坐标
     */
    fun normalized2DPointToRay(normalizedX: Float, normalizedY: Float, invertMatrix: Matrix): Ray {
        // Points on the near (z -1) and far (z 1) clip planes, mapped back to scene space. After
        // the w divide the ray starts at the near point, and its direction is far minus near, not
        // normalized.
        val near = invertMatrix * Vertex(normalizedX, normalizedY, -1.0f, 1.0f)
        val far =  invertMatrix * Vertex(normalizedX, normalizedY, 1.0f, 1.0f)
        val nearWithDivide = near.divideByW()
        val farWithDivide = far.divideByW()
        val ray = farWithDivide - nearWithDivide
        return Ray(nearWithDivide, ray)
    }

    fun convertScreenPoint(width: Int, height: Int, mvpMatrix: Matrix, vertex: Vertex): Vertex {
        val afterPoint = mvpMatrix * vertex
        val afterPointDivide = afterPoint.divideByW()
        // 半宽/半高精确计算(不舍入)后再相乘
        val x = (afterPointDivide.x.toBigDecimal() + 1.toBigDecimal()) * width.toBigDecimal().divide(2.toBigDecimal())
        val y = (afterPointDivide.y.toBigDecimal() - 1.toBigDecimal()) * height.toBigDecimal().divide(2.toBigDecimal())
        val z = afterPointDivide.z
        val w = afterPointDivide.w
        return Vertex(x.toFloat(), -y.toFloat(), z, w)
    }
}
