/*
 * Binds each ProFeatureInfo row to its icon drawable resource and its name text, with no click
 * handling.
 */
package com.altetra.vipmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.altetra.vipmodule.R
import com.altetra.vipmodule.databinding.AdapterProFeaturesBinding

class AdapterProFeatures :
    BaseQuickAdapter<ProFeatureInfo, BaseDataBindingHolder<AdapterProFeaturesBinding>>(
        R.layout.adapter_pro_features
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<AdapterProFeaturesBinding>,
        item: ProFeatureInfo
    ) {
        // A holder without a data binding is skipped and keeps its old content.
        val mBinding = holder.dataBinding ?: return

        mBinding.ivIcon.setImageResource(item.icon)
        mBinding.tvName.text = item.name
    }
}
