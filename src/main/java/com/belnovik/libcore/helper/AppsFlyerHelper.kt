package com.belnovik.libcore.helper

import androidx.annotation.Keep
import w5.AppInfoProvider

@Keep
object AppsFlyerHelper {
    private const val isEnableAppsFlyer: Boolean = true
    private const val APPSFLYER_INIT_KEY_FOR_KIRI_ENGINE = "YOUR_APPSFLYER_DEV_KEY"
    /**
     * Lazy, but always false, so it never changes at runtime.
     */
    val isDebugMode by lazy { false }
    const val TAG: String = "AppsFlyerHelper"

    /**
     * Reads the key from AppInfoProvider on every call; nothing here caches it.
     */
    fun AfKey(): String {
        val appInfo = AppInfoProvider.getInstance()
        return appInfo.key()
    }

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
