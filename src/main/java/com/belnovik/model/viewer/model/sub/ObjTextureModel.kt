/*
 * Draws a textured mesh with OpenGL ES 3.0. It uploads positions, texture coordinates and normals
 * into three VBOs recorded in one VAO, and builds a color texture plus a grayscale texture from
 * the source bitmap. init() must run on the GL thread before draw(): it replaces the shader
 * program, calls recenter(), then builds the textures and finally the buffers, which need the
 * program to find the normal attribute. Each draw() sends the matrices, the tint values and the
 * crop bounds chosen by renderMode, then draws the mesh once, or three times when cropping with
 * transparency. The change* methods only edit the mutable tint set, and a cached copy of that set
 * supports restore.
 */
package com.belnovik.model.viewer.model.sub

import android.graphics.Bitmap
import android.opengl.GLES30

import com.belnovik.model.viewer.ObjectData
import com.belnovik.model.viewer.buffer.Texture
import com.belnovik.model.viewer.entity.AutoTuneThreshParams
import com.belnovik.model.viewer.entity.TextureTintParams
import com.belnovik.model.viewer.model.Model
import com.belnovik.model.viewer.model.shader.ObjTextureShaderProgram
import com.belnovik.model.viewer.tools.AutoThreshTool
import com.belnovik.model.viewer.tools.BitmapTool
import com.belnovik.model.viewer.tools.Matrix
import com.belnovik.model.viewer.tools.ShaderTool
import com.belnovik.model.viewer.view.SceneMode
import java.nio.FloatBuffer

class ObjTextureModel(objectData: ObjectData) : Model(objectData) {

    /**
     * Color texture built from objectData.texture; it stays null when the model has no bitmap or
     * the bitmap is recycled.
     */
    private var texture: Texture? = null
    /**
     * Kept after upload so autoTuneTextureThresh can analyse the grayscale pixels.
     */
    private var grayBitmap: Bitmap? = null
    private var grayTexture: Texture? = null

    private val textureType = GLES30.GL_TEXTURE_2D
    /**
     * -1 means no VAO has been built yet; initBuffer uses this together with glIsVertexArray to
     * decide whether to rebuild.
     */
    private var vaoId = -1

    /**
     * Live tint values, read by every draw() call.
     */
    private val textureTintParams = TextureTintParams()

    /**
     * Snapshot filled by cacheTintParams and read back by restoreLastTextureTint and
     * getLastTextureTintParams.
     */
    private var cacheTextureTintParams = TextureTintParams()

    /**
     * Computed at most once, the first time autoTuneTextureThresh finds it empty.
     */
    private var autoTuneThreshParams = AutoTuneThreshParams()

    /**
     * The program is created before initBuffer because the vNormal location is queried from it. If
     * glProgram is null at that point, the VAO is built without a normal attribute and is then
     * kept.
     */
    override fun init() {
        glProgram?.close()
        glProgram = ShaderTool.createProgram(ObjTextureShaderProgram)
        recenter()
        initTexture()
        initBuffer()
    }

    /**
     * An absent or recycled bitmap returns before anything is closed, so any existing textures
     * stay in use. Otherwise each old texture is closed before its replacement is created.
     */
    private fun initTexture() {
        val srcBitmap = objectData.texture ?: return
        if (srcBitmap.isRecycled) return
        grayTexture?.close()
        grayBitmap = BitmapTool.rgb2grayBitmap(srcBitmap)
        grayTexture = Texture.createGrayTexture(grayBitmap!!)

        texture?.close()
        texture = Texture.createFromBitmap(srcBitmap)
    }

    /** Binds [vboId] and loads [data] into it; a missing buffer leaves that VBO empty. */
    private fun uploadFloats(vboId: Int, data: FloatBuffer?) {
        // capacity() counts floats, so multiplying by 4 gives the byte size. For example, 300
        // floats become 1200 bytes.
        if (data == null) return
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vboId)
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, data.capacity() * BYTES_PER_FLOAT, data, GLES30.GL_STATIC_DRAW)
    }

    private fun initBuffer() {
        // Buffers and the VAO are built once per GL context. A repeated init() rebuilds the program
        // and textures but keeps the VAO and its VBOs while the VAO is still valid.
        if (vaoId != -1 && GLES30.glIsVertexArray(vaoId)) {
            return
        }
        // All three buffer names are always generated, even when some of the source buffers are
        // null; those VBOs simply hold no data.
        val vbo = IntArray(3)
        GLES30.glGenBuffers(3, vbo, 0)
        // VBO[0] 顶点数据, VBO[1] 纹理坐标数据, VBO[2] normals
        uploadFloats(vbo[0], objectData.vertexBuffer)
        uploadFloats(vbo[1], objectData.textureBuffer)
        uploadFloats(vbo[2], objectData.normalBuffer)
        // 重新设置为默认的VBO状态
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0)

        // 生成vao
        val vao = IntArray(1)
        // The VAO captures each attribute's pointer together with the VBO bound to GL_ARRAY_BUFFER
        // at the moment glVertexAttribPointer runs, so every VBO is bound just before its pointer
        // is set.
        GLES30.glGenVertexArrays(1, vao, 0)
        // 绑定VAO
        vaoId = vao[0]
        GLES30.glBindVertexArray(vao[0])

        // 设置位置属性
        // 绑定VBO[0]
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo[0])
        // 启用顶点属性
        GLES30.glEnableVertexAttribArray(0)
        // Location 0 holds positions as three floats per vertex with a 12-byte stride.
        GLES30.glVertexAttribPointer(
            0,
            VERTEX_POSITION_SIZE,
            GLES30.GL_FLOAT,
            false,
            VERTEX_ATTRIBUTES_SIZE,
            0,
        )

        // 设置纹理坐标属性
        // 绑定VBO[1]
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo[1])
        // 启用纹理坐标属性
        GLES30.glEnableVertexAttribArray(1)
        // Location 1 holds texture coordinates as two floats per vertex, tightly packed with an
        // 8-byte stride.
        GLES30.glVertexAttribPointer(
            1,
            VERTEX_TEXTURE_SIZE,
            GLES30.GL_FLOAT,
            false,
            VERTEX_TEXTURE_SIZE * BYTES_PER_FLOAT,
            0,
        )

        // Normals are tightly packed xyz floats: 3 * 4 = 12-byte stride in vbo[2].
        val vNormalLocation =
            glProgram?.let { GLES30.glGetAttribLocation(it.programId, "vNormal") } ?: -1
        // The normal attribute is enabled only when normals exist and the shader keeps a vNormal
        // input; otherwise that attribute stays disabled in the VAO.
        if (objectData.normalBuffer != null && vNormalLocation >= 0) {
            GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vbo[2])
            GLES30.glEnableVertexAttribArray(vNormalLocation)
            GLES30.glVertexAttribPointer(
                vNormalLocation,
                VERTEX_POSITION_SIZE,
                GLES30.GL_FLOAT,
                false,
                VERTEX_ATTRIBUTES_SIZE,
                0,
            )
        }

        // Reset to the default VBO state
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0)
        // Unbinding GL_ARRAY_BUFFER while the VAO is still bound does not change the pointers it
        // has already captured.
        GLES30.glBindVertexArray(0)
    }

    /**
     * Nothing is drawn without a program or without both the position and texture-coordinate
     * buffers.
     */
    override fun draw(viewMatrix: Matrix, projectionMatrix: Matrix, drawTransparent: Boolean) {
        val glProgram = this.glProgram ?: return
        if (objectData.vertexBuffer == null || objectData.textureBuffer == null) {
            return
        }
        // The program must be active before any setMat4 or setUniform call so those values reach
        // this program.
        glProgram.use()
        glProgram.setMat4("u_ModelMatrix", finalModelMatrix())
        glProgram.setMat4("u_ViewMatrix", viewMatrix)
        glProgram.setMat4("u_ProjectionMatrix", projectionMatrix)
        glProgram.setMat4("u_RotateXMatrix", cropRotateXMatrix)
        glProgram.setMat4("u_RotateYMatrix", cropRotateYMatrix)
        glProgram.setMat4("u_RotateZMatrix", cropRotateZMatrix)

        // 法线属性由VAO提供
        texture?.let {
            glProgram.useTexture(it, "uTextureUnit")
        }
        grayTexture?.let {
            // The gray texture goes to texture unit 1 and is sampled through uGrayTextureUnit.
            glProgram.useTexture(it, "uGrayTextureUnit", 1)
        }
        GLES30.glBindVertexArray(vaoId)
        // 是否预览保存效果
        glProgram.setUniform1i("uSaveStateShowMode", if (renderMode == SceneMode.SAVE_STATE_RENDER_MODEL) 1 else 0)
        // 判断是否开启裁剪
        val isEnableCrop = if ((renderMode == SceneMode.CROP_MODEL && saveCropBoundary != null) ||
            (renderMode == SceneMode.CROP_MODEL && cropBoundary != null)
        ) 1 else 0

        // The tint uniforms are sent every frame but only act when the mode is 1, which happens
        // only in renderMode TEXTURE_TINT_MODEL.
        val textureTintMode = if (renderMode == SceneMode.TEXTURE_TINT_MODEL) 1 else 0
        glProgram.setUniform1i("uTextureTintMode", textureTintMode)
        glProgram.setUniform1i("uTextureUpper", textureTintParams.upper)
        glProgram.setUniform1i("uTextureLower", textureTintParams.lower)
        glProgram.setUniform1i("uTextureSharpening", textureTintParams.sharpening)
        glProgram.setUniform1i("uTextureWB", textureTintParams.wb)
        glProgram.setUniform1i("uTextureTint", textureTintParams.tint)
        glProgram.setUniform1i("uTextureSaturation", textureTintParams.saturation)
        glProgram.setUniform1i("uTextureGamma", textureTintParams.gamma)
        glProgram.setUniform1i("uTextureBrightness", textureTintParams.brightness)
        glProgram.setUniform1i("uTextureContrast", textureTintParams.contrast)

        // Outside CROP_MODEL a saved boundary wins. In CROP_MODEL the live cropBoundary is used.
        // isEnableCrop above is 1 only in CROP_MODEL with at least one boundary set.
        val useCropBoundary = if (saveCropBoundary != null && (renderMode != SceneMode.CROP_MODEL)) {
            saveCropBoundary
        } else if (cropBoundary != null && (renderMode == SceneMode.CROP_MODEL)) {
            cropBoundary
        } else {
            cropBoundary
        }

        // 是否开启裁剪
        val uEnableCrop = GLES30.glGetUniformLocation(glProgram.programId, "uEnableCrop")
        // The uniform location is looked up again every frame instead of being cached.
        GLES30.glUniform1i(uEnableCrop, isEnableCrop)

        // 配置裁剪
        if (useCropBoundary != null && (isEnableCrop == 1 || renderMode == SceneMode.SAVE_STATE_RENDER_MODEL)) {
            // Bounds are sent while cropping, and also in save-state mode, so the saved result can
            // be previewed.
            glProgram.setUniform1f("uMinX", useCropBoundary.minX)
            glProgram.setUniform1f("uMaxX", useCropBoundary.maxX)
            glProgram.setUniform1f("uMinY", useCropBoundary.minY)
            glProgram.setUniform1f("uMaxY", useCropBoundary.maxY)
            glProgram.setUniform1f("uMinZ", useCropBoundary.minZ)
            glProgram.setUniform1f("uMaxZ", useCropBoundary.maxZ)
        }

        // uShowMode is 1 whenever a saved boundary exists outside CROP_MODEL. The saved bounds are
        // then written again, matching the choice made for useCropBoundary in that case.
        val uShowMode = GLES30.glGetUniformLocation(glProgram.programId, "uShowMode")
        val isShowMode = if (saveCropBoundary != null && renderMode != SceneMode.CROP_MODEL) 1 else 0
        GLES30.glUniform1i(uShowMode, isShowMode)
        if (isShowMode == 1 && saveCropBoundary != null) {
            glProgram.setUniform1f("uMinX", saveCropBoundary!!.minX)
            glProgram.setUniform1f("uMaxX", saveCropBoundary!!.maxX)
            glProgram.setUniform1f("uMinY", saveCropBoundary!!.minY)
            glProgram.setUniform1f("uMaxY", saveCropBoundary!!.maxY)
            glProgram.setUniform1f("uMinZ", saveCropBoundary!!.minZ)
            glProgram.setUniform1f("uMaxZ", saveCropBoundary!!.maxZ)
        }

        // 绘制着色透明元素
        val uDrawAlphaContent =
            GLES30.glGetUniformLocation(glProgram.programId, "uDrawAlphaContent")
        // First pass: opaque content with the depth test on and culling off, so both faces of the
        // mesh are drawn.
        GLES30.glUniform1i(uDrawAlphaContent, 0)

        GLES30.glEnable(GLES30.GL_DEPTH_TEST)
        GLES30.glDisable(GLES30.GL_CULL_FACE)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLES, 0, objectData.vertexCount)
        GLES30.glEnable(GLES30.GL_CULL_FACE)
        GLES30.glDisable(GLES30.GL_DEPTH_TEST)

        // 绘制切割交界处 需要先绘制深度测试
        // 绘制背面为透明内容
        if (isEnableCrop == 1 && drawTransparent && renderMode != SceneMode.SAVE_STATE_RENDER_MODEL) {
            // Second pass: with the depth function set to GL_ALWAYS, blending on and culling on,
            // the alpha content is drawn over everything. The previous depth function is saved and
            // restored afterwards.
            GLES30.glUniform1i(uDrawAlphaContent, 1)
            val lastFunc = IntArray(1)
            GLES30.glEnable(GLES30.GL_DEPTH_TEST)
            GLES30.glGetIntegerv(GLES30.GL_DEPTH_FUNC, lastFunc, 0)
            GLES30.glDepthFunc(GLES30.GL_ALWAYS)
            GLES30.glEnable(GLES30.GL_BLEND)
            GLES30.glEnable(GLES30.GL_CULL_FACE)
            GLES30.glBlendFunc(GLES30.GL_SRC_ALPHA, GLES30.GL_ONE_MINUS_SRC_ALPHA)
            GLES30.glDrawArrays(GLES30.GL_TRIANGLES, 0, objectData.vertexCount)
            GLES30.glDisable(GLES30.GL_CULL_FACE)
            GLES30.glDisable(GLES30.GL_BLEND)
            GLES30.glDepthFunc(lastFunc[0])
            GLES30.glDisable(GLES30.GL_DEPTH_TEST)

            // 渲染正面
            GLES30.glUniform1i(uDrawAlphaContent, 0)
            // Third pass: opaque content is drawn again with normal depth testing, so the front
            // faces cover the blended layer where they are nearer.
            GLES30.glEnable(GLES30.GL_DEPTH_TEST)
            GLES30.glDisable(GLES30.GL_CULL_FACE)
            GLES30.glDrawArrays(GLES30.GL_TRIANGLES, 0, objectData.vertexCount)
            GLES30.glEnable(GLES30.GL_CULL_FACE)
            GLES30.glDisable(GLES30.GL_DEPTH_TEST)
        }
        // 解绑定纹理
        GLES30.glBindTexture(textureType, 0)
        GLES30.glBindVertexArray(0)
    }

    /**
     * Without a gray bitmap the params stay empty, yet their upper and lower values are still
     * applied and onChanged is still called.
     */
    override fun autoTuneTextureThresh(onChanged: (AutoTuneThreshParams) -> Unit) {
        if (autoTuneThreshParams.isEmpty()) {
            grayBitmap?.let {
                autoTuneThreshParams = AutoThreshTool.autoTuneThreshByBitmap(it)
            }
        }
        changeUpper(autoTuneThreshParams.upper)
        changeLower(autoTuneThreshParams.lower)
        onChanged(autoTuneThreshParams)
    }

    /**
     * The values are copied into the existing cache object, so that object itself is never
     * replaced.
     */
    override fun cacheTintParams() {
        cacheTextureTintParams.copyFrom(textureTintParams)
    }

    override fun restoreLastTextureTint() {
        textureTintParams.copyFrom(cacheTextureTintParams)
    }

    /**
     * Restores whatever a freshly constructed TextureTintParams holds.
     */
    override fun resetTextureTint() {
        textureTintParams.copyFrom(TextureTintParams())
    }

    /**
     * A new copy is returned, so changing it cannot alter the cache.
     */
    override fun getLastTextureTintParams(): TextureTintParams {
        return TextureTintParams().apply {
            copyFrom(cacheTextureTintParams)
        }
    }

    /**
     * Each change* setter only stores the value; the shader receives it on the next draw().
     */
    override fun changeUpper(upper: Int) {
        textureTintParams.upper = upper
    }

    override fun changeLower(lower: Int) {
        textureTintParams.lower = lower
    }

    override fun changeSharpening(sharpening: Int) {
        textureTintParams.sharpening = sharpening
    }

    override fun changeWB(wb: Int) {
        textureTintParams.wb = wb
    }

    override fun changeTint(tint: Int) {
        textureTintParams.tint = tint
    }

    override fun changeSaturation(sat: Int) {
        textureTintParams.saturation = sat
    }

    override fun changeGamma(gamma: Int) {
        textureTintParams.gamma = gamma
    }

    override fun changeBrightness(brightness: Int) {
        textureTintParams.brightness = brightness
    }

    override fun changeContrast(contrast: Int) {
        textureTintParams.contrast = contrast
    }

    companion object {
        private const val BYTES_PER_FLOAT = 4
        private const val VERTEX_POSITION_SIZE = 3
        private const val VERTEX_TEXTURE_SIZE = 2
        /**
         * Stride for tightly packed xyz floats: 3 × 4 = 12 bytes, used for both positions and
         * normals.
         */
        private const val VERTEX_ATTRIBUTES_SIZE = VERTEX_POSITION_SIZE * BYTES_PER_FLOAT
    }
}
