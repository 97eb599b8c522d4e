/*
 * Vertex is a 3D vector or point with a w component, giving vector arithmetic, perspective
 * division, angle measures and picking extremes along x or y. Dot, minus and divideByW compute
 * through BigDecimal values built from each Float's decimal string. Cross, length and normalize
 * use plain float arithmetic. The companion holds shared unit and zero vectors plus static helpers
 * that compare several vertices.
 */
package com.belnovik.libcore.model_viewer

import android.opengl.Matrix
import androidx.annotation.Keep
import java.math.BigDecimal
import java.math.MathContext
import kotlin.math.acos

/**
 * 计算类
 */
@Keep
data class Vertex(var x: Float = 0f, var y: Float=0f, var z: Float=0f, val w: Float=1f) {

    /**
     * 向量点乘
     */
    fun dot(other: Vertex): Float {
        // toString gives the shortest decimal that maps back to the Float, so 0.1f times 0.2f is
        // exactly 0.02 here, and rounding to Float happens only once, at the end.
        val bigX =  BigDecimal(x.toString()).multiply(BigDecimal(other.x.toString()))
        val bigY =  BigDecimal(y.toString()).multiply(BigDecimal(other.y.toString()))
        val bigZ =  BigDecimal(z.toString()).multiply(BigDecimal(other.z.toString()))
        val result = bigX.add(bigY).add(bigZ)
        return result.toFloat()
    }

    /**
     * 求模（向量长度）
     */
    fun length(): Float = Matrix.length(x, y, z)

    /**
     * 向量叉乘
     */
    fun cross(other: Vertex) = Vertex(
        y * other.z - z * other.y,
        z * other.x - x * other.z,
        x * other.y - y * other.x
    )

    /**
     * 相减
     */
    fun minus(other: Vertex): Vertex {
        // w is subtracted too, so two points with w of 1 give a difference with w of 0, whereas
        // cross and normalize results take the default w of 1.
        return Vertex(
            x= BigDecimal(x.toString()).subtract(BigDecimal(other.x.toString())).toFloat(),
            y= BigDecimal(y.toString()).subtract(BigDecimal(other.y.toString())).toFloat(),
            z= BigDecimal(z.toString()).subtract(BigDecimal(other.z.toString())).toFloat(),
            w= BigDecimal(w.toString()).subtract(BigDecimal(other.w.toString())).toFloat()
        )
    }

    /**
     * 标准化
     */
    fun normalize(): Vertex {
        // A zero-length vector makes every component 0/0, which gives NaN rather than throwing.
        val length = length()
        return Vertex(x / length, y / length, z / length)
    }

    /**
     *  各分量除以 w
     */
    fun divideByW(): Vertex {
        // Divides at DECIMAL64 precision, so the quotient does not take the scale of x's decimal
        // string. A w of zero throws ArithmeticException, and w is kept rather than reset to 1.
        val px = BigDecimal(x.toString()).divide(BigDecimal(w.toString()), MathContext.DECIMAL64).toFloat()
        val py = BigDecimal(y.toString()).divide(BigDecimal(w.toString()), MathContext.DECIMAL64).toFloat()
        val pz = BigDecimal(z.toString()).divide(BigDecimal(w.toString()), MathContext.DECIMAL64).toFloat()
        return Vertex(px, py, pz, w)
    }

    companion object {
        private val zeroVertex = Vertex()
        private val xVertex = Vertex(1f, 0f, 0f)
        private val yVertex = Vertex(0f, 1f, 0f)
        private val zVertex = Vertex(0f, 0f, 1f)

        /**
         * Each getter returns the same instance every time, and x, y and z are var, so a change
         * made through one caller is seen by all later callers.
         */
        val unitX: Vertex
            get() = xVertex
        val unitY: Vertex
            get() = yVertex
        val unitZ: Vertex
            get() = zVertex
        val zero: Vertex
            get() = zeroVertex

        /**
         * 角度
         */
        fun angleBetween(v1: Vertex, v2: Vertex): Double {
            // The cosine is kept within -1 and 1, since rounding can push it past them. A zero-length
            // vector gives NaN.
            val cosine = (v1.dot(v2) / (v1.length() * v2.length())).coerceIn(-1f, 1f)
            val radian = acos(cosine)
            return Math.toDegrees(radian.toDouble())
        }

        /**
         *  余弦值
         */
        fun cosineBetween(v1: Vertex, v2: Vertex): Float {
            // Unlike angleBetween, this ratio is not clamped, so rounding can leave it slightly
            // outside -1 to 1.
            return v1.dot(v2) / (v1.length() * v2.length())
        }

        /**
         * 求最大X
         */
        fun maxByX(vararg vertices: Vertex): Vertex {
            // An empty argument list throws here. The strict comparison keeps the first of equal
            // maxima, so (1,0), (3,0), (3,5) yields (3,0).
            var maxVertex = vertices[0]
            vertices.forEach {
                if (it.x > maxVertex.x) maxVertex = it
            }
            return maxVertex
        }

        /**
         * 求最大Y
         */
        fun maxByY(vararg vertices: Vertex): Vertex {
            var maxVertex = vertices[0]
            vertices.forEach {
                if (it.y > maxVertex.y) maxVertex = it
            }
            return maxVertex
        }

        /**
         * 最小X
         */
        fun minByX(vararg vertices: Vertex): Vertex {
            // The same rules as maxByX hold: an empty list throws, and a tie keeps the earliest
            // vertex.
            var minVertex = vertices[0]
            vertices.forEach {
                if (it.x < minVertex.x) minVertex = it
            }
            return minVertex
        }

        /**
         * 最小Y
         */
        fun minByY(vararg vertices: Vertex): Vertex {
            var minVertex = vertices[0]
            vertices.forEach {
                if (it.y < minVertex.y) minVertex = it
            }
            return minVertex
        }
    }
    /**
     * A new instance with all four components, so later writes to its var fields leave this vertex
     * unchanged.
     */
    fun copy() = Vertex(x,y,z,w)
}
