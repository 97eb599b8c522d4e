/*
 * Uploads a video's pre-split part files in parallel with HTTP PUT to presigned URLs, collects
 * each part's ETag, and reports part-count and byte-based progress to an UploadListener on the
 * main thread. The caller supplies the task's part numbers and URLs through uploadStart.
 * startUpload then launches a PUT for every part that is neither in flight nor done. Each success
 * records a CompletedPart, bumps uploadedPartCount and posts a message to a main-looper Handler,
 * which calls startMoreUploads again. Failed parts retry after a delay up to a cap. Exhausted
 * retries, missing files and missing ETags end the task through a one-shot terminal callback.
 * Shared state sits in concurrent maps and atomics touched from OkHttp threads, IO coroutines and
 * the main thread, and isStopTask gates all new work.
 */
package com.belnovik.libcore.helper

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import com.belnovik.libcore.appContext
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.room.bean.VideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * videoEntity supplies the video path, which locates the part files on disk, and the task ID used
 * by the no-argument uploadStart. listener is read each time a callback runs, so it can be swapped
 * or cleared mid-upload.
 */
class AWSImageUploadVideoHelperR2(
    private val videoEntity: VideoEntity,
    var listener: UploadListener?
) {

    /**
     * Runs polling, completion bookkeeping and progress math. Once cancelUpload cancels it, later
     * launch calls on it run nothing.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)

    /**
     * Every listener callback launched here runs on the main thread. cancelUpload cancels this
     * scope before ioScope.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)

    /**
     * Volatile because OkHttp callback threads, IO coroutines and the main thread all write it,
     * and the startUpload polling loop reads it without a lock.
     */
    @Volatile
    internal var isStopTask = false

    private val TAG = AWSImageUploadVideoHelperR2::class.java.simpleName
    /**
     * These are the `what` codes handled by mHandler. PART_DONE carries the finished part number
     * in arg1.
     */
    internal val TASK_ACTION_PART_DONE = 0x9910
    private val TASK_ACTION_PART_CANCEL = 0x9912
    private val TASK_ACTION_PART_FAILED_TOKEN_EXPIRED = 0x9913
    private val TASK_ACTION_TOKEN_UPDATED = 0x9914
    private val TASK_ACTION_LOCAL_TIME_ERROR = 0x9915
    private val TASK_ACTION_UPLOAD_COMPLETE = 0x9916
    private val TASK_ACTION_UPLOAD_SLEEP = 0x9917

    /**
     * These four fields are filled from the server task in uploadStart(response). uploadId appears
     * only in the abort log line.
     */
    private var serialize: String = "" // 序列化ID
    private var bucket: String = "" // 存储桶名称
    private var path: String = "" // 文件路径
    private var uploadId = "" // 多分片上传ID
    /**
     * Kept in response order. uploadPart addresses entries by list index, while the other methods
     * look parts up by partNumber.
     */
    private val shardingUrls = mutableListOf<ShardingUrl>() // 分片URL列表
    /**
     * Set to shardingUrls.size by uploadStart(response) and zeroed by cancelUpload. Both
     * completion checks compare counts against it.
     */
    internal var totalParts = 0
    /**
     * Keyed by server part number and written only under completedPartsMutex. startMoreUploads and
     * scheduleRetry skip any part present here.
     */
    internal val completedParts = ConcurrentHashMap<Int, CompletedPart>() // 已完成的分片映射
    private val MAX_CONCURRENT_UPLOADS = 20

    // R2兼容的分片大小配置
    private val MIN_PART_SIZE = 5 * 1024 * 1024 // 5MB

    /**
     * A part's counter must exceed 10 to fail the task, so a part gets its first attempt plus up
     * to 10 retries, 11 PUTs in all.
     */
    private val MAX_RETRY_COUNT = 10
    private val RETRY_DELAY_MS = 1000 * 5L // 每片失败重试等待时间

    /**
     * Incremented exactly once per successful part, inside completedPartsMutex. The startUpload
     * loop waits for it to reach totalParts.
     */
    internal val uploadedPartCount = AtomicInteger(0)
    /**
     * Only failUploadOnce increments this, and it appears only in logs.
     */
    private val failedPartCount = AtomicInteger(0) // 添加失败分片计数
    /**
     * Marks parts with a request in flight or about to start, so startMoreUploads does not launch
     * them twice. The entry is removed on success, failure or when a retry is scheduled, and
     * re-added when the retry fires.
     */
    internal val processingParts = ConcurrentHashMap<Int, Boolean>() // 正在处理的分片
    /**
     * Makes the map insert, count increment and PART_DONE message one step relative to other
     * completing parts.
     */
    internal val completedPartsMutex = Mutex()

    /**
     * Counters are created lazily by nextRetryCount and cleared on every start and cancel.
     */
    internal val partRetryCountMap = ConcurrentHashMap<Int, AtomicInteger>() // 每个分片重试次数
    /**
     * Shared by failUploadOnce and notifyTimeSyncErrorOnce, so whichever fires first is the only
     * terminal callback. uploadStart, cancelUpload and cleanup reset it.
     */
    private val terminalStateNotified = AtomicBoolean(false) // 失败/本地时间错误只回调一次
    private var lastReportedProgress = -1 // 记录最后一次上报的进度
    /**
     * Starts at -1 so the first byte report, even 0%, passes the strictly-greater gate in
     * reportByteProgress.
     */
    private var lastReportedByteProgress = -1
    /**
     * Serializes the part-count and byte-progress computations, which are launched from many
     * threads at once.
     */
    private val progressMutex = Mutex() // 进度更新互斥锁
    /**
     * Holds the last reported percent (0 to 100) for each part that has started writing.
     */
    private val partProgressMap = ConcurrentHashMap<Int, Float>()
    /**
     * Holds the file length of each part, added when its upload begins. Total bytes therefore grow
     * as more parts start.
     */
    private val partSizeMap = ConcurrentHashMap<Int, Long>()

    /**
     * OkHttp retries on connection failure before onFailure is called. Retries counted by
     * scheduleRetry come on top of these.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Registered before enqueue and removed in either callback, so cancelAllRequests can reach
     * every call still running.
     */
    private val activeRequests = ConcurrentHashMap<Int, okhttp3.Call>()

    /**
     * Runs on the main looper, so messages posted from OkHttp or IO threads are handled in order
     * on one thread.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // The stop check runs before anything else, so completions that land after a
                // cancel or failure start no new work.
                TASK_ACTION_PART_DONE -> {
                    if (!isStopTask) {
                        val partNumber = msg.arg1
                        // 使用协程确保状态更新同步
                        ioScope.launch {
                            // 所有分片都已完成时不再启动新的上传
                            if (uploadedPartCount.get() >= totalParts) {
                                // Because this returns before startMoreUploads, success after the
                                // last part comes from the polling loop in startUpload.
                                Log.i(TAG, "所有分片已完成上传，总数: ${totalParts}")
                                return@launch
                            }

                            // 启动更多上传
                            startMoreUploads()
                        }
                        updateProgress()
                    }
                }
                // cleanup must come after abortMultipartUpload. The abort calls cancelUpload,
                // which posts another CANCEL, and removeCallbacksAndMessages drops that message
                // before it can run.
                TASK_ACTION_PART_CANCEL -> {
                    listener?.canceled()
                    cancelAllRequests()
                    abortMultipartUpload()

                    cleanup()
                }
                TASK_ACTION_PART_FAILED_TOKEN_EXPIRED -> {
                    if (!isStopTask) {
                        listener?.tokenExpired()
                    }
                }
                // Restarts through startUpload and keeps the parts already in completedParts, so
                // only unfinished parts are sent.
                TASK_ACTION_TOKEN_UPDATED -> {
                    if (!isStopTask) {
                        startUpload()
                    }
                }
                TASK_ACTION_LOCAL_TIME_ERROR -> {
                    listener?.onTimeSyncError()
                }
                // Reports values in map iteration order, without the sort by part number that
                // completeMultipartUpload applies.
                TASK_ACTION_UPLOAD_COMPLETE -> {
                    listener?.uploadSuccess(completedParts.values.toList())
                }
            }
        }
    }

    /**
     * Makes no server request here. It stops everything locally through cancelUpload and logs the
     * upload ID.
     */
    private fun abortMultipartUpload() {
        cancelUpload()
        Log.i(TAG, "Multipart upload aborted. Upload ID: $uploadId")
    }

    /**
     * Every caller sets isStopTask first. The onFailure callbacks that cancelled calls trigger
     * then reach scheduleRetry and return without retrying.
     */
    private fun cancelAllRequests() {
        activeRequests.values.forEach { call ->
            try {
                if (!call.isCanceled()) {
                    call.cancel()
                }
            } catch (e: Exception) {
                Log.e(TAG, "取消请求失败", e)
            }
        }
        activeRequests.clear()
        processingParts.clear()
    }

    /**
     * Posting to mHandler moves the work to the main thread whatever thread calls this.
     */
    internal fun sendMessage(what: Int, arg1: Int = 0) {
        val msg = Message()
        msg.what = what
        msg.arg1 = arg1
        mHandler.sendMessage(msg)
    }

    /**
     * No concurrency cap is applied here. On the first call every part starts at once. For
     * example, with 12 parts, 3 done and 2 in flight, 7 new uploads start.
     */
    internal fun startMoreUploads() {
        if (isStopTask) return

        // 查找下一个需要上传的分片
        var started = 0
        // Both filters read concurrent maps without a lock. A part counts as available only if it
        // is absent from both.
        shardingUrls.asSequence()
            .filter { !processingParts.containsKey(it.partNumber) }
            .filter { !completedParts.containsKey(it.partNumber) }
            // 上传所有分片，每个分片独立失败、独立重试，不设置“成功阈值”。
            .forEach { shardingUrl ->
                processingParts[shardingUrl.partNumber] = true
                started++

                // 反馈：请求上传预签名地址
                uploadPart(shardingUrls.indexOf(shardingUrl))
            }

        // 如果没有启动新的上传，检查是否所有分片都已完成
        if (started == 0) {
            // Reached when every part is in flight or done. With totalParts 0 and no parts, the
            // size check passes at once and success is reported with an empty list.
            Log.i(TAG, "检查完成状态: 已完成=${completedParts.size}/$totalParts, 处理中=${processingParts.size}")
            
            // 确保所有分片都已完成
            if (completedParts.size == totalParts) {
                // 额外检查：已完成分片的编号数与总分片数一致
                if (completedParts.keys.toSet().size == totalParts) {
                    Log.i(TAG, "所有分片上传完成，执行完成操作")
                    completeMultipartUpload()
                }
            }
        }

        Log.i(TAG, "当前并发上传数: ${processingParts.size}")
    }

    /**
     * Sorting by key turns completions that arrived as 3, 1, 2 into parts 1, 2, 3. The ETag list
     * goes to the listener, and this class sends no completion request itself.
     */
    internal fun completeMultipartUpload() {
        Log.i(TAG, "All parts uploaded successfully. Total parts: $totalParts, Completed parts: ${completedParts.size}")
        val sortedCompletedParts = completedParts.entries
            .sortedBy { it.key }

        mainScope.launch {
            listener?.uploadSuccess(sortedCompletedParts.map { it.value })
        }
    }

    /**
     * The compare-and-set lets only the first terminal event through. Later calls return without
     * touching state.
     */
    private fun failUploadOnce(message: String, partNumber: Int? = null) {
        if (!terminalStateNotified.compareAndSet(false, true)) {
            return
        }
        // Set before cancelAllRequests so the failures caused by cancelling do not schedule
        // retries.
        isStopTask = true
        if (partNumber != null) {
            processingParts.remove(partNumber)
            partRetryCountMap.remove(partNumber)
        }
        failedPartCount.incrementAndGet()
        processingParts.clear()
        cancelAllRequests()
        Log.e(TAG, message)
        mainScope.launch {
            listener?.uploadFailed(-1, message, uploadedPartCount.get(), totalParts)
        }
    }

    /**
     * Builds <base>/zip/<video file name>/part/<video file name>.partNNN. The part number is
     * padded to three digits, so part 7 of clip.mp4 becomes clip.mp4.part007. Part 1234 keeps all
     * four digits.
     */
    private fun getPartFile(partNumber: Int): File {
        val fullName = File(videoEntity.videoPath).name
        val baseDir = appContext.getExternalFilesDir(null)?.absolutePath
        // Falls back to internal filesDir when the external files dir is null, empty or the
        // literal "/null".
        val dir = if (TextUtils.isEmpty(baseDir) || TextUtils.equals("/null", baseDir)) {
            File(appContext.filesDir.absolutePath + "/zip/" + fullName + "/part")
        } else {
            File("$baseDir/zip/$fullName/part")
        }
        val partName = String.format("%03d", partNumber)
        return File(dir, "$fullName.part$partName")
    }

    private fun nextRetryCount(partNumber: Int): Int {
        val newCounter = AtomicInteger(0)
        // putIfAbsent returns the existing counter, or null when newCounter was stored. Concurrent
        // callers for one part therefore share a single counter, and the first failure returns 1.
        val retryCounter = partRetryCountMap.putIfAbsent(partNumber, newCounter) ?: newCounter
        return retryCounter.incrementAndGet()
    }

    /**
     * Uses the same one-shot flag as failUploadOnce, so a failure and a time error cannot both be
     * reported.
     */
    private fun notifyTimeSyncErrorOnce(partNumber: Int? = null) {
        if (!terminalStateNotified.compareAndSet(false, true)) {
            return
        }
        isStopTask = true
        if (partNumber != null) {
            processingParts.remove(partNumber)
            partRetryCountMap.remove(partNumber)
        }
        processingParts.clear()
        cancelAllRequests()
        Log.i(TAG, "本地时间与服务器时间不一致，终止上传")
        mainScope.launch {
            listener?.onTimeSyncError()
        }
    }

    /**
     * Runs once per 4 KiB chunk written by any part, each time launching a coroutine that waits on
     * progressMutex. Example: parts of 10 MB (done) and 5 MB (at 40%) give 12 of 15 MB, which
     * reports 80%.
     */
    private fun reportByteProgress() {
        ioScope.launch {
            progressMutex.withLock {
                // Only parts whose upload has begun are counted. An empty sum means no part has
                // started, so nothing is reported.
                val totalBytes = partSizeMap.values.sum()
                if (totalBytes <= 0L) {
                    return@withLock
                }

                val completed = completedParts.keys.toHashSet()
                var uploadedBytes = 0L
                partSizeMap.forEach { (partNumber, partSize) ->
                    if (partSize <= 0L) {
                        return@forEach
                    }
                    val partPercent = if (partNumber in completed) {
                        100f
                    } else {
                        partProgressMap[partNumber] ?: 0f
                    }
                    uploadedBytes += (partSize * (partPercent.coerceIn(0f, 100f) / 100f)).toLong()
                }

                // Capped at 99 so byte progress never claims 100%. Completion is signalled only
                // through uploadSuccess.
                val byteProgress = ((uploadedBytes.toDouble() / totalBytes.toDouble()) * 100)
                    .toInt()
                    .coerceIn(0, 99)

                // Only increases pass. When a new part joins totalBytes and the computed percent
                // drops, nothing is reported.
                if (byteProgress > lastReportedByteProgress) {
                    lastReportedByteProgress = byteProgress
                    mainScope.launch {
                        listener?.uploadingByBytes(byteProgress, uploadedBytes, totalBytes)
                    }
                }
            }
        }
    }

    /**
     * Each failure bumps the part's counter first. The 11th failure of the same part ends the
     * whole upload instead of waiting.
     */
    private fun scheduleRetry(partNumber: Int, reason: String) {
        if (isStopTask) return
        val retryCount = nextRetryCount(partNumber)
        if (retryCount > MAX_RETRY_COUNT) {
            failUploadOnce("分片 #$partNumber 重试超过 $MAX_RETRY_COUNT 次，终止上传: $reason", partNumber)
            return
        }
        ioScope.launch {
            Log.i(TAG, "分片 #$partNumber 上传失败，等待5秒后重试($retryCount/${MAX_RETRY_COUNT}): $reason")
            delay(RETRY_DELAY_MS)
            // Checked again after the 5-second wait, because a cancel, a terminal failure or
            // another attempt may have finished meanwhile.
            if (isStopTask || completedParts.containsKey(partNumber)) {
                return@launch
            }
            // Marked as processing before uploadPart so a concurrent startMoreUploads skips it.
            processingParts[partNumber] = true
            val partIndex = shardingUrls.indexOfFirst { it.partNumber == partNumber }
            if (partIndex >= 0) {
                uploadPart(partIndex)
            } else {
                processingParts.remove(partNumber)
                failUploadOnce("未找到分片 #$partNumber 对应的上传地址", partNumber)
            }
        }
    }

    /**
     * Reports the start, launches every available part, then polls every 100 ms until
     * uploadedPartCount reaches totalParts or the task stops.
     */
    private fun startUpload() {
        ioScope.launch {
            try {
                // 反馈：上传中
                mainScope.launch {  listener?.uploadStart()}
                
                // 启动初始的上传批次
                startMoreUploads()
                
                // 等待所有分片上传完成
                while (uploadedPartCount.get() < totalParts && !isStopTask) {
                    // When cancelUpload cancels ioScope, this delay throws CancellationException,
                    // which the catch below also receives.
                    delay(100)
                }

                if (!isStopTask) {
                    completeMultipartUpload()
                }
            } catch (e: Exception) {
                // On cancellation, the uploadFailed launch below goes to the already-cancelled
                // mainScope and does not run. Other exceptions thrown in this coroutine do reach
                // the listener.
                Log.e(TAG, "上传失败", e)
                // 反馈：上传失败
                mainScope.launch {
                    listener?.uploadFailed(-1, e.message ?: e.toString(), uploadedPartCount.get(), totalParts)
                }
            }
        }
    }

    /**
     * Clamping keeps a stray value outside 0 to 100 from skewing the byte total.
     */
    private fun updatePartProgress(partNumber: Int, percent: Float) {
        partProgressMap[partNumber] = percent.coerceIn(0f, 100f)
        reportByteProgress()
    }

    /**
     * Counts finished parts, not bytes. For example, 3 of 8 parts logs 37.50% and calls
     * uploading(3, 8).
     */
    internal fun updateProgress() {
        ioScope.launch {
            progressMutex.withLock {
                val completed = completedParts.size
                lastReportedProgress = completed

                val progress = if (totalParts > 0) {
                    (completed.toFloat() / totalParts.toFloat()) * 100
                } else {
                    0f
                }

                Log.i(TAG, "上传总进度: $completed/$totalParts 分片完成 (${String.format("%.2f", progress)}%)")
                
                val processingList = processingParts.keys().toList()
                if (processingList.isNotEmpty()) {
                    Log.i(TAG, "当前正在上传的分片: $processingList")
                }

                // 添加额外的日志，帮助调试
                val completedCount = Math.min(completed, totalParts)
                Log.i(TAG, "已完成分片: $completedCount/$totalParts, 失败分片: ${failedPartCount.get()}, 处理中: ${processingParts.size}")

                mainScope.launch {
                    listener?.uploading(completedCount, totalParts)
                }

                // 当所有分片完成时，添加特殊日志
                if (completedCount == totalParts) {
                    // When all parts are done, uploading(total, total) reaches the listener twice:
                    // once from the call above and once here.
                    Log.i(TAG, "updateProgress: 完成,执行后续")
                    mainScope.launch {
                        listener?.uploading(totalParts, totalParts)
                    }
                }
            }
        }
    }

    /**
     * Takes a list index, not a part number. A missing file, an empty URL or a part number of 0 or
     * less ends the whole upload instead of retrying.
     */
    private fun uploadPart(partIndex: Int) {
        if (partIndex >= shardingUrls.size) {
            Log.e(TAG, "Invalid part index: $partIndex, total parts: ${shardingUrls.size}")
            return
        }

        val urlInfo = shardingUrls[partIndex]
        val partNumber = urlInfo.partNumber

        // 检查是否已经上传完成过
        if (completedParts.containsKey(partNumber)) {
            Log.i(TAG, "分片 #$partNumber 已经上传完成，跳过重复上传")
            processingParts.remove(partNumber)
            return
        }

        // The file is resolved from partNumber, so the server's numbering must match the on-disk
        // suffixes.
        val partFile = getPartFile(partNumber)
        if (!partFile.exists()) {
            Log.e(TAG, "Part file not found: ${partFile.absolutePath}")
            failUploadOnce("Part file not found: ${partFile.absolutePath}", partNumber)
            return
        }

        val url = urlInfo.url
        if (url.isEmpty() || !partFile.exists() || partNumber <= 0) {
            Log.e(TAG, "Invalid parameters: url=${urlInfo.url}, partFile=${partFile.absolutePath}, partNumber=$partNumber")
            failUploadOnce("Invalid parameters for part upload", partNumber)
            return
        }
        if (!partFile.exists() || partNumber <= 0) {
            Log.e(TAG, "Invalid parameters for uploadPartToPresignedUrl: url=$url, file=${partFile.absolutePath}, partNumber=$partNumber")
            failUploadOnce("Invalid parameters for uploadPartToPresignedUrl", partNumber)
            return
        }
        
        // 使用文件长度作为分片大小，这是最准确的
        val partSize = partFile.length()
        // Recorded before the PUT so byte progress includes this part from its first chunk.
        partSizeMap[partNumber] = partSize
        Log.i(TAG, "开始并发上传分片 #$partNumber: 文件大小=${partSize}字节 (${String.format("%.2f", partSize / 1024.0 / 1024.0)}MB)")

        // 上传分片 - 使用预签名URL
        uploadPartToPresignedUrl(url, partFile, partNumber)
    }

    /**
     * Streams a part file as the PUT body and reports cumulative bytes after each chunk.
     * contentLength comes from the file, so the request carries a fixed Content-Length.
     */
    class ProgressRequestBody(
        private val file: File,
        private val contentType: MediaType?,
        private val progressListener: ProgressListener
    ) : RequestBody() {
        
        interface ProgressListener {
            fun onProgress(bytesWritten: Long, totalBytes: Long)
        }
        
        override fun contentType(): MediaType? {
            return contentType
        }
        
        override fun contentLength(): Long {
            return file.length()
        }
        
        companion object {
            private const val DEFAULT_BUFFER_SIZE = 4096
        }
        
        /**
         * A 10 MiB part yields 2560 reads of 4096 bytes and as many progress callbacks. If OkHttp
         * writes the body again, counting restarts from zero.
         */
        override fun writeTo(sink: BufferedSink) {
            val totalBytes = file.length()
            var bytesWritten = 0L
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            
            file.inputStream().use { inputStream ->
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    sink.write(buffer, 0, bytesRead)
                    bytesWritten += bytesRead
                    progressListener.onProgress(bytesWritten, totalBytes)
                }
            }
        }
    }

    /**
     * Sends one part as an application/octet-stream PUT and reports its completion or failure back
     * into the shared state.
     */
    private fun uploadPartToPresignedUrl(url: String, partFile: File, partNumber: Int) {
        // 创建带有进度监听的请求体
        val mediaBody = ProgressRequestBody(partFile, "application/octet-stream".toMediaType(), object : ProgressRequestBody.ProgressListener {
            // Example: 1,048,576 of 5,242,880 bytes written gives 20% for this part.
            override fun onProgress(bytesWritten: Long, totalBytes: Long) {
                // 直接更新当前分片进度为字节比例，避免与最终完成态比较产生回退
                val inPartProgress = if (totalBytes > 0) {
                    (bytesWritten.toFloat() / totalBytes.toFloat()) * 100f
                } else {
                    0f
                }
                updatePartProgress(partNumber, inPartProgress)
            }
        })
        
        // 准备请求
        val request = Request.Builder()
            .url(url)
            .put(mediaBody)
            .build()

        // 发送请求
        val call = okHttpClient.newCall(request)
        activeRequests[partNumber] = call
        
        // The Firebase Performance wrapper enqueues the call asynchronously and records its
        // network metrics. Both callbacks run on OkHttp threads.
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                activeRequests.remove(partNumber)
                // A TLS handshake failure is treated as a clock mismatch. It stops the whole
                // upload and is not retried.
                if (e is javax.net.ssl.SSLHandshakeException) {
                    Log.i(TAG, "onFailure: 时间不对异常:")
                    notifyTimeSyncErrorOnce(partNumber)
                    return
                }
                Log.e(TAG, "video Failed to upload part $partNumber: ${e.message},${e}")
                processingParts.remove(partNumber)
                scheduleRetry(partNumber, e.message ?: e.toString())
            }

            // Both callbacks remove the call from activeRequests first, so cancelAllRequests never
            // sees a finished call.
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                activeRequests.remove(partNumber)
                if(isStopTask) return
                response.use {
                    if (!response.isSuccessful) {
                        Log.e(TAG, "Failed to upload part $partNumber: ${response.code}")
                        processingParts.remove(partNumber)
                        scheduleRetry(partNumber, "HTTP ${response.code}")
                        return
                    }

                    // Surrounding quotes are trimmed, so "abc" becomes abc. A missing ETag is
                    // terminal, because a part without one cannot be listed in uploadSuccess.
                    val etag = response.header("ETag")?.trim('"') ?: ""
                    if (etag.isEmpty()) {
                        Log.e(TAG, "No ETag in response for part $partNumber")
                        processingParts.remove(partNumber)
                        failUploadOnce("No ETag in response for part $partNumber", partNumber)
                        return
                    }

                    // Setting 100% here counts the part fully in byte progress before
                    // completedParts is updated.
                    val partSize = partSizeMap[partNumber] ?: 0L
                    updatePartProgress(partNumber, 100f)

                    Log.i(TAG, "分片 #$partNumber 上传完成: etag = $etag, 大小 = $partSize 字节")
                    // The count printed here is a forecast (current count + 1), logged before the
                    // increment happens.
                    Log.i(TAG, "当前完成进度: ${uploadedPartCount.get() + 1}/$totalParts 分片")

                    // 添加到已完成分片列表
                    ioScope.launch {
                        // The whole completion runs under the mutex, so uploadedPartCount and
                        // completedParts move together.
                        completedPartsMutex.withLock {
                            // The map key is the server part number, and startMoreUploads and
                            // scheduleRetry filter on it; the stored CompletedPart carries the same number.
                            completedParts[partNumber] = CompletedPart(
                                partNumber = partNumber,
                                etag = etag
                            )

                            val newCompletedCount = uploadedPartCount.incrementAndGet()
                            processingParts.remove(partNumber)

                            Log.i(TAG, "分片 #$partNumber 完成处理: 完成数 $newCompletedCount/$totalParts")

                            sendMessage(TASK_ACTION_PART_DONE, partNumber)
                        }
                    }
                }
            }
        })
    }


    /**
     * Synchronized with both uploadStart overloads. After it runs, this instance's scopes stay
     * cancelled, so a later startUpload on the same instance runs nothing.
     */
    @Synchronized
    fun cancelUpload() {
        isStopTask = true
        mainScope.cancel()
        ioScope.cancel()
        cancelAllRequests()
        // Reset after the requests are cancelled, so late callbacks see isStopTask and never find
        // half-cleared state.
        runCatching {
            totalParts = 0
            processingParts.clear()
            activeRequests.clear()
            completedParts.clear()
            partRetryCountMap.clear()
            terminalStateNotified.set(false)
        }
        // The CANCEL message later calls listener.canceled and cleanup on the main thread.
        sendMessage(TASK_ACTION_PART_CANCEL)
    }

    /**
     * Drops queued handler messages and the listener. Callbacks already launched on mainScope read
     * listener when they run and find null.
     */
    fun cleanup() {
        runCatching {
            mHandler.removeCallbacksAndMessages(null)
        }
        runCatching {
            listener = null
        }
        partRetryCountMap.clear()
        terminalStateNotified.set(false)
        lastReportedByteProgress = -1
    }

    /**
     * Loads the server task and resets every counter, map and flag before startUpload, because
     * callbacks compare against these values.
     */
    @Synchronized
    fun uploadStart(uploadResponse: CreateUploadTaskResponseData) {
        isStopTask = false
        this.serialize = uploadResponse.serialize
        this.bucket = uploadResponse.bucket
        this.path = uploadResponse.path
        this.uploadId = uploadResponse.uploadId

        // 将分片URL列表保存到内存中
        this.shardingUrls.clear()
        // Part numbers are copied as given. The file lookup and the sort by part number both rely
        // on them.
        uploadResponse.shardingUrl.forEach { urlInfo ->
            this.shardingUrls.add(ShardingUrl(urlInfo.partNumber, urlInfo.url))
        }
        totalParts = shardingUrls.size
        // 预签名地址带有签名，日志只记录分片号
        Log.i(TAG, "uploadStart: 上传前的parts:${totalParts},response:${uploadResponse.shardingUrl.map { it.partNumber }}")


        uploadedPartCount.set(0)
        failedPartCount.set(0)
        processingParts.clear()
        completedParts.clear()
        partRetryCountMap.clear()
        terminalStateNotified.set(false)
        lastReportedProgress = -1
        lastReportedByteProgress = -1
        partProgressMap.clear()
        partSizeMap.clear()
        
        Log.i(TAG, "开始上传任务: 总分片数=$totalParts, 上传ID=$uploadId")
        startUpload()
    }

    /**
     * Resets progress state but keeps shardingUrls and totalParts from the last
     * uploadStart(response). If there was none, totalParts is 0 and success is reported at once
     * with no parts.
     */
    @Synchronized
    fun uploadStart() {
        isStopTask = false
        // The task ID goes into serialize, and the server fields keep their earlier values.
        serialize = videoEntity.taskId

        // 重置计数器
        uploadedPartCount.set(0)
        failedPartCount.set(0)
        processingParts.clear()
        completedParts.clear()
        partRetryCountMap.clear()
        terminalStateNotified.set(false)
        lastReportedProgress = -1
        lastReportedByteProgress = -1
        partProgressMap.clear()
        partSizeMap.clear()

        startUpload()
    }

    /**
     * Every callback is delivered on the main thread through mainScope or mHandler.
     * uploadingByBytes has an empty default body, so implementers may leave it out.
     */
    @Keep
    interface UploadListener {
        /**
         * 上传开始时调用
         */
        fun uploadStart()
        
        /**
         * 上传进度更新
         * @param completedParts 已完成的分片数量
         * @param totalParts 总分片数量
         */
        fun uploading(completedParts: Int, totalParts: Int)

        /**
         * 按字节回调上传进度（所有分片累计）
         */
        fun uploadingByBytes(progressPercent: Int, uploadedBytes: Long, totalBytes: Long) {}
        /**
         * 上传成功
         */
        fun uploadSuccess(parts: List<CompletedPart> = emptyList())
        
        /**
         * 上传失败
         * @param errorCode 错误码
         * @param errorMessage 错误信息
         * @param completedParts 已完成的分片数量
         * @param totalParts 总分片数量
         */
        fun uploadFailed(errorCode: Int, errorMessage: String, completedParts: Int, totalParts: Int)
        
        /**
         * 上传已取消
         */
        fun canceled()
        
        /**
         * 临时令牌过期
         */
        fun tokenExpired()
        /**
         * Raised when a part's PUT fails with an SSLHandshakeException, after which the upload
         * stops.
         */
        fun onTimeSyncError()
    }

    /**
     * Pairs a server part number with its unquoted ETag. uploadSuccess receives these sorted by
     * part number.
     */
    @Keep
    data class CompletedPart(
        val partNumber: Int,
        val etag: String
    )

    // ShardingUrl 类用于保存分片URL信息
    @Keep
    data class ShardingUrl(
        val partNumber: Int,
        val url: String
    )

    // UploadResponse 类用于解析服务器返回的响应
    @Keep
    data class UploadResponse(
        val serialize: String,
        val bucket: String,
        val path: String,
        val uploadId: String,
        val shardingUrl: List<ShardingUrlResponse>
    )

    // ShardingUrlResponse 类匹配服务器返回的分片URL结构
    @Keep
    data class ShardingUrlResponse(
        val partNumber: Int,
        val url: String
    )
}
