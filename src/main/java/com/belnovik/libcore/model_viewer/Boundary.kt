/*
 * Keeps an axis-aligned bounding box and derives geometry from it. adjustMaxMin widens the
 * per-axis min and max with each point passed in. center, the lengths and the face builders then
 * read those six bounds. Faces come in two corner orderings. screen projects the compute-ordered
 * set through FacesInfo, so every derived value reflects all points added so far. Points must be
 * added before center or the lengths are read.
 */
package com.belnovik.libcore.model_viewer

import androidx.annotation.Keep
import com.belnovik.model.viewer.BoundaryStep
import i5.Face
import i5.FacesInfo
import com.belnovik.model.viewer.tools.Matrix
import i5.ScreenProjection
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min

@Keep
class Boundary {

    /**
     * The max bounds start at negative infinity and the min bounds at Float.MAX_VALUE, so the
     * first finite point replaces both.
     */
    var maxX: Float = Float.NEGATIVE_INFINITY
    var maxY: Float = Float.NEGATIVE_INFINITY
    var maxZ: Float = Float.NEGATIVE_INFINITY
    var minX: Float = Float.MAX_VALUE
    var minY: Float = Float.MAX_VALUE
    var minZ: Float = Float.MAX_VALUE

    /**
     * One BoundaryStep per Boundary, built with this instance on the first getStep call.
     */
    private val stepDelegate by lazy {
        BoundaryStep(this)
    }

    fun getStep(): BoundaryStep {
        return stepDelegate
    }

    /**
     * Call only after at least one adjustMaxMin; until then maxX is infinite and BigDecimal cannot
     * parse it. Floats go through toString so the decimal digits are used as printed. Halving is
     * exact and widens the scale as needed, e.g. 1.5 + 2.0 = 3.5, halved gives 1.75.
     */
    fun center(): Vertex {
        return Vertex(
            (BigDecimal(minX.toString()).add(BigDecimal(maxX.toString()))).divide(
                BigDecimal(2.0.toString())
            ).toFloat(),
            (BigDecimal(minY.toString()).add(BigDecimal(maxY.toString()))).divide(
                BigDecimal(2.0.toString())
            ).toFloat(),
            (BigDecimal(minZ.toString()).add(BigDecimal(maxZ.toString()))).divide(
                BigDecimal(2.0.toString())
            ).toFloat()
        )
    }

    /**
     * The bounds go through their printed decimal form, as in center. For example, minX -1.5 and
     * maxX 2.0 give 3.5. The same rule holds: at least one adjustMaxMin is needed first.
     */
    fun xLength(): Double {
        return BigDecimal(minX.toString()).subtract(BigDecimal(maxX.toString())).abs().toDouble()
    }

    fun yLength(): Double {
        return BigDecimal(minY.toString()).subtract(BigDecimal(maxY.toString())).abs().toDouble()
    }

    fun zLength(): Double {
        return BigDecimal(minZ.toString()).subtract(BigDecimal(maxZ.toString())).abs().toDouble()
    }

    /**
     * The largest of the three extents. For example, extents 3.5, 1 and 2 give 3.5. minLength
     * picks the smallest in the same way.
     */
    fun maxLength(): Float {
        return max(max(xLength(), yLength()), zLength()).toFloat()
    }

    fun minLength(): Float {
        return min(min(xLength(), yLength()), zLength()).toFloat()
    }

    /**
     * Each face lies on one bound plane, here y = maxY. Corners are listed as one edge, then the
     * parallel opposite edge in the same order.
     */
    fun getUpFace(): Face {
        return Face(
            Vertex(minX, maxY, maxZ),
            Vertex(maxX, maxY, maxZ),
            Vertex(minX, maxY, minZ),
            Vertex(maxX, maxY, minZ)
        )
    }

    fun getDownFace(): Face {
        return Face(
            Vertex(minX, minY, maxZ),
            Vertex(maxX, minY, maxZ),
            Vertex(minX, minY, minZ),
            Vertex(maxX, minY, minZ)
        )
    }

    fun getLeftFace(): Face {
        return Face(
            Vertex(minX, maxY, maxZ),
            Vertex(minX, maxY, minZ),
            Vertex(minX, minY, maxZ),
            Vertex(minX, minY, minZ)
        )
    }

    fun getRightFace(): Face {
        return Face(
            Vertex(maxX, maxY, minZ),
            Vertex(maxX, maxY, maxZ),
            Vertex(maxX, minY, minZ),
            Vertex(maxX, minY, maxZ)
        )
    }

    fun getFrontFace(): Face {
        return Face(
            Vertex(maxX, maxY, maxZ),
            Vertex(minX, maxY, maxZ),
            Vertex(maxX, minY, maxZ),
            Vertex(minX, minY, maxZ)
        )
    }

    fun getBackFace(): Face {
        return Face(
            Vertex(minX, maxY, minZ),
            Vertex(maxX, maxY, minZ),
            Vertex(minX, minY, minZ),
            Vertex(maxX, minY, minZ)
        )
    }

    /**
     * Faces are passed in the order up, down, left, right, front, back, and getComputeFacesInfo
     * uses the same order.
     */
    fun getFacesInfo(): FacesInfo {
        return FacesInfo(
            getUpFace(),
            getDownFace(),
            getLeftFace(),
            getRightFace(),
            getFrontFace(),
            getBackFace()
        )
    }

    /**
     * The faces are rebuilt from the current bounds on each call, so points added later are
     * included.
     */
    fun screen(modelViewMatrix: Matrix, projectionMatrix: Matrix, width: Int, height: Int): ScreenProjection {
        return getComputeFacesInfo().screen(modelViewMatrix, projectionMatrix, width, height)
    }

    /**
     * The parameters are one point, not bounds. Each coordinate is checked against both max and
     * min. After (1,2,3) and then (-1,5,0), max is (1,5,3) and min is (-1,2,0).
     */
    fun adjustMaxMin(maxX: Float, maxY: Float, maxZ: Float) {
        if (maxX > this.maxX) {
            this.maxX = maxX
        }
        if (maxY > this.maxY) {
            this.maxY = maxY
        }
        if (maxZ > this.maxZ) {
            this.maxZ = maxZ
        }
        // These checks are separate ifs, not else branches, because the first point must set the
        // min as well as the max.
        if (maxX < this.minX) {
            this.minX = maxX
        }
        if (maxY < this.minY) {
            this.minY = maxY
        }
        if (maxZ < this.minZ) {
            this.minZ = maxZ
        }
    }


    // The compute faces hand their corners to the face in the order 0, 1, 3, 2
    fun getComputeUpFace(): Face {
        // vertex to vertex3 walk around the face's perimeter.
        val vertex = Vertex(minX, maxY, minZ)
        val vertex1 = Vertex(maxX, maxY, minZ)
        val vertex2 = Vertex(maxX, maxY, maxZ)
        val vertex3 = Vertex(minX, maxY, maxZ)

        // Passing 0, 1, 3, 2 turns the perimeter walk into the edge-then-opposite-edge layout used
        // by getUpFace. Here that gives (minX,minZ), (maxX,minZ), then (minX,maxZ), (maxX,maxZ).
        return Face(vertex, vertex1, vertex3, vertex2)

    }

    fun getComputeDownFace(): Face {
        val vertex = Vertex(minX, minY, minZ)
        val vertex1 = Vertex(maxX, minY, minZ)
        val vertex2 = Vertex(maxX, minY, maxZ)
        val vertex3 = Vertex(minX, minY, maxZ)

        return Face(vertex, vertex1, vertex3, vertex2)

    }

    fun getComputeLeftFace(): Face {
        val vertex = Vertex(minX, maxY, minZ)
        val vertex1 = Vertex(minX, maxY, maxZ)
        val vertex2 = Vertex(minX, minY, maxZ)
        val vertex3 = Vertex(minX, minY, minZ)

        return Face(vertex, vertex1, vertex3, vertex2)

    }

    fun getComputeRightFace(): Face {
        val vertex = Vertex(maxX, maxY, minZ)
        val vertex1 = Vertex(maxX, maxY, maxZ)
        val vertex2 = Vertex(maxX, minY, maxZ)
        val vertex3 = Vertex(maxX, minY, minZ)

        return Face(vertex, vertex1, vertex3, vertex2)

    }

    fun getComputeFrontFace(): Face {
        val vertex = Vertex(maxX, minY, maxZ)
        val vertex1 = Vertex(maxX, maxY, maxZ)
        val vertex2 = Vertex(minX, maxY, maxZ)
        val vertex3 = Vertex(minX, minY, maxZ)

        return Face(vertex, vertex1, vertex3, vertex2)
    }

    fun getComputeBackFace(): Face {
        val vertex = Vertex(maxX, minY, minZ)
        val vertex1 = Vertex(maxX, maxY, minZ)
        val vertex2 = Vertex(minX, maxY, minZ)
        val vertex3 = Vertex(minX, minY, minZ)

        return Face(vertex, vertex1, vertex3, vertex2)
    }

    fun getComputeFacesInfo(): FacesInfo {
        return FacesInfo(
            getComputeUpFace(),
            getComputeDownFace(),
            getComputeLeftFace(),
            getComputeRightFace(),
            getComputeFrontFace(),
            getComputeBackFace()
        )
    }
}
