/*
 * Starts the Twitter and Umeng SDKs from a single static entry point, and the same APPID is passed
 * to both Umeng preInit and init.
 */
package com.jalsalix.moduleshare.config

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.twitter.sdk.android.core.Twitter
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟初始化
 */
class UShareHelper {

    companion object {

        private const val APPID = "YOUR_UMENG_APP_KEY"

        /**
         * Umeng preInit must come before init. Between the two, a "uminit" value of 1 is stored in
         * the "umeng" preferences. After init, the profile is signed off and MobclickAgent is
         * disabled.
         */
        public fun init(context: Context){
            UMConfigure.setLogEnabled(true)
            Twitter.initialize(context)
            UMConfigure.preInit(context, APPID, "GlobalVersion")
            SPUtils.getInstance("umeng").put("uminit", 1)
            UMConfigure.init(context, APPID, "GlobalVersion", UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.onProfileSignOff()
            MobclickAgent.disable()
        }
        public fun initPlatForm(){
        }
    }
}
