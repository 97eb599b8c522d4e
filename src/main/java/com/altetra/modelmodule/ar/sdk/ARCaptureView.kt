/*
 * Shows the ARCore camera image full-screen in a GLSurfaceView and turns one requested frame into
 * a JPEG file. initialize() creates or resumes the Session and resumes the surface. Once the GL
 * surface exists, the renderer posts a capture action to the UI thread, and that action only
 * raises a flag. capturePhoto stores the output file, marks capturing and invokes the action. The
 * next drawn frame is read on the GL thread and passed to onCaptureResult, which saves it on an IO
 * coroutine and reports through ARPhotoListener. The capturing flag and outputFile are shared
 * across the UI, GL and IO threads.
 */
package com.altetra.modelmodule.ar.sdk

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.Log
import android.widget.FrameLayout
import com.google.ar.core.Coordinates2d
import com.google.ar.core.Session
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ImageUtils

/**
 * AR拍照模块
 * 负责处理AR场景截图并保存到指定位置
 */

/**
 * AR拍照视图
 */
internal class ARCaptureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    // 使用主线程调度器
    private val uiScope = CoroutineScope(Dispatchers.Main)
    // 使用IO调度器
    private val ioScope = CoroutineScope(Dispatchers.IO)
    
    /**
     * ARCore 相机画面；initialize() 之后才开始渲染
     */
    private val surfaceView = GLSurfaceView(context)

    /**
     * Created lazily by initialize() and read on the GL thread each frame. It is null before that
     * and again after releaseResources, and while it is null onDrawFrame only clears the screen.
     */
    private var session: Session? = null
    
    /**
     * 拍照回调
     */
    private var photoListener: ARPhotoListener? = null
    
    /**
     * 标记是否正在拍照
     */
    private var capturing = false
    
    /**
     * 拍照输出文件
     */
    private var outputFile: File? = null
    
    /**
     * 捕获函数
     */
    private var captureCallback: (() -> Unit)? = null
    
    init {
        // GLSurfaceView requires the client version to be set before setRenderer. Continuous mode
        // keeps onDrawFrame running, so a capture request raised between frames is served by the
        // next draw.
        surfaceView.setEGLContextClientVersion(2)
        surfaceView.setRenderer(CameraRenderer())
        surfaceView.renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY
        addView(surfaceView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }
    
    /**
     * 设置拍照监听器
     */
    fun setARPhotoListener(listener: ARPhotoListener) {
        this.photoListener = listener
    }
    
    /**
     * 把 ARCore 的相机图像画满画面；请求拍照时读出这一帧的像素交给 onCaptureResult。
     */
    private inner class CameraRenderer : GLSurfaceView.Renderer {
        /**
         * External OES texture that ARCore fills with the camera image through
         * setCameraTextureName.
         */
        private var textureId = 0
        private var program = 0
        private var viewWidth = 0
        private var viewHeight = 0
        /**
         * Remembers which session last received setDisplayGeometry. onSurfaceChanged resets it to
         * null so the new size is pushed on the next frame.
         */
        private var geometrySession: Session? = null
        /**
         * Raised on the UI thread through captureCallback and read and cleared on the GL thread,
         * so writes must be visible across threads.
         */
        @Volatile
        private var captureRequested = false
        /**
         * Screen corners in normalized device coordinates, ordered for a four-vertex triangle
         * strip that covers the whole view.
         */
        private val quad = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
        /**
         * Starts as all zeros and is filled by transformCoordinates2d only when the display
         * geometry changes.
         */
        private val uv = floatBuffer(FloatArray(8))

        /**
         * Runs on the GL thread whenever a new EGL context is created. The post hands
         * setCaptureAction to the UI thread, and capturePhoto reports "not ready" until it has
         * run.
         */
        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            textureId = ids[0]
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER,
                "attribute vec4 p; attribute vec2 t; varying vec2 v; void main(){ gl_Position = p; v = t; }"))
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER,
                "#extension GL_OES_EGL_image_external : require\nprecision mediump float; varying vec2 v; " +
                    "uniform samplerExternalOES s; void main(){ gl_FragColor = texture2D(s, v); }"))
            GLES20.glLinkProgram(program)
            // 拍照功能就绪：下一帧画完后读出像素
            post { setCaptureAction { captureRequested = true } }
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            viewWidth = width
            viewHeight = height
            GLES20.glViewport(0, 0, width, height)
            geometrySession = null
        }

        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            // Without a session only the cleared frame is shown.
            val session = session ?: return
            // A session created after the surface still needs the view's size and rotation.
            if (geometrySession !== session) {
                // display is null while the view is detached, in which case rotation 0 is used.
                session.setDisplayGeometry(display?.rotation ?: 0, viewWidth, viewHeight)
                geometrySession = session
            }
            // The texture name is set before update() so the camera image lands in textureId. If
            // either call throws, for example on a paused session, the frame is skipped and any
            // capture request stays pending.
            val frame = runCatching {
                session.setCameraTextureName(textureId)
                session.update()
            }.getOrNull() ?: return
            // uv is recomputed only when the geometry changes, such as on the first frame after
            // setDisplayGeometry or after a rotation.
            if (frame.hasDisplayGeometryChanged()) {
                frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, quad,
                    Coordinates2d.TEXTURE_NORMALIZED, uv)
            }
            // A zero timestamp means the camera has not produced an image yet, so nothing is drawn
            // and a pending capture waits.
            if (frame.timestamp == 0L) return
            GLES20.glUseProgram(program)
            val p = GLES20.glGetAttribLocation(program, "p")
            val t = GLES20.glGetAttribLocation(program, "t")
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glVertexAttribPointer(p, 2, GLES20.GL_FLOAT, false, 0, quad)
            GLES20.glVertexAttribPointer(t, 2, GLES20.GL_FLOAT, false, 0, uv)
            GLES20.glEnableVertexAttribArray(p)
            GLES20.glEnableVertexAttribArray(t)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            // Pixels are read right after drawing, before the buffer swap, so they are this
            // frame's image. The flag is cleared first so one request yields one read. On failure
            // a 1x1 placeholder bitmap is passed along with false.
            if (captureRequested) {
                captureRequested = false
                val result = runCatching { readPixels() }
                onCaptureResult(result.getOrNull() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), result.isSuccess)
            }
        }

        // GL 的行从下往上，逐行翻转成 Bitmap 的从上往下
        private fun readPixels(): Bitmap {
            // Four bytes per pixel. For example, 1080x1920 needs 8,294,400 bytes.
            val buffer = ByteBuffer.allocateDirect(viewWidth * viewHeight * 4).order(ByteOrder.nativeOrder())
            GLES20.glReadPixels(0, 0, viewWidth, viewHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
            val pixels = IntArray(viewWidth * viewHeight)
            // With native byte order on a little-endian device, the bytes R,G,B,A read as the int
            // 0xAABBGGRR.
            buffer.asIntBuffer().get(pixels)
            val flipped = IntArray(pixels.size)
            for (y in 0 until viewHeight) {
                for (x in 0 until viewWidth) {
                    // A and G stay in place, R moves from the low byte to bits 16–23, and B moves
                    // down to the low byte. For example, opaque red read as 0xFF0000FF becomes
                    // 0xFFFF0000.
                    val c = pixels[y * viewWidth + x]
                    // RGBA 字节序转成 ARGB
                    flipped[(viewHeight - 1 - y) * viewWidth + x] =
                        (c and 0xff00ff00.toInt()) or ((c and 0xff) shl 16) or ((c shr 16) and 0xff)
                }
            }
            return Bitmap.createBitmap(flipped, viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        }

        private fun shader(type: Int, code: String): Int {
            val id = GLES20.glCreateShader(type)
            GLES20.glShaderSource(id, code)
            GLES20.glCompileShader(id)
            return id
        }

        /**
         * glVertexAttribPointer reads client arrays from direct native-order memory. position(0)
         * makes it start at the first value.
         */
        private fun floatBuffer(values: FloatArray): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }
    }
    
    /**
     * 设置拍照操作
     */
    private fun setCaptureAction(captureFunction: () -> Unit) {
        // Runs on the UI thread, posted from onSurfaceCreated, so each new GL surface installs a
        // fresh action.
        this.captureCallback = captureFunction
        Log.d("ARCaptureView", "拍照功能函数已准备就绪")
    }
    
    /**
     * 处理拍照结果
     */
    private fun onCaptureResult(bitmap: Bitmap, captured: Boolean) {
        // Called on the GL thread from onDrawFrame, so the error callback below also runs there.
        // On failure, capturing is reset but outputFile stays until the next capturePhoto
        // overwrites it.
        if (captured) {
            Log.d("ARCaptureView", "AR拍照成功，准备保存bitmap")
            handlePhotoTaken(bitmap)
        } else {
            Log.e("ARCaptureView", "AR拍照失败")
            photoListener?.onError("获取相机图像失败")
            capturing = false
        }
    }
    
    /**
     * 保存bitmap到文件
     */
    private fun handlePhotoTaken(bitmap: Bitmap) {
        // A local copy keeps this save pointed at its file even after the field is cleared at the
        // end.
        val outputFile = this.outputFile
        if (outputFile == null) {
            Log.e("ARCaptureView", "未指定输出文件")
            photoListener?.onError("未指定输出文件")
            capturing = false
            return
        }
        
        // 在IO线程保存图片
        ioScope.launch {
            // 使用现有的save函数保存图片
            val success = ImageUtils.save(bitmap, outputFile, Bitmap.CompressFormat.JPEG)
            
            // 切换到IO线程处理后续操作
            ioScope.launch {
                // 回收bitmap
                runCatching { bitmap.recycle() }
                
                // The bitmap is recycled before reporting, and the listener is called from an
                // IO-dispatcher coroutine, not the main thread.
                if (success) {
                    Log.d("ARCaptureView", "AR照片已保存到: ${outputFile.absolutePath}")
                    photoListener?.onPhotoSaved(outputFile)
                } else {
                    Log.e("ARCaptureView", "保存AR照片失败")
                    photoListener?.onError("保存照片失败")
                }
                
                // capturing is reset only after the save finishes, so capturePhoto rejects new
                // requests while a file is still being written.
                capturing = false
                this@ARCaptureView.outputFile = null
            }
        }
    }
    
    /**
     * 显示拍照内容
     */
    fun initialize() {
        // 没有 ARCore 或相机权限时拿不到会话，通过监听器报错
        runCatching {
            // A session that already exists is reused, and the first call constructs one. The
            // session is resumed before the GL thread so onDrawFrame finds it running.
            val arSession = session ?: Session(context).also { session = it }
            arSession.resume()
            surfaceView.onResume()
        }.onFailure { e ->
            Log.e("ARCaptureView", "AR会话启动失败", e)
            photoListener?.onError("AR会话启动失败")
        }
    }
    
    /**
     * 释放资源
     */
    fun releaseResources() {
        runCatching {
            // The GL thread is paused before the session is closed, so onDrawFrame is not using
            // it. With captureCallback cleared, capturePhoto reports "not ready" until a later
            // onSurfaceCreated sets it again.
            surfaceView.onPause()
            session?.pause()
            session?.close()
            session = null
            captureCallback = null
        }.onFailure { e ->
            Log.e("ARCaptureView", "释放资源失败", e)
        }
    }
    
    /**
     * Only delegates to super. The session is released only through releaseResources.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    
    /**
     * 拍照方法
     * @param outputFile 输出文件
     * @return 是否成功触发拍照
     */
    fun capturePhoto(outputFile: File): Boolean {
        // The readiness check comes before the busy check, and neither one changes any state when
        // it rejects.
        if (captureCallback == null) {
            Log.e("ARCaptureView", "拍照功能尚未准备就绪")
            photoListener?.onError("拍照功能尚未准备就绪")
            return false
        }
        if (capturing) {
            Log.e("ARCaptureView", "正在拍照中")
            photoListener?.onError("正在拍照中")
            return false
        }
        capturing = true
        
        // 确保输出目录存在
        outputFile.parentFile?.mkdirs()
        // Read later by handlePhotoTaken once the GL thread has produced the frame.
        this.outputFile = outputFile
        
        // 触发捕获
        captureCallback?.invoke()
        // true means the request was queued, not that the file was saved. The result arrives
        // through the listener.
        return true
    }
    
    /**
     * 触发拍照
     */
    fun triggerCapture(): Boolean {
        // Unlike capturePhoto, this neither checks nor sets capturing and leaves outputFile as it
        // is. The frame is saved only if a file is already set. Otherwise the listener gets the
        // "no output file" error.
        return if (captureCallback != null) {
            captureCallback?.invoke()
            true
        } else {
            Log.e("ARCaptureView", "拍照功能尚未准备就绪")
            false
        }
    }
}
