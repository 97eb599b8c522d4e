/*
 * One card binder serves three list adapters. The base attaches the card's data binding when a
 * holder is created, and convert fills the title, remark and cover from each item and wires a
 * debounced tap to onClick. Each subclass only turns its own one-method listener interface into
 * that function.
 */
package com.altetra.modelmodule.adapter

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.AdapterOfficialRecommendBinding
import com.belnovik.libcore.network.bean.OfficialRecommendModelInfo
import com.belnovik.libcore.util.loadImage

/**
 * Official model cards (cover, name, remark) with paged loading; a tap goes to the page's listener.
 * The three home lists differ only in their listener type.
 */
abstract class OfficialModelBaseAdapter :
    BaseQuickAdapter<OfficialRecommendModelInfo, BaseViewHolder>(
        R.layout.adapter_official_recommend
    ), LoadMoreModule {

    /**
     * Null until a subclass setter runs; taps before then are dropped.
     */
    protected var onClick: ((OfficialRecommendModelInfo) -> Unit)? = null

    /** Model id -> opened before, from the click records. */
    var clickedStates: Map<Int, Boolean> = emptyMap()
        private set

    fun setClickedMap(map: Map<Int, Boolean>) {
        clickedStates = map
    }

    // Bound here rather than by a BaseDataBindingHolder, which cannot hold the (unbound) load-more row.
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding is kept on the view, which is how getBinding in convert finds it, so the
        // return value is not needed.
        DataBindingUtil.bind<AdapterOfficialRecommendBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: OfficialRecommendModelInfo) {
        val mBinding = holder.getBinding<AdapterOfficialRecommendBinding>() ?: return
        mBinding.actvTitle.text = item.name
        mBinding.actvUploadedInfo.text = item.remark
        mBinding.ipvPreview.loadImage(item.coverName)
        // Global debouncing ignores a second tap on any globally debounced view within 1000 ms.
        // Each bind replaces the listener, so the current item is used.
        ClickUtils.applyGlobalDebouncing(mBinding.root, 1000L) {
            onClick?.invoke(item)
        }
    }
}

class ModelAdapter : OfficialModelBaseAdapter() {
    interface ItemClickListener {
        fun onItemClick(itemData: OfficialRecommendModelInfo)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        // Stores a bound reference, so the listener object stays held until it is replaced.
        onClick = listener::onItemClick
    }
}

class OfficialModelAdapter : OfficialModelBaseAdapter() {
    interface OnItemClick {
        fun onItemClick(itemData: OfficialRecommendModelInfo)
    }

    fun setOnItemClickListener(listener: OnItemClick) {
        onClick = listener::onItemClick
    }
}

class OfficialBigMeshAdapter : OfficialModelBaseAdapter() {
    interface OnItemClickListener {
        fun onItemClick(itemData: OfficialRecommendModelInfo)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onClick = listener::onItemClick
    }
}
