/*
 * Uploads a model's cover image, an optional gravity.json, and then a list of pictures one at a
 * time to S3 with session credentials, reporting picture counts and results through
 * UploadListener. The picture list comes from a JSON list of local paths, which is cached in
 * AWSConstant.uploadTaskList. If the photos were not chosen locally, it is loaded from
 * QuickModelUploadImageOperator instead. currentUploadIndex moves from -1 (cover or gravity
 * pending) through each picture to imageSize, which means success. Each completed picture posts
 * TASK_ACTION_PART_DONE, and the main-looper handler advances to the next one. An HTTP 400
 * triggers listener.tokenExpired. After the caller supplies new credentials through tokenExpired,
 * upload resumes either from the cover or at the current picture, and pictures already marked
 * successful are skipped.
 */
package com.belnovik.libcore.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import com.alibaba.fastjson.JSONObject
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
import com.belnovik.libcore.dbcenter.param.LocalPhotoParams
import com.belnovik.libcore.dbcenter.param.ModelUploadImageParam
import com.belnovik.libcore.dbcenter.param.ModelUploadImageStatus
import com.belnovik.libcore.dbcenter.quick.QuickModelUploadImageOperator
import com.belnovik.libcore.util.AWSConstant
import com.blankj.utilcode.util.StringUtils
import java.io.File

class AWSImageUploadHelper(
    private val mContext: Context,
    private val mData: LocalPhotoParams,
    private val listener: UploadListener
) {

    init {
        TransferNetworkLossHandler.getInstance(mContext)
    }

    /**
     * Read once on first use; it picks the source of uploadTaskList.
     */
    private val isLocalSelectedPhotoToUpload: Boolean by lazy {
        mData.isFromLocalChoose()
    }

    /**
     * This lazy list is first built when start, init's failure path or cancelUpload reads
     * imageSize. For local photos, a non-empty global cache is reused as it is, so statuses set by
     * earlier helpers carry over; otherwise each path from fileList becomes a new entry and the
     * new list is cached. Other photos are loaded by username and save folder.
     */
    private val uploadTaskList: MutableList<out ModelUploadImageParam> by lazy {
        var list = mutableListOf<ModelUploadImageParam>()
        if (isLocalSelectedPhotoToUpload) {
            if (AWSConstant.uploadTaskList.isEmpty()) {
                JSONObject.parseArray(mData.fileList, String::class.java).forEach {
                    list.add(createLocalUploadImage(it))
                }
                AWSConstant.uploadTaskList = list
            } else {
                list = AWSConstant.uploadTaskList
            }
        } else {
            list = QuickModelUploadImageOperator.instance.loadModelImageList(
                mData.username,
                mData.localSaveFolder
            )
        }
        list
    }
    /**
     * Fixed at the list's size on first access; later changes to the list do not update it.
     */
    private val imageSize: Int by lazy {
        uploadTaskList.size
    }

    /**
     * 该类输出的debug日志
     */
    private val TAG = this::class.java.simpleName

    // 4个单独功能常量
    private val TASK_ACTION_PART_DONE: Int = 0x9910
    private val TASK_ACTION_PART_CANCEL = 0x9912
    private val TASK_ACTION_PART_FAILED_TOKEN_EXPIRED = 0x9913
    private val TASK_ACTION_TOKEN_UPDATED = 0x9914

    private var tokenProvider = TokenProvider()
    /**
     * PART_DONE, cancel and token messages all run here on the main looper, so advancing the index
     * and starting the next picture happen in posting order.
     */
    private val mHandler: Handler = object :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when {
                msg.what == TASK_ACTION_PART_DONE -> {
                    if (isStopTask) {
                        transferUtility!!.cancel(currentUploadTaskId)
                        return
                    }
                    // For example, with imageSize 3 the message after picture index 2 raises the
                    // index to 3, which equals the size and reports success; lower values upload
                    // the next picture.
                    currentUploadIndex++
                    if (currentUploadIndex == imageSize) {
                        listener.uploadSuccess()
                    } else {
                        uploadModelPic()
                    }
                }
                // listener.canceled() is called before the transfer is cancelled, which is the
                // reverse of the order in the other helper.
                msg.what == TASK_ACTION_PART_CANCEL -> {
                    listener.canceled()
                    transferUtility?.cancel(currentUploadTaskId)
                }
                msg.what == TASK_ACTION_PART_FAILED_TOKEN_EXPIRED -> {
                    if (isStopTask) {
                        transferUtility!!.cancel(currentUploadTaskId)
                        return
                    }
                    listener.tokenExpired()
                }
                msg.what == TASK_ACTION_TOKEN_UPDATED -> {
                    if (isStopTask) {
                        transferUtility!!.cancel(currentUploadTaskId)
                        return
                    }
                    // An index of -1 means the cover or gravity step failed, so the whole sequence
                    // restarts from the cover; otherwise only the current picture is retried.
                    if (currentUploadIndex < 0)
                        start()
                    else
                        uploadModelPic()
                }
            }
        }
    }

    private var transferUtility: TransferUtility? = null
    private var currentUploadTaskId: Int = 0
    /**
     * -1 until the cover (and gravity, if any) is done, then the index of the picture in progress.
     */
    private var currentUploadIndex: Int = -1
    private var isStopTask = false

    @Synchronized
    fun uploadStart(tokenProvider: TokenProvider) {
        init(tokenProvider, true)
    }

    @Synchronized
    fun tokenExpired(tokenProvider: TokenProvider) {
        init(tokenProvider, false)
    }

    /**
     * 如果是 isFirstInit = true 就当作开始， 否则的话就当作token刷新重新开始
     */
    @Synchronized
    private fun init(tokenProvider: TokenProvider, isFirstInit: Boolean) {
        // Only posting the block is synchronized; building the client and starting run later on
        // the main looper.
        mHandler.post {
            if (!initTokenAndUploadUtility(tokenProvider)) {
                isStopTask = true
                // The failure report passes the current index and the count; reading imageSize
                // here can trigger the lazy list load.
                listener.uploadFailed(
                    -1,
                    "",
                    currentUploadIndex,
                    imageSize
                )
                return@post
            } else {
                if (isFirstInit)
                    start()
                else {
                    sendMessage(TASK_ACTION_TOKEN_UPDATED)
                }
            }
        }
    }

    private fun initTokenAndUploadUtility(tokenProvider: TokenProvider): Boolean {
        this.tokenProvider = tokenProvider
        if (tokenProvider.isEmpty())
            return false
        val credentials = BasicSessionCredentials(
            tokenProvider.awsAccessKey,
            tokenProvider.awsSecretKey,
            tokenProvider.sessionToken
        )
        val s3Client =
            AmazonS3Client(credentials, Region.getRegion(tokenProvider.regionName))
        val clientConfiguration = ClientConfiguration()
        // Connect and socket timeouts are 900000 ms (15 minutes) each, with up to 15 retries.
        clientConfiguration.connectionTimeout = 900000
        clientConfiguration.socketTimeout = 900000
        clientConfiguration.retryPolicy =
            PredefinedRetryPolicies.getDefaultRetryPolicyWithCustomMaxRetries(15)
        s3Client.setConfiguration(clientConfiguration)
        transferUtility =
            TransferUtility.builder().context(mContext).s3Client(s3Client).build()
        return transferUtility != null
    }

    /**
     * 校验序列号和图片组，通过后从封面开始上传
     */
    @Synchronized
    private fun start() {
        // A missing serial number or an empty picture list stops everything before any transfer,
        // reporting index and count as 0.
        if (StringUtils.isEmpty(mData.serialize)) {
            isStopTask = true
            listener.uploadFailed(
                0,
                "${this::class.java.simpleName}报错: 准备出错，未获取到序列号？",
                0,
                0
            )
            return
        }
        if (imageSize == 0) {
            isStopTask = true
            listener.uploadFailed(
                0,
                "${this::class.java.simpleName}报错: 准备出错，上传序列号为${mData.serialize}的图片组为空",
                0,
                0
            )
            return
        }
        uploadModelCover()
    }

    @Synchronized
    private fun uploadModelCover() {
        // Fires each time the cover upload begins, including a restart after a token refresh.
        listener.uploadStart()
        val transferListener = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                dealStatusChange(id, state, true, {
                    // 失败的情况
                    isStopTask = true
                    listener.uploadFailed(
                        0,
                        "${this::class.java.simpleName}报错: 上传序列号为${mData.serialize}的封面时网络连接中断",
                        0,
                        0
                    )
                }, {
                    // 成功的情况
                    currentUploadIndex = 0
                    // Completing the cover always leads here; for locally chosen photos, the
                    // gravity file is skipped and pictures start at index 0.
                    uploadModelGravityInfo()
                })
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                currentUploadTaskId = id
            }

            override fun onError(id: Int, ex: Exception) {
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    // Resetting to -1 makes the token-updated message restart from start() instead
                    // of uploading a picture.
                    currentUploadIndex = -1
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                } else {
                    isStopTask = true
                    listener.uploadFailed(
                        -1,
                        "${this::class.java.simpleName}报错: 上传序列号为${mData.serialize}的封面时的其他错误，错误为 -> ${ex.message}",
                        currentUploadIndex,
                        imageSize
                    )
                }
            }
        }
        upload(mData.getCoverImage(), transferListener, true)
    }

    @Synchronized
    private fun uploadModelGravityInfo() {
        if (mData.isFromLocalChoose()) {
            currentUploadIndex = 0
            uploadModelPic()
            return
        }
        val transferListener = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                dealStatusChange(id, state, true, {
                    // 失败的情况
                    isStopTask = true
                    listener.uploadFailed(
                        0,
                        "${this::class.java.simpleName}报错: 上传序列号为${mData.serialize}的重力向量时网络连接中断",
                        0,
                        0
                    )
                }, {
                    // 成功的情况
                    currentUploadIndex = 0
                    uploadModelPic()
                })
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                currentUploadTaskId = id
                Log.d(TAG, "onProgressChanged: $bytesCurrent   all -> $bytesTotal")
            }

            override fun onError(id: Int, ex: Exception) {
                Log.d(TAG, "onError: gravity.json上传失败 -> ${ex.message}")
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    currentUploadIndex = -1
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                } else {
                    isStopTask = true
                    listener.uploadFailed(
                        -1,
                        "${this::class.java.simpleName}报错: 上传序列号为${mData.serialize}的重力向量时的其他错误，错误为 -> ${ex.message}",
                        currentUploadIndex,
                        imageSize
                    )
                }
            }
        }
        // The gravity file is always stored under the fixed key name gravity.json.
        upload(mData.getGravityInfoJsonFile(), transferListener, isGravity = true)
    }

    @Synchronized
    private fun uploadModelPic() {
        if (isStopTask)
            return
        // Requires 0 <= currentUploadIndex < imageSize; the handler and the cover or gravity
        // completion keep the index in this range before calling.
        val uploadImageParam = uploadTaskList[currentUploadIndex]
        // Pictures already marked successful, for example from a cached list after a token
        // restart, are skipped by posting PART_DONE without a transfer.
        if (uploadImageParam.currentStatus == ModelUploadImageStatus.UPLOAD_SUCCESS.code) {
            sendMessage(TASK_ACTION_PART_DONE)
            return
        }
        val transferListener = object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                dealStatusChange(id, state, false, {
                    // 失败的情况
                    isStopTask = true
                    listener.uploadFailed(
                        0,
                        "${this::class.java.simpleName}报错: 上传序列号为${mData.serialize}的第(${currentUploadIndex + 1}/${imageSize})网络连接中断",
                        currentUploadIndex,
                        imageSize
                    )
                }, {
                    // 成功的情况
                    uploadImageParam.uploadSuccess()
                    Log.d(
                        TAG, "onStateChanged: 查看状态 -> ${
                            uploadTaskList[currentUploadIndex].currentStatus
                        }"
                    )
                    // The entry is marked successful before PART_DONE, so a later restart skips
                    // it.
                    sendMessage(TASK_ACTION_PART_DONE)
                })
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                currentUploadTaskId = id
                Log.d(
                    TAG,
                    "onProgressChanged: bytesCurrent -> $bytesCurrent , all -> $bytesTotal"
                )
            }

            override fun onError(id: Int, ex: Exception) {
                Log.d(TAG, "onError: 上传失败 -> ${ex.message}")
                // The index is not reset here, so after a token refresh the same picture is
                // uploaded again.
                if (ex is AmazonS3Exception && ex.statusCode == 400) {
                    sendMessage(TASK_ACTION_PART_FAILED_TOKEN_EXPIRED)
                } else {
                    isStopTask = true
                    listener.uploadFailed(
                        -1,
                        "${this::class.java.simpleName}报错: 上传序列号为${mData.serialize}的第(${currentUploadIndex + 1}/${imageSize})时的其他错误，错误为 -> ${ex.message}",
                        currentUploadIndex,
                        imageSize
                    )
                }
            }
        }
        val filePath =
            uploadImageParam.filePath
        upload(filePath, transferListener)
    }

    /**
     * A fresh Message is built for each post.
     */
    private fun sendMessage(what: Int) {
        val msg = Message()
        msg.what = what
        mHandler.sendMessage(msg)
    }

    @Synchronized
    private fun dealStatusChange(
        id: Int,
        state: TransferState,
        isCoverImage: Boolean = false,
        actionFailed: () -> Unit,
        actionDone: () -> Unit
    ) {
        if (isStopTask)
            return
        // Progress is reported as a picture index and count on every state change of a picture
        // transfer, not as bytes; the cover and gravity steps pass true and report nothing.
        if (!isCoverImage)
            listener.uploading(currentUploadIndex, imageSize)
        currentUploadTaskId = id
        // COMPLETED runs the success action and WAITING_FOR_NETWORK the failure action; every
        // other state is ignored.
        when (state) {
            TransferState.COMPLETED -> {
                // 成功的情况
                actionDone.invoke()
            }
            TransferState.WAITING_FOR_NETWORK -> {
                // 失败的情况
                actionFailed.invoke()
            }
            else -> {
            }
        }
    }

    @Synchronized
    private fun upload(
        filePath: String,
        transferListener: TransferListener,
        isCoverImage: Boolean = false,
        isGravity: Boolean = false
    ) {
        // After a stop, submits nothing.
        if (isStopTask)
            return
        val file = File(filePath)
        val metadata = ObjectMetadata()
        val observer = transferUtility!!.upload(
            tokenProvider.bucketName,
            "${tokenProvider.uploadPath}/${
                when {
                    isGravity -> "gravity.json"
                    isCoverImage -> "${mData.serialize}.jpg"
                    else -> file.name
                }
            }",
            file,
            metadata
        )
        // The id is stored at submission so a cancel can target this transfer before any callback
        // arrives.
        currentUploadTaskId = observer.id
        observer.setTransferListener(transferListener)
    }

    /**
     * 手动取消上传
     */
    @Synchronized
    fun cancelUpload() {
        // Once the last picture is in progress, a cancel is ignored; for example, with 5 pictures
        // an index of 4 returns here. With an empty list, -1 >= -1 also returns.
        if (currentUploadIndex >= imageSize - 1)
            return
        isStopTask = true
        sendMessage(TASK_ACTION_PART_CANCEL)
    }

    /**
     * uploading() carries the picture index and count, and uploadFailed adds them to the code and
     * message.
     */
    interface UploadListener {
        fun uploadStart()
        fun tokenExpired()
        fun uploadSuccess()
        fun uploading(currentPicIndex: Int, allCount: Int)
        fun uploadFailed(failedCode: Int, message: String, currentPicIndex: Int, allCount: Int)
        fun canceled()
    }
}

/**
 * Builds a picture entry for a local file path with the current time and blank gravity, MD5 and
 * folder fields; the owner comes from UserInfoHelper.userNameForCreateData.
 */
fun createLocalUploadImage(
    filePath: String
): ModelUploadImageParam {
    return ModelUploadImageParam().apply {
        createTime = System.currentTimeMillis()
        gravityVectorInfo = ""
        fileMD5 = ""
        username = UserInfoHelper.userNameForCreateData
        localSaveFolder = ""
        this.filePath = filePath
    }
}
