/*
 * Receives the outcome of a Google Play subscription purchase from GoogleBillingPayHelper and
 * turns it into server reports, dialogs and a completion callback for the pro screen. On success,
 * the view model verifies the first purchase, and its failure, account-conflict and success
 * callbacks report the step and update the activity. A non-empty oldPurchaseToken marks the
 * purchase as a change of plan rather than a first subscription. That choice picks the report
 * method and decides whether a confirmation dialog comes before onPurchaseOk. Each outcome handled
 * here ends by dismissing the activity's progress dialog.
 */
package com.altetra.vipmodule.vm

import android.net.Uri
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.belnovik.libcore.base.activity.WebViewUtils
import com.belnovik.libcore.base.ext.mailTo
import com.belnovik.libcore.config.CONTACT_EMAIL
import com.belnovik.libcore.config.URLConstant
import com.belnovik.libcore.helper.GoogleBillingPayHelper
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.pay.PurchaseError
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.vipmodule.R
import com.altetra.vipmodule.ui.GetProActivity
import kotlin.jvm.internal.Ref

/**
 * Holds the context of one purchase attempt. selectedProduct is a shared reference whose element
 * is read only when a callback fires, so it reflects the product held at that moment rather than
 * at construction.
 */
class GetProViewModelPurchaseListener(
    private val viewModel: GetProViewModel,
    private val serverOrderId: String,
    private val selectedProduct: Ref.ObjectRef<ProductDetails>,
    private val paySource: String,
    private val activity: GetProActivity,
    private val oldPurchaseToken: String,
    private val onPurchaseOk: () -> Unit,
) :
    GoogleBillingPayHelper.OnPurchaseListener {
    /**
     * Requires at least one purchase in purchaseList and uses only the first, and only that
     * purchase's first product id.
     */
    override fun success(purchaseList: List<Purchase>, currentSubscriptionInfo: Purchase?) {
        val purchase = purchaseList[0]
        // Records the next subscription for this server order with empty callbacks, so its outcome
        // does not hold up the verification started right after it.
        viewModel.saveNextSubInfo(serverOrderId, selectedProduct.element.productId, {

        }, {

        })
        // The view model verifies and consumes the purchase for serverOrderId; the three callbacks
        // below either report a failure or finish the flow.
        viewModel.verifyAndConsumeSubscription(
            serverOrderId,
            purchase.products[0],
            purchase.purchaseToken,
            purchase.orderId,
            onVerifyFailed = {
                viewModel.sendFailedResultToServer(SubscriptionDealStep.VerifyOrder, it, paySource)
                activity.dismissProgressDialog()
            },
            onAccountExistError = {
                viewModel.sendFailedResultToServer(SubscriptionDealStep.VerifyOrder, "当前谷歌账号已帮其他平台账号购买了 VIP 的情况", paySource)
                activity.post {
                    // Posted through the activity; the dialog's confirm action is empty, so it
                    // only tells the user about the account conflict.
                    activity.dismissProgressDialog()
                    CommonHintDialog(activity).show(activity.getString(R.string.google_purchase_different_account), confirmText = activity.getString(R.string.ok)) {
                    }
                }
                activity.post {
                    activity.dismissProgressDialog()
                }
            },
            onPurchaseOk = {
                //上报ts或者网络服务器 订阅支付成功
                LiveEventBus.get("EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING", Boolean::class.java).post(true)
                //第一次开通 订阅成功
                if (StringUtils.isEmpty(oldPurchaseToken)) {
                    // An empty oldPurchaseToken means there was no earlier subscription, so this
                    // is reported as a first purchase; otherwise it is reported as a plan change,
                    // with the activity passed along.
                    viewModel.sendSuccessResultEventToSensorServer(selectedProduct.element, purchase.orderId, paySource)
                } else {
                    //更换订阅方案
                    viewModel.sendSuccessChangeResultEventToSensorServer(activity, selectedProduct.element, purchase.orderId, paySource)
                }
                activity.post {
                    activity.dismissProgressDialog()
                    // For a plan change, the selected pro item is notified and onPurchaseOk runs
                    // only after the user confirms the change dialog; for a first purchase both
                    // happen at once.
                    if (!StringUtils.isEmpty(oldPurchaseToken)) {
                        CommonHintDialog(activity)
                            .show(activity.getString(R.string.change_sub_plan_title), activity.getString(R.string.change_sub_plan_content),
                                confirmText = activity.getString(R.string.ok), actionConfirm = {
                                    viewModel.nowSelectPro.value?.notifyPurchaseOK()
                                    onPurchaseOk.invoke()
                                })
                    }else{
                        viewModel.nowSelectPro.value?.notifyPurchaseOK()
                        onPurchaseOk.invoke()
                    }
                }

            }
        )
    }

    /**
     * A dropped order only clears the progress dialog; nothing is reported to the server.
     */
    override fun hasDropOrder(purchase: Purchase) {
        activity.post {
            activity.dismissProgressDialog()
        }
    }

    /**
     * Only GooglePayVersionLow and UnavailableError show a dialog. The other errors show the user
     * nothing, but they are still reported and still dismiss the progress dialog below.
     */
    override fun failed(error: PurchaseError) {
        when (error) {
            PurchaseError.Failure -> {
            }
            PurchaseError.GooglePayVersionLow -> {
                // Posted through the view model; the confirm button, labelled Tutorial, opens the
                // page built by tutorialAction.
                viewModel.post {
                    CommonHintDialog(activity)
                        .show(activity.getString(R.string.export_model_google_version_low_title),
                            activity.getString(R.string.export_model_google_version_low_content),
                            activity.getString(R.string.ok),
                            confirmText = "Tutorial",
                            actionConfirm = tutorialAction()
                        )
                }
            }
            PurchaseError.NetworkError -> {

            }
            PurchaseError.UserCancel -> {

            }
            PurchaseError.CheckLastSubscriptionError -> {

            }
            PurchaseError.UnavailableError -> {
                // Uses the current top activity as the dialog host, while the other dialogs use
                // activity, and shows it without posting; confirming starts an email to the
                // contact address.
                val topActivity = ActivityUtils.getTopActivity()
                CommonHintDialog(topActivity)
                    .show(
                        activity.getString(R.string.hint_google_play_unavailable_error),
                        activity.getString(R.string.hint_google_play_unavailable_email),
                        activity.getString(R.string.cancel),
                        true,
                        confirmText = activity.getString(R.string.hint_google_play_unavailable_connectus),
                        actionConfirm = connectUsAction(activity)
                    )
            }
        }
        // The failure text is chosen per error. The same oldPurchaseToken test used in success
        // splits first-purchase reports from plan-change reports, and both are filed under the
        // SDKBuyFailed step.
        if (StringUtils.isEmpty(oldPurchaseToken)) {
            viewModel.sendFailedResultToServer(SubscriptionDealStep.SDKBuyFailed, when (error) {
                PurchaseError.Failure -> {
                    "购买 VIP 失败"
                }
                PurchaseError.GooglePayVersionLow -> {
                    "GooglePlay 的版本过低"
                }
                PurchaseError.NetworkError -> {
                    "网络异常"
                }
                PurchaseError.UserCancel -> {
                     "用户手动取消付款"
                }
                PurchaseError.CheckLastSubscriptionError -> {
                    "检查上次订阅信息出错"
                }
                PurchaseError.UnavailableError -> {
                    "UNAVAILABLE不可用"
                }
            }, paySource)
        } else {
            viewModel.sendFailedChangeResultToServer(SubscriptionDealStep.SDKBuyFailed, when (error) {
                PurchaseError.Failure -> {
                    "购买 VIP 失败"
                }
                PurchaseError.GooglePayVersionLow -> {
                    "GooglePlay 的版本过低"
                }
                PurchaseError.NetworkError -> {
                    "网络异常"
                }
                PurchaseError.UserCancel -> {
                    "用户手动取消付款"
                }
                PurchaseError.CheckLastSubscriptionError -> {
                    "检查上次订阅信息出错"
                }
                PurchaseError.UnavailableError -> {
                    "UNAVAILABLE不可用"
                }
            }, paySource)
        }
        // Runs after reporting for every error, including those that showed a dialog above.
        activity.post {
            activity.dismissProgressDialog()
        }
    }

    /** Opens the tutorial page with the user's email. */
    private fun tutorialAction(): () -> Unit = {
        WebViewUtils.jump(
            activity,
            Uri.parse(URLConstant.TutorialUrl).buildUpon()
                .appendQueryParameter("email", UserInfoHelper.getUserInfo().email).toString(),
            "Tutorial"
        )
    }

    /**
     * The returned lambda delays the mailTo call for CONTACT_EMAIL until the unavailable dialog's
     * confirm button is pressed.
     */
    private fun connectUsAction(activity: GetProActivity): () -> Unit = { activity.mailTo(CONTACT_EMAIL) }
}
