/*
 * Shows a grid of photos in two modes. In normal preview mode a tap is forwarded to the listener
 * as an item click. In selection mode a tap toggles the photo's selected flag, shows a mask and
 * check icon, and reports the running count. selectedCount is kept in step with the beans'
 * selected flags by each toggle path. Both mode switches clear every flag and reset the count.
 * getSelectedResult collects the flagged beans, and deleteSelectedResult removes them and returns
 * their paths.
 */
package com.altetra.modelmodule.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.modelmodule.R
import com.altetra.modelmodule.bean.CanSelectedPhotoBean
import com.altetra.modelmodule.databinding.AdapterImageModelPhotoLibraryPreviwBinding

class ImageModelPhotoLibraryPreviewAdapter(private val listener: OnImageItemClickListener) :
    BaseQuickAdapter<CanSelectedPhotoBean, BaseDataBindingHolder<AdapterImageModelPhotoLibraryPreviwBinding>>(
        R.layout.adapter_image_model_photo_library_previw
    ) {

    /**
     * Decides whether a tap toggles selection or is passed on as a plain item click.
     */
    private var isSelectedMode: Boolean = false
    /**
     * Counter updated by every toggle, so reading it does not need a scan of the data.
     */
    private var selectedCount: Int = 0

    override fun convert(
        holder: BaseDataBindingHolder<AdapterImageModelPhotoLibraryPreviwBinding>,
        item: CanSelectedPhotoBean
    ) {
        val mBinding = holder.dataBinding ?: return
        Glide.with(context).asBitmap().skipMemoryCache(false).dontAnimate().load(item.path)
            .into(mBinding.ivPicture)
        mBinding.acivSelectStatus.isVisible = isSelectedMode
        mBinding.viewMask.isVisible = item.selected
        // Resource 0 clears the icon, so an unselected photo in selection mode shows an empty
        // indicator.
        mBinding.acivSelectStatus.setImageResource(if (item.selected) R.drawable.ps_ic_selected else 0)

        mBinding.rslRoot.setOnClickListener {
            if (isSelectedMode) {
                // The count is adjusted from the state before the flip, then the flag is inverted.
                if (item.selected) {
                    selectedCount--
                } else {
                    selectedCount++
                }
                item.selected = !item.selected
                notifyItemChanged(holder.absoluteAdapterPosition)
                listener.selectCountChanged(selectedCount)
                return@setOnClickListener
            }
            listener.onItemClick(it, holder.absoluteAdapterPosition)
        }
        mBinding.rslRoot.setOnLongClickListener {
            if (isSelectedMode) {
                listener.onItemLongClick(it, holder.absoluteAdapterPosition)
            }
            // The long press is always consumed, but it is reported to the listener only in
            // selection mode.
            return@setOnLongClickListener true
        }
    }

    fun getSelectedCount() = selectedCount

    fun changeToNormalPreviewMode() {
        isSelectedMode = false
        data.forEach {
            it.selected = false
        }
        selectedCount = 0
        notifyItemRangeChanged(0, itemCount)
    }

    fun changeToSelectedMode() {
        isSelectedMode = true
        data.forEach {
            it.selected = false
        }
        selectedCount = 0
        notifyItemRangeChanged(0, itemCount)
    }

    fun getSelectedResult(): ArrayList<CanSelectedPhotoBean> {
        val list = arrayListOf<CanSelectedPhotoBean>()
        data.forEach {
            if (it.selected) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Toggles a photo from outside the click handler. The listener receives the new count before
     * the flag is flipped and the row is redrawn.
     */
    fun changeItemStatus(position: Int) {
        val item = getItem(position)
        if (item.selected) {
            selectedCount--
        } else {
            selectedCount++
        }
        listener.selectCountChanged(selectedCount)
        getItem(position).selected = !item.selected
        notifyItemChanged(position)
    }


    fun deleteSelectedResult(checkSelectAllAndDraft: Boolean): ArrayList<String> {
        val result = arrayListOf<String>()
        // Iterates a separate list built by getSelectedResult, so removing beans from data during
        // the loop does not disturb the iteration. Paths are returned in list order.
        getSelectedResult().forEach { it ->
            remove(it)
            result.add(it.path)
        }
        if (checkSelectAllAndDraft) {
            // When the flag is true, the adapter is then emptied completely, including any
            // unselected photos.
            setNewInstance(arrayListOf<CanSelectedPhotoBean>())
        }
        // The selected beans are gone, so the counter restarts at zero.
        selectedCount = 0
        notifyItemRangeChanged(0, itemCount)
        return result
    }

    interface OnImageItemClickListener {
        fun selectCountChanged(selectedCount: Int)
        fun onItemClick(selectedView: View, position: Int)
        fun onItemLongClick(itemView: View, position: Int)
    }
}
