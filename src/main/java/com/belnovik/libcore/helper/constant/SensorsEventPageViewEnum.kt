/*
 * Maps each app screen, and a few dialogs, to a string label returned by toString, so any text
 * conversion of a constant yields the label rather than the enum name. Many labels differ from the
 * constant name. Code that matches on the label, or passes it to valueOf, cannot assume the two
 * are equal.
 */
package com.belnovik.libcore.helper.constant

enum class SensorsEventPageViewEnum(private val pageName: String) {
    ModelListPage("ModelListPage"),
    /**
     * This label contains a dot, unlike the other labels here.
     */
    DevListPage("Dev.ListPage"),
    ModelDraftPage("DraftPage"),
    MainInfoPage("MainInfoPage"),
    OfficialModelListPage("OfficialModelListPage"),
    MePage("MePage"),
    /**
     * The shoot, upload and photo-manager screens have new-shoot, draft and reprocess variants
     * whose labels put the source first. For example, ShootPageNew prints as ShootPage and
     * PhotoLibraryPageTakeShoot as ShootPhotoManagerPage.
     */
    ShootPageNew("ShootPage"),
    ShootPageDraft("DraftShootPage"),
    ReProcessShootPage("ReProcessShootPage"),
    CameraPoseRecordVideoPage("CameraPoseRecordVideoPage"),
    CameraPoseUploadVideoPage("CameraPoseUploadVideoPage"),
    LocalAlbumPhotoChoosePage("LocalAlbumPhotoChoosePage"),
    UploadPhotoPageTakeShoot("ShootUploadPage"),
    UploadPhotoPageDraft("DraftUploadPage"),
    UploadPhotoPageLocal("LocalAlbumUploadPage"),
    ModelReProcessUploadPage("ModelReProcessUploadPage"),
    PhotoLibraryPageTakeShoot("ShootPhotoManagerPage"),
    PhotoLibraryPageDraft("DraftPhotoManagerPage"),
    ReProcessPhotoManagerPage("ReProcessPhotoManagerPage"),
    ExportModelPage("ExportModelPage"),
    VIPExportModelSuccessPage("VIPExportModelSuccessPage"),
    SinglePurchaseSuccessPage("SinglePurchaseSuccessPage"),
    /**
     * The Plus variant prints as SingleRepurchaseSuccessPage.
     */
    SinglePurchaseSuccessPagePlus("SingleRepurchaseSuccessPage"),
    ExportOfficialModelSuccessPage("ExportOfficialModelSuccessPage"),
    CouponsModelSuccessPage("CouponsModelSuccessPage"),
    CouponsReexportModelSuccessPage("CouponsReexportModelSuccessPage"),
    ExportCameraPosePage("ExportCameraPosePage"),
    MoreExportModelOptionsPage("MoreExportModelOptionsPage"),
    ExportCameraPoseOptionsPage("ExportCameraPoseOptionsPage"),
    VIPPaymentFailedPage("VIPPaymentFailedPage"),
    MonthlyPaymentSuccessPage("MonthlyPaymentSuccessPage"),
    YearlyPaymentSuccessPage("YearlyPaymentSuccessPage"),
    ShareModelPosterPage("ShareModelPosterPage"),
    VIPSubscriptionPage("VIPSubscriptionPage"),
    MemberCenterPage("MemberCenterPage"),
    InviteFriendsPage("InviteFriendsPage"),
    ShareInviteFriendsPosterPage("ShareInviteFriendsPosterPage"),
    QuizFirstOverPage("QuizFirstOverPage"),
    /**
     * Name and label suffixes differ here: the FromDialog constant prints as
     * ModelPropertiesFromModelListPage.
     */
    ModelPropertiesPageFromPreviewPage("ModelPropertiesFromModelPreviewPage"),
    ModelPropertiesPageFromDialog("ModelPropertiesFromModelListPage"),
    ModelCropPage("ModelCropPage"),
    ModeTextureToningPage("TextureToningPage"),
    ModelOrderPage("ModelOrderPage"),
    /**
     * Though listed among pages, this constant's label names a dialog.
     */
    CameraManualSettingBecomePremiumDialog("CameraManualSettingBecomePremiumDialog"),
    FeaturelessObjectVideoRecordPage("FeaturelessObjectVideoRecordPage"),
    FromShootPageFeaturelessObjectVideoRecordPage("FromShootPageFeaturelessObjectVideoRecordPage"),
    FeaturelessObjectUploadPage("FeaturelessObjectUploadPage");

    override fun toString(): String {
        return pageName
    }
}
