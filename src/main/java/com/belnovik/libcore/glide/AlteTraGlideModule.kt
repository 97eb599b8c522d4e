/*
 * Configures Glide's default request options: no hardware bitmaps, RGB_565 preference, a
 * maxImageSize bound with AT_MOST downsampling, and automatic disk caching.
 */
package com.belnovik.libcore.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

/**
 * Glide configuration module
 */
@GlideModule
class AlteTraGlideModule : AppGlideModule() {

    companion object {
        /**
         * With AT_MOST downsampling, a 4000x3000 source is decoded at 2000x1500, within this
         * bound.
         */
        const val maxImageSize = 2048 // 最大图片尺寸限制
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置默认请求选项
        val requestOptions = RequestOptions()
            .disallowHardwareConfig()
            // 设置首选格式为RGB_565以减少内存使用
            .format(DecodeFormat.PREFER_RGB_565)
            // 设置最大尺寸，防止OOM
            .override(maxImageSize, maxImageSize)
            .downsample(DownsampleStrategy.AT_MOST)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        // These act as defaults, so individual requests can still override any of them.
        builder.setDefaultRequestOptions(requestOptions)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 可以在这里注册自定义组件
    }

    override fun isManifestParsingEnabled(): Boolean {
        // Returning false stops Glide from reading modules declared in the manifest, leaving this
        // annotated module alone.
        return false
    }
}
