/*
 * Shows one image on a full-screen page. start puts the URL into the launching Intent under
 * "UrlImage", and the lazy url reads it back on first use. initDataAfterInflateLayout then has
 * Glide load it as a bitmap with rounded corners into the bound image view.
 */
package com.belnovik.libcore.imgchoose

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.belnovik.libcore.R
import com.belnovik.libcore.base.KiriBaseBindingCompactActivity
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.belnovik.libcore.databinding.ActivityImagePreviewBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImagePreviewActivity : KiriBaseBindingCompactActivity<ActivityImagePreviewBinding>() {

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, ImagePreviewActivity::class.java)
            intent.putExtra("UrlImage", url)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first access, which happens in initDataAfterInflateLayout, by which point the
     * activity's intent is set.
     */
    private val url: String by lazy {
        readUrlExtra(this)
    }

    override val enableMultiLayoutStatus: Boolean
        get() = false

    override val layoutResourceId: Int
        get() = R.layout.activity_image_preview

    override val enableFullScreenMode: Boolean
        get() = true

    override fun initDataAfterInflateLayout() {
        Glide.with(this)
            .asBitmap()
            .load(url).dontAnimate()
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(SizeUtils.dp2px(8F), 0)))
            .into(mBinding.imageView)
    }

    private fun readUrlExtra(activity: ImagePreviewActivity) =
        activity.intent.getStringExtra("UrlImage") ?: ""

    override fun initViewAfterInflateLayout() {

    }

    override fun initToolbar() {
    }
}
