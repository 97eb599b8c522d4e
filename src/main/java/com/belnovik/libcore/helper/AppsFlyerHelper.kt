/*
 * Groups fixed settings (an enabled flag, a key string returned by AfKey, a debug flag and a log
 * tag) with entry points for initialization and for registration, login and purchase events. The
 * event methods take optional error and success callbacks that default to doing nothing.
 */
package com.belnovik.libcore.helper

import androidx.annotation.Keep

@Keep
object AppsFlyerHelper {
    private const val isEnableAppsFlyer: Boolean = true
    private const val APPSFLYER_INIT_KEY_FOR_KIRI_ENGINE = "YOUR_APPSFLYER_DEV_KEY"
    val isDebugMode by lazy { false }
    const val TAG: String = "AppsFlyerHelper"

    fun AfKey(): String = APPSFLYER_INIT_KEY_FOR_KIRI_ENGINE

    fun initAppsFlyer() {
    }

    fun registerSuccessEvent(
        email: String,
        onErrorWhilePrepareUploadedEvent: (String) -> Unit = {},
        uploadedEventSuccess: () -> Unit = {}
    ) {
    }

    fun loginSuccessEvent(
        onErrorWhilePrepareUploadedEvent: (String) -> Unit = {},
        uploadedEventSuccess: () -> Unit = {}
    ) {
    }

    fun purchaseSuccessEvent(
        eventName: String,
        amount: Float,
        currency: String = "USD",
        productId: String,
        onErrorWhilePrepareUploadedEvent: (String) -> Unit = {},
        uploadedEventSuccess: () -> Unit = {}
    ) {
    }
}
