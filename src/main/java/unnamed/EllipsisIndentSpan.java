/*
 * Adds no leading margin, since getLeadingMargin returns zero; all the work happens in
 * drawLeadingMargin. When the layout's last line is ellipsized, it shifts the canvas right by the
 * measured leading width plus the ellipsis width before that line's text is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisIndentSpan implements LeadingMarginSpan {
   @Override
   public final void drawLeadingMargin(
      Canvas c,
      Paint p,
      int x,
      int dir,
      int top,
      int baseline,
      int bottom,
      CharSequence text,
      int start,
      int end,
      boolean first,
      Layout layout
   ) {
      if (layout != null && p != null) {
         int line = layout.getLineForOffset(start);
         // Lines other than the last one return without any translation.
         if (line == layout.getLineCount() - 1) {
            // reading the field makes sure ThreadLocalHolder is loaded
            ThreadLocal shared = ThreadLocalHolder.sharedLocal;
            if (layout.getEllipsisCount(line) > 0) {
               float left = LoadingIndicator.measureLeading(layout, line, p);
               float offset = LoadingIndicator.measureEllipsis(layout, line, p) + left;
               // A zero sum would make translate a no-op, so the method returns early.
               if (offset == 0.0F) {
                  return;
               }
               c.translate(offset, 0.0F);
            }
         }
      }
   }

   @Override
   public final int getLeadingMargin(boolean first) {
      return 0;
   }
}
