/*
 * Returns the night or the default loading animation JSON name, depending on whether
 * MKDarkModeUtils reports dark mode for the context.
 */
package com.belnovik.libcore.config

import android.content.Context
import top.quanotra.mkbaselib.utils.MKDarkModeUtils

object DataResConfig {

    fun getLottieAnimationName(mContext: Context): String {
        return if (MKDarkModeUtils.isDarkMode(mContext)) "loading_default_night.json" else "loading_default.json"
    }
}
