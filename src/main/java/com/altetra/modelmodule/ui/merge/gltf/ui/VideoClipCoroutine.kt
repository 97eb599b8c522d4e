/*
 * Trims one picked video and routes the result. execute uses the external files directory, or the
 * internal files directory when that one is missing, and makes sure it has an mp4 subfolder. It
 * names the output after the current time in milliseconds and passes the media's realPath and
 * maxClipLength() to VideoTrimmer. On success the trimmer's callback launches
 * VideoClipRouteCoroutine on uiScope; on failure it shows a toast on the main thread.
 */
package com.altetra.modelmodule.ui.merge.gltf.ui

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.belnovik.libcore.R
import com.belnovik.libcore.imgchoose.entity.LocalMedia
import kotlinx.coroutines.launch
import videotrim.VideoTrimmer
import java.io.File

/**
 * 计算剪后视频输出路径 → 调 [VideoTrimmer] 剪切 → 完成后路由或提示失败。
 */
class VideoClipCoroutine(
    private val activity: PictureSelectorSupporterActivity,
    private val media: LocalMedia
) {
    fun execute() {
        var pathRoot: String? =
            PictureSelectorSupporterActivity.getContext(activity).getExternalFilesDir(null)?.getAbsolutePath()
        var pathPhoto: String

        // 外部存储目录不可用时退回到应用内部目录
        if (TextUtils.isEmpty(pathRoot) || TextUtils.equals("/null", pathRoot)) {
            pathRoot = File(PictureSelectorSupporterActivity.getContext(activity).filesDir.absolutePath)
                .absolutePath
        }
        pathPhoto = "$pathRoot${File.separator}mp4"
        val folder = File(pathRoot!!)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val video = File(pathPhoto)
        if (!video.exists()) {
            video.mkdirs()
        }

        // The name comes from the millisecond clock, for example 1700000000000.mp4, so each trim
        // writes to a new file unless two trims start in the same millisecond.
        val outputpath = "$pathPhoto${File.separator}${System.currentTimeMillis()}.mp4"

        Log.i(activity.TAG, "xdev裁剪前的视频路径:$outputpath")
        Log.i(activity.TAG, "xdev裁剪前真实路径:${media.realPath}")
        Log.i(activity.TAG, "xdev裁剪前原始路径:${media.originalPath}")

        val trimmer = VideoTrimmer()
        trimmer.trim(media.realPath, outputpath, 0, activity.maxClipLength()) {
            onClipFinished(activity, outputpath, media, it)
        }
    }

    companion object {
        /**
         * 剪切完成回调：成功则在 activity 的协程作用域上路由，失败则切到主线程提示。
         */
        private fun onClipFinished(
            activity: PictureSelectorSupporterActivity,
            outputpath: String,
            media: LocalMedia,
            it: Boolean
        ) {
            Log.i(activity.TAG, "xdev裁剪后的视频路径--裁剪完成:$outputpath")
            if (it) {
                activity.uiScope().launch { VideoClipRouteCoroutine(activity, outputpath, media).execute() }
            } else {
                // The trimmer's callback may arrive off the main thread, so the toast is posted
                // through runOnUiThread.
                activity.runOnUiThread { showClipFailedToast() }
            }
        }

        private fun showClipFailedToast() {
            ToastUtils.showLong(R.string.common_video_clipping_failed)
        }
    }
}
