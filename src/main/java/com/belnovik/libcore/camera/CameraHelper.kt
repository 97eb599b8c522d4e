/*
 * Runs the back camera through Camera2, previewing on a SurfaceView and taking bursts of full-size
 * JPEG stills into files under the app cache. init hooks the surface so that openCamera runs when
 * the surface exists and close runs when it goes. openCamera picks the largest JPEG size, starts a
 * handler thread and opens the device, and startPreview then builds one session that feeds both
 * the preview and an ImageReader, which burstCapture needs. cameraThread and pendingThread let
 * close and a still-pending open callback agree on which of them releases the device and thread.
 */
package com.belnovik.libcore.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * Camera2 拍照助手：在 surfaceView 上显示后置相机预览，连拍若干张 JPEG 存入缓存目录。
 * 页面暂停时关闭相机，init 重新打开。
 */
class CameraHelper(
    private val activity: Activity,
    private val surfaceView: SurfaceView,
) : DefaultLifecycleObserver {

    /**
     * Each callback is posted with runOnUiThread. failed can follow startTake and can fire more
     * than once in a burst, once for each failed frame.
     */
    interface OnBurstListener {
        fun startTake()
        fun success(pathArray: ArrayList<String>)
        fun failed(msg: String)
    }

    private val cameraManager by lazy { activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager }

    /**
     * Set from the start of openCamera until close. It marks the camera as open or opening, and
     * openCamera returns early while it is set.
     */
    private var cameraThread: HandlerThread? = null
    private var cameraHandler: Handler? = null
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var surfaceCallbackAdded = false
    /**
     * The thread whose open callback has not arrived yet. close leaves this thread running so the
     * callback can still run on it and clean up.
     */
    private var pendingThread: HandlerThread? = null

    /**
     * Opens the back camera once the preview surface exists. A camera already open, or being
     * opened, is kept.
     */
    fun init() {
        if (!surfaceCallbackAdded) {
            surfaceCallbackAdded = true
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    openCamera()
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    close()
                }
            })
        }
        // If the surface already exists, surfaceCreated will not fire for it, so the camera is
        // opened now. The cameraThread check in openCamera makes a second call return at once.
        if (surfaceView.holder.surface?.isValid == true) {
            openCamera()
        }
    }

    /**
     * Takes count still pictures in one burst. startTake, success (the saved paths, in order) and
     * failed are called on the main thread.
     */
    fun burstCapture(count: Int, listener: OnBurstListener) {
        // The fields are copied into locals so the null checks hold for the rest of the call. A
        // session that failed to configure leaves captureSession null and ends here.
        val camera = cameraDevice
        val session = captureSession
        val reader = imageReader
        if (camera == null || session == null || reader == null) {
            activity.runOnUiThread { listener.failed("camera not ready") }
            return
        }
        val saveDir = File(activity.cacheDir, "burst").apply { mkdirs() }
        val paths = ArrayList<String>()
        // This replaces any listener from an earlier burst, and each burst gets a fresh paths
        // list; the listener runs on the camera thread.
        reader.setOnImageAvailableListener({
            it.acquireNextImage()?.use { image ->
                val buffer = image.planes[0].buffer
                val bytes = ByteArray(buffer.remaining()).also { data -> buffer.get(data) }
                // The index suffix keeps names apart within a burst even when two images are saved
                // in the same millisecond; a count of 3 gives names ending _0, _1 and _2.
                val file = File(saveDir, "${System.currentTimeMillis()}_${paths.size}.jpg")
                file.writeBytes(bytes)
                paths.add(file.absolutePath)
            }
            // Success fires once, when image number count is saved. A burst in which any frame
            // yields no image never reaches it.
            if (paths.size == count) {
                activity.runOnUiThread { listener.success(paths) }
            }
        }, cameraHandler)
        activity.runOnUiThread { listener.startTake() }
        try {
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.surface)
            }.build()
            // The same request is repeated count times, and it targets only the reader's surface,
            // not the preview.
            session.captureBurst(List(count) { request }, object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureFailed(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    failure: CaptureFailure
                ) {
                    activity.runOnUiThread { listener.failed("capture failed: ${failure.reason}") }
                }
            }, cameraHandler)
        } catch (e: Exception) {
            activity.runOnUiThread { listener.failed(e.message ?: e.toString()) }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        close()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        if (cameraThread != null) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val cameraId = cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it)
                .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: return
        // Picks the largest JPEG size by area. The product is taken as a Long so large sizes
        // cannot overflow an Int; for example, 4000 x 3000 gives 12,000,000.
        val size = cameraManager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageFormat.JPEG)
            ?.maxByOrNull { it.width.toLong() * it.height } ?: return
        val thread = HandlerThread("CameraHelper").also { it.start() }
        cameraThread = thread
        cameraHandler = Handler(thread.looper)
        imageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.JPEG, 3)
        pendingThread = thread
        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // A stale open, where close ran or a newer open replaced this one, is cleaned up
                // by openSettled and goes no further.
                if (!openSettled(camera, thread)) return
                cameraDevice = camera
                startPreview(camera)
            }

            override fun onDisconnected(camera: CameraDevice) {
                if (openSettled(camera, thread)) close()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                if (openSettled(camera, thread)) close()
            }
        }, cameraHandler)
    }

    /**
     * Decides whether an open callback running on thread still belongs to the current open.
     * pendingThread is cleared if it points at thread. If cameraThread is still thread, the open
     * is current and true is returned. Otherwise close ran meanwhile and spared the thread, so
     * this closes the device and quits it. Example: init sets both fields to T, and onPause's
     * close nulls cameraThread but leaves T running. onOpened on T then finds cameraThread null,
     * closes the camera and quits T.
     */
    private fun openSettled(camera: CameraDevice, thread: HandlerThread): Boolean {
        if (pendingThread === thread) pendingThread = null
        if (cameraThread === thread) return true
        camera.close()
        thread.quitSafely()
        return false
    }

    @Suppress("DEPRECATION")
    private fun startPreview(camera: CameraDevice) {
        val previewSurface = surfaceView.holder.surface
        val reader = imageReader ?: return
        // One session carries both outputs, so bursts can target the reader without reconfiguring.
        // onConfigureFailed leaves captureSession null, and burstCapture reports that as not
        // ready.
        camera.createCaptureSession(listOf(previewSurface, reader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                    addTarget(previewSurface)
                }.build()
                // The preview targets only the preview surface, so the reader gets frames only
                // from burstCapture.
                session.setRepeatingRequest(request, null, cameraHandler)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
            }
        }, cameraHandler)
    }

    private fun close() {
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        // A thread still waiting for its open callback is not quit here; openSettled quits it when
        // the callback arrives.
        if (cameraThread !== pendingThread) cameraThread?.quitSafely()
        cameraThread = null
        cameraHandler = null
    }
}
