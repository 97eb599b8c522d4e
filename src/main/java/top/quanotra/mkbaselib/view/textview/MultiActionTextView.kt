package top.quanotra.mkbaselib.view.textview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view whose text carries several clickable parts ([MultiActionClickableSpan]).
 */
class MultiActionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows [text] with the given actions. An action whose range does not lie inside the text (for
     * example a phrase a translation lacks, found at -1) is left out.
     */
    fun setText(text: CharSequence, vararg actions: MultiActionClickableSpan) {
        val spannable = SpannableString(text)
        actions.filter { it.startPos in 0..it.endPos && it.endPos <= text.length }.forEach {
            spannable.setSpan(it, it.startPos, it.endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        setText(spannable)
    }

    fun setText(text: String, actions: Array<out MultiActionClickableSpan>) {
        setText(text as CharSequence, *actions)
    }
}
