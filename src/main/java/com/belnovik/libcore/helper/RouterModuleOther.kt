/*
 * Opens the settings, cache, about, guide and multi-select screens through ARouter; each helper
 * builds one fixed route and starts it from the given Context. Most helpers pass no extras, while
 * the guide helpers add a source label and the video guide adds a flag. The measure-units helper
 * goes through a private method that adds a slide-in enter animation, and no state is kept.
 */
package com.belnovik.libcore.helper

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.belnovik.libcore.R

class RouterModuleOther {

    companion object {

        fun naviToAppSettingsActivity(context: Context) {
            ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_APP_SETTINGS")
                .navigation(context)
        }

        fun naviToMeasureUnitsSettingsActivity(context: Context) {
            // This is the only caller of naviWithTransition, so it is the only route in this file
            // opened with the slide-in animation.
            naviWithTransition(context, "/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_MEASURE_UNITS_SETTINGS")
        }

        fun naviToLanguageSettingsActivity(context: Context) {
            ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_LANGUAGE_SETTINGS")
                .navigation(context)
        }

        fun naviToAppCachePreviewActivity(context: Context) {
            ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_CACHE_PREVIEW")
                .navigation(context)
        }

        fun naviToAboutAppActivity(context: Context) {
            ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_ABOUT_APP_ACTIVITY")
                .navigation(context)
        }

        fun naviToGuidActivity(context: Context, source: String) {
            ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_GUID_ACTIVITY")
                .withString("TUTORIAL_ROOT_SOURCE", source)
                .navigation(context)
        }

        /**
         * The questionnaire is the screen on the guide route.
         */
        fun naviToQuestionActivity(context: Context, source: String) {
            // Delegates, so questionnaire and guide calls reach the same route with the same
            // TUTORIAL_ROOT_SOURCE extra.
            naviToGuidActivity(context, source)
        }

        fun naviToVideoWatchGuidActivity(context: Context, isFromMainActivity: Boolean = false, source: String) {
            // isFromMainActivity defaults to false but sits before the required source, so a
            // caller skipping it must pass source by name.
            ARouter.getInstance().build("/moduleOther/moduleOther/ROUTER_PATH_MODULE_OTHER_WATCH_VIDEO_GUID_ACTIVITY")
                .withBoolean("IsFromMainActivity", isFromMainActivity)
                .withString("TUTORIAL_ROOT_SOURCE", source)
                .navigation(context)
        }

        /**
         * -> Multiple Select
         */
        fun naviToMultipleSelect(context: Context) {
            // The route is under the model module path even though this helper is in the
            // other-module router.
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_MULTIPLESELECT_ACTIVITY")
                .navigation(context)
        }

        private fun naviWithTransition(
            context: Context,
            path: String
        ) {
            // withTransition receives R.anim.slide_in as the enter animation and 0 as the exit
            // animation, so no exit animation resource is applied.
            ARouter.getInstance().build(path)
                .withTransition(R.anim.slide_in, 0)
                .navigation(context)
        }

    }
}
