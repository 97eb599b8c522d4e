/*
 * Registers the three moduleVip activity routes, covering the payment result, the pro center and
 * the upgrade-to-premium screen, in the caller's route map under group "modulevip".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.altetra.vipmodule.ui.GetProActivity;
import com.altetra.vipmodule.ui.PayResultActivity;
import com.altetra.vipmodule.ui.ProCenterActivity;

import java.util.Map;

public class ARouter$$Group$$moduleVip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As in the other groups, the key keeps mixed case while the stored path is lowercased, and
    // all three entries share priority -1 and extra -2147483648.
    atlas.put("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PAYMENT_RESULT_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/modulevip/modulevip/router_path_module_vip_payment_result_activity", "modulevip", null, -1, -2147483648));
    atlas.put("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PRO_CENTER_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, ProCenterActivity.class, "/modulevip/modulevip/router_path_module_vip_pro_center_activity", "modulevip", null, -1, -2147483648));
    // The UPGRADE_PREMIUM key resolves to GetProActivity, not to a class named after premium.
    atlas.put("/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_UPGRADE_PREMIUM_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, GetProActivity.class, "/modulevip/modulevip/router_path_module_vip_upgrade_premium_activity", "modulevip", null, -1, -2147483648));
  }
}
