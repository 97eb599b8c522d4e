package com.belnovik.libcore.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.bean.CardInfo
import com.belnovik.libcore.helper.RouterModuleUser
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.helper.pay.bean.GooglePayParamSub
import com.belnovik.libcore.helper.pay.util.GooglePayEventUtil
import com.belnovik.libcore.helper.pay.util.GooglePayFailedCodeParserUtil
import com.jalsalix.commonui.databinding.CommonDialogUpgradeVipActBinding

/**
 * Upgrade popup: shows the goods cards it is given and buys the selected one through PaySdk.
 * The purchase counts only when the billing path reports success; the VIP state itself then comes
 * from the server (EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING).
 * subOpenDirectly starts paying the first card as soon as the dialog shows.
 */
class ModelUploadDialog(
    private val context: Activity,
    private val cardInfos: List<CardInfo>,
    private val source: String?,
    private val title: String,
    private val message: String,
    videoPath: String? = null,
    subscriptionFree: Boolean = false,
    private val subOpenDirectly: Boolean = false,
    listAll: Int = 0,
    private val purchaseScenes: String? = null,
    isPreview: Boolean = false
) {
    private val mDialog by lazy { Dialog(context, R.style.TransparentDialog) }

    private val mBinding by lazy {
        DataBindingUtil.inflate<CommonDialogUpgradeVipActBinding>(
            LayoutInflater.from(context), com.jalsalix.commonui.R.layout.common_dialog_upgrade_vip_act, null, false
        )
    }

    private val paySdk by lazy { PaySdk() }

    private var selected = 0

    private var onDismiss: () -> Unit = {}

    fun setOnDismissListener(action: () -> Unit): ModelUploadDialog {
        onDismiss = action
        return this
    }

    fun show() {
        mBinding.tvTitle.text = title
        mBinding.tvContent.text = message
        mBinding.rvCards.layoutManager = LinearLayoutManager(context)
        mBinding.rvCards.adapter = object : BaseQuickAdapter<CardInfo, BaseViewHolder>(android.R.layout.simple_list_item_single_choice, cardInfos.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: CardInfo) {
                val name = context.getString(if (item.cardType == 2) R.string.get_pro_monthly_membership_title else R.string.get_pro_annual_membership_title)
                holder.setText(android.R.id.text1, "$name  " + if (item.price.isEmpty()) "…" else "${item.currency} ${item.price}")
                (holder.itemView as? android.widget.Checkable)?.isChecked = holder.layoutPosition == selected
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                selected = position
                adapter.notifyDataSetChanged()
            }
        }
        mBinding.tvClose.setOnClickListener { mDialog.dismiss() }
        mBinding.tvBuy.setOnClickListener { pay() }
        mDialog.setContentView(mBinding.root)
        mDialog.setOnDismissListener {
            paySdk.onDestroy()
            onDismiss()
        }
        mDialog.show()
        if (subOpenDirectly) pay()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    private fun pay() {
        val card = cardInfos.getOrNull(selected) ?: return
        val sourcePage = purchaseScenes ?: source ?: ""
        // 游客先注册
        if (UserInfoHelper.isGuestUser()) {
            RouterModuleUser.naviToUserRegisterActivity(context, sourcePage)
            return
        }
        // 没有商品id的卡片不能购买（loading 标记的是预选的卡片）
        if (card.productId.isEmpty()) return
        val payParam = GooglePayParamSub().apply {
            payType = card.cardType
            productId = card.productId
            offerId = card.offerId
            this.sourcePage = sourcePage
        }
        paySdk.pay(payParam, object : PaySdk.OnPayListener {
            override fun onSuccess(paySuccess: PaySdk.PaySuccess) {
                GooglePayEventUtil.paySuccessEvent(paySuccess)
                LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java).post(true)
                mDialog.dismiss()
            }

            override fun onFailed(code: Int, msg: String, payFailed: PaySdk.PayFailed) {
                GooglePayFailedCodeParserUtil.parser(payFailed)
                GooglePayEventUtil.payFailedEvent(payFailed)
            }
        })
    }
}
