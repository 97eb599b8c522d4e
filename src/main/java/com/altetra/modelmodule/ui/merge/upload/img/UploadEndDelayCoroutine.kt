/*
 * Logs, waits 2000 ms in the calling coroutine, logs again, then finishes the activity from a new
 * coroutine on uiScope.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟 2 秒后在 UI 协程中关闭页面
 */
internal suspend fun uploadEndDelayCoroutine(activity: UploadPhotoImgActivity){
    Log.i(activity.TAG, "dev-结束前")
    delay(2000)
    Log.i(activity.TAG, "dev-结束后")
    activity.uiScope.launch {
        activity.finish()
    }
}
