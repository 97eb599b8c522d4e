/*
 * Maps Android layout resource ids to this module's data binding classes and back. getDataBinder
 * turns a layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, and
 * builds the matching binding only when the root view's tag equals that layout's exact
 * "layout/<name>_0" string. getLayoutId runs the other way, from such a tag to the R.layout id,
 * through InnerLayoutIdLookup. For a layout it does not know, getDataBinder returns null, and
 * collectDependencies lists the other mappers that can resolve it instead. The local constants,
 * the lookup entries, the switch cases and the tag table must all name the same layouts.
 */
package com.altetra.modelmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetra.modelmodule.databinding.ActivityModelOtherExportOptionBindingImpl;
import com.altetra.modelmodule.databinding.FragmentOfficialModelBindingImpl;
import com.altetra.modelmodule.databinding.LayoutRecordVideoBindingImpl;
import com.altetra.modelmodule.databinding.ViewItemForSearchHistoryBindingImpl;
import com.altetra.modelmodule.databinding.DialogAutoTakeParamAdjustBindingImpl;
import com.altetra.modelmodule.databinding.DialogUploadProgressGetVipTipsBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelPhotoPreviewBindingImpl;
import com.altetra.modelmodule.databinding.ActivityVideoUploadNewBindingImpl;
import com.altetra.modelmodule.databinding.FragmentOfficialModelMeshBigBindingImpl;
import com.altetra.modelmodule.databinding.ViewModelTopControlBindingImpl;
import com.altetra.modelmodule.databinding.DialogDownloadBindingImpl;
import com.altetra.modelmodule.databinding.DialogUploadProgressTipsBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelPreviewBindingImpl;
import com.altetra.modelmodule.databinding.AdapterImageModelPhotoLibraryPreviwBindingImpl;
import com.altetra.modelmodule.databinding.ViewModeleditCroppanelBindingImpl;
import com.altetra.modelmodule.databinding.ActivityAiNerfRecordVideoBindingImpl;
import com.altetra.modelmodule.databinding.DialogUploadSuccessBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelPropertiesBindingImpl;
import com.altetra.modelmodule.databinding.FragmentPreviewImageNewBindingImpl;
import com.altetra.modelmodule.databinding.ViewModeleditSrocllIconsBinding;
import com.altetra.modelmodule.databinding.ViewModeleditSrocllIconsBindingImpl;
import com.altetra.modelmodule.databinding.ActivityAiNerfUploadBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelSearchBindingImpl;
import com.altetra.modelmodule.databinding.AdapterImagePreviewPageBindingImpl;
import com.altetra.modelmodule.databinding.ViewModeleditTintpanelBindingImpl;
import com.altetra.modelmodule.databinding.ActivityAiNerfVideoPreviewBindingImpl;
import com.altetra.modelmodule.databinding.TipsBannerItemBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelShareBindingImpl;
import com.altetra.modelmodule.databinding.ActivityGltfWebBindingImpl;
import com.altetra.modelmodule.databinding.FragmentDraftSearchResultBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelTakeShoot1BindingImpl;
import com.altetra.modelmodule.databinding.AdapterModelDraftBindingImpl;
import com.altetra.modelmodule.databinding.DialogModelQueueProgressBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModel3dgsOrNerfPropertiesBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelUploadBindingImpl;
import com.altetra.modelmodule.databinding.AdapterModelEditPagePreviewImageBindingImpl;
import com.altetra.modelmodule.databinding.FragmentModelHomeDraftBindingImpl;
import com.altetra.modelmodule.databinding.DialogNerfUploadProgressBindingImpl;
import com.altetra.modelmodule.databinding.ItemFileFormatBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelAdjustBindingImpl;
import com.altetra.modelmodule.databinding.ActivityMultipleSelectBindingImpl;
import com.altetra.modelmodule.databinding.FragmentExploreImgItemBindingImpl;
import com.altetra.modelmodule.databinding.FragmentModelHomeModelLibraryBindingImpl;
import com.altetra.modelmodule.databinding.ViewGltfCropBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelCropBindingImpl;
import com.altetra.modelmodule.databinding.ActivityOfficialModelBigBindingImpl;
import com.altetra.modelmodule.databinding.FragmentExploreVideoItemBindingImpl;
import com.altetra.modelmodule.databinding.ViewGltfEditLayoutBindingImpl;
import com.altetra.modelmodule.databinding.DialogSendModelExportBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelExportBindingImpl;
import com.altetra.modelmodule.databinding.ActivityOfficialModelBindingImpl;
import com.altetra.modelmodule.databinding.FragmentHomeDevListNewBindingImpl;
import com.altetra.modelmodule.databinding.FragmentModelSearchHistoryBindingImpl;
import com.altetra.modelmodule.databinding.ViewGltfEditRescaleBindingImpl;
import com.altetra.modelmodule.databinding.DialogAiNerfUploadProgressTipsBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelExportResultBindingImpl;
import com.altetra.modelmodule.databinding.FragmentHomeModelBindingImpl;
import com.altetra.modelmodule.databinding.FragmentModelSearchResultBindingImpl;
import com.altetra.modelmodule.databinding.ItemUploadprogressBannerImgBindingImpl;
import com.altetra.modelmodule.databinding.ViewGltfMeasureLayoutBindingImpl;
import com.altetra.modelmodule.databinding.DialogAinerfInfoBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelGuidViewPreviewBindingImpl;
import com.altetra.modelmodule.databinding.ActivityScanBindingImpl;
import com.altetra.modelmodule.databinding.FragmentHomeModelNew3BindingImpl;
import com.altetra.modelmodule.databinding.FragmentOfficialModel3dgsBigBindingImpl;
import com.altetra.modelmodule.databinding.ViewGltfRotateBindingImpl;
import com.altetra.modelmodule.databinding.DialogUploadProgressBindingImpl;

import com.altetra.modelmodule.databinding.LayoutArScanBindingImpl;
import com.altetra.modelmodule.databinding.LayoutPhotoScanBindingImpl;
import com.altetra.modelmodule.databinding.MModelGUploadActivityBindingImpl;
import com.altetra.modelmodule.databinding.Activity3dgsWebBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelDraftBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelEditBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelPhotoLibraryBindingImpl;
import com.altetra.modelmodule.databinding.ActivityModelTakeShootBindingImpl;
import com.altetra.modelmodule.databinding.ActivityNerfRecordVideoBindingImpl;
import com.altetra.modelmodule.databinding.ActivityNerfUploadBindingImpl;
import com.altetra.modelmodule.databinding.ActivityNerfVideoPreviewBindingImpl;
import com.altetra.modelmodule.databinding.DialogModelQueueProgressNewBindingImpl;
import com.altetra.modelmodule.databinding.DialogQuadSettingsBindingImpl;
import com.altetra.modelmodule.databinding.FragmentHomeDevListBindingImpl;
import com.altetra.modelmodule.databinding.FragmentModelHomeModelFavorityBindingImpl;
import com.altetra.modelmodule.databinding.ViewExportModelBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table it reads is static and filled once during class
 * initialization, so all instances share them. A layout of this module needs four matching pieces:
 * a constant with an unused positive value, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and
 * an InnerLayoutIdLookup key. Without the lookup entry, getDataBinder returns null for that
 * layout. Without the tag key, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 102 without repeats; ids of layouts nothing creates were dropped. They
   * serve only as switch labels, so their values mean nothing outside this class. 0 must stay
   * unused, because the lookup returns 0 for an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAINERFRECORDVIDEO = 3;

  private static final int LAYOUT_ACTIVITYAINERFUPLOAD = 4;

  private static final int LAYOUT_ACTIVITYAINERFVIDEOPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYGLTFWEB = 6;

  private static final int LAYOUT_ACTIVITYMODEL3DGSORNERFPROPERTIES = 7;

  private static final int LAYOUT_ACTIVITYMODELADJUST = 8;

  private static final int LAYOUT_ACTIVITYMODELCROP = 9;

  private static final int LAYOUT_ACTIVITYMODELEXPORT = 10;

  private static final int LAYOUT_ACTIVITYMODELEXPORTRESULT = 11;

  private static final int LAYOUT_ACTIVITYMODELGUIDVIEWPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYMODELOTHEREXPORTOPTION = 13;

  private static final int LAYOUT_ACTIVITYMODELPHOTOPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYMODELPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYMODELPROPERTIES = 16;

  private static final int LAYOUT_ACTIVITYMODELSEARCH = 17;

  private static final int LAYOUT_ACTIVITYMODELSHARE = 18;

  private static final int LAYOUT_ACTIVITYMODELTAKESHOOT1 = 19;

  private static final int LAYOUT_ACTIVITYMODELUPLOAD = 20;

  private static final int LAYOUT_ACTIVITYMULTIPLESELECT = 21;

  private static final int LAYOUT_ACTIVITYOFFICIALMODEL = 22;

  private static final int LAYOUT_ACTIVITYOFFICIALMODELBIG = 23;

  /**
   * Values need not be contiguous. This one is 25 while the one before is 23, and later runs such
   * as 63 to 69 are skipped entirely. A value only has to be positive and distinct from the others
   * to work as a case label, so gaps change nothing.
   */
  private static final int LAYOUT_ACTIVITYSCAN = 25;

  private static final int LAYOUT_ACTIVITYVIDEOUPLOADNEW = 27;

  private static final int LAYOUT_ADAPTERIMAGEMODELPHOTOLIBRARYPREVIW = 28;

  private static final int LAYOUT_ADAPTERIMAGEPREVIEWPAGE = 29;

  private static final int LAYOUT_ADAPTERMODELDRAFT = 32;

  private static final int LAYOUT_ADAPTERMODELEDITPAGEPREVIEWIMAGE = 33;

  private static final int LAYOUT_DIALOGAINERFUPLOADPROGRESSTIPS = 36;

  private static final int LAYOUT_DIALOGAINERFINFO = 37;

  private static final int LAYOUT_DIALOGAUTOTAKEPARAMADJUST = 39;

  private static final int LAYOUT_DIALOGDOWNLOAD = 40;

  private static final int LAYOUT_DIALOGMODELQUEUEPROGRESS = 45;

  private static final int LAYOUT_DIALOGNERFUPLOADPROGRESS = 46;

  private static final int LAYOUT_DIALOGSENDMODELEXPORT = 48;

  private static final int LAYOUT_DIALOGUPLOADPROGRESS = 51;

  private static final int LAYOUT_DIALOGUPLOADPROGRESSGETVIPTIPS = 52;

  private static final int LAYOUT_DIALOGUPLOADPROGRESSTIPS = 53;

  private static final int LAYOUT_DIALOGUPLOADSUCCESS = 54;

  private static final int LAYOUT_FRAGMENTDRAFTSEARCHRESULT = 57;

  private static final int LAYOUT_FRAGMENTEXPLOREIMGITEM = 58;

  private static final int LAYOUT_FRAGMENTEXPLOREVIDEOITEM = 59;

  private static final int LAYOUT_FRAGMENTHOMEDEVLISTNEW = 60;

  private static final int LAYOUT_FRAGMENTHOMEMODEL = 61;

  private static final int LAYOUT_FRAGMENTHOMEMODELNEW3 = 62;

  /**
   * Values do not follow name order either. activity_3dgs_web further down gets 102, while
   * activity_ai_nerf_record_video gets 3. Only the pairing of R.layout id to value, and of value
   * to case, decides which binding is built.
   */
  private static final int LAYOUT_FRAGMENTMODELHOMEDRAFT = 70;

  private static final int LAYOUT_FRAGMENTMODELHOMEMODELLIBRARY = 71;

  private static final int LAYOUT_FRAGMENTMODELSEARCHHISTORY = 73;

  private static final int LAYOUT_FRAGMENTMODELSEARCHRESULT = 74;

  private static final int LAYOUT_FRAGMENTOFFICIALMODEL = 75;

  private static final int LAYOUT_FRAGMENTOFFICIALMODEL3DGSBIG = 76;

  private static final int LAYOUT_FRAGMENTOFFICIALMODELMESHBIG = 77;

  private static final int LAYOUT_FRAGMENTPREVIEWIMAGENEW = 79;

  private static final int LAYOUT_ITEMFILEFORMAT = 82;

  private static final int LAYOUT_ITEMUPLOADPROGRESSBANNERIMG = 84;

  private static final int LAYOUT_LAYOUTRECORDVIDEO = 85;

  private static final int LAYOUT_TIPSBANNERITEM = 88;

  private static final int LAYOUT_VIEWGLTFCROP = 89;

  private static final int LAYOUT_VIEWGLTFEDITLAYOUT = 90;

  private static final int LAYOUT_VIEWGLTFEDITRESCALE = 91;

  private static final int LAYOUT_VIEWGLTFMEASURELAYOUT = 92;

  private static final int LAYOUT_VIEWGLTFROTATE = 93;

  private static final int LAYOUT_VIEWITEMFORSEARCHHISTORY = 94;

  private static final int LAYOUT_VIEWMODELTOPCONTROL = 95;

  private static final int LAYOUT_VIEWMODELEDITCROPPANEL = 96;

  /**
   * The constant follows the resource spelling "srocll", not the class name
   * ViewModeleditSrocllIconsBinding.
   */
  private static final int LAYOUT_VIEWMODELEDITSROCLLICONS = 97;

  private static final int LAYOUT_VIEWMODELEDITTINTPANEL = 98;

  /**
   * From 99 upward the names leave the alphabetical run of the earlier constants. The switch still
   * finds each of them by value, so a constant's position in this list has no effect on lookup.
   */
  private static final int LAYOUT_LAYOUTARSCAN = 99;

  private static final int LAYOUT_LAYOUTPHOTOSCAN = 100;

  private static final int LAYOUT_MMODELGUPLOADACTIVITY = 101;

  private static final int LAYOUT_ACTIVITY3DGSWEB = 102;

  private static final int LAYOUT_ACTIVITYMODELDRAFT = 103;

  private static final int LAYOUT_ACTIVITYMODELEDIT = 104;

  private static final int LAYOUT_ACTIVITYMODELPHOTOLIBRARY = 105;

  private static final int LAYOUT_ACTIVITYMODELTAKESHOOT = 106;

  private static final int LAYOUT_ACTIVITYNERFRECORDVIDEO = 107;

  private static final int LAYOUT_ACTIVITYNERFUPLOAD = 108;

  private static final int LAYOUT_ACTIVITYNERFVIDEOPREVIEW = 109;

  private static final int LAYOUT_DIALOGMODELQUEUEPROGRESSNEW = 110;

  private static final int LAYOUT_DIALOGQUADSETTINGS = 111;

  private static final int LAYOUT_FRAGMENTHOMEDEVLIST = 112;

  private static final int LAYOUT_FRAGMENTMODELHOMEMODELFAVORITY = 113;

  /**
   * 114 is the highest value in use. Switch labels must be compile-time constants, which these
   * static final int fields with literal values are. R.layout fields are not compile-time
   * constants in Android library modules, so they cannot label cases themselves; the lookup
   * translates them into these values, which can.
   */
  private static final int LAYOUT_VIEWEXPORTMODEL = 114;

  /**
   * Keyed by R.layout id, valued by the local constant. SparseIntArray.get returns 0 for a missing
   * key, which is how layouts from other modules are told apart. 98 is only the starting capacity;
   * the array grows if needed, and the static block below puts 82 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // The order of the puts does not matter, because SparseIntArray keeps its keys sorted by
    // binary-search insertion whatever the call order. This block reads INTERNAL_LAYOUT_ID_LOOKUP,
    // so the field declaration must stay above it, or the static initializer fails to compile as
    // an illegal forward reference. Example: R.layout.activity_ai_nerf_record_video maps to 3, and
    // case 3 then expects the tag "layout/activity_ai_nerf_record_video_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_nerf_record_video, LAYOUT_ACTIVITYAINERFRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_nerf_upload, LAYOUT_ACTIVITYAINERFUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_nerf_video_preview, LAYOUT_ACTIVITYAINERFVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gltf_web, LAYOUT_ACTIVITYGLTFWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_3dgs_or_nerf_properties, LAYOUT_ACTIVITYMODEL3DGSORNERFPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_adjust, LAYOUT_ACTIVITYMODELADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_crop, LAYOUT_ACTIVITYMODELCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_export, LAYOUT_ACTIVITYMODELEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_export_result, LAYOUT_ACTIVITYMODELEXPORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_guid_view_preview, LAYOUT_ACTIVITYMODELGUIDVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_other_export_option, LAYOUT_ACTIVITYMODELOTHEREXPORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_photo_preview, LAYOUT_ACTIVITYMODELPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_preview, LAYOUT_ACTIVITYMODELPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_properties, LAYOUT_ACTIVITYMODELPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_search, LAYOUT_ACTIVITYMODELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_share, LAYOUT_ACTIVITYMODELSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_take_shoot_1, LAYOUT_ACTIVITYMODELTAKESHOOT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_upload, LAYOUT_ACTIVITYMODELUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_select, LAYOUT_ACTIVITYMULTIPLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_officialmodel, LAYOUT_ACTIVITYOFFICIALMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_officialmodel_big, LAYOUT_ACTIVITYOFFICIALMODELBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_upload_new, LAYOUT_ACTIVITYVIDEOUPLOADNEW);
    // The "previw" spelling is that of the resource itself.
    // R.layout.adapter_image_model_photo_library_previw must exist under exactly that name, or
    // this block does not compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_model_photo_library_previw, LAYOUT_ADAPTERIMAGEMODELPHOTOLIBRARYPREVIW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_preview_page, LAYOUT_ADAPTERIMAGEPREVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_model_draft, LAYOUT_ADAPTERMODELDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_model_edit_page_preview_image, LAYOUT_ADAPTERMODELEDITPAGEPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_nerf_upload_progress_tips, LAYOUT_DIALOGAINERFUPLOADPROGRESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ainerf_info, LAYOUT_DIALOGAINERFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_take_param_adjust, LAYOUT_DIALOGAUTOTAKEPARAMADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download, LAYOUT_DIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_queue_progress, LAYOUT_DIALOGMODELQUEUEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nerf_upload_progress, LAYOUT_DIALOGNERFUPLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_model_export, LAYOUT_DIALOGSENDMODELEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_progress, LAYOUT_DIALOGUPLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_progress_get_vip_tips, LAYOUT_DIALOGUPLOADPROGRESSGETVIPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_progress_tips, LAYOUT_DIALOGUPLOADPROGRESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_success, LAYOUT_DIALOGUPLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draft_search_result, LAYOUT_FRAGMENTDRAFTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_img_item, LAYOUT_FRAGMENTEXPLOREIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_video_item, LAYOUT_FRAGMENTEXPLOREVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dev_list_new, LAYOUT_FRAGMENTHOMEDEVLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_model, LAYOUT_FRAGMENTHOMEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_model_new3, LAYOUT_FRAGMENTHOMEMODELNEW3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_home_draft, LAYOUT_FRAGMENTMODELHOMEDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_home_model_library, LAYOUT_FRAGMENTMODELHOMEMODELLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_search_history, LAYOUT_FRAGMENTMODELSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_search_result, LAYOUT_FRAGMENTMODELSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_officialmodel, LAYOUT_FRAGMENTOFFICIALMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_officialmodel_3dgs_big, LAYOUT_FRAGMENTOFFICIALMODEL3DGSBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_officialmodel_mesh_big, LAYOUT_FRAGMENTOFFICIALMODELMESHBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_image_new, LAYOUT_FRAGMENTPREVIEWIMAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_format, LAYOUT_ITEMFILEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uploadprogress_banner_img, LAYOUT_ITEMUPLOADPROGRESSBANNERIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recordvideo, LAYOUT_LAYOUTRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_banner_item, LAYOUT_TIPSBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gltf_crop, LAYOUT_VIEWGLTFCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gltf_edit_layout, LAYOUT_VIEWGLTFEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gltf_edit_rescale, LAYOUT_VIEWGLTFEDITRESCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gltf_measure_layout, LAYOUT_VIEWGLTFMEASURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gltf_rotate, LAYOUT_VIEWGLTFROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_for_search_history, LAYOUT_VIEWITEMFORSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_model_top_control, LAYOUT_VIEWMODELTOPCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modeledit_croppanel, LAYOUT_VIEWMODELEDITCROPPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modeledit_srocll_icons, LAYOUT_VIEWMODELEDITSROCLLICONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modeledit_tintpanel, LAYOUT_VIEWMODELEDITTINTPANEL);
    // The entries from here on give values 99 through 114. If two puts used the same R.layout key,
    // the later value would replace the earlier one, and the first layout's case could no longer
    // be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ar_scan, LAYOUT_LAYOUTARSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_scan, LAYOUT_LAYOUTPHOTOSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.m_model_g_upload_activity, LAYOUT_MMODELGUPLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_3dgs_web, LAYOUT_ACTIVITY3DGSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_draft, LAYOUT_ACTIVITYMODELDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_edit, LAYOUT_ACTIVITYMODELEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_photo_library, LAYOUT_ACTIVITYMODELPHOTOLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_model_take_shoot, LAYOUT_ACTIVITYMODELTAKESHOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nerf_record_video, LAYOUT_ACTIVITYNERFRECORDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nerf_upload, LAYOUT_ACTIVITYNERFUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nerf_video_preview, LAYOUT_ACTIVITYNERFVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_model_queue_progress_new, LAYOUT_DIALOGMODELQUEUEPROGRESSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quad_settings, LAYOUT_DIALOGQUADSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dev_list, LAYOUT_FRAGMENTHOMEDEVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_home_model_favority, LAYOUT_FRAGMENTMODELHOMEMODELFAVORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_export_model, LAYOUT_VIEWEXPORTMODEL);
  }

  /**
   * Returns a new list on each call holding five mappers: the androidx base adapters mapper and
   * the mappers of four other modules. Data binding's merged mapper adds these, so layout ids for
   * which this class returns null, and tags for which it returns 0, can be resolved by them.
   * Nothing here caches the list or the instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five adds below, so filling the list never resizes it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belnovik.libcore.DataBinderMapperImpl());
    result.add(new com.altetra.othermodule.DataBinderMapperImpl());
    result.add(new com.jalsalix.commonui.DataBinderMapperImpl());
    result.add(new top.quanotra.mkbaselib.DataBinderMapperImpl());
    // Each call builds a fresh ArrayList, so any change a caller makes to the returned list does
    // not carry over to later calls.
    return result;
  }

  /**
   * Builds the binding for a single-root layout, with three outcomes. It returns a new binding
   * when layoutId belongs to this module and the view's tag matches. It returns null when layoutId
   * is not in INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the tag is null or
   * different. component is passed unchanged to the binding constructor. Example:
   * R.layout.dialog_download maps to 40, case 40 checks for "layout/dialog_download_0", and a view
   * with that tag yields a DialogDownloadBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout of another module this yields 0. For R.layout.activity_model_crop it yields 9.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is recognised, so views inflated from other modules'
    // layouts are not required to carry a tag for this mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a plain RuntimeException. A tag that is
      // present but wrong instead gets an IllegalArgumentException from its case, so a caller that
      // catches only IllegalArgumentException will miss the null-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with one fixed literal by calling
      // equals on the literal, so a tag that is not a String simply fails the match rather than
      // throwing a ClassCastException. Then it either constructs the binding or throws with the
      // received tag in the message. There is no default branch: a local id without a case would
      // fall out to the final return null.
      switch(localizedLayoutId) {
        // Local id 3. The whole string must match, prefix and "_0" suffix included, so a tag such
        // as "layout-land/activity_ai_nerf_record_video_0" is not accepted by this case and leads
        // to the exception below.
        case  LAYOUT_ACTIVITYAINERFRECORDVIDEO: {
          if ("layout/activity_ai_nerf_record_video_0".equals(tag)) {
            return new ActivityAiNerfRecordVideoBindingImpl(component, view);
          }
          // The message is built by string concatenation, which calls the tag's toString. Example:
          // a view tagged "layout/dialog_download_0" passed with this layout's id produces "The
          // tag for activity_ai_nerf_record_video is invalid. Received: layout/dialog_download_0".
          throw new IllegalArgumentException("The tag for activity_ai_nerf_record_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAINERFUPLOAD: {
          if ("layout/activity_ai_nerf_upload_0".equals(tag)) {
            return new ActivityAiNerfUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_nerf_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAINERFVIDEOPREVIEW: {
          if ("layout/activity_ai_nerf_video_preview_0".equals(tag)) {
            return new ActivityAiNerfVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_nerf_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGLTFWEB: {
          if ("layout/activity_gltf_web_0".equals(tag)) {
            return new ActivityGltfWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gltf_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODEL3DGSORNERFPROPERTIES: {
          if ("layout/activity_model_3dgs_or_nerf_properties_0".equals(tag)) {
            return new ActivityModel3dgsOrNerfPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_3dgs_or_nerf_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELADJUST: {
          if ("layout/activity_model_adjust_0".equals(tag)) {
            return new ActivityModelAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELCROP: {
          if ("layout/activity_model_crop_0".equals(tag)) {
            return new ActivityModelCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELEXPORT: {
          if ("layout/activity_model_export_0".equals(tag)) {
            return new ActivityModelExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELEXPORTRESULT: {
          if ("layout/activity_model_export_result_0".equals(tag)) {
            return new ActivityModelExportResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_export_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELGUIDVIEWPREVIEW: {
          if ("layout/activity_model_guid_view_preview_0".equals(tag)) {
            return new ActivityModelGuidViewPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_guid_view_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELOTHEREXPORTOPTION: {
          if ("layout/activity_model_other_export_option_0".equals(tag)) {
            return new ActivityModelOtherExportOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_other_export_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELPHOTOPREVIEW: {
          if ("layout/activity_model_photo_preview_0".equals(tag)) {
            return new ActivityModelPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELPREVIEW: {
          if ("layout/activity_model_preview_0".equals(tag)) {
            return new ActivityModelPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELPROPERTIES: {
          if ("layout/activity_model_properties_0".equals(tag)) {
            return new ActivityModelPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELSEARCH: {
          if ("layout/activity_model_search_0".equals(tag)) {
            return new ActivityModelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELSHARE: {
          if ("layout/activity_model_share_0".equals(tag)) {
            return new ActivityModelShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_share is invalid. Received: " + tag);
        }
        // activity_model_take_shoot_1 and activity_model_take_shoot are separate layouts with
        // local ids 19 and 106. Their tags differ only in the "_1" before the final "_0", and
        // exact equality keeps them apart.
        case  LAYOUT_ACTIVITYMODELTAKESHOOT1: {
          if ("layout/activity_model_take_shoot_1_0".equals(tag)) {
            return new ActivityModelTakeShoot1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_take_shoot_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELUPLOAD: {
          if ("layout/activity_model_upload_0".equals(tag)) {
            return new ActivityModelUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLESELECT: {
          if ("layout/activity_multiple_select_0".equals(tag)) {
            return new ActivityMultipleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALMODEL: {
          if ("layout/activity_officialmodel_0".equals(tag)) {
            return new ActivityOfficialModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_officialmodel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICIALMODELBIG: {
          if ("layout/activity_officialmodel_big_0".equals(tag)) {
            return new ActivityOfficialModelBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_officialmodel_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOUPLOADNEW: {
          if ("layout/activity_video_upload_new_0".equals(tag)) {
            return new ActivityVideoUploadNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_upload_new is invalid. Received: " + tag);
        }
        // The tag keeps the same "previw" spelling as the layout name. A tag spelled "preview"
        // would fail this equality and throw.
        case  LAYOUT_ADAPTERIMAGEMODELPHOTOLIBRARYPREVIW: {
          if ("layout/adapter_image_model_photo_library_previw_0".equals(tag)) {
            return new AdapterImageModelPhotoLibraryPreviwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_model_photo_library_previw is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGEPREVIEWPAGE: {
          if ("layout/adapter_image_preview_page_0".equals(tag)) {
            return new AdapterImagePreviewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_preview_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMODELDRAFT: {
          if ("layout/adapter_model_draft_0".equals(tag)) {
            return new AdapterModelDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_model_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMODELEDITPAGEPREVIEWIMAGE: {
          if ("layout/adapter_model_edit_page_preview_image_0".equals(tag)) {
            return new AdapterModelEditPagePreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_model_edit_page_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAINERFUPLOADPROGRESSTIPS: {
          if ("layout/dialog_ai_nerf_upload_progress_tips_0".equals(tag)) {
            return new DialogAiNerfUploadProgressTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_nerf_upload_progress_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAINERFINFO: {
          if ("layout/dialog_ainerf_info_0".equals(tag)) {
            return new DialogAinerfInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ainerf_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOTAKEPARAMADJUST: {
          if ("layout/dialog_auto_take_param_adjust_0".equals(tag)) {
            return new DialogAutoTakeParamAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_take_param_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOAD: {
          if ("layout/dialog_download_0".equals(tag)) {
            return new DialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download is invalid. Received: " + tag);
        }
        // dialog_model_queue_progress (45) and dialog_model_queue_progress_new (110) each build
        // their own binding class. A view inflated from one but passed with the other's id fails
        // the tag check here and throws.
        case  LAYOUT_DIALOGMODELQUEUEPROGRESS: {
          if ("layout/dialog_model_queue_progress_0".equals(tag)) {
            return new DialogModelQueueProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_model_queue_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNERFUPLOADPROGRESS: {
          if ("layout/dialog_nerf_upload_progress_0".equals(tag)) {
            return new DialogNerfUploadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nerf_upload_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDMODELEXPORT: {
          if ("layout/dialog_send_model_export_0".equals(tag)) {
            return new DialogSendModelExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_model_export is invalid. Received: " + tag);
        }
        // Three upload progress dialogs, ids 51, 52 and 53, have tags that share the prefix
        // "layout/dialog_upload_progress". Because equals compares whole strings,
        // "layout/dialog_upload_progress_tips_0" matches only case 53, never this one.
        case  LAYOUT_DIALOGUPLOADPROGRESS: {
          if ("layout/dialog_upload_progress_0".equals(tag)) {
            return new DialogUploadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADPROGRESSGETVIPTIPS: {
          if ("layout/dialog_upload_progress_get_vip_tips_0".equals(tag)) {
            return new DialogUploadProgressGetVipTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_progress_get_vip_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADPROGRESSTIPS: {
          if ("layout/dialog_upload_progress_tips_0".equals(tag)) {
            return new DialogUploadProgressTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_progress_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADSUCCESS: {
          if ("layout/dialog_upload_success_0".equals(tag)) {
            return new DialogUploadSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAFTSEARCHRESULT: {
          if ("layout/fragment_draft_search_result_0".equals(tag)) {
            return new FragmentDraftSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLOREIMGITEM: {
          if ("layout/fragment_explore_img_item_0".equals(tag)) {
            return new FragmentExploreImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLOREVIDEOITEM: {
          if ("layout/fragment_explore_video_item_0".equals(tag)) {
            return new FragmentExploreVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore_video_item is invalid. Received: " + tag);
        }
        // fragment_home_dev_list_new (60) and fragment_home_dev_list (112) are distinct entries.
        // Each binding is built only for its own layout id and its own tag; neither stands in for
        // the other.
        case  LAYOUT_FRAGMENTHOMEDEVLISTNEW: {
          if ("layout/fragment_home_dev_list_new_0".equals(tag)) {
            return new FragmentHomeDevListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dev_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMODEL: {
          if ("layout/fragment_home_model_0".equals(tag)) {
            return new FragmentHomeModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMODELNEW3: {
          if ("layout/fragment_home_model_new3_0".equals(tag)) {
            return new FragmentHomeModelNew3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_model_new3 is invalid. Received: " + tag);
        }
        // Local id 70. The values 63 to 69 have no constant and no case, so no layout id leads to
        // them.
        case  LAYOUT_FRAGMENTMODELHOMEDRAFT: {
          if ("layout/fragment_model_home_draft_0".equals(tag)) {
            return new FragmentModelHomeDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_home_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELHOMEMODELLIBRARY: {
          if ("layout/fragment_model_home_model_library_0".equals(tag)) {
            return new FragmentModelHomeModelLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_home_model_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELSEARCHHISTORY: {
          if ("layout/fragment_model_search_history_0".equals(tag)) {
            return new FragmentModelSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELSEARCHRESULT: {
          if ("layout/fragment_model_search_result_0".equals(tag)) {
            return new FragmentModelSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICIALMODEL: {
          if ("layout/fragment_officialmodel_0".equals(tag)) {
            return new FragmentOfficialModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_officialmodel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICIALMODEL3DGSBIG: {
          if ("layout/fragment_officialmodel_3dgs_big_0".equals(tag)) {
            return new FragmentOfficialModel3dgsBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_officialmodel_3dgs_big is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFICIALMODELMESHBIG: {
          if ("layout/fragment_officialmodel_mesh_big_0".equals(tag)) {
            return new FragmentOfficialModelMeshBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_officialmodel_mesh_big is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIEWIMAGENEW: {
          if ("layout/fragment_preview_image_new_0".equals(tag)) {
            return new FragmentPreviewImageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_image_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILEFORMAT: {
          if ("layout/item_file_format_0".equals(tag)) {
            return new ItemFileFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_file_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPLOADPROGRESSBANNERIMG: {
          if ("layout/item_uploadprogress_banner_img_0".equals(tag)) {
            return new ItemUploadprogressBannerImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_uploadprogress_banner_img is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECORDVIDEO: {
          if ("layout/layout_recordvideo_0".equals(tag)) {
            return new LayoutRecordVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recordvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPSBANNERITEM: {
          if ("layout/tips_banner_item_0".equals(tag)) {
            return new TipsBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tips_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLTFCROP: {
          if ("layout/view_gltf_crop_0".equals(tag)) {
            return new ViewGltfCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gltf_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLTFEDITLAYOUT: {
          if ("layout/view_gltf_edit_layout_0".equals(tag)) {
            return new ViewGltfEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gltf_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLTFEDITRESCALE: {
          if ("layout/view_gltf_edit_rescale_0".equals(tag)) {
            return new ViewGltfEditRescaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gltf_edit_rescale is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLTFMEASURELAYOUT: {
          if ("layout/view_gltf_measure_layout_0".equals(tag)) {
            return new ViewGltfMeasureLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gltf_measure_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGLTFROTATE: {
          if ("layout/view_gltf_rotate_0".equals(tag)) {
            return new ViewGltfRotateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gltf_rotate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFORSEARCHHISTORY: {
          if ("layout/view_item_for_search_history_0".equals(tag)) {
            return new ViewItemForSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_for_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELTOPCONTROL: {
          if ("layout/view_model_top_control_0".equals(tag)) {
            return new ViewModelTopControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_model_top_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELEDITCROPPANEL: {
          if ("layout/view_modeledit_croppanel_0".equals(tag)) {
            return new ViewModeleditCroppanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_modeledit_croppanel is invalid. Received: " + tag);
        }
        // The layout name and tag keep the "srocll" spelling. A view tagged with "scroll" in that
        // place would not match and would throw here.
        case  LAYOUT_VIEWMODELEDITSROCLLICONS: {
          if ("layout/view_modeledit_srocll_icons_0".equals(tag)) {
            return new ViewModeleditSrocllIconsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_modeledit_srocll_icons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMODELEDITTINTPANEL: {
          if ("layout/view_modeledit_tintpanel_0".equals(tag)) {
            return new ViewModeleditTintpanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_modeledit_tintpanel is invalid. Received: " + tag);
        }
        // From this case on (ids 99 to 114), the cases follow the order of the later constants
        // rather than alphabetical order. Which case runs depends only on its label, not on where
        // it sits in the switch.
        case  LAYOUT_LAYOUTARSCAN: {
          if ("layout/layout_ar_scan_0".equals(tag)) {
            return new LayoutArScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ar_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOSCAN: {
          if ("layout/layout_photo_scan_0".equals(tag)) {
            return new LayoutPhotoScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_photo_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_MMODELGUPLOADACTIVITY: {
          if ("layout/m_model_g_upload_activity_0".equals(tag)) {
            return new MModelGUploadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_model_g_upload_activity is invalid. Received: " + tag);
        }
        // activity_3dgs_web (102) and activity_gltf_web (6) are separate layouts with separate
        // binding classes and separate tags. Passing one's view with the other's id throws.
        case  LAYOUT_ACTIVITY3DGSWEB: {
          if ("layout/activity_3dgs_web_0".equals(tag)) {
            return new Activity3dgsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_3dgs_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELDRAFT: {
          if ("layout/activity_model_draft_0".equals(tag)) {
            return new ActivityModelDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELEDIT: {
          if ("layout/activity_model_edit_0".equals(tag)) {
            return new ActivityModelEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELPHOTOLIBRARY: {
          if ("layout/activity_model_photo_library_0".equals(tag)) {
            return new ActivityModelPhotoLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_photo_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODELTAKESHOOT: {
          if ("layout/activity_model_take_shoot_0".equals(tag)) {
            return new ActivityModelTakeShootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_model_take_shoot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNERFRECORDVIDEO: {
          if ("layout/activity_nerf_record_video_0".equals(tag)) {
            return new ActivityNerfRecordVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nerf_record_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNERFUPLOAD: {
          if ("layout/activity_nerf_upload_0".equals(tag)) {
            return new ActivityNerfUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nerf_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNERFVIDEOPREVIEW: {
          if ("layout/activity_nerf_video_preview_0".equals(tag)) {
            return new ActivityNerfVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nerf_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODELQUEUEPROGRESSNEW: {
          if ("layout/dialog_model_queue_progress_new_0".equals(tag)) {
            return new DialogModelQueueProgressNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_model_queue_progress_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUADSETTINGS: {
          if ("layout/dialog_quad_settings_0".equals(tag)) {
            return new DialogQuadSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quad_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEDEVLIST: {
          if ("layout/fragment_home_dev_list_0".equals(tag)) {
            return new FragmentHomeDevListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_dev_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELHOMEMODELFAVORITY: {
          if ("layout/fragment_model_home_model_favority_0".equals(tag)) {
            return new FragmentModelHomeModelFavorityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_home_model_favority is invalid. Received: " + tag);
        }
        // Last case, local id 114, the highest value in use. A new case can go anywhere in the
        // switch, as long as its label is not already taken.
        case  LAYOUT_VIEWEXPORTMODEL: {
          if ("layout/view_export_model_0".equals(tag)) {
            return new ViewExportModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_export_model is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, including every layout of a
    // dependency module. With every lookup value covered by a case, a recognised layout either
    // returns from its case or throws, so null here means this mapper does not handle the layout.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Example:
   * "layout/view_gltf_rotate_0" gives R.layout.view_gltf_rotate, while null, a tag from another
   * module, or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here, since no null key is stored. The early return
    // just skips the lookup and keeps 0 as the answer.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys initializes InnerLayoutIdLookup on the first call, so the tag table is built
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test matters: unboxing a null Integer straight into the int return would
    // throw NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose root is made of several views, keyed by the tag of views[0]. No
   * layout of this module has a case here, so every path returns null, or throws when a known
   * layout's first view has no tag. Example: R.layout.dialog_upload_success with a tagged views[0]
   * returns null; the same id with an untagged views[0] throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array. An empty
    // array gives null even for a layoutId this module owns.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on later views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unlike the single-view overload, the tag's value is never compared with anything. Only its
    // presence is checked before returning null.
    return null;
  }

  /**
   * Turns a BR field id into its name. Only id 0 is stored, so 0 gives "_all" and every other id
   * gives null, which is what SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the BR id to name table read by convertBrIdToString. Being a static nested class, it is
   * filled once, when the class is first used.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 fits the single entry added below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is data binding's "_all" entry, which stands for every bindable property at once. No
      // other BR ids are registered in this table.
      sKeys.put(0, "_all");
    }

    /**
     * Private constructor: the class only carries its static table and is never instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each "layout/<name>_0" tag to its R.layout id for getLayoutId. Kept in a nested class so
   * the table is built on first use rather than when DataBinderMapperImpl itself loads. Its keys
   * must be exactly the literals compared in getDataBinder, or a tag accepted there will not be
   * found here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 98, HashMap sizes its table to 128 buckets with a resize
     * threshold of 96 under the default 0.75 load factor. The 82 entries below stay under that
     * threshold, so filling the map causes no rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Keys are plain strings, so case and spelling count:
      // "layout/Activity_ai_nerf_record_video_0" would not be found. A repeated key would
      // overwrite the earlier value rather than add a second entry.
      sKeys.put("layout/activity_ai_nerf_record_video_0", R.layout.activity_ai_nerf_record_video);
      sKeys.put("layout/activity_ai_nerf_upload_0", R.layout.activity_ai_nerf_upload);
      sKeys.put("layout/activity_ai_nerf_video_preview_0", R.layout.activity_ai_nerf_video_preview);
      sKeys.put("layout/activity_gltf_web_0", R.layout.activity_gltf_web);
      sKeys.put("layout/activity_model_3dgs_or_nerf_properties_0", R.layout.activity_model_3dgs_or_nerf_properties);
      sKeys.put("layout/activity_model_adjust_0", R.layout.activity_model_adjust);
      sKeys.put("layout/activity_model_crop_0", R.layout.activity_model_crop);
      sKeys.put("layout/activity_model_export_0", R.layout.activity_model_export);
      sKeys.put("layout/activity_model_export_result_0", R.layout.activity_model_export_result);
      sKeys.put("layout/activity_model_guid_view_preview_0", R.layout.activity_model_guid_view_preview);
      sKeys.put("layout/activity_model_other_export_option_0", R.layout.activity_model_other_export_option);
      sKeys.put("layout/activity_model_photo_preview_0", R.layout.activity_model_photo_preview);
      sKeys.put("layout/activity_model_preview_0", R.layout.activity_model_preview);
      sKeys.put("layout/activity_model_properties_0", R.layout.activity_model_properties);
      sKeys.put("layout/activity_model_search_0", R.layout.activity_model_search);
      sKeys.put("layout/activity_model_share_0", R.layout.activity_model_share);
      // The "_1" belongs to the layout name; the trailing "_0" is the suffix every key in this
      // table carries.
      sKeys.put("layout/activity_model_take_shoot_1_0", R.layout.activity_model_take_shoot_1);
      sKeys.put("layout/activity_model_upload_0", R.layout.activity_model_upload);
      sKeys.put("layout/activity_multiple_select_0", R.layout.activity_multiple_select);
      sKeys.put("layout/activity_officialmodel_0", R.layout.activity_officialmodel);
      sKeys.put("layout/activity_officialmodel_big_0", R.layout.activity_officialmodel_big);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_video_upload_new_0", R.layout.activity_video_upload_new);
      sKeys.put("layout/adapter_image_model_photo_library_previw_0", R.layout.adapter_image_model_photo_library_previw);
      sKeys.put("layout/adapter_image_preview_page_0", R.layout.adapter_image_preview_page);
      sKeys.put("layout/adapter_model_draft_0", R.layout.adapter_model_draft);
      sKeys.put("layout/adapter_model_edit_page_preview_image_0", R.layout.adapter_model_edit_page_preview_image);
      sKeys.put("layout/dialog_ai_nerf_upload_progress_tips_0", R.layout.dialog_ai_nerf_upload_progress_tips);
      sKeys.put("layout/dialog_ainerf_info_0", R.layout.dialog_ainerf_info);
      sKeys.put("layout/dialog_auto_take_param_adjust_0", R.layout.dialog_auto_take_param_adjust);
      sKeys.put("layout/dialog_download_0", R.layout.dialog_download);
      sKeys.put("layout/dialog_model_queue_progress_0", R.layout.dialog_model_queue_progress);
      sKeys.put("layout/dialog_nerf_upload_progress_0", R.layout.dialog_nerf_upload_progress);
      sKeys.put("layout/dialog_send_model_export_0", R.layout.dialog_send_model_export);
      sKeys.put("layout/dialog_upload_progress_0", R.layout.dialog_upload_progress);
      sKeys.put("layout/dialog_upload_progress_get_vip_tips_0", R.layout.dialog_upload_progress_get_vip_tips);
      sKeys.put("layout/dialog_upload_progress_tips_0", R.layout.dialog_upload_progress_tips);
      sKeys.put("layout/dialog_upload_success_0", R.layout.dialog_upload_success);
      sKeys.put("layout/fragment_draft_search_result_0", R.layout.fragment_draft_search_result);
      sKeys.put("layout/fragment_explore_img_item_0", R.layout.fragment_explore_img_item);
      sKeys.put("layout/fragment_explore_video_item_0", R.layout.fragment_explore_video_item);
      sKeys.put("layout/fragment_home_dev_list_new_0", R.layout.fragment_home_dev_list_new);
      sKeys.put("layout/fragment_home_model_0", R.layout.fragment_home_model);
      sKeys.put("layout/fragment_home_model_new3_0", R.layout.fragment_home_model_new3);
      sKeys.put("layout/fragment_model_home_draft_0", R.layout.fragment_model_home_draft);
      sKeys.put("layout/fragment_model_home_model_library_0", R.layout.fragment_model_home_model_library);
      sKeys.put("layout/fragment_model_search_history_0", R.layout.fragment_model_search_history);
      sKeys.put("layout/fragment_model_search_result_0", R.layout.fragment_model_search_result);
      sKeys.put("layout/fragment_officialmodel_0", R.layout.fragment_officialmodel);
      sKeys.put("layout/fragment_officialmodel_3dgs_big_0", R.layout.fragment_officialmodel_3dgs_big);
      sKeys.put("layout/fragment_officialmodel_mesh_big_0", R.layout.fragment_officialmodel_mesh_big);
      sKeys.put("layout/fragment_preview_image_new_0", R.layout.fragment_preview_image_new);
      sKeys.put("layout/item_file_format_0", R.layout.item_file_format);
      sKeys.put("layout/item_uploadprogress_banner_img_0", R.layout.item_uploadprogress_banner_img);
      sKeys.put("layout/layout_recordvideo_0", R.layout.layout_recordvideo);
      sKeys.put("layout/tips_banner_item_0", R.layout.tips_banner_item);
      sKeys.put("layout/view_gltf_crop_0", R.layout.view_gltf_crop);
      sKeys.put("layout/view_gltf_edit_layout_0", R.layout.view_gltf_edit_layout);
      sKeys.put("layout/view_gltf_edit_rescale_0", R.layout.view_gltf_edit_rescale);
      sKeys.put("layout/view_gltf_measure_layout_0", R.layout.view_gltf_measure_layout);
      sKeys.put("layout/view_gltf_rotate_0", R.layout.view_gltf_rotate);
      sKeys.put("layout/view_item_for_search_history_0", R.layout.view_item_for_search_history);
      sKeys.put("layout/view_model_top_control_0", R.layout.view_model_top_control);
      sKeys.put("layout/view_modeledit_croppanel_0", R.layout.view_modeledit_croppanel);
      // Keeps the "srocll" spelling of the layout resource, matching the literal checked in
      // getDataBinder.
      sKeys.put("layout/view_modeledit_srocll_icons_0", R.layout.view_modeledit_srocll_icons);
      sKeys.put("layout/view_modeledit_tintpanel_0", R.layout.view_modeledit_tintpanel);
      // Keys from here on are the layouts with local ids 99 to 114. Their place in this map has no
      // effect on lookup, since HashMap.get does not depend on insertion order.
      sKeys.put("layout/layout_ar_scan_0", R.layout.layout_ar_scan);
      sKeys.put("layout/layout_photo_scan_0", R.layout.layout_photo_scan);
      sKeys.put("layout/m_model_g_upload_activity_0", R.layout.m_model_g_upload_activity);
      sKeys.put("layout/activity_3dgs_web_0", R.layout.activity_3dgs_web);
      sKeys.put("layout/activity_model_draft_0", R.layout.activity_model_draft);
      sKeys.put("layout/activity_model_edit_0", R.layout.activity_model_edit);
      sKeys.put("layout/activity_model_photo_library_0", R.layout.activity_model_photo_library);
      sKeys.put("layout/activity_model_take_shoot_0", R.layout.activity_model_take_shoot);
      sKeys.put("layout/activity_nerf_record_video_0", R.layout.activity_nerf_record_video);
      sKeys.put("layout/activity_nerf_upload_0", R.layout.activity_nerf_upload);
      sKeys.put("layout/activity_nerf_video_preview_0", R.layout.activity_nerf_video_preview);
      sKeys.put("layout/dialog_model_queue_progress_new_0", R.layout.dialog_model_queue_progress_new);
      sKeys.put("layout/dialog_quad_settings_0", R.layout.dialog_quad_settings);
      sKeys.put("layout/fragment_home_dev_list_0", R.layout.fragment_home_dev_list);
      sKeys.put("layout/fragment_model_home_model_favority_0", R.layout.fragment_model_home_model_favority);
      // Last entry; it pairs with the final switch case, local id 114.
      sKeys.put("layout/view_export_model_0", R.layout.view_export_model);
    }

    /**
     * Private constructor: only the static sKeys map is ever used.
     */
    private InnerLayoutIdLookup() {}
  }
}
