/*
 * Binds each path to a thumbnail cell: GlideUtils loads it as a local file, the divider is hidden,
 * and a tap hands the cell's position to the listener given at construction.
 */
package com.altetra.modelmodule.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.AdapterModelEditPagePreviewImageBinding
import top.quanotra.mkbaselib.utils.image.GlideUtils

/**
 * Thumbnail strip under the preview gallery; tapping a thumbnail selects that photo.
 */
class ThumbnailAdapter(private val listener: ThumbnailSelectListener) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterModelEditPagePreviewImageBinding>>(R.layout.adapter_model_edit_page_preview_image) {

    override fun convert(holder: BaseDataBindingHolder<AdapterModelEditPagePreviewImageBinding>, item: String) {
        val mBinding = holder.dataBinding ?: return
        GlideUtils.loadLocalFileImage(item, mBinding.acivPreview)
        // Set on every bind, so no recycled cell shows a divider.
        mBinding.viewDivider.visibility = View.GONE
        // Position is read at tap time; the listener decides what selecting means.
        mBinding.sllRoot.setOnClickListener { listener.onThumbnailChanged(holder.absoluteAdapterPosition) }
    }

    interface ThumbnailSelectListener {
        fun onThumbnailChanged(position: Int)
    }
}
