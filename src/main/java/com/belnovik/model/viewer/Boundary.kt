/*
 * Tracks an axis-aligned box by widening per-axis minimum and maximum values with each point
 * passed to adjustMaxMin. From these fields it derives edge lengths, the center and the corners of
 * the six faces. Lengths and center go through BigDecimal built from each float's decimal string.
 * The compute* face getters feed computeFacesInfo, which screen projects with the given matrices
 * and view size. Every derived value reads the current fields, so it is meaningful only after
 * points have been added.
 */
package com.belnovik.model.viewer

import com.belnovik.model.viewer.tools.Matrix
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

class Boundary {
    /**
     * Minimums start at the largest finite float and maximums at negative infinity, so the first
     * point passed to adjustMaxMin sets both ends of every axis. Until then maxX.toString() is
     * "-Infinity", which the BigDecimal constructors in the length and center methods reject with
     * NumberFormatException.
     */
    var minX = Float.MAX_VALUE
    var minY = Float.MAX_VALUE
    var minZ = Float.MAX_VALUE
    var maxX = Float.NEGATIVE_INFINITY
    var maxY = Float.NEGATIVE_INFINITY
    var maxZ = Float.NEGATIVE_INFINITY

    /**
     * Built from this box on first access; the same instance is returned on every later read.
     */
    val step by lazy {
        BoundaryStep(this)
    }

    /**
     * Each coordinate is tested against both ends independently, not with else-if, so a single
     * first point lands in both min and max. NaN fails every comparison and leaves the box
     * unchanged.
     */
    fun adjustMaxMin(x: Float, y: Float, z: Float) {
        if (x > maxX) {
            maxX = x
        }
        if (y > maxY) {
            maxY = y
        }
        if (z > maxZ) {
            maxZ = z
        }
        if (x < minX) {
            minX = x
        }
        if (y < minY) {
            minY = y
        }
        if (z < minZ) {
            minZ = z
        }
    }

    /**
     * xLength = Math.abs(minX - maxX)
     */
    fun xLength(): Double {
        // Subtracting the decimal strings avoids binary float error: minX 0.1f and maxX 0.4f
        // become 0.1 and 0.4, giving exactly 0.3 before conversion to Double. abs makes the result
        // the same whichever end is larger.
        var min = BigDecimal(minX.toString())
        var max = BigDecimal(maxX.toString())
        return min.subtract(max).abs().toDouble()
    }

    fun yLength(): Double {
        var min = BigDecimal(minY.toString())
        var max = BigDecimal(maxY.toString())
        return min.subtract(max).abs().toDouble()
    }

    fun zLength(): Double {
        var min = BigDecimal(minZ.toString())
        var max = BigDecimal(maxZ.toString())
        return min.subtract(max).abs().toDouble()
    }

    /**
     * Lengths are compared as Double, and only the chosen value is narrowed to Float.
     */
    fun minLength(): Float = min(min(xLength(), yLength()), zLength()).toFloat()

    fun maxLength(): Float = max(max(xLength(), yLength()), zLength()).toFloat()

    /**
     * Halving is exact and widens the scale as needed, so minX 0.1 and maxX 0.4 give 0.5 / 2.0 =
     * 0.25.
     */
    fun center() =
        Vertex(
            BigDecimal(minX.toString())
                .add(BigDecimal(maxX.toString()))
                .divide(BigDecimal(2.0.toString()))
                .toFloat(),
            BigDecimal(minY.toString())
                .add(BigDecimal(maxY.toString()))
                .divide(BigDecimal(2.0.toString()))
                .toFloat(),
            BigDecimal(minZ.toString())
                .add(BigDecimal(maxZ.toString()))
                .divide(BigDecimal(2.0.toString()))
                .toFloat()
        )

    /**
     * Recomputed from the current bounds on every read. This face lies in the plane z = maxZ,
     * backFace in z = minZ, upFace and downFace at maxY and minY, and leftFace and rightFace at
     * minX and maxX.
     */
    val frontFace: FaceInfo
        get() =
            FaceInfo(
                Vertex(maxX, maxY, maxZ),
                Vertex(minX, maxY, maxZ),
                Vertex(maxX, minY, maxZ),
                Vertex(minX, minY, maxZ)
            )

    val backFace: FaceInfo
        get() =
            FaceInfo(
                Vertex(minX, maxY, minZ),
                Vertex(maxX, maxY, minZ),
                Vertex(minX, minY, minZ),
                Vertex(maxX, minY, minZ)
            )

    val upFace: FaceInfo
        get() =
            FaceInfo(
                Vertex(minX, maxY, maxZ),
                Vertex(maxX, maxY, maxZ),
                Vertex(minX, maxY, minZ),
                Vertex(maxX, maxY, minZ)
            )

    val downFace: FaceInfo
        get() =
            FaceInfo(
                Vertex(minX, minY, maxZ),
                Vertex(maxX, minY, maxZ),
                Vertex(minX, minY, minZ),
                Vertex(maxX, minY, minZ)
            )

    val leftFace: FaceInfo
        get() =
            FaceInfo(
                Vertex(minX, maxY, maxZ),
                Vertex(minX, maxY, minZ),
                Vertex(minX, minY, maxZ),
                Vertex(minX, minY, minZ)
            )

    val rightFace: FaceInfo
        get() =
            FaceInfo(
                Vertex(maxX, maxY, minZ),
                Vertex(maxX, maxY, maxZ),
                Vertex(maxX, minY, minZ),
                Vertex(maxX, minY, maxZ)
            )

    val facesInfo: BoxFacesInfo
        get() = BoxFacesInfo(
            upFace,
            downFace,
            leftFace,
            rightFace,
            frontFace,
            backFace,
        )

    // 计算正面点位（正面点位: 根据正常东南西北方向描述)
    val computeFrontFace: FaceInfo
        get() {
            val A = Vertex(maxX, minY, maxZ)    // 东南
            val B = Vertex(maxX, maxY, maxZ)    // 东北
            val C = Vertex(minX, maxY, maxZ)    // 西北
            val D = Vertex(minX, minY, maxZ)    // 西南
            // Corners go to FaceInfo in the order A, B, D, C, so the third argument is the minX,
            // minY corner and the last is the minX, maxY one. The other compute getters pass their
            // corners in the same pattern.
            return FaceInfo(A, B, D, C)
        }

    // 计算反面点位（反面点位: 根据正常东南西北方向描述)
    val computeBackFace: FaceInfo
        get() {
            val A = Vertex(maxX, minY, minZ)    // 东南
            val B = Vertex(maxX, maxY, minZ)    // 东北
            val C = Vertex(minX, maxY, minZ)    // 西北
            val D = Vertex(minX, minY, minZ)    // 西南
            return FaceInfo(A, B, D, C)
        }

    // 计算上面点位 (根据从地图看到的东南西北方向描述)
    val computeUpFace: FaceInfo
        get() {
            val A = Vertex(minX, maxY, minZ)    // 左上（南面视角）
            val B = Vertex(maxX, maxY, minZ)    // 右上（南面视角）
            val C = Vertex(maxX, maxY, maxZ)    // 右下（南面视角）
            val D = Vertex(minX, maxY, maxZ)    // 左下（南面视角）
            return FaceInfo(A, B, D, C)
        }

    // 计算下面点位 (根据从地图看到的东南西北方向描述)
    val computeDownFace: FaceInfo
        get() {
            val A = Vertex(minX, minY, minZ)
            val B = Vertex(maxX, minY, minZ)
            val C = Vertex(maxX, minY, maxZ)
            val D = Vertex(minX, minY, maxZ)
            return FaceInfo(A, B, D, C)
        }

    // 计算左面点位 (根据从地图看到的东南西北方向描述)
    val computeLeftFace: FaceInfo
        get() {
            val A = Vertex(minX, maxY, minZ)   // 左（南面视角）上
            val B = Vertex(minX, maxY, maxZ)   // 左（南面视角）下
            val C = Vertex(minX, minY, maxZ)   // 右（南面视角）下
            val D = Vertex(minX, minY, minZ)   // 右（南面视角）上
            return FaceInfo(A, B, D, C)
        }

    // 计算右面点位 (根据从地图看到的东南西北方向描述)
    val computeRightFace: FaceInfo
        get() {
            val A = Vertex(maxX, maxY, minZ)   // 左（南面视角）上
            val B = Vertex(maxX, maxY, maxZ)   // 左（南面视角）下
            val C = Vertex(maxX, minY, maxZ)   // 右（南面视角）下
            val D = Vertex(maxX, minY, minZ)   // 右（南面视角）上
            return FaceInfo(A, B, D, C)
        }

    /**
     * Unlike facesInfo, this uses the compute getters' corner order, and it is the set that screen
     * projects.
     */
    val computeFacesInfo: BoxFacesInfo
        get() = BoxFacesInfo(
            computeUpFace,
            computeDownFace,
            computeLeftFace,
            computeRightFace,
            computeFrontFace,
            computeBackFace,
        )

    /**
     * Rebuilds all six faces from the current bounds on each call before projecting them.
     */
    fun screen(modelViewMatrix: Matrix, projectionMatrix: Matrix, viewWidth: Int, viewHeight: Int): BoundaryScreen =
        computeFacesInfo.screen(modelViewMatrix, projectionMatrix, viewWidth, viewHeight)


}
