/*
 * Measure that subtracts one measure from another in each of its four measurements, width and
 * height with or without a layout direction, and clamps any negative result to zero. For example,
 * a minuend of 10 and a subtrahend of 25 yield 0, not -15. Equality and hashing use both operands,
 * so the order of minuend and subtrahend matters, and toString prints them as "(minuend -
 * subtrahend)". hashCode calls hashCode on both operands, so both must be non-null.
 */
package unnamed;

public final class ClampedDifference implements Measure {

   public final Measure minuend;

   public final Measure subtrahend;

   public ClampedDifference(Measure minuend, Measure subtrahend) {
      this.minuend = minuend;
      this.subtrahend = subtrahend;
   }

   @Override
   public final int measureWidth(ScreenDensity density) {
      int result = minuend.measureWidth(density) - subtrahend.measureWidth(density);
      return result < 0 ? 0 : result;
   }

   @Override
   public final int measureWidthIn(ScreenDensity density, LayoutDirectionMode layoutDirection) {
      int result = minuend.measureWidthIn(density, layoutDirection) - subtrahend.measureWidthIn(density, layoutDirection);
      return result < 0 ? 0 : result;
   }

   @Override
   public final int measureHeight(ScreenDensity density) {
      int result = minuend.measureHeight(density) - subtrahend.measureHeight(density);
      return result < 0 ? 0 : result;
   }

   @Override
   public final int measureHeightIn(ScreenDensity density, LayoutDirectionMode layoutDirection) {
      int result = minuend.measureHeightIn(density, layoutDirection) - subtrahend.measureHeightIn(density, layoutDirection);
      return result < 0 ? 0 : result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (!(obj instanceof ClampedDifference))
         return false;
      ClampedDifference clampedDifference = (ClampedDifference) obj;
      return Objects2.areEqual(clampedDifference.minuend, this.minuend) && Objects2.areEqual(clampedDifference.subtrahend, this.subtrahend);
   }

   @Override
   public final int hashCode() {
      return this.minuend.hashCode() * 31 + this.subtrahend.hashCode();
   }

   @Override
   public final String toString() {
      return "(" + minuend + " - " + subtrahend + ')';
   }
}
