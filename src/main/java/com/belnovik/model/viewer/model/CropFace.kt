/*
 * Builds and draws a translucent highlight overlay on one face of a Boundary box, and the current
 * crop orientation decides which face. The constructor fills the color buffer and the vertex
 * buffer. refreshBoundary, changeCropOrientation and changeHighLightColor each rebuild one of
 * these buffers. draw reads both buffers each frame, together with an index buffer that is built
 * on first use. The geometry is 16 vertices that form four quads, held in native-order direct NIO
 * buffers that GL reads from client memory. draw saves and restores the depth function, but leaves
 * blending and depth testing disabled afterwards.
 */
package com.belnovik.model.viewer.model

import android.opengl.GLES30
import com.belnovik.model.viewer.Boundary
import com.belnovik.model.viewer.Color
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderProgram
import com.belnovik.model.viewer.tools.ShaderTool
import com.belnovik.model.viewer.view.CropOrientation
import com.belnovik.model.viewer.model.shader.CropBoxShaderProgram
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

/**
 * defaultCropOrientation is both the starting orientation and the value resetCropOrientation
 * returns to. The boundary argument is turned into vertices right away.
 */
class CropFace(boundary: Boundary, private val defaultCropOrientation: Int = CropOrientation.DIR_RIGHT) {

    /**
     * This is a custom getter, so every read of glProgram calls
     * ShaderTool.createProgram(CropBoxShaderProgram) again, including the four reads inside draw.
     */
    private val glProgram: ShaderProgram get() = ShaderTool.createProgram(CropBoxShaderProgram)
    /**
     * Holds 16 vertices of 3 floats each, which is 48 floats. buildCropFace replaces the whole
     * buffer each time it runs, and it first fills the buffer during init.
     */
    private lateinit var vertices: FloatBuffer
    /**
     * Divisor for every offset in buildCropFace. At 1 each strip spans the full face height, width
     * or depth: for example, topLeft.y 2 with height 2 puts vertex B at y 0.
     */
    private val linePer = 1
    /**
     * Each run of four vertices (0–3, 4–7, 8–11, 12–15) forms one quad, split along its
     * first-to-third diagonal. For example, 0,3,2 and 0,2,1 give the triangles A-D-C and A-C-B.
     * There are 24 indices in all.
     */
    private val cropFaceIndices: ShortBuffer by lazy {
        // Two triangles per quad, four quads
        val positions = shortArrayOf(
            0, 3, 2,
            0, 2, 1,
            4, 7, 6,
            4, 6, 5,
            8, 11, 10,
            8, 10, 9,
            12, 15, 14,
            12, 14, 13
        )
        // At 2 bytes per short the buffer is 48 bytes. It is rewound to position 0 after put so
        // glDrawElements reads from the first index.
        ByteBuffer.allocateDirect(positions.size * 2)
            .order(ByteOrder.nativeOrder())
            .asShortBuffer()
            .put(positions)
            .also { it.position(0) }
    }
    /**
     * One RGBA quadruple, sent as the uColor uniform and shared by every vertex of the overlay.
     */
    private lateinit var cropFaceColor: FloatBuffer
    /**
     * The last boundary given to refreshBoundary, kept so that changeCropOrientation can rebuild
     * the geometry without a new boundary.
     */
    private var cropBoundary: Boundary? = null
    /**
     * The default highlight until changeHighLightColor replaces it. It is only read through
     * refreshFaceColor.
     */
    private var highLightColor: Color = Color(0xE3E3, 1.0f)
    /**
     * Recomputed on every draw as view × model. mvpMatrix then multiplies projection by this
     * result.
     */
    private var mvMatrix: Matrix = Matrix.empty()
    private var mvpMatrix: Matrix = Matrix.empty()

    /**
     * Callers can read it, but only changeCropOrientation and resetCropOrientation set it.
     */
    @CropOrientation
    var cropOrientation: Int = defaultCropOrientation
        private set

    /**
     * Both lateinit buffers must be filled before the first draw. refreshBoundary also stores
     * cropBoundary for later rebuilds.
     */
    init {
        refreshFaceColor()
        refreshBoundary(boundary)
    }

    fun refreshBoundary(boundary: Boundary) {
        cropBoundary = boundary
        buildCropFace(boundary)
    }

    /**
     * Only resets the field. vertices keeps the previous geometry until refreshBoundary or
     * changeCropOrientation next calls buildCropFace.
     */
    fun resetCropOrientation() {
        cropOrientation = defaultCropOrientation
    }

    /**
     * A null boundary leaves vertices untouched. Otherwise the method picks the face that matches
     * cropOrientation, lays out 16 points and swaps in a new direct vertex buffer.
     */
    private fun buildCropFace(boundary: Boundary?) {
        boundary?.let { box ->
            val face = with(box.facesInfo) {
                // Unknown orientation values fall back to upFace here, but they still reach the
                // throwing else branch of the second when, so they raise IllegalArgumentException.
                when (cropOrientation) {
                    CropOrientation.DIR_FRONT -> frontFace
                    CropOrientation.DIR_BACK -> backFace
                    CropOrientation.DIR_LEFT -> leftFace
                    CropOrientation.DIR_RIGHT -> rightFace
                    CropOrientation.DIR_UP -> upFace
                    CropOrientation.DIR_DOWN -> downFace
                    else -> upFace
                }
            }
            val orientationVerticesArray = when (cropOrientation) {
                // The first eight points form two strips along the top and bottom edges, each
                // face.height/linePer tall. The last eight form side quads pushed outward by
                // face.width, toward −x on the left and +x on the right.
                CropOrientation.DIR_FRONT -> floatArrayOf(
                    face.topLeft.x, face.topLeft.y, face.topLeft.z,                                 // A TopLeft
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,         // B
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z,      // C
                    face.topRight.x, face.topRight.y, face.topRight.z,                              // D TopRight
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,// E
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z,                        // F BottomLeft
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z,                     // G BottomRight
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z,              // H
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,         // J
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,// K
                    face.bottomLeft.x - face.width / linePer, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,    // L
                    face.topLeft.x - face.width / linePer, face.topLeft.y - face.height / linePer, face.topLeft.z,            // M
                    face.topRight.x + face.width / linePer, face.topRight.y - face.height / linePer, face.topRight.z,         // N
                    face.bottomRight.x + face.width / linePer, face.bottomRight.y + face.height / linePer, face.bottomRight.z,// O
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z,                        // P
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z                                  // Q
                )
                // Uses the same top and bottom strips as DIR_FRONT. The side quads shift by
                // face.width the other way: +x from the left corners and −x from the right
                // corners.
                CropOrientation.DIR_BACK -> floatArrayOf(
                    face.topLeft.x, face.topLeft.y, face.topLeft.z,                                     // A TopLeft
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,             // B
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z,          // C
                    face.topRight.x, face.topRight.y, face.topRight.z,                                  // D TopRight
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,    // E
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z,                            // F BottomLeft
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z,                         // G BottomRight
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z, // H
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,             // I
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,    // J
                    face.bottomLeft.x + face.width / linePer, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z, // K
                    face.topLeft.x + face.width / linePer, face.topLeft.y - face.height / linePer, face.topLeft.z,                // L
                    face.topRight.x - face.width / linePer, face.topRight.y - face.height / linePer, face.topRight.z,             // M
                    face.bottomRight.x - face.width / linePer, face.bottomRight.y + face.height / linePer, face.bottomRight.z,    // N
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z,                           // O
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z                                     // P
                )
                // The side quads extend along z by face.horizontalDepth instead of along x: −z
                // from the left corners and +z from the right corners.
                CropOrientation.DIR_LEFT -> floatArrayOf(
                    face.topLeft.x, face.topLeft.y, face.topLeft.z,                                         // A TopLeft
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,                 // B
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z,              // C
                    face.topRight.x, face.topRight.y, face.topRight.z,                                      // D TopRight
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,        // E
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z,                                // F BottomLeft
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z,                             // G BottomRight
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z,     // H
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,                 // J
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,        // K
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z - face.horizontalDepth / linePer,  // L
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z - face.horizontalDepth / linePer,        // M
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z + face.horizontalDepth / linePer,     // N
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z + face.horizontalDepth / linePer,// O
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z,                           // P
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z                                     // Q
                )
                // Mirror of DIR_LEFT: the left-corner quad moves +z and the right-corner quad
                // moves −z, each by face.horizontalDepth.
                CropOrientation.DIR_RIGHT -> floatArrayOf(
                    face.topLeft.x, face.topLeft.y, face.topLeft.z,                                     // A TopLeft
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,             // B
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z,          // C
                    face.topRight.x, face.topRight.y, face.topRight.z,                                  // D TopRight
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,    // E
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z,                            // F BottomLeft
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z,                         // G BottomRight
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z, // H
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z,             // I
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z,    // J
                    face.bottomLeft.x, face.bottomLeft.y + face.height / linePer, face.bottomLeft.z + face.horizontalDepth / linePer, // K
                    face.topLeft.x, face.topLeft.y - face.height / linePer, face.topLeft.z + face.horizontalDepth / linePer,          // L
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z - face.horizontalDepth / linePer,       // M
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z - face.horizontalDepth / linePer,// N
                    face.bottomRight.x, face.bottomRight.y + face.height / linePer, face.bottomRight.z,                           // O
                    face.topRight.x, face.topRight.y - face.height / linePer, face.topRight.z                                     // P
                )
                // Up and down share one layout at constant y. The top strip runs toward −z and the
                // bottom strip toward +z, each by face.verticalDepth, and the side quads step
                // inward along x by face.width.
                CropOrientation.DIR_UP,
                CropOrientation.DIR_DOWN -> floatArrayOf(
                    face.topLeft.x, face.topLeft.y, face.topLeft.z,                             // A
                    face.topLeft.x, face.topLeft.y, face.topLeft.z - face.verticalDepth / linePer,        // B
                    face.topRight.x, face.topRight.y, face.topRight.z - face.verticalDepth / linePer,     // C
                    face.topRight.x, face.topRight.y, face.topRight.z,                          // D
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z + face.verticalDepth / linePer,// E
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z,                    // F
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z,                 // G
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z + face.verticalDepth / linePer,      // H
                    face.topLeft.x, face.topLeft.y, face.topLeft.z - face.verticalDepth / linePer,        // I
                    face.bottomLeft.x, face.bottomLeft.y, face.bottomLeft.z + face.verticalDepth / linePer,// J
                    face.bottomLeft.x + face.width / linePer, face.bottomLeft.y, face.bottomLeft.z + face.verticalDepth / linePer,// K
                    face.topLeft.x + face.width / linePer, face.topLeft.y, face.topLeft.z - face.verticalDepth / linePer,// L
                    face.topRight.x - face.width / linePer, face.topRight.y, face.topRight.z - face.verticalDepth / linePer,// M
                    face.bottomRight.x - face.width / linePer, face.bottomRight.y, face.bottomRight.z + face.verticalDepth / linePer,// N
                    face.bottomRight.x, face.bottomRight.y, face.bottomRight.z + face.verticalDepth / linePer,// O
                    face.topRight.x, face.topRight.y, face.topRight.z - face.verticalDepth / linePer // P
                )
                else -> throw IllegalArgumentException("Not support CropOrientation: $cropOrientation")
            }
            // At 4 bytes per float, 48 floats take 192 bytes. The buffer is rewound to position 0
            // so glVertexAttribPointer starts at vertex A.
            vertices = ByteBuffer
                .allocateDirect(orientationVerticesArray.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(orientationVerticesArray)
                .also { it.position(0) }
        }
    }

    /**
     * Copies highLightColor's r, g, b and a into a new 16-byte direct buffer. It is called from
     * init and from changeHighLightColor, so a new color shows on the next draw.
     */
    private fun refreshFaceColor() {
        val cropFaceRgb = with(highLightColor) {
            floatArrayOf(r(), g(), b(), a())
        }
        cropFaceColor = ByteBuffer.allocateDirect(cropFaceRgb.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(cropFaceRgb)
            .also { it.position(0) }
    }

    /**
     * Needs a current GL context on the calling thread. The order is program, state, matrix,
     * attribute, color, then the draw with saved and restored depth settings.
     */
    fun draw(modelMatrix: Matrix, viewMatrix: Matrix, projectionMatrix: Matrix) {
        glProgram.use()

        GLES30.glEnable(GLES30.GL_DEPTH_TEST)
        // Mix cropFace with origin color
        GLES30.glEnable(GLES30.GL_BLEND)
        // Standard alpha blending: output = src × srcAlpha + dst × (1 − srcAlpha). For example, an
        // alpha of 0.25 keeps 75% of the color already drawn underneath.
        GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)

        // The matrices combine as projection × view × model into one matrix, uploaded as u_Matrix.
        mvMatrix = viewMatrix * modelMatrix
        mvpMatrix = projectionMatrix * mvMatrix
        glProgram.setMat4("u_Matrix", mvpMatrix)

        // vPosition
        val aPositionLocation = GLES30.glGetAttribLocation(glProgram.programId, "vPosition")
        GLES30.glEnableVertexAttribArray(aPositionLocation)
        // Reads three tightly packed floats per vertex (stride 0) straight from the client-side
        // vertices buffer.
        GLES30.glVertexAttribPointer(aPositionLocation, 3, GLES30.GL_FLOAT, false, 0, vertices)
        glProgram.setUniform4fv("uColor", cropFaceColor)

        // Saved so the caller's depth function can be restored after the overlay pass.
        val cacheDepthFunc = IntArray(1).apply {
            GLES30.glGetIntegerv(GLES30.GL_DEPTH_FUNC, this, 0)
        }
        // LEQUAL lets overlay fragments that lie exactly on an already drawn surface pass the
        // test. Turning off depth writes keeps the translucent overlay from hiding anything drawn
        // after it.
        GLES30.glDepthFunc(GLES30.GL_LEQUAL)
        GLES30.glDepthMask(false)
        // The count is the index buffer's capacity: 24 indices make 8 triangles, which make 4
        // quads.
        GLES30.glDrawElements(GLES30.GL_TRIANGLES, cropFaceIndices.capacity(), GLES30.GL_UNSIGNED_SHORT, cropFaceIndices)
        GLES30.glDepthMask(true)
        GLES30.glDepthFunc(cacheDepthFunc[0])

        // Both states end up disabled, whatever was enabled before draw was called.
        GLES30.glDisable(GLES30.GL_BLEND)
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)

        // Turned off so later draws do not read this attribute slot's client-side pointer.
        GLES30.glDisableVertexAttribArray(aPositionLocation)
    }

    /**
     * Stores the new orientation, then rebuilds vertices from cropBoundary. An unsupported value
     * throws from buildCropFace after the field has already changed.
     */
    fun changeCropOrientation(@CropOrientation orientation: Int) {
        cropOrientation = orientation
        buildCropFace(cropBoundary)
    }

    /**
     * The new color takes effect at the next draw.
     */
    fun changeHighLightColor(color: Color) {
        highLightColor = color
        refreshFaceColor()
    }


}
