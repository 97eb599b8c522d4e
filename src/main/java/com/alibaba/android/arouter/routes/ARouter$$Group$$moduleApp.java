/*
 * Registers the single moduleApp route, mapping its path key to HomeNaviActivity so the router can
 * start it by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;

import java.util.Map;

public class ARouter$$Group$$moduleApp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path differ in case; the RouteMeta records group "moduleapp", no parameter
    // types, priority -1 and extra -2147483648 (Integer.MIN_VALUE).
    atlas.put("/moduleApp/moduleApp/ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, HomeNaviActivity.class, "/moduleapp/moduleapp/router_path_module_app_main_activity", "moduleapp", null, -1, -2147483648));
  }
}
