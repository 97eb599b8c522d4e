/*
 * Uploads the push token stored in SafeSPUtils to the server until one upload succeeds.
 * uploadFirebaseToken reads a success flag and the token. It calls FastApi.updateDeviceToken only
 * when the flag is unset, the token is non-empty and the user is logged in. The success callback
 * then sets the flag.
 */
package com.belnovik.libcore.util

import android.text.TextUtils
import android.util.Log
import com.belnovik.libcore.helper.FastApi
import com.belnovik.libcore.helper.UserInfoHelper

/**
 *
 * 文件描述： 上传推送工具类
 */
class FirebaseTokenUtil {
    companion object {
        //单例
        val instance: FirebaseTokenUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FirebaseTokenUtil()
        }
        const val TAG = "推送工具类"
    }

    fun uploadFirebaseToken() {
        val firebaseTokenUploadSuccess = SafeSPUtils.getBoolean("firebaseTokenUpload", false)
        val token = SafeSPUtils.getString("firebaseToken", "")
        Log.i(TAG, "uploadFirebaseToken: liup 检测结果:${!firebaseTokenUploadSuccess && !TextUtils.isEmpty(token)} ,用户是否已登录:${UserInfoHelper.checkUserIsLogin()},token:$token")
        if (!firebaseTokenUploadSuccess && !TextUtils.isEmpty(token) && UserInfoHelper.checkUserIsLogin()) {
            FastApi.updateDeviceToken(
                token,
                {
                    //上传失败
                    Log.i(TAG, "uploadFirebaseToken: liup 上传失败")
                },
                {
                    //上传成功
                    Log.i(TAG, "uploadFirebaseToken: liup 上传成功")
                    // The flag is set only on success, so a failed upload is tried again on the
                    // next call, and once it is true later calls never upload.
                    SafeSPUtils.putValue("firebaseTokenUpload", true)
                }
            )
        }
    }
}
