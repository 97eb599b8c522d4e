package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.altetra.usermodule.ui.UserAccountSettingsActivity;
import com.altetra.usermodule.ui.UserCannotReceiveCodeActivity;
import com.altetra.usermodule.ui.UserCouponsActivity;
import com.altetra.usermodule.ui.UserFeedbackActivity;
import com.altetra.usermodule.ui.UserForgotPasswordActivity;
import com.altetra.usermodule.ui.UserGuidNewVersionActivity;
import com.altetra.usermodule.ui.UserInviteActivity;
import com.altetra.usermodule.ui.UserLoginActivity;
import com.altetra.usermodule.ui.UserOrderActivity;
import com.altetra.usermodule.ui.UserQuizWelcomeActivity;
import com.altetra.usermodule.ui.UserRecoveryPasswordActivity;
import com.altetra.usermodule.ui.UserRegisterActivity;
import com.altetra.usermodule.ui.UserSendVerifyCodeActivity;

import java.util.Map;

/**
 * Route table for group "moduleuser"; thirteen activity routes, all with null params, priority -1
 * and Integer.MIN_VALUE extra.
 */
public class ARouter$$Group$$moduleUser implements IRouteGroup {
  /**
   * Keys are all distinct, so the order of these puts has no effect on lookups.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserForgotPasswordActivity.class, "/moduleuser/moduleuser/router_path_module_user_forgot_password_activity", "moduleuser", null, -1, -2147483648));
    // Lookup uses "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY"; the lowercased
    // copy stored in RouteMeta is not a key in this map.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/moduleuser/moduleuser/router_path_module_user_login_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_RECOVERY_PASSWORD_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserRecoveryPasswordActivity.class, "/moduleuser/moduleuser/router_path_module_user_recovery_password_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserRegisterActivity.class, "/moduleuser/moduleuser/router_path_module_user_register_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_SEND_VERIFY_CODE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserSendVerifyCodeActivity.class, "/moduleuser/moduleuser/router_path_module_user_send_verify_code_activity", "moduleuser", null, -1, -2147483648));
    // From here the keys repeat USER after MODULE_USER, while the first five above do not; each
    // spelling must be used exactly.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ACCOUNT_SETTINGS_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserAccountSettingsActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_account_settings_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_COUPONS_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserCouponsActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_coupons_activity", "moduleuser", null, -1, -2147483648));
    // Key includes EMAIL_, which the class name UserCannotReceiveCodeActivity does not.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_EMAIL_CANNOT_RECEIVE_CODE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserCannotReceiveCodeActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_email_cannot_receive_code_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_FEEDBACK_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserFeedbackActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_feedback_activity", "moduleuser", null, -1, -2147483648));
    // This GUID key opens UserGuidNewVersionActivity and is distinct from the GUID keys under
    // "/moduleOther/".
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserGuidNewVersionActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_guid_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_INVITE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserInviteActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_invite_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ORDER_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_order_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_QUIZ_WELCOME_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserQuizWelcomeActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_quiz_welcome_activity", "moduleuser", null, -1, -2147483648));
  }
}
