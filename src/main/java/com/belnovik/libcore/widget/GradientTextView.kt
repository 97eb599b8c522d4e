/*
 * Draws TextView text with a linear colour gradient whose colours and endpoints are set through
 * setGradientColors, which triggers a redraw.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

@Suppress("UNUSED")
class GradientTextView : TextView {
	
	private var colors: IntArray? = null
	private var startX: Float = 0f
	private var startY: Float = 0f
	private var endX: Float = 0f
	private var endY: Float = 0f
	
	constructor(context: Context?) : super(context)
	
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
	
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context, attrs, defStyleAttr
	)
	
	override fun onDraw(canvas: Canvas) {
		// 按设置的坐标创建渐变色着色器
		colors?.let {
			if (it.isNotEmpty()) {
				// Endpoints are in the view's own pixel coordinates. Null positions spread the
				// colours evenly, and CLAMP repeats the edge colours beyond the endpoints. The
				// shader stays on the paint, so passing null or an empty array later leaves the
				// last gradient in place.
				val shader = LinearGradient(
					startX, startY, endX, endY, it, null, Shader.TileMode.CLAMP
				)
				paint.shader = shader
			}
		}
		
		super.onDraw(canvas)
	}
	
	fun setGradientColors(
		colors: IntArray?,
		startX: Float,
		startY: Float,
		endX: Float,
		endY: Float
	) {
		this.colors = colors
		this.startX = startX
		this.startY = startY
		this.endX = endX
		this.endY = endY
		invalidate() // 重绘以应用渐变色
	}
}
