/*
 * Shows the upload file formats as a list in which exactly one row is highlighted as selected.
 * Tapping another row moves the highlight and reports the new position to the listener. The
 * selection lives only in currentSelectedIndex, which convert reads on every bind to choose the
 * background. setSelect replaces it from outside and redraws every row.
 */
package com.altetra.modelmodule.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.bean.UploadFileFormat
import com.altetra.modelmodule.R
import com.altetra.modelmodule.databinding.ItemFileFormatBinding

class FileFormatAdapter(private val mListener: TagClickedListener) :
    BaseQuickAdapter<UploadFileFormat, BaseDataBindingHolder<ItemFileFormatBinding>>(R.layout.item_file_format) {


    /**
     * Starts at 0, so the first row shows as selected before any tap or setSelect call.
     */
    private var currentSelectedIndex = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemFileFormatBinding>,
        item: UploadFileFormat
    ) {
        val mBinding = holder.dataBinding ?: return
        if (currentSelectedIndex == holder.adapterPosition) {
            holder.dataBinding!!.clRoot.setBackgroundResource(R.drawable.style_upload_page_file_format_item_bg_selected)
        } else {
            holder.dataBinding!!.clRoot.setBackgroundResource(R.drawable.style_upload_page_file_format_item_bg_normal)
        }
        mBinding.clRoot.setOnClickListener {
            // Tapping the row that is already selected changes nothing and sends no callback.
            if (holder.adapterPosition == currentSelectedIndex) {
                return@setOnClickListener
            }
            val oldPosition = currentSelectedIndex
            currentSelectedIndex = holder.adapterPosition
            // Both the old and the new rows are rebound, so the old one loses its highlight and
            // the new one gains it.
            notifyItemChanged(oldPosition)
            notifyItemChanged(currentSelectedIndex)
            mListener.clicked(holder.adapterPosition)
        }
        mBinding.actvContent.text = item.name
        // Shown only while more than four rows follow from this position onward. With 10 items,
        // positions 0 to 5 show it and positions 6 to 9 hide it.
        mBinding.viewFake.isVisible = itemCount - holder.adapterPosition > 4
    }

    fun getSelectIndex() = currentSelectedIndex

    fun setSelect(selectIndex: Int) {
        currentSelectedIndex = selectIndex
        notifyDataSetChanged()
    }

    interface TagClickedListener {
        fun clicked(position: Int)
    }
}
