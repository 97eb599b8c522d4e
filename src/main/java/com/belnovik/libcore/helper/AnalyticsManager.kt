package com.belnovik.libcore.helper

import com.belnovik.libcore.appContext
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the app's FirebaseAnalytics, created on first use.
 */
class AnalyticsManager private constructor() {
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(appContext) }

    companion object {
        val instance by lazy { AnalyticsManager() }
    }
}
