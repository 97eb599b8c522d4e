/*
 * Value object for a quadratic segment with a control point and an end point, passing type code 1
 * to ValueBase; toString labels them x1, y1, x2, y2.
 */
package unnamed;

public final class QuadTo extends ValueBase {
   public final float controlX;
   public final float controlY;
   public final float endX;
   public final float endY;

   public QuadTo(float controlX, float controlY, float endX, float endY) {
      super(1);
      this.controlX = controlX;
      this.controlY = controlY;
      this.endX = endX;
      this.endY = endY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuadTo)) {
         return false;
      } else {
         QuadTo quad = (QuadTo)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
         // matches the Float.hashCode values used in hashCode.
         if (Float.compare(this.controlX, quad.controlX) != 0) {
            return false;
         } else if (Float.compare(this.controlY, quad.controlY) != 0) {
            return false;
         } else if (Float.compare(this.endX, quad.endX) != 0) {
            return false;
         } else {
            return Float.compare(this.endY, quad.endY) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // 31-multiplier chain over controlX, controlY and endX, with the endY hash added last.
      return Float.hashCode(this.endY) + ComposerErrors.hashFloat(ComposerErrors.hashFloat(Float.hashCode(this.controlX) * 31, 31, this.controlY), 31, this.endX);
   }

   @Override
   public final String toString() {
      return TextAppender.startWithFloats("QuadTo(x1=", this.controlX, ", y1=", this.controlY, ", x2=")
         .append(this.endX)
         .append(", y2=")
         .append(this.endY)
         .append(")")
         .toString();
   }
}
