/*
 * Binds one invite-history record to each list row, showing the invited email, a formatted
 * creation time and a status label. The label's text and its color both depend on the record's
 * status. Paging comes from the library's load-more module.
 */
package com.altetra.usermodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belnovik.libcore.base.ext.createTime
import com.belnovik.libcore.network.bean.InviteHistoryInfo
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.ItemUserInviteHistoryBinding

class UserInviteHistoryAdapter :
    BaseQuickAdapter<InviteHistoryInfo, BaseDataBindingHolder<ItemUserInviteHistoryBinding>>(
        R.layout.item_user_invite_history
    ), LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemUserInviteHistoryBinding>,
        item: InviteHistoryInfo
    ) {
        // 拿到binding变量
        val mBinding = holder.dataBinding ?: return
        mBinding.actvUserEmail.text = item.inviteEmail
        mBinding.actvTime.text = item.createTime.createTime()
        // Status 2 selects the completed text; any other value, including unexpected ones, shows
        // the not-logged-in text.
        mBinding.actvStatus.text =
            if (item.status == 2)
                mBinding.actvStatus.context.getString(R.string.common_completed)
            else mBinding.actvStatus.context.getString(R.string.m_user_g_invite_history_title_has_not_logged_in)

        // This color test repeats the status check above, so the two must change together or the
        // text and color will disagree.
        mBinding.actvStatus.setTextColor(
            if (item.status == 2)
                context.getColor(R.color.color_user_invite_history_compelete)
            else
                context.getColor(R.color.color_error_or_hint)
        )
    }
}
