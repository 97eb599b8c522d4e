/*
 * Binds each domain config into a row showing a display name and its App, Web and Doc URLs. A
 * non-clickable checkbox marks the one row whose position equals selectPosition. Tapping a row
 * stores its position there, and the setter then redraws every row.
 */
package top.quanotra.dynamicdomainsupport.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import top.quanotra.dynamicdomainsupport.R
import top.quanotra.dynamicdomainsupport.bean.DomainConfigBean
import top.quanotra.dynamicdomainsupport.databinding.ItemDomainSupportBinding
import com.blankj.utilcode.util.StringUtils

/**
 * 域名选择 Adapter
 */
class DomainAdapter(
    list: MutableList<DomainConfigBean> = mutableListOf()
) : BaseQuickAdapter<DomainConfigBean, BaseDataBindingHolder<ItemDomainSupportBinding>>(
    R.layout.item_domain_support,
    list
) {
    var selectPosition =0
        set(value) {
            field = value
            // A full refresh is needed because the previously checked row must also rebind to
            // clear its check.
            notifyDataSetChanged()
        }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDomainSupportBinding>,
        item: DomainConfigBean
    ) {
        val mBinding = holder.dataBinding ?: return
        mBinding.apply {
            // Falls back to the raw domain when domainName is null or has no characters.
            actvDomainName.text = if (StringUtils.isEmpty(item.domainName)) {
                item.domain
            } else {
                item.domainName
            }
            actvDomainDetails.text = "\nApp:${item.appUrl}" +
                    "\nWeb:${item.webUrl}" +
                    "\nDoc:${item.docUrl}"
            // The box only shows state, so all selection goes through the row click and
            // selectPosition.
            cbUsing.isClickable = false
            cbUsing.isChecked = holder.adapterPosition == selectPosition
            // The position is read when the click happens, not when the row is bound, so the
            // stored index matches where the row sits at that moment.
            root.setOnClickListener {
                // setter refreshes the list
                selectPosition = holder.adapterPosition
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

}
