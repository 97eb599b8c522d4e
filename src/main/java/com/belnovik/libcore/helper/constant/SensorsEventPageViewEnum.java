/*
 * Names the pages and dialogs used in page-view reports. Each constant stores a report string, and
 * toString returns that string instead of the constant name. Many strings match their constant
 * names, but some differ, such as DevListPage, which reports "Dev.ListPage" with a dot. Code that
 * maps a reported string back to a constant must therefore compare toString values rather than
 * call valueOf, which would throw for such strings. getEntries gives the constants in declaration
 * order.
 */
package com.belnovik.libcore.helper.constant;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

/**
 * 页面浏览事件上报使用的页面名称
 */
@Keep
public enum SensorsEventPageViewEnum {
    // 模型列表
    ModelListPage("ModelListPage"),
    // 设备列表
    DevListPage("Dev.ListPage"),
    /**
     * Reports "DraftPage", so the constant name and the sent value differ.
     */
    ModelDraftPage("DraftPage"),
    MainInfoPage("MainInfoPage"),

    OfficialModelListPage("OfficialModelListPage"),
    OfficialThreeDGSModelListPage("OfficialThreeDGSModelListPage"),
    OfficialMeshModelListPage("OfficialMeshModelListPage"),
    MePage("MePage"),

    /**
     * The new-shoot page reports the plain "ShootPage"; the draft and reprocess variants below
     * carry their own prefixes.
     */
    ShootPageNew("ShootPage"),

    /**
     * Word order is reversed here: ShootPageDraft sends "DraftShootPage".
     */
    ShootPageDraft("DraftShootPage"),
    ReProcessShootPage("ReProcessShootPage"),

    //camera pose 录屏
    CameraPoseRecordVideoPage("CameraPoseRecordVideoPage"),
    //camera pose 上传 && 开始制作
    CameraPoseUploadVideoPage("CameraPoseUploadVideoPage"),

    //机位拍摄
    ThreeDGSUploadPage("ThreeDGSUploadPage"),
    ThreeDGSDraftUploadPage("ThreeDGSDraftUploadPage"),
    ThreeDGSVideoRecordPage("ThreeDGSVideoRecordPage"),
    LocalAlbumPhotoChoosePage("LocalAlbumPhotoChoosePage"),

    // 上传页面: 新拍摄 / 草稿箱 / 本地相册
    UploadPhotoPageTakeShoot("ShootUploadPage"),
    /**
     * Both the draft and local-album upload pages send strings that end in "UploadPage" instead of
     * matching their constant names.
     */
    UploadPhotoPageDraft("DraftUploadPage"),
    UploadPhotoPageLocal("LocalAlbumUploadPage"),
    ModelReProcessUploadPage("ModelReProcessUploadPage"),

    // 照片管理页: 新拍摄 / 草稿箱 / reProcess
    PhotoLibraryPageTakeShoot("ShootPhotoManagerPage"),
    /**
     * Reports "DraftPhotoManagerPage", not the constant name.
     */
    PhotoLibraryPageDraft("DraftPhotoManagerPage"),
    ReProcessPhotoManagerPage("ReProcessPhotoManagerPage"),

    //导出模型页 ExportModelPage - 会员弹窗
    ExportModelPage("ExportModelPage"),
    VIPExportModelSuccessPage("VIPExportModelSuccessPage"),
    SinglePurchaseSuccessPage("SinglePurchaseSuccessPage"),
    /**
     * The constant ends in Plus, but it reports "SingleRepurchaseSuccessPage".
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

    //分享海报页面
    ShareModelPosterPage("ShareModelPosterPage"),
    VIPSubscriptionPage("VIPSubscriptionPage"),
    MemberCenterPage("MemberCenterPage"), //会员中心
    NewbieExtendPopUp("NewbieExtendPopUp"),
    ReturningPopUp("ReturningPopUp"),
    // 模型属性
    ModelPropertiesPageFromPreviewPage("ModelPropertiesFromModelPreviewPage"), //预览
    /**
     * The dialog variant reports the list page as its source, "ModelPropertiesFromModelListPage".
     */
    ModelPropertiesPageFromDialog("ModelPropertiesFromModelListPage"), // 列表弹窗
    ModelCropPage("ModelCropPage"),
    /**
     * The constant is spelled Mode, but the reported value is "TextureToningPage".
     */
    ModeTextureToningPage("TextureToningPage"), //模型纹理调色
    ModelOrderPage("ModelOrderPage"),
    InviteFriendsPage("InviteFriendsPage"),
    ShareInviteFriendsPosterPage("ShareInviteFriendsPosterPage"),
    QuizFirstOverPage("QuizFirstOverPage"),
    CameraManualSettingBecomePremiumDialog("CameraManualSettingBecomePremiumDialog"), //相机手动设置-成为会员弹框
    FeaturelessObjectVideoRecordPage("FeaturelessObjectVideoRecordPage"), // 无特征物体-视频采集页
    FromShootPageFeaturelessObjectVideoRecordPage("FromShootPageFeaturelessObjectVideoRecordPage"), // 无特征物体-视频采集页 - 普通拍摄页进入
    FeaturelessObjectUploadPage("FeaturelessObjectUploadPage"), // 无特征物体-视频上传页
    FeaturelessObjectDraftUploadPage("FeaturelessObjectDraftUploadPage"), // 无特征物体-草稿箱上传页
    InformationQuestionnairePage("InformationQuestionnairePage"), // 信息问卷页
    InformationQuestionnaireOverPage("InformationQuestionnaireOverPage"), // 信息问卷结束页
    InformationQuestionnaireOverDialog("InformationQuestionnaireOverDialog"), // 信息问卷结束弹框
    TimeIntervalShutterBecomePremiumDialog("TimeIntervalShutterBecomePremiumDialog"), // 间隔延时拍摄成为会员弹框
    NewbieEventPopUp("NewbieEventPopUp"), // 新人活动弹框
    ThreeDGSCropPage("ThreeDGSCropPage"),
    /**
     * Reports "ThreeDGSTransformPage", matching ThreeDGSCropPage above rather than the shorter
     * constant name.
     */
    ThreeTransformPage("ThreeDGSTransformPage"),
    FeaturelessObjectBecomePremiumDialog("FeaturelessObjectBecomePremiumDialog"); // 无特征物体-成为会员弹框

    /**
     * Created once when the class loads, so every getEntries call shares this one list.
     */
    private static final EnumEntries<SensorsEventPageViewEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    private final String pageName;

    SensorsEventPageViewEnum(String pageName) {
        this.pageName = pageName;
    }

    @NonNull
    public static EnumEntries<SensorsEventPageViewEnum> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the stored report string; name() still gives the Java constant name, so the two can
     * differ.
     */
    @NonNull
    public String toString() {
        return this.pageName;
    }
}
