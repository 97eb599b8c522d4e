/*
 * Shows a row of full images loaded by path with Glide. A tap reports the tapped position to the
 * listener. removeSelectedIndex deletes one image and rebinds all remaining rows.
 */
package com.altetra.modelmodule.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.AdapterImagePreviewPageBinding

class ImagePreviewPageAdapter(private val listener: OnImagePreviewClickListener) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterImagePreviewPageBinding>>(
        R.layout.adapter_image_preview_page
    ) {


    override fun convert(
        holder: BaseDataBindingHolder<AdapterImagePreviewPageBinding>,
        item: String
    ) {
        val mBinding = holder.dataBinding ?: return
        mBinding.root.setOnClickListener {
            listener.clicked(holder.absoluteAdapterPosition)
        }
        // Loads as a bitmap with no transition animation, while still using the memory cache.
        Glide.with(context).asBitmap().skipMemoryCache(false).load(item).dontAnimate()
            .into(mBinding.aciv43)
    }


    /**
     * 删除指定位置的图片，返回被删除图片的路径；
     * 位置无效时返回空字符串。
     */
    fun removeSelectedIndex(selectedIndex: Int) =
        if (selectedIndex in 0 until itemCount) {
            // After the range check, a single-item list only allows index 0, so the sole path is
            // removed and the list becomes empty.
            if (itemCount == 1) {
                val item = getItem(if (selectedIndex == 0) selectedIndex else 0)
                remove(item)
                notifyItemRangeChanged(0, itemCount)
                item
            } else {
                // The path is read before removeAt so it can be returned. For example, removing
                // index 1 of three paths returns the second path and leaves two.
                val path = getItem(selectedIndex)
                removeAt(selectedIndex)
                notifyItemRangeChanged(0, itemCount)
                path
            }
        } else {
            ""
        }


    interface OnImagePreviewClickListener {
        fun clicked(position: Int)
    }
}
