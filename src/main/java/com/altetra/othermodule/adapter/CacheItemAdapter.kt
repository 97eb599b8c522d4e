/*
 * Shows cached models in a list where each row loads a preview bitmap from a local file path and
 * shows a name, a formatted size and a locale date, with a selection mark that toggles on tap.
 * Selection is stored in each CacheItemBean's isSelected flag. selectCount is a separate tally
 * that the toggle, select-all, unselect-all and delete methods keep in step with those flags, and
 * each of them pushes the new count to the DataItemChangedListener. getSelectedItems and
 * deleteAllSelected read the flags, not the counter.
 */
package com.altetra.othermodule.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.altetra.othermodule.R
import com.altetra.othermodule.bean.CacheItemBean
import com.altetra.othermodule.databinding.AdapterCacheItemBinding
import java.io.File
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.ConvertUtils

/**
 * 缓存列表适配器
 * @property dataItemChangedListener DataItemChangedListener
 * @constructor
 */
class CacheItemAdapter(
    private val dataItemChangedListener: DataItemChangedListener
) : BaseQuickAdapter<CacheItemBean, BaseDataBindingHolder<AdapterCacheItemBinding>>(
    R.layout.adapter_cache_item,
    null
) {
    /**
     * Counter that each row toggle adjusts by one and the bulk methods set outright; it is never
     * derived from the isSelected flags, so only these methods keep the two in agreement.
     */
    var selectCount = 0

    override fun convert(
        holder: BaseDataBindingHolder<AdapterCacheItemBinding>,
        item: CacheItemBean
    ) {
        holder.dataBinding?.run {
            Glide.with(context)
                .asBitmap()
                .load(File(item.cacheItemUrl))
                .dontAnimate()
                .into(acivModelPreview)

            // 名称为空时显示默认名称加序号
            actvCacheName.text = item.cacheName.let {
                // Untitled rows are numbered from the end of the list: with 5 items, the row at
                // position 0 gets 5 and the row at position 4 gets 1. The number follows the
                // untitled_name string and a space.
                if (it.isEmpty()) {
                    context.getString(R.string.untitled_name) + " " + (itemCount - holder.absoluteAdapterPosition)
                } else {
                    return@let it
                }
            }
            // ConvertUtils picks a fitting size unit for the byte count and formats it with two
            // decimals.
            actvCacheSize.text = ConvertUtils.byte2FitMemorySize(item.cacheSize, 2)
            acivDetailsAction.visibility = View.VISIBLE
            // The icon is set from the bean on every bind because holders are recycled and could
            // still show another row's state.
            changeSelectedStatusIcon(acivDetailsAction, item.isSelected)
            // The whole row and the icon both toggle the same item; the listeners capture this
            // bind's item, so they are reattached on each bind.
            root.setOnClickListener {
                changeItemStatus(this, item)
            }
            acivDetailsAction.setOnClickListener {
                changeItemStatus(this, item)
            }
            val date = item.cacheCreateTime.createTimeByLocale(
                "MMM dd, yyyy",
                MKMultiLanguageHelper.instance.languageLocale
            )
            actvCacheCreateTime.text = date
        }
    }

    /**
     * Change selected status icon
     *
     * @param acivDetailsAction
     * @param status
     */
    private fun changeSelectedStatusIcon(acivDetailsAction: AppCompatImageView, status: Boolean) {
        acivDetailsAction.setImageResource(
            if (status) {
                R.mipmap.ic_selector_select
            } else {
                R.mipmap.ic_selector_unselect
            }
        )
    }

    /**
     * Change item status
     *
     * @param mBinding
     * @param item
     */
    private fun changeItemStatus(mBinding: AdapterCacheItemBinding, item: CacheItemBean) {
        // The counter is adjusted before the flag flips, so it reads the old state: an unselected
        // item adds one and a selected item subtracts one.
        if (item.isSelected) {
            selectCount--
        } else {
            selectCount++
        }
        item.reverseSelected()
        // Only this row's icon is redrawn directly, without notifying the adapter.
        changeSelectedStatusIcon(mBinding.acivDetailsAction, item.isSelected)
        dataItemChangedListener.onSelectedChangeListener(selectCount)
    }

    /**
     * 全选
     */
    fun selectAllData() {
        data.forEach {
            it.isSelected = true
        }
        // itemCount serves as the count because every row is now selected.
        selectCount = itemCount
        dataItemChangedListener.onSelectedChangeListener(selectCount)
        // Rebinds every row so that recycled holders pick up the new flags.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 取消全选
     */
    fun unselectAllData() {
        data.forEach {
            it.isSelected = false
        }
        selectCount = 0
        dataItemChangedListener.onSelectedChangeListener(selectCount)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 移除子项
     */
    fun deleteAllSelected(isDeleteAll: Boolean = false) {
        // The count is reset first because either branch leaves no selected rows.
        selectCount = 0
        if (isDeleteAll) {
            // When everything is deleted, setNewInstance swaps in an empty list and the per-item
            // scan is skipped.
            setNewInstance(mutableListOf())
        } else {
            // Selected items are first gathered into a separate list, so remove() never changes
            // data while data is being iterated.
            val dataList = arrayListOf<CacheItemBean>().apply {
                data.forEach {
                    if (it.isSelected) {
                        this.add(it)
                    }
                }
            }
            dataList.forEach {
                remove(it)
            }
        }
        dataItemChangedListener.onSelectedChangeListener(selectCount)
        // Rebinding from 0 also refreshes the untitled numbering, which depends on itemCount and
        // position.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 获取选择的子项
     */
    fun getSelectedItems(): ArrayList<CacheItemBean> {
        // Returns a new list holding the same bean objects, in adapter order, so changes to their
        // fields show in the adapter.
        val list = arrayListOf<CacheItemBean>()
        data.forEach {
            if (it.isSelected) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 数据选中状态变化监听
     *
     */
    interface DataItemChangedListener {
        /**
         * 选中状态改变监听器
         *
         * @param selectedCount 已选中数量
         */
        fun onSelectedChangeListener(selectedCount: Int)
    }
}
