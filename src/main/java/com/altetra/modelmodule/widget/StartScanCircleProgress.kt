/*
 * Draws a scan start control in three layers. A white circle or square sits in the center. An
 * outer ring of 40 positions puts a large marker drawable at every tenth position. An inner ring
 * of small marker drawables covers a share of the ring set by progress. The two drawables are
 * loaded once in init, and onDraw reads index 0 of each list, so it needs both to have loaded.
 * Progress markers start at the top, 270° in screen coordinates, run clockwise, and wrap past
 * index 0 to finish the loop.
 */
package com.altetra.modelmodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.altetra.modelmodule.R
import kotlin.math.cos
import kotlin.math.sin

@SuppressLint("UseCompatLoadingForDrawables")
class StartScanCircleProgress @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Each list holds at most one drawable, filled in init.
     */
    private val smallCircles = ArrayList<Drawable>()//小圆点
    private val largeCircles = ArrayList<Drawable>()//大圆点
    /**
     * Radius of the outer ring; the inner ring uses outerRadius - innerOffset, e.g. at density 2
     * that is 80.5 - 20.5 = 60 px.
     */
    private var outerRadius = dp(40F) //大圆点距离圆点也是距离
    private var dotSize = 9F //选中的圆点大小
    private var innerOffset = dp(10F) // 小圆点距离大圆点距离
    private var isCircle = true //是否是圆点
    private val circleDiameter = dp(45F) //圆形直径
    private val rectSize = dp(25F) //矩形宽高
    private val paint = Paint()



    // 当前进度
    var progress: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        ContextCompat.getDrawable(context!!, R.drawable.small_circle_item)?.let {
            // Bounds start at the origin so each marker can be placed with canvas.translate and
            // rotated about its own center.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            // Small markers are drawn partly transparent; the large ones keep full opacity.
            it.alpha = 102
            smallCircles.add(
                it
            )
        }
        ContextCompat.getDrawable(context, R.drawable.large_circle_item)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            largeCircles.add(
                it
            )
        }
    }

    /**
     * Chooses between the center circle (true) and the center square (false).
     */
    fun setShapes(isCircle: Boolean) {
        this.isCircle = isCircle
        invalidate()
    }

    // 角度转弧度
    private fun degToRad(deg: Float): Double {
        return deg * (Math.PI / 180)
    }

    fun dp(value: Float): Float {
        val density = Resources.getSystem().displayMetrics.density // 获取屏幕的密度
        return value * density + 0.5f
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f

        // The circle radius and the square side are fixed dp sizes, independent of the view size.
        if (isCircle) canvas.drawCircle(centerX, centerY, (circleDiameter / 2f), paint)
        if (!isCircle) {
            canvas.drawRect(
                centerX - rectSize / 2f,
                centerY - rectSize / 2f,
                (rectSize / 2f + centerX),
                rectSize / 2f + centerY, paint
            )
        }

        // The outer ring is drawn first, so the inner markers paint over it where they overlap.
        drawDots(canvas)

        val totalDots = 40
        val angleStep = 360f / totalDots
        // Truncates, e.g. progress 55 gives 0.55 * 40 = 22 markers.
        val progressDots = (progress / 100f * totalDots).toInt()

        // 270 / 9 = 30; with y pointing down, 270° is the top of the circle and rising angles go
        // clockwise.
        val startAngleIndex = (270f / angleStep).toInt() // 从 270° 开始的索引

        // E.g. 22 markers: 30 + 22 = 52 is capped at 40, so this loop draws indices 30 to 39,
        // which is 10 markers.
        val progressEndIndex = (startAngleIndex + progressDots).coerceAtMost(totalDots) // 计算结束位置

        for (i in startAngleIndex until progressEndIndex) {
            Log.i("ScanCircle", "onDraw: i:$i")
            val angle = i * angleStep
            val radian = degToRad(angle)

            // Subtracting half the drawable size puts the drawable's center on the circle.
            val x = centerX + (outerRadius - innerOffset) * cos(radian) - smallCircles[0].intrinsicWidth / 2f // 调整x坐标
            val y = centerY + (outerRadius - innerOffset) * sin(radian) - smallCircles[0].intrinsicHeight / 2f // 调整y坐标
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())

            val matrix = Matrix()
            // Every branch works out to the angle itself, so the rotation equals the angle; the
            // boundary values fall in two ranges, and both give the same result.
            val rotateAngle: Float = when {
                angle in 0f..90f -> angle / 90f * 90f
                angle in 90f..180f -> (angle - 90f) / 90f * 90f + 90f
                angle in 180f..270f -> (angle - 180f) / 90f * 90f + 180f
                angle in 270f..360f -> (angle - 270f) / 90f * 90f + 270f
                else -> 0f // 处理异常情况
            }
            // Rotates about the drawable's center after the translate, so the marker turns to
            // follow the ring without moving off it.
            matrix.postRotate(rotateAngle, (smallCircles[0].intrinsicWidth / 2f).toFloat(), (smallCircles[0].intrinsicHeight / 2f).toFloat())
            canvas.concat(matrix)
            smallCircles[0].draw(canvas)
            canvas.restore()
        }

        // 绘制超出终点前从起点到 i 的点
        if (progressDots > totalDots - startAngleIndex) {
            for (i in 0 until (progressDots - (totalDots - startAngleIndex))) {
                Log.i("ScanCircle", "onDraw: i:$i")
                val angle = i * angleStep
                val radian = degToRad(angle)
                val x = centerX + (outerRadius - innerOffset) * cos(radian) - smallCircles[0].intrinsicWidth / 2f  // 调整x坐标
                val y = centerY + (outerRadius - innerOffset) * sin(radian) - smallCircles[0].intrinsicHeight / 2f// 调整y坐标

                canvas.save()
                canvas.translate(x.toFloat(), y.toFloat())
                val matrix = Matrix()
                val rotateAngle: Float = when {
                    angle in 0f..90f -> angle / 90f * 90f
                    angle in 90f..180f -> (angle - 90f) / 90f * 90f + 90f
                    angle in 180f..270f -> (angle - 180f) / 90f * 90f + 180f
                    angle in 270f..360f -> (angle - 270f) / 90f * 90f + 270f
                    else -> 0f // 处理异常情况
                }
                matrix.postRotate(rotateAngle, (smallCircles[0].intrinsicWidth / 2f).toFloat(), (smallCircles[0].intrinsicHeight / 2f).toFloat())
                canvas.concat(matrix)
                smallCircles[0].draw(canvas)
                canvas.restore()
            }
        }
    }

    private fun drawDots(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        // 9° between positions.
        val angleStep = 360f / 40
        for (i in 0 until 40) {
            Log.i("ScanCircle", "onDraw: i:$i")
            val angle = i * angleStep
            val rad = degToRad(angle)
            val x = centerX + outerRadius * cos(rad) - largeCircles[0].intrinsicWidth / 2f  // 调整x坐标
            val y = centerY + outerRadius * sin(rad) - largeCircles[0].intrinsicHeight / 2f // 调整y坐标

            canvas.save()
            canvas.translate((x).toFloat(), (y).toFloat())

            val matrix = Matrix()
            val angle1 = when {
                angle in 0f..90f -> angle / 90f * 90f
                angle in 90f..180f -> (angle - 90f) / 90f * 90f + 90f
                angle in 180f..270f -> (angle - 180f) / 90f * 90f + 180f
                angle in 270f..360f -> (angle - 270f) / 90f * 90f + 270f
                else -> 0f // 处理异常情况
            }
            // Only indices 0, 10, 20 and 30 (0°, 90°, 180°, 270°) get a large marker; the save and
            // restore still run for the other positions.
            if (i % 10 == 0 ){
                matrix.postRotate(angle1, (largeCircles[0].intrinsicWidth / 2f).toFloat(), (largeCircles[0].intrinsicHeight / 2f).toFloat())
                canvas.concat(matrix)

                largeCircles[0].draw(canvas)
            }
            canvas.restore()
        }
    }


}
