/*
 * Gives each share platform and share mode a label returned by toString; platform labels are
 * capitalised names while mode labels are lowercase.
 */
package com.belnovik.libcore.helper.constant

enum class SensorsEventShareEnum(private val platformName: String) {
    //图片或链接分享
    SHARE_PLATFORM_FACEBOOK("Facebook"),
    SHARE_PLATFORM_TWITTER("Twitter"),
    SHARE_PLATFORM_INSTAGRAM("Instagram"),
    SHARE_PLATFORM_WHATSAPP("WhatsApp"),
    //模型截图分享
    SHARE_PLATFORM_SAVE("SavePhoto"),
    SHARE_PLATFORM_COPY("Copy"),
    //分享类型
    SHARE_MODE_LINK("link"),
    SHARE_MODE_POSTER("poster");

    override fun toString(): String {
        return platformName
    }
}
