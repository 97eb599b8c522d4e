package top.quanotra.mkbaselib.view.textview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Clickable part [startPos, endPos) of a [MultiActionTextView] text, drawn in [color], optionally
 * bold and underlined; a click goes to the listener with the span itself.
 */
class MultiActionClickableSpan(
    val startPos: Int,
    val endPos: Int,
    @ColorInt private val color: Int,
    private val enableBold: Boolean = false,
    private val enableUnderLine: Boolean = false,
    private var listener: OnTextClickedListener? = null
) : ClickableSpan() {

    /** The same span, for callers that pass the click handler as a Kotlin function. */
    constructor(
        startIndex: Int,
        endIndex: Int,
        @ColorInt color: Int,
        bold: Boolean,
        hasUnderline: Boolean,
        clickListener: ((View, MultiActionClickableSpan) -> Unit)?
    ) : this(startIndex, endIndex, color, bold, hasUnderline, clickListener?.let { OnTextClickedListener(it) })

    fun interface OnTextClickedListener {
        fun onClick(widget: View, span: MultiActionClickableSpan)
    }

    fun setOnTextClickedListener(listener: OnTextClickedListener?) {
        this.listener = listener
    }

    override fun onClick(widget: View) {
        listener?.onClick(widget, this)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isFakeBoldText = enableBold
        ds.isUnderlineText = enableUnderLine
    }
}
