/*
 * Uploads a cover image and then a video to S3 through the AWS TransferUtility with temporary
 * session credentials, and reports progress and outcome through UploadListener. uploadStart builds
 * the S3 client on the main thread and uploads the cover, the cover's COMPLETED state starts the
 * video, and the video's completion reports success. An HTTP 400 from either transfer is treated
 * as an expired token: the handler asks the listener for a new one, and the caller answers through
 * tokenExpired, which rebuilds the client and restarts from the cover. The callbacks, the handler
 * and cancelUpload share the isStopTask flag, which halts the chain, and currentUploadTaskId,
 * which tells a cancel which transfer to stop.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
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
import com.belnovik.libcore.network.bean.NerfUploadParam
import java.io.File
import com.blankj.utilcode.util.StringUtils

/**
 * mData supplies the task id, the local file paths and the remote upload prefixes; listener
 * receives every outcome of the chain.
 */
class AWSNerfUploadHelper(
    private val mContext: Context,
    private val mData: NerfUploadParam,
    private val listener: UploadListener
) {

    private val TAG = javaClass.simpleName

    /**
     * These are message codes for mHandler, and handleMessage only compares them with msg.what.
     */
    private val TASK_ACTION_PART_CANCEL = 39186
    private val TASK_ACTION_PART_FAILED_TOKEN_EXPIRED = 39187
    private val TASK_ACTION_TOKEN_UPDATED = 39188

    /**
     * initTokenAndUploadUtility replaces this before upload reads bucketName from it or writes
     * uploadPath into it.
     */
    private var tokenProvider: TokenProvider = TokenProvider()
    private var transferUtility: TransferUtility? = null
    /**
     * Set when a transfer is submitted and refreshed from progress and state callbacks, so a
     * cancel hits whichever of the cover or video transfer is current.
     */
    private var currentUploadTaskId = 0

    /**
     * Once true, upload, uploadVideo and dealStatusChange return early; nothing here sets it back
     * to false, so an instance runs a single chain.
     */
    private var isStopTask = false

    /**
     * Bound to the main looper, so cancel, token-expiry and restart steps run one after another on
     * the main thread instead of inside the S3 callback that raised them.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            if (msg.what == TASK_ACTION_PART_CANCEL) {
                // currentUploadTaskId is set when a transfer is submitted and updated again from
                // its callbacks.
                transferUtility?.cancel(currentUploadTaskId)
                listener.canceled() // 这条上传链路已结束

            }else if (msg.what == TASK_ACTION_PART_FAILED_TOKEN_EXPIRED) {

                // 这个任务已被停止上传，只取消Task不重新提交
                if (isStopTask) {
                    transferUtility!!.cancel(currentUploadTaskId)
                    return
                }

                // 告诉上游，需要更新Token重新开始本段链路。不需要代码关心处理过程。处理结束后，通过 tokenExpired 来回传上传的结果
                listener.tokenExpired()

            }else if (msg.what == TASK_ACTION_TOKEN_UPDATED){

                // If cancelUpload stopped the chain while the token was being refreshed, the
                // current transfer is cancelled instead of restarting.
                if (isStopTask) {
                    transferUtility!!.cancel(currentUploadTaskId)
                    return
                }

                // 上游已经更新了Token，这条链路重启
                start()
            }
        }
    }

    init {
        // Creates the network-loss handler singleton before any TransferUtility is built.
        TransferNetworkLossHandler.getInstance(mContext)
    }

    /**
     * Queues the code behind any init block already posted to mHandler.
     */
    private fun sendMessage(what: Int) {
        val message = Message()
        message.what = what
        mHandler.sendMessage(message)
    }

    @Synchronized
    fun uploadStart(tokenProvider: TokenProvider) {
        // First run: after the client is built, the cover upload starts directly.
        init(tokenProvider, true)
    }

    @Synchronized
    fun tokenExpired(tokenProvider: TokenProvider) {
        // Upstream calls this with fresh credentials after listener.tokenExpired; the restart goes
        // through TASK_ACTION_TOKEN_UPDATED so that isStopTask is checked again first.
        init(tokenProvider, false)
    }

    @Synchronized
    private fun init(tokenProvider: TokenProvider, isFirstInit: Boolean) {
        // The lock from @Synchronized only covers posting; the client rebuild and the restart run
        // later on the main looper.
        mHandler.post {

            // 有可能没有初始化成功，导致上传控制器也无法初始化完成，直接通知上游流程结束
            if (!initTokenAndUploadUtility(tokenProvider)) {
                isStopTask = true
                listener.uploadFailed(-1, "")
                return@post
            }

            if (isFirstInit) {
                start()
            }else {
                sendMessage(TASK_ACTION_TOKEN_UPDATED)
            }
        }

    }

    private fun initTokenAndUploadUtility(tokenProvider: TokenProvider): Boolean {
        this.tokenProvider = tokenProvider
        // When the provider reports empty, init stops the chain and reports code -1.
        if (tokenProvider.isEmpty()) {
            return false
        }
        // 生成 UploadUtility工具（所有上传任务都通过此类管理
        val sessionCredentials =
            BasicSessionCredentials(
                tokenProvider.awsAccessKey,
                tokenProvider.awsSecretKey,
                tokenProvider.sessionToken
            )
        val tmpClient =  AmazonS3Client(
            sessionCredentials,
            Region.getRegion(tokenProvider.regionName)
        )

        // Connect and read timeouts of 30 s and up to 15 retries per request are set on the client
        // before TransferUtility is built on top of it.
        val cc = ClientConfiguration()
        cc.connectionTimeout = 30000
        cc.socketTimeout = 30000
        cc.setRetryPolicy(PredefinedRetryPolicies.getDefaultRetryPolicyWithCustomMaxRetries(15))
        tmpClient.setConfiguration(cc)

        transferUtility = TransferUtility
            .builder()
            .context(mContext)
            .s3Client(tmpClient)
            .build()

        return transferUtility != null
    }

    /**
     * Uses reflection to reach TransferUtility's private options object and overwrite
     * minimumUploadPartSizeInBytes; if either field is missing or inaccessible, the stack trace is
     * printed and the size stays unchanged.
     */
    private fun setMinimumUploadPartSize(transferUtility: TransferUtility, newSize: Long) {
        try {
            val transferUtilityOptionsField =
                TransferUtility::class.java.getDeclaredField("transferUtilityOptions")
            transferUtilityOptionsField.isAccessible = true
            val transferUtilityOptions = transferUtilityOptionsField[transferUtility]
            val minimumUploadPartSizeField = transferUtilityOptions.javaClass.getDeclaredField(
                "minimumUploadPartSizeInBytes"
            )
            minimumUploadPartSizeField.isAccessible = true
            minimumUploadPartSizeField.setLong(
                transferUtilityOptions,
                newSize
            )
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    private fun start() {

        if (StringUtils.isEmpty(mData.taskId)) {
            isStopTask = true
            // taskId 为空，上游组装出了问题
            listener.uploadFailed(0, "${javaClass.simpleName}报错: 准备出错，未获取到任务号？")
            return
        }

        // Every start, including a restart after a token refresh, begins with the cover, so the
        // cover is uploaded again even if it had already completed.
        uploadCover()
    }

    @Synchronized
    private fun uploadCover() {
        // This also fires again on each restart after a token refresh.
        listener.uploadStart()

        upload(mData.coverPath, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                // COMPLETED on the cover starts the video; WAITING_FOR_NETWORK ends the chain with
                // code 0.
                dealStatusChange(id, state, {
                    isStopTask = true
                    listener.uploadFailed(0, "${javaClass.simpleName}报错: 上传任务号为 ${mData.taskId} 的封面时网络连接中断")
                }) {
                    uploadVideo()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // The cover only tracks its transfer id; listener.uploading reports progress for
                // the video alone.
                currentUploadTaskId = id
            }

            override fun onError(id: Int, ex: Exception) {
                // A 400 is taken as an expired token and sent to the handler for a refresh rather
                // than ending the chain; any other error ends it with code -1.
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                }else {
                    isStopTask = true
                    listener.uploadFailed(-1, "${javaClass.simpleName}报错: 上传任务号为 ${mData.taskId} 的封面时的其他错误，错误为 -> ${ex.message}")
                }
            }

        }, true)
    }

   @Synchronized
    private fun uploadVideo() {
       if (isStopTask) return

        upload(mData.videoPath, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                dealStatusChange(id, state, {
                    isStopTask = true
                    listener.uploadFailed(0, "${javaClass.simpleName}报错: 上传任务号为 ${mData.taskId} 网络连接中断")
                }) {
                    listener.uploadSuccess()
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                currentUploadTaskId = id
                // Example: 5,242,880 of 20,971,520 bytes gives 0.25, reported as 25.
                listener.uploading(((bytesCurrent / bytesTotal.toFloat()) * 100).toInt())
            }

            override fun onError(id: Int, ex: Exception) {
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                }else {
                    isStopTask = true
                    listener.uploadFailed(-1, "${javaClass.simpleName}报错: 上传任务号为 ${mData.taskId} 时的其他错误，错误为 -> ${ex.message}")
                }
            }

        }, false)
    }

    /**
     * @param actionFailed 网络连接中断后的处理函数
     * @param actionDone 上传结束时的处理函数
     */
    @Synchronized
    private fun dealStatusChange(
        id: Int, state: TransferState,
        actionFailed: () -> Unit,
        actionDone: () -> Unit
    ) {
        // After a stop, late state callbacks are ignored, so failure or success is not reported a
        // second time.
        if (isStopTask) return

        currentUploadTaskId = id
        when(state) {
            TransferState.COMPLETED -> {
                actionDone()
            }
            // Network loss is treated as a final failure, not a pause; IN_PROGRESS and every other
            // state fall through with no action.
            TransferState.WAITING_FOR_NETWORK -> {
                actionFailed()
            }
            else-> {}
        }
    }

    @Synchronized
    private fun upload(filePath: String, transferListener: TransferListener, isCoverImage: Boolean = false) {
        if (isStopTask) return

        val file = File(filePath)
        val metadata = ObjectMetadata()
        // The chosen prefix is stored in the shared tokenProvider, so it always holds the prefix
        // of the latest upload.
        tokenProvider.uploadPath = if (isCoverImage) {
            mData.coverUploadPath
        }else {
            mData.videoUploadPath
        }

        val observer = transferUtility!!.upload(tokenProvider.bucketName, "${tokenProvider.uploadPath}/${if (!isCoverImage)file.name else "cover.jpg"}", file, metadata)
        currentUploadTaskId = observer.id
        observer.setTransferListener(transferListener)
    }

    @Synchronized
    fun cancelUpload() {
        // The flag is set before the message is posted, so any callback that runs before the
        // cancel sees that the chain has stopped.
        isStopTask = true
        sendMessage(TASK_ACTION_PART_CANCEL)
    }

    /**
     * uploadFailed, uploadSuccess and canceled end a chain; tokenExpired expects the implementer
     * to call tokenExpired(TokenProvider) back on this helper.
     */
    interface UploadListener {
        fun uploadStart()
        fun uploading(progress: Int)
        fun uploadFailed(failedCode: Int, message: String) // code: -1 其他错误， 0 网络断连
        fun uploadSuccess()
        fun tokenExpired()
        fun canceled()
    }


}
