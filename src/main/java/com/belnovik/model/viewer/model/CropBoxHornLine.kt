/*
 * Builds and renders short corner segments for a crop box. refresh reads the six faces of a
 * Boundary and adds four segments per face, each starting at a corner and running a fixed length
 * along the axis paired with that face. It then adds eight more segments, two per corner, on the
 * face chosen by the crop orientation, and every segment goes into the shared vertexLines list.
 * Each length is maxLength divided by linePer, computed in BigDecimal from each Float's decimal
 * string, and each end is clamped against a corner coordinate. draw walks that list with depth
 * writes off, so refresh must run first and again whenever the boundary or orientation changes.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30
import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.Vertex
import com.belnovik.model.viewer.model.geometry.Line
import com.belnovik.model.viewer.tools.ShaderProgram
import com.belnovik.model.viewer.view.CropOrientation
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the segment list between calls. refresh is the only writer of vertexLines and draw only
 * reads it. Because refresh clears before rebuilding, one instance can follow every boundary or
 * orientation change without being recreated. A draw before the first refresh finds an empty list
 * and issues no line draws.
 */
class CropBoxHornLine {
    /**
     * Divisor that turns maxLength into the segment length. With maxLength 120, every segment is
     * 120 / 12 = 10 units before clamping shortens any that would pass the corner coordinate it is
     * checked against. Changing this value scales all 24 or 32 segments together, since each one
     * is built from the same length.
     */
    private val linePer = 12

    // 轴向线条颜色
    private val vertexLinesEnableColor = Color(0xE3E3)
    /**
     * Given to all 24 segments built in the per-face loop. vertexLinesEnableColor above goes only
     * to the eight segments added for the face matching cropOrientation, so the two values
     * separate the viewed face from the rest of the box.
     */
    private val vertexLinesDisableColor = Color(0xBCBCBC)

    // 轴向线条点
    private val vertexLines = CopyOnWriteArrayList<Line>()

    /**
     * 更新裁剪框顶点
     * @param cropOrientation 视图方向
     * @param boundary 裁切面
     * @param maxLength 最大长度（角线长度为 maxLength / linePer）
     */
    fun refresh(
        @CropOrientation cropOrientation: Int,
        boundary: Boundary,
        maxLength: Float
    ) {
        // Drops the previous set before anything is added. Without this, each refresh would append
        // another 24 to 32 segments, and draw would render every earlier boundary on top of the
        // new one. An iteration already running in draw keeps the CopyOnWriteArrayList snapshot it
        // started with, so clearing here does not disturb it.
        this.vertexLines.clear()

        // Float division, so maxLength 120 gives 10.0, and maxLength 0 gives 0.0, which makes
        // every segment zero length. A NaN or infinite maxLength produces the strings NaN or
        // Infinity below, and the BigDecimal constructor rejects those with NumberFormatException.
        // That throw happens while building the first Line, after the clear and before any add, so
        // the list is left empty.
        val length = maxLength / linePer
        // Pairs each face with the one axis along which its left and right corners are compared:
        // up and down faces shift x, front and back shift y, left and right shift z. The when
        // expressions in the loop choose the coordinate to move from this Axis alone. The list
        // order decides only the order in which segments are appended, not their shape.
        val boundaryBs = arrayListOf(
            boundary.computeUpFace to Axis.X,
            boundary.computeDownFace to Axis.X,
            boundary.computeFrontFace to Axis.Y,
            boundary.computeBackFace to Axis.Y,
            boundary.computeLeftFace to Axis.Z,
            boundary.computeRightFace to Axis.Z,
        )
        // One Color instance shared by all 24 face segments; nothing in the loop changes it, so
        // every face line carries the same value.
        val boundaryColor = this.vertexLinesDisableColor
        // Each pass appends four segments in the order topRight, topLeft, bottomLeft, bottomRight,
        // so the first 24 entries of vertexLines run face by face in the pair order above. Every
        // segment starts exactly at a corner. Its end differs from the start only in the
        // paired-axis coordinate, and the other two coordinates are copied from the start corner,
        // so the stroke lies along that face's edge.
        boundaryBs.forEach { value ->

            // topRight至minX/minY/minZ
            this.vertexLines.add(
                Line(
                    this@CropBoxHornLine.let {
                        // The let block ignores its receiver and just yields the face's topRight
                        // corner, which becomes the segment's fixed start; the when expression
                        // that follows supplies the end point.
                        value.first.topRight
                    },
                    when (value.second) {
                        // Only x moves: start at topRight.x and step toward topLeft by length.
                        // With length 10, a topRight.x of 50 and a topLeft.x of 0 give an end at x
                        // 40. With topRight.x 6, the value 6 - 10 = -4 is at or below 0, so the
                        // end is clamped to x 0 and the segment covers the whole edge.
                        Axis.X -> {
                            // Despite the name, min is just the end vertex of this segment. Both
                            // operands come from Float.toString, so the arithmetic runs on the
                            // short decimal form: 0.3 minus 0.1 gives exactly 0.2 before toFloat
                            // rounds the result back to a Float once.
                            val min = value.first.topRight.let {
                                Vertex(
                                    BigDecimal(it.x.toString())
                                        .subtract(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result <= BigDecimal(value.first.topLeft.x.toString())) {
                                                // The <= operator calls BigDecimal.compareTo, which
                                                // ignores scale, so 0.0 and 0.00 count as equal. An
                                                // end landing exactly on topLeft.x is replaced by
                                                // topLeft.x, which yields the same number either
                                                // way.
                                                BigDecimal(value.first.topLeft.x.toString())
                                            } else {
                                                // The shifted value is still above topLeft.x, so the
                                                // full-length stroke is kept unchanged.
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.y,
                                    it.z
                                )
                            }
                            // Becomes the value of this when branch and so the Line's end point;
                            // the color argument follows after the when closes.
                            min
                        }

                        // Used for the front and back faces, where only y changes. With topRight.y
                        // 3.5, topLeft.y 1.0 and length 10, the value 3.5 - 10 = -6.5 is at or
                        // below 1.0. The end is pulled back to y 1.0, so the stroke is 2.5 units
                        // long instead of 10.
                        Axis.Y -> {
                            val min = value.first.topRight.let {
                                Vertex(
                                    it.x,
                                    BigDecimal(it.y.toString())
                                        .subtract(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result <= BigDecimal(value.first.topLeft.y.toString())) {
                                                // Flooring at topLeft.y keeps the end from passing
                                                // the other corner whenever that edge is shorter
                                                // than length.
                                                BigDecimal(value.first.topLeft.y.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.z
                                )
                            }
                            // The vertex keeps topRight's x and z, so the stroke stays on the line
                            // through both top corners.
                            min
                        }

                        // Left and right faces: z is the moving coordinate. With topRight.z 20,
                        // topLeft.z -20 and length 10, the end sits at z 10, well inside the edge,
                        // so no clamping takes place.
                        Axis.Z -> {
                            val min = value.first.topRight.let {
                                Vertex(
                                    it.x,
                                    it.y,
                                    BigDecimal(it.z.toString())
                                        .subtract(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result <= BigDecimal(value.first.topLeft.z.toString())) {
                                                // A tie with topLeft.z also takes this branch; for a
                                                // zero length the end equals the start and the
                                                // segment has no extent.
                                                BigDecimal(value.first.topLeft.z.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat()
                                )
                            }
                            min
                        }
                    },
                    boundaryColor
                )
            )
            // topLeft至maxX/maxY/maxZ
            this.vertexLines.add(
                Line(
                    this@CropBoxHornLine.let {
                        // Mirror of the first segment: it starts at topLeft and grows toward
                        // topRight, so the shift is added, and the clamp becomes a ceiling at
                        // topRight's coordinate instead of a floor.
                        value.first.topLeft
                    },
                    when (value.second) {
                        // With topLeft.x 0, topRight.x 50 and length 10, the sum 10 stays below 50
                        // and is kept. If topRight.x were 4, the sum 10 would be at or above 4, so
                        // the end would become 4 and the stroke would span the whole edge.
                        Axis.X -> {
                            // Named min like its siblings, although here it holds the far end
                            // produced by adding length.
                            val min = value.first.topLeft.let {
                                Vertex(
                                    BigDecimal(it.x.toString())
                                        .add(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result >= BigDecimal(value.first.topRight.x.toString())) {
                                                // When both top corners share the same x, any
                                                // non-negative length gives a sum at or above it, so
                                                // the stroke collapses to zero length. A negative
                                                // length, from a negative maxLength, makes the sum
                                                // smaller than topLeft.x, which this one-sided test
                                                // never catches, so the end moves away from the edge
                                                // instead.
                                                BigDecimal(value.first.topRight.x.toString())
                                            } else {
                                                // The sum is still short of topRight.x, so the end
                                                // keeps the full length step.
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.y,
                                    it.z
                                )
                            }
                            min
                        }

                        // y version of the ceiling. With topLeft.y -2.0, topRight.y 2.0 and length
                        // 10, the sum -2 + 10 = 8 is at or above 2.0, so the end is set to 2.0 and
                        // the stroke runs the full 4-unit edge.
                        Axis.Y -> {
                            val min = value.first.topLeft.let {
                                Vertex(
                                    it.x,
                                    BigDecimal(it.y.toString())
                                        .add(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result >= BigDecimal(value.first.topRight.y.toString())) {
                                                // The cap reads topRight.y directly from the face on
                                                // every use rather than a cached copy, so it always
                                                // reflects the boundary passed into this call.
                                                BigDecimal(value.first.topRight.y.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.z
                                )
                            }
                            min
                        }

                        // z version: the end is the smaller of topLeft.z + length and topRight.z,
                        // picked by the if below, with a tie going to topRight.z.
                        Axis.Z -> {
                            val min = value.first.topLeft.let {
                                Vertex(
                                    it.x,
                                    it.y,
                                    BigDecimal(it.z.toString())
                                        .add(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result >= BigDecimal(value.first.topRight.z.toString())) {
                                                BigDecimal(value.first.topRight.z.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat()
                                )
                            }
                            min
                        }
                    },
                    boundaryColor
                )
            )
            // bottomLeft至maxX/maxY/maxZ
            this.vertexLines.add(
                Line(
                    this@CropBoxHornLine.let {
                        // The third segment per face runs along the opposite edge, starting at
                        // bottomLeft and heading toward bottomRight, with the same add-then-cap
                        // pattern as the topLeft segment.
                        value.first.bottomLeft
                    },
                    when (value.second) {
                        // With bottomLeft.x -30, bottomRight.x 30 and length 10, the sum is -20,
                        // below 30, so the end stays at x -20, with y and z copied from
                        // bottomLeft.
                        Axis.X -> {
                            val min = value.first.bottomLeft.let {
                                Vertex(
                                    BigDecimal(it.x.toString())
                                        .add(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result >= BigDecimal(value.first.bottomRight.x.toString())) {
                                                // Capped at bottomRight.x, while the top-edge pair
                                                // uses topRight, so the two edges of a face are
                                                // clamped independently even if their lengths
                                                // differ.
                                                BigDecimal(value.first.bottomRight.x.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.y,
                                    it.z
                                )
                            }
                            min
                        }

                        // With bottomLeft.y 1.5, bottomRight.y 9.5 and length 10, the sum 11.5 is
                        // at or above 9.5, so the end becomes 9.5 and the stroke spans 8 units.
                        Axis.Y -> {
                            val min = value.first.bottomLeft.let {
                                Vertex(
                                    it.x,
                                    BigDecimal(it.y.toString())
                                        .add(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result >= BigDecimal(value.first.bottomRight.y.toString())) {
                                                BigDecimal(value.first.bottomRight.y.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.z
                                )
                            }
                            min
                        }

                        // With bottomLeft.z -5, bottomRight.z 25 and length 10, the end lands at z
                        // 5, inside the edge, so no clamp applies.
                        Axis.Z -> {
                            val min = value.first.bottomLeft.let {
                                Vertex(
                                    it.x,
                                    it.y,
                                    BigDecimal(it.z.toString())
                                        .add(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result >= BigDecimal(value.first.bottomRight.z.toString())) {
                                                BigDecimal(value.first.bottomRight.z.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat()
                                )
                            }
                            min
                        }
                    },
                    boundaryColor
                )
            )
            // bottomRight至minX/minY/minZ
            this.vertexLines.add(
                Line(
                    this@CropBoxHornLine.let {
                        // The last segment per face starts at bottomRight and steps back toward
                        // bottomLeft, subtracting length and flooring at bottomLeft. Together with
                        // the topRight and topLeft segments, this gives each of the face's two
                        // edges a stroke from both of its ends.
                        value.first.bottomRight
                    },
                    when (value.second) {
                        // With bottomRight.x 12, bottomLeft.x 0 and length 10, the end is x 2. If
                        // maxLength were 180, the length would be 15, and 12 - 15 = -3 would be
                        // clamped to 0.
                        Axis.X -> {
                            val min = value.first.bottomRight.let {
                                Vertex(
                                    BigDecimal(it.x.toString())
                                        .subtract(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result <= BigDecimal(value.first.bottomLeft.x.toString())) {
                                                BigDecimal(value.first.bottomLeft.x.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.y,
                                    it.z
                                )
                            }
                            min
                        }

                        // With bottomRight.y 40, bottomLeft.y 0 and length 10, the end is y 30 and
                        // no clamp is needed.
                        Axis.Y -> {
                            val min = value.first.bottomRight.let {
                                Vertex(
                                    it.x,
                                    BigDecimal(it.y.toString())
                                        .subtract(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result <= BigDecimal(value.first.bottomLeft.y.toString())) {
                                                BigDecimal(value.first.bottomLeft.y.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat(),
                                    it.z
                                )
                            }
                            min
                        }

                        // With bottomRight.z 2.25, bottomLeft.z 0 and length 10, the exact
                        // BigDecimal result -7.75 is at or below 0, so the end is z 0. After this
                        // fourth add the face has contributed its four Lines, and six passes leave
                        // 24 entries.
                        Axis.Z -> {
                            val min = value.first.bottomRight.let {
                                Vertex(
                                    it.x,
                                    it.y,
                                    BigDecimal(it.z.toString())
                                        .subtract(BigDecimal(length.toString()))
                                        .let { result ->
                                            if (result <= BigDecimal(value.first.bottomLeft.z.toString())) {
                                                BigDecimal(value.first.bottomLeft.z.toString())
                                            } else {
                                                result
                                            }
                                        }
                                        .toFloat()
                                )
                            }
                            min
                        }
                    },
                    boundaryColor
                )
            )
        }

        // The orientation segments take the enabled color so the viewed face stands out from the
        // 24 lines above. They are appended after those lines, so draw renders them later, and
        // with GL_LEQUAL they still pass where they lie at the same depth as an earlier face
        // stroke.
        val color = this.vertexLinesEnableColor
        // cropOrientation is a plain Int and this when has no else, so any value other than the
        // six handled constants adds nothing and the list stays at 24. Each handled branch adds
        // exactly eight segments, two per corner of the matching face, one along each of the two
        // axes that the branch shifts.
        when (cropOrientation) {
            // 当前前视图
            CropOrientation.DIR_FRONT -> {
                // topLeft至minX/maxY
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.topLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeFrontFace.topLeft.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.bottomLeft.x.toString())) {
                                        // In the front view, the first topLeft stroke lowers x by
                                        // length and stops at bottomLeft.x. With topLeft.x 8,
                                        // bottomLeft.x 0 and length 10, the value -2 is at or
                                        // below 0, so the end is x 0, while y and z stay those of
                                        // topLeft.
                                        BigDecimal(boundary.computeFrontFace.bottomLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.topLeft.y,
                            boundary.computeFrontFace.topLeft.z
                        ),
                        color
                    )
                )
                // The second topLeft stroke moves along y toward topRight instead, so the corner
                // gets an L-shaped pair, one stroke along x and one along y, both in the enabled
                // color.
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.topLeft,
                        Vertex(
                            boundary.computeFrontFace.topLeft.x,
                            BigDecimal(
                                boundary.computeFrontFace.topLeft.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.topRight.y.toString())) {
                                        // Ceiling at topRight.y. With topLeft.y 0, topRight.y 30
                                        // and length 10, the end is y 10 and the cap is not
                                        // reached.
                                        BigDecimal(boundary.computeFrontFace.topRight.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.topLeft.z
                        ),
                        color
                    )
                )
                // topRight至minX/minY
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.topRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeFrontFace.topRight.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.bottomRight.x.toString())) {
                                        // The topRight x stroke decreases and is floored at
                                        // bottomRight.x, the minX direction named in the corner's
                                        // label.
                                        BigDecimal(boundary.computeFrontFace.bottomRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.topRight.y,
                            boundary.computeFrontFace.topRight.z
                        ),
                        color
                    )
                )
                // topRight's y stroke heads back toward topLeft, so it subtracts. Together with
                // topLeft's y stroke, the top edge gets strokes from both ends that meet or
                // overlap when the edge is no longer than 2 × length, such as 20 units for length
                // 10.
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.topRight,
                        Vertex(
                            boundary.computeFrontFace.topRight.x,
                            BigDecimal(
                                boundary.computeFrontFace.topRight.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.topLeft.y.toString())) {
                                        // Floor at topLeft.y. For a 6-unit edge and length 10,
                                        // this end lands exactly on topLeft, so the two top-edge
                                        // strokes overlap along the whole edge.
                                        BigDecimal(boundary.computeFrontFace.topLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.topRight.z
                        ),
                        color
                    )
                )
                // bottomLeft至maxX/maxY
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.bottomLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeFrontFace.bottomLeft.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.topLeft.x.toString())) {
                                        // bottomLeft moves up in x toward topLeft.x, the reverse
                                        // of topLeft's x stroke, so that side of the face gets a
                                        // stroke from each end.
                                        BigDecimal(boundary.computeFrontFace.topLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.bottomLeft.y,
                            boundary.computeFrontFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomLeft's y stroke grows toward bottomRight and keeps bottomLeft's x and z.
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.bottomLeft,
                        Vertex(
                            boundary.computeFrontFace.bottomLeft.x,
                            BigDecimal(
                                boundary.computeFrontFace.bottomLeft.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.bottomRight.y.toString())) {
                                        // With bottomLeft.y 0, bottomRight.y 5 and length 10, the
                                        // sum 10 is at or above 5, so the end becomes 5.
                                        BigDecimal(boundary.computeFrontFace.bottomRight.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomRight至maxX/minY
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.bottomRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeFrontFace.bottomRight.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.topRight.x.toString())) {
                                        // bottomRight's x stroke grows toward topRight.x, the
                                        // corner at the other end of that side.
                                        BigDecimal(boundary.computeFrontFace.topRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.bottomRight.y,
                            boundary.computeFrontFace.bottomRight.z
                        ),
                        color
                    )
                )
                // The final front stroke lowers y from bottomRight toward bottomLeft, bringing the
                // branch to eight segments and the list to 32.
                this.vertexLines.add(
                    Line(
                        boundary.computeFrontFace.bottomRight,
                        Vertex(
                            boundary.computeFrontFace.bottomRight.x,
                            BigDecimal(
                                boundary.computeFrontFace.bottomRight.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.bottomLeft.y.toString())) {
                                        // With bottomRight.y 25, bottomLeft.y 0 and length 10, the
                                        // value 15 stays above 0 and is kept.
                                        BigDecimal(boundary.computeFrontFace.bottomLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeFrontFace.bottomRight.z
                        ),
                        color
                    )
                )
            }
            // 当前后视图
            CropOrientation.DIR_BACK -> {
                // topLeft至minX/maxY
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.topLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeBackFace.topLeft.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.bottomLeft.x.toString())) {
                                        BigDecimal(boundary.computeFrontFace.bottomLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.topLeft.y,
                            boundary.computeBackFace.topLeft.z
                        ),
                        color
                    )
                )
                // The back view follows the front branch corner by corner. Each back-face corner
                // gets one x stroke and one y stroke, adding or subtracting in the same direction
                // as its front counterpart, and z is always copied from the back corner, so the
                // strokes lie in the back face's plane.
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.topLeft,
                        Vertex(
                            boundary.computeBackFace.topLeft.x,
                            BigDecimal(
                                boundary.computeBackFace.topLeft.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.topRight.y.toString())) {
                                        BigDecimal(boundary.computeFrontFace.topRight.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.topLeft.z
                        ),
                        color
                    )
                )
                // topRight至minX/minY
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.topRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeBackFace.topRight.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.bottomRight.x.toString())) {
                                        BigDecimal(boundary.computeFrontFace.bottomRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.topRight.y,
                            boundary.computeBackFace.topRight.z
                        ),
                        color
                    )
                )
                // topRight's y stroke subtracts length, starting from the back face's topRight and
                // keeping its x and z.
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.topRight,
                        Vertex(
                            boundary.computeBackFace.topRight.x,
                            BigDecimal(
                                boundary.computeBackFace.topRight.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.topLeft.y.toString())) {
                                        BigDecimal(boundary.computeFrontFace.topLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.topRight.z
                        ),
                        color
                    )
                )
                // bottomLeft至maxX/maxY
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.bottomLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeBackFace.bottomLeft.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.topLeft.x.toString())) {
                                        BigDecimal(boundary.computeFrontFace.topLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.bottomLeft.y,
                            boundary.computeBackFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomLeft's y stroke adds length; only y differs between its start and its end.
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.bottomLeft,
                        Vertex(
                            boundary.computeBackFace.bottomLeft.x,
                            BigDecimal(
                                boundary.computeBackFace.bottomLeft.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.bottomRight.y.toString())) {
                                        BigDecimal(boundary.computeFrontFace.bottomRight.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomRight至maxX/minY
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.bottomRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeBackFace.bottomRight.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeFrontFace.topRight.x.toString())) {
                                        BigDecimal(boundary.computeFrontFace.topRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.bottomRight.y,
                            boundary.computeBackFace.bottomRight.z
                        ),
                        color
                    )
                )
                // Last back-face segment; after it the list holds 32 entries, 8 of them in the
                // enabled color.
                this.vertexLines.add(
                    Line(
                        boundary.computeBackFace.bottomRight,
                        Vertex(
                            boundary.computeBackFace.bottomRight.x,
                            BigDecimal(
                                boundary.computeBackFace.bottomRight.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeFrontFace.bottomLeft.y.toString())) {
                                        BigDecimal(boundary.computeFrontFace.bottomLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeBackFace.bottomRight.z
                        ),
                        color
                    )
                )

            }
            // 当前左视图
            CropOrientation.DIR_LEFT -> {
                // topLeft至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.topLeft,
                        Vertex(
                            boundary.computeLeftFace.topLeft.x,
                            BigDecimal(
                                boundary.computeLeftFace.topLeft.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.bottomLeft.y.toString())) {
                                        // The left view uses y and z as its two axes and copies
                                        // every x. topLeft's first stroke lowers y and stops at
                                        // bottomLeft.y: with topLeft.y 10, bottomLeft.y 4 and
                                        // length 10, the value 0 is at or below 4, so the end is y
                                        // 4.
                                        BigDecimal(boundary.computeLeftFace.bottomLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeLeftFace.topLeft.z
                        ),
                        color
                    )
                )
                // The second topLeft stroke increases z toward topRight.z, giving the corner its
                // second arm.
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.topLeft,
                        Vertex(
                            boundary.computeLeftFace.topLeft.x,
                            boundary.computeLeftFace.topLeft.y,
                            BigDecimal(
                                boundary.computeLeftFace.topLeft.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.topRight.z.toString())) {
                                        // With topLeft.z -8, topRight.z 8 and length 10, the sum 2
                                        // stays below 8, so the end is z 2.
                                        BigDecimal(boundary.computeLeftFace.topRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // topRight至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.topRight,
                        Vertex(
                            boundary.computeLeftFace.topRight.x,
                            BigDecimal(
                                boundary.computeLeftFace.topRight.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.bottomRight.y.toString())) {
                                        // topRight's y stroke lowers y and is floored at
                                        // bottomRight.y, matching the bottom corner on the same
                                        // side.
                                        BigDecimal(boundary.computeLeftFace.bottomRight.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeLeftFace.topRight.z
                        ),
                        color
                    )
                )
                // topRight's z stroke moves back toward topLeft, so it subtracts and is floored at
                // topLeft.z.
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.topRight,
                        Vertex(
                            boundary.computeLeftFace.topRight.x,
                            boundary.computeLeftFace.topRight.y,
                            BigDecimal(
                                boundary.computeLeftFace.topRight.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.topLeft.z.toString())) {
                                        // With topRight.z 3, topLeft.z 0 and length 10, the value
                                        // -7 is at or below 0, so the end is z 0 and the stroke
                                        // spans the full 3-unit edge.
                                        BigDecimal(boundary.computeLeftFace.topLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // bottomLeft至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.bottomLeft,
                        Vertex(
                            boundary.computeLeftFace.bottomLeft.x,
                            BigDecimal(
                                boundary.computeLeftFace.bottomLeft.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.topLeft.y.toString())) {
                                        // bottomLeft's y stroke climbs toward topLeft.y, reaching
                                        // it only when the side is no longer than length.
                                        BigDecimal(boundary.computeLeftFace.topLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeLeftFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomLeft's z stroke increases toward bottomRight.z, keeping bottomLeft's x and
                // y.
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.bottomLeft,
                        Vertex(
                            boundary.computeLeftFace.bottomLeft.x,
                            boundary.computeLeftFace.bottomLeft.y,
                            BigDecimal(
                                boundary.computeLeftFace.bottomLeft.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.bottomRight.z.toString())) {
                                        // With bottomLeft.z 0, bottomRight.z 40 and length 10, the
                                        // end is z 10.
                                        BigDecimal(boundary.computeLeftFace.bottomRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // bottomRight至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.bottomRight,
                        Vertex(
                            boundary.computeLeftFace.bottomRight.x,
                            BigDecimal(
                                boundary.computeLeftFace.bottomRight.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.topLeft.y.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeLeftFace.bottomRight.z
                        ),
                        color
                    )
                )
                // The last left-face stroke lowers z from bottomRight, floored at topLeft.z,
                // completing the eight segments.
                this.vertexLines.add(
                    Line(
                        boundary.computeLeftFace.bottomRight,
                        Vertex(
                            boundary.computeLeftFace.bottomRight.x,
                            boundary.computeLeftFace.bottomRight.y,
                            BigDecimal(
                                boundary.computeLeftFace.bottomRight.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.topLeft.z.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )

            }
            // 当前右视图
            CropOrientation.DIR_RIGHT -> {
                // topLeft至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.topLeft,
                        Vertex(
                            boundary.computeRightFace.topLeft.x,
                            BigDecimal(
                                boundary.computeRightFace.topLeft.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.bottomLeft.y.toString())) {
                                        BigDecimal(boundary.computeLeftFace.bottomLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeRightFace.topLeft.z
                        ),
                        color
                    )
                )
                // The right view repeats the left branch's pattern on the right face. Each
                // right-face corner gets a y stroke and a z stroke with the same directions as in
                // the left branch, and x is copied from the corner, so all eight strokes lie in
                // the right face's plane.
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.topLeft,
                        Vertex(
                            boundary.computeRightFace.topLeft.x,
                            boundary.computeRightFace.topLeft.y,
                            BigDecimal(
                                boundary.computeRightFace.topLeft.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.topRight.z.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // topRight至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.topRight,
                        Vertex(
                            boundary.computeRightFace.topRight.x,
                            BigDecimal(
                                boundary.computeRightFace.topRight.y.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.bottomRight.y.toString())) {
                                        BigDecimal(boundary.computeLeftFace.bottomRight.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeRightFace.topRight.z
                        ),
                        color
                    )
                )
                // topRight's z stroke subtracts length from the right face's topRight.z and copies
                // its x and y.
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.topRight,
                        Vertex(
                            boundary.computeRightFace.topRight.x,
                            boundary.computeRightFace.topRight.y,
                            BigDecimal(
                                boundary.computeRightFace.topRight.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.topLeft.z.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // bottomLeft至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.bottomLeft,
                        Vertex(
                            boundary.computeRightFace.bottomLeft.x,
                            BigDecimal(
                                boundary.computeRightFace.bottomLeft.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.topLeft.y.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeRightFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomLeft's z stroke adds length; the start is the right face's bottomLeft.
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.bottomLeft,
                        Vertex(
                            boundary.computeRightFace.bottomLeft.x,
                            boundary.computeRightFace.bottomLeft.y,
                            BigDecimal(
                                boundary.computeRightFace.bottomLeft.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.bottomRight.z.toString())) {
                                        BigDecimal(boundary.computeLeftFace.bottomRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // bottomRight至y/z
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.bottomRight,
                        Vertex(
                            boundary.computeRightFace.bottomRight.x,
                            BigDecimal(
                                boundary.computeRightFace.bottomRight.y.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeLeftFace.topLeft.y.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topLeft.y.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeRightFace.bottomRight.z
                        ),
                        color
                    )
                )
                // Eighth right-face segment; the list now holds 32 lines.
                this.vertexLines.add(
                    Line(
                        boundary.computeRightFace.bottomRight,
                        Vertex(
                            boundary.computeRightFace.bottomRight.x,
                            boundary.computeRightFace.bottomRight.y,
                            BigDecimal(
                                boundary.computeRightFace.bottomRight.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeLeftFace.topLeft.z.toString())) {
                                        BigDecimal(boundary.computeLeftFace.topLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )

            }
            // 当前上视图
            CropOrientation.DIR_UP -> {
                // topLeft至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.topLeft,
                        Vertex(
                            boundary.computeUpFace.topLeft.x,
                            boundary.computeUpFace.topLeft.y,
                            BigDecimal(
                                boundary.computeUpFace.topLeft.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.bottomLeft.z.toString())) {
                                        // The up view shifts z and x and copies every y. topLeft's
                                        // z stroke adds length and is capped at bottomLeft.z: with
                                        // topLeft.z 0, bottomLeft.z 6 and length 10, the sum 10 is
                                        // at or above 6, so the end becomes 6.
                                        BigDecimal(boundary.computeUpFace.bottomLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // topLeft's x stroke grows toward topRight.x; together with the z stroke it forms
                // the corner's L shape in the up face.
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.topLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeUpFace.topLeft.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.topRight.x.toString())) {
                                        // With topLeft.x -50, topRight.x 50 and length 10, the end
                                        // is x -40.
                                        BigDecimal(boundary.computeUpFace.topRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeUpFace.topLeft.y,
                            boundary.computeUpFace.topLeft.z
                        ),
                        color
                    )
                )
                // topRight至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.topRight,
                        Vertex(
                            boundary.computeUpFace.topRight.x,
                            boundary.computeUpFace.topRight.y,
                            BigDecimal(
                                boundary.computeUpFace.topRight.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.bottomRight.z.toString())) {
                                        // topRight's z stroke also adds and is capped at
                                        // bottomRight.z, on the same side of the face.
                                        BigDecimal(boundary.computeUpFace.bottomRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // topRight's x stroke heads back toward topLeft, so it subtracts.
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.topRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeUpFace.topRight.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topLeft.x.toString())) {
                                        // With topRight.x 7, topLeft.x 0 and length 10, the value
                                        // -3 is at or below 0, so the end is x 0.
                                        BigDecimal(boundary.computeUpFace.topLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeUpFace.topRight.y,
                            boundary.computeUpFace.topRight.z
                        ),
                        color
                    )
                )
                // bottomLeft至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.bottomLeft,
                        Vertex(
                            boundary.computeUpFace.bottomLeft.x,
                            boundary.computeUpFace.bottomLeft.y,
                            BigDecimal(
                                boundary.computeUpFace.bottomLeft.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topLeft.z.toString())) {
                                        // bottomLeft's z stroke subtracts and is floored at
                                        // topLeft.z, running back up the same side as topLeft's z
                                        // stroke.
                                        BigDecimal(boundary.computeUpFace.topLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // bottomLeft's x stroke adds length, checked against topRight.x.
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.bottomLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeUpFace.bottomLeft.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.topRight.x.toString())) {
                                        // With bottomLeft.x 0, topRight.x 100 and length 10, the
                                        // end is x 10.
                                        BigDecimal(boundary.computeUpFace.topRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeUpFace.bottomLeft.y,
                            boundary.computeUpFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomRight至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.bottomRight,
                        Vertex(
                            boundary.computeUpFace.bottomRight.x,
                            boundary.computeUpFace.bottomRight.y,
                            BigDecimal(
                                boundary.computeUpFace.bottomRight.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topRight.z.toString())) {
                                        // bottomRight's z stroke decreases toward topRight.z and
                                        // stops there if the side is shorter than length.
                                        BigDecimal(boundary.computeUpFace.topRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // The final up-face stroke lowers x from bottomRight, checked against topLeft.x.
                this.vertexLines.add(
                    Line(
                        boundary.computeUpFace.bottomRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeUpFace.bottomRight.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topLeft.x.toString())) {
                                        // With bottomRight.x 30, topLeft.x 0 and length 10, the
                                        // value 20 stays above 0 and is kept.
                                        BigDecimal(boundary.computeUpFace.topLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeUpFace.bottomRight.y,
                            boundary.computeUpFace.bottomRight.z
                        ),
                        color
                    )
                )

            }
            // 当前下视图
            CropOrientation.DIR_DOWN -> {
                // topLeft至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.topLeft,
                        Vertex(
                            boundary.computeDownFace.topLeft.x,
                            boundary.computeDownFace.topLeft.y,
                            BigDecimal(
                                boundary.computeDownFace.topLeft.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.bottomLeft.z.toString())) {
                                        BigDecimal(boundary.computeUpFace.bottomLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // The down view follows the up branch: each down-face corner gets a z stroke and
                // an x stroke in the same add or subtract direction as its up-face counterpart,
                // with y copied from the down-face corner.
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.topLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeDownFace.topLeft.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.topRight.x.toString())) {
                                        BigDecimal(boundary.computeUpFace.topRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeDownFace.topLeft.y,
                            boundary.computeDownFace.topLeft.z
                        ),
                        color
                    )
                )
                // topRight至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.topRight,
                        Vertex(
                            boundary.computeDownFace.topRight.x,
                            boundary.computeDownFace.topRight.y,
                            BigDecimal(
                                boundary.computeDownFace.topRight.z.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.bottomRight.z.toString())) {
                                        BigDecimal(boundary.computeUpFace.bottomRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // topRight's x stroke subtracts length from the down face's topRight.x.
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.topRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeDownFace.topRight.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topLeft.x.toString())) {
                                        BigDecimal(boundary.computeUpFace.topLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeDownFace.topRight.y,
                            boundary.computeDownFace.topRight.z
                        ),
                        color
                    )
                )
                // bottomLeft至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.bottomLeft,
                        Vertex(
                            boundary.computeDownFace.bottomLeft.x,
                            boundary.computeDownFace.bottomLeft.y,
                            BigDecimal(
                                boundary.computeDownFace.bottomLeft.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topLeft.z.toString())) {
                                        BigDecimal(boundary.computeUpFace.topLeft.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // bottomLeft's x stroke adds length, starting at the down face's bottomLeft.
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.bottomLeft,
                        Vertex(
                            BigDecimal(
                                boundary.computeDownFace.bottomLeft.x.toString()
                            )
                                .add(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value >= BigDecimal(boundary.computeUpFace.topRight.x.toString())) {
                                        BigDecimal(boundary.computeUpFace.topRight.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeDownFace.bottomLeft.y,
                            boundary.computeDownFace.bottomLeft.z
                        ),
                        color
                    )
                )
                // bottomRight至z/x
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.bottomRight,
                        Vertex(
                            boundary.computeDownFace.bottomRight.x,
                            boundary.computeDownFace.bottomRight.y,
                            BigDecimal(
                                boundary.computeDownFace.bottomRight.z.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topRight.z.toString())) {
                                        BigDecimal(boundary.computeUpFace.topRight.z.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat()
                        ),
                        color
                    )
                )
                // Last down-face segment; the branch ends with 32 lines in the list.
                this.vertexLines.add(
                    Line(
                        boundary.computeDownFace.bottomRight,
                        Vertex(
                            BigDecimal(
                                boundary.computeDownFace.bottomRight.x.toString()
                            )
                                .subtract(BigDecimal(length.toString()))
                                .let { value ->
                                    if (value <= BigDecimal(boundary.computeUpFace.topLeft.x.toString())) {
                                        BigDecimal(boundary.computeUpFace.topLeft.x.toString())
                                    } else {
                                        value
                                    }
                                }
                                .toFloat(),
                            boundary.computeDownFace.bottomRight.y,
                            boundary.computeDownFace.bottomRight.z
                        ),
                        color
                    )
                )

            }
        }

    }

    /**
     * Renders whatever the last refresh stored and rebuilds nothing, so a changed boundary appears
     * only after refresh runs again. Every Line receives the same program, the literal uniform
     * name uColor, the position attribute index and the line width.
     */
    fun draw(glProgram: ShaderProgram, positionIndex: Int, lineWidth: Float) {
        // GL_LEQUAL lets a fragment pass when its depth equals the stored value, so strokes lying
        // exactly on surfaces drawn earlier at that depth are not rejected. This setting is not
        // put back after the loop, so later draws see GL_LEQUAL.
        GLES30.glDepthFunc(GLES30.GL_LEQUAL)
        // Depth writes are off while the strokes draw, so they leave the depth buffer untouched
        // and cannot hide one another through it; the depth test above still applies.
        GLES30.glDepthMask(false)
        // Iterates a snapshot of the CopyOnWriteArrayList taken at this point, in insertion order:
        // the 24 face strokes, then any orientation strokes.
        vertexLines.forEach {
            it.draw(glProgram, "uColor", positionIndex, lineWidth)
        }
        // Restores depth writes so geometry drawn afterward updates the depth buffer normally;
        // this line is reached only if no Line.draw call throws.
        GLES30.glDepthMask(true)
    }

    /**
     * Private marker for which coordinate a face's segments shift. Because it is sealed, the when
     * expressions that use it as a value compile without an else, and adding a subclass would stop
     * them compiling until a branch is added.
     */
    private sealed class Axis {
        /**
         * The objects carry no data; only their identity matters in the when checks.
         */
        object X : Axis()
        object Y : Axis()
        object Z : Axis()
    }
}
