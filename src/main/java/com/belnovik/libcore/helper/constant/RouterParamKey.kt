/*
 * Collects the string keys for values passed between screens during navigation. They sit in a
 * companion object, so callers write RouterParamKey.KEY_X without creating an instance. All but
 * two values repeat their constant's name, which keeps each key distinct and lets a stored entry
 * be traced back to its constant. Sender and receiver must use the same constant, so editing a
 * value breaks any screen still using the old string.
 */
package com.belnovik.libcore.helper.constant

/**
 * Description:跳转相关参数的key
 */
class RouterParamKey {

    /**
     * The class itself has no members; every key is reached through the class name.
     */
    companion object {

        const val KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_MODEL_PREVIEW_PAGE =
            "KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_MODEL_PREVIEW_PAGE"//是否是从模型预览页面进入,

        const val KEY_COPY_EXPORT_LINK_TYPE = "KEY_COPY_EXPORT_LINK_TYPE"//从官网复制过来的分享和导出方式的链接

        const val KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_PHOTO_PAGE =
            "KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_PHOTO_PAGE"//是否是从拍照完成之后的流程进入
        const val KEY_MODEL_MODEL_EXPORT_MODEL_TYPE = "KEY_MODEL_MODEL_EXPORT_MODEL_TYPE"//3D or NERF
        /**
         * This key and the three after it share the KEY_MODEL_SHARE_ prefix. That keeps them
         * distinct from the export keys that end in the same word, such as SERIALIZE.
         */
        const val KEY_MODEL_SHARE_PIC_PATH = "KEY_MODEL_SHARE_PIC_PATH"
        const val KEY_MODEL_SHARE_LINK = "KEY_MODEL_SHARE_LINK"
        const val KEY_MODEL_SHARE_TAG_NAME = "KEY_MODEL_SHARE_TAG_NAME"
        const val KEY_MODEL_SHARE_SERIALIZE = "KEY_MODEL_SHARE_SERIALIZE"
        const val KEY_MODEL_THUMB = "KEY_MODEL_THUMB"
        /**
         * The export keys from here through IS_SECOND_EXPORT form one group. A receiver of an
         * export route reads them with these constants, not the share keys above.
         */
        const val KEY_MODEL_MODEL_EXPORT_STATUS = "KEY_MODEL_MODEL_EXPORT_STATUS"
        const val KEY_MODEL_MODEL_EXPORT_PATH = "KEY_MODEL_MODEL_EXPORT_PATH"
        const val KEY_MODEL_MODEL_EXPORT_LINK = "KEY_MODEL_MODEL_EXPORT_LINK"
        const val KEY_MODEL_MODEL_EXPORT_PAY_PRICE = "KEY_MODEL_MODEL_EXPORT_PAY_PRICE"
        const val KEY_MODEL_MODEL_EXPORT_SERIALIZE = "KEY_MODEL_MODEL_EXPORT_SERIALIZE"
        const val KEY_MODEL_MODEL_EXPORT_IS_SECOND_EXPORT =
            "KEY_MODEL_MODEL_EXPORT_IS_SECOND_EXPORT"
        const val KEY_MODEL_PREVIEW_TYPE = "KEY_MODEL_PREVIEW_TYPE"
        const val KEY_MODEL_PREVIEW_POSITION = "KEY_MODEL_PREVIEW_POSITION"
        const val KEY_MODEL_EDIT_MODEL_TASK_INFO = "KEY_MODEL_EDIT_MODEL_TASK_INFO"//模型编辑页面
        const val KEY_MODEL_EDIT_LOCAL_SAVED_PATH = "KEY_MODEL_EDIT_LOCAL_SAVED_PATH"//模型编辑页面
        const val KEY_MODEL_UPLOAD_IS_FROM_TAKE_PHOTO_PAGE =
            "KEY_MODEL_UPLOAD_IS_FROM_TAKE_PHOTO_PAGE"//模型上传页面
        const val KEY_MODEL_UPLOAD_FROM = "KEY_MODEL_UPLOAD_FROM"//模型上传页面
        const val KEY_MODEL_EDIT_IMAGE_PREVIEW_INDEX = "KEY_MODEL_EDIT_IMAGE_PREVIEW_INDEX"//模型编辑时查看大图
        const val KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_FROM_UPLOAD_PAGE =
            "KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_FROM_UPLOAD_PAGE"//模型编辑时查看大图
        const val KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT =
            "KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT"
        /**
         * Its name mirrors the 3DGS-or-NERF properties path in RouterPath, but it is a separate
         * key string, not that path.
         */
        const val KEY_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_PAGE_FROM_MODEL_CONVERT_URL =
            "KEY_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_PAGE_FROM_MODEL_CONVERT_URL"
        const val KEY_MULTI_MEDIA_ID = "KEY_MULTI_MEDIA_ID"
        const val KEY_FROM_DRAFT = "KEY_FROM_DRAFT"
        const val KEY_PAY_SOURCE = "KEY_PAY_SOURCE"
        const val KEY_VERIFY_CODE = "KEY_VERIFY_CODE"
        const val KEY_PHOTO_PARAMS = "KEY_PHOTO_PARAMS"
        const val KEY_RECORD_PARAMS = "KEY_RECORD_PARAMS"//录制视频分辨率
        const val KEY_GUIDE_FROM_GUESTER = "KEY_GUIDE_FROM_GUESTER"
        const val KEY_GLTF_MODEL = "KEY_GLTF_MODEL"
        const val KEY_NEED_STATUS_BAR_PADDING = "KEY_NEED_STATUS_BAR_PADDING"//脚手架页面设置页面是否需要处理状态栏
        const val KEY_H5LOADING_TITLE = "KEY_H5LOADING_TITLE"
        const val KEY_H5LOADING_URL = "KEY_H5LOADING_URL"
        const val KEY_H5LOADING_OFFICIAL = "KEY_H5LOADING_OFFICIAL"
        const val KEY_H5LOADING_TIME = "KEY_H5LOADING_TIME"
        const val KEY_IS_FROM_TAKE_SHOOT_PAGE = "KEY_IS_FROM_TAKE_SHOOT_PAGE"//是否从拍照页面进入,
        const val KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20 =
            "KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20" //是否从上传页面提示可用张数不足20， 强制跳转进入拍照页
        const val KEY_UPLOAD_TURN_ON_AI = "KEY_UPLOAD_TURN_ON_AI"  //是否开启 ai
        const val KEY_PREMIUM_PAGE_SOURCE_PAGE =
            "KEY_PREMIUM_PAGE_SOURCE_PAGE"//专业版页面，记住从哪个页面进去的
        const val KEY_PAY_RESULT_IS_SUCCESS = "KEY_PAY_RESULT_IS_SUCCESS"
        const val KEY_PAY_RESULT_PRICE = "KEY_PAY_RESULT_PRICE"
        const val KEY_PAY_RESULT_VIP_TYPE = "KEY_PAY_RESULT_VIP_TYPE"
        const val KEY_AI_NERF_SOURCE = "KEY_AI_NERF_SOURCE"//是否是从闪电版中进入Spring版
        const val KEY_INFORMATION_QUESTIONNAIRE_BG_URL =
            "KEY_INFORMATION_QUESTIONNAIRE_BG_URL"
        const val KEY_INFORMATION_QUESTIONNAIRE_NAME =
            "KEY_INFORMATION_QUESTIONNAIRE_NAME"
        const val KEY_USER_VERIFY_PASSWORD = "KEY_USER_VERIFY_PASSWORD"
        const val KEY_USER_VERIFY_EMAIL = "KEY_USER_VERIFY_EMAIL"

        /**
         * This key and the next lack the KEY_ prefix, but their values still equal their names, so
         * a lookup uses the full IS_ string.
         */
        const val IS_LOGIN_EXPIRED = "IS_LOGIN_EXPIRED"
        const val IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE = "IS_OPEN_LOGIN_PAGE_FROM_INIT_PAGE"
        const val KEY_MESH_OR_3DGS_TYPE = "KEY_MESH_OR_3DGS_TYPE"
        const val KEY_USER_VERIFY_TYPE = "KEY_USER_VERIFY_TYPE"
        const val KEY_USER_LOGIN_TYPE = "KEY_USER_LOGIN_TYPE"
        const val KEY_USER_REGISTER_TYPE = "KEY_USER_REGISTER_TYPE"
        const val KEY_USER_VERIFY_UUID = "KEY_USER_VERIFY_UUID"
        const val KEY_USER_REGISTER_SOURCE_PAGE = "KEY_USER_REGISTER_SOURCE_PAGE"
        const val KEY_SEARCH_INDEX = "KEY_SEARCH_INDEX"
        const val KEY_SEARCH_SOURCE = "KEY_SEARCH_SOURCE"
        const val KEY_USER_UUID = "KEY_USER_UUID"
        const val KEY_DEV_NERF_PROJECT_NAME = "KEY_DEV_NERF_PROJECT_NAME"
        const val KEY_NERF_UPLOAD_INFO = "KEY_NERF_UPLOAD_INFO"
        /**
         * KEY_SOURCE and KEY_DATA are generic. Because their values differ from KEY_SEARCH_SOURCE
         * and KEY_PUSH_DATA, one argument set can hold both without one entry overwriting the
         * other.
         */
        const val KEY_SOURCE = "KEY_SOURCE"
        const val KEY_OPEN_PROMOCODE_DIALOG = "KEY_OPEN_PROMOCODE_DIALOG"
        const val KEY_MODE_ID = "KEY_MODE_ID"
        const val KEY_DATA = "KEY_DATA"
        const val KEY_PUSH_DATA = "KEY_PUSH_DATA"
        const val KEY_IS_BIND_USER_DATA = "KEY_IS_BIND_USER_DATA"

        /**
         * Another key without the KEY_ prefix whose value equals its name.
         */
        const val TUTORIAL_ROOT_SOURCE = "TUTORIAL_ROOT_SOURCE"
        const val KEY_3DGS_COVERPATH = "KEY_3DGS_COVERPATH"
        const val KEY_3DGS_NERF = "KEY_3DGS_NERF"
        /**
         * Unlike every other key here, the value is camelCase and differs from the constant name.
         * Code that reads the entry by literal string must use timeIntervalSec, not
         * KEY_TIME_INTERVAL_SEC.
         */
        const val KEY_TIME_INTERVAL_SEC = "timeIntervalSec"
        /**
         * The same rule applies here: the stored name is timeIntervalCount.
         */
        const val KEY_TIME_INTERVAL_COUNT = "timeIntervalCount"
        /**
         * The name and value are spelled identically. If either is edited, every screen writing or
         * reading this entry must go through the constant rather than a copied literal.
         */
        const val KEY_HOMEINFOMATION_VIDEO_PATH = "KEY_HOMEINFOMATION_VIDEO_PATH"
    }

}
