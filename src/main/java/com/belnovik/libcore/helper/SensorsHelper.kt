/*
 * Turns app actions into Firebase Analytics events. Each sending method builds a Bundle of
 * parameters and logs it under a fixed event name on the analytics instance from AnalyticsManager,
 * and most add the current user's email from UserInfoHelper. Every logEvent call sits inside
 * runCatching, so anything thrown while fetching the instance, reading user info or building the
 * Bundle is swallowed and that event is simply not logged. State is kept across calls in four
 * places: isLogin limits LoginOK to one send until logout, loginType and registerType hold the
 * last type passed to the login and register overloads, LAST_STOP_PAGE_TIME links AppStart to a
 * delayed AppEnd, and a SafeSPUtils flag limits TakePhotoError to one send. Many events share the
 * generic names ButtonClick or PageView and are told apart only by their "name" parameter.
 */
package com.belnovik.libcore.helper

import android.os.Bundle
import android.util.Log

import androidx.annotation.Keep

import com.google.firebase.analytics.FirebaseAnalytics
import com.belnovik.libcore.helper.constant.SensorsEventGuidPageEnum
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.helper.pay.SubscriptionDealStep
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity

import java.text.DecimalFormat



import com.belnovik.libcore.util.SafeSPUtils
import com.belnovik.libcore.config.LAST_STOP_PAGE_TIME
import com.belnovik.libcore.config.clearLastStopPageTime

@Keep
object SensorsHelper {

    // 是否打印日志
    private val isEnableLog = true

    private val isEnableSensorsEventTrack: Boolean = true
    private val TAG: String = "SensorsHelper"
    /**
     * Guard for LoginOK. Both eventLoginOK overloads set it to true after their first qualifying
     * call, and only logout sets it back to false, so at most one LoginOK is attempted per login.
     */
    private var isLogin: Boolean = false

    // 最近一次登录/注册的方式，由带方式参数的登录/注册事件记下，上报时用
    var loginType: String = ""
    /**
     * Read as the "type" of RegisterOK by both eventRegisterOK overloads. Within this object only
     * the three-argument overload assigns it, so the two-argument overload sends whatever type was
     * recorded last, or "" if none was.
     */
    var registerType: String = ""

    /**
     * Logs AppStart, then flushes a pending AppEnd. The start parameters are constants:
     * resume_from_background is always 0, is_first_time always 1, event_time the literal text
     * "false", and test_level the current epoch milliseconds.
     */
    fun eventAppStart() {
        runCatching {
            // The instance is fetched on every call instead of being cached. If AnalyticsManager
            // throws here, runCatching swallows it and neither AppStart nor the pending AppEnd is
            // sent.
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("AppStart", Bundle().apply {
                putInt("resume_from_background", 0)
                putInt("is_first_time", 1)
                putString("event_time", "false")
                putString("email", UserInfoHelper.getUserInfo().email)
                putLong("test_level", System.currentTimeMillis())
            })
            // -1L means no stop time is stored. Any other value is a stop time whose AppEnd has
            // not been logged yet, so it is sent now, after this AppStart. Because both steps
            // share one runCatching, an exception while logging AppStart skips this check, and the
            // stored time waits for the next start.
            if (LAST_STOP_PAGE_TIME != -1L) {
                // 如果没有调用过eventAppEnd，就先调用。
                eventAppEnd()
            }
        }
    }

    /**
     * Called only from eventAppStart in this object, so AppEnd for a session is reported when the
     * next session starts, not when the first one stops.
     */
    private fun eventAppEnd() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("AppEnd", Bundle().apply {
                // The start time read from LAST_STOP_PAGE_TIME is sent before it is cleared, so it refers to
                // the session being closed.
                putLong("event_time", LAST_STOP_PAGE_TIME)
                putString("email", UserInfoHelper.getUserInfo().email)
            })
            // Runs only after AppEnd was logged without an exception. If logging throws, the stored
            // stop time is kept and the next eventAppStart tries again.
            clearLastStopPageTime()
        }
    }

    /**
     * Uses Firebase's predefined screen_view event and parameter keys rather than a custom event.
     * No email is attached. The Log.i call inside runCatching prints only screenName.
     */
    fun eventScreenView(screenName: String, screenClass: String) {
        runCatching {
            Log.i(TAG, "class:$screenName")
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            })
        }
    }

    /**
     * Free-text page name. The name is sent exactly as given, so it must match what dashboards
     * filter on. The debug log runs before runCatching on every call.
     */
    fun eventPageView(pageName: String) {
        Log.d(TAG, "eventPageView: 访问了页面 $pageName")
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("PageView", Bundle().apply {
                putString("name", pageName)
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    /**
     *
     * @param pageName 上报的名称
     * @param source 上报的来源。
     */
    fun eventPageView(pageName: SensorsEventPageViewEnum, source: String = "") {
        Log.d(TAG, "eventPageView: 访问了页面 $pageName")
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("PageView", Bundle().apply {
                // The enum is interpolated with string templates, so "name" holds the constant's
                // toString result. For an enum that does not override toString, that is the
                // constant's declared name.
                putString("name", "$pageName")
                putString("email", UserInfoHelper.getUserInfo().email)
                // isBlank treats whitespace as absent. For example source "" or "  " sends no
                // "source" key, while "Home" sends source = "Home".
                if (!source.isBlank()) {
                    putString("source", source)
                }
            })
        }
    }

    /**
     * Same PageView event as the other overloads, keyed by a guide-page enum. There is no source
     * parameter, so these events never carry "source".
     */
    fun eventPageView(pageName: SensorsEventGuidPageEnum) {
        Log.d(TAG, "eventPageView: 访问了页面 $pageName")
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("PageView", Bundle().apply {
                putString("name", "$pageName")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun clickedAdvSetting(source: String) {
        // 仅读取会员状态，不上报事件
        UserInfoHelper.getUserInfo().isVip
    }

    // 模型预览事件
    fun event3dgsModelPreview(serialize: String, pageName: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Logged under the generic PageView event, so the preview appears as a page view named
            // pageName with the extra "serialize" key holding the model identifier.
            firebaseAnalytics.logEvent("PageView", Bundle().apply {
                putString("name", pageName)
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("serialize", serialize)
            })
        }
    }

    // 模型预览事件
    fun eventModelPreview(serialize: String, pageName: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Sends exactly the same event and keys as event3dgsModelPreview. The two calls cannot
            // be told apart except by the pageName the caller passes.
            firebaseAnalytics.logEvent("PageView", Bundle().apply {
                putString("name", pageName)
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("serialize", serialize)
            })
        }
    }

    // 取消编辑3dgs
    fun cancelThreeDGSCropClick() {
    }

    // 取消编辑3dgs
    fun cancelThreeDGSTransformClick() {
    }

    // 放弃编辑3dgs
    fun discardThreeDGSEditingClick() {
    }

    // 上报支付事件
    fun eventUserPayment(
        paymentContent: String,//订购的商品内容说明
        orderId: String,//订单的ID
        transactionId: String,//交易的ID
        money: Float,//订购的实际总资金
        currency: String,//资金的货币类型
        isSuccess: Boolean,//是否支付成功
        failStep: SubscriptionDealStep,//支付失败具体步骤
        failReason: String,//支付失败原因
        serialize: String,//模型的标识符。
        paymentSource: String,//支付来源
    ) {
        // Reports one payment attempt. Keys are email, type, content, order_id, transaction_id,
        // money, currency, is_success, serialize and source, plus fail_step and fail_reason only
        // on failure.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("UserPayment", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                // The payment type is always the constant "GooglePay". No parameter can change it.
                putString("type", "GooglePay")//支付类型
                putString("content", paymentContent)//订购的商品内容说明
                putString("order_id", orderId)//订单的ID
                putString("transaction_id", transactionId)//交易的ID
                putFloat("money", money)//订购的实际总资金
                putString("currency", currency)//资金的货币类型
                // The Boolean is sent as 1 or 0. When isSuccess is true, failStep and failReason
                // are ignored and their keys are absent. For example a successful call with
                // failStep VerifyOrder sends no fail_step.
                putInt("is_success", if (isSuccess) 1 else 0)//是否支付成功
                if (!isSuccess) {
                    putString(
                        "fail_step", when (failStep) {
                            SubscriptionDealStep.CheckLastOrderInfo -> {
                                "检查上一笔订单信息失败"
                            }

                            SubscriptionDealStep.VerifyOrder -> {
                                "校验系统订单状态失败 (verifyOrder 步骤)"
                            }

                            // InitClient, GetProductIdFromServer and GetProductDetailsFromGoogle
                            // send an empty fail_step. These are exactly the steps that
                            // eventBillingSDKState labels with text, and the four steps labelled
                            // here are the ones it sends empty.
                            SubscriptionDealStep.InitClient -> {
                                ""
                            }

                            SubscriptionDealStep.RequestOrderIdFromServer -> {
                                "创建系统订单失败 (createOrder 步骤)"
                            }

                            SubscriptionDealStep.GetProductIdFromServer -> {
                                ""
                            }

                            SubscriptionDealStep.GetProductDetailsFromGoogle -> {
                                ""
                            }

                            SubscriptionDealStep.SDKBuyFailed -> {
                                "调用 SDK 购买失败"
                            }
                        }
                    ) //支付失败具体步骤
                    // The reason text is sent untruncated, unlike the upload result events, which
                    // cut it to 100 characters.
                    putString("fail_reason", failReason)//支付失败原因
                }
                putString("serialize", serialize)//模型的标识符。
                // serialize and source are sent for both success and failure, even when empty.
                putString("source", paymentSource)//支付来源
            })
        }
    }

    // 上报订阅变更事件
    fun eventUserChangeSubscription(
        paymentContent: String,//订购的商品内容说明
        orderId: String,//订单的ID
        transactionId: String,//交易的ID
        money: Float,//订购的实际总资金
        currency: String,//资金的货币类型
        isSuccess: Boolean,//是否支付成功
        failStep: SubscriptionDealStep,//支付失败具体步骤
        failReason: String,//支付失败原因
        serialize: String,//模型的标识符。
        paymentSource: String,//支付来源
    ) {
        // Same data and step mapping as eventUserPayment, but under UserChangeSubscription and
        // with prefixed keys: payment_type, payment_content and payment_source instead of type,
        // content and source.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("UserChangeSubscription", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                // These payment_ key names differ from the type and content keys that
                // userChangeSubscription sends under the same event name.
                putString("payment_type", "GooglePay")//支付类型
                putString("payment_content", paymentContent)//订购的商品内容说明
                putString("order_id", orderId)//订单的ID
                putString("transaction_id", transactionId)//交易的ID
                putFloat("money", money)//订购的实际总资金
                putString("currency", currency)//资金的货币类型
                putInt("is_success", if (isSuccess) 1 else 0)//是否支付成功
                if (!isSuccess) {
                    putString(
                        "fail_step", when (failStep) {
                            SubscriptionDealStep.CheckLastOrderInfo -> {
                                "检查上一笔订单信息失败"
                            }

                            SubscriptionDealStep.VerifyOrder -> {
                                "校验系统订单状态失败 (verifyOrder 步骤)"
                            }

                            SubscriptionDealStep.InitClient -> {
                                ""
                            }

                            SubscriptionDealStep.RequestOrderIdFromServer -> {
                                "创建系统订单失败 (createOrder 步骤)"
                            }

                            SubscriptionDealStep.GetProductIdFromServer -> {
                                ""
                            }

                            SubscriptionDealStep.GetProductDetailsFromGoogle -> {
                                ""
                            }

                            SubscriptionDealStep.SDKBuyFailed -> {
                                "调用 SDK 购买失败"
                            }
                        }
                    ) //支付失败具体步骤
                    putString("fail_reason", failReason)//支付失败原因
                }
                putString("serialize", serialize)//模型的标识符。
                putString("payment_source", paymentSource)//支付来源
            })
        }
    }

    // 上报订阅变更事件
    fun userChangeSubscription(
        paymentContent: String,//订购的商品内容说明
        orderId: String,//订单的ID
        transactionId: String,//交易的ID
        money: Float,//订购的实际总资金
        currency: String,//资金的货币类型
        isSuccess: Boolean,//是否支付成功
        failStep: SubscriptionDealStep,//支付失败具体步骤
        failReason: String,//支付失败原因
        serialize: String,//模型的标识符。
        paymentSource: String,//支付来源
    ) {
        // Logs the same UserChangeSubscription event as eventUserChangeSubscription, but with
        // eventUserPayment's key names (type, content, source). Depending on which method a caller
        // uses, one event name arrives with two different key sets.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("UserChangeSubscription", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("type", "GooglePay")//支付类型
                putString("content", paymentContent)//订购的商品内容说明
                putString("order_id", orderId)//订单的ID
                putString("transaction_id", transactionId)//交易的ID
                putFloat("money", money)//订购的实际总资金
                putString("currency", currency)//资金的货币类型
                putInt("is_success", if (isSuccess) 1 else 0)//是否支付成功
                if (!isSuccess) {
                    putString(
                        "fail_step", when (failStep) {
                            SubscriptionDealStep.CheckLastOrderInfo -> {
                                "检查上一笔订单信息失败"
                            }

                            // Grouping these three steps gives the same empty result as the
                            // separate branches in the other two payment methods. Only the branch
                            // order differs, and order does not change the outcome of this when.
                            SubscriptionDealStep.GetProductDetailsFromGoogle,
                            SubscriptionDealStep.GetProductIdFromServer,
                            SubscriptionDealStep.InitClient -> {
                                ""
                            }

                            SubscriptionDealStep.RequestOrderIdFromServer -> {
                                "创建系统订单失败 (createOrder 步骤)"
                            }

                            SubscriptionDealStep.VerifyOrder -> {
                                "校验系统订单状态失败 (verifyOrder 步骤)"
                            }

                            SubscriptionDealStep.SDKBuyFailed -> {
                                "调用 SDK 购买失败"
                            }
                        }
                    ) //支付失败具体步骤
                    putString("fail_reason", failReason)//支付失败原因
                }
                putString("serialize", serialize)//模型的标识符。
                putString("source", paymentSource)//支付来源
            })
        }
    }

    // 支付 SDK 状态上报
    fun eventBillingSDKState(runStep: SubscriptionDealStep, message: String) {
        // Reports a billing SDK step with a caller message. Unlike the payment events, nothing
        // here depends on success, and both type and message are always present.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("BillingSDKState", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString(
                    "type",
                    when (runStep) {
                        SubscriptionDealStep.GetProductDetailsFromGoogle -> {
                            "从 SDK 获取商品信息失败"
                        }

                        SubscriptionDealStep.GetProductIdFromServer -> {
                            "从服务器拉取商品信息失败"
                        }

                        SubscriptionDealStep.InitClient -> {
                            "初始化支付 SDK 失败"
                        }

                        SubscriptionDealStep.CheckLastOrderInfo -> {
                            ""
                        }

                        SubscriptionDealStep.RequestOrderIdFromServer -> {
                            ""
                        }

                        SubscriptionDealStep.VerifyOrder -> {
                            ""
                        }

                        SubscriptionDealStep.SDKBuyFailed -> {
                            ""
                        }
                    }
                )
                // The message is sent untruncated and may be empty.
                putString("message", message)
            })
        }
    }

    // 复制模型网页链接
    fun eventClickCopyWebUrl() {


    }

    // 发现新版本
    fun eventCheckUpdate(
        isNeedUpdate: Boolean,
        versionCode: Int,
        apkLength: Long,
        versionNameForUpdate: String,
        changeLog: Boolean,
    ) {

    }

    // 清除网络图片缓存
    fun eventClearImageCacheForPropertiesPage(cacheSize: Long) {

    }

    // 清除网络图片缓存结果
    fun eventClearCacheSize(isSuccess: Boolean, cacheSize: Long) {

    }

    /**
     * Uses its own event name instead of ButtonClick, so it carries no "name" key, only the email.
     */
    fun eventClickCopyDevNerfExport() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("CopyCameraPoseExportLinkClick", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventExportDevNerfSendMail(targetEmail: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // target_email is the address the link is sent to. The separate email key is the
            // signed-in user's address from UserInfoHelper.
            firebaseAnalytics.logEvent("SendCameraPoseExportLinkToEmailClick", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("target_email", targetEmail)
            })
        }
    }

    fun eventExportModelSendMail(targetEmail: String, exportType: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Reported as a ButtonClick whose name distinguishes it. exportType is sent under
            // "type" unchanged.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "SendModelExportLinkToEmailClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("target_email", targetEmail)
                putString("type", exportType)
            })
        }
    }

    /**
     * Records the advanced export options the user chose when mailing an export link. Flags become
     * 1 or 0, the texture index becomes a label, and the quad settings are sent only when quad
     * output is on.
     */
    fun sendModelAdvExportLinkToEmailClick(
        targetEmail: String,
        fileFormat: String,
        textureQuality: Int,
        enableQuad: Boolean,
        enablePbrTexture: Boolean,
        targetQuadCount: Int,
        curvatureRatio: Float,
        failReason: String,
        generateRig: Boolean,
    ) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "SendModelAdvExportLinkToEmailClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("target_email", targetEmail)
                putString("file_format", fileFormat)
                // Index-to-label mapping: 0 → "4K", 1 → "2K", 2 → "1K", 3 → "8K". The labels are
                // not in ascending order. Any other value, for example 4 or -1, matches no branch
                // and leaves out texture_quality entirely.
                when (textureQuality) {
                    0 -> {
                        putString("texture_quality", "4K")
                    }

                    1 -> {
                        putString("texture_quality", "2K")
                    }

                    2 -> {
                        putString("texture_quality", "1K")
                    }

                    3 -> {
                        putString("texture_quality", "8K")
                    }
                }
                putInt("is_enable_quad", if (enableQuad) 1 else 0)
                putInt("is_enable_pbr_texture", if (enablePbrTexture) 1 else 0)
                // With enableQuad false, targetQuadCount and curvatureRatio are dropped even if
                // set. For example (false, 5000, 0.3f) sends only is_enable_quad = 0.
                if (enableQuad) {
                    putInt("target_quad_count", targetQuadCount)
                    putFloat("curvature_ratio", curvatureRatio)
                }
                // fail_reason is sent on every call, even an empty one, because this event has no
                // success flag.
                putString("fail_reason", failReason)
                putInt("is_generate_rig", if (generateRig) 1 else 0)
            })
        }
    }

    // 构建下一个模型
    fun eventGenerateANewModelClick() {
        // A ButtonClick named GenerateANewModelClick. It is separate from
        // generateANewThreeDGSClick, which uses a different name.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "GenerateANewModelClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventClickCopyModelExport() {

    }

    // 升级按钮点击事件
    fun advButtonClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Uses its own ADVButtonClick event rather than ButtonClick, so reports must query
            // that event name directly.
            firebaseAnalytics.logEvent("ADVButtonClick", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 点击添加新场景按钮
    fun addPhotoClick(source: String) {
        // 仅读取会员状态，不上报事件
        UserInfoHelper.getUserInfo().isVip
    }

    // 新用户点击扩展标签时的事件。
    fun newbieExtendClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named NewbieExtendClick, with the user's email and no other
            // parameters.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "NewbieExtendClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 点击信息页面上的社群按钮
    fun infoPageSocialMediaIconClike(name: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // The event name is matched byte for byte by analytics reports, so it must stay
            // exactly as written. The caller's label goes into social_media_type.
            firebaseAnalytics.logEvent("InfoPageSocialMediaIconClike", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("social_media_type", name)
            })
        }
    }

    // 调用系统评分
    fun eventSystemRatingInvoke() {

    }

    // 系统评分弹窗展示
    fun eventSystemRatingShow(source: ReviewSource) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("SystemRatingShow", Bundle().apply {
                // The ReviewSource's value string is sent as "name", so the rating prompt is
                // grouped by where it was triggered.
                putString("name", source.value)
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventTakePhotoError(userMail: String, exception: Exception) {
        runCatching {
            // Sends once per install. The flag is persisted in SafeSPUtils and is set only after
            // logEvent returns without throwing, so a failed send is retried on the next error.
            // The return inside the inline runCatching lambda leaves eventTakePhotoError itself.
            if (SafeSPUtils.getBoolean("isTakePhotoLogFailedSend", false)) {
                // 已经发送过打给 firebase 的异常信息就不再发送
                return
            }
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("TakePhotoError", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                // Two addresses are sent: "user" is the mail the caller passes and "email" comes
                // from UserInfoHelper. They can differ, for example before user info is loaded.
                putString("user", userMail)
                // Built with the exception's toString, which is normally the class name followed
                // by ": " and the message. No stack trace is included.
                putString("exception_details", "$exception")
            })

            SafeSPUtils.putValue("isTakePhotoLogFailedSend", true)
        }
    }

    // 赎回VIP
    fun redeemVIP(error_msg: String, redeem_code: String, success: Boolean) {
    }

    // 上报消息推送的接收
    fun receiveNotification(push_name: String, title: String, content: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Push receipt. push_name goes under "name", and title and content are sent as given,
            // with no length limit applied here.
            firebaseAnalytics.logEvent("ReceiveNotification", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("name", push_name)
                putString("title", title)
                putString("content", content)
            })
        }
    }

    // 点击消息推送
    fun clickNotification(push_name: String, title: String, content: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Same keys as ReceiveNotification, so a receipt and a tap on the same push can be
            // matched by name, title and content.
            firebaseAnalytics.logEvent("ClickNotification", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("name", push_name)
                putString("title", title)
                putString("content", content)
            })
        }
    }

    // 其他功能页（比如commity ，VIP andteach）的点击上报
    fun clickWithUserType(clickEvent: String, userType: Int) {
        // Logs a ButtonClick with a user_type label worked out from the login state and the
        // caller's code.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", clickEvent)
                putString("email", UserInfoHelper.getUserInfo().email)
                // A signed-in VIP gets a label from userType: 1 → KOL, 2 → Monthly, 3 → Yearly, 4
                // → Redeem. Any other code adds no user_type key. A guest or a non-VIP always gets
                // "Basic", whatever userType is. For example a guest with 2 gets "Basic", and a
                // signed-in VIP with 7 gets no key.
                if (!UserInfoHelper.isGuestUser() && UserInfoHelper.getUserInfo().isVip) {
                    if (UserInfoHelper.getUserInfo().isVip) {
                        when (userType) {
                            1 -> {
                                putString("user_type", "KOL")
                            }

                            2 -> {
                                putString("user_type", "Monthly")
                            }

                            3 -> {
                                putString("user_type", "Yearly")
                            }

                            4 -> {
                                putString("user_type", "Redeem")
                            }
                        }
                    }
                } else {
                    putString("user_type", "Basic")
                }
            })
        }
    }

    // 设置 '允许通知' 系统权限
    fun systemAllowNotificationPermission() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Logged when the system notification permission is granted. Its counterpart below
            // uses a separate event name, not a flag.
            firebaseAnalytics.logEvent("SystemAllowNotificationPermission", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 设置 '不允许通知' 系统权限
    fun systemNotAllowNotificationPermission() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Logged when the system notification permission is refused. It has the same single
            // email key as the allow event.
            firebaseAnalytics.logEvent("SystemNotAllowNotificationPermission", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // vip订阅弹窗上报用户行为
    fun vIPSubscriptionPopUp(source: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Reported as a PageView with the fixed name VIPSubscriptionPopUp, so it counts
            // alongside ordinary page views and is separated by "name" and "source".
            firebaseAnalytics.logEvent("PageView", Bundle().apply {
                putString("name", "VIPSubscriptionPopUp")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("source", source)
            })
        }
    }

    // 点击查看教程
    fun viewTutorialsClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // This ButtonClick carries only its name. It has no email, unlike the other
            // ButtonClick events here.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "ViewTutorialsClick")
            })
        }
    }

    fun eventTutorialButtonClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                // A separate ButtonClick name from ViewTutorialsClick, and this one includes the
                // email.
                putString("name", "TutorialButtonClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 官方模型点击上报
    fun officialModelClick(serialize: String, modelName: String) {

    }

    // 模型生成结束,返回首页,点击生成新模型
    fun generateANewThreeDGSClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named GenerateANewThreeDGSClick, with the email and nothing else.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "GenerateANewThreeDGSClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 信息页面Banner点击上报
    fun eventInfoPageBannerItemClick(itemName: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // This overload and the one with a source both use the name InfoPageBannerItemClick.
            // This one never sends "source".
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "InfoPageBannerItemClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("item_name", itemName)
            })
        }
    }

    // 信息页面Banner点击上报
    fun eventInfoPageBannerItemClick(itemName: String, source: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Same event as the one-argument overload plus "source". Events sent through this
            // overload are the only banner clicks that carry it.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "InfoPageBannerItemClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("item_name", itemName)
                putString("source", source)
            })
        }
    }

    // 信息页面Discord Banner点击上报
    fun eventInfoPageDiscordButtonClick(item_name: String, item_id: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick under its own banner name, with the banner's item_name and item_id
            // passed through unchanged.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "InfoPageDiscordBannerClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("item_name", item_name)
                putString("item_id", item_id)
            })
        }
    }

    // 设置页点击Rate us按钮
    fun meInfoRateUsClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named MeInfoRateUsClick from the settings page, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "MeInfoRateUsClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 退出拍摄页面
    fun exitTakeShootPageEvent(modelInfo: LocalPhotoParamsEntity, exitType: ExitType) {
        // Writes debug log lines and sends no analytics event. != true lets both false and null
        // through, so a null isUploadTakePhotoEvent is handled like false.
        if (modelInfo.isUploadTakePhotoEvent != true) {
            Log.d(
                TAG,
                "exitTakeShootPageEvent: 退出模型事件上报 ${modelInfo.isUploadTakePhotoEvent}"
            )
            // A non-null, non-empty originSerialize marks the re-upload case, which only gets one
            // more log line.
            if (modelInfo.originSerialize != null && modelInfo.originSerialize!!.isNotEmpty()) {
                Log.d(
                    TAG,
                    "exitTakeShootPageEvent: 重传数据，无需处理。"
                )
            }
        }
    }

    // 退出无特征物体上传
    fun exitFeaturelessObjectUpload(
        videoDuration: Long,
        serialize: String,
    ) {
        // Reports leaving the featureless-object upload. Sentinel inputs are left out rather than
        // sent.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ExitFeaturelessObjectUpload", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                // -1L means unknown and leaves out "duration". For example (-1, "") sends only the
                // email, and (12000, "abc") sends both duration and serialize.
                if (videoDuration != -1L) {
                    putLong("duration", videoDuration)
                }
                if (serialize.isNotEmpty()) {
                    putString("serialize", serialize)
                }
            })
        }
    }

    fun featurelessObjectFreeTrialEnd() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Own event name with only the email. It is logged when the featureless-object free
            // trial ends.
            firebaseAnalytics.logEvent("FeaturelessObjectFreeTrialEnd", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun featurelessObjectFreeTrialUpdateNowClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Own event name, kept apart from the trial-end event so the two can be compared.
            firebaseAnalytics.logEvent("FeaturelessObjectFreeTrialUpdateNowClick", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 保存照片
    fun eventSavePhotosClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named SavePhotosClick, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "SavePhotosClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventQuadMeshSettingsClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named QuadMeshSettingsClick, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "QuadMeshSettingsClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventExportWithQuadClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named ExportWithQuadClick, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "ExportWithQuadClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 拍摄页无特征物体入口
    fun shootPageFeaturelessObjectClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named ShootPageFeaturelessObjectClick, from the entry point on the
            // shooting page.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "ShootPageFeaturelessObjectClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 相机手动设置-成为会员
    fun eventCameraManualSettingBecomePremiumClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick from the manual camera settings upgrade prompt, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CameraManualSettingBecomePremiumClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 高级模式与非会员界面上报
    fun eventQuadMeshGetProDialog() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // The name sent is AdvanceExportGetProDialog, not a name derived from this method's
            // name, so reports must use that string.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "AdvanceExportGetProDialog")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 登录事件
    fun eventLoginOK(userId: String = "") {
        // Both a non-empty userId and isLogin false are required. An empty id, or a second call
        // before logout, does nothing. The type sent is the stored loginType, which this overload
        // does not change.
        if (userId.isNotEmpty() && !isLogin) {
            runCatching {
                // The user id is set before LoginOK is logged, so Firebase attributes this event
                // and later ones to that id.
                AnalyticsManager.instance.analytics.setUserId(userId)
                val firebaseAnalytics = AnalyticsManager.instance.analytics
                firebaseAnalytics.logEvent("LoginOK", Bundle().apply {
                    putString("login_type", loginType)
                    putString("email", UserInfoHelper.getUserInfo().email)
                })
            }
            // Set outside runCatching, so it becomes true even if logging threw. A failed LoginOK
            // is then not retried until logout resets the flag.
            isLogin = true
        }
    }

    // 登录事件
    fun eventLoginOK(userId: String = "", loginTypeTmp: String) {
        // Recorded before the guard, so the type is kept even when nothing is sent. For example,
        // after eventLoginOK("", "google") the one-argument overload later sends login_type
        // "google".
        loginType = loginTypeTmp
        if (userId.isNotEmpty() && !isLogin) {
            runCatching {
                AnalyticsManager.instance.analytics.setUserId(userId)
                val firebaseAnalytics = AnalyticsManager.instance.analytics
                firebaseAnalytics.logEvent("LoginOK", Bundle().apply {
                    // This overload writes the login type under "type", while the one-argument
                    // overload writes it under "login_type". The same LoginOK event therefore
                    // arrives with different parameter names depending on the caller. The value
                    // is the last recorded loginType in both cases.
                    putString("type", loginType)
                    putString("email", UserInfoHelper.getUserInfo().email)
                })
            }
            isLogin = true
        }
    }

    // 注册事件
    fun eventRegisterOK(email: String, sourcePageName: String) {
        // Uses the registerType recorded by the three-argument overload. The email comes from the
        // argument, not from UserInfoHelper.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("RegisterOK", Bundle().apply {
                putString("type", SensorsHelper.registerType)
                putString("email", email)
                // This if has no braces, so the nested if/else is its whole body. An empty
                // sourcePageName leaves out "source". Otherwise an unexpired guest sends the page
                // name and everyone else sends "". For example "Home" from a signed-in user sends
                // source "".
                if (sourcePageName.isNotEmpty())
                    if (UserInfoHelper.isGuestUser() && !UserInfoHelper.isLoginExpired()) {
                        putString("source", sourcePageName)
                    } else {
                        putString("source", "")
                    }
            })
        }
    }

    // 注册事件
    fun eventRegisterOK(email: String, sourcePageName: String, registerType: String) {
        // Assigned before sending, so "type" below equals this argument, and later two-argument
        // calls reuse it.
        this.registerType = registerType
        // The log message calls isGuestUser and isLoginExpired outside runCatching, so anything
        // they throw reaches the caller instead of being swallowed.
        Log.i(
            TAG,
            "eventRegisterOK: 当前注册成功的source:$sourcePageName,registerType:$registerType,判定:${UserInfoHelper.isGuestUser() && !UserInfoHelper.isLoginExpired()}"
        )
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("RegisterOK", Bundle().apply {
                putString("type", SensorsHelper.registerType)
                putString("email", email)
                // Same rule as the two-argument overload: "source" is absent for an empty
                // sourcePageName, and empty unless the user is an unexpired guest. The
                // registerType argument is recorded above and sent as "type".
                if (sourcePageName.isNotEmpty())
                    if (UserInfoHelper.isGuestUser() && !UserInfoHelper.isLoginExpired()) {
                        putString("source", sourcePageName)
                    } else {
                        putString("source", "")
                    }
            })
        }
    }

    // 设置用户是否登录的配置
    fun logout() {
        // Only resets the flag. The next eventLoginOK with a non-empty userId sends LoginOK again.
        // The stored loginType and the Firebase user id set earlier are not cleared here.
        isLogin = false
    }

    // 用户分享
    fun eventUserShare(
        shareType: String,
        tagName: String = "",
        serialize: String = "",
        sharePlatform: String,
        shareMode: String,
    ) {
        // serialize defaults to "" and is always sent, so a share with no model arrives with an
        // empty serialize value rather than without the key.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("UserShare", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("type", shareType)
                putString("serialize", serialize)
                putString("share_mode", shareMode)
                putString("share_platform", sharePlatform)
            })
        }
    }

    fun exportMode(exportMode: String, isVip: Boolean) {
        // A ButtonClick named ExportClick. The mode goes under "source", and "userType"
        // (camelCase) comes from the isVip argument, not from UserInfoHelper.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "ExportClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("source", exportMode)
                putString("userType", if (isVip) "VIP" else "Normal")
            })
        }
    }

    fun eventGetNowClick(serialize: String, exportType: ExportModelType) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "GetNowClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                // The ExportModelType's value string is sent as "type".
                putString("type", exportType.value)
                putString("serialize", serialize)
            })
        }
    }

    // 社区按钮点击
    fun communityClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named CommunityClick, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CommunityClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 放弃模型裁剪
    fun eventDiscardModelCropClick() {
    }

    // 放弃编辑
    fun eventDiscardEditingClick() {
    }

    // 无特征物体上传结果
    fun featurelessObjectUploadResult(
        duration: Int, serialize: String,
        count: Int?, isSuccess: Boolean,
        failReason: String,
        visibility: Boolean,
        isAiMasking: Boolean,
        fileFormat: String,
        type: String,
        userType: String,
        enableTrainingForAi: Boolean,
        change_camera: String = "",
        size: Double,
        shutterCount: Int,
        manual: Boolean,
        totalImages: Int,
        time_interval_sec: String,
        upload_type: String,
        autoShutterCount: Int,
    ) {
        // Reports the outcome of a featureless-object video upload as
        // FeaturelessObjectVideoUploadResult, with success, reason, sizes, shutter counts and
        // capture-mode settings.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent(
                "FeaturelessObjectVideoUploadResult",
                Bundle().apply {
                    putString("email", UserInfoHelper.getUserInfo().email)
                    putInt("duration", duration)
                    putString("serialize", serialize)
                    // A null count makes !! throw. runCatching swallows it, and then no upload
                    // result event is logged at all.
                    putInt("count", count!!)
                    putInt("is_success", if (isSuccess) 1 else 0)
                    if (!isSuccess) {
                        // take(100) keeps at most the first 100 characters, so a 250-character
                        // reason is cut to 100, and a 40-character one is sent whole.
                        putString("fail_reason", failReason.take(100))
                    } else {
                        putString("fail_reason", "")
                    }
                    putDouble("size", size)//大小
                    putString("userType", userType)
                    putInt("manual_shutter_count", shutterCount)
                    putInt("is_use_manual_camera_setting_mode", if (manual) 1 else 0)
                    putInt("time_interval_count", totalImages)
                    putString("time_interval_sec", time_interval_sec)
                    // 上传方式
                    putString("upload_type", upload_type)
                    // 自动拍摄图片数量
                    putInt("auto_shutter_count", autoShutterCount)
                    // change_camera is always sent as an empty string here.
                    putString("change_camera", "")
                    putInt("visibility", if (visibility) 1 else 0)
                    putString("file_format", fileFormat)
                    putInt("enable_training_for_ai", if (enableTrainingForAi) 1 else 0)
                    putString("type", type)
                    // Guests get no user_type key, while signed-in users get VIP or Normal. The
                    // caller's userType goes separately under "userType".
                    if (!UserInfoHelper.isGuestUser()) {
                        putString(
                            "user_type",
                            if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal"
                        )
                    }
                })
        }
    }

    /**
     * Reports a 3DGS upload outcome as ThreeDGSUploadResult. It sends the same kind of fields as
     * the featureless upload, with Long duration and count, plus is_ai_masking and generate_mesh.
     */
    fun t3DGSUploadResultUploadResult(
        duration: Long,
        count: Long?,
        isSuccess: Boolean,
        failReason: String,
        serialize: String,
        visibility: Boolean,
        enableTrainingForAi: Boolean,
        type: String,
        size: Double,
        userType: String,
        generateMesh: Boolean,
        isAiMasking: Boolean,
        reserved: Boolean,
        manualShutterCount: Int,
        manual: Boolean,
        timeIntervalCount: Int,
        time_interval_sec: String,
        upload_type: String,
        autoShutterCount: Int,
    ) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ThreeDGSUploadResult", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putLong("duration", duration)
                // A null count throws on !!. runCatching swallows it, and the event is then not
                // logged.
                putLong("count", count!!)
                putString("type", type)
                putInt("is_use_manual_camera_setting_mode", if (manual) 1 else 0)
                putInt("is_success", if (isSuccess) 1 else 0)
                // On failure the reason is cut to 100 characters. On success it is always "".
                putString("fail_reason", if (!isSuccess) failReason.take(100) else "")
                putString("serialize", serialize)
                putInt("visibility", if (visibility) 1 else 0)
                putInt("enable_training_for_ai", if (enableTrainingForAi) 1 else 0)
                putInt("manual_shutter_count", manualShutterCount)
                putInt("time_interval_count", timeIntervalCount)
                putString("time_interval_sec", time_interval_sec)
                putString("upload_type", upload_type)
                putInt("auto_shutter_count", autoShutterCount)
                putInt("is_ai_masking", if (isAiMasking) 1 else 0)
                putString("change_camera", "")
                putDouble("size", size)
                // A Bundle keeps only the last value put under a key. For a signed-in user the put
                // below replaces this, so userType "Trial" arrives as VIP or Normal. Only guests
                // keep the caller's userType.
                putString("user_type", userType)
                putInt("generate_mesh", if (generateMesh) 1 else 0)
                if (!UserInfoHelper.isGuestUser()) {
                    putString(
                        "user_type",
                        if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal"
                    )
                }
            })
        }
    }

    /**
     * Reports a video upload with size and timings. It has no count parameter, so it cannot hit
     * the null-count case of the other upload results.
     */
    fun eventVideoUploadResult(
        taskId: String,
        videoDuration: Long,
        fileSize: Double,
        uploadDuration: Long,
        isSuccess: Boolean,
        failReason: String,
    ) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("VideoUploadResult", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("task_id", taskId)
                putLong("video_duration", videoDuration)
                putDouble("file_size", fileSize)
                putLong("upload_duration", uploadDuration)
                putInt("is_success", if (isSuccess) 1 else 0)
                // Unlike the other upload results, the failure reason is not truncated.
                putString("fail_reason", if (isSuccess) "" else failReason)
                if (!UserInfoHelper.isGuestUser()) {
                    putString(
                        "user_type",
                        if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal"
                    )
                }
            })
        }
    }

    // 上传模型分析结果
    fun eventModelUploadResult(
        serialize: String,
        count: Int,
        size: Double,
        uploadDuration: Long,
        isSuccess: Boolean,
        failReason: String,
        visibility: Boolean,
        isAiMasking: Boolean,
        isTextureSmoothing: Boolean,
        type: String,
        fileFormat: String,
        faceCounts: String,
        textureQuality: String,
        withoutPickPhoto: Boolean,
        useManualCameraSetting: Boolean,
        tim: Float = -1F,
        timCount: Int = -1,
        manCount: Int = 0,
        autoCount: Int = 0,
        enableTrainingForAi: Boolean,
        stabilize: Boolean = false,
        uploadType: String = "",
    ) {
        // Reports a photo model upload as ModelUploadResult. Optional capture details default to
        // sentinels (-1 for interval and interval count, 0 for shutter counts) that are sent as
        // they are.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ModelUploadResult", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                //模型ID
                putString("serialize", serialize)
                //上传图片数量
                putInt("count", count)
                //图片总大小
                putDouble("size", size)
                //上传耗时
                putLong("duration", uploadDuration)

                //是否成功
                putInt("is_success", if (isSuccess) 1 else 0)
                //失败原因
                putString(
                    "fail_reason",
                    if (!isSuccess) failReason.take(100) else ""
                )
                // Flags in this event are sent as 1 or 0 integers, not Booleans.
                putInt("visibility", if (visibility) 1 else 0)

                // "#.#" keeps at most one decimal digit and drops a trailing zero: 1.5F → "1.5",
                // 2.0F → "2", 0.36F → "0.4", and the default -1F → "-1". The pattern uses the
                // default locale's symbols, so a comma-decimal locale produces "1,5".
                putString("time_interval_sec", DecimalFormat("#.#").format(tim))
                // 上传方式
                putString("upload_type", uploadType)
                // The default -1 is sent unchanged, so -1 in reports means no interval count was
                // given.
                putInt("time_interval_count", timCount)

                //Ai抠图
                putInt("is_ai_masking", if (isAiMasking) 1 else 0)
                //纹理平滑
                putInt("is_texture_smoothing", if (isTextureSmoothing) 1 else 0)
                // change_camera is always sent as an empty string here.
                putString("change_camera", "")
                putString("type", type)
                SafeSPUtils.getBoolean("KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS", false)
                //文件格式
                putString("file_format", fileFormat)
                //允许AI用于模型训练
                putInt("enable_training_for_ai", if (enableTrainingForAi) 1 else 0)


                //模型质量
                putString("model_quality", faceCounts)
                //贴图质量
                putString("texture_quality", textureQuality)
                // Shutter counts are sent only when photos were taken in the app. With
                // withoutPickPhoto true, manCount and autoCount are dropped.
                if (!withoutPickPhoto) {
                    // 手动拍摄照片数量
                    putInt("manual_shutter_count", manCount)
                    // 自动拍摄照片数量
                    putInt("auto_shutter_count", autoCount)
                }
                // Guests always report user_type Normal and manual mode 0, whatever
                // useManualCameraSetting says. Signed-in users report VIP or Normal and the real
                // manual-mode flag.
                if (UserInfoHelper.isGuestUser()) {
                    putString("user_type", "Normal")
                    putInt("is_use_manual_camera_setting_mode", 0)
                } else {
                    putString(
                        "user_type",
                        if (UserInfoHelper.getUserInfo().isVip) "VIP" else "Normal"
                    )
                    //手动拍摄模式
                    putInt("is_use_manual_camera_setting_mode", if (useManualCameraSetting) 1 else 0)
                }
            })
        }
    }

    // 点击上传（上传意图），与上传结果事件使用同样的字段
    fun eventModelUploadIntent(
        fileFormat: String,
        modelQuality: String,
        modelTextureQuality: String,
        photoCount: ArrayList<Int>,
        isMmodeLightModel: Boolean,
        isMmodeShoot: Boolean,
    ) {
        // Sent when upload is tapped, before any result. photoCount needs at least two entries. A
        // shorter list throws IndexOutOfBoundsException inside runCatching, and no intent event is
        // logged.
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            firebaseAnalytics.logEvent("ModelUploadIntent", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("file_format", fileFormat)
                putString("model_quality", modelQuality)
                putString("texture_quality", modelTextureQuality)
                // [0] 手动拍摄照片数 [1] 自动拍摄照片数
                putInt("manual_shutter_count", photoCount[0])
                putInt("auto_shutter_count", photoCount[1])
                // isMmodeLightModel is sent as without_pick_photo, and isMmodeShoot as the manual
                // camera mode flag. These keys match those of ModelUploadResult.
                putInt("without_pick_photo", if (isMmodeLightModel) 1 else 0)
                putInt("is_use_manual_camera_setting_mode", if (isMmodeShoot) 1 else 0)
            })
        }
    }

    fun eventCustomRatingShow(source: String) {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Own event name. The caller's source says where the in-app rating prompt appeared.
            firebaseAnalytics.logEvent("CustomRatingShow", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("source", source)
            })
        }
    }

    fun eventCustomRatingFeedbackClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick named CustomRatingFeedbackClick, from the feedback option of the
            // custom rating prompt.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CustomRatingFeedbackClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventWriteReviewClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // The name sent is CustomRatingReviewClick, not WriteReviewClick, so reports must
            // query that string.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CustomRatingReviewClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventCancelCustomReviewClick() {
    }

    fun closeCustomAllowNotificationClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick for closing the in-app notification prompt, with only the email.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CloseCustomAllowNotificationClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun allowNotificationClick() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // A ButtonClick for accepting the in-app prompt. The system's own grant is logged
            // separately by systemAllowNotificationPermission.
            firebaseAnalytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "AllowNotificationClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun customAllowNotificationDialog() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Own event name, logged when the in-app notification prompt is shown.
            firebaseAnalytics.logEvent("CustomAllowNotificationDialog", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    /**
     * 贴图调色不保存事件统计
     */
    fun eventDiscardTextureToningClick() {
    }

    fun proFeaturesAreaClick(featureName: String) {

    }

    fun trackAppInstall() {
    }

    fun eventDeveloperModeClick(enabled: Boolean) {
    }

    fun eventUserCheckUpdate(isNeedUpdate: Boolean) {
    }

    fun eventSecurityCheck(type: SecurityCheckType, reason: String) {
    }

    fun eventWebVersionPromoteVideoAction2Click() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Own event name for the second action of the web-version promo video, with only the
            // email.
            firebaseAnalytics.logEvent("WebVersionPromoteVideoAction2Click", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    fun eventWebVersionPromoteVideoAction1Click() {
        runCatching {
            val firebaseAnalytics = AnalyticsManager.instance.analytics
            // Own event name for the first action of the promo video, with only the email.
            firebaseAnalytics.logEvent("WebVersionPromoteVideoAction1Click", Bundle().apply {
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 打开会员功能介绍弹窗
    fun eventProFeaturesAreaClick() {
        runCatching {
            // Calls logEvent directly on the fetched instance. This behaves the same as storing it
            // in a local first.
            AnalyticsManager.instance.analytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "ProFeaturesAreaClick")
                putString("email", UserInfoHelper.getUserInfo().email)
            })
        }
    }

    // 关闭教程
    fun eventCloseTutorialClick(source: String) {
        runCatching {
            // The caller's source tells which screen the tutorial was closed from.
            AnalyticsManager.instance.analytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CloseTutorialClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("source", source)
            })
        }
    }

    // 关闭教程视频, video 为 "video1-2" 这样的页码
    fun eventCloseTutorialVideoClick(video: String, source: String) {
        runCatching {
            // video is sent unchanged, so page labels such as "video1-2" arrive exactly as the
            // caller formats them.
            AnalyticsManager.instance.analytics.logEvent("ButtonClick", Bundle().apply {
                putString("name", "CloseTutorialVideoClick")
                putString("email", UserInfoHelper.getUserInfo().email)
                putString("video", video)
                putString("source", source)
            })
        }
    }
}
