/*
 * Collects shared string keys. These are user and export flags, the remotely configured settings
 * that ConfigConstants reads through SafeSPUtils, tags recording which screen or dialog led to a
 * payment, subscription product keys and the developer mode key. Each is a const val, so its
 * literal is inlined into callers at compile time. Changing a value therefore needs every module
 * that uses it to be rebuilt.
 */
package com.belnovik.libcore.config

const val FIRST_QUIZ_PARAM = "isFirstQuizParam"

const val FIRST_TO_QUIZ_PARAM_OVER = "isFirstToQuizParamOver"

const val USER_NAME_DEFINED_UNIVERSAL = "email"

const val PASSWORD = "password"

// 支持使用4k导出的非VIP用户
const val EXPORT_WITH_QUAD = "ExportWithQuad"

const val ADVANCE_EXPORT = "AdvanceExport"

const val KEY_FIRST_SHOW_SHOOT_GUIDE_POP = "firstShowShootGuidePop"

/**
 * Read, written and removed by LAST_STOP_PAGE_TIME and clearLastStopPageTime in ConfigConstants.
 */
const val KEY_LAST_STOP_PAGE_TIME = "lastStopPageTime"

// 后台配置参数获取相关定义
const val KEY_CONTACT_EMAIL = "contactEmail"
const val KEY_POLICY_LINK = "policyLink"
const val KEY_USER_AGREEMENT_LINK = "userAgreementLink"
const val KEY_PRO_LEARN_MORE_LINK = "proLearnMoreLink"
const val KEY_YOUTUBE_LINK = "youtubeLink"
const val KEY_TOKEN = "token"
const val KEY_EMAIL_VERIFY_WAIT_TIME = "emailVerifyWaitTime"
const val KEY_NORMAL_PHOTO_MIN_COUNT = "normalPhotoMinCount"
const val KEY_NORMAL_PHOTO_MAX_COUNT = "normalPhotoMaxCount"
const val KEY_FREE_EXPORT_COUNT_OF_WEEK = "freeExportCountOfWeek"
const val KEY_PREMIUM_PHOTO_MAX_COUNT = "premiumPhotoMaxCount"
/**
 * SHUTTER_PHOTO_PREMIUM_MAX_COUNT reads KEY_PREMIUM_PHOTO_MAX_COUNT rather than this key, so the
 * two values are stored apart.
 */
const val KEY_PRO_PHOTO_MAX_COUNT = "proPhotoMaxCount"
const val KEY_PHOTO_SIZE = "photoSize"
const val KEY_PHOTO_QUALITY = "photoQuality"

// 支付成功后来源
const val PAY_SOURCE_CHRISTMAS_2022_NORMAL_DIALOG = "Christmas2022NormalDialog"
const val PAY_SOURCE_CHRISTMAS_2022_LAST_3_DAYS_DIALOG = "Christmas2022Last3DaysDialog"
const val PAY_SOURCE_CHRISTMAS_2022_LAST_2_DAYS_DIALOG = "Christmas2022Last2DaysDialog"
const val PAY_SOURCE_CHRISTMAS_2022_LAST_DAY_DIALOG = "Christmas2022LastDayDialog"
const val PAY_SOURCE_ONE_YEAR_ANNIVERSARY_NORMAL_DIALOG = "OneYearAnniversaryNormalDialog"
const val PAY_SOURCE_ONE_YEAR_ANNIVERSARY_LAST_3_DAYS_DIALOG = "OneYearAnniversaryLast3DaysDialog"
const val PAY_SOURCE_ONE_YEAR_ANNIVERSARY_LAST_2_DAYS_DIALOG = "OneYearAnniversaryLast2DaysDialog"
const val PAY_SOURCE_ONE_YEAR_ANNIVERSARY_LAST_DAY_DIALOG = "OneYearAnniversaryLastDayDialog"
const val PAY_SOURCE_SHOOT_PHOTO_UPLOAD = "ShootPhotoUpload"
const val PAY_SOURCE_SHOOT_PHOTO_LIMIT = "ShotPhotoLimit"
const val PAY_SOURCE_LOCAL_UPLOAD = "LocalUpload"
const val PAY_SOURCE_VIP_PAGE = "MeInfoVIPArea"
const val PAY_SOURCE_WEEK_COUPON_USED_OUT = "WeekCouponUsedOut"
const val PAY_SOURCE_OFFICIAL_BANNER = "OfficialModelBannerArea"
const val PAY_SOURCE_ME_INFO_BANNER = "MeInfoBannerArea"
const val PAY_SOURCE_MANUAL_MODE = "ManualModeShotPhoto"
/**
 * Unlike the other tags, this holds a %s placeholder. Filling it, for example String.format with
 * "Export", gives "InfoArea-Export".
 */
const val PAY_SOURCE_MULTIMEDIA_CLICK = "InfoArea-%s"
const val PAY_SOURCE_COUPON_VIP_AREA = "CouponVIPArea"
const val PAY_SOURCE_EXPORT_MODEL = "ExportModel"
const val PAY_SOURCE_NOTIFICATION_CLICK = "NotificationClick"
const val PAY_SOURCE_QUEUE = "ModelQueuing"

// key 订阅类型
const val PRODUCT_YEAR_SUB = "productYearSub"
/**
 * The yearly and monthly subscription keys are distinct strings, so a lookup with one never
 * returns the other's entry.
 */
const val PRODUCT_MONTH_SUB = "productMonthSub"

// key 开发者设置-开发者模式状态
const val SETTING_DEVELOPER_MODE_STATE = "DeveloperModeState"
