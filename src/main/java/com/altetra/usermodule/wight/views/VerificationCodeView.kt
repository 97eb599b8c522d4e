/*
 * Draws its own boxes in onDraw and never calls super.onDraw, so the typed digits appear only
 * inside those boxes. Input is limited to digits and at most six characters. A TextWatcher reports
 * every change to the single listener and adds onComplete when the length reaches six.
 * onSelectionChanged pins the caret to the end of the text, which keeps the next empty box as the
 * one being typed into.
 */
package com.altetra.usermodule.wight.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.altetra.usermodule.R
import com.blankj.utilcode.util.SizeUtils

/**
 * Entry for the six-digit e-mail code, drawn as six boxes with one digit each; the box to type
 * into next is outlined in the primary colour. Every edit is reported, and the full code once all
 * six digits are in.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        fun onTextChange(view: View?, content: String?)
        fun onComplete(view: View?, content: String?)
    }

    private var listener: OnCodeFinishListener? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
    }
    private val box = RectF()

    init {
        // Dropping the default background and hiding the cursor leaves the drawn boxes and the
        // outlined box as the only input markers.
        background = null
        isCursorVisible = false
        isLongClickable = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter trims pasted or set text to six characters, so onComplete never
        // receives a longer code.
        filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                listener?.onTextChange(this@VerificationCodeView, code)
                // Fires every time the text becomes six characters long, including a repeated
                // setText with a full code. clearCode reaches only onTextChange, with an empty
                // string.
                if (code.length == CODE_LENGTH) listener?.onComplete(this@VerificationCodeView, code)
            }
        })
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        this.listener = listener
    }

    fun clearCode() {
        setText("")
    }

    /** Input always goes on at the end. */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end = text?.length ?: 0
        // Moving the selection re-enters this method with both ends at the end of the text, which
        // then takes the super branch.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        val gap = SizeUtils.dp2px(8f).toFloat()
        // As a worked example, a width of 300 px at a density where 8 dp is 24 px gives boxes of
        // (300 − 5×24) / 6 = 30 px. A height of 20 px would cap them at 20 px.
        val size = minOf((width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH, height.toFloat())
        // Centres the row: with 20 px boxes the row is 120 + 120 = 240 px wide, so on a 300 px
        // view left is 30.
        val left = (width - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2
        val top = (height - size) / 2
        val textPaint = Paint(paint).apply { color = currentTextColor; textAlign = Paint.Align.CENTER }
        for (i in 0 until CODE_LENGTH) {
            box.set(left + i * (size + gap), top, left + i * (size + gap) + size, top + size)
            // Once all six digits are in, no index equals the length, so no box is outlined in the
            // primary colour.
            boxPaint.color = if (i == code.length && isFocused) {
                ContextCompat.getColor(context, R.color.color_primary)
            } else {
                Color.parseColor("#FFD9D9D9")
            }
            canvas.drawRoundRect(box, gap / 2, gap / 2, boxPaint)
            if (i < code.length) {
                // Ascent is negative, so subtracting half of ascent plus descent puts the glyph's
                // vertical middle on the box centre.
                canvas.drawText(code, i, i + 1, box.centerX(), box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
            }
        }
    }

    companion object {
        private const val CODE_LENGTH = 6
    }
}
