/*
 * Wraps a VideoView so it sizes itself to a fixed aspect ratio, remembers its playback position
 * and playing flag across window detach and saved state, and can pull a still frame from the video
 * at position 0. setUrl must be called before the frame is extracted, and setVideoAspectRatio sets
 * the ratio that the next measure pass uses. The detach hook, onSaveInstanceState and
 * onRestoreInstanceState all write the same two fields, and the last one to run wins. An optional
 * listener is told about window attach and detach.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.VideoView
import java.io.IOException

private const val TAG = "FullscreenVideoView"

class FullscreenVideoView : VideoView {
	/**
	 * Optional; each window callback does nothing extra for it until setWindowAttachListener is
	 * called.
	 */
	private var windowAttachListener: WindowAttachListener? = null
	
	// 保存视频URI
	private lateinit var uri: Uri
	
	// 保存当前播放位置
	private var currentPosition = 0
	
	private var isPlayingBeforeDetached = false // 记录分离前的播放状态
	private var videoAspectRatio = 16f / 9f // 视频宽高比，默认16:9
	
	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	
	// 提取视频第一帧
	@Throws(IOException::class)
	fun getVideoFirstFrame(videoView: VideoView): Bitmap? {
		// The videoView argument only supplies a Context; the source is always the uri field. If
		// setUrl was never called, reading the lateinit uri throws inside the try and the method
		// returns null. The retriever is released in every case.
		val retriever = MediaMetadataRetriever()
		return try {
			retriever.setDataSource(videoView.context, uri)
			retriever.getFrameAtTime(0) // 提取第一帧
		} catch (e: Exception) {
			e.printStackTrace()
			null
		} finally {
			retriever.release()
		}
	}
	
	override fun onAttachedToWindow() {
		Log.d(TAG, "onAttachedToWindow - 视图重新附加到窗口")
		super.onAttachedToWindow()
		windowAttachListener?.onAttachedToWindow(this)
	}
	
	override fun onDetachedFromWindow() {
		Log.d(TAG, "onDetachedFromWindow - 视图从窗口分离，当前播放状态: ${if (isPlaying) "正在播放" else "已暂停"}")
		// The listener runs first, so it sees the view while the player is still in its pre-detach
		// state.
		windowAttachListener?.onDetachedFromWindow(this)
		// This is read before super's detach work has run, not after it.
		isPlayingBeforeDetached = isPlaying
		currentPosition = super.getCurrentPosition()
		super.onDetachedFromWindow()
		Log.d(TAG, "onDetachedFromWindow - 已保存播放位置: $currentPosition")
	}
	
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		Log.d(TAG, "onMeasure - 开始测量视图大小")
		val widthMode = MeasureSpec.getMode(widthMeasureSpec)
		val heightMode = MeasureSpec.getMode(heightMeasureSpec)
		var width = MeasureSpec.getSize(widthMeasureSpec)
		var height = MeasureSpec.getSize(heightMeasureSpec)
		Log.d(TAG, "onMeasure - 原始尺寸: width=$width, height=$height")
		
		// 计算当前容器的宽高比
		val containerAspectRatio = width.toFloat() / height
		Log.d(TAG, "onMeasure - 当前宽高比: $containerAspectRatio, 视频宽高比: $videoAspectRatio")
		
		// 根据视频比例重新计算宽高
		if (containerAspectRatio > videoAspectRatio) {
			// 视频更高，以宽度为基准
			height = (width / videoAspectRatio).toInt()
			Log.d(TAG, "onMeasure - 调整高度以适应视频比例: height=$height")
		} else {
			// 视频更宽，以高度为基准
			width = (height * videoAspectRatio).toInt()
			Log.d(TAG, "onMeasure - 调整宽度以适应视频比例: width=$width")
		}
		
		// Only the sizes are replaced. The original modes are kept, so an AT_MOST or UNSPECIFIED
		// spec stays that way when super measures.
		super.onMeasure(
			MeasureSpec.makeMeasureSpec(width, widthMode),
			MeasureSpec.makeMeasureSpec(height, heightMode)
		)
		Log.d(TAG, "onMeasure - 最终尺寸: width=$width, height=$height")
	}
	
	override fun onRestoreInstanceState(state: Parcelable) {
		Log.d(TAG, "onRestoreInstanceState - 恢复视图状态")
		if (state is Bundle) {
			// 恢复播放位置
			currentPosition = state.getInt("currentPosition")
			// 恢复播放状态
			isPlayingBeforeDetached = state.getBoolean("isPlaying")
			// 恢复超类状态
			super.onRestoreInstanceState(state.getParcelable("superState"))
			Log.d(
				TAG,
				"onRestoreInstanceState - 已恢复播放位置: $currentPosition, " +
						"播放状态: ${if (isPlayingBeforeDetached) "正在播放" else "已暂停"}"
			)
		} else {
			// A state that is not a Bundle did not come from this class's save path, so it goes
			// straight to super.
			super.onRestoreInstanceState(state)
			Log.d(TAG, "onRestoreInstanceState - 使用默认状态恢复")
		}
	}
	
	override fun onSaveInstanceState(): Parcelable? {
		Log.d(TAG, "onSaveInstanceState - 保存视图状态")
		val superState = super.onSaveInstanceState()
		val bundle = Bundle()
		// The position is refreshed only while playing. When paused, the value last captured on
		// detach or restore is saved.
		if (isPlaying) currentPosition = super.getCurrentPosition()
		bundle.putParcelable("superState", superState)
		bundle.putInt("currentPosition", currentPosition)
		bundle.putBoolean("isPlaying", isPlaying)
		Log.d(
			TAG,
			"onSaveInstanceState - 已保存播放位置: $currentPosition, " +
					"播放状态: ${if (isPlaying) "正在播放" else "已暂停"}"
		)
		return bundle
	}
	
	/**
	 * 设置视频源URI
	 * @param uriTmp 视频URI
	 */
	fun setUrl(uriTmp: Uri) {
		this.uri = uriTmp
	}
	
	/**
	 * 设置视频宽高比并触发重新测量
	 * @param width 视频宽度
	 * @param height 视频高度
	 */
	fun setVideoAspectRatio(width: Int, height: Int) {
		// If both are zero, the ratio is the screen width divided by 500dp in pixels. For example,
		// 1080px at density 3 gives 1080 / 1500 = 0.72. A non-positive height with a non-zero
		// width leaves the ratio unchanged, but a layout is still requested.
		if (width == 0 && height == 0) {
			// 设置默认的视频比例为填充屏幕宽度
			val defaultHeight = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 500f, context.resources.displayMetrics
			)
			videoAspectRatio = context.resources.displayMetrics.widthPixels / defaultHeight
		} else if (height > 0) {
			videoAspectRatio = width.toFloat() / height
		}
		requestLayout()
	}
	
	// 设置窗口附加监听器
	fun setWindowAttachListener(listener: WindowAttachListener) {
		windowAttachListener = listener
	}
	
	interface WindowAttachListener {
		fun onAttachedToWindow(vv: FullscreenVideoView)
		fun onDetachedFromWindow(vv: FullscreenVideoView)
	}
}
