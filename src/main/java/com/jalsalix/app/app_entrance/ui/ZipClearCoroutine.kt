/*
 * Waits for the given delay, then deletes the temp image files. It then picks a "zip" folder in
 * external files storage, or in internal storage as a fallback, and creates it if it does not
 * exist. Last, it runs file cleanup and then zip cleanup on that folder.
 */
package com.jalsalix.app.app_entrance.ui

import android.text.TextUtils
import com.belnovik.libcore.appContext
import kotlinx.coroutines.delay
import java.io.File

internal suspend fun HomeNaviActivity.zipClearCoroutine(delayed: Long, activity: HomeNaviActivity) {
    delay(delayed)
    activity.deleteTempImageFiles()
    val externalPath = appContext.getExternalFilesDir(null)?.absolutePath
    // Falls back to internal storage when the external files dir is unavailable
    val path: String = if (TextUtils.isEmpty(externalPath) ||
        TextUtils.equals("/null", externalPath)
    ) {
        File(appContext.filesDir.absolutePath + "/zip/").absolutePath
    } else {
        File(externalPath + "/zip/").absolutePath
    }

    if (!File(path).exists()) {
        File(path).mkdirs()
    }
    onFileCleanup(activity, File(path))
    onZipCleanup(activity, File(path))
}
