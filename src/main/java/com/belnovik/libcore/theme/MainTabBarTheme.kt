/*
 * Contract for a bottom tab bar skin. Each method returns either a drawable resource id or an
 * animation asset file name. The companion's getNowTheme chooses the implementation from the
 * integer saved under KEY_NOW_THEME through SafeSPUtils.
 */
package com.belnovik.libcore.theme

import androidx.annotation.DrawableRes
import com.belnovik.libcore.util.SafeSPUtils

interface MainTabBarTheme {

    companion object {
        fun getNowTheme(): MainTabBarTheme {
            // Normal is passed as the default value. A stored code other than 1 or 2 also gives
            // the normal theme, and each call builds a new instance.
            return when (SafeSPUtils.getInt("KEY_NOW_THEME", MainTabBarThemeCode.Normal)) {
                MainTabBarThemeCode.Normal -> {
                    NormalMainTabBarTheme()
                }
                MainTabBarThemeCode.Christmas2022 -> {
                    Christmas2022MainTabBarTheme()
                }
                else -> {
                    NormalMainTabBarTheme()
                }
            }
        }
    }

    @DrawableRes
    fun barBgRes(): Int

    @DrawableRes
    fun modelLibrarySelectedIconRes(): Int

    @DrawableRes
    fun modelLibraryUnselectedIconRes(): Int

    @DrawableRes
    fun searchIconRes(): Int

    @DrawableRes
    fun createIconRes(): Int

    /**
     * These two return asset file names, not resource ids, so they carry no DrawableRes check.
     */
    fun createIconAnimDayModeAssetName(): String
    fun createIconAnimDarkModeAssetName(): String

    @DrawableRes
    fun officialModelSelectedIconRes(): Int

    @DrawableRes
    fun officialModelUnselectedIconRes(): Int

    @DrawableRes
    fun meSelectedIconRes(): Int

    @DrawableRes
    fun meUnselectedIconRes(): Int

    @DrawableRes
    fun mineVipBannerRes(): Int

    @DrawableRes
    fun mineNotVipBannerRes(): Int

    @DrawableRes
    fun couponVipBannerRes(): Int

    @DrawableRes
    fun couponNotVipBannerRes(): Int
}
