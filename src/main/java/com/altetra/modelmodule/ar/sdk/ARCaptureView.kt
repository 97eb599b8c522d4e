package com.altetra.modelmodule.ar.sdk

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import arcapture.ARPhotoListener
import arcapture.EventTracker
import arcapture.ImageSaver
import arcapture.SceneHost
import io.github.sceneview.rememberEngine
import io.github.sceneview.rememberNodes
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scene.ExportProgressDialog
import ui.ScaffoldHost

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
     * Stays empty until initialize() sets its content; init adds it so it fills the whole view.
     */
    private val composeView = ComposeView(context)
    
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
        addView(composeView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }
    
    /**
     * 设置拍照监听器
     */
    fun setARPhotoListener(listener: ARPhotoListener) {
        // Only one listener is kept, and a later call replaces it. Without a listener, results and
        // errors are only logged.
        this.photoListener = listener
    }
    
    /**
     * 拍照屏幕内容
     */
    @Composable
    private fun renderCaptureContent() {
        ScaffoldHost.show {
            renderCaptureScreen()
        }
    }
    
    /**
     * 渲染拍照屏幕
     */
    @Composable
    private fun renderCaptureScreen() {
        // rememberNodes and rememberEngine keep the same instances across recompositions.
        val nodes = rememberNodes()
        val engine = rememberEngine()
        
        // 记住节点
        EventTracker.setNodes(nodes)
        // 记住引擎
        EventTracker.setEngine(engine)
        
        // The same instance is added as a child node and passed as the main light.
        val light = ExportProgressDialog(engine, 0.01f)
        nodes.add(light)
        
        // Until onARSessionCreated delivers the capture function, capturePhoto and triggerCapture
        // return false.
        SceneHost.host(
            childNodes = nodes,
            engine = engine,
            mainLightNode = light,
            onARSessionCreated = { captureFunction ->
                // 设置截图回调
                setCaptureAction(captureFunction)
            },
            pvDialog = { bitmap, captured ->
                onCaptureResult(bitmap, captured)
            }
        )
    }
    
    /**
     * 设置拍照操作
     */
    private fun setCaptureAction(captureFunction: () -> Unit) {
        this.captureCallback = captureFunction
        Log.d("ARCaptureView", "拍照功能函数已准备就绪")
    }
    
    /**
     * 处理拍照结果
     */
    private fun onCaptureResult(bitmap: Bitmap, captured: Boolean) {
        // On failure the capturing flag is reset here; on success it is reset only after saving
        // finishes.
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
        // Read once, so the coroutines below keep this file even if capturePhoto later sets
        // another.
        val outputFile = this.outputFile
        if (outputFile == null) {
            Log.e("ARCaptureView", "未指定输出文件")
            photoListener?.onError("未指定输出文件")
            capturing = false
            return
        }
        
        // 在主线程保存图片
        uiScope.launch {
            // 使用现有的save函数保存图片
            val success = ImageSaver.save(bitmap, outputFile)
            
            // 切换到IO线程处理后续操作
            ioScope.launch {
                // 回收bitmap
                runCatching { bitmap.recycle() }
                
                // Listener callbacks here run on an IO dispatcher thread, while the error paths
                // above run on the calling thread.
                if (success) {
                    Log.d("ARCaptureView", "AR照片已保存到: ${outputFile.absolutePath}")
                    photoListener?.onPhotoSaved(outputFile)
                } else {
                    Log.e("ARCaptureView", "保存AR照片失败")
                    photoListener?.onError("保存照片失败")
                }
                
                capturing = false
                this@ARCaptureView.outputFile = null
            }
        }
    }
    
    /**
     * 显示拍照内容
     */
    fun initialize() {
        composeView.setContent {
            renderCaptureContent()
        }
    }
    
    /**
     * 释放资源
     */
    fun releaseResources() {
        // 清理状态
        runCatching { EventTracker.clear() }
        // 释放Compose内容
        runCatching { composeView.setContent {} }.onFailure { e ->
            Log.e("ARCaptureView", "释放资源失败", e)
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    
    /**
     * 拍照方法
     * @param outputFile 输出文件
     * @return 是否成功触发拍照
     */
    fun capturePhoto(outputFile: File): Boolean {
        // Returns before outputFile is touched, so a file still pending from an earlier call stays
        // set.
        if (captureCallback == null) {
            Log.e("ARCaptureView", "拍照功能尚未准备就绪")
            photoListener?.onError("拍照功能尚未准备就绪")
            return false
        }
        
        // 确保输出目录存在
        outputFile.parentFile?.mkdirs()
        this.outputFile = outputFile
        
        // 触发捕获
        captureCallback?.invoke()
        // True means only that capture was triggered; the saved file or an error arrives later
        // through the listener.
        return true
    }
    
    /**
     * 触发拍照
     */
    fun triggerCapture(): Boolean {
        // No output file is set here. The result is saved to one still pending from capturePhoto;
        // otherwise the listener gets an error.
        return if (captureCallback != null) {
            captureCallback?.invoke()
            true
        } else {
            Log.e("ARCaptureView", "拍照功能尚未准备就绪")
            false
        }
    }
}
