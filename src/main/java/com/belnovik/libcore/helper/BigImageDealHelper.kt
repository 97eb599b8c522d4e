/*
 * Copies or downscales each image in imageList into saveFolder, one at a time, and reports
 * progress to a CompressListener. start runs the first image on an IO coroutine. Each image ends
 * by posting NEXT or FAILED to a main-thread Handler, which advances currentDealIndex and starts
 * the next image, reports success with the written paths after the last one, or reports error on
 * failure. An image starts only after the previous one has posted, so currentDealIndex is read and
 * advanced in turn. cancel sets a flag that is checked before each step and before results are
 * recorded.
 */
package com.belnovik.libcore.helper

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.quanotra.mkbaselib.utils.RandomUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import kotlin.math.max

class BigImageDealHelper(
    private val imageList: ArrayList<String>,
    private val saveFolder: String,
    private val listener: CompressListener,
) {
    private val TAG = "BigImageDealHelper"

    // 最大像素尺寸
    private val maxImagePxLimit = 4032

    // 前往下一环节
    private val NEXT = 17

    // 异常
    private val FAILED = 304

    // 停止的flag
    private var isStop = false
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    interface CompressListener {
        fun startDeal()
        fun processing(current: Int, total: Int)
        fun success(successList: ArrayList<String>)
        fun error()
    }

    // 总的数量
    private val taskCount = imageList.size

    // 处理成功的文件路径
    private val successList = arrayListOf<String>()
    private var currentDealIndex = -1


    fun cancel() {
        isStop = true
    }

    fun start() {
        // An empty list reports error without startDeal being called.
        if (taskCount == 0) {
            listener.error()
            return
        }
        listener.startDeal()
        currentDealIndex = 0
        ioScope.launch { startCompressSize() }
    }

    private val mHandler by lazy {
        // Runs on the main thread, so success and error reach the listener there, and every
        // message is marked as handled.
        Handler(Looper.getMainLooper()) {
            when (it.what) {
                NEXT -> {
                    if (isStop) {
                        return@Handler true
                    }
                    currentDealIndex++
                    if (currentDealIndex >= taskCount) {
                        // 结束了
                        listener.success(successList)
                    } else {
                        ioScope.launch { startCompressSize() }
                    }
                }

                FAILED -> {
                    // 失败
                    listener.error()
                }
            }
            return@Handler true
        }
    }

    private fun sendFailed() {
        mHandler.sendEmptyMessage(FAILED)
    }

    private fun sendNext() {
        mHandler.sendEmptyMessage(NEXT)
    }

    private fun startCompressSize() {
        if (isStop) return
        // 告诉前台处理中信息
        mainScope.launch {
            // The index is zero-based, so the first image reports 0 of the total.
            listener.processing(currentDealIndex, taskCount)
        }
        val sourcePath: String = imageList[currentDealIndex]
        // 获取图片分辨率
        val size = ImageUtils.getSize(sourcePath)
        // A missing source is skipped rather than treated as a failure, so successList can end up
        // shorter than imageList.
        if (!FileUtils.isFileExists(sourcePath)) {
            sendNext()
            return
        }
        Log.d(TAG, "startCompressSize: 重置前，宽 -> ${size[0]}")
        Log.d(TAG, "startCompressSize: 重置前，高 -> ${size[1]}")
        // 选择宽高最大的那个
        val maxNum = max(size[0], size[1])


        // saveFolder is joined without a separator, so it must already end with one; the name
        // joins the current time, a random part and the source extension.
        val imageSavePath =
            saveFolder + "${System.currentTimeMillis()}${RandomUtils.INSTANCE.randomLengthNormal(5)}.${
                FileUtils.getFileExtension(
                    sourcePath
                )
            }"
        Log.i(
            TAG,
            "startCompressSize: 保存的: " + imageSavePath
        )
        // 如果宽高最大的那个没有超过限制，那么直接拷贝
        if (maxNum <= maxImagePxLimit) {
            Log.d(TAG, "startCompressSize: 没有达到最大的大小，直接复制即可")
            if (isStop) return
            //拷贝图片
            Log.i(TAG, "startCompressSize: 拷贝的原文件: " + sourcePath + ",新文件: " + imageSavePath)
            // A failed copy is skipped silently, just like a missing file.
            if (FileUtils.copy(sourcePath, imageSavePath)) {
                successList.add(imageSavePath)
            }
            sendNext()
            return
        } else {
            // Any error here, including running out of memory while decoding, posts FAILED, which
            // calls error and starts no later image.
            try {
                //压缩图片并保存
                val ratio = (maxImagePxLimit * 1.0f / maxNum * 1.0f)
                val rotateDegree = ImageUtils.getRotateDegree(sourcePath)
                val bitmap = ImageUtils.getBitmap(sourcePath)
                // Rotating by the stored orientation before scaling writes upright pixels, and the
                // ratio still fits because rotation keeps the same longer side.
                val rotateBitmap = ImageUtils.rotate(bitmap, rotateDegree, 0f, 0f, true)
                val resultBitmap = ImageUtils.scale(rotateBitmap, ratio, ratio)
                Log.d(TAG, "startCompressSize: 重置后，宽 -> ${resultBitmap.width}")
                Log.d(TAG, "startCompressSize: 重置后，高 -> ${resultBitmap.height}")
                val saved = ImageUtils.save(
                    resultBitmap,
                    imageSavePath,
                    Bitmap.CompressFormat.JPEG, 95, true
                )
                Log.d(TAG, "startCompressSize: $imageSavePath")
                if (isStop) return
                if (saved) successList.add(imageSavePath)
                sendNext()
            } catch (throwable: Throwable) {
                // 失败
                sendFailed()
            }
        }
    }

}
