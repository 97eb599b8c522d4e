/*
 * Gathers key strings for drafts, the AI NeRF flow, version prompts, guides, user emails,
 * notifications, theme, tips and activity timestamps. Every value repeats its constant's name
 * exactly, so a key string seen at runtime maps straight back to its constant.
 */
package com.belnovik.libcore.constant

class KeyConstant {

    companion object {
        const val KEY_IS_AUTO_DELETE_DRAFT_WHEN_UPLOAD_SUCCESS =
            "KEY_IS_AUTO_DELETE_DRAFT_WHEN_UPLOAD_SUCCESS"
        const val KEY_AINERF_CODE = "KEY_AINERF_CODE"
        const val KEY_AI_NERF_SOURCE_CREATE = "KEY_AI_NERF_SOURCE_CREATE"
        const val KEY_AI_NERF_SOURCE_TAKEPHOTO = "KEY_AI_NERF_SOURCE_TAKEPHOTO"
        const val KEY_POINT_IS_HAS_NEW_VERSION = "KEY_POINT_IS_HAS_NEW_VERSION"
        const val KEY_USER_IS_WATCHED_FIRST_GUID = "KEY_USER_IS_WATCHED_FIRST_GUID"

        /**
         * The registration email and the current user email are separate strings, so one can be
         * saved without overwriting the other.
         */
        const val KEY_REGISTER_USER_EMAIL = "KEY_REGISTER_USER_EMAIL"
        const val KEY_USER_EMAIL = "KEY_USER_EMAIL"

        const val KEY_USER_NOTIFICATION_DATA = "KEY_USER_NOTIFICATION_DATA"

        const val KEY_NOW_THEME = "KEY_NOW_THEME"

        //拍摄界面跳转到教程页的弹窗
        const val KEY_USER_TAKE_SHOOT_PANEL_PRESENT_DIALOG_SHOW = "KEY_USER_TAKE_SHOOT_PANEL_PRESENT_DIALOG_SHOW"

        //拍摄界面跳转到教程页面的温馨提示是否包含最上方视频板块（用户第一次永远包含，后续包含不做弹窗了）
        const val KEY_USER_WATCHED_VIDEO_OF_GUID_TAKE_SHOOT = "KEY_USER_WATCHED_VIDEO_OF_GUID_TAKE_SHOOT"

        const val IS_SHOW_OFFICIAL_TIPS = "IS_SHOW_OFFICIAL_TIPS"

        const val KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS = "KEY_USER_MODEL_IS_RESTORE_FOR_REPROCESS"

        const val KEY_CHRISTMAS_2022_CURRENT_TIME = "KEY_CHRISTMAS_2022_CURRENT_TIME"  //记录当前调用接口的时候时间戳
        const val KEY_CHRISTMAS_2022_END_TIME = "KEY_CHRISTMAS_2022_END_TIME"  //记录结束时候的时间戳
    }
}
