/*
 * Wraps one CameraX back camera for the capture screen, with preview, still capture and video
 * capture bound together to the lifecycle owner given to bind. bind must run before startCamera,
 * which binds asynchronously on the main executor and reports failures to the error listener.
 * takePicture writes straight to the given file. startRecord and stopRecord bracket one recording,
 * whose finalize event deletes the file, reports an error or writes a cover image. release also
 * runs on the owner's destroy; it closes any recording and unbinds all use cases.
 */
package com.altetra.modelmodule.ui.merge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream

/**
 * 拍摄页的 CameraX 相机：预览、拍照（照片模式）和录像（录像模式）共用一个相机。
 */
class RecordSource(private val context: Context) : DefaultLifecycleObserver {

    interface PictureCallback {
        fun onPictureSaved(photoFile: File)
        fun onPictureFailed(message: String)
    }

    /**
     * The default does nothing, so errors raised before setOnErrorListener are dropped.
     */
    private var onError: (String) -> Unit = {}
    private var owner: LifecycleOwner? = null
    private var previewView: PreviewView? = null
    private var provider: ProcessCameraProvider? = null
    private val imageCapture = ImageCapture.Builder().build()
    private val videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
    private var recording: Recording? = null
    /**
     * Read when the recording finalizes; stopRecord sets it so that a discarded recording is
     * deleted instead of delivered.
     */
    private var keepRecord = true

    fun setOnErrorListener(listener: (String) -> Unit) {
        onError = listener
    }

    fun bind(context: Context, owner: LifecycleOwner, previewView: PreviewView) {
        this.owner = owner
        this.previewView = previewView
    }

    fun startCamera() {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            runCatching {
                val cameraProvider = future.get()
                provider = cameraProvider
                val preview = Preview.Builder().build()
                preview.surfaceProvider = previewView?.surfaceProvider
                // Any earlier binding on the shared provider is cleared first, so a repeated
                // startCamera binds the three use cases afresh.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    owner ?: return@addListener, CameraSelector.DEFAULT_BACK_CAMERA,
                    preview, imageCapture, videoCapture
                )
            }.onFailure { onError(it.message ?: it.toString()) }
        }, ContextCompat.getMainExecutor(context))
    }

    fun takePicture(context: Context, photoFile: File, callback: PictureCallback) {
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    callback.onPictureSaved(photoFile)
                }

                override fun onError(exception: ImageCaptureException) {
                    callback.onPictureFailed(exception.message ?: exception.toString())
                }
            })
    }

    /** 开始录像；结束后回调视频文件和第一帧封面 */
    @SuppressLint("MissingPermission")
    fun startRecord(onFinished: (File, File) -> Unit) {
        // Falls back to internal storage when no external files dir is available. The video is
        // named by the current time in milliseconds, and its cover later reuses that name with
        // .jpg.
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "Video").apply { mkdirs() }
        val videoFile = File(dir, "${System.currentTimeMillis()}.mp4")
        keepRecord = true
        recording = videoCapture.output.prepareRecording(context, FileOutputOptions.Builder(videoFile).build())
            .withAudioEnabled()
            .start(ContextCompat.getMainExecutor(context)) { event ->
                if (event is VideoRecordEvent.Finalize) {
                    // A discard takes precedence over errors: the file is deleted and neither
                    // onError nor onFinished runs.
                    if (!keepRecord) {
                        videoFile.delete()
                        return@start
                    }
                    if (event.hasError()) {
                        onError("record error ${event.error}")
                        return@start
                    }
                    val coverFile = File(dir, videoFile.nameWithoutExtension + ".jpg")
                    // Cover failures are swallowed, so onFinished still runs even when coverFile
                    // was never written, for example when frameAtTime returns null.
                    runCatching {
                        val retriever = MediaMetadataRetriever()
                        try {
                            retriever.setDataSource(videoFile.absolutePath)
                            retriever.frameAtTime?.let { frame ->
                                FileOutputStream(coverFile).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                            }
                        } finally {
                            retriever.release()
                        }
                    }
                    onFinished(videoFile, coverFile)
                }
            }
    }

    /** 结束录像；[save] 为 false 时丢弃录像 */
    fun stopRecord(save: Boolean) {
        keepRecord = save
        // stop only requests the end. The file is handled later in the Finalize event, which reads
        // the keepRecord value set just above.
        recording?.stop()
        recording = null
    }

    fun release() {
        // Both calls are wrapped, so release can run again from onDestroy after an explicit call.
        runCatching { recording?.close() }
        recording = null
        runCatching { provider?.unbindAll() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
