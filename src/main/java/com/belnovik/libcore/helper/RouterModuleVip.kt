/*
 * Opens the VIP module's payment screens through ARouter, passing each page's inputs as
 * string-keyed extras; the functions keep no state.
 */
package com.belnovik.libcore.helper

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

class RouterModuleVip {
    companion object {

        /**
         * The premium and upgrade pages both read the payment source from KEY_PAY_SOURCE.
         */
        fun naviToPremiumActivity(context: Context, source : String) {
            val router = ARouter.getInstance().build("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PREMIUM_ACTIVITY")
                .withString("KEY_PAY_SOURCE", source)
            router.navigation(context)
        }
        /**
         * openPromoCode defaults to false but is always written, so the extra is present on every
         * call.
         */
        fun naviToProCenterActivity(context: Context, openPromoCode: Boolean = false) {
            val router = ARouter.getInstance().build("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PRO_CENTER_ACTIVITY")
                .withBoolean("KEY_OPEN_PROMOCODE_DIALOG", openPromoCode)
            router.navigation(context)
        }

        fun naviToUpgradePremiumActivity(context: Context, source : String) {
            val router = ARouter.getInstance().build("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_UPGRADE_PREMIUM_ACTIVITY")
                .withString("KEY_PAY_SOURCE", source)
            router.navigation(context)
        }
        /**
         * The price is passed as a String, so the caller does any formatting; no number conversion
         * happens here.
         */
        fun naviToPayResultActivity(context: Context, successResult: Boolean, payVipType: String,price: String) {
            val router = ARouter.getInstance().build("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PAYMENT_RESULT_ACTIVITY")
                .withBoolean("KEY_PAY_RESULT_IS_SUCCESS", successResult)
                .withString("KEY_PAY_RESULT_VIP_TYPE", payVipType)
                .withString("KEY_PAY_RESULT_PRICE", price)
            router.navigation(context)
        }


    }
}
