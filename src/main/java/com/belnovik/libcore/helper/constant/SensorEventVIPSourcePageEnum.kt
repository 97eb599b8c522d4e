/*
 * Fixed set of page names, one singleton per entry, whose pageName string matches the object's own
 * name, so callers can pass a type-checked value and still read a plain string.
 */
package com.belnovik.libcore.helper.constant

/**
 * Sealed, so every subtype lives here and a when over it needs no else branch.
 */
sealed class SensorEventVIPSourcePageEnum(val pageName: String) {
    object EarlyBirdButton: SensorEventVIPSourcePageEnum("EarlyBirdButton")
    object InfoLearnAboutButton: SensorEventVIPSourcePageEnum("InfoLearnAboutButton")

    object MeInfoVIPArea: SensorEventVIPSourcePageEnum("MeInfoVIPArea")

    object CouponVIPArea: SensorEventVIPSourcePageEnum("CouponVIPArea")

    object WeekCouponUsedOut: SensorEventVIPSourcePageEnum("WeekCouponUsedOut")

    object ExDropOrder: SensorEventVIPSourcePageEnum("ExDropOrder")
    object LocalUpload: SensorEventVIPSourcePageEnum("LocalUpload")
    object ShotPhotoLimit: SensorEventVIPSourcePageEnum("ShotPhotoLimit")
    object ManualModeShotPhoto: SensorEventVIPSourcePageEnum("ManualModeShotPhoto")
    object ExportModel: SensorEventVIPSourcePageEnum("ExportModel")
}
