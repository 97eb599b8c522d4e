/*
 * Shows a centred, non-cancelable dialog that confirms a redemption, using text filled from a
 * RedeemBean. show() writes the day count and formatted expiry date into the lazily inflated
 * binding, wires the OK button to dismiss(), and then displays the dialog built around that
 * binding's root view.
 */
package com.altetra.usermodule.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.network.bean.RedeemBean
import com.altetra.usermodule.R
import com.altetra.usermodule.databinding.DialogUserRedeemSuccessBinding
import top.quanotra.mkbaselib.base.ktx.safeRun
import top.quanotra.mkbaselib.base.widget.dialog.BaseDialog
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

class RedeemSuccessDialog(private val mContext: Context, private val data: RedeemBean) {
    /**
     * Building the dialog reads mBinding.root, so the layout is inflated at that point if it has
     * not been already. setCancelable(false) leaves the OK button wired in show() as the close
     * path set up here.
     */
    private val mDialog: BaseDialog by lazy {
        BaseDialog.Builder(mContext)
            .setAnimStyle(BaseDialog.AnimStyle.IOS)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setContentView(mBinding.root)
            .create()
    }
    private val mBinding by lazy {
        DataBindingUtil.inflate<DialogUserRedeemSuccessBinding>(
            LayoutInflater.from(mContext),
            R.layout.dialog_user_redeem_success,
            null,
            false
        )
    }


    fun show() {
        mBinding.actvPremiumDayInfo.text =
            mContext.getString(R.string.m_user_g_you_ve_redeemed_the_day, data.exchangeDays)
        // The expiry value is passed to createTimeByLocale with the pattern "MMM dd, yyyy" and the
        // locale from MKMultiLanguageHelper, and the result fills the string resource.
        mBinding.actvPremiumExpireOn.text = mContext.getString(
            R.string.m_user_g_premium_expires_on, data.expiredTime.createTimeByLocale(
                "MMM dd, yyyy",
                MKMultiLanguageHelper.getInstance().getLanguageLocale()
            )
        )
        mBinding.actvActionOk.setOnClickListener {
            dismiss()
        }
        safeRun {
            mDialog.show()
        }
    }

    fun dismiss(){
        safeRun {
            mDialog.dismiss()
        }
    }
}
