/*
 * Turns a Google Play billing failure into a readable failReason on the PayFailed object, and
 * shows a help dialog in two cases. parser does nothing unless storeError is set; it then matches
 * storeCode against BillingClient response codes. Every handled branch writes a category text
 * followed by the code, the store message cut to 30 characters, the product id and the payment
 * source. The -2 code, which the message labels as a store version too low, and
 * BILLING_UNAVAILABLE also launch a dialog over the current top activity. failReason is changed in
 * place, so callers read it after parser returns.
 */
package com.belnovik.libcore.helper.pay.util

import androidx.core.net.toUri
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.ActivityUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.PaySdk
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belnovik.libcore.base.ext.mailTo
import com.belnovik.libcore.base.activity.WebViewUtils

object GooglePayFailedCodeParserUtil {
    fun parser(failed: PaySdk.PayFailed) {
        // Failures that did not come from the store keep whatever failReason they already had.
        if (!failed.storeError) return
        // Any storeCode not listed here, including OK, leaves failReason unchanged.
        when (failed.storeCode) {
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE-> {
                // The store message is cut with substring(0, 30) only when it is longer than 30
                // characters. A 45-character message keeps its first 30 characters, and a
                // 12-character message is kept whole.
                failed.failReason = "谷歌商店购买失败,网络异常/超时/store连接失败等:code:${failed.storeCode},msg:${failed.storeMsg.run {
                    if (length > 30) {
                        substring(0, 30)
                    } else {
                        this
                    }
                }},productId:${failed.productId},source:${failed.paymentSource}"
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                failed.failReason = "谷歌商店购买失败,用户手动取消:code:${failed.storeCode},msg:${failed.storeMsg.run {
                    if (length > 30) {
                        substring(0, 30)
                    } else {
                        this
                    }
                }},productId:${failed.productId},source:${failed.paymentSource}"
            }

            // These codes share one generic message with no category label after the prefix.
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->{
                failed.failReason = "谷歌商店购买失败:code:${failed.storeCode},msg:${failed.storeMsg.run {
                    if (length > 30) {
                        substring(0, 30)
                    } else {
                        this
                    }
                }},productId:${failed.productId},source:${failed.paymentSource}"
            }

            -2 -> {
                failed.failReason = "谷歌商店购买失败,商店版本过低:code:${failed.storeCode},msg:${failed.storeMsg.run {
                    if (length > 30) {
                        substring(0, 30)
                    } else {
                        this
                    }
                }},productId:${failed.productId},source:${failed.paymentSource}"
                // failReason is already set before this launch, so it is ready as soon as parser
                // returns. The dialog itself runs later on the main dispatcher, so parser may be
                // called from a background thread.
                CoroutineScope(Dispatchers.Main).launch {
                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                        content = ActivityUtils.getTopActivity().getString(R.string.export_model_google_version_low_content),
                        title = ActivityUtils.getTopActivity().getString(R.string.export_model_google_version_low_title),
                        confirmText = ActivityUtils.getTopActivity().getString(R.string.ok),
                        cancelText = "Tutorial",
                        actionConfirm = {},
                        actionCancel = {
                            val website = "https://www.vendor.example/share/#/answer".toUri().buildUpon().apply {
                                // The tutorial link gets the signed-in user's email as the email
                                // query parameter. The email is read when the button is tapped,
                                // not when the dialog is built.
                                appendQueryParameter("email", UserInfoHelper.getUserInfo().email)
                            }.toString()

                            WebViewUtils.jump(
                                ActivityUtils.getTopActivity(), website, "Tutorial"
                            )
                        }

                    )
                }
            }


            // As in the -2 dialog, the cancel button carries the action, which here opens a mail
            // to the support address. The confirm action is empty.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->{
                failed.failReason = "谷歌商店购买失败,服务不可用:code:${failed.storeCode},msg:${failed.storeMsg.run {
                    if (length > 30) {
                        substring(0, 30)
                    } else {
                        this
                    }
                }},productId:${failed.productId},source:${failed.paymentSource}"
                CoroutineScope(Dispatchers.Main).launch {
                    CommonHintDialog(ActivityUtils.getTopActivity()).show(
                        title = ActivityUtils.getTopActivity().getString(R.string.hint_google_play_unavailable_error),
                        content = ActivityUtils.getTopActivity().getString(R.string.hint_google_play_unavailable_email),
                        cancelText = ActivityUtils.getTopActivity().getString(R.string.about_app_contact_us),
                        confirmText = ActivityUtils.getTopActivity().getString(R.string.cancel),
                        actionConfirm = {},
                        actionCancel = {
                           ActivityUtils.getTopActivity().mailTo("contact@support.example")
                        }
                    )
                }
            }

            else -> {

            }
        }
    }
}
