/*
 * Fills the moduleOther route map with eight activity destinations for settings, about, cache
 * preview, guide and video screens. Each key is the mixed-case path, while the RouteMeta stores a
 * lowercased path and group "moduleother".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.altetra.othermodule.ui.AboutAppActivity;
import com.altetra.othermodule.ui.AppCachePreviewActivity;
import com.altetra.othermodule.ui.AppSettingsActivity;
import com.altetra.othermodule.ui.LanguageSettingsActivity;
import com.altetra.othermodule.ui.MeasureUnitsActivity;
import com.altetra.othermodule.ui.NewGuidMainActivity;
import com.altetra.othermodule.ui.NewGuidVideoWatchMainActivity;
import com.altetra.othermodule.ui.VideoPlayerActivity;

import java.util.Map;

/**
 * Route table for group "moduleother"; all eight entries are activities with the same null params,
 * priority and extra.
 */
public class ARouter$$Group$$moduleOther implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key carries a MODULE_MODEL prefix but is registered in the moduleOther group and
    // resolves to VideoPlayerActivity, so callers must use this exact key.
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/moduleother/moduleother/router_path_module_model_model_videoplayer_activity", "moduleother", null, -1, -2147483648));
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_ABOUT_APP_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, AboutAppActivity.class, "/moduleother/moduleother/router_path_module_other_about_app_activity", "moduleother", null, -1, -2147483648));
    // APP_SETTINGS and the following LANGUAGE_SETTINGS and MEASURE_UNITS_SETTINGS keys drop the
    // ACTIVITY suffix; lookups must match the key text exactly, including case.
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_APP_SETTINGS", RouteMeta.build(RouteType.ACTIVITY, AppSettingsActivity.class, "/moduleother/moduleother/router_path_module_other_app_settings", "moduleother", null, -1, -2147483648));
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_CACHE_PREVIEW", RouteMeta.build(RouteType.ACTIVITY, AppCachePreviewActivity.class, "/moduleother/moduleother/router_path_module_other_cache_preview", "moduleother", null, -1, -2147483648));
    // Two guide routes exist: GUID_ACTIVITY opens NewGuidMainActivity, and
    // WATCH_VIDEO_GUID_ACTIVITY below opens NewGuidVideoWatchMainActivity.
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_GUID_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, NewGuidMainActivity.class, "/moduleother/moduleother/router_path_module_other_guid_activity", "moduleother", null, -1, -2147483648));
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_LANGUAGE_SETTINGS", RouteMeta.build(RouteType.ACTIVITY, LanguageSettingsActivity.class, "/moduleother/moduleother/router_path_module_other_language_settings", "moduleother", null, -1, -2147483648));
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_MEASURE_UNITS_SETTINGS", RouteMeta.build(RouteType.ACTIVITY, MeasureUnitsActivity.class, "/moduleother/moduleother/router_path_module_other_measure_units_settings", "moduleother", null, -1, -2147483648));
    atlas.put("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_WATCH_VIDEO_GUID_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, NewGuidVideoWatchMainActivity.class, "/moduleother/moduleother/router_path_module_other_watch_video_guid_activity", "moduleother", null, -1, -2147483648));
  }
}
