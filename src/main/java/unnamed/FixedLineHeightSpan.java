package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * A LineHeightSpan that enforces a fixed line height.
 */
public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeightPx;

    public FixedLineHeightSpan(float lineHeightPx) {
        this.lineHeightPx = lineHeightPx;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
        // Get the original metrics.
        int originalHeight = fm.descent - fm.ascent;
        if (originalHeight <= 0) {
            return;
        }
        // The target height, rounded up to a whole number.
        int targetHeight = (int) Math.ceil(lineHeightPx);
        // Calculate the ratio to scale the original metrics.
        float ratio = (float) targetHeight / originalHeight;

        // Scale the descent by the same ratio.
        int newDescent = (int) Math.ceil((double) fm.descent * ratio);
        fm.descent = newDescent;
        // Adjust the ascent to arrive at the target height.
        fm.ascent = fm.descent - targetHeight;
    }
}
