/*
 * Maps the moduleUser paths to their account screens: login, registration, password reset,
 * verification code, settings, coupons, feedback, guides, invites, orders and quiz, plus the
 * Me-tab fragment. loadInto writes each entry into the map it is given, keyed by the mixed-case
 * path, while each RouteMeta keeps a lowercased path. The fragment entry sits under a separate
 * moduleUserFragment segment yet shares group "moduleuser", so it is loaded together with the
 * activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.altetra.usermodule.fragment.UserHomeMineFragmentNew;
import com.altetra.usermodule.ui.UserAccountSettingsActivity;
import com.altetra.usermodule.ui.UserCannotReceiveCodeActivity;
import com.altetra.usermodule.ui.UserCouponsActivity;
import com.altetra.usermodule.ui.UserFeedbackActivity;
import com.altetra.usermodule.ui.UserForgotPasswordActivityNew;
import com.altetra.usermodule.ui.UserGuidActivityNew;
import com.altetra.usermodule.ui.UserGuidNewVersionActivity;
import com.altetra.usermodule.ui.UserInviteActivity;
import com.altetra.usermodule.ui.UserLoginActivityNew;
import com.altetra.usermodule.ui.UserOrderActivity;
import com.altetra.usermodule.ui.UserQuizWelcomeActivity;
import com.altetra.usermodule.ui.UserRecoveryPasswordActivityNew;
import com.altetra.usermodule.ui.UserRegisterActivityNew;
import com.altetra.usermodule.ui.UserSendVerifyCodeActivityNew;

import java.util.Map;

/**
 * Route table for group "moduleuser"; fourteen activity routes and the Me-tab fragment, all with
 * null params, priority -1 and Integer.MIN_VALUE extra.
 */
public class ARouter$$Group$$moduleUser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Worked example:
    // "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY_NEW" resolves to
    // UserForgotPasswordActivityNew, and the stored path is the same string lowercased.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY_NEW", RouteMeta.build(RouteType.ACTIVITY, UserForgotPasswordActivityNew.class, "/moduleuser/moduleuser/router_path_module_user_forgot_password_activity_new", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY_NEW", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivityNew.class, "/moduleuser/moduleuser/router_path_module_user_login_activity_new", "moduleuser", null, -1, -2147483648));
    // Forgot-password and recovery-password are separate keys with separate classes, so a password
    // flow that moves between them needs both routes.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_RECOVERY_PASSWORD_ACTIVITY_NEW", RouteMeta.build(RouteType.ACTIVITY, UserRecoveryPasswordActivityNew.class, "/moduleuser/moduleuser/router_path_module_user_recovery_password_activity_new", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY_NEW", RouteMeta.build(RouteType.ACTIVITY, UserRegisterActivityNew.class, "/moduleuser/moduleuser/router_path_module_user_register_activity_new", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_SEND_VERIFY_CODE_ACTIVITY_NEW", RouteMeta.build(RouteType.ACTIVITY, UserSendVerifyCodeActivityNew.class, "/moduleuser/moduleuser/router_path_module_user_send_verify_code_activity_new", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ACCOUNT_SETTINGS_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserAccountSettingsActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_account_settings_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_COUPONS_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserCouponsActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_coupons_activity", "moduleuser", null, -1, -2147483648));
    // The EMAIL_CANNOT_RECEIVE_CODE key resolves to UserCannotReceiveCodeActivity; the class name
    // does not include the email part.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_EMAIL_CANNOT_RECEIVE_CODE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserCannotReceiveCodeActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_email_cannot_receive_code_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_FEEDBACK_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserFeedbackActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_feedback_activity", "moduleuser", null, -1, -2147483648));
    // The two guide keys cross over by name: USER_GUID_ACTIVITY opens UserGuidNewVersionActivity,
    // while USER_GUID_ACTIVITY_NEW on the next line opens UserGuidActivityNew.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserGuidNewVersionActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_guid_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY_NEW", RouteMeta.build(RouteType.ACTIVITY, UserGuidActivityNew.class, "/moduleuser/moduleuser/router_path_module_user_user_guid_activity_new", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_INVITE_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserInviteActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_invite_activity", "moduleuser", null, -1, -2147483648));
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ORDER_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_order_activity", "moduleuser", null, -1, -2147483648));
    // The quiz welcome screen is an ordinary activity route with the same null parameter map,
    // priority and extra as the rest.
    atlas.put("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_QUIZ_WELCOME_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, UserQuizWelcomeActivity.class, "/moduleuser/moduleuser/router_path_module_user_user_quiz_welcome_activity", "moduleuser", null, -1, -2147483648));
    // RouteType.FRAGMENT means a lookup of this key yields a UserHomeMineFragmentNew instance for
    // the caller to host rather than a started activity.
    atlas.put("/moduleUser/moduleUserFragment/ROUTER_PATH_MODULE_USER_USER_HOME_MINE_FRAGMENT", RouteMeta.build(RouteType.FRAGMENT, UserHomeMineFragmentNew.class, "/moduleuser/moduleuserfragment/router_path_module_user_user_home_mine_fragment", "moduleuser", null, -1, -2147483648));
  }
}
