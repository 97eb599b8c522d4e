/*
 * Companion functions open screens in other modules by ARouter path. Each uses SINGLE_TOP with
 * REORDER_TO_FRONT so an existing instance is brought forward instead of stacked again.
 */
package com.belnovik.libcore.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

class RouterModuleApp {

    companion object {

        fun naviToAppMainActivity(context: Context) {
            // Any failure while building or navigating is caught and dropped, whereas the
            // functions below let exceptions reach the caller.
            runCatching {
                ARouter.getInstance().build("/moduleApp/moduleApp/ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                    .navigation(context)
            }
        }

        /**
         * Same route as above, with one string extra put under key so the target activity can read
         * value.
         */
        fun naviToAppMainActivity(context: Context, key: String, value: String) {
            ARouter.getInstance().build("/moduleApp/moduleApp/ROUTER_PATH_MODULE_APP_MAIN_ACTIVITY")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                .withString(key, value)
                .navigation(context)
        }

        /**
         * Routes into the model module with one string extra, using the given Activity as the
         * navigation context.
         */
        fun naviToOfficialModelActivity(context: Activity, key: String, value: String) {
            ARouter.getInstance().build("/moduleModel/moduleModel/ROUTER_PATH_MODULE_OFFICIAL_MODEL_ACTIVITY")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
                .withString(key, value)
                .navigation(context)
        }
    }
}
