/*
 * Opens the user module's screens through ARouter. Each function builds a fixed route path,
 * attaches extras under string keys, and calls navigation with the caller's Context. The one
 * Fragment route is the exception: it calls navigation with no Context and gets an instance back.
 * The functions keep no state and can be called in any order. The receiving pages read these same
 * key strings, so a key or path changed here must also change on the receiving side. Several
 * screens share keys, such as KEY_USER_REGISTER_SOURCE_PAGE for login, register and verify-code,
 * and IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE for both login and register.
 */
package com.belnovik.libcore.helper

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.belnovik.libcore.network.EmailType

/**
 * Holds only a companion object, so callers use RouterModuleUser.naviTo... without an instance.
 */
class RouterModuleUser {
    companion object {

        fun naviToUserAccountSettingsActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ACCOUNT_SETTINGS_ACTIVITY")
            router.navigation(context)
        }

        /**
         * Both flags default to false but are always written, so the login page sees false unless
         * a caller sets them.
         */
        fun naviToUserLoginActivity(context: Context, sourPageName: String, fromInitPage: Boolean = false, isLoginExpired : Boolean = false) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY_NEW")
                .withString("KEY_USER_REGISTER_SOURCE_PAGE", sourPageName)
                .withBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", fromInitPage)
                .withBoolean("IS_LOGIN_EXPIRED",isLoginExpired)
            router.navigation(context)
        }

        /**
         * Login with the account type the register page came from, so the login page shows the
         * same way of signing in.
         */
        fun naviToUserLoginActivity2(context: Context, sourPageName: String, loginType: String) {
            // Same route as naviToUserLoginActivity, but it writes neither Boolean flag and adds
            // KEY_USER_LOGIN_TYPE instead.
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY_NEW")
                .withString("KEY_USER_REGISTER_SOURCE_PAGE", sourPageName)
                .withString("KEY_USER_LOGIN_TYPE", loginType)
            router.navigation(context)
        }

        fun naviToUserForgotPasswordActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY_NEW")
            router.navigation(context)
        }

        fun naviToUserRecoveryPasswordActivity(context: Context, email: String, uuid: String, code: String) {
            // The uuid goes under KEY_USER_VERIFY_UUID, while naviToUserVerifyCodeActivity uses
            // KEY_USER_UUID; only the email key is shared with that page.
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_RECOVERY_PASSWORD_ACTIVITY_NEW")
                .withString("KEY_USER_VERIFY_EMAIL", email)
                .withString("KEY_USER_VERIFY_UUID", uuid)
                .withString("KEY_VERIFY_CODE", code)
            router.navigation(context)
        }

        /**
         * Unlike naviToUserRegisterActivity2, this sends no register type, so the register page
         * gets no KEY_USER_REGISTER_TYPE extra from this call.
         */
        fun naviToUserRegisterActivity(context: Context, sourPageName: String, fromInitPage: Boolean = false) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY_NEW")
                .withBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", fromInitPage)
                .withString("KEY_USER_REGISTER_SOURCE_PAGE", sourPageName)

            router.navigation(context)
        }

        fun naviToUserRegisterActivity2(context: Context, sourPageName: String, registerType: String) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY_NEW")
                .withString("KEY_USER_REGISTER_SOURCE_PAGE", sourPageName)
                .withString("KEY_USER_REGISTER_TYPE", registerType)
            router.navigation(context)
        }

        fun naviToUserGuidActivity(context: Context) {
            // This overload uses the route without the _NEW suffix, unlike the two overloads
            // below, and sends no extras.
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY")
                .withTransition(0, 0)
            router.navigation(context)
        }

        fun naviToUserGuidActivity(context: Context, sourPageName: String) {
            // Opens the newer guide on page index 0 with needLogoutEvent left false.
            naviToUserGuidActivity(context, 0, sourPageName)
        }

        /**
         * The guide that takes a source is the newer one. pageIndex is the page it opens on (3 is
         * sign-up); needLogoutEvent marks a guest who is asked to register.
         */
        fun naviToUserGuidActivity(context: Context, pageIndex: Int, sourPageName: String, needLogoutEvent: Boolean = false) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY_NEW")
                .withInt("KEY_DATA", pageIndex)
                .withString("KEY_SOURCE", sourPageName)
                .withBoolean("KEY_GUIDE_FROM_GUESTER", needLogoutEvent)
            router.navigation(context)
        }

        fun naviToUserGuidActivityNoneDialog(context: Context, pageIndex: Int, sourPageName: String, needLogoutEvent: Boolean) {
            // Forwards every argument unchanged, so it opens the same route with the same extras
            // as the four-argument naviToUserGuidActivity.
            naviToUserGuidActivity(context, pageIndex, sourPageName, needLogoutEvent)
        }

        /**
         * Only context, email, sourPageName and verifyType must be given. The other Strings
         * default to empty and the Booleans to false. Every value is always written, so the page
         * never finds a key missing after this call.
         */
        fun naviToUserVerifyCodeActivity(context: Context,
                                         email: String,
                                         //标记来源页面的类型名称
                                         sourPageName: String,
                                         registerType: String = "",
                                         isBindUserData: Boolean = false,
                                         password: String = "",
                                         fromInitPage: Boolean = false,
                                         verifyType: EmailType,
                                         uuid: String = ""
        ) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_SEND_VERIFY_CODE_ACTIVITY_NEW")
                .withInt("KEY_USER_VERIFY_TYPE", verifyType.type)
                .withString("KEY_USER_VERIFY_EMAIL", email)
                .withBoolean("IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE", fromInitPage)
                .withString("KEY_USER_VERIFY_PASSWORD", password)
                .withBoolean("KEY_IS_BIND_USER_DATA", isBindUserData)
                .withString("KEY_USER_UUID", uuid)
                .withString("KEY_USER_REGISTER_SOURCE_PAGE", sourPageName)
                .withString("KEY_USER_REGISTER_TYPE", registerType)

            router.navigation(context)
        }

        //邮箱无法收到验证码
        fun naviToUserEmailCannotReceiveCodeActivity(context: Context, email: String) {
            // The email goes under the generic KEY_DATA key, the same key the newer guide uses for
            // its Int page index.
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_EMAIL_CANNOT_RECEIVE_CODE_ACTIVITY")
                .withString("KEY_DATA", email)
            router.navigation(context)
        }

        fun naviToUserOrderActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ORDER_ACTIVITY")
            router.navigation(context)
        }

        fun naviToUserFeedbackActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_FEEDBACK_ACTIVITY")
            router.navigation(context)
        }

        fun naviToUserQuizWelcomeActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_QUIZ_WELCOME_ACTIVITY")
            router.navigation(context)
        }

        fun naviToUserInviteActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_INVITE_ACTIVITY")
            router.navigation(context)
        }

        fun naviToUserCouponsActivity(context: Context) {
            val router = ARouter.getInstance().build("/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_COUPONS_ACTIVITY")
            router.navigation(context)

        }

        //跳转到用户中心Fragment页面
        fun naviToUserHomeMineFragment(): Fragment {
            val router = ARouter.getInstance().build("/moduleUser/moduleUserFragment/ROUTER_PATH_MODULE_USER_USER_HOME_MINE_FRAGMENT")
            // Calling navigation() without a Context makes ARouter return the target Fragment
            // instead of starting a screen. If the route does not resolve to a Fragment, this cast
            // throws.
            return router.navigation() as Fragment
        }


    }
}
