/*
 * Holds a 3D point or vector with a w component and supplies the arithmetic the viewer uses:
 * division by w, length, unit vector, difference, dot and cross products, and the angle between
 * two vectors. Division, subtraction and the dot product build BigDecimal values from each Float's
 * decimal string and convert the result back to Float, while length, normalize and cross use plain
 * Float math. The companion keeps shared zero and unit-axis vertices and linear scans that pick
 * the vertex with the smallest or largest x or y.
 */
package com.belnovik.model.viewer

import android.opengl.Matrix
import java.math.BigDecimal
import java.math.MathContext
import kotlin.math.acos

/**
 * 顶点（向量 x 轴、y 轴、z 轴）
 *
 * 用户定位和计算渲染距离
 *
 * @property x x轴的坐标
 * @property y y轴的坐标
 * @property z z轴的坐标
 * @property w w轴的坐标，用来映射模型坐标投影到屏幕坐标
 */
data class Vertex(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, val w: Float = 1f) {
    /**
     * 将当前顶点(x/y/z)坐标按照当前的 w 缩放进行坐标归一化
     */
    fun divideByW(): Vertex {
        // Each coordinate is parsed from its decimal string, so the quotient works on the printed
        // value, e.g. 0.1f with w 2 gives 0.05; w itself is copied unchanged into the result, and
        // a w of zero makes divide throw ArithmeticException.
        val newX = BigDecimal(this.x.toString()).divide(BigDecimal(this.w.toString()), MathContext.DECIMAL64).toFloat()
        val newY = BigDecimal(this.y.toString()).divide(BigDecimal(this.w.toString()), MathContext.DECIMAL64).toFloat()
        val newZ = BigDecimal(this.z.toString()).divide(BigDecimal(this.w.toString()), MathContext.DECIMAL64).toFloat()
        return Vertex(newX, newY, newZ, this.w)
    }

    /**
     * 获取当前顶点在模型坐标系中的模长
     */
    fun length() = Matrix.length(x, y, z)

    /**
     * 获取当前向量的单位向量
     */
    fun normalize(): Vertex = length().run { Vertex(x / this, y / this, z / this) }

    /**
     * 当前顶点向量与另一向量相减并返回一个新的顶点
     */
    infix operator fun minus(other: Vertex): Vertex {
        // w is subtracted too, so two vertices with the default w of 1 give a difference whose w
        // is 0.
        val newX = BigDecimal(this.x.toString()).subtract(BigDecimal(other.x.toString())).toFloat()
        val newY = BigDecimal(this.y.toString()).subtract(BigDecimal(other.y.toString())).toFloat()
        val newZ = BigDecimal(this.z.toString()).subtract(BigDecimal(other.z.toString())).toFloat()
        val newW = BigDecimal(this.w.toString()).subtract(BigDecimal(other.w.toString())).toFloat()
        return Vertex(newX, newY, newZ, newW)
    }

    /**
     * 点积运算
     *
     * @param other 某一顶点
     */
    infix fun dot(other: Vertex): Float = BigDecimal(this.x.toString())
            .multiply(BigDecimal(other.x.toString())).add(BigDecimal(this.y.toString()).multiply(BigDecimal(other.y.toString())))
            .add(BigDecimal(this.z.toString()).multiply(BigDecimal(other.z.toString()))).toFloat()

    /**
     * 叉积运算
     *
     * @param other 某一顶点
     */
    infix fun cross(other: Vertex): Vertex = Vertex(
            x = this.y * other.z - this.z * other.y,
            y = this.z * other.x - this.x * other.z,
            z = this.x * other.y - this.y * other.x)

    /**
     * Builds a new Vertex with the same x, y, z and w, so later changes to the var coordinates of
     * one do not reach the other.
     */
    fun copy(): Vertex = Vertex(x, y, z, w)

    companion object {
        // zero(), x(), y() and z() return these same instances on every call, not new ones.
        private val zeroVertex = Vertex(0f, 0f, 0f)
        private val xVertex = Vertex(1f, 0f, 0f)
        private val yVertex = Vertex(0f, 1f, 0f)
        private val zVertex = Vertex(0f, 0f, 1f)

        /**
         * 获取顶点 X 轴最小值
         */
        fun findMinX(vararg vertices: Vertex): Vertex {
            // The scan starts from the first element, so calling with no vertices throws
            // ArrayIndexOutOfBoundsException; the strict < keeps the earliest of equal values,
            // e.g. x values 2, 1, 1 return the second vertex.
            var minVertex = vertices[0]
            for (v in vertices) {
                minVertex = if (v.x < minVertex.x) v else minVertex
            }
            return minVertex
        }

        /**
         * 获取顶点 X 轴最大值
         */
        fun findMaxX(vararg vertices: Vertex): Vertex {
            // Same scan with a strict >, so among equal maximum x values the first one found is
            // returned.
            var maxVertex = vertices[0]
            for (v in vertices) {
                maxVertex = if (v.x > maxVertex.x) v else maxVertex
            }
            return maxVertex
        }

        /**
         * 获取顶点 Y 轴最小值
         */
        fun findMinY(vararg vertices: Vertex): Vertex {
            // Same scan on y; an empty call fails on index 0 and ties keep the earliest vertex.
            var minVertex = vertices[0]
            for (v in vertices) {
                minVertex = if (v.y < minVertex.y) v else minVertex
            }
            return minVertex
        }

        /**
         * 获取顶点 Y 轴最大值
         */
        fun findMaxY(vararg vertices: Vertex): Vertex {
            // Same scan on y with a strict >, keeping the first of equal maxima.
            var maxVertex = vertices[0]
            for (v in vertices) {
                maxVertex = if (v.y > maxVertex.y) v else maxVertex
            }
            return maxVertex
        }

        fun x(): Vertex = xVertex

        fun y(): Vertex = yVertex

        fun z(): Vertex = zVertex

        fun zero(): Vertex = zeroVertex

        /**
         * 获取两个顶点组成三角形的角度
         *
         * - 0 <= degrees <= 180
         */
        fun computeDegrees(v1: Vertex, v2: Vertex): Double {
            // The cosine is kept within -1 and 1, since rounding can push it past them. A
            // zero-length vector makes the cosine NaN, and so the angle.
            val cos = (v1.dot(v2) / (v1.length() * v2.length())).coerceIn(-1f, 1f)
            // acos gives radians in 0 to π, converted here to 0 to 180 degrees; e.g. (1,0,0) and
            // (0,1,0) give a cosine of 0 and 90 degrees.
            return Math.toDegrees(acos(cos).toDouble())
        }

        /**
         * 获取两个顶点向量组成之间的夹角余弦值
         *
         * -1 <= 弧度值 <= 1
         */
        fun computeRadius(v1: Vertex, v2: Vertex): Float = v1.dot(v2) / (v1.length() * v2.length())
    }
}
