/*
 * Fills the moduleShare route group: ARouter$$Root$$GlobalVersionShare names this class, and
 * loadInto adds its single fragment route to the shared atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalsalix.moduleshare.ui.UserShareDialog;

import java.util.Map;

public class ARouter$$Group$$moduleShare implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Registers UserShareDialog as a FRAGMENT destination with no parameter types, priority -1 and
    // Integer.MIN_VALUE as extra.
    atlas.put("/moduleShare/moduleShare/ROUTER_PATH_MODULE_SHARE_USER_SHARE_DIALOG", RouteMeta.build(RouteType.FRAGMENT, UserShareDialog.class, "/moduleshare/moduleshare/router_path_module_share_user_share_dialog", "moduleshare", null, -1, -2147483648));
  }
}
