/*
 * Shows a one-year-anniversary sale dialog only while the current time is inside the window held
 * by ActivityTimeHelper.keyTime. show() first checks that window. It then picks one of four image
 * and tracking-name variants by how much time remains. Next it checks a SafeSPUtils flag keyed by
 * app version code, variant and user id, and skips the dialog if that flag is already set.
 * Otherwise it sets the flag and shows the dialog. Tapping the image opens the upgrade screen with
 * the chosen event source.
 */
package com.altetra.vipmodule.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.helper.ActivityTimeHelper
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.util.SafeSPUtils
import com.altetra.vipmodule.R
import com.altetra.vipmodule.databinding.DialogOneYearAnniversarySaleBindingImpl
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import com.blankj.utilcode.util.AppUtils

class OneYearAnniversarySaleDialog(private val mContext: Context) {

    /**
     * 布局Binding
     */
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogOneYearAnniversarySaleBindingImpl>(
            LayoutInflater.from(mContext),
            R.layout.dialog_one_year_anniversary_sale,
            null,
            false
        )
    }

    /**
     * 弹窗
     */
    private val mDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }

    fun show() {
        val now = System.currentTimeMillis()
        // A missing window start reads as -1 and aborts the show. The method also returns when the
        // sale has not started yet.
        val start = ActivityTimeHelper.keyTime?.startTimestamp ?: -1L
        if (now < start || start == -1L) return
        // With no end timestamp, or once the end has passed, nothing is shown.
        val end = ActivityTimeHelper.keyTime?.endTimestamp ?: -1L
        if (end == -1L || now > end) return
        val diff = end - now
        var eventSource = "OneYearAnniversaryNormalDialog"
        val action: String
        // The thresholds are inclusive. With exactly 86,400,000 ms (24 hours) left, the last-day
        // variant is used. With 30 hours left, the two-day variant is used. With more than
        // 259,200,000 ms left, the normal variant is used.
        if (diff <= 24 * 60 * 60 * 1000) {
            // 小于24小时
            mBinding.iv.setImageResource(R.mipmap.one_year_anniversary_sale_last_1_days_dialog)
            action = "one_year_anniversary_sale_last_day_dialog"
            eventSource = "OneYearAnniversaryLastDayDialog"
        } else if (diff <= 2 * 24 * 60 * 60 * 1000) {
            // 小于2天
            mBinding.iv.setImageResource(R.mipmap.one_year_anniversary_sale_last_2_days_dialog)
            action = "one_year_anniversary_sale_last_2_days_dialog"
            eventSource = "OneYearAnniversaryLast2DaysDialog"
        } else if (diff <= 3 * 24 * 60 * 60 * 1000) {
            // 大于2天
            mBinding.iv.setImageResource(R.mipmap.one_year_anniversary_sale_last_3_days_dialog)
            action = "one_year_anniversary_sale_last_3_days_dialog"
            eventSource = "OneYearAnniversaryLast3DaysDialog"
        } else {
            // 大于3天
            mBinding.iv.setImageResource(R.mipmap.one_year_anniversary_sale_dialog)
            action = "one_year_anniversary_sale_dialog"
            eventSource = "OneYearAnniversaryNormalDialog"
        }
        // The key looks like "<versionCode>_one_year_anniversary_sale_dialog_<userId>". Because
        // the variant is part of the key, moving into a closer variant, or a new app version,
        // gives a fresh key.
        if (SafeSPUtils.getBoolean(
                "${AppUtils.getAppVersionCode()}_${action}_${
                    UserInfoHelper.userInfo.id
                }",
                false
            )
        ) return
        // The flag is written before the dialog appears, so the variant counts as shown even if it
        // is closed at once.
        SafeSPUtils.putValue(
            "${AppUtils.getAppVersionCode()}_${action}_${
                UserInfoHelper.userInfo.id
            }", true
        )
        // The cast requires the constructor Context to be an Activity; any other Context throws
        // ClassCastException here.
        ImmersionBar.with(mContext as Activity, mDialog)
            .navigationBarWithKitkatEnable(false)
            .keyboardEnable(true)
            .init()
        mDialog.setAutoLayout(false)
        // The eventSource chosen above is passed as the source for the upgrade screen.
        mBinding.iv.setOnClickListener {
            RouterModuleVip.naviToUpgradePremiumActivity(mContext, eventSource)
            mDialog.dismiss()
        }
        mBinding.btnClose.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }
}
