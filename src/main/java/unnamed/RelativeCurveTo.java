/*
 * Immutable value holding three relative x/y offset pairs, with equality, hashing and a text form
 * over all six floats. Instances with the same six values compare equal and hash alike.
 */
package unnamed;

public final class RelativeCurveTo extends ValueBase {
   public final float dx1;
   public final float dy1;
   public final float dx2;
   public final float dy2;
   public final float dx3;
   public final float dy3;

   public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      super(2);
      this.dx1 = dx1;
      this.dy1 = dy1;
      this.dx2 = dx2;
      this.dy2 = dy2;
      this.dx3 = dx3;
      this.dy3 = dy3;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof RelativeCurveTo) {
         RelativeCurveTo curve = (RelativeCurveTo)other;
         // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
         // Float.hashCode and keeps equals consistent with hashCode.
         return Float.compare(this.dx1, curve.dx1) == 0 && Float.compare(this.dy1, curve.dy1) == 0 && Float.compare(this.dx2, curve.dx2) == 0 && Float.compare(this.dy2, curve.dy2) == 0 && Float.compare(this.dx3, curve.dx3) == 0 && Float.compare(this.dy3, curve.dy3) == 0;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in order: dx1's hash times 31 goes to ComposerErrors.hashFloat with 31
      // and dy1, and so on through dx3; dy3's hash is added last.
      return Float.hashCode(this.dy3) + ComposerErrors.hashFloat(ComposerErrors.hashFloat(ComposerErrors.hashFloat(ComposerErrors.hashFloat(Float.hashCode(this.dx1) * 31, 31, this.dy1), 31, this.dx2), 31, this.dy2), 31, this.dx3);
   }

   @Override
   public final String toString() {
      // The text lists the values in field order, dx1 first and dy3 last.
      StringBuilder builder = StringBuilders.withTwoFloats("RelativeCurveTo(dx1=", this.dx1, "", this.dy1, "");
      IntervalUtils.appendTwoFloats(builder, this.dx2, "", this.dy2, "");
      builder.append(this.dx3);
      builder.append("");
      builder.append(this.dy3);
      builder.append(")");
      return builder.toString();
   }
}
