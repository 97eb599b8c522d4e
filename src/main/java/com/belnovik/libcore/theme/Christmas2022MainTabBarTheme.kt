/*
 * Christmas 2022 skin of MainTabBarTheme. It returns seasonal mipmap ids for the bar background,
 * the tab icons and the VIP banners, and a JSON asset name for the create button animation.
 * MainTabBarTheme.getNowTheme returns a new instance of it when the stored theme code equals
 * MainTabBarThemeCode.Christmas2022, which is 2.
 */
package com.belnovik.libcore.theme

import com.belnovik.libcore.R

class Christmas2022MainTabBarTheme : MainTabBarTheme {

    override fun barBgRes(): Int {
        return R.mipmap.main_bottom_bar_bg_christmas
    }

    override fun modelLibrarySelectedIconRes(): Int {
        return R.mipmap.ic_home_library_selected_christmas
    }

    override fun modelLibraryUnselectedIconRes(): Int {
        return R.mipmap.ic_home_library_unselect_christmas
    }

    override fun searchIconRes(): Int {
        return R.mipmap.ic_home_search_christmas
    }

    override fun createIconRes(): Int {
        return R.mipmap.ic_home_action_create_christmas
    }

    override fun createIconAnimDayModeAssetName(): String {
        return "christmas_create_button_anim.json"
    }

    /**
     * Day mode and dark mode share one animation asset, so this theme animates the same in both
     * modes.
     */
    override fun createIconAnimDarkModeAssetName(): String {
        return "christmas_create_button_anim.json"
    }

    override fun officialModelSelectedIconRes(): Int {
        return R.mipmap.ic_home_favorite_selected_christmas
    }

    override fun officialModelUnselectedIconRes(): Int {
        return R.mipmap.ic_home_favorite_unselect_christmas
    }

    override fun meSelectedIconRes(): Int {
        return R.mipmap.ic_home_mine_selected_christmas
    }

    override fun meUnselectedIconRes(): Int {
        return R.mipmap.ic_home_mine_unselect_christmas
    }

    override fun mineVipBannerRes(): Int {
        return R.mipmap.vip_mine_discription_sale_christmas
    }

    /**
     * VIP and non-VIP users see the same sale banner here, while the normal theme returns a
     * different image for each.
     */
    override fun mineNotVipBannerRes(): Int {
        return R.mipmap.vip_mine_discription_sale_christmas
    }

    override fun couponVipBannerRes(): Int {
        return R.mipmap.vip_order_discription_sale_christmas
    }

    /**
     * The coupon banner is also the same for both VIP states.
     */
    override fun couponNotVipBannerRes(): Int {
        return R.mipmap.vip_order_discription_sale_christmas
    }

}
