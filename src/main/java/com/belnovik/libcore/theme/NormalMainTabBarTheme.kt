/*
 * Default skin of MainTabBarTheme. getNowTheme returns it for code Normal, which is 1, and for any
 * code it does not recognise. HomeModelTabIndicator also styles unknown theme types the same way
 * as this one.
 */
package com.belnovik.libcore.theme

import com.belnovik.libcore.R

class NormalMainTabBarTheme : MainTabBarTheme {

    override fun barBgRes(): Int {
        return R.mipmap.main_bottom_bar_bg
    }

    override fun modelLibrarySelectedIconRes(): Int {
        return R.mipmap.ic_home_library_selected
    }

    override fun modelLibraryUnselectedIconRes(): Int {
        return R.mipmap.ic_home_library_unselect
    }

    override fun searchIconRes(): Int {
        return R.mipmap.ic_home_search
    }

    override fun createIconRes(): Int {
        return R.mipmap.ic_home_action_create
    }

    /**
     * Unlike the Christmas theme, day mode and dark mode get separate animation files.
     */
    override fun createIconAnimDayModeAssetName(): String {
        return "create_button_anim_day_mode.json"
    }

    override fun createIconAnimDarkModeAssetName(): String {
        return "create_button_anim_dark_mode.json"
    }

    override fun officialModelSelectedIconRes(): Int {
        return R.mipmap.ic_home_favorite_selected
    }

    override fun officialModelUnselectedIconRes(): Int {
        return R.mipmap.ic_home_favorite_unselect
    }

    override fun meSelectedIconRes(): Int {
        return R.mipmap.ic_home_mine_selected
    }

    override fun meUnselectedIconRes(): Int {
        return R.mipmap.ic_home_mine_unselect
    }

    /**
     * VIP status chooses between two different images here, and the coupon banners below follow
     * the same rule.
     */
    override fun mineVipBannerRes(): Int {
        return R.mipmap.vip_mine_discription_is_vip
    }

    override fun mineNotVipBannerRes(): Int {
        return R.mipmap.vip_mine_discription_not_vip
    }

    override fun couponVipBannerRes(): Int {
        return R.mipmap.vip_order_discription_is_vip
    }

    override fun couponNotVipBannerRes(): Int {
        return R.mipmap.vip_order_discription_not_vip
    }
}
