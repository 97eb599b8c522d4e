/*
 * Defines app-wide limits and values that can be tuned remotely. Fixed values are compile-time
 * constants. Each getter-only property reads SafeSPUtils on every access, using a key from
 * ParamKeys and a built-in fallback, so a newly stored value takes effect on the next read.
 * LAST_STOP_PAGE_TIME is the one stored property: it loads once, and its setter and
 * clearLastStopPageTime write through to SafeSPUtils.
 */
package com.belnovik.libcore.config

import com.belnovik.libcore.util.SafeSPUtils

const val REQUEST_PAGE_SIZE = 10

const val MAX_FILE_SIZE = 65

const val PROVIDER_ID = "com.jalsalix.app.fileprovider"

/**
 * 最后一次在页面停留的时间
 */
var LAST_STOP_PAGE_TIME: Long = SafeSPUtils.getLong(KEY_LAST_STOP_PAGE_TIME, -1)
    set(value) {
        // Saves to SafeSPUtils before updating the field, so the stored value and the in-memory
        // field end up equal.
        SafeSPUtils.putValue(KEY_LAST_STOP_PAGE_TIME, value)
        field = value
    }

/**
 * Removes only the stored key, while the in-memory LAST_STOP_PAGE_TIME keeps whatever value it
 * already holds.
 */
fun clearLastStopPageTime() {
    SafeSPUtils.remove(KEY_LAST_STOP_PAGE_TIME)
}

/**
 * 联系邮箱
 */
val CONTACT_EMAIL: String
    get() = SafeSPUtils.getString(KEY_CONTACT_EMAIL, "contact@scanapp.example")

/**
 * 隐私政策链接
 */
val POLICY_LINK: String
    get() = SafeSPUtils.getString(KEY_POLICY_LINK, "https://www.scanapp.example/privacy-policy")

/**
 * youtube教程链接
 */
val YOUTUBE_LINK: String
    get() = SafeSPUtils.getString(KEY_YOUTUBE_LINK, "https://www.youtube.com/watch?v=GPYspn3RQMA")

/**
 * 用户协议链接
 */
val USER_AGREEMENT_LINK: String
    get() = SafeSPUtils.getString(KEY_USER_AGREEMENT_LINK, "https://www.scanapp.example/user-agreement")

/**
 * pro订阅计划详情链接
 */
val PRO_LEARN_MORE_LINK: String
    get() = SafeSPUtils.getString(KEY_PRO_LEARN_MORE_LINK, "https://www.scanapp.example/pricing")

/**
 * 发送邮箱的时间间隔
 */
val EMAIL_VERIFY_SEND_TIME_INTERVAL: Int
    get() = SafeSPUtils.getInt(KEY_EMAIL_VERIFY_WAIT_TIME, 60)

/**
 * 普通照片最少张数
 */
val SHUTTER_PHOTO_MIN_SIZE: Int
    get() = SafeSPUtils.getInt(KEY_NORMAL_PHOTO_MIN_COUNT, 20)

/**
 * 普通照片最大张数
 */
val SHUTTER_PHOTO_MAX_COUNT: Int
    get() = SafeSPUtils.getInt(KEY_NORMAL_PHOTO_MAX_COUNT, 70)

/**
 * pro照片最大张数
 */
val SHUTTER_PHOTO_PREMIUM_MAX_COUNT: Int
    get() = SafeSPUtils.getInt(KEY_PREMIUM_PHOTO_MAX_COUNT, 200)

/**
 * 非会员 每周内照片导出次数
 */
val FREE_EXPORT_COUNT_OF_TIME: Int
    get() = SafeSPUtils.getInt(KEY_FREE_EXPORT_COUNT_OF_WEEK, 3)

/**
 * 多媒体照片导出参数->尺寸
 */
val PHOTO_SIZE: String
    get() = SafeSPUtils.getString(KEY_PHOTO_SIZE, "3840x2160")

/**
 * 多媒体照片导出参数->质量
 */
val PHOTO_QUALITY: String
    get() = SafeSPUtils.getString(KEY_PHOTO_QUALITY, "min")
