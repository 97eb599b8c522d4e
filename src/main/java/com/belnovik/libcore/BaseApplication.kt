package com.belnovik.libcore

import android.util.Log

import com.blankj.utilcode.util.MetaDataUtils
import com.belnovik.libcore.util.SafeSPUtils

import top.quanotra.mkbaselib.base.MKBaseApplication

class BaseApplication : MKBaseApplication() {

    /**
     * SafeSPUtils must be initialised first, because the language lookup below reads from it.
     */
    override fun onMainProcessInit() {
        // init sp util
        SafeSPUtils.init()
        val bdStatAppId = MetaDataUtils.getMetaDataInApp("BUGLY_APPID")
        Log.d("Application", "onCreate: metaData BUGLY_APPID is -> ${bdStatAppId}")


        Log.d("LogTag", "Init Language: ${SafeSPUtils.getString("SP_KEY_LANGUAGE")}")
    }

}
