/*
 * Gathers the shared payment constants: error codes with their messages, Google Play channel
 * strings, source page names and pay type codes. The message strings are vars and most of them
 * start empty, so they can be filled in at runtime.
 */
package com.belnovik.libcore.helper.pay.constant

object GooglePayConstant {
    // 初始化连接失败
    val NetworkError = -1
    val ServiceError = -2
    var NetworkErrorStr = ""
    var ServiceErrorStr = ""

    // 领域错误码
    var AlreadyPurchase = 60001
    var AlreadyPurchaseStr = ""

    //后端上报失败
    var purchaseFailed = 60002
    var purchaseFailedStr = "Purchase Failed"

    //subs：订阅，inapp：购买
    sealed class GooglePayType(val payType: String) {
        /**
         * These strings are passed as the product type when querying Google Play, through
         * GooglePayParamBase.googleStorePayType.
         */
        object InAppBuy : GooglePayType("inapp")
        object InAppSubscription : GooglePayType("subs")
    }

    object FiledCode

    sealed class SourcePage(var sourcePageName:String){
        object NewBieEventLearnMore:SourcePage( "NewbieEventLearnMore")
        object LearnMore:SourcePage("NewbieEventLearnMore")
        object BlackFriday2025PopUp:SourcePage("BlackFriday2025PopUp")
        object Christmas2024PopUp:SourcePage("Christmas2024PopUp")
        object PromoCode:SourcePage("PromoCode")
        object NewbieEventPopUpVipPage:SourcePage("NewbieEventPopUpVipPage")
        object NewbieExtendPopUp:SourcePage("NewbieExtendPopUp")
        object AfterRegistNewbieEventPopUp:SourcePage("AfterRegistNewbieEventPopUp")
    }

    /**
     * The codes 1 to 3 here are separate from GooglePayParamBase.OrderType, which uses the codes 1
     * to 4.
     */
    sealed class PayType(val payType:Int){
        object PromoCode: PayType(1)
        object Subscription: PayType(2)
        object Once: PayType(3)
    }
}
