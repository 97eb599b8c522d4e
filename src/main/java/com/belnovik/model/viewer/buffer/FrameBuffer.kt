/*
 * Builds an offscreen render target sized to the given ViewPort: an RGBA color texture and a
 * 32-bit float depth texture, both attached to one framebuffer object whose completeness is
 * checked during construction. use() makes it the draw target with a matching viewport, and
 * close() deletes the framebuffer and then both textures. Every step issues GLES30 calls, so
 * construction, use and close must run on a thread with a current OpenGL ES context.
 */
package com.belnovik.model.viewer.buffer

import android.opengl.GLES30
import java.io.Closeable

/** 帧缓存*/
internal class FrameBuffer(private val viewport: ViewPort) : Closeable {

  private val textureType = GLES30.GL_TEXTURE_2D

  /** fbo*/
  val framebufferId: Int

  /** 颜色纹理*/
  val colorTexture = Texture()

  /** 深度纹理*/
  val depthTexture = Texture()

  /**
   * Texture's constructor set LINEAR filtering; NEAREST replaces it because OpenGL ES 3.0 does not
   * treat 32-bit float depth as filterable, and comparison is off so sampling returns raw depth
   * values.
   */
  init {
    GLES30.glBindTexture(textureType, depthTexture.textureId)
    GLES30.glTexParameteri(textureType, GLES30.GL_TEXTURE_COMPARE_MODE, GLES30.GL_NONE)
    GLES30.glTexParameteri(
      textureType, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_NEAREST
    )
    GLES30.glTexParameteri(
      textureType, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_NEAREST
    )

    // 填充颜色图
    GLES30.glBindTexture(textureType, colorTexture.textureId)
    // Storage is allocated without data; a 1080×1920 viewport takes 8,294,400 bytes here and the
    // same again for the 4-byte depth texture.
    GLES30.glTexImage2D(
      textureType, 0, GLES30.GL_RGBA,
      viewport.width, viewport.height, 0,
      GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, null
    )
    // 填充深度图
    GLES30.glBindTexture(textureType, depthTexture.textureId)
    GLES30.glTexImage2D(
      textureType, 0, GLES30.GL_DEPTH_COMPONENT32F,
      viewport.width, viewport.height, 0,
      GLES30.GL_DEPTH_COMPONENT, GLES30.GL_FLOAT, null
    )

    val ids = IntArray(1)
    GLES30.glGenFramebuffers(1, ids, 0)
    framebufferId = ids[0]

    // The constructor leaves this framebuffer bound, so draws go into it until another framebuffer
    // is bound.
    GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId)
    // 关联颜色纹理
    GLES30.glFramebufferTexture2D(
      GLES30.GL_FRAMEBUFFER,
      GLES30.GL_COLOR_ATTACHMENT0,
      textureType,
      colorTexture.textureId,
      0
    )
    // 关联深度纹理
    GLES30.glFramebufferTexture2D(
      GLES30.GL_FRAMEBUFFER,
      GLES30.GL_DEPTH_ATTACHMENT,
      textureType,
      depthTexture.textureId,
      0
    )
    // 检测错误
    val err = GLES30.glCheckFramebufferStatus(GLES30.GL_FRAMEBUFFER)
    if (err != GLES30.GL_FRAMEBUFFER_COMPLETE) {
      throw RuntimeException("创建 FrameBuffer 失败!, error: $err")
    }
  }

  /** 使用*/
  fun use() {
    GLES30.glBindFramebuffer(GLES30.GL_FRAMEBUFFER, framebufferId)
    GLES30.glViewport(0, 0, viewport.width, viewport.height)
  }

  override fun close() {
    if (framebufferId != 0) {
      GLES30.glDeleteFramebuffers(1, intArrayOf(framebufferId), 0)
    }
    colorTexture.close()
    depthTexture.close()
  }
}
