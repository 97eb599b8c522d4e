package com.belnovik.libcore.glide

import android.content.Context
import c2.b_2
import e2.j
import m2.q
import u1.c
import v2.i

/**
 * Glide configuration module
 */
@c
class AlteTraGlideModule : t2.a_2() {

    companion object {
        /**
         * Used for both width and height, so decoded images are capped at 2048 by 2048 pixels.
         */
        const val maxImageSize = 2048 // 最大图片尺寸限制
    }

    override fun a(context: Context, builder: com.bumptech.glide.c) {
        // 设置默认请求选项
        val requestOptions = i()
            .q()
            // 设置首选格式为RGB_565以减少内存使用
            .D(b_2.PREFER_RGB_565)
            // 设置最大尺寸，防止OOM
            .y0(maxImageSize, maxImageSize)
            .v(q.b)
            .r(j.e)

        builder.h(requestOptions)
    }

    override fun b(context: Context, glide: com.bumptech.glide.b_2, registry: com.bumptech.glide.j) {
        // 可以在这里注册自定义组件
    }

    override fun c(): Boolean {
        return false
    }
}
