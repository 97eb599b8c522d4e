/*
 * Uploads a cover image and then a video to S3 for one task, using temporary session credentials,
 * and reports progress and results through UploadListener. The caller begins with uploadStart and
 * a TokenProvider. init builds the S3 TransferUtility on the main looper and then start checks the
 * task id before the cover upload begins. Completing the cover chains into the video upload. An
 * HTTP 400 from S3 goes through the handler to listener.tokenExpired. The caller is then expected
 * to call tokenExpired with fresh credentials, which rebuilds the client and restarts from the
 * cover. isStopTask is shared by every step: once it is set, later callbacks, retries and uploads
 * are dropped.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.retry.PredefinedRetryPolicies
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.ObjectMetadata
import com.belnovik.libcore.bean.TokenProvider
import com.belnovik.libcore.network.bean.AiNerfUploadParam
import java.io.File
import com.blankj.utilcode.util.StringUtils

class AWSAiNerfUploadHelper(
    private val mContext: Context,
    private val mData: AiNerfUploadParam,
    private val listener: UploadListener
) {

    private val TAG = this::class.java.simpleName

    /**
     * Each failure path in this class sets isStopTask before calling uploadFailed, so no later
     * step runs after a failure is reported; tokenExpired instead waits for the caller to hand in
     * new credentials.
     */
    interface UploadListener {
        fun uploadStart()
        fun uploading(progress: Int)
        fun uploadSuccess()
        fun uploadFailed(failedCode: Int, message: String)
        fun tokenExpired()
        fun canceled()
    }

    //停止上传标志
    private var isStopTask = false

    /**
     * These constants are only compared against each other in handleMessage, so only their being
     * distinct matters.
     */
    private val TASK_ACTION_PART_CANCEL = 39186
    private val TASK_ACTION_PART_FAILED_TOKEN_EXPIRED = 39187
    private val TASK_ACTION_TOKEN_UPDATED = 39188
    /**
     * Cancel and token steps are sent here as messages so they run on the main looper in order;
     * the isStopTask checks mean a cancel that arrives while a token message is queued still
     * cancels the active transfer instead of resuming.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                TASK_ACTION_PART_CANCEL -> {//取消上传
                    // Cancels the transfer submitted last; its id is set on submit and again from
                    // callbacks.
                    transferUtility?.cancel(currentUploadTaskId)
                    listener.canceled()
                }
                TASK_ACTION_PART_FAILED_TOKEN_EXPIRED -> {//Token需要更新
                    if (isStopTask) {
                        transferUtility!!.cancel(currentUploadTaskId)
                        return
                    }
                    listener.tokenExpired()
                }
                // The resume goes back through start(), so the cover is uploaded again even when
                // the 400 came from the video.
                TASK_ACTION_TOKEN_UPDATED -> {//Token更新完成，继续上传
                    if (isStopTask) {
                        transferUtility!!.cancel(currentUploadTaskId)
                        return
                    }
                    start()
                }
            }
        }
    }

    private fun sendMessage(msgWhat: Int) {
        val message = Message()
        message.what = msgWhat
        mHandler.sendMessage(message)
    }

    /**
     * Replaced by each init call; upload() also writes uploadPath into it before every transfer.
     */
    private var tokenProvider: TokenProvider = TokenProvider()
    private var transferUtility: TransferUtility? = null
    /**
     * Holds the id of the most recent transfer; it stays 0 until the first upload is submitted.
     */
    private var currentUploadTaskId: Int = 0

    @Synchronized
    fun uploadStart(tokenProvider: TokenProvider) {
        init(tokenProvider, true)
    }

    @Synchronized
    fun tokenExpired(tokenProvider: TokenProvider) {
        init(tokenProvider, false)
    }

    @Synchronized
    private fun init(tokenProvider: TokenProvider, isFirstInit: Boolean) {
        // Only posting the block is synchronized; building the client and starting run later on
        // the main looper.
        mHandler.post {
            if (!initTokenAndUploadUtility(tokenProvider)) {
                isStopTask = true
                // A provider that fails to initialise is reported with code -1 and an empty
                // message.
                listener.uploadFailed(-1, "")
                return@post
            }
            if (isFirstInit) {
                start()
            } else {
                // A refresh goes through a message rather than calling start directly, so the
                // handler's isStopTask check can still abort it.
                sendMessage(TASK_ACTION_TOKEN_UPDATED)
            }
        }
    }

    init {
        // The SDK's network-loss handler is obtained at construction, before any TransferUtility
        // is built in init.
        TransferNetworkLossHandler.getInstance(mContext)
    }

    private fun initTokenAndUploadUtility(tokenProvider: TokenProvider): Boolean {
        this.tokenProvider = tokenProvider

        // An empty provider builds no client and makes init report failure.
        if (tokenProvider.isEmpty()) return false

        val sessionCredentials = BasicSessionCredentials(
            tokenProvider.awsAccessKey,
            tokenProvider.awsSecretKey,
            tokenProvider.sessionToken
        )

        val s3Client = AmazonS3Client(sessionCredentials, Region.getRegion(tokenProvider.regionName))
        val configuration = ClientConfiguration()
        // Connect and socket timeouts are 30 s each, with up to 15 retries from the default
        // policy.
        configuration.connectionTimeout = 30000
        configuration.socketTimeout = 30000
        configuration.retryPolicy =
            PredefinedRetryPolicies.getDefaultRetryPolicyWithCustomMaxRetries(15)
        s3Client.setConfiguration(configuration)

        transferUtility = TransferUtility.builder().context(mContext).s3Client(s3Client).build()
        return transferUtility != null
    }

    @Synchronized
    private fun start() {
        // Without a task id no transfer starts, and the object is stopped for good.
        if (StringUtils.isEmpty(mData.taskId)) {
            isStopTask = true
            listener.uploadFailed(0, "${this::class.java.simpleName}报错: 准备出错，未获取到任务号？")
            return
        }
        uploadCover()
    }

    @Synchronized
    private fun uploadCover() {
        listener.uploadStart()
        // Cover progress only records the transfer id; uploading() is reported for the video
        // alone.
        val observer = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                dealStatusChange(id, state, {
                    isStopTask = true
                    listener.uploadFailed(
                        0,
                        "${this::class.java.simpleName}报错: 上传任务号为 ${mData.taskId} 的封面时网络连接中断"
                    )
                }, {
                    // A completed cover chains straight into the video upload.
                    this@AWSAiNerfUploadHelper.uploadVideo()
                })
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                currentUploadTaskId = id
            }

            override fun onError(id: Int, ex: Exception) {
                // Status 400 is treated as an expired token and leaves isStopTask clear, so the
                // refreshed credentials can restart the sequence; any other error stops the
                // upload.
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                    return
                }
                isStopTask = true
                listener.uploadFailed(
                    -1,
                    "${this::class.java.simpleName}报错: 上传任务号为 ${mData.taskId} 的封面时的其他错误，错误为 -> ${ex.message}"
                )
            }
        }

        Log.i(TAG, "dev uploadCover: 上传封面的路径:${mData.coverPath}")
        upload(mData.coverPath, observer, true)
    }

    @Synchronized
    private fun uploadVideo() {
        // Guards against a cover completion arriving after a cancel or failure.
        if (isStopTask) return
        val observer = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                dealStatusChange(id, state, {
                    isStopTask = true
                    listener.uploadFailed(
                        0,
                        "${this::class.java.simpleName}报错: 上传任务号为 ${mData.taskId} 网络连接中断"
                    )
                }, {
                    listener.uploadSuccess()
                })
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                currentUploadTaskId = id
                // Percentage of bytes sent, for example 5000 of 20000 gives 0.25 * 100 = 25; the
                // float division avoids the Long division that would give 0 until the end.
                listener.uploading(((bytesCurrent / bytesTotal.toFloat()) * 100).toInt())
            }

            override fun onError(id: Int, ex: Exception) {
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                    return
                }
                isStopTask = true
                listener.uploadFailed(
                    -1,
                    "${this::class.java.simpleName}报错: 上传任务号为 ${mData.taskId} 时的其他错误，错误为 -> ${ex.message}"
                )
            }
        }

        Log.i(TAG, "dev uploadVideo: 上传视频:${mData.videoPath}")
        upload(mData.videoPath, observer)
    }

    @Synchronized
    private fun dealStatusChange(
        id: Int,
        state: TransferState,
        actionFailed: () -> Unit,
        actionDone: () -> Unit
    ) {
        // Callbacks after a stop are ignored. WAITING_FOR_NETWORK counts as a failure rather than
        // a wait, and states other than it and COMPLETED do nothing.
        if (isStopTask) return
        currentUploadTaskId = id
        when (state) {
            TransferState.WAITING_FOR_NETWORK -> actionFailed.invoke()
            TransferState.COMPLETED -> actionDone.invoke()
            else -> {}
        }
    }

    @Synchronized
    private fun upload(filePath: String, transferListener: TransferListener, isCoverImage: Boolean = false) {
        if (isStopTask) return
        val file = File(filePath)
        val objectMetadata = ObjectMetadata()

        //设置上传路径
        if (isCoverImage) tokenProvider.uploadPath = mData.coverUploadPath
        else tokenProvider.uploadPath = mData.videoUploadPath

        // The object key is the upload path plus "<taskId>.jpg" for the cover, or the file's own
        // name for the video; for example, path "p" and "/x/clip.mp4" give "p/clip.mp4".
        val observer = transferUtility!!.upload(
            tokenProvider.bucketName,
            "${tokenProvider.uploadPath}/${if (!isCoverImage) file.name else "${mData.taskId}.jpg"}",
            file,
            objectMetadata
        )
        // The id is recorded at submission so that a cancel can target this transfer before any
        // callback has arrived.
        currentUploadTaskId = observer.id
        observer.setTransferListener(transferListener)
    }

    @Synchronized
    fun cancelUpload() {
        // The flag is set right away so queued callbacks are ignored; the transfer itself is
        // cancelled later on the main looper.
        isStopTask = true
        sendMessage(TASK_ACTION_PART_CANCEL)
    }
}
