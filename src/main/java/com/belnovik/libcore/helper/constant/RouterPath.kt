/*
 * Defines the route path strings used to open screens and fragments. Each has the form
 * /first/second/NAME, where the last segment repeats the constant's name. Model paths sit directly
 * in the companion object and are read as RouterPath.NAME. App, user, other and VIP paths sit in
 * nested objects and are read as RouterPath.ModuleUser.NAME and so on. The first segment matches
 * the group a path is declared in. Because these are plain strings, an edited path is only checked
 * against the constant, not against the screen it names.
 */
package com.belnovik.libcore.helper.constant

/**
 * The class only serves as a namespace; it holds no state, and none of its members need an
 * instance.
 */
class RouterPath {
    /**
     * Holds the single app-module path, read as
     * RouterPath.ModuleApp.ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY.
     */
    object ModuleApp {
        const val ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY =
            "/moduleApp/moduleApp/ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY"
    }

    /**
     * Model-module paths live here rather than in a named nested object. They are therefore read
     * without a group name, as RouterPath.ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY.
     */
    companion object {
        const val ROUTER_PATH_MODULE_OFFICIAL_MODEL_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_ACTIVITY"
        const val ROUTER_PATH_MODULE_OFFICIAL_MODEL_BIG_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_BIG_ACTIVITY"
        /**
         * The 3DGS and GLTF web-view paths differ only in that one word, and each is its own
         * destination string.
         */
        const val ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_3DGS_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_3DGS_ACTIVITY"
        const val ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY"
        const val ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY"
        const val ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY"

        /**
         * The video-upload, multiple-select and AI NERF paths keep the moduleModel group even
         * though their constant names drop the MODEL_ word. The group comes from the string, not
         * the name.
         */
        const val ROUTER_PATH_MODULE_VIDEO_UPLOAD_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_VIDEO_UPLOAD_ACTIVITY"
        const val ROUTER_PATH_MODULE_MULTIPLESELECT_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MULTIPLESELECT_ACTIVITY"
        const val ROUTER_PATH_MODULE_AI_NERF_UPLOAD_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_UPLOAD_ACTIVITY"
        const val ROUTER_PATH_MODULE_AI_NERF_PREVIEW_VIDEO_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_PREVIEW_VIDEO_ACTIVITY"
        const val ROUTER_PATH_MODULE_MODEL_MODEL_BIG_IMAGE_PREVIEW_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_BIG_IMAGE_PREVIEW_ACTIVITY"


        /**
         * The 3DGS-or-NERF properties path below differs from this one only by its 3DGS_OR_NERF_
         * segment. A caller must pick the exact constant, since the two are separate destinations.
         */
        const val ROUTER_PATH_MODULE_MODEL_MODEL_PROPERTIES_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PROPERTIES_ACTIVITY"


        const val ROUTER_PATH_MODULE_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_ACTIVITY"

        /**
         * Fragment paths use moduleModelFragment as their second segment, which sets them apart
         * from the activity paths that repeat moduleModel.
         */
        const val ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_MESH_FRAGMENT =
            "/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_MESH_FRAGMENT"

        const val ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_3DGS_FRAGMENT =
            "/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_BIG_3DGS_FRAGMENT"

        const val ROUTER_PATH_MODULE_MODEL_SEARCH_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_SEARCH_ACTIVITY"

        const val ROUTER_PATH_MODULE_MODEL_EXPORT_RESULT_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_RESULT_ACTIVITY"

        const val ROUTER_PATH_MODULE_MODEL_EDIT_ACTIVITY =
            "/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EDIT_ACTIVITY"

        const val ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_LIBRARY_FRAGMENT =
            "/moduleModel/moduleModelFragment/ROUTER_PATH_MODULE_MODEL_MODEL_HOME_MODEL_LIBRARY_FRAGMENT"
    }

    /**
     * Every user path starts with /moduleUser/moduleUser/. The _NEW suffix is part of several
     * strings, so a caller must use these constants rather than a name without it.
     */
    object ModuleUser {
        const val ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY_NEW =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_LOGIN_ACTIVITY_NEW"
        const val ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY_NEW =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_REGISTER_ACTIVITY_NEW"
        const val ROUTER_PATH_MODULE_USER_USER_FEEDBACK_ACTIVITY =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_FEEDBACK_ACTIVITY"

        const val ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY_NEW =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_FORGOT_PASSWORD_ACTIVITY_NEW"

        const val ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY_NEW =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_GUID_ACTIVITY_NEW"

        const val ROUTER_PATH_MODULE_USER_SEND_VERIFY_CODE_ACTIVITY_NEW =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_SEND_VERIFY_CODE_ACTIVITY_NEW"

        const val ROUTER_PATH_MODULE_USER_RECOVERY_PASSWORD_ACTIVITY_NEW =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_RECOVERY_PASSWORD_ACTIVITY_NEW"

        const val ROUTER_PATH_MODULE_USER_USER_ACCOUNT_SETTINGS_ACTIVITY =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ACCOUNT_SETTINGS_ACTIVITY"

        const val ROUTER_PATH_MODULE_USER_USER_EMAIL_CANNOT_RECEIVE_CODE_ACTIVITY =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_EMAIL_CANNOT_RECEIVE_CODE_ACTIVITY"

        const val ROUTER_PATH_MODULE_USER_USER_ORDER_ACTIVITY =
            "/moduleUser/moduleUser/ROUTER_PATH_MODULE_USER_USER_ORDER_ACTIVITY"
    }

    /**
     * The settings, about, video-player and cache-preview paths share the
     * /moduleOther/moduleOther/ prefix.
     */
    object ModuleOther {
        const val ROUTER_PATH_MODULE_OTHER_APP_SETTINGS =
            "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_APP_SETTINGS"
        const val ROUTER_PATH_MODULE_OTHER_LANGUAGE_SETTINGS =
            "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_LANGUAGE_SETTINGS"
        const val ROUTER_PATH_MODULE_OTHER_MEASURE_UNITS_SETTINGS =
            "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_MEASURE_UNITS_SETTINGS"
        const val ROUTER_PATH_MODULE_OTHER_ABOUT_APP_ACTIVITY =
            "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_ABOUT_APP_ACTIVITY"

        /**
         * Although the name says MODULE_MODEL, its path starts with /moduleOther/ and it is
         * reached through RouterPath.ModuleOther. The group follows the containing object, not the
         * constant name.
         */
        const val ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY =
            "/moduleOther/moduleOther/ROUTER_PATH_MODULE_MODEL_MODEL_VIDEOPLAYER_ACTIVITY"

        const val ROUTER_PATH_MODULE_OTHER_CACHE_PREVIEW =
            "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_CACHE_PREVIEW"
    }
    /**
     * The upgrade, payment-result and pro-center paths each start with /moduleVip/moduleVip/.
     */
    object ModuleVip{
        const val ROUTER_PATH_MODULE_VIP_UPGRADE_PREMIUM_ACTIVITY =
            "/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_UPGRADE_PREMIUM_ACTIVITY"

        const val ROUTER_PATH_MODULE_VIP_PAYMENT_RESULT_ACTIVITY =
            "/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PAYMENT_RESULT_ACTIVITY"

        const val ROUTER_PATH_MODULE_VIP_PRO_CENTER_ACTIVITY =
            "/moduleVip/moduleVip/ROUTER_PATH_MODULE_VIP_PRO_CENTER_ACTIVITY"
    }
}
