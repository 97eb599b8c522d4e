/*
 * Builds data binding objects for this module's layouts and answers the binding library's lookups
 * by layout id, by root tag and by binding-variable id. getDataBinder turns an R.layout id into an
 * internal id through INTERNAL_LAYOUT_ID_LOOKUP, insists that the inflated root view carries a
 * tag, and picks one of two switch factories by the internal id's block of fifty. That factory
 * returns a binding only when the tag matches the one expected string. getLayoutId works the other
 * way through LayoutTags, and convertBrIdToString reads BrNames. INTERNAL_LAYOUT_ID_LOOKUP is
 * filled when this class initializes, while each nested table is filled when that nested class is
 * first used, so no lookup ever sees a half-filled table.
 */
package com.belnovik.libcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.altetra.modelmodule.databinding.Activity3dgsWebBindingImpl;
import com.belnovik.libcore.databinding.ActivityImagePreviewBindingImpl;
import com.belnovik.libcore.databinding.ActivityLoadFullscreenWebBindingImpl;
import com.belnovik.libcore.databinding.ActivityLoadWebBindingImpl;
import com.belnovik.libcore.databinding.ActivitySechemaDefaultPageBindingImpl;
import com.belnovik.libcore.databinding.AdapterModelListBindingImpl;
import com.belnovik.libcore.databinding.AdapterModelListNewBindingImpl;
import com.belnovik.libcore.databinding.AdapterOfficialBindingImpl;
import com.belnovik.libcore.databinding.AdapterOfficialBigBindingImpl;
import com.belnovik.libcore.databinding.AdapterOfficialRecommendBindingImpl;
import com.belnovik.libcore.databinding.AinerfDialogIntroBindingImpl;
import com.belnovik.libcore.databinding.CameraviewLayoutFocusMarkerBindingImpl;
import com.belnovik.libcore.databinding.Dialog3dgsCopylinkBindingImpl;
import com.belnovik.libcore.databinding.Dialog3dgsOperateBindingImpl;
import com.belnovik.libcore.databinding.DialogBecomePremiumBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonGetVipBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonGetVip2BindingImpl;
import com.belnovik.libcore.databinding.DialogCommonGetVip3dgsBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonIconBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonImgBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonNoteBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonVerticalButtonBindingImpl;
import com.belnovik.libcore.databinding.DialogCommonVerticalVideoButtonBindingImpl;
import com.belnovik.libcore.databinding.DialogCustomRatingBindingImpl;
import com.belnovik.libcore.databinding.DialogInviteCodeBindingImpl;
import com.belnovik.libcore.databinding.DialogLoadingBindingImpl;
import com.belnovik.libcore.databinding.DialogLocalCompressLoadingBindingImpl;
import com.belnovik.libcore.databinding.DialogModelCropConfirmBindingImpl;
import com.belnovik.libcore.databinding.DialogModelEditBindingImpl;
import com.belnovik.libcore.databinding.DialogModelOperateBindingImpl;
import com.belnovik.libcore.databinding.DialogModelPreviewMenuBindingImpl;
import com.belnovik.libcore.databinding.DialogNerfEditBindingImpl;
import com.belnovik.libcore.databinding.DialogNerfOperateBindingImpl;
import com.belnovik.libcore.databinding.DialogPermissionChooseBindingImpl;
import com.belnovik.libcore.databinding.DialogPrepareCreateModelBindingImpl;
import com.belnovik.libcore.databinding.DialogRateUsBindingImpl;
import com.belnovik.libcore.databinding.DialogUserShareBindingImpl;
import com.belnovik.libcore.databinding.DialogVersionUploadBindingImpl;
import com.belnovik.libcore.databinding.IconAdd3dgsBindingImpl;
import com.belnovik.libcore.databinding.IconAddDevmodelBindingImpl;
import com.belnovik.libcore.databinding.IconAddFeaturelessobjectBindingImpl;
import com.belnovik.libcore.databinding.IconAddPhotoscanBindingImpl;
import com.belnovik.libcore.databinding.LayoutBlackfriday2025BindingImpl;
import com.belnovik.libcore.databinding.LayoutChristmas2023BindingImpl;
import com.belnovik.libcore.databinding.LayoutCommonHintBindingImpl;
import com.belnovik.libcore.databinding.LayoutCommonProcessFailedHintBindingImpl;
import com.belnovik.libcore.databinding.LayoutCommonTipsHintBindingImpl;
import com.belnovik.libcore.databinding.LayoutOldUserDiscountBindingImpl;
import com.belnovik.libcore.databinding.LayoutUserDiscountBindingImpl;
import com.belnovik.libcore.databinding.LayoutUserDiscountBackBindingImpl;
import com.belnovik.libcore.databinding.PsActivityContainerBindingImpl;
import com.belnovik.libcore.databinding.PsAlbumFolderItemBindingImpl;
import com.belnovik.libcore.databinding.PsItemGridImageBindingImpl;
import com.belnovik.libcore.databinding.PsItemGridVideoBindingImpl;
import com.belnovik.libcore.databinding.T3dgsDialogIntroBindingImpl;
import com.belnovik.libcore.databinding.TabItemHomeTabIndicatorBindingImpl;
import com.belnovik.libcore.databinding.TakephotoDialogIntroBindingImpl;
import com.belnovik.libcore.databinding.UserdiscountDialogUploadSuccessBindingImpl;
import com.belnovik.libcore.databinding.ViewBottomOperateBindingImpl;
import com.belnovik.libcore.databinding.ViewBottomOperateNewBindingImpl;
import com.belnovik.libcore.databinding.ViewButtonShapeBindingImpl;
import com.belnovik.libcore.databinding.ViewDealBannerBindingImpl;
import com.belnovik.libcore.databinding.ViewModelTakeShootVipPanelBindingImpl;
import com.belnovik.libcore.databinding.ViewModelUploadOrEditLabelBindingImpl;
import com.belnovik.libcore.databinding.ViewShareViewBindingImpl;
import com.belnovik.libcore.databinding.ViewStatusEmptyDataBindingImpl;
import com.belnovik.libcore.databinding.ViewStatusErrorBindingImpl;
import com.belnovik.libcore.databinding.ViewStatusLoadingBindingImpl;
import com.belnovik.libcore.databinding.ViewToolbar3dgsBindingImpl;
import com.belnovik.libcore.databinding.ViewToolbarCommonBindingImpl;
import com.belnovik.libcore.databinding.ViewTrainAiBindingImpl;
import com.belnovik.libcore.databinding.ViewUploadSelectOptionBindingImpl;
import com.belnovik.libcore.databinding.ViewVipActionBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsCropBrushBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsCropPlaneBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsCropSphereBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsCroppanelBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsTransformPositionBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsTransformRotationBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsTransformScaleBindingImpl;
import com.belnovik.libcore.databinding.ViewWeb3dgsTransformpanelBindingImpl;
import com.belnovik.libcore.databinding.Web3dgsGenerateDialogBindingImpl;
import com.belnovik.libcore.databinding.TakeShootPanelPresentDialogBindingImpl;

/**
 * Maps this module's layout resource ids to their binding classes. Each layout gets a private
 * internal id from 1 to 83. INTERNAL_LAYOUT_ID_LOOKUP turns the R.layout id into that internal id,
 * and the internal id picks a case in one of two factory methods. LayoutTags maps the same layouts
 * the other way, from root tag string to R.layout id. The constants, the lookup, the switch cases
 * and LayoutTags must all list the same 83 layouts. A layout missing from any one of them is
 * treated as unknown on that path.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids count up from 1 in the alphabetical order of the layout file names, not of these
   * constant names. 0 is left unused because SparseIntArray.get reports a key it doesn't hold as
   * 0, and getDataBinder reads 0 as "not one of this module's layouts". Giving any layout the id 0
   * would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITY3DGSWEB = 1;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYLOADFULLSCREENWEB = 3;

  private static final int LAYOUT_ACTIVITYLOADWEB = 4;

  private static final int LAYOUT_ACTIVITYSECHEMADEFAULTPAGE = 5;

  /**
   * adapter_model_list (6) comes before adapter_model_list_new (7) because a name that is a prefix
   * of another sorts first. The same rule orders adapter_official (8) before adapter_official_big
   * (9) and adapter_official_recommend (10).
   */
  private static final int LAYOUT_ADAPTERMODELLIST = 6;

  private static final int LAYOUT_ADAPTERMODELLISTNEW = 7;

  private static final int LAYOUT_ADAPTEROFFICIAL = 8;

  private static final int LAYOUT_ADAPTEROFFICIALBIG = 9;

  private static final int LAYOUT_ADAPTEROFFICIALRECOMMEND = 10;

  private static final int LAYOUT_AINERFDIALOGINTRO = 11;

  private static final int LAYOUT_CAMERAVIEWLAYOUTFOCUSMARKER = 12;

  private static final int LAYOUT_DIALOG3DGSCOPYLINK = 13;

  private static final int LAYOUT_DIALOG3DGSOPERATE = 14;

  private static final int LAYOUT_DIALOGBECOMEPREMIUM = 15;

  private static final int LAYOUT_DIALOGCOMMONGETVIP = 16;

  /**
   * By file name, dialog_common_get_vip (16) is a prefix of the next two, so it sorts first.
   * dialog_common_get_vip2 (17) sorts before dialog_common_get_vip_3dgs (18) because the digit '2'
   * comes before '_' in character order. The constant names drop the underscore, which hides this
   * ordering.
   */
  private static final int LAYOUT_DIALOGCOMMONGETVIP2 = 17;

  private static final int LAYOUT_DIALOGCOMMONGETVIP3DGS = 18;

  private static final int LAYOUT_DIALOGCOMMONICON = 19;

  private static final int LAYOUT_DIALOGCOMMONIMG = 20;

  private static final int LAYOUT_DIALOGCOMMONNOTE = 21;

  private static final int LAYOUT_DIALOGCOMMONVERTICALBUTTON = 22;

  private static final int LAYOUT_DIALOGCOMMONVERTICALVIDEOBUTTON = 23;

  private static final int LAYOUT_DIALOGCUSTOMRATING = 24;

  private static final int LAYOUT_DIALOGINVITECODE = 25;

  private static final int LAYOUT_DIALOGLOADING = 26;

  private static final int LAYOUT_DIALOGLOCALCOMPRESSLOADING = 27;

  private static final int LAYOUT_DIALOGMODELCROPCONFIRM = 28;

  private static final int LAYOUT_DIALOGMODELEDIT = 29;

  private static final int LAYOUT_DIALOGMODELOPERATE = 30;

  private static final int LAYOUT_DIALOGMODELPREVIEWMENU = 31;

  private static final int LAYOUT_DIALOGNERFEDIT = 32;

  private static final int LAYOUT_DIALOGNERFOPERATE = 33;

  private static final int LAYOUT_DIALOGPERMISSIONCHOOSE = 34;

  private static final int LAYOUT_DIALOGPREPARECREATEMODEL = 35;

  private static final int LAYOUT_DIALOGRATEUS = 36;

  private static final int LAYOUT_DIALOGUSERSHARE = 37;

  private static final int LAYOUT_DIALOGVERSIONUPLOAD = 38;

  private static final int LAYOUT_ICONADD3DGS = 39;

  private static final int LAYOUT_ICONADDDEVMODEL = 40;

  private static final int LAYOUT_ICONADDFEATURELESSOBJECT = 41;

  private static final int LAYOUT_ICONADDPHOTOSCAN = 42;

  private static final int LAYOUT_LAYOUTBLACKFRIDAY2025 = 43;

  private static final int LAYOUT_LAYOUTCHRISTMAS2023 = 44;

  private static final int LAYOUT_LAYOUTCOMMONHINT = 45;

  private static final int LAYOUT_LAYOUTCOMMONPROCESSFAILEDHINT = 46;

  private static final int LAYOUT_LAYOUTCOMMONTIPSHINT = 47;

  private static final int LAYOUT_LAYOUTOLDUSERDISCOUNT = 48;

  private static final int LAYOUT_LAYOUTUSERDISCOUNT = 49;

  /**
   * Id 50 is the last one that internalGetViewDataBinding0 handles: (50 - 1) / 50 = 0. Changing
   * any id on either side of 50 means moving its case to the other factory method as well.
   */
  private static final int LAYOUT_LAYOUTUSERDISCOUNTBACK = 50;

  /**
   * First id routed to internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_PSACTIVITYCONTAINER = 51;

  private static final int LAYOUT_PSALBUMFOLDERITEM = 52;

  private static final int LAYOUT_PSITEMGRIDIMAGE = 53;

  private static final int LAYOUT_PSITEMGRIDVIDEO = 54;

  /**
   * t3dgs_dialog_intro (55) sorts before tab_item_home_tab_indicator (56) because the digit '3'
   * comes before 'a'.
   */
  private static final int LAYOUT_T3DGSDIALOGINTRO = 55;

  private static final int LAYOUT_TABITEMHOMETABINDICATOR = 56;

  /**
   * By file name, take_shoot_panel_present_dialog would fall between 56 and 57 ('_' sorts before
   * 'p'). It holds 83 instead, so the ids are alphabetical only up to 82. Placing it in sorted
   * order would shift every later id by one, and each shift would have to be made in the lookup,
   * the switch cases and the factory split together.
   */
  private static final int LAYOUT_TAKEPHOTODIALOGINTRO = 57;

  private static final int LAYOUT_USERDISCOUNTDIALOGUPLOADSUCCESS = 58;

  private static final int LAYOUT_VIEWBOTTOMOPERATE = 59;

  private static final int LAYOUT_VIEWBOTTOMOPERATENEW = 60;

  private static final int LAYOUT_VIEWBUTTONSHAPE = 61;

  private static final int LAYOUT_VIEWDEALBANNER = 62;

  private static final int LAYOUT_VIEWMODELTAKESHOOTVIPPANEL = 63;

  private static final int LAYOUT_VIEWMODELUPLOADOREDITLABEL = 64;

  private static final int LAYOUT_VIEWSHAREVIEW = 65;

  /**
   * view_status_empty_data (66), view_status_error (67) and view_status_loading (68) follow
   * file-name order. Their cases sit in the second factory because 66 - 1 = 65 and 65 / 50 = 1.
   */
  private static final int LAYOUT_VIEWSTATUSEMPTYDATA = 66;

  private static final int LAYOUT_VIEWSTATUSERROR = 67;

  private static final int LAYOUT_VIEWSTATUSLOADING = 68;

  private static final int LAYOUT_VIEWTOOLBAR3DGS = 69;

  private static final int LAYOUT_VIEWTOOLBARCOMMON = 70;

  private static final int LAYOUT_VIEWTRAINAI = 71;

  private static final int LAYOUT_VIEWUPLOADSELECTOPTION = 72;

  private static final int LAYOUT_VIEWVIPACTION = 73;

  private static final int LAYOUT_VIEWWEB3DGSCROPBRUSH = 74;

  /**
   * The declaration order here follows the constant names, where CROPPANEL sorts before CROPPLANE.
   * The values follow the file names, where view_web3dgs_crop_plane and view_web3dgs_crop_sphere
   * come before view_web3dgs_croppanel because '_' sorts before 'p'. That is why 77 is declared
   * between 74 and 75.
   */
  private static final int LAYOUT_VIEWWEB3DGSCROPPANEL = 77;

  private static final int LAYOUT_VIEWWEB3DGSCROPPLANE = 75;

  private static final int LAYOUT_VIEWWEB3DGSCROPSPHERE = 76;

  /**
   * Same effect as for the crop panel: view_web3dgs_transform_position, _rotation and _scale (78
   * to 80) sort before view_web3dgs_transformpanel, so it gets 81 even though it is declared
   * first.
   */
  private static final int LAYOUT_VIEWWEB3DGSTRANSFORMPANEL = 81;

  private static final int LAYOUT_VIEWWEB3DGSTRANSFORMPOSITION = 78;

  private static final int LAYOUT_VIEWWEB3DGSTRANSFORMROTATION = 79;

  private static final int LAYOUT_VIEWWEB3DGSTRANSFORMSCALE = 80;

  /**
   * Highest id among the sorted names. It lands in the second factory method: (82 - 1) / 50 = 1.
   */
  private static final int LAYOUT_WEB3DGSGENERATEDIALOG = 82;

  /**
   * Added after the sorted names; the highest internal id, so it sets the capacities below and
   * lands in the second factory method: (83 - 1) / 50 = 1.
   */
  private static final int LAYOUT_TAKESHOOTPANELPRESENTDIALOG = 83;

  /**
   * Keys are R.layout resource ids; values are the internal ids above. The initial capacity of 83
   * equals the number of entries, so filling it in the static block never grows the array. Any key
   * not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once, when this class initializes. The SparseIntArray field is declared above, so it
    // already exists when this block runs. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so the order of these puts doesn't affect lookups. A put with a key already
    // present replaces the earlier value, which means two lines naming the same R.layout id would
    // leave only the later internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_3dgs_web, LAYOUT_ACTIVITY3DGSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_fullscreen_web, LAYOUT_ACTIVITYLOADFULLSCREENWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_web, LAYOUT_ACTIVITYLOADWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sechema_default_page, LAYOUT_ACTIVITYSECHEMADEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_model_list, LAYOUT_ADAPTERMODELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_model_list_new, LAYOUT_ADAPTERMODELLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_official, LAYOUT_ADAPTEROFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_official_big, LAYOUT_ADAPTEROFFICIALBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_official_recommend, LAYOUT_ADAPTEROFFICIALRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ainerf_dialog_intro, LAYOUT_AINERFDIALOGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cameraview_layout_focus_marker, LAYOUT_CAMERAVIEWLAYOUTFOCUSMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_3dgs_copylink, LAYOUT_DIALOG3DGSCOPYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_3dgs_operate, LAYOUT_DIALOG3DGSOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_become_premium, LAYOUT_DIALOGBECOMEPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_get_vip, LAYOUT_DIALOGCOMMONGETVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_get_vip2, LAYOUT_DIALOGCOMMONGETVIP2);
    // This maps to 18, not 17. A put that paired the file with the wrong constant would send its
    // views to the wrong case, and there the tag check would throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_get_vip_3dgs, LAYOUT_DIALOGCOMMONGETVIP3DGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_icon, LAYOUT_DIALOGCOMMONICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_img, LAYOUT_DIALOGCOMMONIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_note, LAYOUT_DIALOGCOMMONNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_vertical_button, LAYOUT_DIALOGCOMMONVERTICALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_vertical_video_button, LAYOUT_DIALOGCOMMONVERTICALVIDEOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_rating, LAYOUT_DIALOGCUSTOMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_code, LAYOUT_DIALOGINVITECODE);
    // Example of the full path: R.layout.dialog_loading maps to 26, which routes to the first
    // factory because (26 - 1) / 50 = 0. The case there then accepts only the tag
    // 'layout/dialog_loading_0'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_local_compress_loading, LAYOUT_DIALOGLOCALCOMPRESSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_crop_confirm, LAYOUT_DIALOGMODELCROPCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_edit, LAYOUT_DIALOGMODELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_operate, LAYOUT_DIALOGMODELOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_preview_menu, LAYOUT_DIALOGMODELPREVIEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nerf_edit, LAYOUT_DIALOGNERFEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nerf_operate, LAYOUT_DIALOGNERFOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_choose, LAYOUT_DIALOGPERMISSIONCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prepare_create_model, LAYOUT_DIALOGPREPARECREATEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_share, LAYOUT_DIALOGUSERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_upload, LAYOUT_DIALOGVERSIONUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_add_3dgs, LAYOUT_ICONADD3DGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_add_devmodel, LAYOUT_ICONADDDEVMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_add_featurelessobject, LAYOUT_ICONADDFEATURELESSOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_add_photoscan, LAYOUT_ICONADDPHOTOSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blackfriday2025, LAYOUT_LAYOUTBLACKFRIDAY2025);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_christmas2023, LAYOUT_LAYOUTCHRISTMAS2023);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_hint, LAYOUT_LAYOUTCOMMONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_process_failed_hint, LAYOUT_LAYOUTCOMMONPROCESSFAILEDHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_tips_hint, LAYOUT_LAYOUTCOMMONTIPSHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_old_user_discount, LAYOUT_LAYOUTOLDUSERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_discount, LAYOUT_LAYOUTUSERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_discount_back, LAYOUT_LAYOUTUSERDISCOUNTBACK);
    // First put whose value goes to the second factory: 51 gives (51 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_activity_container, LAYOUT_PSACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_album_folder_item, LAYOUT_PSALBUMFOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_item_grid_image, LAYOUT_PSITEMGRIDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_item_grid_video, LAYOUT_PSITEMGRIDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t3dgs_dialog_intro, LAYOUT_T3DGSDIALOGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_item_home_tab_indicator, LAYOUT_TABITEMHOMETABINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takephoto_dialog_intro, LAYOUT_TAKEPHOTODIALOGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.userdiscount_dialog_upload_success, LAYOUT_USERDISCOUNTDIALOGUPLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_operate, LAYOUT_VIEWBOTTOMOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_operate_new, LAYOUT_VIEWBOTTOMOPERATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_button_shape, LAYOUT_VIEWBUTTONSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_deal_banner, LAYOUT_VIEWDEALBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_model_take_shoot_vip_panel, LAYOUT_VIEWMODELTAKESHOOTVIPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_model_upload_or_edit_label, LAYOUT_VIEWMODELUPLOADOREDITLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_view, LAYOUT_VIEWSHAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_empty_data, LAYOUT_VIEWSTATUSEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_error, LAYOUT_VIEWSTATUSERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_status_loading, LAYOUT_VIEWSTATUSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_3dgs, LAYOUT_VIEWTOOLBAR3DGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_common, LAYOUT_VIEWTOOLBARCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_train_ai, LAYOUT_VIEWTRAINAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upload_select_option, LAYOUT_VIEWUPLOADSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_action, LAYOUT_VIEWVIPACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_crop_brush, LAYOUT_VIEWWEB3DGSCROPBRUSH);
    // These puts follow file-name order, so the values run 75, 76, 77 even though the constants
    // were declared in the order 77, 75, 76.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_crop_plane, LAYOUT_VIEWWEB3DGSCROPPLANE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_crop_sphere, LAYOUT_VIEWWEB3DGSCROPSPHERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_croppanel, LAYOUT_VIEWWEB3DGSCROPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_transform_position, LAYOUT_VIEWWEB3DGSTRANSFORMPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_transform_rotation, LAYOUT_VIEWWEB3DGSTRANSFORMROTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_transform_scale, LAYOUT_VIEWWEB3DGSTRANSFORMSCALE);
    // 81 is the highest value among the transform files and the last value in the sorted run
    // before 82.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_web3dgs_transformpanel, LAYOUT_VIEWWEB3DGSTRANSFORMPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web3dgs_generate_dialog, LAYOUT_WEB3DGSGENERATEDIALOG);
    // The only put whose value breaks the alphabetical run. Its key and value must match the case
    // for 83 in internalGetViewDataBinding1 and the entry at the end of LayoutTags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.take_shoot_panel_present_dialog, LAYOUT_TAKESHOOTPANELPRESENTDIALOG);
  }

  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A Java switch matches by value, so the order of the cases doesn't matter, and ids from 51 up
    // find no case here.
    switch(internalId) {
      case  LAYOUT_ACTIVITY3DGSWEB: {
        // Worked case: a root view inflated from activity_3dgs_web carries the tag
        // 'layout/activity_3dgs_web_0' and gets a new binding built on that view. Any other tag,
        // such as one left from a different layout, fails the check and reaches the throw below.
        if ("layout/activity_3dgs_web_0".equals(tag)) {
          return new Activity3dgsWebBindingImpl(component, view);
        }
        // Throwing here, instead of returning null, separates a recognized layout whose root has
        // the wrong tag from a layout id this mapper doesn't know, which gets null.
        throw new IllegalArgumentException("The tag for activity_3dgs_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADFULLSCREENWEB: {
        if ("layout/activity_load_fullscreen_web_0".equals(tag)) {
          return new ActivityLoadFullscreenWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_fullscreen_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADWEB: {
        if ("layout/activity_load_web_0".equals(tag)) {
          return new ActivityLoadWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECHEMADEFAULTPAGE: {
        if ("layout/activity_sechema_default_page_0".equals(tag)) {
          return new ActivitySechemaDefaultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sechema_default_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMODELLIST: {
        if ("layout/adapter_model_list_0".equals(tag)) {
          return new AdapterModelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_model_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMODELLISTNEW: {
        if ("layout/adapter_model_list_new_0".equals(tag)) {
          return new AdapterModelListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_model_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROFFICIAL: {
        if ("layout/adapter_official_0".equals(tag)) {
          return new AdapterOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_official is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROFFICIALBIG: {
        if ("layout/adapter_official_big_0".equals(tag)) {
          return new AdapterOfficialBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_official_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTEROFFICIALRECOMMEND: {
        if ("layout/adapter_official_recommend_0".equals(tag)) {
          return new AdapterOfficialRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_official_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_AINERFDIALOGINTRO: {
        if ("layout/ainerf_dialog_intro_0".equals(tag)) {
          return new AinerfDialogIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ainerf_dialog_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAVIEWLAYOUTFOCUSMARKER: {
        if ("layout/cameraview_layout_focus_marker_0".equals(tag)) {
          return new CameraviewLayoutFocusMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cameraview_layout_focus_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOG3DGSCOPYLINK: {
        if ("layout/dialog_3dgs_copylink_0".equals(tag)) {
          return new Dialog3dgsCopylinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_3dgs_copylink is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOG3DGSOPERATE: {
        if ("layout/dialog_3dgs_operate_0".equals(tag)) {
          // The binding class for this layout is Dialog3dgsOperateBinding. Keep this line and its
          // import in step if either changes.
          return new Dialog3dgsOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_3dgs_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBECOMEPREMIUM: {
        if ("layout/dialog_become_premium_0".equals(tag)) {
          return new DialogBecomePremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_become_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONGETVIP: {
        if ("layout/dialog_common_get_vip_0".equals(tag)) {
          return new DialogCommonGetVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_get_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONGETVIP2: {
        if ("layout/dialog_common_get_vip2_0".equals(tag)) {
          return new DialogCommonGetVip2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_get_vip2 is invalid. Received: " + tag);
      }
      // The expected tag keeps the file name's underscore, 'get_vip_3dgs'. Tags are compared as
      // whole strings, so underscores and case must match exactly.
      case  LAYOUT_DIALOGCOMMONGETVIP3DGS: {
        if ("layout/dialog_common_get_vip_3dgs_0".equals(tag)) {
          return new DialogCommonGetVip3dgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_get_vip_3dgs is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONICON: {
        if ("layout/dialog_common_icon_0".equals(tag)) {
          return new DialogCommonIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONIMG: {
        if ("layout/dialog_common_img_0".equals(tag)) {
          return new DialogCommonImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_img is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONNOTE: {
        if ("layout/dialog_common_note_0".equals(tag)) {
          return new DialogCommonNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONVERTICALBUTTON: {
        if ("layout/dialog_common_vertical_button_0".equals(tag)) {
          return new DialogCommonVerticalButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_vertical_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMONVERTICALVIDEOBUTTON: {
        if ("layout/dialog_common_vertical_video_button_0".equals(tag)) {
          return new DialogCommonVerticalVideoButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_vertical_video_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMRATING: {
        if ("layout/dialog_custom_rating_0".equals(tag)) {
          return new DialogCustomRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITECODE: {
        if ("layout/dialog_invite_code_0".equals(tag)) {
          return new DialogInviteCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_code is invalid. Received: " + tag);
      }
      // A new binding object is built on every call, so inflating this layout twice gives two
      // separate bindings on two separate views.
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOCALCOMPRESSLOADING: {
        if ("layout/dialog_local_compress_loading_0".equals(tag)) {
          return new DialogLocalCompressLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_local_compress_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODELCROPCONFIRM: {
        if ("layout/dialog_model_crop_confirm_0".equals(tag)) {
          return new DialogModelCropConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_model_crop_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODELEDIT: {
        if ("layout/dialog_model_edit_0".equals(tag)) {
          return new DialogModelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_model_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODELOPERATE: {
        if ("layout/dialog_model_operate_0".equals(tag)) {
          return new DialogModelOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_model_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODELPREVIEWMENU: {
        if ("layout/dialog_model_preview_menu_0".equals(tag)) {
          return new DialogModelPreviewMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_model_preview_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNERFEDIT: {
        if ("layout/dialog_nerf_edit_0".equals(tag)) {
          return new DialogNerfEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nerf_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNERFOPERATE: {
        if ("layout/dialog_nerf_operate_0".equals(tag)) {
          return new DialogNerfOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nerf_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONCHOOSE: {
        if ("layout/dialog_permission_choose_0".equals(tag)) {
          return new DialogPermissionChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPREPARECREATEMODEL: {
        if ("layout/dialog_prepare_create_model_0".equals(tag)) {
          return new DialogPrepareCreateModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_prepare_create_model is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUS: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERSHARE: {
        if ("layout/dialog_user_share_0".equals(tag)) {
          return new DialogUserShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSIONUPLOAD: {
        if ("layout/dialog_version_upload_0".equals(tag)) {
          // The binding class for this layout is DialogVersionUploadBinding. Keep this line and
          // its import in step.
          return new DialogVersionUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONADD3DGS: {
        if ("layout/icon_add_3dgs_0".equals(tag)) {
          return new IconAdd3dgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_add_3dgs is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONADDDEVMODEL: {
        if ("layout/icon_add_devmodel_0".equals(tag)) {
          return new IconAddDevmodelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_add_devmodel is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONADDFEATURELESSOBJECT: {
        if ("layout/icon_add_featurelessobject_0".equals(tag)) {
          return new IconAddFeaturelessobjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_add_featurelessobject is invalid. Received: " + tag);
      }
      case  LAYOUT_ICONADDPHOTOSCAN: {
        if ("layout/icon_add_photoscan_0".equals(tag)) {
          return new IconAddPhotoscanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for icon_add_photoscan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLACKFRIDAY2025: {
        if ("layout/layout_blackfriday2025_0".equals(tag)) {
          return new LayoutBlackfriday2025BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_blackfriday2025 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHRISTMAS2023: {
        if ("layout/layout_christmas2023_0".equals(tag)) {
          return new LayoutChristmas2023BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_christmas2023 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONHINT: {
        if ("layout/layout_common_hint_0".equals(tag)) {
          return new LayoutCommonHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONPROCESSFAILEDHINT: {
        if ("layout/layout_common_process_failed_hint_0".equals(tag)) {
          return new LayoutCommonProcessFailedHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_process_failed_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMMONTIPSHINT: {
        if ("layout/layout_common_tips_hint_0".equals(tag)) {
          return new LayoutCommonTipsHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_tips_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOLDUSERDISCOUNT: {
        if ("layout/layout_old_user_discount_0".equals(tag)) {
          return new LayoutOldUserDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_old_user_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERDISCOUNT: {
        if ("layout/layout_user_discount_0".equals(tag)) {
          return new LayoutUserDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERDISCOUNTBACK: {
        if ("layout/layout_user_discount_back_0".equals(tag)) {
          return new LayoutUserDiscountBackBindingImpl(component, view);
        }
        // Case 50 is the last one this method needs. The factory split sends id 51 and up to
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for layout_user_discount_back is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only ids 1 to 50 here, and each of them has a case, so this line is
    // reached only by a call from somewhere else with another id.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100; only 51 to 83 are in use. The exact-tag rule is
   * the same as in internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The first case of the second block. Ids 51 to 83 are handled here, and a tag mismatch
      // throws just as in the first block.
      case  LAYOUT_PSACTIVITYCONTAINER: {
        if ("layout/ps_activity_container_0".equals(tag)) {
          return new PsActivityContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ps_activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PSALBUMFOLDERITEM: {
        if ("layout/ps_album_folder_item_0".equals(tag)) {
          return new PsAlbumFolderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ps_album_folder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PSITEMGRIDIMAGE: {
        if ("layout/ps_item_grid_image_0".equals(tag)) {
          return new PsItemGridImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ps_item_grid_image is invalid. Received: " + tag);
      }
      case  LAYOUT_PSITEMGRIDVIDEO: {
        if ("layout/ps_item_grid_video_0".equals(tag)) {
          return new PsItemGridVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ps_item_grid_video is invalid. Received: " + tag);
      }
      case  LAYOUT_T3DGSDIALOGINTRO: {
        if ("layout/t3dgs_dialog_intro_0".equals(tag)) {
          return new T3dgsDialogIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for t3dgs_dialog_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEMHOMETABINDICATOR: {
        if ("layout/tab_item_home_tab_indicator_0".equals(tag)) {
          return new TabItemHomeTabIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_home_tab_indicator is invalid. Received: " + tag);
      }
      // takephoto_dialog_intro keeps 57 even though take_shoot_panel_present_dialog would sort
      // just before it. That is why the case for 83 sits at the end of this switch and not next to
      // this one.
      case  LAYOUT_TAKEPHOTODIALOGINTRO: {
        if ("layout/takephoto_dialog_intro_0".equals(tag)) {
          return new TakephotoDialogIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for takephoto_dialog_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDISCOUNTDIALOGUPLOADSUCCESS: {
        if ("layout/userdiscount_dialog_upload_success_0".equals(tag)) {
          return new UserdiscountDialogUploadSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for userdiscount_dialog_upload_success is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMOPERATE: {
        if ("layout/view_bottom_operate_0".equals(tag)) {
          return new ViewBottomOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMOPERATENEW: {
        if ("layout/view_bottom_operate_new_0".equals(tag)) {
          return new ViewBottomOperateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_operate_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBUTTONSHAPE: {
        if ("layout/view_button_shape_0".equals(tag)) {
          return new ViewButtonShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDEALBANNER: {
        if ("layout/view_deal_banner_0".equals(tag)) {
          return new ViewDealBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_deal_banner is invalid. Received: " + tag);
      }
      // The expected tag spells out the whole file name, 'view_model_take_shoot_vip_panel'.
      // Renaming the layout file changes the generated tag, so this string and the LayoutTags key
      // would both have to follow.
      case  LAYOUT_VIEWMODELTAKESHOOTVIPPANEL: {
        if ("layout/view_model_take_shoot_vip_panel_0".equals(tag)) {
          return new ViewModelTakeShootVipPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_model_take_shoot_vip_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELUPLOADOREDITLABEL: {
        if ("layout/view_model_upload_or_edit_label_0".equals(tag)) {
          return new ViewModelUploadOrEditLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_model_upload_or_edit_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHAREVIEW: {
        if ("layout/view_share_view_0".equals(tag)) {
          return new ViewShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSEMPTYDATA: {
        if ("layout/view_status_empty_data_0".equals(tag)) {
          return new ViewStatusEmptyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_empty_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSERROR: {
        if ("layout/view_status_error_0".equals(tag)) {
          return new ViewStatusErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATUSLOADING: {
        if ("layout/view_status_loading_0".equals(tag)) {
          return new ViewStatusLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_status_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBAR3DGS: {
        if ("layout/view_toolbar_3dgs_0".equals(tag)) {
          return new ViewToolbar3dgsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_3dgs is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOOLBARCOMMON: {
        if ("layout/view_toolbar_common_0".equals(tag)) {
          return new ViewToolbarCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_common is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRAINAI: {
        if ("layout/view_train_ai_0".equals(tag)) {
          return new ViewTrainAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_train_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWUPLOADSELECTOPTION: {
        if ("layout/view_upload_select_option_0".equals(tag)) {
          return new ViewUploadSelectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upload_select_option is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIPACTION: {
        if ("layout/view_vip_action_0".equals(tag)) {
          return new ViewVipActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_vip_action is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEB3DGSCROPBRUSH: {
        if ("layout/view_web3dgs_crop_brush_0".equals(tag)) {
          return new ViewWeb3dgsCropBrushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_crop_brush is invalid. Received: " + tag);
      }
      // Case 75 is listed before 77 here because this switch follows file-name order, unlike the
      // constant declarations. The switch matches by value, so the order has no effect on which
      // case runs.
      case  LAYOUT_VIEWWEB3DGSCROPPLANE: {
        if ("layout/view_web3dgs_crop_plane_0".equals(tag)) {
          return new ViewWeb3dgsCropPlaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_crop_plane is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEB3DGSCROPSPHERE: {
        if ("layout/view_web3dgs_crop_sphere_0".equals(tag)) {
          return new ViewWeb3dgsCropSphereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_crop_sphere is invalid. Received: " + tag);
      }
      // The crop panel is 77, after the plane (75) and sphere (76) cases, so any value from 74 to
      // 77 lands on exactly one case.
      case  LAYOUT_VIEWWEB3DGSCROPPANEL: {
        if ("layout/view_web3dgs_croppanel_0".equals(tag)) {
          return new ViewWeb3dgsCroppanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_croppanel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEB3DGSTRANSFORMPOSITION: {
        if ("layout/view_web3dgs_transform_position_0".equals(tag)) {
          return new ViewWeb3dgsTransformPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_transform_position is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEB3DGSTRANSFORMROTATION: {
        if ("layout/view_web3dgs_transform_rotation_0".equals(tag)) {
          return new ViewWeb3dgsTransformRotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_transform_rotation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEB3DGSTRANSFORMSCALE: {
        if ("layout/view_web3dgs_transform_scale_0".equals(tag)) {
          return new ViewWeb3dgsTransformScaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_transform_scale is invalid. Received: " + tag);
      }
      // Case 81 follows 78 to 80 here in the same file-name order. Its binding class name keeps
      // the file's lowercase 'panel' run-together, as in 'Transformpanel'.
      case  LAYOUT_VIEWWEB3DGSTRANSFORMPANEL: {
        if ("layout/view_web3dgs_transformpanel_0".equals(tag)) {
          return new ViewWeb3dgsTransformpanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_web3dgs_transformpanel is invalid. Received: " + tag);
      }
      // Id 82 is the last of the sorted names; 83 follows below. Ids 84 to 100 would also be
      // routed here and would find no case.
      case  LAYOUT_WEB3DGSGENERATEDIALOG: {
        if ("layout/web3dgs_generate_dialog_0".equals(tag)) {
          return new Web3dgsGenerateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web3dgs_generate_dialog is invalid. Received: " + tag);
      }
      // 83 is the highest id in use. Adding a layout as 84 would still reach this method, since
      // (84 - 1) / 50 = 1, but it needs its own case here. Otherwise its views would fall through
      // to null and be treated as unknown.
      case  LAYOUT_TAKESHOOTPANELPRESENTDIALOG: {
        if ("layout/take_shoot_panel_present_dialog_0".equals(tag)) {
          return new TakeShootPanelPresentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for take_shoot_panel_present_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for ids 84 to 100, none of which are assigned.
    return null;
  }

  /**
   * Returns a new list on every call. The data binding library merges the mappers it lists with
   * this one, so layouts from those modules are resolved by their own mappers, while this class
   * returns null or 0 for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data binding library itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another library module. It has the same simple name as this class, so Java
    // requires the fully qualified name here; an import would clash with the declaring class.
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of this
   * module's 83 layouts. For one of this module's layouts, a root view without a tag throws
   * RuntimeException. A tag that doesn't match the expected string throws IllegalArgumentException
   * from the factory method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it doesn't hold, so a layout from another module
    // comes back as 0 and goes straight to return null. Example: R.layout.view_status_error gives
    // 67.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are internal ids. The check also keeps 0 out of the division below:
    // Java integer division rounds toward zero, so (0 - 1) / 50 would be 0 and would wrongly send
    // the call to the first factory.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the null check and the case's string comparison
      // both see the same value.
      final Object tag = view.getTag();
      // A view with no tag fails here, before any factory is chosen. It gets a RuntimeException,
      // unlike a wrong tag, which gets an IllegalArgumentException inside the factory.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks a block of fifty: ids 1 to 50 give 0 and ids 51 to 100 give 1. Examples: 67 gives 66
      // / 50 = 1, and 50 gives 49 / 50 = 0. Since the lookup holds only 1 to 83, no stored value
      // gives 2 or more; such a value would find no case and fall through to return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the id. That covers every layout
    // id not put into INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. No LayoutTags key is null, so the answer would be 0 either
    // way, and the early return skips the map lookup.
    if (tag == null) {
      return 0;
    }
    // Looks up the exact root tag string: 'layout/dialog_loading_0' gives R.layout.dialog_loading.
    // Any other string, including a tag from another module's layout, gives null. The first call
    // here also initializes LayoutTags and fills its map.
    Integer tmpVal = LayoutTags.layoutIdsByTag.get(tag);
    // The null check comes before the value is turned into an int, because unboxing a null Integer
    // would throw NullPointerException. 0 is the "not found" answer, matching the 0 that
    // INTERNAL_LAYOUT_ID_LOOKUP gives for an unknown id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts with several root views. A null or empty array, or an id outside this module,
   * returns null. For one of this module's ids, the first view must carry a tag or a
   * RuntimeException is thrown. Beyond that check the method returns null in every case, since no
   * factory is called on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length checks come first so that views[0] below cannot throw on a null or empty
    // array.
    if(views != null && views.length != 0) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is read; the tags of the other views in the array are not
        // looked at.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    return null;
  }

  /**
   * SparseArray.get returns null for an id that was never put, so only id 0 gives a name, "_all",
   * and every other id gives null. The first call here initializes BrNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.brNamesById.get(localId);
  }

  /**
   * Holds the id-to-name pairs for convertBrIdToString. The private constructor means no instances
   * can be made; the table is static and is filled when the class is first used.
   */
  public static class BrNames {
    private BrNames() {
    }

    /**
     * Capacity 1 matches the single put below, so filling the array never resizes it.
     */
    public static final  SparseArray<String> brNamesById = new  SparseArray<>(1);

    static {
      // The only entry, so 0 is the only id with a name.
      brNamesById.put(0, "_all");
    }
  }

  /**
   * The reverse of the factory cases: maps each root tag string to its R.layout id for
   * getLayoutId. Its keys must be the same strings the factory cases compare against, so a renamed
   * layout needs its case tag, this key and the lookup key changed together. The private
   * constructor means no instances can be made.
   */
  public static class LayoutTags {
    private LayoutTags() {
    }

    /**
     * With the default load factor of 0.75, a capacity of 83 rounds up to 128 buckets with a
     * resize threshold of 96. All 83 entries fit without a resize.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(83);

    static {
      // This block runs when LayoutTags is first used, which happens on the first getLayoutId
      // call, not when the outer class initializes. HashMap.put replaces the value of a key
      // already present, so a repeated tag string would keep only the later layout id.
      layoutIdsByTag.put("layout/activity_3dgs_web_0", R.layout.activity_3dgs_web);
      layoutIdsByTag.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      layoutIdsByTag.put("layout/activity_load_fullscreen_web_0", R.layout.activity_load_fullscreen_web);
      layoutIdsByTag.put("layout/activity_load_web_0", R.layout.activity_load_web);
      layoutIdsByTag.put("layout/activity_sechema_default_page_0", R.layout.activity_sechema_default_page);
      layoutIdsByTag.put("layout/adapter_model_list_0", R.layout.adapter_model_list);
      layoutIdsByTag.put("layout/adapter_model_list_new_0", R.layout.adapter_model_list_new);
      layoutIdsByTag.put("layout/adapter_official_0", R.layout.adapter_official);
      layoutIdsByTag.put("layout/adapter_official_big_0", R.layout.adapter_official_big);
      layoutIdsByTag.put("layout/adapter_official_recommend_0", R.layout.adapter_official_recommend);
      layoutIdsByTag.put("layout/ainerf_dialog_intro_0", R.layout.ainerf_dialog_intro);
      layoutIdsByTag.put("layout/cameraview_layout_focus_marker_0", R.layout.cameraview_layout_focus_marker);
      layoutIdsByTag.put("layout/dialog_3dgs_copylink_0", R.layout.dialog_3dgs_copylink);
      layoutIdsByTag.put("layout/dialog_3dgs_operate_0", R.layout.dialog_3dgs_operate);
      layoutIdsByTag.put("layout/dialog_become_premium_0", R.layout.dialog_become_premium);
      layoutIdsByTag.put("layout/dialog_common_get_vip_0", R.layout.dialog_common_get_vip);
      layoutIdsByTag.put("layout/dialog_common_get_vip2_0", R.layout.dialog_common_get_vip2);
      // The key keeps the file name's underscores, so 'dialog_common_get_vip_3dgs_0' and
      // 'dialog_common_get_vip2_0' are separate keys, and each maps back to its own R.layout id.
      layoutIdsByTag.put("layout/dialog_common_get_vip_3dgs_0", R.layout.dialog_common_get_vip_3dgs);
      layoutIdsByTag.put("layout/dialog_common_icon_0", R.layout.dialog_common_icon);
      layoutIdsByTag.put("layout/dialog_common_img_0", R.layout.dialog_common_img);
      layoutIdsByTag.put("layout/dialog_common_note_0", R.layout.dialog_common_note);
      layoutIdsByTag.put("layout/dialog_common_vertical_button_0", R.layout.dialog_common_vertical_button);
      layoutIdsByTag.put("layout/dialog_common_vertical_video_button_0", R.layout.dialog_common_vertical_video_button);
      layoutIdsByTag.put("layout/dialog_custom_rating_0", R.layout.dialog_custom_rating);
      layoutIdsByTag.put("layout/dialog_invite_code_0", R.layout.dialog_invite_code);
      layoutIdsByTag.put("layout/dialog_loading_0", R.layout.dialog_loading);
      layoutIdsByTag.put("layout/dialog_local_compress_loading_0", R.layout.dialog_local_compress_loading);
      layoutIdsByTag.put("layout/dialog_model_crop_confirm_0", R.layout.dialog_model_crop_confirm);
      layoutIdsByTag.put("layout/dialog_model_edit_0", R.layout.dialog_model_edit);
      layoutIdsByTag.put("layout/dialog_model_operate_0", R.layout.dialog_model_operate);
      layoutIdsByTag.put("layout/dialog_model_preview_menu_0", R.layout.dialog_model_preview_menu);
      layoutIdsByTag.put("layout/dialog_nerf_edit_0", R.layout.dialog_nerf_edit);
      layoutIdsByTag.put("layout/dialog_nerf_operate_0", R.layout.dialog_nerf_operate);
      layoutIdsByTag.put("layout/dialog_permission_choose_0", R.layout.dialog_permission_choose);
      layoutIdsByTag.put("layout/dialog_prepare_create_model_0", R.layout.dialog_prepare_create_model);
      layoutIdsByTag.put("layout/dialog_rate_us_0", R.layout.dialog_rate_us);
      layoutIdsByTag.put("layout/dialog_user_share_0", R.layout.dialog_user_share);
      layoutIdsByTag.put("layout/dialog_version_upload_0", R.layout.dialog_version_upload);
      layoutIdsByTag.put("layout/icon_add_3dgs_0", R.layout.icon_add_3dgs);
      layoutIdsByTag.put("layout/icon_add_devmodel_0", R.layout.icon_add_devmodel);
      layoutIdsByTag.put("layout/icon_add_featurelessobject_0", R.layout.icon_add_featurelessobject);
      layoutIdsByTag.put("layout/icon_add_photoscan_0", R.layout.icon_add_photoscan);
      layoutIdsByTag.put("layout/layout_blackfriday2025_0", R.layout.layout_blackfriday2025);
      layoutIdsByTag.put("layout/layout_christmas2023_0", R.layout.layout_christmas2023);
      layoutIdsByTag.put("layout/layout_common_hint_0", R.layout.layout_common_hint);
      layoutIdsByTag.put("layout/layout_common_process_failed_hint_0", R.layout.layout_common_process_failed_hint);
      layoutIdsByTag.put("layout/layout_common_tips_hint_0", R.layout.layout_common_tips_hint);
      layoutIdsByTag.put("layout/layout_old_user_discount_0", R.layout.layout_old_user_discount);
      layoutIdsByTag.put("layout/layout_user_discount_0", R.layout.layout_user_discount);
      layoutIdsByTag.put("layout/layout_user_discount_back_0", R.layout.layout_user_discount_back);
      // Entries follow the same file-name order as the lookup puts. Order doesn't matter for a
      // HashMap, but keeping the two lists in step makes it easy to check that they hold the same
      // 83 layouts.
      layoutIdsByTag.put("layout/ps_activity_container_0", R.layout.ps_activity_container);
      layoutIdsByTag.put("layout/ps_album_folder_item_0", R.layout.ps_album_folder_item);
      layoutIdsByTag.put("layout/ps_item_grid_image_0", R.layout.ps_item_grid_image);
      layoutIdsByTag.put("layout/ps_item_grid_video_0", R.layout.ps_item_grid_video);
      layoutIdsByTag.put("layout/t3dgs_dialog_intro_0", R.layout.t3dgs_dialog_intro);
      layoutIdsByTag.put("layout/tab_item_home_tab_indicator_0", R.layout.tab_item_home_tab_indicator);
      layoutIdsByTag.put("layout/takephoto_dialog_intro_0", R.layout.takephoto_dialog_intro);
      layoutIdsByTag.put("layout/userdiscount_dialog_upload_success_0", R.layout.userdiscount_dialog_upload_success);
      layoutIdsByTag.put("layout/view_bottom_operate_0", R.layout.view_bottom_operate);
      layoutIdsByTag.put("layout/view_bottom_operate_new_0", R.layout.view_bottom_operate_new);
      layoutIdsByTag.put("layout/view_button_shape_0", R.layout.view_button_shape);
      layoutIdsByTag.put("layout/view_deal_banner_0", R.layout.view_deal_banner);
      layoutIdsByTag.put("layout/view_model_take_shoot_vip_panel_0", R.layout.view_model_take_shoot_vip_panel);
      layoutIdsByTag.put("layout/view_model_upload_or_edit_label_0", R.layout.view_model_upload_or_edit_label);
      layoutIdsByTag.put("layout/view_share_view_0", R.layout.view_share_view);
      layoutIdsByTag.put("layout/view_status_empty_data_0", R.layout.view_status_empty_data);
      layoutIdsByTag.put("layout/view_status_error_0", R.layout.view_status_error);
      layoutIdsByTag.put("layout/view_status_loading_0", R.layout.view_status_loading);
      layoutIdsByTag.put("layout/view_toolbar_3dgs_0", R.layout.view_toolbar_3dgs);
      layoutIdsByTag.put("layout/view_toolbar_common_0", R.layout.view_toolbar_common);
      layoutIdsByTag.put("layout/view_train_ai_0", R.layout.view_train_ai);
      layoutIdsByTag.put("layout/view_upload_select_option_0", R.layout.view_upload_select_option);
      layoutIdsByTag.put("layout/view_vip_action_0", R.layout.view_vip_action);
      layoutIdsByTag.put("layout/view_web3dgs_crop_brush_0", R.layout.view_web3dgs_crop_brush);
      layoutIdsByTag.put("layout/view_web3dgs_crop_plane_0", R.layout.view_web3dgs_crop_plane);
      layoutIdsByTag.put("layout/view_web3dgs_crop_sphere_0", R.layout.view_web3dgs_crop_sphere);
      // The crop panel's key has no underscore before 'panel', matching its file name and the tag
      // its case expects, 'layout/view_web3dgs_croppanel_0'.
      layoutIdsByTag.put("layout/view_web3dgs_croppanel_0", R.layout.view_web3dgs_croppanel);
      layoutIdsByTag.put("layout/view_web3dgs_transform_position_0", R.layout.view_web3dgs_transform_position);
      layoutIdsByTag.put("layout/view_web3dgs_transform_rotation_0", R.layout.view_web3dgs_transform_rotation);
      layoutIdsByTag.put("layout/view_web3dgs_transform_scale_0", R.layout.view_web3dgs_transform_scale);
      // The transform panel's key likewise runs 'transformpanel' together. A tag spelled
      // 'transform_panel' would find nothing and give 0.
      layoutIdsByTag.put("layout/view_web3dgs_transformpanel_0", R.layout.view_web3dgs_transformpanel);
      // Last key in sorted file-name order, paired with the layout whose internal id is 82.
      layoutIdsByTag.put("layout/web3dgs_generate_dialog_0", R.layout.web3dgs_generate_dialog);
      // Last of 83 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. A layout added to one
      // table must be added to the other.
      layoutIdsByTag.put("layout/take_shoot_panel_present_dialog_0", R.layout.take_shoot_panel_present_dialog);
    }
  }
}
