/*
 * Shows the result of a payment. The success flag, VIP type and price are read lazily from intent
 * extras through the companion readers. Together they choose the toolbar title, result icon and
 * headline, and whether the price or the failure layout is shown. The finish button closes the
 * screen. Because the reads are lazy, the intent must already hold these extras before the toolbar
 * and views are set up.
 */
package com.altetra.vipmodule.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.altetra.vipmodule.R
import com.altetra.vipmodule.vm.PayResultViewModel
import com.altetra.vipmodule.databinding.ActivityPayResultBinding
import com.belnovik.libcore.R as LibR

@Route(path = "/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PAYMENT_RESULT_ACTIVITY")
class PayResultActivity :
    KiriBaseMvvmActivity<PayResultViewModel, ActivityPayResultBinding>() {

    /**
     * Read only once. If the extra is missing, this is false and the screen shows the failed
     * state.
     */
    val isSuccess by lazy { readSuccessFlag(this) }
    val vipType by lazy { readVipType(this) }
    val price by lazy { readPrice(this) }

    override val enableMultiLayoutStatus = false

    override val layoutResourceId = R.layout.activity_pay_result

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar,
            if (isSuccess) getString(LibR.string.payment_successful_title) else getString(LibR.string.payment_failed_title)
        )
    }

    override fun initDataAfterPrepareLayoutView() {
    }

    override fun initViewAfterPrepareLayoutView() {
        if (isSuccess) {
            if (vipType == "productYearSub") {
            } else if (vipType == "productMonthSub") {
            } else {

            }
        }

        mBinding.ivResult.setImageResource(if (isSuccess) LibR.mipmap.ic_premium_payment_successful else LibR.mipmap.icon_payment_failed)
        mBinding.btnFinish.setOnClickListener {
            this.finishCurrentActivity()
        }
        mBinding.tvResultTitle.text = getString(if (isSuccess) LibR.string.payment_successful_title else LibR.string.payment_failed_title)

        // Each outcome shows exactly one of the price text and the failure layout, and hides the
        // other.
        if (isSuccess) {
            mBinding.layoutFailed.visibility = View.GONE
            mBinding.tvPrice.visibility = View.VISIBLE
            mBinding.tvPrice.text = price
        } else {
            mBinding.layoutFailed.visibility = View.VISIBLE
            mBinding.tvPrice.visibility = View.GONE
        }
    }

    companion object {
        fun readSuccessFlag(activity: PayResultActivity): Boolean {
            return activity.intent.getBooleanExtra("KEY_PAY_RESULT_IS_SUCCESS", false)
        }

        fun readVipType(activity: PayResultActivity): String {
            return activity.intent.getStringExtra("KEY_PAY_RESULT_VIP_TYPE").orEmpty()
        }

        /**
         * A missing extra becomes an empty string instead of null, so the price text is simply
         * blank.
         */
        fun readPrice(activity: PayResultActivity): String {
            return activity.intent.getStringExtra("KEY_PAY_RESULT_PRICE").orEmpty()
        }
    }

}
