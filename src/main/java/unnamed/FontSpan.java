/*
 * Applies either a font-feature string or a Typeface to text paint, chosen by kind, both when text
 * is drawn and when it is measured.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    public final byte kind;
    /**
     * Holds a font-feature String when kind is 0 and a Typeface for any other kind; a mismatch
     * throws ClassCastException on first use.
     */
    public final Object value;

    public FontSpan(Object value, byte kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    public final void updateDrawState(TextPaint paint) {
        byte kind = this.kind;
        Object value = this.value;

        switch (kind) {
            case 0:
                paint.setFontFeatureSettings((String) value);
                return;
            default:
                Typeface typeface = (Typeface) value;
                paint.setTypeface(typeface);
                return;
        }
    }

    /**
     * Mirrors updateDrawState exactly, so measured text matches drawn text; change both methods
     * together.
     */
    public final void updateMeasureState(TextPaint paint) {
        byte kind = this.kind;
        Object value = this.value;

        switch (kind) {
            case 0:
                paint.setFontFeatureSettings((String) value);
                return;
            default:
                Typeface typeface = (Typeface) value;
                paint.setTypeface(typeface);
                return;
        }
    }
}
