/*
 * Builds the route table for the moduleModel group: loadInto fills the caller's map with one
 * RouteMeta per path, twenty-two activities followed by three fragments, so a path string can be
 * resolved to a destination class. Each map key keeps its mixed-case form, while the path and
 * group stored inside the RouteMeta are lowercased. No entry declares parameter types, and every
 * one shares priority -1 and extra -2147483648. Adding a screen means adding one put with a
 * distinct key; the class import must match the destination argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.altetra.modelmodule.fragment.ModelSearchHistoryFragment;
import com.altetra.modelmodule.fragment.exploretop.OfficialBig3dgsFragment;
import com.altetra.modelmodule.fragment.exploretop.OfficialBigMeshFragment;
import com.altetra.modelmodule.fragment.libfragments.ActivityMultipleSelect;
import com.altetra.modelmodule.ui.AiNerfRecordVideoActivity;
import com.altetra.modelmodule.ui.AiNerfUploadActivity;
import com.altetra.modelmodule.ui.AiNerfVideoPreviewActivity;
import com.altetra.modelmodule.ui.Model3dgsOrNerfPropertiesActivity;
import com.altetra.modelmodule.ui.ModelEditActivity;
import com.altetra.modelmodule.ui.ModelExportActivity;
import com.altetra.modelmodule.ui.ModelExportResultActivity;
import com.altetra.modelmodule.ui.ModelPhotoLibraryActivity;
import com.altetra.modelmodule.ui.ModelPhotoPreviewActivity;
import com.altetra.modelmodule.ui.ModelPreviewActivity;
import com.altetra.modelmodule.ui.ModelPropertiesActivity;
import com.altetra.modelmodule.ui.ModelSearchActivity;
import com.altetra.modelmodule.ui.NerfUploadActivity;
import com.altetra.modelmodule.ui.NerfVideoPreviewActivity;
import com.altetra.modelmodule.ui.OfficialModelActivity;
import com.altetra.modelmodule.ui.OfficialModelBigActivity;
import com.altetra.modelmodule.ui.WebView3dgsActivity;
import com.altetra.modelmodule.ui.WebViewGltfActivity;
import com.altetra.modelmodule.ui.merge.ScanActivity;
import com.altetra.modelmodule.ui.merge.upload.img.UploadPhotoImgActivity;
import com.altetra.modelmodule.ui.merge.upload.video.UploadVideoActivity;

import java.util.Map;

public class ARouter$$Group$$moduleModel implements IRouteGroup {
  /**
   * Map.put replaces any value already stored under the same key, so a key repeated here or in
   * another group would silently overwrite the earlier RouteMeta; within this method every key is
   * distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the route type, destination class, stored path, group, parameter-type
    // map, priority and extra, in that order; null means no typed parameters are declared for
    // injection.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_PREVIEW_VIDEO_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiNerfVideoPreviewActivity.class, "/modulemodel/modulemodel/router_path_module_ai_nerf_preview_video_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_RECORD_VIDEO_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiNerfRecordVideoActivity.class, "/modulemodel/modulemodel/router_path_module_ai_nerf_record_video_activity", "modulemodel", null, -1, -2147483648));
    // The AI_NERF upload and preview routes on these lines and the plain NERF routes further down
    // point at different classes, so the two key families are not interchangeable.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_UPLOAD_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AiNerfUploadActivity.class, "/modulemodel/modulemodel/router_path_module_ai_nerf_upload_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelExportActivity.class, "/modulemodel/modulemodel/router_path_module_model_export_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_RESULT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelExportResultActivity.class, "/modulemodel/modulemodel/router_path_module_model_export_result_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_3DGS_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, WebView3dgsActivity.class, "/modulemodel/modulemodel/router_path_module_model_jump_webview_3dgs_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, WebViewGltfActivity.class, "/modulemodel/modulemodel/router_path_module_model_jump_webview_gltf_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, Model3dgsOrNerfPropertiesActivity.class, "/modulemodel/modulemodel/router_path_module_model_model_3dgs_or_nerf_properties_activity", "modulemodel", null, -1, -2147483648));
    // Go by the class, not the key name: the BIG_IMAGE_PREVIEW key resolves to
    // ModelPhotoPreviewActivity.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_BIG_IMAGE_PREVIEW_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelPhotoPreviewActivity.class, "/modulemodel/modulemodel/router_path_module_model_model_big_image_preview_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_EDIT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelEditActivity.class, "/modulemodel/modulemodel/router_path_module_model_model_edit_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PHOTO_LIBRARY_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelPhotoLibraryActivity.class, "/modulemodel/modulemodel/router_path_module_model_model_photo_library_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PREVIEW_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelPreviewActivity.class, "/modulemodel/modulemodel/router_path_module_model_model_preview_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PROPERTIES_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelPropertiesActivity.class, "/modulemodel/modulemodel/router_path_module_model_model_properties_activity", "modulemodel", null, -1, -2147483648));
    // Worked example: looking up
    // "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_SEARCH_ACTIVITY" yields a RouteMeta for
    // ModelSearchActivity whose own path reads
    // "/modulemodel/modulemodel/router_path_module_model_search_activity".
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_SEARCH_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ModelSearchActivity.class, "/modulemodel/modulemodel/router_path_module_model_search_activity", "modulemodel", null, -1, -2147483648));
    // The TAKE_SHOOT key leads to ScanActivity from the merge package, not to a class named after
    // shooting.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/modulemodel/modulemodel/router_path_module_model_take_shoot_activity", "modulemodel", null, -1, -2147483648));
    // The generic UPLOAD key resolves to the photo-image uploader; video uploads use the separate
    // VIDEO_UPLOAD key below.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UploadPhotoImgActivity.class, "/modulemodel/modulemodel/router_path_module_model_upload_activity", "modulemodel", null, -1, -2147483648));
    // ActivityMultipleSelect lives in the libfragments package yet is registered as an ACTIVITY,
    // so navigation starts it rather than returning an instance.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MULTIPLESELECT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ActivityMultipleSelect.class, "/modulemodel/modulemodel/router_path_module_multipleselect_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_NERF_PREVIEW_VIDEO_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, NerfVideoPreviewActivity.class, "/modulemodel/modulemodel/router_path_module_nerf_preview_video_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_NERF_UPLOAD_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, NerfUploadActivity.class, "/modulemodel/modulemodel/router_path_module_nerf_upload_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, OfficialModelActivity.class, "/modulemodel/modulemodel/router_path_module_official_model_activity", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_BIG_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, OfficialModelBigActivity.class, "/modulemodel/modulemodel/router_path_module_official_model_big_activity", "modulemodel", null, -1, -2147483648));
    // UploadVideoActivity comes from the merge upload video package, alongside the photo uploader
    // registered under the UPLOAD key.
    atlas.put("/moduleModel/moduleModel/ROUTER_PATH_MODULE_VIDEO_UPLOAD_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UploadVideoActivity.class, "/modulemodel/modulemodel/router_path_module_video_upload_activity", "modulemodel", null, -1, -2147483648));
    // Fragment routes use a second path segment of moduleModelFragment but keep group
    // "modulemodel", so they load with this table; RouteType.FRAGMENT makes navigation return a
    // new fragment instead of starting an activity.
    atlas.put("/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_3DGS_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, OfficialBig3dgsFragment.class, "/modulemodel/modulemodelfragment/router_path_module_model_model_home_model_big_3dgs_fragment", "modulemodel", null, -1, -2147483648));
    atlas.put("/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_MESH_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, OfficialBigMeshFragment.class, "/modulemodel/modulemodelfragment/router_path_module_model_model_home_model_big_mesh_fragment", "modulemodel", null, -1, -2147483648));
    // The LIBRARY_FRAGMENT key maps to ModelSearchHistoryFragment, so callers asking for the
    // library tab receive that class.
    atlas.put("/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_LIBRARY_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, ModelSearchHistoryFragment.class, "/modulemodel/modulemodelfragment/router_path_module_model_model_home_model_library_fragment", "modulemodel", null, -1, -2147483648));
  }
}
