/*
 * Immutable four-sided inset value that converts to and from android.graphics.Insets. The of
 * factory returns the shared NONE instance when every side is zero, and max, fromInsets and of all
 * go through it. Equality, hashing and the text form use all four sides.
 */
package unnamed;

import android.graphics.Insets;

public final class ScreenInsets {
   /**
    * Returned by of for all-zero input. equals still compares fields, so a separately constructed
    * zero instance is equal to it.
    */
   public static final ScreenInsets NONE = new ScreenInsets(0, 0, 0, 0);
   public final int bottom;
   public final int left;
   public final int right;
   public final int top;

   public ScreenInsets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   /**
    * Takes the larger value per side: (1,0,3,0) and (2,5,0,0) give (2,5,3,0). Two zero inputs give
    * NONE.
    */
   public static ScreenInsets max(ScreenInsets first, ScreenInsets second) {
      return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
   }

   public static ScreenInsets of(int left, int top, int right, int bottom) {
      ScreenInsets insets;
      if (left == 0 && top == 0 && right == 0 && bottom == 0) {
         insets = NONE;
      } else {
         insets = new ScreenInsets(left, top, right, bottom);
      }

      return insets;
   }

   public static ScreenInsets fromInsets(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         // Requires the exact class. Because the class is final, this accepts the same objects as
         // an instanceof test.
         if (ScreenInsets.class != other.getClass()) {
            return false;
         } else {
            ScreenInsets insets = (ScreenInsets)other;
            if (this.bottom != insets.bottom) {
               return false;
            } else if (this.left != insets.left) {
               return false;
            } else if (this.right != insets.right) {
               return false;
            } else {
               return this.top == insets.top;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Combines sides in left, top, right, bottom order with factor 31; (1,2,3,4) hashes to
      // 31810.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   public final Insets toInsets() {
      return InsetsFactory.of(this.left, this.top, this.right, this.bottom);
   }

   @Override
   public final String toString() {
      int left = this.left;
      int top = this.top;
      int right = this.right;
      int bottom = this.bottom;
      // Produces text such as Insets{left=1, top=2, right=3, bottom=4}.
      StringBuilder builder = new StringBuilder("Insets{left=");
      builder.append(left);
      builder.append(", top=");
      builder.append(top);
      builder.append(", right=");
      builder.append(right);
      builder.append(", bottom=");
      builder.append(bottom);
      builder.append("}");
      return builder.toString();
   }
}
