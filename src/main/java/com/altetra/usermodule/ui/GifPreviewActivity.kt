/*
 * Shows one drawable GIF resource full screen and closes when tapped. Callers start it through
 * jump, which puts the resource id into the intent extras under KEY, and gifRes reads it back
 * lazily. Once the layout is inflated, a non-positive id finishes the activity at once. Otherwise
 * a Coil loader with a version-dependent GIF decoder renders the image into the binding's view.
 */
package com.altetra.usermodule.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load

import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ActivityGifPreviewBinding

class GifPreviewActivity :
        KiriBaseBindingCompactActivity<ActivityGifPreviewBinding>() {
    companion object {
        private const val KEY = "gifRes"

        fun jump(context: Context, gifRes: Int) {
            val intent = Intent(context, GifPreviewActivity::class.java).apply {
                val b = Bundle()
                b.putInt(KEY, gifRes)
                this.putExtras(b)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Read on first access. Missing extras give -1, which the check in initViewAfterInflateLayout
     * rejects.
     */
    private val gifRes by lazy { intent.extras?.getInt(KEY) ?: -1 }

    override val enableMultiLayoutStatus: Boolean = false

    override val enableFullScreenMode: Boolean = true

    override val layoutResourceId: Int = R.layout.activity_gif_preview

    override fun initToolbar() = Unit

    override fun initDataAfterInflateLayout() = Unit

    override fun initViewAfterInflateLayout() {
        // check gif res availability
        if (gifRes <= 0) {
            finishCurrentActivity()
            return
        }
        // initialize gif image with coil
        val imageLoader = ImageLoader.Builder(this)
                .components {
                    // On API 28 and above, the platform ImageDecoder-backed factory decodes the
                    // animation. Older versions fall back to Coil's GifDecoder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        // The custom loader is passed explicitly so the decoder chosen above handles this
        // resource.
        mBinding.acivGifPreview.load(gifRes, imageLoader)
        // click anywhere to dismiss current page
        mBinding.acivGifPreview.setOnClickListener { finishCurrentActivity() }
    }


}
