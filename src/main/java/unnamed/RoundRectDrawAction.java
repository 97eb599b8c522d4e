/*
 * Draws a rounded bar on a Canvas, starting at left and vertically centered on centerY, with a
 * corner radius of half its width. invoke builds the rounded rectangle from the scaled size.
 * Depending on DateFormatter.isEmpty, it either draws that shape once as a path or draws one
 * rounded rectangle stretched across count widths.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class RoundRectDrawAction implements Action2 {
   public final long size;
   public final int count;
   public final Canvas canvas;
   public final Paint paint;
   public final int left;
   public final float centerY;

   public RoundRectDrawAction(BulletLeadingMarginSpan span, long size, int count, Canvas canvas, Paint paint, int left, float centerY) {
      this.size = size;
      this.count = count;
      this.canvas = canvas;
      this.paint = paint;
      this.left = left;
      this.centerY = centerY;
   }

   @Override
   public final Object invoke() {
      long size = this.size;
      // Using half the width as the radius makes the short ends fully round; a width of 10 gives
      // radius 5.
      float halfWidth = ScaledSize.getWidth(size) / 2.0F;
      // Pack the same radius into both halves of the corner value.
      long radii = (long)Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfWidth) & 0xffffffffL;
      RoundedRectangle rect = DateFormatter.createRoundRect(LoadingIndicator.toRect(0L, size), radii, radii, radii, radii);
      new RoundRectHolder(rect);
      float left = (float)this.left;
      Canvas canvas = this.canvas;
      Paint paint = this.paint;
      float centerY = this.centerY;
      // The path branch translates the canvas so the shape's vertical middle sits on centerY. save
      // and restore keep that translation from affecting later drawing.
      if (!DateFormatter.isEmpty(rect)) {
         Pipeline pipeline = PathFactory.create();
         Pipeline.addRoundRect(pipeline, rect);
         canvas.save();
         canvas.translate(left, centerY - rect.height() / 2.0F);
         canvas.drawPath(pipeline.path, paint);
         canvas.restore();
      } else {
         // Reads the radius back from the upper 32 bits of the packed corner value. The right edge
         // spans count widths: width 8, count 3 and left 10 end at 34.
         float radius = Float.intBitsToFloat((int)(rect.cornerRadii >> 32));
         float top = centerY - rect.height() / 2.0F;
         float count = (float)this.count;
         canvas.drawRoundRect(left, top, rect.width() * count + left, rect.height() / 2.0F + centerY, radius, radius, paint);
      }

      return KotlinUnit.INSTANCE;
   }
}
