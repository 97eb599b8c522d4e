/*
 * Describes a four-cornered face by its corner vertices and derives its width, height, depths and
 * z sum. The arithmetic runs in BigDecimal, with each float parsed from its string form. screen
 * runs every corner through GLTool.convertScreenPoint with the same combined matrix and builds a
 * new face from the results.
 */
package com.belnovik.model.viewer

import com.belnovik.model.viewer.tools.GLTool
import com.belnovik.model.viewer.tools.Matrix
import java.math.BigDecimal

data class FaceInfo(
    val topLeft: Vertex = Vertex(),
    val topRight: Vertex = Vertex(),
    val bottomLeft: Vertex = Vertex(),
    val bottomRight: Vertex = Vertex()
) {

    /**
     * Returns the sum of the four z values, not their mean; the sum ranks faces the same way.
     * Parsing toString keeps 0.1f as 0.1 rather than its binary expansion.
     */
    fun zIndex(): Float {
        return (BigDecimal(topLeft.z.toString()) +
            BigDecimal(topRight.z.toString()) +
            BigDecimal(bottomLeft.z.toString()) +
            BigDecimal(bottomRight.z.toString())
            ).toFloat()
    }

    /**
     * Uses only the top edge's x span, so a skewed face reports its top edge's width.
     */
    val width: Float
        get() {
            return (BigDecimal(topLeft.x.toString()) -
                    BigDecimal(topRight.x.toString())).abs()
                .toFloat()
        }

    /**
     * Uses the right edge: the y of topRight minus that of bottomRight, made positive.
     */
    val height: Float
        get() {
            return (
                BigDecimal(topRight.y.toString()) -
                    BigDecimal(bottomRight.y.toString())).abs()
                .toFloat()
        }

    /**
     * Gives the z change along the right edge; abs drops the tilt direction.
     */
    val verticalDepth: Float
        get() {
            return (BigDecimal(topRight.z.toString()) -
                BigDecimal(bottomRight.z.toString()))
                .abs().toFloat()
        }

    /**
     * Gives the z change along the top edge, also unsigned.
     */
    val horizontalDepth: Float
        get() {
            return (BigDecimal(topLeft.z.toString()) -
                BigDecimal(topRight.z.toString()))
                .abs().toFloat()
        }

    /**
     * Leaves this face unchanged; the product projection times model-view is rebuilt for each of
     * the four corners.
     */
    fun screen(
        modelViewMatrix: Matrix,
        projectionMatrix: Matrix,
        viewWidth: Int,
        viewHeight: Int
    ): FaceInfo {
        return FaceInfo(
            topLeft = GLTool.convertScreenPoint(
                viewWidth,
                viewHeight,
                projectionMatrix * modelViewMatrix,
                topLeft
            ),
            topRight = GLTool.convertScreenPoint(
                viewWidth,
                viewHeight,
                projectionMatrix * modelViewMatrix,
                topRight
            ),
            bottomLeft = GLTool.convertScreenPoint(
                viewWidth,
                viewHeight,
                projectionMatrix * modelViewMatrix,
                bottomLeft
            ),
            bottomRight = GLTool.convertScreenPoint(
                viewWidth,
                viewHeight,
                projectionMatrix * modelViewMatrix,
                bottomRight
            )
        )
    }
}
