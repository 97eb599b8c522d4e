/*
 * Keeps an axis-aligned crop box around a model, builds the vertex buffer for its twelve edges and
 * draws them as OpenGL ES 3.0 lines, and moves one face of the box in fixed steps. Construction
 * takes the model's boundary as both the original and the current boundary. Every edit (step,
 * restore, save, orientation change) sets mBoundary and then rebuilds the vertices and the corner
 * lines through buildBoxVertices. draw stores the view and projection matrices it receives, and
 * onTouch reuses them to pick a face, so onTouch depends on a prior draw. cropOrientation selects
 * which face the step methods move.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30
import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.BoundaryStep
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.FaceType
import com.belnovik.model.viewer.model.shader.CropBoxShaderProgram
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderTool
import com.belnovik.model.viewer.view.CropOrientation
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * 此类负责模型裁剪框的绘制和裁剪事件逻辑的封装
 */
class CropBox(private val model: Model, @CropOrientation private val orientation: Int = CropOrientation.DIR_RIGHT) {

    /**
     * Boundary taken from the model at construction. restoreBoundary returns to it, and
     * transformBoundary derives the center and maximum reach from it.
     */
    private lateinit var originalBoundary: Boundary
    /**
     * 当前裁剪框边界
     */
    lateinit var mBoundary: Boundary
    /**
     * 保存上次裁剪盒边界
     */
    var saveCropBoundary: Boundary? = null
        /**
         * Set only by saveBoundaryState. While it is null, restoreLastBoundary falls back to
         * originalBoundary.
         */
        private set
    /**
     * Step sizes and minimum thicknesses captured once from the original boundary, so each step
     * has the same length however small the box gets.
     */
    private lateinit var originalBoundaryStep: BoundaryStep
    /**
     * 裁剪顶点缓冲
     */
    private lateinit var vertices: FloatBuffer
    /**
     * 着色器程序
     */
    private val glProgram get() = ShaderTool.createProgram(CropBoxShaderProgram)
    /**
     * 线段颜色缓冲
     */
    private lateinit var lineColor: FloatBuffer
    /**
     * 角落线段
     */
    private val hornLine = CropBoxHornLine()
    /**
     * 裁剪线段顶点索引
     */
    private val lineIndices: ShortBuffer by lazy {
        // Index pairs into the eight vertices from buildBoxVertices. The first four pairs join
        // vertices 0–3 (minZ), the next four join 4–7 (maxZ), and the last four link each corner
        // to its opposite-z partner, giving 12 edges.
        val vertex = shortArrayOf(
                0, 1,
                0, 3,
                1, 2,
                3, 2,
                4, 5,
                4, 7,
                5, 6,
                7, 6,
                0, 4,
                3, 7,
                1, 5,
                2, 6)
        // Two bytes per short in native order, as GL reads direct buffers.
        ByteBuffer.allocateDirect(vertex.size * 2)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
                .put(vertex)
                .apply {
                    // Rewind so GL reads from the first index.
                    position(0)
                }
    }
    /**
     * 线颜色
     */
    private var color: Color = Color(0xFF0000L, 1f)
    /**
     * 线宽度
     */
    private var lineWidth = 10f

    /**
     * 投影矩阵
     */
    private var projectionMatrix = Matrix.empty()
    /**
     * 视图矩阵
     */
    private var viewMatrix = Matrix.empty()
    /**
     * modelView 矩阵
     */
    private var mvMatrix = Matrix.empty()
    /**
     * mvpMatrix 最终矩阵
     */
    private var mvpMatrix = Matrix.empty()

    /**
     * 裁剪框方向
     */
    @CropOrientation
    var cropOrientation: Int = orientation
        /**
         * Changed only through changeCropOrientation, which also rebuilds the corner lines.
         */
        private set

    init {
        // Runs after the property initializers above, so hornLine and color already exist when
        // init reads them.
        init(model.objectData.boundary)
    }



    /**
     * 根据点击，以及视图投影矩阵计算点在前/后/左/右/上/下哪个面离相机最近
     * @param touchX 点击的点X
     * @param touchY 点击的点Y
     * @param viewWidth 视图宽度
     * @param viewHeight 视图高度
     * @return 最近面索引
     */
    fun onTouch(touchX: Float, touchY: Float, viewWidth: Int, viewHeight: Int): Int? {
        // Projects the current box with the view and projection matrices saved by the last draw;
        // before any draw these are the Matrix.empty() values.
        val screenBoundary = mBoundary.screen(viewMatrix * model.finalModelMatrix(),
                projectionMatrix, viewWidth, viewHeight).order()
        val faces = screenBoundary.findInnerFaces(touchX, touchY)
        // A touch outside every projected face yields null.
        if (faces.isEmpty()) {
            return null
        }
        // Keeps the face with the smallest zIndex. Because the comparison is strict, a tie keeps
        // the earlier face. For example, zIndex 0.4 and 0.7 select the 0.4 face.
        var focus = faces[0]
        faces.forEach { if (it.originFaceInfo.zIndex() < focus.originFaceInfo.zIndex()) { focus = it } }
        // Only reports the face; cropOrientation stays unchanged until the caller passes this
        // value to changeCropOrientation.
        return when(focus.type) {
            FaceType.Down -> CropOrientation.DIR_DOWN
            FaceType.Up -> CropOrientation.DIR_UP
            FaceType.Front -> CropOrientation.DIR_FRONT
            FaceType.Back -> CropOrientation.DIR_BACK
            FaceType.Left -> CropOrientation.DIR_LEFT
            FaceType.Right -> CropOrientation.DIR_RIGHT
        }
    }

    /**
     * 根据模型边界 , 计算裁剪线段顶点
     */
    private fun init(boundary: Boundary) {
        // Fills lineColor first so it exists before any draw.
        refreshLineColor()
        originalBoundary = boundary
        originalBoundaryStep = boundary.step
        // Shares the object with originalBoundary. transformBoundary assigns a new Boundary
        // instead of mutating this one, so the original keeps its values.
        mBoundary = originalBoundary
        buildBoxVertices(boundary)
    }

    // refresh vertices
    private fun buildBoxVertices(boundary: Boundary) {
        // Vertices 0–3 lie at minZ and 4–7 at maxZ. Each group runs (minX,maxY), (minX,minY),
        // (maxX,minY), (maxX,maxY) around its rectangle, which is the order the lineIndices pairs
        // expect.
        val vertexBuffer = floatArrayOf(
                /** 上面 */
                // 1左 2右 3右（内） 4左（内）
                // position : x y z
                boundary.minX, boundary.maxY, boundary.minZ,
                boundary.minX, boundary.minY, boundary.minZ,
                boundary.maxX, boundary.minY, boundary.minZ,
                boundary.maxX, boundary.maxY, boundary.minZ,
                /** 下面 */
                // 1左 2右 3右（内） 4左（内）
                boundary.minX, boundary.maxY, boundary.maxZ,
                boundary.minX, boundary.minY, boundary.maxZ,
                boundary.maxX, boundary.minY, boundary.maxZ,
                boundary.maxX, boundary.maxY, boundary.maxZ)
        // 8 vertices × 3 floats × 4 bytes = 96 bytes.
        vertices = ByteBuffer.allocateDirect(vertexBuffer.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexBuffer)
                .apply {
                    position(0)
                }
        // Corner lines are rebuilt from the current orientation, the given box and the model
        // boundary's maxLength().
        hornLine.refresh(cropOrientation, boundary, model.objectData.boundary.maxLength())
    }

    /**
     * 重置裁剪框边界顶点
     */
    fun restoreBoundary() {
        mBoundary = originalBoundary
        buildBoxVertices(mBoundary)
    }

    /**
     * 裁剪模型
     */
    fun cropBoundary() {
        // Does not change mBoundary; it only rebuilds the buffers from it.
        buildBoxVertices(mBoundary)
    }

    /**
     * 保存当前状态
     */
    fun saveBoundaryState() {
        // Stores the reference. Later steps replace mBoundary with a new object, so the saved box
        // keeps its values.
        saveCropBoundary = mBoundary
        buildBoxVertices(mBoundary)
    }

    /**
     * 恢复上次裁剪盒边界
     */
    fun restoreLastBoundary() {
        mBoundary = saveCropBoundary ?: originalBoundary
        buildBoxVertices(mBoundary)
    }

    /**
     * @description: 裁剪框边界向上扩展 , 最大边界为物体最大边界
     */
    fun upBoundary() {
        // Adds one step to the face chosen by cropOrientation. For FRONT, RIGHT and UP that face
        // is a max edge, so the box grows; for BACK, LEFT and DOWN it is a min edge, so the box
        // shrinks.
        transformBoundary(true)
    }

    /**
     * @description: 裁剪框边界向下缩小
     */
    fun downBoundary() {
        // Subtracts one step, with the opposite effect per face to upBoundary.
        transformBoundary(false)
    }

    /**
     * 返回mBoundary
     * @return mBoundary
     */
    fun nowBoxBoundary(): Boundary {
        return mBoundary
    }

    /**
     * 转化边界 , 分别处理六个方向
     * @param isAdd true 为增加 , false 为减小
     */
    private fun transformBoundary(isAdd: Boolean) {

        // Working copies; each call changes at most one of them.
        var xMax = mBoundary.maxX
        var xMin = mBoundary.minX
        var yMax = mBoundary.maxY
        var yMin = mBoundary.minY
        var zMax = mBoundary.maxZ
        var zMin = mBoundary.minZ

        // 原始边界对角线长度的一半 , 作为离中心的最大距离
        val maxLength = originalBoundary.computeBackFace.topLeft
                .minus(originalBoundary.computeFrontFace.bottomRight).length() / 2.0f
        // The reach is half the distance between the back face's top-left corner and the front
        // face's bottom-right corner of the original box, which is half its diagonal. For a 2×2×1
        // box the diagonal is 3, so a face may move up to 1.5 from the original center, beyond the
        // original z half-extent of 0.5.
        val originalCenter = originalBoundary.center()

        // Each branch moves one face by its axis step. It abandons the call when the resulting
        // thickness is not above the axis minimum, and otherwise clamps the moved face to center ±
        // reach.
        when (cropOrientation) {
            CropOrientation.DIR_FRONT -> {
                if (isAdd) {
                    // Arithmetic is done in BigDecimal on the printed float values, then converted
                    // back, so each step adds exactly the decimal step shown.
                    zMax = BigDecimal(zMax.toString()).add(BigDecimal(originalBoundaryStep.zStep.toString())).toFloat()
                } else {
                    zMax = BigDecimal(zMax.toString()).subtract(BigDecimal(originalBoundaryStep.zStep.toString())).toFloat()
                }
                //判断两侧边界距离是否过小
                val subtractResult = BigDecimal(zMax.toString()).subtract(BigDecimal(zMin.toString()))
                // If the thickness is at or below smallZ, the method returns before mBoundary is
                // replaced, leaving the box unchanged. For example, zMin 0, zMax 0.3, step 0.2 and
                // smallZ 0.2 give 0.1, so the step down is refused.
                if (subtractResult > BigDecimal(originalBoundaryStep.smallZ.toString())) {
                    //不超过中心加最大距离
                    if (BigDecimal(zMax.toString()).subtract(BigDecimal(originalCenter.z.toString())) >= BigDecimal(maxLength.toString())) {
                        // Clamp example: center z 0, reach 1.5, zMax 1.4 plus step 0.2 = 1.6,
                        // which is ≥ 1.5, so zMax becomes 1.5.
                        zMax = BigDecimal(originalCenter.z.toString()).add(BigDecimal(maxLength.toString())).toFloat()
                    }
                } else {
                    return
                }
            }
            CropOrientation.DIR_BACK -> {
                if (isAdd) {
                    // Adding to zMin pulls the back face inward.
                    zMin = BigDecimal(zMin.toString()).add(BigDecimal(originalBoundaryStep.zStep.toString())).toFloat()
                } else {
                    zMin = BigDecimal(zMin.toString()).subtract(BigDecimal(originalBoundaryStep.zStep.toString())).toFloat()
                }
                //判断两侧边界距离是否过小
                val subtractResult = BigDecimal(zMax.toString()).subtract(BigDecimal(zMin.toString()))
                if (subtractResult > BigDecimal(originalBoundaryStep.smallZ.toString())) {
                    //不超过中心减最大距离
                    if (BigDecimal(originalCenter.z.toString()).subtract(BigDecimal(zMin.toString())) >= BigDecimal(maxLength.toString())) {
                        // Clamps the lower side to center minus reach.
                        zMin = BigDecimal(originalCenter.z.toString()).subtract(BigDecimal(maxLength.toString())).toFloat()
                    }
                } else {
                    return
                }
            }
            // Same rules on the x axis, moving xMin with xStep and smallX.
            CropOrientation.DIR_LEFT -> {
                if (isAdd) {
                    xMin = BigDecimal(xMin.toString()).add(BigDecimal(originalBoundaryStep.xStep.toString())).toFloat()
                } else {
                    xMin = BigDecimal(xMin.toString()).subtract(BigDecimal(originalBoundaryStep.xStep.toString())).toFloat()
                }
                //判断两侧边界距离是否过小
                val subtractResult = BigDecimal(xMax.toString()).subtract(BigDecimal(xMin.toString()))
                if (subtractResult > BigDecimal(originalBoundaryStep.smallX.toString())) {
                    //不超过中心减最大距离
                    if (BigDecimal(originalCenter.x.toString()).subtract(BigDecimal(xMin.toString())) >= BigDecimal(maxLength.toString())) {
                        xMin = BigDecimal(originalCenter.x.toString()).subtract(BigDecimal(maxLength.toString())).toFloat()
                    }
                } else {
                    return
                }
            }
            // Same rules on the x axis, moving xMax.
            CropOrientation.DIR_RIGHT -> {
                if (isAdd) {
                    xMax = BigDecimal(xMax.toString()).add(BigDecimal(originalBoundaryStep.xStep.toString())).toFloat()
                } else {
                    xMax = BigDecimal(xMax.toString()).subtract(BigDecimal(originalBoundaryStep.xStep.toString())).toFloat()
                }
                //判断两侧边界距离是否过小
                val subtractResult = BigDecimal(xMax.toString()).subtract(BigDecimal(xMin.toString()))
                if (subtractResult > BigDecimal(originalBoundaryStep.smallX.toString())) {
                    //不超过中心加最大距离
                    if (BigDecimal(xMax.toString()).subtract(BigDecimal(originalCenter.x.toString())) >= BigDecimal(maxLength.toString())) {
                        xMax = BigDecimal(originalCenter.x.toString()).add(BigDecimal(maxLength.toString())).toFloat()
                    }
                } else {
                    return
                }
            }
            // Same rules on the y axis, moving yMax with yStep and smallY.
            CropOrientation.DIR_UP -> {
                if (isAdd) {
                    yMax = BigDecimal(yMax.toString()).add(BigDecimal(originalBoundaryStep.yStep.toString())).toFloat()
                } else {
                    yMax = BigDecimal(yMax.toString()).subtract(BigDecimal(originalBoundaryStep.yStep.toString())).toFloat()
                }
                //判断两侧边界距离是否过小
                val subtractResult = BigDecimal(yMax.toString()).subtract(BigDecimal(yMin.toString()))
                if (subtractResult > BigDecimal(originalBoundaryStep.smallY.toString())) {
                    //不超过中心加最大距离
                    if (BigDecimal(yMax.toString()).subtract(BigDecimal(originalCenter.y.toString())) >= BigDecimal(maxLength.toString())) {
                        yMax = BigDecimal(originalCenter.y.toString()).add(BigDecimal(maxLength.toString())).toFloat()
                    }
                } else {
                    return
                }
            }
            // Same rules on the y axis, moving yMin.
            CropOrientation.DIR_DOWN -> {
                if (isAdd) {
                    yMin = BigDecimal(yMin.toString()).add(BigDecimal(originalBoundaryStep.yStep.toString())).toFloat()
                } else {
                    yMin = BigDecimal(yMin.toString()).subtract(BigDecimal(originalBoundaryStep.yStep.toString())).toFloat()
                }
                //判断两侧边界距离是否过小
                val subtractResult = BigDecimal(yMax.toString()).subtract(BigDecimal(yMin.toString()))
                if (subtractResult > BigDecimal(originalBoundaryStep.smallY.toString())) {
                    //不超过中心减最大距离
                    if (BigDecimal(originalCenter.y.toString()).subtract(BigDecimal(yMin.toString())) >= BigDecimal(maxLength.toString())) {
                        yMin = BigDecimal(originalCenter.y.toString()).subtract(BigDecimal(maxLength.toString())).toFloat()
                    }
                } else {
                    return
                }
            }
            else -> throw IllegalArgumentException("Not support CropOrientation: $cropOrientation")
        }

        // A new object, so references held in originalBoundary or saveCropBoundary keep their
        // values.
        mBoundary = Boundary().apply {
            minX = xMin
            maxX = xMax
            minY = yMin
            maxY = yMax
            minZ = zMin
            maxZ = zMax
        }
        buildBoxVertices(mBoundary)
    }

    /**
     * 修改裁剪线宽度
     */
    fun changeBoxLineWidth(width: Float) {
        // Takes effect on the next draw, for both the box edges and the corner lines.
        lineWidth = width
    }

    /**
     * 刷新裁剪线颜色缓冲
     */
    private fun refreshLineColor() {
        // RGBA floats uploaded as the uColor uniform in draw.
        val colors = floatArrayOf(color.r(), color.g(), color.b(), color.a())
        lineColor = ByteBuffer.allocateDirect(colors.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(colors)
                .apply {
                    position(0)
                }
    }

    /**
     * 修改裁剪线颜色
     */
    fun changeBoxLineColor(color: Color) {
        this.color = color
        // Rebuilds the buffer, because draw reads lineColor rather than color.
        refreshLineColor()
    }

    fun draw(modelMatrix: Matrix, viewMatrix: Matrix, projectionMatrix: Matrix) {
        // 渲染边界线
        glProgram.use()
        GLES30.glEnable(GLES30.GL_BLEND)
        GLES30.glEnable(GLES30.GL_DEPTH_TEST)
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)

        // Saved so onTouch can project the box with the same matrices as the last frame.
        this.projectionMatrix = projectionMatrix
        this.viewMatrix = viewMatrix
        mvMatrix = viewMatrix * modelMatrix
        mvpMatrix = projectionMatrix * mvMatrix

        // mvp matrix
        glProgram.setMat4("u_Matrix", mvpMatrix)

        // The same attribute location feeds both the corner lines and the box edges.
        val colorPosition = GLES30.glGetAttribLocation(glProgram.programId, "vPosition")

        // Captures the current depth function so it can be restored after both draws.
        val oldDepthFunc = IntArray(1)
        GLES30.glGetIntegerv(GLES30.GL_DEPTH_FUNC, oldDepthFunc, 0)

        hornLine.draw(glProgram, colorPosition, lineWidth)

        GLES30.glEnableVertexAttribArray(colorPosition)
        GLES30.glVertexAttribPointer(colorPosition, 3, GLES30.GL_FLOAT, false, 0, vertices)
        glProgram.setUniform4fv("uColor", lineColor)
        // Rewinds the index buffer each frame before GL reads it.
        lineIndices.run { position(0) }
        GLES30.glLineWidth(lineWidth)
        // capacity() is 24 indices, which GL_LINES draws as 12 segments.
        GLES30.glDrawElements(GLES30.GL_LINES, lineIndices.capacity(), GLES30.GL_UNSIGNED_SHORT, lineIndices)
        GLES30.glDepthFunc(oldDepthFunc[0])

        // Depth testing and blending are switched off at the end whatever their state was before
        // draw.
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)
        GLES30.glDisable(GLES30.GL_BLEND)
        GLES30.glDisableVertexAttribArray(colorPosition)
    }

    /**
     * 裁剪框方向
     */
    fun changeCropOrientation(@CropOrientation orientation: Int) {
        // Rebuilding applies the new orientation to the corner lines; the box vertices themselves
        // do not depend on orientation.
        this.cropOrientation = orientation
        buildBoxVertices(mBoundary)
    }

}
