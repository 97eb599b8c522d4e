/*
 * A text span that adjusts the paint for both drawing and measuring, either by shifting the
 * baseline by a fraction of the ascent or by adding horizontal skew, depending on its mode byte.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextSkewSpan extends MetricAffectingSpan {
   public final byte bit;
   public final float scale;

   public TextSkewSpan(float scale, byte mode) {
      this.bit = mode;
      this.scale = scale;
   }

   @Override
   public final void updateDrawState(TextPaint textPaint) {
      // Both branches make the same call, and the mode is told apart inside updateState.
      switch (this.bit) {
         case 0:
            updateState(textPaint);
            break;
         default:
            updateState(textPaint);
            break;
      }
   }

   @Override
   public final void updateMeasureState(TextPaint textPaint) {
      switch (this.bit) {
         case 0:
            updateState(textPaint);
            break;
         default:
            updateState(textPaint);
      }
   }

   // Mode 0 shifts the baseline by a fraction of the ascent, any other mode adds skew.
   private void updateState(TextPaint tp) {
      switch (this.bit) {
         case 0:
            // With an ascent of -20 and a scale of 0.5, ceil gives -10, so the baseline moves up
            // by 10.
            int ceil = (int) (float) Math.ceil(tp.ascent() * this.scale);
            tp.baselineShift += ceil;
            break;
         default:
            // The scale is added to any skew already on the paint, so nested spans accumulate.
            tp.setTextSkewX(tp.getTextSkewX() + this.scale);
      }
   }
}
