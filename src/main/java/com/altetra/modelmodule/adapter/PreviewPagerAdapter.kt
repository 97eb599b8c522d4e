/*
 * Binds each image path to a page image loaded through Glide. Taps report the page's position to
 * the listener given at construction, and the adapter keeps no page state.
 */
package com.altetra.modelmodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.AdapterImagePreviewPageBinding

/**
 * Large photos of the preview gallery; tapping a photo asks to bring that page to the centre.
 */
class PreviewPagerAdapter(private val listener: PreviewPageListener) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterImagePreviewPageBinding>>(R.layout.adapter_image_preview_page) {

    override fun convert(holder: BaseDataBindingHolder<AdapterImagePreviewPageBinding>, item: String) {
        val mBinding = holder.dataBinding ?: return
        // Read at tap time; it is -1 (NO_POSITION) while the row is being removed.
        mBinding.root.setOnClickListener { listener.onPageChanged(holder.absoluteAdapterPosition) }
        // dontAnimate skips Glide's transition, so recycled pages switch images at once.
        Glide.with(context).load(item).dontAnimate().into(mBinding.aciv43)
    }

    interface PreviewPageListener {
        fun onPageChanged(position: Int)
    }
}
