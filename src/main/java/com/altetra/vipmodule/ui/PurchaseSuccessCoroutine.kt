/*
 * Runs after a successful purchase. It marks the selected card as purchased and posts two bus
 * events, then waits 300 ms. Next it refreshes that card, either right away on the UI thread or,
 * for a plan change (exSub), only after the user confirms a hint dialog. The returned Job clears
 * the purchased flag two seconds later.
 */
package com.altetra.vipmodule.ui

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.GsonUtils

internal class PurchaseSuccessCoroutine(
    private val activity: GetProActivity,
    private val success: PaySdk.PaySuccess
) {
    suspend fun run(): Job {
        activity.cards[activity.cardIndex].isPurchaseOk = true
        Log.i(activity.TAG, "onSuccess: 当前item:${GsonUtils.toJson(activity.cards[activity.cardIndex])}")
        // 隐藏 paying 窗口
        LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_DISMISS_DIALOG", Boolean::class.java).post(true)
        LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java).post(true)

        // run is a suspend function because of this delay, so it must be called from a coroutine.
        // The card refresh waits until the delay ends.
        delay(300)

        if (success.exSub) {
            val dialog = CommonHintDialog(
                activity.mContext
            )
            dialog.show(activity.mContext.getString(R.string.change_sub_plan_title),
                activity.mContext.getString(R.string.change_sub_plan_content),
                confirmText = activity.mContext.getString(R.string.ok),
                actionConfirm = {
                    activity.runOnUiThread {
                        notifyCardItemChanged(activity)
                    }
                })
        } else activity.runOnUiThread { notifyCardItemChangedOnUi(activity) }

        // 延迟两秒后重置购买成功标记
        return activity.uiScope.launch {
            delay(2000);
            // cardIndex is read again after the delay, so the flag is cleared on whichever card is
            // selected at that moment.
            activity.cards[activity.cardIndex].isPurchaseOk = false
        }
    }

    companion object {

        private fun notifyCardItemChanged(activity: GetProActivity) {
            activity.cardAdapter.notifyItemChanged(activity.cardIndex)
        }

        private fun notifyCardItemChangedOnUi(activity: GetProActivity) {
            activity.cardAdapter.notifyItemChanged(activity.cardIndex)
        }
    }
}
