/*
 * Computes a text selection suggestion for the range packed in cursorRange by calling the platform
 * TextClassifier, and returns the suggested range as a wk9. On API 31 and above, when a
 * classification is attached, an xh9 built by the locale provider is stored into its g while the
 * provider's e is held; otherwise localeProvider.a is awaited instead. Fields carry the range,
 * provider and lock across suspension points, and state records the point to resume at.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

/**
 * Asks the platform [TextClassifier] for a selection around [cursorRange] and returns the suggested range.
 */
class SuggestSelectionSuspendLambda(
    val cursorRange: Long,
    dz: dz1?,
    val localeProvider: l57,
    val text: CharSequence
) : cf9(2, dz), am3 {

    /**
     * These fields hold values across suspensions; suggestion first holds the TextClassifier from
     * create and is then reused for the xh9 result while waiting on e.
     */
    var mutex: yj6? = null
    var localeSource: l57? = null
    var selectionRange: Long = 0
    var state: Byte = 0.toByte()
    var suggestion: Any? = null

    /**
     * Each invocation gets a fresh copy with the same captured range, provider and text, and the
     * TextClassifier argument is stored in suggestion.
     */
    override fun create(value: Any?, dz: dz1?): dz1? {
        val lambda = SuggestSelectionSuspendLambda(cursorRange, dz, localeProvider, text)
        lambda.suggestion = value
        return lambda
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as TextClassifier, o1 as dz1) as SuggestSelectionSuspendLambda).invokeSuspend(i0a.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val b: Long
        val h: l57?
        val e: yj6?
        val xh: xh9?
        when (state) {
            0.toByte() -> {
                ea7.c0(o)
                val textClassifier = suggestion as TextClassifier
                val range: Long = cursorRange
                // wk9.f and wk9.e unpack start and end from cursorRange, and xs8.b builds the
                // returned range from the indices the classifier suggests.
                val start = wk9.f(range)
                val end = wk9.e(range)
                val text = this.text
                val builder = TextSelection.Request.Builder(text, start, end)
                h = localeProvider
                val localizedBuilder = builder.setDefaultLocales(h.c())
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 31) {
                    he5.r(localizedBuilder)
                }
                val textSelection = textClassifier.suggestSelection(localizedBuilder.build())
                b = xs8.b(textSelection.getSelectionStartIndex(), textSelection.getSelectionEndIndex())
                val suspended = u02.COROUTINE_SUSPENDED
                // Before API 31, or with no classification attached, state moves to 2 before
                // localeProvider.a is called, so a resume after suspension returns the stored
                // range.
                if (sdkInt < 31 || textSelection.getTextClassification() == null) {
                    selectionRange = b
                    state = 2.toByte()
                    if (localeProvider.a(this.text, b, textClassifier, this) === suspended) {
                        return suspended
                    }
                    return wk9(b)
                }
                val textClassification = textSelection.getTextClassification()
                // Everything needed after e.h is saved in fields before that call may suspend, and
                // state 1 reads it back.
                xh = h.b(text, b, textClassification)
                e = h.e
                suggestion = xh
                mutex = e
                localeSource = h
                selectionRange = b
                state = 1.toByte()
                if (e.h(this, null) === suspended) {
                    return suspended
                }
            }
            1.toByte() -> {
                b = selectionRange
                h = localeSource
                e = mutex
                xh = suggestion as xh9?
                ea7.c0(o)
            }
            2.toByte() -> {
                b = selectionRange
                ea7.c0(o)
                return wk9(b)
            }
            else -> {
                lr2.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // e.b(null) runs in finally, so it follows the e.h call even when setValue throws.
        try {
            h!!.g.setValue(xh)
        } finally {
            e!!.b(null)
        }
        return wk9(b)
    }
}
