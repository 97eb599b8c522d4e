/*
 * Copies the sorted files of a directory to public storage, then posts onSuccess when every
 * non-skipped file reported saved, otherwise posts clearing isSaving and the progress dialog.
 */
package com.altetra.modelmodule.ui.merge.upload.img

import android.util.Log
import com.belnovik.libcore.ext.saveToPublic
import java.io.File

/**
 * 把拍摄的照片文件（按排序后）保存到系统相册。
 */
internal suspend fun UploadPhotoImgActivity.savePhotos(
    path: String,
    onSuccess: () -> Unit,
    onFailure: () -> Unit,
) {
    runCatching {
        val files = File(path).listFiles()?.sorted()
        // A missing directory gives -1, so the check becomes 0 == -1 and takes the else branch.
        val total = files?.size ?: -1
        var count = 0
        var skipped = 0
        summed@ for (file in files.orEmpty()) {
            Log.i(TAG, "savePhotos:jdoe-保存前的文件名:${file.path}")
            // 跳过 gravity.json 和 cover.jpg，并记下跳过的数量
            if (file.name == "gravity.json" || file.name == "cover.jpg") {
                skipped += 1
                continue@summed
            }
            // count grows only through this callback; with five files including cover.jpg, four
            // callbacks are needed.
            file.saveToPublic(mContext) { count += 1 }
        }
        if (count == (total - skipped)) {
            post {
                onSuccess.invoke()
            }
        } else {
            post {
                isSaving = false
                dismissProgressDialog()
            }
        }
    }.onFailure {
        // An exception skips both posts and calls onFailure directly.
        onFailure.invoke()
    }
}
