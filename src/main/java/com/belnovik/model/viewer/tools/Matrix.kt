/*
 * Wraps a 4x4 float matrix in android.opengl.Matrix's column-major layout and hands the arithmetic
 * to that class. rotate, translate and scale change the matrix in place by multiplying on the
 * right. times, invert and copy return new instances, and value() hands out a copy of the array.
 * The constructor is private, so instances come from empty (all zeros), identity, frustum or
 * perspective.
 */
package com.belnovik.model.viewer.tools

import android.opengl.Matrix.frustumM
import android.opengl.Matrix.invertM
import android.opengl.Matrix.multiplyMM
import android.opengl.Matrix.multiplyMV
import android.opengl.Matrix.perspectiveM
import android.opengl.Matrix.rotateM
import android.opengl.Matrix.scaleM
import android.opengl.Matrix.setIdentityM
import android.opengl.Matrix.setLookAtM
import android.opengl.Matrix.translateM
import com.belnovik.model.viewer.Vertex
import kotlin.math.atan2
import kotlin.math.sqrt

class Matrix private constructor() {
    /**
     * Column-major: elements 12 to 14 hold the translation.
     */
    private val value = FloatArray(16)

    fun copy(): Matrix {
        val copy = Matrix()
        System.arraycopy(this.value, 0, copy.value, 0, this.value.size)
        return copy
    }

    /**
     * Overwrites all sixteen values, whatever the matrix held before.
     */
    fun lookAt(eye: Vertex = Vertex(), center: Vertex = Vertex(), up: Vertex = Vertex(y = 1.0f)) {
        setLookAtM(this.value, 0,
            eye.x, eye.y, eye.z,
            center.x, center.y, center.z,
            up.x, up.y, up.z
        )
    }

    /**
     * Angle in degrees. rotateM multiplies on the right in place, so the new rotation acts on
     * vertices before the transforms already in the matrix.
     */
    fun rotate(angle: Float, axis: Vertex = Vertex(y = 1.0f)) {
        rotateM(this.value, 0, angle, axis.x, axis.y, axis.z)
    }

    // 绕x轴旋转
    fun rotateX(angle: Float) {
        rotate(angle, Vertex(x = 1.0f))
    }

    // 绕y轴旋转
    fun rotateY(angle: Float) {
        rotate(angle, Vertex(y = 1.0f))
    }

    // 绕z轴旋转
    fun rotateZ(angle: Float) {
        rotate(angle, Vertex(z = 1.0f))
    }

    /**
     * Multiplied on the right like rotate, so the offset runs along the matrix's current local
     * axes.
     */
    fun translate(size: Vertex) {
        translateM(this.value, 0, size.x, size.y, size.z)
    }

    fun scale(size: Vertex) {
        scaleM(this.value, 0, size.x, size.y, size.z)
    }

    /**
     * Returns a new matrix and leaves this one unchanged.
     */
    fun invert() : Matrix {
        val invert = empty()
        invertM(invert.value, 0, this.value, 0)
        return invert
    }

    /**
     * A copy, so callers cannot change the matrix through the returned array.
     */
    fun value(): FloatArray {
        return value.copyOf()
    }

    /**
     * Reads Z-Y-X Euler angles in degrees from the rotation part; the indices are column-major, so
     * value[1] is row 1, column 0. For a 30 degree turn about Z, value[0] is 0.866 and value[1] is
     * 0.5, which gives z 30 and x and y 0.
     */
    fun toEulerAngel(): Vertex {
        val sy = sqrt(this.value[0] * this.value[0] + this.value[1] * this.value[1])
        // When sy is near zero, Y is about plus or minus 90 degrees and X and Z cannot be told
        // apart; X is then read from other elements and Z is set to 0.
        val singular = sy < 1e-6

        val x: Float
        val y: Float
        val z: Float

        if (!singular) {
            x = Math.toDegrees(atan2(this.value[6], this.value[10]).toDouble()).toFloat()
            y = -Math.toDegrees(atan2(this.value[2], sy).toDouble()).toFloat()
            z = Math.toDegrees(atan2(this.value[1], this.value[0]).toDouble()).toFloat()
        } else {
            x = Math.toDegrees(atan2(-this.value[9], this.value[5]).toDouble()).toFloat()
            y = Math.toDegrees(atan2(-this.value[2], sy).toDouble()).toFloat()
            z = 0f
        }

        // X and Y are returned negated; Z keeps its sign.
        return Vertex(-x, -y, z)
    }

    /**
     * The product is this times other, so in (a * b) * v, b acts on v first.
     */
    operator fun times(other: Matrix): Matrix {
        val result = empty()
        multiplyMM(
            result.value, 0,
            this.value,0,
            other.value, 0
        )
        return result
    }

    /**
     * The vertex is multiplied as a column vector that includes its w.
     */
    operator fun times(other: Vertex): Vertex {
        val resultArray = FloatArray(4)
        val data = floatArrayOf(other.x, other.y, other.z, other.w)
        multiplyMV(
            resultArray, 0,
            this.value, 0,
            data, 0
        )
        val result = Vertex(resultArray[0], resultArray[1], resultArray[2], resultArray[3])
        return result
    }

    /**
     * Prints the sixteen values in storage order, column by column.
     */
    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("Matrix: [")
        sb.append(this.value[0])
        sb.append(", ")
        sb.append(this.value[1])
        sb.append(", ")
        sb.append(this.value[2])
        sb.append(", ")
        sb.append(this.value[3])
        sb.append(", ")
        sb.append(this.value[4])
        sb.append(", ")
        sb.append(this.value[5])
        sb.append(", ")
        sb.append(this.value[6])
        sb.append(", ")
        sb.append(this.value[7])
        sb.append(", ")
        sb.append(this.value[8])
        sb.append(", ")
        sb.append(this.value[9])
        sb.append(", ")
        sb.append(this.value[10])
        sb.append(", ")
        sb.append(this.value[11])
        sb.append(", ")
        sb.append(this.value[12])
        sb.append(", ")
        sb.append(this.value[13])
        sb.append(", ")
        sb.append(this.value[14])
        sb.append(", ")
        sb.append(this.value[15])
        sb.append("]")
        return sb.toString()
    }

    companion object {
        /**
         * All zeros, not identity, so rotating, translating or scaling it leaves it zero.
         */
        fun empty(): Matrix {
            return Matrix()
        }

        fun identity(): Matrix {
            val result = Matrix()
            setIdentityM(result.value, 0)
            return result
        }

        /**
         * Left and right are -ratio and ratio; bottom and top default to -1 and 1.
         */
        fun frustum(ratio: Float, bottom: Float = -1f, top: Float = 1f, near: Float, far: Float): Matrix {
            val result = Matrix()
            frustumM(result.value, 0,
                -ratio, ratio, bottom, top, near, far
            )
            return result
        }

        /**
         * fov is the vertical angle in degrees; ratio is width over height.
         */
        fun perspective(fov: Float = 45f, ratio: Float, near: Float, far: Float): Matrix {
            val result = Matrix()
            perspectiveM(result.value, 0,
                fov, ratio, near, far
            )
            return result
        }
    }
}
