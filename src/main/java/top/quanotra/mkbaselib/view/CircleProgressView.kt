/*
 * Draws a circular progress ring: a full background circle, then a progress arc over it.
 * setProgress and setMaxProgress store values and call invalidate, and onDraw rebuilds the
 * geometry from the current size on each draw.
 */
package top.quanotra.mkbaselib.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  
  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
  }
  private val rectF: RectF = RectF()
  private var progress: Float = 0f
  private var maxProgress: Float = 100f
  private var strokeWidth: Float = 10f
  private var progressColor: Int = Color.BLUE
  private var bgColor: Int = Color.LTGRAY
  
  fun setProgress(value: Float) {
    // Clamped to 0..maxProgress, so 150 with a maximum of 100 becomes 100.
    progress = value.coerceIn(0f, maxProgress)
    invalidate()
  }
  
  fun setMaxProgress(max: Float) {
    maxProgress = max
    invalidate()
  }
  
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    
    val centerX = width / 2f
    val centerY = height / 2f
    // The stroke is centred on the radius, so half its width is taken off each side to keep it
    // inside the smaller side; 200x300 with stroke 10 gives radius 95.
    val radius = (width.coerceAtMost(height) - strokeWidth) / 2f
    
    // 背景圆环
    paint.color = bgColor
    paint.strokeWidth = strokeWidth
    canvas.drawCircle(centerX, centerY, radius, paint)
    
    // 进度圆环
    paint.color = progressColor
    rectF.set(
      centerX - radius,
      centerY - radius,
      centerX + radius,
      centerY + radius
    )
    // Progress as a share of a full turn: 25 of 100 gives 90 degrees, drawn from -90 (the top) in
    // the clockwise direction.
    val sweepAngle = 360 * progress / maxProgress
    canvas.drawArc(rectF, -90f, sweepAngle, false, paint)
  }
}
