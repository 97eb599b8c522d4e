/*
 * Wraps one GL texture name: construction generates it, binds it and sets linear filtering plus
 * the chosen wrap mode on both axes, and close() deletes it. The companion factories create a
 * default 2D, clamp-to-edge Texture, upload a Bitmap or single-channel gray bytes into it and
 * unbind before returning. use() binds it to a chosen texture unit for drawing.
 */
package com.belnovik.model.viewer.buffer

import android.graphics.Bitmap
import android.opengl.GLES30
import android.opengl.GLUtils
import java.io.Closeable
import java.nio.ByteBuffer

/** 纹理包装*/
internal class Texture(
    val textureType: Int = GLES30.GL_TEXTURE_2D,
    private val wrapMode: Int = GLES30.GL_CLAMP_TO_EDGE
) : Closeable {
    /** 纹理 ID*/
    val textureId: Int = run {
        val ids = IntArray(1)
        GLES30.glGenTextures(1, ids, 0)
        ids[0]
    }

    /**
     * Leaves this texture bound on the currently active texture unit, so later parameter calls on
     * GL_TEXTURE_2D affect it.
     */
    init {
        GLES30.glBindTexture(textureType, textureId)
        GLES30.glTexParameteri(
            textureType, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR
        )
        GLES30.glTexParameteri(
            textureType, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR
        )
        GLES30.glTexParameteri(
            textureType, GLES30.GL_TEXTURE_WRAP_S, wrapMode
        )

        GLES30.glTexParameteri(
            textureType, GLES30.GL_TEXTURE_WRAP_T, wrapMode
        )
    }

    /** 使用: binds to texture unit [unit], the one the sampler is set to read*/
    fun use(unit: Int = 0) {
        // Units are counted from GL_TEXTURE0, so unit 2 selects GL_TEXTURE2.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0 + unit)
        GLES30.glBindTexture(textureType, textureId)
    }

    override fun close() {
        // A zero name is skipped, since glGenTextures never returns zero.
        if (textureId != 0) {
            GLES30.glDeleteTextures(1, intArrayOf(textureId), 0)
        }
    }

    companion object {
        /** 通过 bitmap 创建一个纹理
         * @param bitmap 如果 bitmap 中的数据已经被回收过，则会抛出异常
         * */
        fun createFromBitmap(bitmap: Bitmap): Texture {
            require(!bitmap.isRecycled) { "用于创建贴图的 bitmap 数据已被回收" }
            // The bitmap is recycled after upload, so the caller must not touch it again; GLUtils
            // takes the texture format from the bitmap.
            val texture = Texture()
            GLES30.glBindTexture(texture.textureType, texture.textureId)
            // 上传贴图数据到 gpu,
            GLUtils.texImage2D(texture.textureType, 0, bitmap, 0)
            // 将 bitmap 保存到 gpu 后，立即释放 cpu 上的数据
            bitmap.recycle()
            GLES30.glBindTexture(texture.textureType, 0)
            return texture
        }

        fun createGrayTexture(bitmap: Bitmap): Texture {
            require(!bitmap.isRecycled) { "用于创建贴图的 bitmap 数据已被回收" }
            // ALPHA_8 stores one byte per pixel, which matches the width × height buffer and the
            // single-channel upload below.
            require(bitmap.config == Bitmap.Config.ALPHA_8) { "用于创建贴图的 bitmap 必须是 ALPHA_8 类型!" }

            val texture = Texture()
            // These swizzles apply to the texture the constructor left bound, so sampling returns
            // the red value in red, green and blue, giving gray.
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_SWIZZLE_G,
                GLES30.GL_RED
            )
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_SWIZZLE_B,
                GLES30.GL_RED
            )

            GLES30.glBindTexture(texture.textureType, texture.textureId)
            // One byte per pixel, e.g. a 640×480 bitmap needs 307,200 bytes.
            val buffer = ByteBuffer.allocate(bitmap.width * bitmap.height)
            bitmap.copyPixelsToBuffer(buffer)
            // 每次向 buffer 写入数据后,
            // 需要调用一次 position(0) 将其重置为数据开头
            buffer.position(0)

            // 将灰度图作为单通道上传给纹理
            GLES30.glTexImage2D(
                texture.textureType, 0, GLES30.GL_R8,
                bitmap.width, bitmap.height, 0,
                GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, buffer
            )

            // Unbinding leaves no texture bound on the active unit for later calls.
            GLES30.glBindTexture(texture.textureType, 0)
            return texture
        }

        /** 通过 灰度 buffer 创建一个单通道纹理
         * */
        fun createGrayFromGrayBuffer(
            width: Int,
            height: Int,
            grayBuffer: ByteBuffer
        ): Texture {
            // No size check is made: grayBuffer has to hold width × height bytes, e.g. 65,536 for
            // 256×256; the swizzles below act on the texture bound by the constructor, as in
            // createGrayTexture.
            val texture = Texture()
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_SWIZZLE_G,
                GLES30.GL_RED
            )
            GLES30.glTexParameteri(
                GLES30.GL_TEXTURE_2D,
                GLES30.GL_TEXTURE_SWIZZLE_B,
                GLES30.GL_RED
            )

            GLES30.glBindTexture(texture.textureType, texture.textureId)
            // 将灰度图作为单通道上传给纹理
            GLES30.glTexImage2D(
                texture.textureType, 0, GLES30.GL_R8, width, height, 0,
                GLES30.GL_RED, GLES30.GL_UNSIGNED_BYTE, grayBuffer
            )

            GLES30.glBindTexture(texture.textureType, 0)
            return texture
        }
    }
}
