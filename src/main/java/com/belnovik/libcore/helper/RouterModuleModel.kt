/*
 * Wraps each screen of the model module in a static helper that builds an ARouter request for a
 * fixed route path, attaches extras and starts it from the given Context. Structured arguments
 * such as ModelTaskInfo, NerfUploadParam, TakePhotoParams, UploadParams4Url and VideoEntity are
 * turned into JSON text with a fresh Gson instance, so the receiving screen must parse the same
 * type back from the string extra. Several routes are shared by more than one helper (take-shoot,
 * upload, export result, 3DGS web view). Each helper sets only its own subset of keys, so a
 * receiver sees just the extras the chosen helper wrote. No state is kept between calls.
 */
package com.belnovik.libcore.helper

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.belnovik.libcore.bean.TakePhotoParams
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.network.bean.NerfUploadParam
import com.belnovik.libcore.room.bean.VideoEntity

class RouterModuleModel {

    /**
     * Holds no instance state; every helper lives in the companion so callers invoke them as
     * RouterModuleModel.naviTo... without creating an object.
     */
    companion object {

        //////////////////////////////////////////////////// 模型模块 ////////////////////////////////////////////////////
        fun naviToModeEditActivity(context: Context, editData: ModelTaskInfo) {
            // Shortcut that passes modelType 0 and position -1 to the four-argument overload
            // below.
            naviToModeEditActivity(context, 0, editData, -1)
        }

        /**
         * @param modelType 0 own model, 1 official model
         */
        fun naviToModeEditActivity(context: Context, modelType: Int, editData: ModelTaskInfo, position: Int) {
            // The whole task goes as Gson JSON under KEY_DATA, next to the type and position ints;
            // the preview helper below uses the same three keys.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_EDIT_ACTIVITY")
                .withInt("KEY_MODEL_PREVIEW_TYPE", modelType)
                .withString("KEY_DATA", Gson().toJson(editData))
                .withInt("KEY_MODEL_PREVIEW_POSITION", position)
                .navigation(context)
        }

        fun naviToModePreviewActivity(context: Context, modelType: Int, modelInfo: ModelTaskInfo, position: Int) {
            // Same keys as the edit route, so a caller can switch between edit and preview by
            // choosing the helper, without changing its arguments.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PREVIEW_ACTIVITY")
                .withInt("KEY_MODEL_PREVIEW_TYPE", modelType)
                .withString("KEY_DATA", Gson().toJson(modelInfo))
                .withInt("KEY_MODEL_PREVIEW_POSITION", position)
                .navigation(context)
        }

        fun naviToModelExportActivity(context: Context, modelInfo: ModelTaskInfo) {
            // Only the JSON task is sent; the export page gets no type or position extra.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_ACTIVITY")
                .withString("KEY_DATA", Gson().toJson(modelInfo))
                .navigation(context)
        }

        /**
         * @param needFinishThis close the calling page once the library is opened
         */
        fun naviToModelPhotoLibraryActivity(
            context: Context, localSavedPath: String, isSource: Boolean, needFinishThis: Boolean = false
        ) {
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PHOTO_LIBRARY_ACTIVITY")
                .withString("KEY_MODEL_EDIT_LOCAL_SAVED_PATH", localSavedPath)
                .withBoolean("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", isSource)
                .navigation(context)
            // Runs after navigation(context) has been called, so the new screen is requested
            // before the caller finishes; a non-Activity context fails the safe cast and nothing
            // is closed.
            if (needFinishThis) (context as? Activity)?.finish()
        }

        /**
         * Opens the scan screen on a draft folder; an empty path starts a new model.
         * @param isFromBackgroundUpload the upload page sent the user back for more photos
         */
        fun naviToModelTakePhotoActivity(
            context: Context, localSavedPath: String = "", isSource: Boolean = true,
            isFromBackgroundUpload: Boolean = false
        ) {
            // The path extra is written even with the default empty string, so the receiver always
            // finds the key; both boolean flags are also always written, with isSource defaulting
            // to true and the upload-page flag to false.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY")
                .withString("KEY_MODEL_EDIT_LOCAL_SAVED_PATH", localSavedPath)
                .withBoolean("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT", isSource)
                .withBoolean("KEY_TAKE_SHOOT_IS_FROM_UPLOAD_PAGE_NOT_ENOUGH_20", isFromBackgroundUpload)
                .navigation(context)
        }

        fun naviToAiNerfRecordVideoActivity(context: Context, source: String) {
            // Only the source label is passed.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_RECORD_VIDEO_ACTIVITY")
                .withString("KEY_AI_NERF_SOURCE", source)
                .navigation(context)
        }

        fun naviToNerfUploadActivity(context: Context, param: NerfUploadParam) {
            // The whole NerfUploadParam travels as JSON under KEY_NERF_UPLOAD_INFO, the same key
            // the video preview helper below uses.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_NERF_UPLOAD_ACTIVITY")
                .withString("KEY_NERF_UPLOAD_INFO", Gson().toJson(param))
                .navigation(context)
        }

        fun naviToNerfVideoPreviewActivity(context: Context, param: NerfUploadParam) {
            // Shares its extra key and format with the upload helper above, so both screens can
            // parse the same JSON.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_NERF_PREVIEW_VIDEO_ACTIVITY")
                .withString("KEY_NERF_UPLOAD_INFO", Gson().toJson(param))
                .navigation(context)
        }

        /**
         * @param fromModelPreview 是否从模型预览那边跳转过来
         */
        fun naviToModelPropertiesActivity(
            context: Context, serialize: String, fromModelPreview: Boolean,
            fromPhoto: Boolean = false
        ) {
            // serialize is forwarded unchanged under KEY_DATA, unlike the helpers above that build
            // the JSON themselves; the caller must supply text the properties screen can parse.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_PROPERTIES_ACTIVITY")
                .withString("KEY_DATA", serialize)
                .withBoolean("KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_MODEL_PREVIEW_PAGE", fromModelPreview)
                .withBoolean("KEY_MODEL_MODEL_PROPERTIES_PAGE_FROM_PHOTO_PAGE", fromPhoto)
                .navigation(context)
        }

        fun naviToModePreviewGltfActivity(
            context: Context, id: String, url: String, title: String, time: Long,
            data: ModelTaskInfo? = null, official: Boolean = false
        ) {
            // data defaults to null, and Gson turns null into the text null, so KEY_GLTF_MODEL is
            // always written and the receiver must handle that value.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_GLTF_ACTIVITY")
                .withString("KEY_MODE_ID", id)
                .withString("KEY_H5LOADING_URL", url)
                .withString("KEY_H5LOADING_TITLE", title)
                .withLong("KEY_H5LOADING_TIME", time)
                .withString("KEY_GLTF_MODEL", Gson().toJson(data))
                .withBoolean("KEY_H5LOADING_OFFICIAL", official)
                .navigation(context)
        }

        fun naviToWebView3dgsActivity(
            context: Context, id: String, url: String, title: String, time: Long,
            official: Boolean = false
        ) {
            // Shares its route with the overload below, but sends time and official and no
            // KEY_3DGS_NERF.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_3DGS_ACTIVITY")
                .withString("KEY_MODE_ID", id)
                .withString("KEY_H5LOADING_URL", url)
                .withString("KEY_H5LOADING_TITLE", title)
                .withLong("KEY_H5LOADING_TIME", time)
                .withBoolean("KEY_H5LOADING_OFFICIAL", official)
                .navigation(context)
        }

        fun naviToWebView3dgsActivity(
            context: Context,
            id: String,
            url: String,
            nerf: String,
            title: String
        ) {
            // Writes KEY_3DGS_NERF but neither KEY_H5LOADING_TIME nor KEY_H5LOADING_OFFICIAL, so
            // the 3DGS screen receives either set of extras depending on which overload was
            // called.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_JUMP_WEBVIEW_3DGS_ACTIVITY")
                .withString("KEY_MODE_ID", id)
                .withString("KEY_3DGS_NERF", nerf)
                .withString("KEY_H5LOADING_URL", url)
                .withString("KEY_H5LOADING_TITLE", title)
                .navigation(context)
        }

        fun naviToModel3DGSOrNerfPropertiesActivity(
            context: Context, serialize: String, convertUrl: String,
        ) {
            // serialize is forwarded as given, and convertUrl goes under its own key.
            ARouter.getInstance()
                .build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_ACTIVITY")
                .withString("KEY_DATA", serialize)
                .withString("KEY_MODEL_MODEL_3DGS_OR_NERF_PROPERTIES_PAGE_FROM_MODEL_CONVERT_URL", convertUrl)
                .navigation(context)
        }

        /**
         * isSourceTakeShoot has no default although the parameters before it do, so a caller
         * relying on those defaults must pass it by name.
         */
        fun naviToModeUploadActivity(
            context: Context, localSavedPath: String? = null, fromTakePhotoPage: Boolean = false,
            isSourceTakeShoot: Boolean, turnOnAi: Boolean = false, from: String = "",
            timeIntervalCount: Int = -1, timeIntervalSec: Int = -1,
        ) {
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
                .apply {
                    // The path extra is added only for a non-null localSavedPath, so the upload
                    // screen finds the key missing rather than null. All other extras are always
                    // written, including -1 for both interval values by default, under the plain
                    // key names timeIntervalCount and timeIntervalSec.
                    if (localSavedPath != null) {
                        withString("KEY_MODEL_EDIT_LOCAL_SAVED_PATH", localSavedPath)
                    }
                }
                .withBoolean("KEY_MODEL_UPLOAD_IS_FROM_TAKE_PHOTO_PAGE", fromTakePhotoPage)
                .withString("KEY_MODEL_UPLOAD_FROM", from)
                .withBoolean(
                    "KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT",
                    isSourceTakeShoot
                )
                .withBoolean("KEY_UPLOAD_TURN_ON_AI", turnOnAi)
                .withInt("timeIntervalCount", timeIntervalCount)
                .withInt("timeIntervalSec", timeIntervalSec)
                .navigation(context)

        }

        fun naviToScanActivity(context: Context, source: String) {
            // Uses the take-shoot route with KEY_SOURCE only, so none of the path or flag extras
            // from naviToModelTakePhotoActivity are set.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY")
                .withString("KEY_SOURCE", source)
                .navigation(context)
        }

        fun naviToScanActivity(context: Context, params: TakePhotoParams, source: String) {
            // The folder is sent twice: once under the plain path key, and once inside the
            // TakePhotoParams JSON under KEY_MODEL_THUMB.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_TAKE_SHOOT_ACTIVITY")
                .withString("KEY_MODEL_EDIT_LOCAL_SAVED_PATH", params.localSaveFolder)
                .withString("KEY_SOURCE", source)
                .withString("KEY_MODEL_THUMB", Gson().toJson(params))
                .navigation(context)
        }

        /**
         * @param isFromUpload  是否从 UploadActivity 页面跳转
         */
        fun naviToModelEditBigImagePreviewActivity(
            context: Context,
            localSavedPath: String,
            previewIndex: Int,
            isSourceTakeShoot: Boolean,
            isFromUpload: Boolean
        ) {
            // Each of the four extras is copied straight from its parameter, and no JSON is built
            // here.
            ARouter.getInstance()
                .build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_MODEL_BIG_IMAGE_PREVIEW_ACTIVITY")
                .withString("KEY_MODEL_EDIT_LOCAL_SAVED_PATH", localSavedPath)
                .withInt("KEY_MODEL_EDIT_IMAGE_PREVIEW_INDEX", previewIndex)
                .withBoolean("KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_FROM_UPLOAD_PAGE", isFromUpload)
                .withBoolean(
                    "KEY_MODEL_EDIT_IMAGE_PREVIEW_IS_SOURCE_PAGE_TAKE_SHOOT",
                    isSourceTakeShoot
                )
                .navigation(context)
        }

        fun naviToModelExportResultActivity(
            context: Context,
            exportLink: String,
            status: Int,
            exportSerialize: String,
            modelType: Int = 1,
            exportPayPrice: String = "",
            isSecondExport: Boolean = false,
        ) {
            // With the defaults this sends modelType 1, an empty price and isSecondExport false;
            // all six extras are always written.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_RESULT_ACTIVITY")
                .withString("KEY_MODEL_MODEL_EXPORT_LINK", exportLink)
                .withInt("KEY_MODEL_MODEL_EXPORT_STATUS", status)
                .withString("KEY_MODEL_MODEL_EXPORT_PAY_PRICE", exportPayPrice)
                .withBoolean("KEY_MODEL_MODEL_EXPORT_IS_SECOND_EXPORT", isSecondExport)
                .withInt("KEY_MODEL_MODEL_EXPORT_MODEL_TYPE", modelType)
                .withString("KEY_MODEL_MODEL_EXPORT_SERIALIZE", exportSerialize)
                .navigation(context)
        }

        fun naviToDevNerfExportResultActivity(
            context: Context,
            taskId: String,
            projectName: String
        ) {
            // Reuses the export-result route with a fixed status of 108 and puts taskId under the
            // serialize key that naviToModelExportResultActivity fills with exportSerialize. The
            // link, price, model type and second-export extras are not set.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_EXPORT_RESULT_ACTIVITY")
                .withInt("KEY_MODEL_MODEL_EXPORT_STATUS", 108)
                .withString("KEY_MODEL_MODEL_EXPORT_SERIALIZE", taskId)
                .withString("KEY_DEV_NERF_PROJECT_NAME", projectName)
                .navigation(context)
        }

        fun naviToUploadPhotoImgActivity(context: Context, params: TakePhotoParams) {
            // Same upload route as naviToModeUploadActivity, but it sends the folder plus the
            // TakePhotoParams JSON under KEY_PHOTO_PARAMS and none of that helper's flags or
            // interval extras.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_UPLOAD_ACTIVITY")
                .withString("KEY_MODEL_EDIT_LOCAL_SAVED_PATH", params.localSaveFolder)
                .withString("KEY_PHOTO_PARAMS", Gson().toJson(params))
                .navigation(context)
        }

        fun naviToAiNerfUploadActivity(
            context: Context,
            param: UploadParams4Url?,
            isFromDraft: Boolean = false
        ) {
            // param may be null, in which case Gson writes the text null; KEY_FROM_DRAFT is always
            // set.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_UPLOAD_ACTIVITY")
                .withString("KEY_PHOTO_PARAMS", Gson().toJson(param))
                .withBoolean("KEY_FROM_DRAFT", isFromDraft)
                .navigation(context)
        }

        fun naviToUploadVideoActivity(context: Context, params: VideoEntity) {
            // KEY_PHOTO_PARAMS is also used by the photo and AI upload helpers for other types, so
            // each receiving screen must parse the type its own helper sent.
            val taskInfo = Gson().toJson(params)
            ARouter.getInstance()
                .build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_VIDEO_UPLOAD_ACTIVITY")
                .withString("KEY_PHOTO_PARAMS", taskInfo)
                .navigation(context)
        }


        fun naviToAiNerfVideoPreviewActivity(context: Context, info: VideoEntity?) {
            // info may be null and is sent as JSON text either way.
            ARouter.getInstance()
                .build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_AI_NERF_PREVIEW_VIDEO_ACTIVITY")
                .withString("KEY_PHOTO_PARAMS", Gson().toJson(info))
                .navigation(context)
        }

        fun naviToOfficialBigModelActivity(
            context: Context,
            taskInfoType: Int
        ) {
            // taskInfoType is forwarded unchanged as an int under KEY_MESH_OR_3DGS_TYPE.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_BIG_ACTIVITY")
                .withInt("KEY_MESH_OR_3DGS_TYPE", taskInfoType)
                .navigation(context)
        }

        fun naviToModelSearchActivity(
            context: Context,
            searchSource: String,
            fragment: Int
        ) {
            // The page index is stored under KEY_SEARCH_INDEX, so the search screen reads it by
            // that key name.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MODEL_SEARCH_ACTIVITY")
                .withString("KEY_SEARCH_SOURCE", searchSource)
                .withInt("KEY_SEARCH_INDEX", fragment)
                .navigation(context)
        }

    }
}
