/*
 * Draws a filled shape in a paragraph's leading margin, centered vertically on the line where the
 * span starts, and reports a margin width derived from the pixel values set in the constructor.
 * RoundRectDrawAction does the drawing, given the two size floats packed into one long.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class BulletLeadingMarginSpan implements LeadingMarginSpan {
    public final int leftPixels;
    public final int widthPixels;
    public final float indent;
    public final float radius;

    /**
     * leftPixels is xa5.j0 of bulletRadius plus preGapWidth; widthPixels is xa5.j0 of paraIndent
     * minus leftPixels.
     */
    public BulletLeadingMarginSpan(float bulletRadius, float gapWidth, float preGapWidth, hj2 density, float paraIndent) {
        this.indent = bulletRadius;
        this.radius = gapWidth;
        this.leftPixels = xa5.j0(bulletRadius + preGapWidth);
        this.widthPixels = xa5.j0(paraIndent) - this.leftPixels;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (canvas == null) {
            return;
        }
        float y = (float)(top + bottom) / 2.0f;
        // The left edge is x shifted back by leftPixels and floored at zero.
        int left = x - this.leftPixels;
        text.getClass();
        if (left < 0) {
            left = 0;
        }
        // Draws only on the line where this span begins, so wrapped lines of the same paragraph
        // get no shape.
        if (((Spanned)text).getSpanStart((Object)this) != start || paint == null) return;
        Paint.Style borderStyle = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        // indent's raw float bits go in the high 32 bits and radius's in the low 32.
        long l = (long)Float.floatToRawIntBits(this.indent) << 32 | ((long)Float.floatToRawIntBits(this.radius) & 0xFFFFFFFFL);
        RoundRectDrawAction drawAction = new RoundRectDrawAction(this, l, dir, canvas, paint, left, y);
        Number n = null;
        if (!Float.isNaN(Float.NaN)) {
            n = paint.getAlpha();
            paint.setAlpha((int) (float) Math.rint(Double.NaN));
        }
        drawAction.invoke();
        if (n != null) {
            paint.setAlpha(n.intValue());
        }
        // Restores the caller's paint style.
        paint.setStyle(borderStyle);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Margin is nonzero only when widthPixels is negative: leftPixels 20 with 12 for
        // paraIndent gives -8, so the margin is 8, while a width of 5 gives 0.
        if (this.widthPixels < 0) {
            return Math.abs(this.widthPixels);
        }
        return 0;
    }
}
