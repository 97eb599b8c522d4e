/*
 * Repositions the thumb drawable before the default drawing. The thumb's left edge moves from
 * paddingLeft at progress 0 to one thumb width before the right padding at max, so the thumb stays
 * inside the padded track area.
 */
package com.belnovik.libcore.widget.t3dgs

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

class T3dgsSeekBar : AppCompatSeekBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    public override fun onDraw(canvas: Canvas) {
        // 修改滑块 thumb 位置，减少右边留白空间
        val thumb: Drawable? = getThumb()
        if (thumb != null) {
            // 滑块原始大小
            val thumbWidth: Int = thumb.intrinsicWidth
            val offset: Int = -thumbWidth / 2
            // 减去滑块宽度后剩余的轨道区域
            val progressWidth: Int = width - paddingLeft - paddingRight - thumbWidth
            // 计算当前进度对应的 x 坐标
            val progressRatio =
                (if (getMax() > 0) getProgress().toFloat() / getMax() else 0f)
            // For example, with width 300, padding 10 on each side and a 40px thumb, progressWidth
            // is 240. At 50 of 100, x is 150, left is 130 and right is 130, so the thumb spans 130
            // to 170.
            val x: Int = paddingLeft + (progressWidth * progressRatio).toInt() + -offset
            // 确保滑块不超出轨道边界
            val left: Int = Math.max(paddingLeft + offset, x + offset)
            // This caps the left edge at width − paddingRight − thumbWidth/2. When max is 0, the
            // ratio is 0 and the thumb sits at paddingLeft.
            val right: Int = Math.min(width - paddingRight + offset, left)
            // 设置新的 thumb 位置
            thumb.setBounds(right, thumb.getBounds().top, right + thumbWidth, thumb.getBounds().bottom)
        }
        super.onDraw(canvas)
    }
}
