/*
 * Uploads a file that has already been cut into numbered part files on local storage: each part is
 * sent by HTTP PUT to its own presigned URL, and progress and outcome go to an UploadListener.
 * uploadStart loads the upload id and part URLs from a server response, resets every counter and
 * calls startMoreUploads, which marks pending parts in processingParts and passes them through
 * uploadPart to uploadPartToPresignedUrl. OkHttp callbacks store each part's ETag in
 * completedParts under completedPartsMutex and post TASK_ACTION_PART_DONE to a main-looper
 * Handler, which counts the part, reports progress and then either starts more parts or finishes.
 * Failed parts go through scheduleRetry, which waits before trying again. The success, failure and
 * time-sync paths each claim terminalStateNotified with compareAndSet before reporting, so they
 * exclude one another until the next reset.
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
import com.belnovik.libcore.bean.UploadParams4Url
import com.belnovik.libcore.network.bean.CreateUploadTaskResponseData
import com.belnovik.libcore.room.old.entity.LocalPhotoParamsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.SSLHandshakeException
import kotlin.math.min

/**
 * mData only receives the serialize value in uploadStart; uploadParams4Url only supplies the local
 * file name that part paths are built from.
 */
class AWSImageUploadHelperR2 @JvmOverloads constructor(
    private val mData: LocalPhotoParamsEntity,
    private val uploadParams4Url: UploadParams4Url?,
    @SuppressLint("SupportAnnotationUsage") var listener: UploadListener?
) {
    /**
     * Written and read from the main Handler, OkHttp callback threads and IO coroutines, so it is
     * volatile; every scheduling path checks it before starting new work.
     */
    @Volatile
    private var isStopTask = false
    /**
     * Both scopes are cancelled by cancelUpload and abortMultipartUpload, and a cancelled scope
     * runs no new coroutines. After that point every listener callback routed through mainScope
     * stops; only the Handler path still reaches the listener.
     */
    val ioScope = CoroutineScope(Dispatchers.IO)
    val mainScope = CoroutineScope(Dispatchers.Main)

    private val TAG = AWSImageUploadHelperR2::class.java.simpleName

    // 任务消息常量
    internal val TASK_ACTION_PART_DONE = 0x9910
    private val TASK_ACTION_PART_CANCEL = 0x9912
    private val TASK_ACTION_PART_FAILED_TOKEN_EXPIRED = 0x9913
    private val TASK_ACTION_TOKEN_UPDATED = 0x9914
    private val TASK_ACTION_LOCAL_TIME_ERROR = 0x9915
    private val TASK_ACTION_UPLOAD_COMPLETE = 0x9916
    private val TASK_ACTION_UPLOAD_SLEEP = 0x9917
    /**
     * Copied from the CreateUploadTaskResponseData in uploadStart; serialize is also written back
     * to mData, the other three are only logged.
     */
    private var serialize: String = ""
    private var bucket: String = ""
    private var path: String = ""
    private var uploadId: String = ""
    /**
     * Equals the number of presigned URLs in the last response, and is the target that completion
     * and progress are measured against.
     */
    internal var totalParts: Int = 0
    /**
     * Holds one presigned URL per part, in response order. Lookups go by partNumber or by list
     * index; the two differ when part numbers do not start at 1.
     */
    private val shardingUrls = mutableListOf<ShardingUrl>()
    /**
     * Gains one entry per part with its real ETag in onResponse, under completedPartsMutex, before
     * TASK_ACTION_PART_DONE is posted. Because of that order, the Handler normally finds the part
     * already present.
     */
    internal val completedParts = CopyOnWriteArrayList<CompletedPart>()

    // 并发控制
    private val MAX_CONCURRENT_UPLOADS = 20
    private val MIN_PART_SIZE = 5 * 1024 * 1024
    private val MAX_RETRY_COUNT = 10
    private val RETRY_DELAY_MS = 5000L
    /**
     * Counts parts the Handler has accepted. Comparing it with completedParts.size tells a first
     * PART_DONE notice from a repeated one.
     */
    private val uploadedPartCount = AtomicInteger(0)
    private val failedPartCount = AtomicInteger(0)
    /**
     * Acts as a concurrent set of part numbers that are queued, uploading or waiting for a retry.
     * startMoreUploads skips any part found here, so a part must be removed on every exit path or
     * it is never started again.
     */
    private val processingParts = ConcurrentHashMap<Int, Boolean>()
    /**
     * Serialises the duplicate check and the add on completedParts. Without it, two responses for
     * the same part could both pass the check and be added.
     */
    internal val completedPartsMutex = Mutex()
    /**
     * Keeps one counter per part number, shared by network failures and HTTP error codes.
     */
    internal val partRetryCountMap = ConcurrentHashMap<Int, AtomicInteger>()
    /**
     * Set by compareAndSet on every terminal path, so only the first caller reports. Only
     * uploadStart and cleanup set it back to false.
     */
    private val terminalStateNotified = AtomicBoolean(false)

    // 进度回调节流
    private var lastReportedProgress = -1
    /**
     * Only rises, so the byte-progress callback never reports a lower percent than before, even if
     * a part's body is written again from zero.
     */
    private var lastReportedByteProgress = -1
    /**
     * Shared by updateProgress and reportByteProgress, so their reads and the lastReported values
     * are updated one at a time.
     */
    private val progressMutex = Mutex()

    // 分片进度监控
    private val partProgressMap = ConcurrentHashMap<Int, Float>()
    /**
     * partProgressMap keeps the latest 0–100 percent written for each part, and partSizeMap keeps
     * each part file's length in bytes. Sizes are recorded only once a part starts uploading.
     */
    private val partSizeMap = ConcurrentHashMap<Int, Long>()

    // OkHttpClient 实例
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    // 活动的请求管理
    private val activeRequests = ConcurrentHashMap<Int, Call>()

    @Keep
    data class ShardingUrlResponse(
        val partNumber: Int,
        val url: String
    )

    /**
     * Mirrors the create-upload reply. uploadStart reads the same fields from
     * CreateUploadTaskResponseData instead.
     */
    @Keep
    data class UploadResponse(
        val serialize: String,
        val bucket: String,
        val path: String,
        val uploadId: String,
        val shardingUrl: List<ShardingUrlResponse>
    )

    /**
     * The in-memory form of one part's presigned PUT target.
     */
    @Keep
    data class ShardingUrl(
        val partNumber: Int,
        val url: String
    )

    /**
     * The etag is the server's ETag header with its surrounding quotes removed.
     */
    @Keep
    data class CompletedPart(
        val partNumber: Int,
        val etag: String
    )

    /**
     * Callbacks routed through mainScope.launch or the Handler run on the main thread; none is
     * called on OkHttp threads directly.
     */
    @Keep
    interface UploadListener {
        fun uploadStart()
        fun uploading(current: Int, total: Int)

        // 以字节为单位的上传进度回调（可与 current/total 同时回调）
        fun uploadingByBytes(percent: Int, uploadedBytes: Long, totalBytes: Long) {}
        // pieceIndex is -1 on every failure reported here. current and total are the accepted-part
        // count and totalParts.
        fun uploadFailed(pieceIndex: Int, errMsg: String, current: Int, total: Int)
        // Receives the list sorted by part number from completeMultipartUpload, or the live
        // completedParts list from updateProgress, whichever path claims terminalStateNotified
        // first.
        fun uploadSuccess(completedParts: List<CompletedPart> = emptyList())
        fun tokenExpired()
        fun onTimeSyncError()
        fun canceled()
    }

    // 带进度回调的RequestBody
    class ProgressRequestBody(
        private val file: File,
        private val mediaType: MediaType?,
        private val progressListener: ProgressListener
    ) : RequestBody() {

        /**
         * Called on the OkHttp thread that writes the body, once per chunk.
         */
        interface ProgressListener {
            fun onProgress(bytesWritten: Long, contentLength: Long)
        }

        override fun contentType(): MediaType? = mediaType
        /**
         * Reports the file length, so OkHttp sends a fixed Content-Length rather than chunked
         * encoding.
         */
        override fun contentLength(): Long = file.length()

        /**
         * Streams the file in 4096-byte chunks instead of loading it whole. Each call opens the
         * file again, so a second write by OkHttp counts from zero.
         */
        override fun writeTo(sink: BufferedSink) {
            val contentLength = file.length()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var totalBytesRead = 0L

            file.inputStream().use { fis ->
                var bytesRead: Int

                // read returns -1 at end of file; any other value, zero included, is written and
                // counted.
                while (fis.read(buffer).also { bytesRead = it } != -1) {
                    sink.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    // Passes cumulative bytes: for a 10000-byte part the calls carry 4096, 8192
                    // and 10000.
                    progressListener.onProgress(totalBytesRead, contentLength)
                }
            }
        }

        companion object {
            private const val DEFAULT_BUFFER_SIZE = 4096
        }
    }

    /**
     * Bound to the main looper, so every message below is handled on the main thread, one at a
     * time.
     */
    private val mHandler: Handler = this.MsgHandle1(Looper.getMainLooper())

    /**
     * Receives part completion and cancellation from background threads, posted through
     * sendMessage.
     */
    private inner class MsgHandle1(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TASK_ACTION_PART_DONE -> {
                    // Once stopped, late completions are dropped and no more parts are started.
                    if (isStopTask) return
                    val partNumber = msg.arg1

                    // 完成计数已不少于完成列表长度时，视为重复通知
                    val isAlreadyCompleted = uploadedPartCount.get() >= completedParts.size

                    // Example: with 3 parts and part 2 just finished, completedParts has 2 entries
                    // and uploadedPartCount is 1. Since 1 < 2, the notice is new and the count
                    // becomes 2. A second notice for part 2 sees 2 >= 2 and skips this block.
                    if (!isAlreadyCompleted) {
                        // 第一次收到完成通知：加入列表，增加完成计数
                        if (completedParts.none { it.partNumber == partNumber }) completedParts.add(CompletedPart(partNumber, "etag_$partNumber"))
                        // The add above only matters if the part reached here without onResponse;
                        // normally it is already in the list with its real etag.
                        val completed = uploadedPartCount.incrementAndGet()

                        // 从处理中移除，防止 startMoreUploads 重复调度
                        processingParts.remove(partNumber)

                        // Calls updateProgress here and again after the if, so a new part causes
                        // two uploading callbacks with the same values.
                        updateProgress()

                        // Needs both the count and an empty processingParts; otherwise
                        // startMoreUploads runs, which also finishes the upload if nothing is left
                        // to start.
                        if (completed >= totalParts && processingParts.isEmpty()) {
                            completeMultipartUpload()
                        } else {
                            startMoreUploads()
                        }
                    }

                    // 重复的完成通知不修改状态，仅刷新进度
                    updateProgress()

                }

                // Runs only after cancelUpload has already cancelled both scopes, so canceled is
                // called directly rather than through mainScope.
                TASK_ACTION_PART_CANCEL -> {
                    listener?.canceled()
                    cancelAllRequests()
                    abortMultipartUpload()
                    cleanup()
                }

                TASK_ACTION_PART_FAILED_TOKEN_EXPIRED -> {
                    if (!isStopTask) listener?.tokenExpired()
                }

                // Calls startUpload, which starts only parts not already processing or completed;
                // progress kept so far stays as it is.
                TASK_ACTION_TOKEN_UPDATED -> {
                    if (!isStopTask) startUpload()
                }

                TASK_ACTION_LOCAL_TIME_ERROR -> {
                    listener?.onTimeSyncError()
                }

                TASK_ACTION_UPLOAD_COMPLETE -> {
                   listener?.uploadSuccess()
                }


            }
        }
    }

    // 发送消息给Handler
    internal fun sendMessage(action: Int, partNumber: Int = 0) {
        // arg1 carries the part number; 0 is used when no part applies.
        val msg = Message()
        msg.what = action
        msg.arg1 = partNumber
        mHandler.sendMessage(msg)
    }

    /**
     * 取消所有正在进行的请求
     */
    private fun cancelAllRequests() {
        // Cancelling makes each pending call end in onFailure with an IOException, and that path
        // checks isStopTask before retrying.
        activeRequests.values.forEach { call ->
            call.cancel()
        }
        activeRequests.clear()
    }

    /**
     * listener.uploadStart is called before any part request is queued.
     */
    private fun startUpload() {
        listener?.uploadStart()
        startMoreUploads()
    }

    /**
     * Builds <base>/zip/<name>/part/<name>.partNNN from the local save path's file name. For name
     * video.mp4 and part 7 this gives video.mp4.part007; part 1234 gives part1234.
     */
    private fun getPartFile(partNumber: Int): File {
        val fileName =
            File(uploadParams4Url?.photoVideo?.localSavePath ?: "").name

        val baseDir: String? =
            appContext.getExternalFilesDir(null)?.absolutePath
        // Falls back to internal filesDir when external storage is unavailable or its path string
        // is "/null".
        val file = if (!TextUtils.isEmpty(baseDir) && !TextUtils.equals("/null", baseDir)) {
            File("$baseDir/zip/" + fileName + "/part")
        } else {
            File("${appContext.filesDir.absolutePath}/zip/" + fileName + "/part")
        }

        return File(file, "${fileName}.part${String.format("%03d", partNumber)}")
    }

    // 记录分片重试次数并返回本次的次数
    private fun nextRetryCount(partNumber: Int): Int {
        // A fresh counter is created on each call, but putIfAbsent keeps only the first one. The
        // first failure of a part returns 1, the eleventh returns 11.
        val counter = AtomicInteger(0)
        return (partRetryCountMap.putIfAbsent(partNumber, counter) ?: counter).incrementAndGet()
    }

    // 终止上传并只回调一次失败
    private fun failUploadOnce(message: String, partNumber: Int? = null) {
        // Returns at once if success, failure or a time-sync error has already been claimed.
        if (!terminalStateNotified.compareAndSet(false, true)) return
        isStopTask = true
        partNumber?.let {
            processingParts.remove(it)
            partRetryCountMap.remove(it)
        }
        // failedPartCount appears only in logs and the success summary; it does not affect any
        // decision.
        failedPartCount.incrementAndGet()
        processingParts.clear()
        cancelAllRequests()
        Log.e(TAG, message)
        // Reports on the main thread with the number of parts accepted so far.
        mainScope.launch {
            listener?.uploadFailed(-1, message, uploadedPartCount.get(), totalParts)
        }
    }

    // 终止上传并只回调一次时间同步错误
    private fun notifyTimeSyncErrorOnce(partNumber: Int? = null) {
        // A TLS handshake failure is treated as a clock mismatch. It ends the whole upload with no
        // retry and calls onTimeSyncError.
        if (!terminalStateNotified.compareAndSet(false, true)) return
        isStopTask = true
        partNumber?.let {
            processingParts.remove(it)
            partRetryCountMap.remove(it)
        }
        processingParts.clear()
        cancelAllRequests()
        Log.i(TAG, "本地时间与服务器时间不一致，终止上传")
        mainScope.launch {
            listener?.onTimeSyncError()
        }
    }

    /**
     * 统一重试入口：请求异常与状态码失败都在这里重试。
     */
    private fun scheduleRetry(partNumber: Int, reason: String) {
        // Parts that fail after a stop or a cancel are dropped silently, with no retry.
        if (isStopTask) return
        val retryCount = nextRetryCount(partNumber)
        // With MAX_RETRY_COUNT 10, ten retries are scheduled and the eleventh failure of the same
        // part ends the upload.
        if (retryCount > MAX_RETRY_COUNT) {
            failUploadOnce(
                "分片 #$partNumber 重试超过 $MAX_RETRY_COUNT 次，终止上传: $reason",
                partNumber
            )
            return
        }

        // Runs on the IO scope, so cancelling that scope during the 5-second wait also drops the
        // retry.
        ioScope.launch {
            Log.i(TAG, "分片 #$partNumber 上传失败，等待5秒后重试($retryCount/$MAX_RETRY_COUNT): $reason")
            delay(RETRY_DELAY_MS)
            // The part may have been completed by a duplicate path during the wait.
            if (isStopTask || completedParts.any { it.partNumber == partNumber }) return@launch
            // Marked again here because the failure path removed the mark before scheduling; this
            // keeps startMoreUploads from launching the same part at the same time.
            processingParts[partNumber] = true
            // Looked up by part number because the list index and part number can differ.
            val index = shardingUrls.indexOfFirst { it.partNumber == partNumber }
            if (index >= 0) {
                uploadPart(index)
            } else {
                processingParts.remove(partNumber)
                failUploadOnce("未找到分片 #$partNumber 对应的上传地址", partNumber)
            }
        }
    }


    /**
     * Starts every part that is neither processing nor completed in a single pass; the loop sets
     * no upper bound on how many requests are queued at once.
     */
    private fun startMoreUploads() {
        if (isStopTask) return

        // Stays 0 only when nothing is pending. That is the case used to check for completion.
        var startedCount = 0

        // 查找既没有在处理中，也没有在完成列表中的分片，然后启动它们
        shardingUrls.asSequence().filter { shard ->
            !processingParts.containsKey(shard.partNumber) &&
                    !completedParts.any { it.partNumber == shard.partNumber }
        }.forEach { shard ->
            processingParts[shard.partNumber] = true
            startedCount++

            val index = shardingUrls.indexOf(shard)
            // Finds the index by equality, so two identical entries would resolve to the first
            // one.
            uploadPart(index)
        }

        // Reached from the Handler when more parts finished but others were still in
        // processingParts at that moment.
        if (startedCount == 0) {
            Log.i(
                TAG,
                "检查完成状态: 已完成=${completedParts.size}/$totalParts, 处理中=${processingParts.size}"
            )

            // 只有当完成列表中的唯一分片数量等于总数时，才执行完成操作
            if (completedParts.size == totalParts) {
                val uniqueParts = completedParts.map { it.partNumber }.toSet()
                // Guards against a list whose size matches totalParts while holding a repeated
                // part number.
                if (uniqueParts.size == totalParts) {
                    Log.i(TAG, "所有分片上传完成，执行完成操作")
                    completeMultipartUpload()
                }
            }
        }

        Log.i(TAG, "当前并发上传数: ${processingParts.size}")
    }

    /**
     * Validates the part and its local file before any network call. Every failure here ends the
     * whole upload rather than retrying, since a missing file would fail again.
     */
    private fun uploadPart(partIndex: Int) {
        // Only the upper bound is checked; callers pass indexes found by indexOf or indexOfFirst,
        // and those calls have already ruled out -1.
        if (partIndex >= shardingUrls.size) {
            Log.e(TAG, "Invalid part index: $partIndex, total parts: ${shardingUrls.size}")
            return
        }

        val shardingUrl = shardingUrls[partIndex]
        val partNumber = shardingUrl.partNumber

        // 防重检查，避免重复上传已完成的分片
        if (completedParts.any { it.partNumber == partNumber }) {
            Log.i(TAG, "分片 #$partNumber 已经上传完成，跳过重复上传")
            processingParts.remove(partNumber)
            return
        }

        // The part file must already exist on disk; this class never creates or deletes part
        // files.
        val partFile = getPartFile(partNumber)
        // The checks that follow repeat this existence test and the URL and number checks; the
        // first one to fail decides the message.
        if (!partFile.exists()) {
            Log.e(TAG, "Part file not found: ${partFile.absolutePath}")
            failUploadOnce("Part file not found: ${partFile.absolutePath}", partNumber)
            return
        }

        // 验证参数有效性
        if (shardingUrl.url.isNullOrEmpty() || !partFile.exists() || partNumber <= 0) {
            Log.e(
                TAG,
                "Invalid parameters: url=${shardingUrl.url}, partFile=${partFile.absolutePath}, partNumber=$partNumber"
            )
            failUploadOnce("Invalid parameters for part upload", partNumber)
            return
        }

        shardingUrl.url?.let { shardUrl ->
            if (partFile.exists() && partNumber > 0) {
                val fileLength = partFile.length()
                // Recorded before sending, so byte progress counts this part in the total from its
                // first chunk onwards.
                partSizeMap[partNumber] = fileLength  // 记录分片大小
                Log.i(
                    TAG,
                    "开始并发上传分片 #$partNumber: 文件大小=${fileLength}字节 (${"%.2f".format(fileLength / (1024.0 * 1024.0))}MB)"
                )
                uploadPartToPresignedUrl(shardUrl, partFile, partNumber)
            } else {
                Log.e(
                    TAG,
                    "Invalid parameters for uploadPartToPresignedUrl: url=$shardUrl, file=${partFile.absolutePath}, partNumber=$partNumber"
                )
                failUploadOnce("Invalid parameters for uploadPartToPresignedUrl", partNumber)
            }
        } ?: run {
            Log.e(
                TAG,
                "Invalid parameters: url=${shardingUrl.url}, partFile=${partFile.absolutePath}, partNumber=$partNumber"
            )
            failUploadOnce("Invalid parameters for part upload", partNumber)
        }
    }

    /**
     * Sends one part and turns the outcome into completion, retry, time-sync stop or failure.
     */
    private fun uploadPartToPresignedUrl(url: String, file: File, partNumber: Int) {
        val fileLength = file.length()
        val mediaType = "application/octet-stream".toMediaType()
        // 直接创建ProgressRequestBody
        val requestBody = ProgressRequestBody(
            file,
            mediaType,
            object : ProgressRequestBody.ProgressListener {
                override fun onProgress(bytesWritten: Long, contentLength: Long) {
                    // Example: 2048 of 8192 bytes written gives 25f. An empty file gives 0f
                    // instead of dividing by zero.
                    val progress =
                        if (contentLength > 0) (bytesWritten.toFloat() / contentLength.toFloat()) * 100f else 0f
                    updatePartProgress(partNumber, progress)
                }
            }
        )

        // Sends a plain PUT with no extra headers, so the presigned URL alone must authorise the
        // request.
        val request = Request.Builder()
            .url(url)
            .put(requestBody)
            .build()

        // 使用OkHttpClient实例
        val call = okHttpClient.newCall(request)
        // 保存请求引用
        activeRequests[partNumber] = call

        // Enqueued through the Firebase Performance wrapper so the call is traced; callbacks run
        // on OkHttp's dispatcher threads.
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activeRequests.remove(partNumber)
                Log.e(TAG, "Failed to upload part A $partNumber: ${e.message},$e")
                // The return inside the branch keeps a handshake failure away from scheduleRetry.
                if (e is SSLHandshakeException) {
                    Log.i(TAG, "onFailure: 时间不对异常:")
                    notifyTimeSyncErrorOnce(partNumber);return
                }
                // 不能只回调 failed 而不重试：这里立即释放处理中标记，交给统一重试逻辑决定下一步。
                processingParts.remove(partNumber)
                // Falls back to the exception's string form when it has no message.
                scheduleRetry(partNumber, e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                activeRequests.remove(partNumber)
                response.use {
                    // Any status outside 200–299 is retried, and counts against the same per-part
                    // limit as network errors.
                    if (!response.isSuccessful) {
                        Log.e(TAG, "Failed to upload part B $partNumber: ${response.code}")
                        processingParts.remove(partNumber)
                        // 不能只回调 failed 而不重试：这里立即释放处理中标记，交给统一重试逻辑决定下一步。
                        scheduleRetry(partNumber, "HTTP ${response.code}")
                        return
                    }

                    // Strips the quotes the server puts around the ETag. A success response
                    // without the header ends the upload, because a part cannot be recorded
                    // without its etag.
                    val etag = response.header("ETag")?.trim('"') ?: ""
                    if (etag.isEmpty()) {
                        Log.e(TAG, "No ETag in response for part $partNumber")
                        processingParts.remove(partNumber)
                        failUploadOnce("No ETag in response for part $partNumber", partNumber)
                        return
                    }

                    // Used only for the log line below.
                    val partSize = partSizeMap[partNumber] ?: 0L
                    // Marks the part as fully sent for byte progress before it is counted as
                    // complete.
                    updatePartProgress(partNumber, 100f)

                    Log.i(TAG, "分片 #$partNumber 上传完成: etag = $etag, 大小 = $partSize 字节")
                    Log.i(
                        TAG,
                        "当前完成进度: ${uploadedPartCount.get() + 1}/${totalParts} 分片"
                    )

                    // Moved to a coroutine because withLock suspends, and the OkHttp callback
                    // thread cannot suspend.
                    ioScope.launch {
                        completedPartsMutex.withLock {
                            // Keeps the first etag if the same part is ever reported twice.
                            val isAlreadyCompleted = completedParts.any { it.partNumber == partNumber }
                            if (isAlreadyCompleted) {
                                Log.w(TAG, "分片 #$partNumber 已经完成，忽略后续完成通知，保护原始 etag")
                                return@withLock
                            }

                            // Added before the Handler sees the message; the Handler's duplicate
                            // check relies on this order.
                            completedParts.add(CompletedPart(partNumber, etag))
                            processingParts.remove(partNumber)
                            sendMessage(TASK_ACTION_PART_DONE, partNumber)
                        }
                    }
                }
            }

        })
    }

    // 更新分片进度
    private fun updatePartProgress(partNumber: Int, progress: Float) {
        // Clamped so the byte estimate cannot exceed a part's own size.
        partProgressMap[partNumber] = progress.coerceIn(0f, 100f)

        reportByteProgress()
    }

    // 更新总进度（按已完成分片比例）
    private fun updateProgress() {
        // Runs asynchronously under progressMutex, so several calls can reach the listener in a
        // different order from the calls that caused them.
        ioScope.launch {
            progressMutex.withLock {
                // Counts completedParts entries, which can be ahead of uploadedPartCount while
                // Handler messages are still waiting.
                val completed = completedParts.size
                lastReportedProgress = completed
                val progressPercent =
                    if (totalParts > 0) (completed.toFloat() / totalParts.toFloat()) * 100f else 0f

                Log.i(
                    TAG,
                    "上传总进度: ${completed}/$totalParts 分片完成 (${"%.2f".format(progressPercent)}%)"
                )

                // 获取当前处理中的分片信息
                val inProgressParts = Collections.list(processingParts.keys())
                if (inProgressParts.isNotEmpty()) {
                    Log.i(TAG, "当前正在上传的分片: $inProgressParts")
                }
                // Clamped so the listener never sees more completed parts than the total.
                val safeCompleted = min(completed, totalParts)
                Log.i(
                    TAG,
                    "已完成分片: $safeCompleted/$totalParts, " +
                            "失败分片: ${failedPartCount.get()}, " +
                            "处理中: ${processingParts.size}"
                )
                // 确保主线程回调顺序
                mainScope.launch {
                    listener?.uploading(safeCompleted, totalParts)
                }
                // 所有分片完成后在主线程执行后续
                if (safeCompleted == totalParts && terminalStateNotified.compareAndSet(false, true)) {
                    Log.i(TAG, "updateProgress: 完成,执行后续")
                    // Delivers success only if it wins terminalStateNotified before
                    // completeMultipartUpload does; the loser of that race reports nothing.
                    mainScope.launch {
                        listener?.uploadSuccess(completedParts)
                    }
                }
            }
        }
    }

    // 统计并按字节回调上传进度（基于已完成分片 + 进行中分片的当前上传百分比估算）
    private fun reportByteProgress() {
        // Called once per written chunk, so each call only queues a coroutine and the work runs
        // under the progress lock.
        ioScope.launch {
            progressMutex.withLock {
                // Only parts that have started have a size. Until every part has started, the
                // percent is relative to the bytes of started parts only.
                val totalBytes = partSizeMap.values.sum()
                // Nothing is reported before any part has a recorded size.
                if (totalBytes <= 0L) return@withLock

                // 统计已完成的分片序号集合
                val completedSet = completedParts.map { it.partNumber }.toHashSet()

                // 估算已上传字节数：已完成分片按 100%，其余用 partProgressMap 的最新百分比
                var uploadedBytes = 0L
                // Completed parts count in full; the others use their latest written percent.
                partSizeMap.forEach { (part, size) ->
                    if (size <= 0L) return@forEach
                    val percent = when {
                        part in completedSet -> 100f
                        else -> partProgressMap[part] ?: 0f
                    }.coerceIn(0f, 100f)
                    // Example: with parts of 10 MB (complete) and 5 MB (at 40%), this adds 10 MB
                    // and 2 MB, giving 12 of 15 MB, or 80%.
                    uploadedBytes += ((size * (percent / 100f)).toLong())
                }

                // Capped at 99, so 100 never comes from this callback; completion is reported only
                // through uploadSuccess.
                val percentInt = ((uploadedBytes.toDouble() / totalBytes.toDouble()) * 100).toInt()
                    .coerceIn(0, 99)
                // Only strictly higher values are sent, which also drops repeated reports of the
                // same percent.
                if (percentInt > lastReportedByteProgress) {
                    lastReportedByteProgress = percentInt
                    mainScope.launch {
                        listener?.uploadingByBytes(percentInt, uploadedBytes, totalBytes)
                    }
                }
            }
        }
    }

    /**
     * 完成所有分片上传，合并成最终文件
     */
    private fun completeMultipartUpload() {
        // Claims the terminal state at once on the calling thread, before any coroutine runs. This
        // makes it win over updateProgress's later claim when both are triggered by the same
        // completion.
        if (!terminalStateNotified.compareAndSet(false, true)) return
        ioScope.launch {
            // Takes the same lock as the completion path, so no part can be added while the list
            // is copied.
            completedPartsMutex.withLock {
                // 打印上传摘要
                var totalUploadedSize = 0L
                partSizeMap.keys.forEach { partNumber ->
                    val size = partSizeMap[partNumber] ?: 0L
                    totalUploadedSize += size
                }

                Log.i(TAG, "===== 上传任务完成摘要 =====")
                Log.i(
                    TAG,
                    "总分片数: $totalParts, 成功上传: ${completedParts.size}, 失败: ${failedPartCount.get()}"
                )
                Log.i(
                    TAG,
                    "总上传大小: ${totalUploadedSize} 字节 (${"%.2f".format(totalUploadedSize / (1024.0 * 1024.0))} MB)"
                )
                Log.i(TAG, "上传ID: $uploadId")
                Log.i(TAG, "目标路径: $bucket/$path")
                Log.i(TAG, "序列号: $serialize")
                Log.i(TAG, "=============================")
                // Reached when a repeated part or a count mismatch lets completion run early; only
                // a warning is logged, and success is still reported.
                if (completedParts.size != totalParts) {
                    Log.w(TAG, "警告: 不是所有分片都上传成功. 预期: $totalParts, 实际: ${completedParts.size}")
                }
                runCatching {
                    Log.i(TAG, "listener.uploadsuccess:${listener}")
                }

                // Parts are sorted by number because they finish in any order.
                val parts = completedParts.sortedBy { it.partNumber }
                mainScope.launch {
                    listener?.uploadSuccess(parts)
                }
            }
        }

    }

    /**
     * Stops scheduling and cancels both scopes, but does not reset the counters; the cleanup call
     * that follows it in the Handler does that.
     */
    private fun abortMultipartUpload() {
        isStopTask = true
        processingParts.clear()
        // Later listener calls through mainScope are dropped from here on.
        mainScope.cancel()
        ioScope.cancel()
        Log.i(TAG, "Multipart upload aborted. Upload ID: $uploadId")
    }

    @Synchronized
    fun cancelUpload() {
        // A second call does nothing, and so does a call after a failure or time-sync error,
        // because those also set isStopTask.
        if (isStopTask) return
        isStopTask = true
        processingParts.clear()
        // Cancelled before posting, so pending retries and progress coroutines do not run. The
        // Handler then cancels the in-flight requests and calls canceled.
        ioScope.cancel()
        mainScope.cancel()
        // Goes through the Handler so cancellation is handled on the main thread, in order with
        // pending part messages.
        sendMessage(TASK_ACTION_PART_CANCEL, 0)
    }

    /**
     * 清理资源，防止内存泄漏
     */
    fun cleanup() {
        // Drops any queued PART_DONE or cancel messages.
        runCatching {
            mHandler.removeCallbacksAndMessages(null)
        }
        runCatching {
            // The listener is detached for good; a later uploadStart reports nothing until a new
            // listener is assigned.
            listener = null
        }
        // 清理所有资源
        completedParts.clear()
        processingParts.clear()
        partRetryCountMap.clear()
        // Resetting this flag lets a later start report a terminal state again.
        terminalStateNotified.set(false)
        uploadedPartCount.set(0)
        failedPartCount.set(0)
        lastReportedByteProgress = -1
    }

    /**
     * Synchronized with cancelUpload so a start and a cancel cannot interleave.
     */
    @Synchronized
    fun uploadStart(uploadResponse: CreateUploadTaskResponseData) {
        // Clears any stop flag left by an earlier cancel or failure.
        isStopTask = false
        this.serialize = uploadResponse.serialize
        this.bucket = uploadResponse.bucket
        this.path = uploadResponse.path
        this.uploadId = uploadResponse.uploadId
        // Replaces the part list completely; URLs from an earlier response are dropped.
        shardingUrls.clear()
        uploadResponse.shardingUrl.forEach { multiPartUploadUrl ->
            shardingUrls.add(ShardingUrl(multiPartUploadUrl.partNumber, multiPartUploadUrl.url))
        }
        // Set from the number of URLs, not from any part count the server might send.
        this.totalParts = shardingUrls.size
        Log.i(TAG, "uploadStart: 上传前的parts:$totalParts,response:${uploadResponse.shardingUrl}")
        // 重置计数器和集合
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
        // Stores the serialize value on the photo entity, which the caller holds a reference to.
        mData.serialize = serialize
        // Called only after all state is reset, so no part from an earlier run is treated as
        // processing or completed.
        startUpload()
    }

}
