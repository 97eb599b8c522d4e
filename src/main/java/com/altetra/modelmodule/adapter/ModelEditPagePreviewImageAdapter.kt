/*
 * Shows local image paths as preview thumbnails and reports the tapped row's position to the
 * listener given at construction. Each tap passes a 500 ms global debounce and then locks that row
 * for 1.5 seconds. Only the last row hides its divider.
 */
package com.altetra.modelmodule.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.AdapterModelEditPagePreviewImageBinding
import top.quanotra.mkbaselib.utils.image.GlideUtils
import com.blankj.utilcode.util.ClickUtils

class ModelEditPagePreviewImageAdapter(private val listener: OnImageItemClickListener) :
    BaseQuickAdapter<String, BaseDataBindingHolder<AdapterModelEditPagePreviewImageBinding>>(R.layout.adapter_model_edit_page_preview_image) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterModelEditPagePreviewImageBinding>,
        item: String
    ) {
        val mBinding = holder.dataBinding ?: return
        GlideUtils.loadLocalFileImage(item, mBinding.acivPreview)
        // Global debouncing blocks taps on every view that uses it for 500 ms, while the lock
        // inside lasts longer and covers only this row.
        ClickUtils.applyGlobalDebouncing(mBinding.sllRoot, 500L) {
            // 点击后 1.5 秒内禁止再次点击
            mBinding.sllRoot.isEnabled = false
            mBinding.sllRoot.isClickable = false
            mBinding.sllRoot.postDelayed({
                mBinding.sllRoot.isEnabled = true
                mBinding.sllRoot.isClickable = true
            }, 1500L)
            // Position is read when the tap happens, not when the row was bound.
            listener.click(holder.absoluteAdapterPosition)
        }
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        mBinding.viewDivider.visibility = if (holder.absoluteAdapterPosition == itemCount - 1) (View.GONE) else (View.VISIBLE)
    }

    interface OnImageItemClickListener {
        fun click(position: Int)
    }
}
