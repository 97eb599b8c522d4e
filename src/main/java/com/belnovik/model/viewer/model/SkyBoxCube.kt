/*
 * Renders a skybox texture on a large cube centred on the origin. The cube's eight corners are
 * scaled by far into a direct float buffer, and its twelve triangles are listed in a byte index
 * buffer; both are built on first use. init must run before draw so that the iVertex attribute is
 * looked up. draw does nothing until changeSkyBox has supplied a SkyBox; after that it binds the
 * skybox, uploads the combined matrix and draws the cube with depth testing switched off.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30
import com.belnovik.model.viewer.model.shader.SkyBoxShaderProgram
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderTool
import java.nio.ByteBuffer
import java.nio.ByteOrder

class SkyBoxCube {

    private var skyBox: SkyBox? = null

    private val glProgram by lazy { ShaderTool.createProgram(SkyBoxShaderProgram) }

    /**
     * Half the cube's edge length, so the corner (-1, 1, 1) becomes (-1500, 1500, 1500).
     */
    private val far = 1500

    /**
     * A buffer whose values represent the location coordinates
     * of a cube, scaled by [far].
     */
    private val vertices by lazy {
        val cubePositions = mutableListOf(
            -1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f,
            -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, -1.0f, -1.0f, -1.0f, -1.0f, 1.0f, -1.0f, -1.0f
        );
        val floats = FloatArray(cubePositions.size)
        cubePositions.forEachIndexed { index, f ->
            floats[index] = f * far
        }
        val temp = ByteBuffer.allocateDirect(floats.size * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(floats)
        temp.position(0)
        temp
    }

    /**
     * A constant byte array whose values represent the order of which the data passed
     * in via the vertexBuffer has to be traversed to draw a cube using triangles.
     */
    private val indices by lazy {
        // There are 36 indices: three per triangle and two triangles per face for six faces. Each
        // value picks a corner from 0 to 7 of the positions list.
        val cubeIndices = byteArrayOf(
            1, 3, 0, 0, 3, 2, 4, 6,
            5, 5, 6, 7, 0, 2, 4, 4,
            2, 6, 5, 7, 1, 1, 7, 3,
            5, 1, 4, 4, 1, 0, 6, 2,
            7, 7, 2, 3
        );
        val result = ByteArray(cubeIndices.size)
        cubeIndices.forEachIndexed { index, b ->
            result[index] = b
        }
        val temp = ByteBuffer.allocateDirect(result.size).order(ByteOrder.nativeOrder()).put(result)
        temp.position(0)
        temp
    }

    private var mvMatrix = Matrix.empty()
    private var mvpMatrix = Matrix.empty()
    private var modelMatrix = Matrix.identity()
    /**
     * Stays -1 until init runs.
     */
    private var positionHandler = -1

    fun init() {
        positionHandler = GLES30.glGetAttribLocation(this.glProgram.programId, "iVertex")
    }

    fun changeSkyBox(skyBox: SkyBox) {
        this.skyBox = skyBox
    }

    fun draw(viewMatrix: Matrix, projectionMatrix: Matrix) {
        skyBox?.let {
            it.applyResource()
            this.glProgram.use()

            // modelMatrix is identity, so mvMatrix equals the view matrix.
            this.mvMatrix = viewMatrix * this.modelMatrix
            this.mvpMatrix = projectionMatrix * this.mvMatrix

            this.glProgram.setMat4("uMatrix", mvpMatrix)
            this.glProgram.useSkyBox(it, "uTextureUnit")
            GLES30.glVertexAttribPointer(
                positionHandler, 3,
                GLES30.GL_FLOAT, false, 0, this.vertices
            )
            GLES30.glEnableVertexAttribArray(positionHandler)
            // Render cube
            GLES30.glDisable(GLES30.GL_DEPTH_TEST)
            GLES30.glDrawElements(
                GLES30.GL_TRIANGLES, 36, GLES30.GL_UNSIGNED_BYTE,
                this.indices
            )
            GLES30.glDisableVertexAttribArray(positionHandler)
            GLES30.glEnable(GLES30.GL_DEPTH_TEST)
        }
    }
}
