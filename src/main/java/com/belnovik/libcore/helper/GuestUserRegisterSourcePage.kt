/*
 * Lists, as a sealed class of singleton objects, the screens or actions from which a guest user is
 * led to register, each carrying a fixed name string. Because the class is sealed, a when over
 * these objects can be exhaustive without an else branch, and callers read name for the text form.
 */
package com.belnovik.libcore.helper

// 注册来源界面，name 为注册来源名称
sealed class GuestUserRegisterSourcePage(val name: String) {
    object TakePicture : GuestUserRegisterSourcePage("TakePicture")
    /**
     * Carries the same name as SaveModelPhotos, so anything keyed only on name treats the two
     * objects as one source.
     */
    object SaveToPhotos : GuestUserRegisterSourcePage("SaveModelPhotos")
    /**
     * The name string differs from the object identifier, so look up by name rather than by the
     * Kotlin name.
     */
    object T3DGS : GuestUserRegisterSourcePage("CreateThreeDGSProject")
    object LocalUpload : GuestUserRegisterSourcePage("LocalUpload")
    object TimeIntervalShutter : GuestUserRegisterSourcePage("TimeIntervalShutter")
    /**
     * Here too the name string does not follow the object identifier.
     */
    object AiNerf : GuestUserRegisterSourcePage("CreateFeaturelessObjectProject")
    object ShotPhotoLimit : GuestUserRegisterSourcePage("ShotPhotoLimit")
    object CropAction : GuestUserRegisterSourcePage("CropAction")
    object ModelQueuing : GuestUserRegisterSourcePage("ModelQueuing")
    object DeveloperMode : GuestUserRegisterSourcePage("DeveloperMode")
    object ExportWithQuad : GuestUserRegisterSourcePage("ExportWithQuad")
    object AdvanceExport : GuestUserRegisterSourcePage("AdvanceExport")
    object ReProcess : GuestUserRegisterSourcePage("ReProcess")
    object PolygonCounts : GuestUserRegisterSourcePage("PolygonCounts")
    object ExportModel : GuestUserRegisterSourcePage("ExportModel")
    object AccountSettings : GuestUserRegisterSourcePage("AccountSettings")
    object AvatarIconArea : GuestUserRegisterSourcePage("AvatarIconArea")
    object NormalMeInfoVipArea : GuestUserRegisterSourcePage("NormalMeInfoVipArea")
    object VIPPriceArea : GuestUserRegisterSourcePage("VIPPriceArea")
    object MeOrderIcon : GuestUserRegisterSourcePage("MeOrderIcon")
    object MeCouponsIcon : GuestUserRegisterSourcePage("MeCouponsIcon")
    object MeQuizIcon : GuestUserRegisterSourcePage("MeQuizIcon")
    object MeInviteIcon : GuestUserRegisterSourcePage("MeInviteIcon")
    object DraftUpload : GuestUserRegisterSourcePage("DraftUpload")
    object LikeOrDislike : GuestUserRegisterSourcePage("LikeOrDislike")
    object QueueVIPPopup : GuestUserRegisterSourcePage("QueueVIPPopup")
    object ShareModel : GuestUserRegisterSourcePage("ShareModel")
    /**
     * Shares its name with SaveToPhotos; compare objects, not names, when the two must be told
     * apart.
     */
    object SaveModelPhotos : GuestUserRegisterSourcePage("SaveModelPhotos")
    object TextureToning : GuestUserRegisterSourcePage("TextureToning")
    object TextureResolution : GuestUserRegisterSourcePage("TextureResolution")
    object TextureSmoothing : GuestUserRegisterSourcePage("TextureSmoothing")
    // 无注册来源
    object NONE : GuestUserRegisterSourcePage("")
}
