/*
 * Labels used in share reports, with two groups in one enum. The SHARE_PLATFORM_ constants name a
 * target or action with capitalised strings, and the two SHARE_MODE_ constants name the mode in
 * lower case. The type does not separate the groups, so callers must choose the right group for
 * the field they report.
 */
package com.belnovik.libcore.helper.constant;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 神策上报分享相关枚举
 */
@Keep
public enum SensorsEventShareEnum {
    //facebook
    SHARE_PLATFORM_FACEBOOK("Facebook"),
    //twitter
    SHARE_PLATFORM_TWITTER("Twitter"),
    //instagram
    SHARE_PLATFORM_INSTAGRAM("Instagram"),
    //whatsapp
    SHARE_PLATFORM_WHATSAPP("WhatsApp"),
    //保存图片
    SHARE_PLATFORM_SAVE("SavePhoto"),
    //复制
    SHARE_PLATFORM_COPY("Copy"),
    //share mode : 分享链接
    SHARE_MODE_LINK("link"),
    //share mode : 海报
    SHARE_MODE_POSTER("poster");

    /**
     * Built once from values(), so getEntries keeps declaration order, platforms first and then
     * modes.
     */
    private static final EnumEntries<SensorsEventShareEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String platformName;

    SensorsEventShareEnum(String platformName) {
        this.platformName = platformName;
    }

    @NonNull
    public static EnumEntries<SensorsEventShareEnum> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored label, so SHARE_MODE_LINK prints as "link", not as its constant name.
     */
    @NonNull
    public String toString() {
        return this.platformName;
    }
}
