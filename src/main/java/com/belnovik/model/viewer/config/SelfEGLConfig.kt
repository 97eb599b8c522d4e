package com.belnovik.model.viewer.config

import android.opengl.EGL14
import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/** 自定义的选择 open gl context*/
internal class SelfEGLConfig : GLSurfaceView.EGLConfigChooser {

    /** 带有抗锯齿的 egl 配置*/
    private val samplesAttrs = intArrayOf(
        EGL10.EGL_LEVEL, 0,
        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,

        // ------ 像素格式的红、绿、蓝、alpha 的位数(bit)
        EGL10.EGL_RED_SIZE, 8,
        EGL10.EGL_GREEN_SIZE, 8,
        EGL10.EGL_BLUE_SIZE, 8,
        EGL10.EGL_ALPHA_SIZE, 8,
        // 深度缓存位
        // 如果0，则不使用深度缓存
        // 如果大于0，则使用无符号整数的深度缓存
        EGL10.EGL_DEPTH_SIZE, 24,

        //------  设置EGL当前surface所支持的MSAA类型 ---------------------
        // 多采样缓存的个数
        EGL10.EGL_SAMPLE_BUFFERS, 1,
        // 每个像素的采样个数
        EGL10.EGL_SAMPLES, 4,
        // 结束
        EGL10.EGL_NONE
    )

    /** 标准的 egl 配置*/
    private val normalAttrs = intArrayOf(
        EGL10.EGL_LEVEL, 0,
        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,

        // ------ 像素格式的红、绿、蓝、alpha 的位数(bit)
        EGL10.EGL_RED_SIZE, 8,
        EGL10.EGL_GREEN_SIZE, 8,
        EGL10.EGL_BLUE_SIZE, 8,
        EGL10.EGL_ALPHA_SIZE, 8,
        // 深度缓存位
        // 如果0，则不使用深度缓存
        // 如果大于0，则使用无符号整数的深度缓存
        EGL10.EGL_DEPTH_SIZE, 16,
        // 结束
        EGL10.EGL_NONE
    )

    /** 最低的 egl 配置*/
    private val defaultAttrs = intArrayOf(
        EGL10.EGL_LEVEL, 0,
        EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES_BIT,
        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,

        // ------ 像素格式的红、绿、蓝、alpha 的位数(bit)
        EGL10.EGL_RED_SIZE, 4,
        EGL10.EGL_GREEN_SIZE, 4,
        EGL10.EGL_BLUE_SIZE, 4,
        EGL10.EGL_ALPHA_SIZE, 4,
        // 结束
        EGL10.EGL_NONE
    )

    /**
     * Tries multisampled 24-bit depth, then 16-bit depth, then a 4-bit-per-channel ES1 config.
     */
    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig? {
        // 创建好多份配置，防止机器不兼：
        // 1. 先测试多重采样
        // 2. 在测试 16 位深度缓存
        // 3. 最后测试最低的 egl 配置
        val configs = arrayOfNulls<EGLConfig>(1)
        // Only one config is requested, so count[0] ends as 0 or 1.
        val count = IntArray(1)
        var success =
            egl.eglChooseConfig(display, samplesAttrs, configs, 1, count) && count[0] > 0

        // Each fallback runs only when the previous eglChooseConfig call fails or matches no config.
        if (!success) {
            success = egl.eglChooseConfig(display, normalAttrs, configs, 1, count) && count[0] > 0
        }

        if (!success) {
            // The result of this last attempt is not kept. count alone decides the return value.
            egl.eglChooseConfig(display, defaultAttrs, configs, 1, count)
        }

        // Null when the last call made matched no config.
        return if (count[0] == 0) null else configs[0]
    }
}
