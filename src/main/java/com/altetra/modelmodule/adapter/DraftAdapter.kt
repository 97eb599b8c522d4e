/*
 * Keeps a selection set beside the draft list. convert draws each cell from selectMode and that
 * set, and it wires the cell's handlers. The public mode and selection methods change the set and
 * rebind rows. Every change except exitSelectMode reports the new size to the count listener, and
 * a listener that is not set drops its event.
 */
package com.altetra.modelmodule.adapter

import android.graphics.Typeface
import coil.load
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.helper.intf.CountBaseQuickAdapter
import com.altetra.modelmodule.R
import com.altetra.modelmodule.bean.DraftItem
import com.altetra.modelmodule.databinding.AdapterModelDraftBinding
import java.io.File
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

/**
 * Grid of every draft kind. Outside select mode a tap opens the draft, a long press starts select
 * mode and the details icon opens the operate menu; in select mode taps toggle the item.
 */
class DraftAdapter : CountBaseQuickAdapter<DraftItem, BaseDataBindingHolder<AdapterModelDraftBinding>>(
    R.layout.adapter_model_draft) {

    /**
     * Derived from selected; writes are ignored, so the count always matches the set.
     */
    override var currentSelectedCount: Int
        get() = selected.size
        set(_) {}

    /**
     * DraftItem does not override equals, so membership is by object identity. getSelectedList
     * filters against data, so it returns only selections still in the list.
     */
    private val selected = LinkedHashSet<DraftItem>()
    private var selectMode = false
    private var countListener: OnCountChangedListener? = null
    private var clickListener: OnItemClickListener? = null
    private var operateListener: OnItemOperateListener? = null

    override fun convert(holder: BaseDataBindingHolder<AdapterModelDraftBinding>, item: DraftItem) {
        val mBinding = holder.dataBinding ?: return
        mBinding.acivModelPreview.load(File(item.coverPath))
        // Unnamed drafts are numbered from the end: with 5 rows, position 0 shows Draft 5 and
        // position 4 shows Draft 1.
        mBinding.actvModelName.text =
            if (item.modelName.isNullOrEmpty()) "Draft ${itemCount - holder.absoluteAdapterPosition}" else item.modelName
        mBinding.actvModelName.typeface = Typeface.DEFAULT_BOLD
        mBinding.actvModelDealTime.text =
            item.createTime.createTimeByLocale("MMM dd, yyyy", MKMultiLanguageHelper.instance.getLanguageLocale())
        mBinding.acivDetailsAction.setImageResource(
            if (!selectMode) R.mipmap.ic_details
            else if (item in selected) R.mipmap.ic_selector_select else R.mipmap.ic_selector_unselect
        )
        // Position is read at tap time, so a row moved since binding reports where it is now.
        mBinding.root.setOnClickListener {
            if (selectMode) toggle(item, holder.absoluteAdapterPosition) else clickListener?.onItemClick(item)
        }
        mBinding.acivDetailsAction.setOnClickListener {
            if (selectMode) toggle(item, holder.absoluteAdapterPosition)
            else operateListener?.onOperate(holder.absoluteAdapterPosition, item)
        }
        // Returning true consumes the long press, so no click follows; in select mode the press is
        // consumed and does nothing.
        mBinding.root.setOnLongClickListener {
            if (!selectMode) clickListener?.onItemSelected(holder.absoluteAdapterPosition)
            true
        }
    }

    private fun toggle(item: DraftItem, position: Int) {
        // remove returns false when the item was absent, so one statement flips membership either
        // way.
        if (!selected.remove(item)) selected.add(item)
        notifyItemChanged(position)
        countListener?.onCountChanged(selected.size)
    }

    /** Starts select mode with the item at pressedIndex selected (none when it is -1). */
    fun enterSelectMode(pressedIndex: Int = -1) {
        selectMode = true
        selected.clear()
        // getOrNull turns -1 or any out-of-range index into no selection instead of an exception.
        data.getOrNull(pressedIndex)?.let { selected.add(it) }
        countListener?.onCountChanged(selected.size)
        notifyDataSetChanged()
    }

    fun exitSelectMode() {
        // Unlike the other mode and selection changes, this does not call the count listener.
        selectMode = false
        selected.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // addAll skips items already chosen; items left from an earlier list stay, so the count
        // can exceed the data size.
        selected.addAll(data)
        countListener?.onCountChanged(selected.size)
        notifyDataSetChanged()
    }

    fun unselectAll() {
        selected.clear()
        countListener?.onCountChanged(0)
        notifyDataSetChanged()
    }

    /** Selected items that are still in the list, in list order. */
    fun getSelectedList(): List<DraftItem> = data.filter { it in selected }

    fun setOnCountChangedListener(listener: OnCountChangedListener) {
        countListener = listener
    }

    /**
     * A long press only calls onItemSelected; select mode starts only when the listener calls
     * enterSelectMode.
     */
    fun setOnDraftClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        operateListener = listener
    }

    interface OnCountChangedListener {
        fun onCountChanged(count: Int)
    }

    interface OnItemClickListener {
        /** A long press at position asks to start select mode. */
        fun onItemSelected(position: Int)
        fun onItemClick(data: DraftItem)
    }

    interface OnItemOperateListener {
        fun onOperate(position: Int, dataItem: DraftItem)
    }
}
