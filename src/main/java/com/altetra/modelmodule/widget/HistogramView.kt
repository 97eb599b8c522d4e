/*
 * Draws one rounded bar per HistogramBean, scaled against the largest value, with each bean's des
 * string centred beneath it. setDataList stores a copy and requests a redraw. onDraw splits the
 * view width into equal slots and keeps a strip 1.5 text heights tall at the bottom for the
 * labels.
 */
package com.altetra.modelmodule.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.altetra.modelmodule.R
import com.altetra.modelmodule.bean.HistogramBean
import com.blankj.utilcode.util.SizeUtils

/**
 * Bar chart of the queue load per time slot: one bar per bean, scaled to the largest value, the
 * selected bars in the primary colour and each bar's label underneath.
 */
class HistogramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var dataList: List<HistogramBean> = emptyList()
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = SizeUtils.sp2px(10f).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private val bar = RectF()

    fun setDataList(list: List<HistogramBean>) {
        // The copy keeps later edits to the caller's list out of the chart until this is called
        // again.
        dataList = list.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (dataList.isEmpty()) return
        // A maximum of zero or less becomes 1, so the division below stays defined.
        val maxValue = dataList.maxOf { it.value }.takeIf { it > 0f } ?: 1f
        val slot = width / dataList.size.toFloat()
        val labelHeight = textPaint.textSize * 1.5f
        val chartHeight = height - labelHeight
        val radius = SizeUtils.dp2px(2f).toFloat()
        dataList.forEachIndexed { i, bean ->
            val centerX = slot * i + slot / 2
            // Bars take the middle 60% of a slot. For example, width 200 with two beans gives a
            // slot of 100 and a first bar from 20 to 80, and value 2 against a maximum of 4 puts
            // its top halfway down chartHeight.
            bar.set(centerX - slot * 0.3f, chartHeight * (1 - bean.value / maxValue), centerX + slot * 0.3f, chartHeight)
            barPaint.color = if (bean.select) ContextCompat.getColor(context, R.color.color_primary) else Color.parseColor("#FFEAEAEA")
            canvas.drawRoundRect(bar, radius, radius, barPaint)
            canvas.drawText(bean.des, centerX, height - textPaint.descent(), textPaint)
        }
    }
}
