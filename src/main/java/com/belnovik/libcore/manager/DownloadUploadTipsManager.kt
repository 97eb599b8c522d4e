/*
 * Downloads the image of each PosterBean in list order, one at a time through Glide, and publishes
 * each finished url with its local file path through LiveData. As a lifecycle observer, onStart
 * begins the chain. Each success advances currentIndex and starts the next download. A failure
 * halts the chain without advancing, so a later onStart retries that same item.
 */
package com.belnovik.libcore.manager

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belnovik.libcore.room.bean.PosterBean
import java.io.File

class DownloadUploadTipsManager(
    private val context: Context,
    private val urlList: List<PosterBean>
) : DefaultLifecycleObserver {

    /**
     * Index of the next poster to fetch. It only grows on success and is never reset, so finished
     * items are not fetched again.
     */
    private var currentIndex = 0

    /**
     * Stops onStart from starting a second chain while one runs; cleared on failure or when the
     * list is exhausted.
     */
    private var isDownloading = false

    // 存储已下载到本地的图片路径
    private val _downloadedImagesCount = MutableLiveData<DownloadInfo>()
    /**
     * Values arrive through postValue, so several quick posts may collapse and observers may
     * receive only the latest DownloadInfo.
     */
    val downloadedImagesCount: LiveData<DownloadInfo> get() = _downloadedImagesCount

    override fun onStart(owner: LifecycleOwner) {

        // 启动时开始下载图片
        if (!isDownloading) {
            downloadNextImage()
        }
    }


    private fun downloadNextImage() {
        if (currentIndex < urlList.size) {
            isDownloading = true
            val url = urlList[currentIndex].imgPath
            Glide.with(context)
                .asFile() // 获取图片文件对象
                .load(url)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // Downloaded local path
                        Log.i("dltips", "onResourceReady: 下载到的路径:" + resource.absolutePath)
                        // 将下载到的图片路径添加到LiveData
                        val downloadedPaths = _downloadedImagesCount.value ?: 0
                        _downloadedImagesCount.postValue(
                            DownloadInfo(
                                url.toString(),
                                resource.getAbsolutePath()
                            )
                        )
                        // Advancing before the recursive call moves the chain along: with three
                        // posters it fetches indices 0, 1 and 2, then index 3 reaches the else
                        // branch.
                        currentIndex++

                        downloadNextImage() // 继续下载下一张图片
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 不需要做任何操作
                    }

                    // currentIndex stays on the failed item, so the rest of the list waits until
                    // the next onStart.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        isDownloading = false
                    }
                })
        } else {
            isDownloading = false
        }
    }

    /**
     * Pairs the source imgPath, as text, with the absolute path of the downloaded file.
     */
    data class DownloadInfo(
        var url: String,
        var path: String,
    )
}
