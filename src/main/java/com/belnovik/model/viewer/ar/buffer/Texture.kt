/*
 * Manages one OpenGL ES texture object: the constructor generates and binds it and sets linear
 * filtering and the given wrap mode, use() binds it to unit 0 before drawing, and close() deletes
 * it. createFromBitmap uploads a bitmap into a new texture and recycles that bitmap. Every call
 * needs a current GL context on the calling thread.
 */
package com.belnovik.model.viewer.ar.buffer

import android.graphics.Bitmap
import android.opengl.GLES30
import android.opengl.GLUtils
import java.io.Closeable

/**
 * 通过此类管理单个 OpenGL ES 纹理
 *
 * @property textureType 纹理类型
 * @property wrapMode 纹理包裹类型
 */
class Texture(val textureType: Int = GLES30.GL_TEXTURE_2D, private val wrapMode: Int = GLES30.GL_CLAMP_TO_EDGE) : Closeable {
    /**
     * 纹理 ID
     */
    val textureId: Int

    init {
        val textureHandles = IntArray(1)
        // GL writes the new name into the one-element array; the texture is left bound to its
        // target once the constructor returns.
        GLES30.glGenTextures(1, textureHandles, 0)
        textureId = textureHandles[0]
        GLES30.glBindTexture(textureType, textureId)
        GLES30.glTexParameteri(textureType, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(textureType, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR)
        GLES30.glTexParameteri(textureType, GLES30.GL_TEXTURE_WRAP_S, wrapMode)
        GLES30.glTexParameteri(textureType, GLES30.GL_TEXTURE_WRAP_T, wrapMode)
    }

    /**
     * 为后续渲染做准备
     */
    fun use() {
        // Unit 0 is always selected, so a shader sampler must read from unit 0.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(textureType, textureId)
    }

    override fun close() {
        // glGenTextures never hands out 0 as a texture name, so a zero id is skipped.
        if (textureId != 0) GLES30.glDeleteTextures(1, intArrayOf(textureId), 0)
    }

    companion object {
        /**
         * [将图片生成为贴图][GLUtils.texImage2D]
         */
        fun createFromBitmap(bitmap: Bitmap): Texture {
            // A recycled bitmap has no pixels to upload, so it is refused before any GL object is
            // created.
            if (bitmap.isRecycled) throw IllegalArgumentException("用于创建贴图的 bitmap 数据已被回收")
            val texture = Texture()
            GLES30.glBindTexture(texture.textureType, texture.textureId)
            // Uploads mip level 0 in the bitmap's own format; the last 0 is the border.
            GLUtils.texImage2D(texture.textureType, 0, bitmap, 0)
            // The bitmap is recycled here, so callers must not use it after this returns.
            bitmap.recycle()
            GLES30.glBindTexture(texture.textureType, 0)
            return texture
        }
    }
}
