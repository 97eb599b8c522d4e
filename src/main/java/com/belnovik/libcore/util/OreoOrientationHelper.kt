package com.belnovik.libcore.util

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray

/**
 * Android 8.0 throws "Only fullscreen opaque activities can request orientation" when a translucent
 * or floating activity has a fixed orientation. Such screens drop their orientation before onCreate.
 */
object OreoOrientationHelper {

    fun needsOrientationFix(activity: Activity): Boolean {
        val styled: TypedArray = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        // Either attribute makes the window non-opaque.
        val translucent = styled.getBoolean(0, false) || styled.getBoolean(1, false)
        styled.recycle()
        return translucent && activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun fixOrientation(activity: Activity) {
        // The orientation lives in the activity's private ActivityInfo; any reflection failure leaves it as is.
        runCatching {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
